/*
 * Deprecated project-level subclass of the bus Event that adds nothing.
 */
package com.obdarex.robinso.service.event;

@Deprecated
public class Event extends com.nornevel.bus.Event{
}
