/*
 * An EGL10 whose calls reach no driver: each method returns a fixed answer.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Stands in for android-all's EGLImpl (the device's EGL), whose static initializer calls a native
 * method. Robolectric loads the javax EGL classes and this one from the plain class path, and this
 * copy comes first on the test class path. Enough for libGDX's AndroidGraphics: eglChooseConfig
 * reports one config, so its GL20 check passes; everything else answers "nothing".
 */
public class EGLImpl implements EGL10 {

	@Override
	public boolean eglChooseConfig(EGLDisplay d, int[] attribs, EGLConfig[] configs, int size, int[] num) {
		// Only the count is set, and the configs array is left as given; real EGL fills it with
		// the matching configs.
		if (num != null && num.length > 0) {
			num[0] = 1;
		}
		return true;
	}

	@Override
	public boolean eglInitialize(EGLDisplay d, int[] majorMinor) {
		if (majorMinor != null && majorMinor.length >= 2) {
			majorMinor[0] = 1;
			majorMinor[1] = 4;
		}
		return true;
	}

	@Override
	public boolean eglTerminate(EGLDisplay d) {
		return true;
	}

	@Override
	public EGLDisplay eglGetDisplay(Object nativeDisplay) {
		return new EGLDisplayImpl(1);
	}

	@Override
	public EGLDisplay eglGetCurrentDisplay() {
		return EGL_NO_DISPLAY;
	}

	@Override
	public EGLContext eglGetCurrentContext() {
		return EGL_NO_CONTEXT;
	}

	@Override
	public EGLSurface eglGetCurrentSurface(int readdraw) {
		return EGL_NO_SURFACE;
	}

	@Override
	public boolean eglGetConfigAttrib(EGLDisplay d, EGLConfig c, int attr, int[] value) {
		return false;
	}

	@Override
	public boolean eglGetConfigs(EGLDisplay d, EGLConfig[] configs, int size, int[] num) {
		if (num != null && num.length > 0) {
			num[0] = 0;
		}
		return true;
	}

	@Override
	public int eglGetError() {
		return EGL_SUCCESS;
	}

	@Override
	public boolean eglCopyBuffers(EGLDisplay d, EGLSurface s, Object p) {
		return false;
	}

	@Override
	public EGLContext eglCreateContext(EGLDisplay d, EGLConfig c, EGLContext share, int[] a) {
		// Real EGL creates a new context here; this one returns EGL_NO_CONTEXT.
		return EGL_NO_CONTEXT;
	}

	@Override
	public EGLSurface eglCreatePbufferSurface(EGLDisplay d, EGLConfig c, int[] a) {
		return EGL_NO_SURFACE;
	}

	@Override
	public EGLSurface eglCreatePixmapSurface(EGLDisplay d, EGLConfig c, Object p, int[] a) {
		return EGL_NO_SURFACE;
	}

	@Override
	public EGLSurface eglCreateWindowSurface(EGLDisplay d, EGLConfig c, Object w, int[] a) {
		return EGL_NO_SURFACE;
	}

	@Override
	public boolean eglDestroyContext(EGLDisplay d, EGLContext c) {
		return true;
	}

	@Override
	public boolean eglDestroySurface(EGLDisplay d, EGLSurface s) {
		return true;
	}

	@Override
	public boolean eglMakeCurrent(EGLDisplay d, EGLSurface draw, EGLSurface read, EGLContext c) {
		return false;
	}

	@Override
	public boolean eglQueryContext(EGLDisplay d, EGLContext c, int attr, int[] v) {
		return false;
	}

	@Override
	public String eglQueryString(EGLDisplay d, int name) {
		return "";
	}

	@Override
	public boolean eglQuerySurface(EGLDisplay d, EGLSurface s, int attr, int[] v) {
		return false;
	}

	@Override
	public boolean eglReleaseThread() {
		return true;
	}

	@Override
	public boolean eglSwapBuffers(EGLDisplay d, EGLSurface s) {
		return false;
	}

	@Override
	public boolean eglWaitGL() {
		return true;
	}

	@Override
	public boolean eglWaitNative(int engine, Object bindTarget) {
		return true;
	}
}
