/*
 * Covers SplashScreen's start-up: GCM registration on first run, the version check against the API
 * server when an id is already saved, and the back key. The threshold reaches the app through the
 * apiserver.version_threshold_code system property and the API address through ceknopol.api.url,
 * and both are set and restored around the steps that need them. bindService makes Robolectric
 * hand a prepared APIService binder to binds, which is how a step points the splash at a server
 * that refuses connections.
 */
package com.weltezo.ceknopol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.KeyEvent;

import com.orhanobut.hawk.Hawk;

import org.fentemex.baseinternet.project.APIService;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class)
public class SplashTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        Host.start();
        app = RuntimeEnvironment.getApplication();
    }

    /** First run registers with GCM in the background, saves the id with version 14, goes on. */
    @Test
    public void firstRunRegistersAndGoesOn() throws Exception {
        // No id is saved before the first run, so the registration branch is taken.
        assertEquals("", AppUtils.getSavedGcmRegId());
        Robolectric.buildActivity(SplashScreen.class).setup();
        Intent next = nextStarted();
        assertEquals(ActivityInput.class.getName(), next.getComponent().getClassName());
        // Registration runs in the background and may finish after ActivityInput has been started.
        Host.idleUntil(() -> !AppUtils.getSavedGcmRegId().isEmpty());
        assertEquals(14, (int) Hawk.get("gcm_appversion", 0));
    }

    /** With a saved id: update dialog below the threshold, go on when met or on an init error. */
    @Test
    public void savedIdInitBranches() throws Exception {
        // A saved id with the matching app version skips registration.
        Hawk.put("gcm_regid", "saved-id");
        Hawk.put("gcm_appversion", 14);
        String threshold = System.getProperty("apiserver.version_threshold_code");
        try {
            // With threshold 2, the server's answer leads to the update dialog.
            System.setProperty("apiserver.version_threshold_code", "2");
            SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // OK opens the store page and finishes the splash without opening ActivityInput.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Intent store = nextStarted();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertTrue(store.getDataString(), store.getDataString().contains("details?id="));
            assertTrue(splash.isFinishing());
            assertNull(shadowOf(app).getNextStartedActivity());

            // An init error goes on, although the server would ask for the update.
            ServerSocket socket = new ServerSocket(0);
            // Opening port 0 picks a free port, and closing it leaves nothing listening there, so
            // requests to it are refused.
            socket.close();
            bindService("http://127.0.0.1:" + socket.getLocalPort());
            Robolectric.buildActivity(SplashScreen.class).setup();
            assertEquals(ActivityInput.class.getName(), nextStarted().getComponent().getClassName());
            // Still one shown dialog, the earlier update dialog, so the init error showed none.
            assertEquals(1, ShadowDialog.getShownDialogs().size());

            // Back to the test server; with threshold 1 the splash goes on.
            bindService(System.getProperty("ceknopol.api.url"));
            System.setProperty("apiserver.version_threshold_code", "1");
            Robolectric.buildActivity(SplashScreen.class).setup();
            assertEquals(ActivityInput.class.getName(), nextStarted().getComponent().getClassName());
            assertEquals(1, ShadowDialog.getShownDialogs().size());
        } finally {
            restore("apiserver.version_threshold_code", threshold);
        }
    }

    /** The back key stops the splash; its delayed step opens nothing afterwards. */
    @Test
    public void backKeyStopsSplash() throws Exception {
        // Not made visible, so the main looper is not run before the key (the splash's wait is
        // instant here).
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).create().start().resume().get();
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(splash.isFinishing());
        // Waits past the splash delay so the delayed step has had its turn to run.
        long end = System.currentTimeMillis() + StartWorkRunnable.SPLASH_MILLIS;
        Host.idleUntil(() -> System.currentTimeMillis() > end);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private Intent nextStarted() throws Exception {
        // Waits for an activity start to be recorded, then consumes it.
        Host.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private void bindService(String url) {
        // The service is set up while the property holds the given URL, and the old value is put
        // back afterwards.
        String old = System.getProperty("ceknopol.api.url");
        System.setProperty("ceknopol.api.url", url);
        try {
            APIService service = Robolectric.setupService(APIService.class);
            // Later binds to APIService receive this service's binder.
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, APIService.class),
                    service.onBind(new Intent(app, APIService.class)));
        } finally {
            System.setProperty("ceknopol.api.url", old);
        }
    }

    private static void restore(String key, String value) {
        // System.setProperty rejects a null value, so a property that was unset is cleared
        // instead.
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }
}
