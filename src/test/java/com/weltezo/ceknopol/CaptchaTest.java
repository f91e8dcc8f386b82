/*
 * Runs a plate lookup that needs a captcha against the local API server, which prints each
 * session's captcha code to standard output; the test copies that output into a buffer to read the
 * code. Empty, wrong, refreshed and right answers are checked in that order, since each step works
 * on the session the step before left.
 */
package com.weltezo.ceknopol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.weltezo.stnk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class)
public class CaptchaTest {
    /**
     * The JVM's original stream, kept to forward every byte to and to restore after the test.
     */
    private final PrintStream out = System.out;
    /** What the API server prints: a person reads the captcha code there. */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private ActivityCaptcha captcha;

    @Before
    public void setUp() throws Exception {
        // Each byte goes to the original stream first and then into printed, so console output
        // stays visible while printed keeps all output of the test; autoflush is on.
        System.setOut(new PrintStream(new FilterOutputStream(out) {
            @Override
            public void write(int b) throws IOException {
                super.write(b);
                printed.write(b);
            }
        }, true));
        Host.start();
        // captchaBitmap is static and would survive an earlier test; once cleared, the wait for it
        // after the right answer ends only when this lookup sets it.
        ActivityCaptcha.captchaBitmap = null;
    }

    @After
    public void tearDown() {
        System.setOut(out);
    }

    /**
     * A captcha answer opens ActivityCaptcha with the image fetched under the session
     * cookie; empty and wrong answers give notices, refresh gives a new session, and the right
     * answer shows the result image and the Favorit button.
     */
    @Test
    public void captchaLookup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityInput input = Robolectric.buildActivity(ActivityInput.class, new Intent(app, ActivityInput.class))
                .setup().get();
        EditText plate = (EditText) input.findViewById(R.id.activity_input_input);
        // The plate is typed with spaces and sent with the search action; after refresh it reads
        // D4321BDG, spaces removed.
        plate.setText("D 4321 BDG");
        plate.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        captcha = Host.next();
        // The first session id, kept so the refresh can be detected by its change.
        String session = captcha.extras.sessionId;
        String code = code(session);

        // Nothing typed yet, so the empty-input notice appears.
        captcha.findViewById(R.id.activity_captcha_checkcaptcha).performClick();
        Host.notice(captcha, "Please input captcha value");
        answer("WRONG");
        Host.notice(captcha, "Captcha salah, tekan Refresh dan coba lagi");
        assertEquals(View.VISIBLE, captcha.boxCaptcha.getVisibility());

        captcha.findViewById(R.id.activity_captcha_refreshcaptcha).performClick();
        // Waits until refresh has replaced the session id; the plate carries over.
        Host.idleUntil(() -> !session.equals(captcha.extras.sessionId));
        assertEquals("D4321BDG", captcha.extras.nopol);
        String again = code(captcha.extras.sessionId);
        assertNotEquals(session, captcha.extras.sessionId);

        answer(again);
        // The right answer is done once the result bitmap is set; the result box and Favorit
        // button then show, and the image view holds that same bitmap object.
        Host.idleUntil(() -> ActivityCaptcha.captchaBitmap != null);
        assertEquals(View.VISIBLE, captcha.boxDone.getVisibility());
        assertEquals(View.VISIBLE, captcha.btFavorit.getVisibility());
        assertSame(ActivityCaptcha.captchaBitmap, ((BitmapDrawable) captcha.done.getDrawable()).getBitmap());
    }

    /** Waits for the server to serve the captcha image of this session, and reads its code. */
    private String code(String session) throws Exception {
        // printed holds everything written so far, so the pattern is keyed on the session id to
        // skip codes of earlier sessions; the wait also needs the image in the view, so no answer
        // is typed before the screen shows it.
        Pattern line = Pattern.compile("captcha " + session + ": (\\w+)");
        Host.idleUntil(() -> line.matcher(printed.toString()).find() && captcha.captcha.getDrawable() != null);
        Matcher m = line.matcher(printed.toString());
        // idleUntil already saw a match, so this find succeeds and group 1 is the code.
        m.find();
        return m.group(1);
    }

    private void answer(String text) {
        captcha.inputCaptcha.setText(text);
        captcha.findViewById(R.id.activity_captcha_checkcaptcha).performClick();
    }
}
