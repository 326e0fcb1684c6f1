package com.nornevel.bus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Process-wide bus. inform delivers at once, on the caller's thread, to every handler whose event
 * type the event is an instance of.
 */
public class EventBus {

	private static final List<Handler> handlers = new ArrayList<Handler>();

	/**
	 * Registers the @Subscribe methods of the subscriber, of any visibility. Subscribing the same
	 * object again adds nothing.
	 */
	public static void subscribe(Object subscriber) {
		for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Method method : c.getDeclaredMethods()) {
				if (method.isAnnotationPresent(Subscribe.class)) {
					method.setAccessible(true);
					add(new Handler(subscriber, method.getParameterTypes()[0], method));
				}
			}
		}
	}

	/**
	 * Events of the given class go to the subscriber's inform.
	 */
	public static void subscribe(Class<? extends Event> eventClass, EventSubscriber subscriber) {
		add(new Handler(subscriber, eventClass, null));
	}

	private static void add(Handler handler) {
		for (Handler h : handlers) {
			if (h.subscriber == handler.subscriber && h.eventClass == handler.eventClass
					&& Objects.equals(h.method, handler.method)) {
				return;
			}
		}
		handlers.add(handler);
	}

	/**
	 * The objects that hold a subscription now, each once.
	 */
	public static Set<Object> getSubscribers() {
		Set<Object> subscribers = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
		for (Handler handler : handlers) {
			subscribers.add(handler.subscriber);
		}
		return subscribers;
	}

	/**
	 * Removes every subscription of the subscriber.
	 */
	public static void unsubscribe(Object subscriber) {
		for (int i = handlers.size() - 1; i >= 0; i--) {
			if (handlers.get(i).subscriber == subscriber) {
				handlers.remove(i);
			}
		}
	}

	/**
	 * Goes over a copy of the handlers, so handlers may inform and subscribe while it runs.
	 */
	public static void inform(Event event) {
		for (Handler handler : new ArrayList<Handler>(handlers)) {
			if (handler.eventClass.isInstance(event)) {
				handler.deliver(event);
			}
		}
	}

	private static class Handler {
		private final Object subscriber;
		private final Class<?> eventClass;
		/**
		 * null for an EventSubscriber subscribed by class.
		 */
		private final Method method;

		Handler(Object subscriber, Class<?> eventClass, Method method) {
			this.subscriber = subscriber;
			this.eventClass = eventClass;
			this.method = method;
		}

		void deliver(Event event) {
			if (method == null) {
				((EventSubscriber) subscriber).inform(event);
				return;
			}
			try {
				method.invoke(subscriber, event);
			} catch (InvocationTargetException e) {
				Throwable cause = e.getCause();
				if (cause instanceof RuntimeException) {
					throw (RuntimeException) cause;
				}
				if (cause instanceof Error) {
					throw (Error) cause;
				}
				throw new RuntimeException(cause);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
