/*
 * Drives FragmentInput inside ActivityInput against the test API server. A plate is typed and the
 * search action fired, a region is picked from a list dialog where one appears, and the outcome is
 * read from the next activity start, a toast or a notice. Each helper waits on the main looper for
 * the state it reads, and pick clears the dialog record so later checks see only new dialogs.
 */
package com.weltezo.ceknopol.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.weltezo.ceknopol.ActivityAbout;
import com.weltezo.ceknopol.ActivityCaptcha;
import com.weltezo.ceknopol.ActivityInput;
import com.weltezo.ceknopol.ActivityResult;
import com.weltezo.ceknopol.Host;
import com.weltezo.ceknopol.ShadowPlayServices;
import com.weltezo.stnk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class)
public class InputTest {
    private Application app;
    private Activity input;

    @Before
    public void setUp() throws Exception {
        Host.start();
        app = RuntimeEnvironment.getApplication();
        // Built with an explicit intent and brought to resumed and visible before each test.
        input = Robolectric.buildActivity(ActivityInput.class, new Intent(app, ActivityInput.class)).setup().get();
    }

    /** Tabs, About, a B plate through the region picker to the labelled result rows. */
    @Test
    public void lookupShowsResult() throws Exception {
        View tabs = input.findViewById(R.id.tabs);
        assertEquals(true, Host.find(tabs, "Cek Nopol") != null && Host.find(tabs, "Favorit") != null);
        input.findViewById(R.id.activity_input_info).performClick();
        assertEquals(ActivityAbout.class.getName(), nextStarted().getComponent().getClassName());

        // Lower case with spaces; the result must still show B1234ABC.
        search("b 1234 abc");
        pick(0);
        Host.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Activity result = Host.next();
        assertEquals(ActivityResult.class, result.getClass());
        RecyclerView list = (RecyclerView) result.findViewById(R.id.activity_result_list);
        assertEquals("B1234ABC", row(list, "Nomor Polisi"));
        // The due date is shown in long form with the month's name.
        assertEquals("17 Agustus 2027", row(list, "Jatuh Tempo Pajak Kendaraan"));
        assertEquals("BUDI SANTOSO", row(list, "Nama Pemilik"));
    }

    /**
     * FragmentInput's prefix rule and region choice (Jakarta sends B, Banten sends BANTEN);
     * a 422 shows the server's message.
     */
    @Test
    public void prefixRuleAndRegion() throws Exception {
        search("");
        Host.notice(input, "Harap masukkan nomor polisi");

        // BA is not the B prefix, so no region dialog appears. The message shows the plate without
        // spaces, and the failed lookup also shows a notice.
        search("BA 1234 XY");
        toast("Nomor polisi BA1234XY tidak ditemukan");
        Host.notice(input, "Error get data from server");
        assertNull(ShadowDialog.getLatestDialog());

        search("B9012TNG");
        pick(0);
        toast("Nomor polisi B9012TNG tidak ditemukan");
        search("B1234ABC");
        pick(1);
        toast("Nomor polisi B1234ABC tidak ditemukan");
        // The same plate sent with the second region choice leads to the captcha screen instead.
        search("B9012TNG");
        pick(1);
        assertEquals(ActivityCaptcha.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** One request at a time: a second search while one runs is dropped; the next one goes. */
    @Test
    public void oneRequestAtATime() throws Exception {
        search("H2468KL");
        // Sent while the first search is still running, so it is dropped and only one result start
        // follows.
        search("H2468KL");
        assertEquals(ActivityResult.class.getName(), nextStarted().getComponent().getClassName());
        // Z1 gets no region dialog and starts nothing, which is also where a second result start
        // from the dropped search would show up.
        search("Z1");
        toast("Nomor polisi Z1 tidak ditemukan");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }

    private void search(String plate) {
        EditText field = (EditText) input.findViewById(R.id.activity_input_input);
        field.setText(plate);
        // Fires the field's editor action as the keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private void pick(int which) throws Exception {
        // Waits until a dialog is showing. The previous pick cleared the record, so this must be a
        // new dialog.
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks the item through the list, so the dialog's item listener runs with that position.
        items.performItemClick(items.getAdapter().getView(which, null, items), which, which);
        // Clears the dialog record so later waits and null checks only see dialogs shown
        // afterwards.
        ShadowDialog.reset();
    }

    private Intent nextStarted() throws Exception {
        Host.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private void toast(String text) throws Exception {
        Host.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String row(RecyclerView list, String label) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // RecyclerView only has views for rows that are laid out, so each position is scrolled
            // to and the looper run for 100 ms before the attached children are searched by their
            // key text.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (int c = 0; c < list.getChildCount(); c++) {
                View card = list.getChildAt(c);
                if (label.equals(((TextView) card.findViewById(R.id.carditem_key)).getText().toString())) {
                    return ((TextView) card.findViewById(R.id.carditem_value)).getText().toString();
                }
            }
        }
        // No row carries that label.
        return null;
    }
}
