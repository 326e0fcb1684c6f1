/*
 * Base type whose getter exposes the private BeanContainer field to subclasses.
 */
package com.obdarex.robinso.tool.mvc;

import com.nornevel.di.BeanContainer;

public abstract class ContextAware {

	private BeanContainer container;

	/**
	 * @return the container
	 */
	public BeanContainer getContainer() {
		return container;
	}

}
