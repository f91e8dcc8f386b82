/*
 * Holds the device awake while reminder notifications are shown. MyReceiver calls
 * acquireStaticLock before starting this service. onStart takes this instance's lock, queues the
 * intent and releases one count of the shared static lock. onHandleIntent shows the notification
 * for the x extra and then releases the instance lock. Both locks are reference counted, so each
 * acquire is meant to be matched by one release.
 */
package com.weltezo.ceknopol;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import np.weltezo.util.log.AppLogger;

public class WakefulIntentService extends IntentService {
    /**
     * Shared across instances and created lazily by getStaticWakeLock, so receivers and this
     * service act on the same lock.
     */
    private static PowerManager.WakeLock staticWakeLock = null;

    private PowerManager.WakeLock localWakeLock = null;

    public WakefulIntentService() {
        super("WakefulIntentService");
    }

    public static void acquireStaticLock(Context context) {
        AppLogger.log("acquireStaticLock");
        getStaticWakeLock(context).acquire();
    }

    /**
     * synchronized, so that concurrent first calls create only one lock; FULL_WAKE_LOCK with
     * ACQUIRE_CAUSES_WAKEUP also turns the screen on when acquired.
     */
    private synchronized static PowerManager.WakeLock getStaticWakeLock(
            Context context) {
        AppLogger.log("");
        if (staticWakeLock == null) {
            PowerManager mgr = (PowerManager) context.getSystemService(
                    Context.POWER_SERVICE);
            staticWakeLock = mgr.newWakeLock(PowerManager.FULL_WAKE_LOCK |
                            PowerManager.ACQUIRE_CAUSES_WAKEUP,
                    "static");
            staticWakeLock.setReferenceCounted(true);
        }

        return staticWakeLock;
    }

    @Override
    public void onCreate() {
        AppLogger.log("");
        super.onCreate();

        PowerManager mgr = (PowerManager) getSystemService(
                Context.POWER_SERVICE);
        // A new lock per service instance; onStart acquires it once per intent and onHandleIntent
        // releases it once per intent, so the counts balance when each queued intent is handled.
        localWakeLock =
                mgr.newWakeLock(PowerManager.FULL_WAKE_LOCK |
                        PowerManager.ACQUIRE_CAUSES_WAKEUP, "local");
        localWakeLock.setReferenceCounted(true);
    }

    // Takes the local lock for the queued intent, then drops the static lock
    // that the receiver acquired before starting this service.
    @Override
    public void onStart(Intent intent, int startId) {
        AppLogger.log("");
        localWakeLock.acquire();
        // super.onStart hands the intent to the worker thread, so the local lock is already held
        // when that handoff happens and the static count can be dropped after it.
        super.onStart(intent, startId);
        getStaticWakeLock(this).release();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
            AppLogger.log("called receiver method getString = " + intent.getStringExtra("x")
                + " getData = " +
                intent.getData()
            );

        // Exceptions from showReminderNotification are caught here, so the release below still runs
        // for this intent.
        try{

            if(intent.getStringExtra("x") != null ){
                AppUtils.showReminderNotification(this,intent.getStringExtra("x"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        localWakeLock.release();
    }
}
