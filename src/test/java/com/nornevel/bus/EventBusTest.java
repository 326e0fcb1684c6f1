/*
 * Checks how the static EventBus delivers events. Annotated handlers get events of their parameter
 * type and its subtypes, and repeated subscriptions still deliver each event once. A class
 * subscription goes through inform, and unsubscribe drops every kind of subscription. An event
 * raised during a delivery is delivered as well.
 */
package com.nornevel.bus;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class EventBusTest {

	static class Ping extends Event {
	}

	/**
	 * A subtype of Ping, so the Ping handler's receipt of it shows delivery by assignable type.
	 */
	static class LoudPing extends Ping {
	}

	static class Pong extends Event {
	}

	static class Listener implements EventSubscriber {
		final List<String> got = new ArrayList<String>();

		/**
		 * Package-private, yet the expected output shows it is called, so annotated non-public
		 * methods are reached.
		 */
		@Subscribe
		void onPing(Ping ping) {
			got.add("ping " + ping.getClass().getSimpleName());
		}

		@Subscribe
		public void onPong(Pong pong) {
			got.add("pong");
		}

		/**
		 * Reached only through the class subscription on Pong, after the annotated handler has
		 * run.
		 */
		@Override
		public void inform(Event event) {
			got.add("inform " + event.getClass().getSimpleName());
		}
	}

	private final Listener listener = new Listener();

	@After
	public void tearDown() {
		// The bus is static, so each test removes the listener to keep it out of the next test.
		EventBus.unsubscribe(listener);
	}

	@Test
	public void deliversByTypeOnce() {
		EventBus.subscribe(listener);
		EventBus.subscribe(listener);
		EventBus.subscribe(Pong.class, listener);
		EventBus.subscribe(Pong.class, listener);

		EventBus.inform(new LoudPing());
		EventBus.inform(new Pong());

		// Both kinds of subscription were made twice, yet LoudPing gives one onPing call and Pong
		// gives one onPong call followed by one inform.
		assertEquals("[ping LoudPing, pong, inform Pong]", listener.got.toString());
	}

	@Test
	public void unsubscribeRemovesAllSubscriptions() {
		EventBus.subscribe(listener);
		EventBus.subscribe(Ping.class, listener);
		EventBus.unsubscribe(listener);

		EventBus.inform(new Ping());

		assertEquals(0, listener.got.size());
	}

	@Test
	public void eventRaisedWhileDeliveringIsDelivered() {
		EventBus.subscribe(listener);
		EventSubscriber relay = new EventSubscriber() {
			@Override
			public void inform(Event event) {
				// A plain object with no handlers joins mid-delivery; delivery of the Pong must
				// still complete.
				EventBus.subscribe(new Object());
				EventBus.inform(new Pong());
			}
		};
		EventBus.subscribe(Ping.class, relay);
		try {
			EventBus.inform(new Ping());
		} finally {
			EventBus.unsubscribe(relay);
		}

		// The relay adds nothing to the log itself, so the pong entry comes from the Pong it
		// raised.
		assertEquals("[ping Ping, pong]", listener.got.toString());
	}
}
