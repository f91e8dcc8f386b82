/*
 * Keeps the splash screen up for SPLASH_MILLIS, then queues the next step on the splash's UI
 * thread; run blocks whichever thread executes it for the full 1.5 seconds before posting.
 */
package com.weltezo.ceknopol;

import android.os.SystemClock;

/**
 * The splash's work off the main thread: it keeps the splash up for a moment, then goes on to the
 * input screen on the main thread through DelayedActionRunnable.
 */
class StartWorkRunnable implements Runnable {
    static final long SPLASH_MILLIS = 1500L;
    final SplashScreen splash;

    StartWorkRunnable(SplashScreen splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        SystemClock.sleep(SPLASH_MILLIS);
        splash.runOnUiThread(new DelayedActionRunnable(new DelayedTask(this)));
    }

    /**
     * Opens the input screen through splash.launchInput; run never calls this itself but hands
     * this object to the task it posts to the UI thread.
     */
    void proceed() {
        splash.launchInput();
    }
}
