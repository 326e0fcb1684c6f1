/*
 * Marker event with no fields beyond those of its base Event class.
 */
package com.obdarex.robinso.screen.island.ui.event;

import com.nornevel.bus.Event;

public class ViewCompletedEvent extends Event{
}
