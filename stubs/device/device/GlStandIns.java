/*
 * Builds GL20 and GL10 through java.lang.reflect.Proxy. One handler per interface answers by
 * method name, and any call it does not name falls through to defaultValue's zero, false or null.
 */
package device;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stands in for the device's GPU, which Robolectric does not have: a GL20 and a GL10 that draw
 * nothing. Shaders compile and link, and every texture, buffer or program gets a non-zero handle.
 */
final class GlStandIns {

	private GlStandIns() {

	}

	static GL20 gl20() {
		final AtomicInteger handles = new AtomicInteger(1);
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
				(proxy, m, a) -> {
					switch (m.getName()) {
					case "glCreateShader":
					case "glCreateProgram":
					case "glGenTexture":
					case "glGenBuffer":
					case "glGenFramebuffer":
					case "glGenRenderbuffer":
						return handles.getAndIncrement();
					case "glGetShaderiv":
					case "glGetProgramiv": {
						// (handle, pname, IntBuffer): compile and link succeed, nothing else is active
						int pname = (Integer) a[1];
						((IntBuffer) a[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? GL20.GL_TRUE : 0);
						return null;
					}
					case "glGetIntegerv":
						((IntBuffer) a[1]).put(0, (Integer) a[0] == GL20.GL_MAX_TEXTURE_SIZE ? 4096 : 0);
						return null;
					case "glGetString":
						return (Integer) a[0] == GL20.GL_VERSION ? "OpenGL ES 2.0" : "";
					case "glGetShaderInfoLog":
					case "glGetProgramInfoLog":
					case "glGetActiveAttrib":
					case "glGetActiveUniform":
						return "";
					case "glCheckFramebufferStatus":
						return GL20.GL_FRAMEBUFFER_COMPLETE;
					case "hashCode":
						return System.identityHashCode(proxy);
					case "equals":
						return proxy == a[0];
					case "toString":
						return "GL20 stand-in";
					default:
						return defaultValue(m.getReturnType());
					}
				});
	}

	static GL10 gl10() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, m, a) -> {
					switch (m.getName()) {
					case "glGetString":
						int name = (Integer) a[0];
						return name == GL10.GL_VERSION ? "OpenGL ES 2.0" : name == GL10.GL_VENDOR ? "device" : name == GL10.GL_RENDERER ? "stand-in" : "";
					case "hashCode":
						return System.identityHashCode(proxy);
					case "equals":
						return proxy == a[0];
					case "toString":
						return "GL10 stand-in";
					default:
						return defaultValue(m.getReturnType());
					}
				});
	}

	private static Object defaultValue(Class<?> t) {
		if (t == int.class) {
			return 0;
		}
		if (t == boolean.class) {
			return false;
		}
		if (t == float.class) {
			return 0f;
		}
		if (t == long.class) {
			return 0L;
		}
		if (t == byte.class) {
			return (byte) 0;
		}
		return null;
	}
}
