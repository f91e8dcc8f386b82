/*
 * Forwards broadcasts that carry an x extra to WakefulIntentService, taking the static wake lock
 * first; broadcasts without it are only logged.
 */
package com.weltezo.ceknopol;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import np.weltezo.util.log.AppLogger;

public class MyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AppLogger.log("called receiver method getDataString = " + intent.getDataString() +
                " getData = " + intent.getData() + " x=" + intent.getStringExtra("x"));
        if(intent.getStringExtra("x") != null ){
            WakefulIntentService.acquireStaticLock(context);
            // setComponent retargets the received intent itself, so its extras, including x, reach
            // onHandleIntent.
            context.startService(intent.setComponent(new ComponentName(context.getPackageName(),
                    WakefulIntentService.class.getName())));
        }

    }

}
