package com.nornevel.di;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Lists the classes the container creates (subclasses call register in their constructor) and
 * fills fields from the container's beans.
 */
public class Injector {

	/**
	 * Registration order, each class once.
	 */
	private final Set<Class<?>> classes = new LinkedHashSet<Class<?>>();

	private BeanContainer container;

	protected void register(Class<?> clazz) {
		classes.add(clazz);
	}

	Set<Class<?>> getClasses() {
		return classes;
	}

	void setContainer(BeanContainer container) {
		this.container = container;
	}

	/**
	 * Sets every non-static, non-final field (superclass fields too) whose type has a bean; other
	 * fields keep their values.
	 */
	public <T> T inject(T bean) {
		for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				int modifiers = field.getModifiers();
				if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) {
					continue;
				}
				Object value = container.getBean(field.getType());
				if (value != null) {
					try {
						field.setAccessible(true);
						field.set(bean, value);
					} catch (IllegalAccessException e) {
						throw new CreateInstanceException("cannot set " + field, e);
					}
				}
			}
		}
		return bean;
	}
}
