/*
 * Runs the app from SplashScreen until the splash asks for its next screen, builds that screen,
 * prints its class name and every shown non-empty text, and draws its window into a PNG under
 * target. Native graphics mode makes the drawing produce real pixels.
 */
package com.weltezo.ceknopol;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start in its host (not a test; see README): launches SplashScreen, runs the main
 * looper until the first screen after it is up, prints its texts and saves target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Host.start();
        Robolectric.buildActivity(SplashScreen.class).setup();
        // peek leaves the intent queued so Host.next can still take it; the wait covers the
        // splash's sleep before it asks for the next screen.
        Host.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity screen = Host.next();
        // Runs the new screen's posted work so its layout is done before the decor view is
        // measured and drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Depth-first: a view that is not VISIBLE hides its whole subtree, a TextView prints with two
     * leading spaces only when its text is not empty, and groups recurse over their children in
     * order.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
