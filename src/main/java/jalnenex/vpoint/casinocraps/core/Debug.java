/*
 * Static helpers that log through Gdx.app.log with a fixed tag and a class, method and line prefix
 * read from one stack frame, plus a stopwatch in milliseconds.
 */
package jalnenex.vpoint.casinocraps.core;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

public class Debug {
  public static final boolean DEBUG = true;
  
  public static final String TAG = "vpoint";
  public static int DEPTH = 2;
  
  public static void log(Object ob) {
    // The stack frame read is index 3 on Android and 2 elsewhere; DEPTH is reset on every call.
    if (Gdx.app.getType() == Application.ApplicationType.Android) {
      DEPTH = 3;
    } else {
      DEPTH = 2;
    }
    
    String s = ob == null ? "Object is null" : ob.toString();
    String fullClassName = Thread.currentThread().getStackTrace()[DEPTH].getClassName();
    String className = fullClassName.substring(fullClassName.lastIndexOf(".") + 1);
    String function = Thread.currentThread().getStackTrace()[DEPTH].getMethodName();
    int line = Thread.currentThread().getStackTrace()[DEPTH].getLineNumber();
    
    Gdx.app.log(TAG, className + "." + function + "():" + line + ":" + s);
  }
  
  static long time;
  
  public static void startWatch() {
    time = System.currentTimeMillis();
  }
  
  public static void stopWatch(String message) {
    // Measures from the last startWatch, shared by all callers; started at 1000 ms and stopped at
    // 1250, it logs message: 250.
    Debug.log(message + ": " + (System.currentTimeMillis() - time));
  }
}
