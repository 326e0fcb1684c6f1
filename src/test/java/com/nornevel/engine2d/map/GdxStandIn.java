package com.nornevel.engine2d.map;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Test stand-ins so maps and textures load without a device: Gdx.files reads internal paths from
 * the test class path (testmaps/...), and GL and graphics answer every call with zero, false or
 * null. Pixmaps are decoded by libGDX's desktop natives.
 */
public class GdxStandIn {

	public static void install() throws Exception {
		GdxNativesLoader.load();
		final File root = new File(GdxStandIn.class.getResource("/testmaps").toURI()).getParentFile();
		Gdx.files = (Files) Proxy.newProxyInstance(Files.class.getClassLoader(), new Class[] { Files.class },
				new InvocationHandler() {
					@Override
					public Object invoke(Object proxy, Method method, Object[] args) {
						return new FileHandle(new File(root, (String) args[0]));
					}
				});
		Gdx.gl = Gdx.gl20 = defaults(GL20.class);
		Gdx.graphics = defaults(Graphics.class);
	}

	private static <T> T defaults(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, new InvocationHandler() {
			@Override
			public Object invoke(Object proxy, Method method, Object[] args) {
				Class<?> result = method.getReturnType();
				if (result == boolean.class) {
					return false;
				}
				if (result == int.class) {
					return 0;
				}
				if (result == long.class) {
					return 0L;
				}
				if (result == float.class) {
					return 0f;
				}
				return null;
			}
		}));
	}
}
