package com.nornevel.dataloader;

/**
 * DataLoader passes the user.dir working directory as the argument.
 */
public interface PathProvider{
    /**
     * Get file path to read and write the internal database.
     */
    public String getPath(String dir);
}
