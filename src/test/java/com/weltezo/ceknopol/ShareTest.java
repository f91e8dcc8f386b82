/*
 * Checks sharing from ActivityResult: clicking share hides the ad and the buttons and shows a
 * label while the list is captured, then restores them and starts a chooser around an image send
 * intent. The captured file must sit in a JakTor folder under public Pictures and begin with the
 * PNG signature. Native graphics mode lets view drawing produce real bitmap bytes.
 */
package com.weltezo.ceknopol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.arifariyan.baseassets.events.IndexedValue;
import com.arifariyan.baseassets.models.ResultNopol;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;

import de.greenrobot.event.EventBus;

/** Share on the result captures the list to a PNG and offers it in a share chooser. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @Test
    public void shareCapturesTheListAndOffersTheFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // External storage is reported as mounted, so the capture can be written under the public
        // Pictures directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // With ActivityDisclaimer set up, the posted result event leads to an ActivityResult
        // start, which Host.next opens.
        Robolectric.buildActivity(ActivityDisclaimer.class).setup();
        EventBus.getDefault().post(new IndexedValue(new AssetList(new ArrayList<>(Arrays.asList(
                new ResultNopol.Asset("nopol", "B1234ABC"), new ResultNopol.Asset("pajak", "1.250.000")))), 1));
        ActivityResult result = Host.next();

        result.btShare.performClick();
        // Right after the click the screen is in capture layout: the label is shown and the ad and
        // both buttons are gone.
        assertEquals(View.VISIBLE, result.label.getVisibility());
        assertEquals(View.GONE, result.adView.getVisibility());
        assertEquals(View.GONE, result.btShare.getVisibility());
        assertEquals(View.GONE, result.btFavorit.getVisibility());

        // The chooser is started only after the capture finishes, and by then the layout must be
        // back to normal.
        Host.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(View.GONE, result.label.getVisibility());
        assertEquals(View.VISIBLE, result.adView.getVisibility());
        assertEquals(View.VISIBLE, result.btShare.getVisibility());
        assertEquals(View.VISIBLE, result.btFavorit.getVisibility());

        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The stream URI's path is read as a file path, so the capture must be a plain file on
        // external storage.
        File png = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "JakTor");
        assertEquals(folder, png.getParentFile());
        // Reads the first four bytes, since a PNG file begins with 0x89 followed by the letters
        // PNG.
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(png)) {
            assertEquals(4, in.read(head));
        }
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, head);
        assertTrue(png.getName().endsWith(".png"));
    }
}
