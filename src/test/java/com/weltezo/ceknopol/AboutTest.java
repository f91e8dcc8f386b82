/*
 * Opens About through the event the input screen's info button posts, then clicks each of its
 * buttons and checks the intent each one starts: store links, social follow and share, a feedback
 * email inside a chooser, Facebook share and invite, and the Disclaimer screen, whose text is then
 * looked for in that screen's own view tree.
 */
package com.weltezo.ceknopol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.arifariyan.baseassets.events.IndexedValue;
import com.facebook.FacebookActivity;
import com.weltezo.stnk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import de.greenrobot.event.EventBus;

/** About's version and its nine buttons; the Disclaimer text. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class)
public class AboutTest {
    private Application app;
    private Activity about;

    @Before
    public void setUp() throws Exception {
        Host.start();
        app = RuntimeEnvironment.getApplication();
    }

    /** Clicks a button of About and returns the activity it started, or null. */
    private Intent click(int id) {
        // Idling the main looper first lets ButterKnife's debounce re-enable post run; without it
        // a click right after the previous one would be dropped. getNextStartedActivity removes
        // the intent it returns, so each click sees only what it started itself.
        shadowOf(Looper.getMainLooper()).idle();
        about.findViewById(id).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aboutButtonsStartTheirIntentsAndDisclaimerShowsItsText() throws Exception {
        // The info button of the input screen posts this event.
        Robolectric.buildActivity(ActivityDisclaimer.class).setup();
        // The application, subscribed to the default bus in Host.start, reacts by starting About;
        // Host.next then builds that activity from the queued intent.
        EventBus.getDefault().post(new IndexedValue(null, 4));
        about = Host.next();
        assertEquals("v1.0", ((TextView) about.findViewById(R.id.activity_about_version)).getText().toString());

        assertEquals("market://search?q=pub:AcmeStudio", click(R.id.activity_about_lain).getDataString());
        assertEquals("market://details?id=com.weltezo.stnk", click(R.id.activity_about_rating).getDataString());
        assertEquals("https://twitter.com/acmestudio", click(R.id.activity_about_twitter_follow).getDataString());
        Intent tweet = click(R.id.activity_about_twitter_share);
        assertEquals(Intent.ACTION_SEND, tweet.getAction());
        assertEquals("JakTor - Pengingat Pajak Motor @acmestudio #JakTor "
                + "https://play.google.com/store/apps/details?id=com.weltezo.stnk", tweet.getStringExtra(Intent.EXTRA_TEXT));
        // The email button starts a chooser; the mailto intent with its subject sits inside it
        // under EXTRA_INTENT.
        Intent email = click(R.id.activity_about_email);
        assertEquals(Intent.ACTION_CHOOSER, email.getAction());
        Intent sendTo = email.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:info@acmestudio.example", sendTo.getDataString());
        assertEquals("Feedback - JakTor", sendTo.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://www.facebook.com/acmestudio", click(R.id.activity_about_fb).getDataString());
        // No Facebook app and no fetched app settings here: AppInviteDialog.canShow() is false.
        assertNull(click(R.id.activity_about_invite_fb));
        assertEquals(FacebookActivity.class.getName(), click(R.id.activity_about_share_fb).getComponent().getClassName());

        Intent disclaimer = click(R.id.activity_about_disclaimer);
        assertEquals(ActivityDisclaimer.class.getName(), disclaimer.getComponent().getClassName());
        // The Disclaimer intent only records the start; building the activity from it inflates the
        // screen, and Host.find searches only visible views for the string resource.
        Activity screen = Robolectric.buildActivity(ActivityDisclaimer.class, disclaimer).setup().get();
        assertNotNull(Host.find(screen.getWindow().getDecorView(), app.getString(R.string.disclaimer_text)));
    }
}
