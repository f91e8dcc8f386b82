/*
 * On each broadcast it receives, takes WakefulIntentService's shared wake lock and starts
 * TaskService.
 */
package com.weltezo.ceknopol;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import np.weltezo.util.log.AppLogger;

public class BootReceiver extends BroadcastReceiver
{
    // Re-schedules the saved reminders after the device boots.
    @Override
    public void onReceive(Context context, Intent intent)
    {
        AppLogger.log("");
        // The static lock is reference counted, so each acquire here adds one count.
        WakefulIntentService.acquireStaticLock(context);
        Intent receiverIntent = new Intent(context, TaskService.class);
        context.startService(receiverIntent);
    }
}
