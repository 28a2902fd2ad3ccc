package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

/** Test-only stand-in for android-all's EGLContext, whose static init needs JNI: a fake EGL10 that finds one config. */
public abstract class EGLContext {
	private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
			new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
				// The fifth argument of eglChooseConfig is the config count; setting it to 1
				// reports one match.
				if (method.getName().equals("eglChooseConfig"))
					((int[]) args[4])[0] = 1;
				Class<?> type = method.getReturnType();
				// Boolean calls succeed and int calls give 0; every other call gives null.
				return type == boolean.class ? Boolean.TRUE : type == int.class ? Integer.valueOf(0) : null;
			});

	public static EGL getEGL() {
		return EGL_INSTANCE;
	}

	public abstract GL getGL();
}
