package com.nornevel.bus;

/**
 * Receives the events of the classes it was subscribed for with EventBus.subscribe(Class, EventSubscriber).
 */
public interface EventSubscriber {

	void inform(Event event);
}
