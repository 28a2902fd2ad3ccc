package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/** Test-only stand-in for android-all's EGLContextImpl: holds its handle, with no native GLImpl. */
public class EGLContextImpl extends EGLContext {
	long mEGLContext;

	public EGLContextImpl(long ctx) {
		mEGLContext = ctx;
	}

	@Override
	public GL getGL() {
		// No GL object exists without the native code, so callers get null.
		return null;
	}
}
