package com.nornevel.di;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * Holds the beans of one screen: the objects added with addBean and one instance of each class
 * the injector registers. Lookups are by assignable type.
 */
public class BeanContainer {

	private final Injector injector;

	private final List<Object> beans = new ArrayList<Object>();

	public BeanContainer(Injector injector) {
		this.injector = injector;
		injector.setContainer(this);
	}

	/**
	 * A Class object is not a bean and is ignored.
	 */
	public void addBean(Object bean) {
		if (!(bean instanceof Class)) {
			beans.add(bean);
		}
	}

	/**
	 * Creates the registered classes, fills their fields, then runs their @Init methods. A bean's
	 * @Init runs after the @Init of the beans held in its fields.
	 */
	public void initialize() {
		List<Object> created = new ArrayList<Object>();
		for (Class<?> clazz : injector.getClasses()) {
			created.add(newInstance(clazz));
		}
		beans.addAll(created);
		for (Object bean : created) {
			injector.inject(bean);
		}
		// Beans whose @Init ran or is running; cycles stop here.
		Set<Object> started = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
		for (Object bean : created) {
			init(bean, created, started);
		}
	}

	private Object newInstance(Class<?> clazz) {
		try {
			return clazz.getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			throw new CreateInstanceException("cannot create " + clazz.getName(), e);
		}
	}

	private void init(Object bean, List<Object> created, Set<Object> started) {
		if (!started.add(bean)) {
			return;
		}
		try {
			for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
				for (Field field : c.getDeclaredFields()) {
					if (Modifier.isStatic(field.getModifiers())) {
						continue;
					}
					field.setAccessible(true);
					Object value = field.get(bean);
					if (value != null && containsSame(created, value)) {
						init(value, created, started);
					}
				}
			}
			for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
				for (Method method : c.getDeclaredMethods()) {
					if (method.isAnnotationPresent(Init.class)) {
						method.setAccessible(true);
						method.invoke(bean);
					}
				}
			}
		} catch (Exception e) {
			throw new CreateInstanceException("cannot init " + bean.getClass().getName(), e);
		}
	}

	private static boolean containsSame(List<Object> list, Object value) {
		for (Object o : list) {
			if (o == value) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A bean of exactly this class first, else the first bean assignable to it; null when none.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getBean(Class<T> clazz) {
		for (Object bean : beans) {
			if (bean.getClass() == clazz) {
				return (T) bean;
			}
		}
		for (Object bean : beans) {
			if (clazz.isInstance(bean)) {
				return (T) bean;
			}
		}
		return null;
	}

	/**
	 * Replaces the bean of the same class, or adds the bean when there is none. Fields already
	 * holding the old bean keep it.
	 */
	public void replaceBean(Object bean) {
		for (int i = 0; i < beans.size(); i++) {
			if (beans.get(i).getClass() == bean.getClass()) {
				beans.set(i, bean);
				return;
			}
		}
		beans.add(bean);
	}

	public Injector getInjector() {
		return injector;
	}

	public void clear() {
		beans.clear();
	}
}
