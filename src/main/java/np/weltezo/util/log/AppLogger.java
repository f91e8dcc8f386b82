/*
 * Sends messages to Android's Log under the fixed tag NP: debug at DEBUG, info at INFO and log at
 * VERBOSE level.
 */
package np.weltezo.util.log;

import android.util.Log;

/**
 * The app's logger: debug, info and plain log lines under one tag.
 */
public class AppLogger {
    private static final String TAG = "NP";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void log(String message) {
        Log.v(TAG, message);
    }
}
