/*
 * Supplies the SimpleService base with a Data Access Object (DAO) for PersonDetails keyed by Long.
 * The database helper provider is injected through @Wire, and init is the @Init hook.
 */
package com.obdarex.robinso.service;

import com.j256.ormlite.dao.Dao;
import com.obdarex.robinso.screen.island.domain.PersonDetails;
import com.nornevel.android.framework.ormlite.SimpleService;
import com.nornevel.di.Init;
import com.nornevel.di.annotation.Wire;
import com.nornevel.engine2d.tools.DatabaseHelperProvider;

public class PersonDetailsService extends SimpleService<PersonDetails> {

	@Wire
	private DatabaseHelperProvider provider;

	private Dao<PersonDetails, Long> dao;

	@Init
	void init() {
	}

	@Override
	protected Dao<PersonDetails, Long> getDao() {
		return dao;
	}

}
