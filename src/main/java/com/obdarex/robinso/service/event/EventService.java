/*
 * Deprecated wrapper over the static EventBus. subscribe calls both EventBus.subscribe overloads
 * for the subscriber, and inform forwards the event unchanged.
 */
package com.obdarex.robinso.service.event;

import com.nornevel.bus.EventBus;
import com.nornevel.bus.EventSubscriber;

@Deprecated
public class EventService {

	

	public void subscribe(Class<? extends com.obdarex.robinso.service.event.Event> eventClass, EventSubscriber subscriber){
		EventBus.subscribe(subscriber);
		EventBus.subscribe(eventClass, subscriber);
	}
	
	public void inform(Event event){
		EventBus.inform(event);
	}
	
	
	
}
