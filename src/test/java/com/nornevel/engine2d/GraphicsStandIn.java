/*
 * GraphicsStandIn.create builds a java.lang.reflect.Proxy for libGDX Graphics. getWidth and
 * getHeight answer with the given size. Any other method answers zero or false when it returns one
 * of the handled primitive types, and null otherwise.
 */
package com.nornevel.engine2d;

import com.badlogic.gdx.Graphics;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Test stand-in for Gdx.graphics: a fixed screen size, zero for every other number.
 */
public class GraphicsStandIn {

	public static Graphics create(final int width, final int height) {
		return (Graphics) Proxy.newProxyInstance(Graphics.class.getClassLoader(), new Class[] { Graphics.class },
				new InvocationHandler() {
					@Override
					public Object invoke(Object proxy, Method method, Object[] args) {
						String name = method.getName();
						// Matched by name only, so any method named getWidth answers the width.
						if (name.equals("getWidth")) {
							return width;
						}
						if (name.equals("getHeight")) {
							return height;
						}
						// Primitive return types need a boxed non-null value, so each handled type
						// gets its own zero or false.
						Class<?> type = method.getReturnType();
						if (type == float.class) {
							return 0f;
						}
						if (type == int.class) {
							return 0;
						}
						if (type == long.class) {
							return 0L;
						}
						if (type == boolean.class) {
							return false;
						}
						return null;
					}
				});
	}
}
