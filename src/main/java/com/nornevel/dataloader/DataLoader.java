package com.nornevel.dataloader;

import com.j256.ormlite.jdbc.JdbcConnectionSource;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.io.File;
import java.sql.SQLException;

public abstract class DataLoader implements PathProvider{

    /**
     * Gets the connection for projects with internal database.
     */
    public ConnectionSource getConnection() throws SQLException {

        // The database path depends on the directory the process was started from.
        File file = new File(getPath(System.getProperty("user.dir")));
        // start from a fresh database file on every connection
        if ( file.exists() ) {
        	// If deletion fails, the old file remains in use.
        	boolean deleted = file.delete();
        	System.err.println("removed file " + deleted );
        }
	String databaseUrl = "jdbc:sqlite:/"+file.getAbsolutePath();
  	System.err.println(file.getAbsolutePath());
    // create a connection source to our database
	ConnectionSource connectionSource = new JdbcConnectionSource(databaseUrl);

	// createTableIfNotExists leaves existing tables alone, so a file that survived a failed delete
	// keeps its rows.
	for(Class<?> table:getTables()){
	    TableUtils.createTableIfNotExists(connectionSource, table);
	}
    return connectionSource;
    }

    public abstract Class[] getTables();
}
