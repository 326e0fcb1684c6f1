package com.nornevel.bus;

/**
 * Base of everything sent through EventBus.
 */
public abstract class Event {
}
