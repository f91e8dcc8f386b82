/*
 * Prepares each Robolectric test so the app behaves as in a fresh process talking to a local API
 * server, and gives the tests shared ways to start the activity the app asked for, find a shown
 * text and run the main looper until a condition holds. start must run before any activity is
 * built, since it binds the API service and resets shared state.
 */
package com.weltezo.ceknopol;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.fentemex.baseinternet.project.APIService;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import apiserver.ApiServer;
import de.greenrobot.event.EventBus;

/**
 * The host's part of a run under Robolectric: the API server replacement, RoboSpice's service
 * binding, Facebook's ad-id bind refused, a fresh process state, and a main looper run until a
 * condition holds.
 */
public class Host {
    public static HttpServer server;

    public static void start() throws Exception {
        // The server starts only once per JVM: the system property marks it as started and carries
        // its URL. Port 0 lets the OS pick a free port, read back from the bound address.
        if (System.getProperty("ceknopol.api.url") == null) {
            server = ApiServer.start(0);
            System.setProperty("ceknopol.api.url", "http://127.0.0.1:" + server.getAddress().getPort());
        }
        Application app = RuntimeEnvironment.getApplication();
        // Each test is a new process for the app: no subscribers or cached managers of earlier ones.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Clearing the static default instance makes getDefault build a new bus, and the
        // application is registered on it again.
        bus.set(null, null);
        EventBus.getDefault().register(app);
        // Cached managers are dropped so their next use fetches them from this test's application.
        AppUtils.alarmManager = null;
        AppUtils.notificationManager = null;
        // AppCompat's TintResources loads framework drawables by class name through the system
        // class loader (android-all, not the sandbox's); a first load through the application's
        // Resources caches the sandbox's class for the plain ProgressBar of ActivityCaptcha.
        new ProgressBar(app);
        shadowOf(app).grantPermissions("android.permission.INTERNET");
        // Binding to the ads identifier service is refused, and binding to APIService returns the
        // binder of a service built in this process.
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        APIService service = Robolectric.setupService(APIService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, APIService.class),
                service.onBind(new Intent(app, APIService.class)));
    }

    /**
     * Starts the activity that the app last asked for, with the app's intent.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next() throws Exception {
        // Takes and removes the next started intent; if nothing was started it is null and this
        // throws NullPointerException. The caller's T must match the started class.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * A shown TextView with the text at or below the view, or null.
     */
    public static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Exact text match; children are searched depth-first in order, so the first shown match
        // wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Waits for the notice (an AppMsg view on the screen); a queued one waits for the shown one's
     * time on the looper's clock.
     */
    public static void notice(Activity screen, String text) throws Exception {
        idleUntil(() -> {
            // Each poll moves the looper clock 200 ms, so a queued notice gets its turn once the
            // shown one's time has run out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return find(screen.getWindow().getDecorView(), text) != null;
        });
    }

    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        // The 20 second limit is wall time. The condition is checked before any idling; between
        // checks the looper runs due tasks and the thread sleeps 20 ms so background threads such
        // as the server's can progress.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
