package com.obdarex.robinso.screen.island.menu.event;

import com.obdarex.robinso.service.event.Event;

/**
 * Listen for this event to show something in main menu.
 *
 * @see Event
 */
public class ShowMainMenu extends Event {
}
