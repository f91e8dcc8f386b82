package np.weltezo.util.log;

import android.util.Log;

/**
 * The app's logger, tagged with the calling class and method.
 */
public class AppLogger {
    private static final String TAG = "NP";

    public static void debug(String message) {
        Log.d(TAG, caller() + message);
    }

    public static void info(String message) {
        Log.i(TAG, caller() + message);
    }

    public static void log(String message) {
        Log.v(TAG, caller() + message);
    }

    private static String caller() {
        StackTraceElement e = new Throwable().getStackTrace()[2];
        return e.getClassName() + "." + e.getMethodName() + ": ";
    }
}
