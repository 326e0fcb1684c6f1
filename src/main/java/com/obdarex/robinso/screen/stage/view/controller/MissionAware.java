/*
 * Exposes a Mission through one getter for implementers to supply.
 */
package com.obdarex.robinso.screen.stage.view.controller;

import com.obdarex.robinso.screen.stage.domain.Mission;

public interface MissionAware {

	Mission getMission();
	
}
