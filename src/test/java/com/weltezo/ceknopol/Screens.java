/*
 * Keeps activity controllers on a stack so that only the front screen is resumed, as on a task's
 * back stack. start pushes a new controller after pausing and stopping the front one, next turns
 * the app's last recorded activity start into a pushed screen, and back undoes a push. Static
 * helpers find views from an activity's decor view or from a view, click and read them, drive date
 * and time pickers shown as dialog fragments, and build dates and result rows.
 */
package com.weltezo.ceknopol;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.arifariyan.baseassets.models.ResultNopol;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;

import de.greenrobot.event.EventBus;

/** Test helper: the screens as a back stack (front one resumed, those below stopped), notices, pickers. */
class Screens {
    private final ArrayDeque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    <T extends Activity> T start(Class<T> type, Intent intent) {
        // The screen underneath is stopped before the new one is set up, as when a real activity
        // covers it.
        if (!stack.isEmpty()) stack.peek().pause().stop();
        stack.push(Robolectric.buildActivity(type, intent).setup());
        // Runs work posted during setup before the caller inspects the screen.
        idle();
        return type.cast(stack.peek().get());
    }

    /** Starts the screen the app last asked for, with the app's intent. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T next() throws Exception {
        // Consumes the recorded start intent, so a second call needs a new start. The class is
        // loaded from the intent's component name.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** Posts the app's event (as the lookup does) on a started ActivityInput; the screen it asks for. */
    <T extends Activity> T open(Object event) throws Exception {
        // The event is posted while ActivityInput is on the stack, and the screen that event
        // starts is then opened from the recorded intent.
        start(ActivityInput.class, null);
        EventBus.getDefault().post(event);
        return next();
    }

    /** Back key: the front screen closes, the one below comes back. */
    Activity back() {
        // Needs at least two screens, because after the pop one must remain to restart.
        stack.pop().pause().stop().destroy();
        stack.peek().restart().resume();
        idle();
        return stack.peek().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View root(Object where) {
        // Anything that is not an Activity is cast to View.
        return where instanceof Activity ? ((Activity) where).getWindow().getDecorView() : (View) where;
    }

    static void click(Object where, int id) {
        root(where).findViewById(id).performClick();
        idle();
    }

    static String text(Object where, int id) {
        return ((TextView) root(where).findViewById(id)).getText().toString();
    }

    /** The picker under the tag in the activity's FragmentManager: set to c, then OK. */
    static void pick(Activity a, String tag, Calendar c) {
        // A DialogFragment shown just before can only be found by tag after pending transactions
        // have run.
        a.getFragmentManager().executePendingTransactions();
        AlertDialog d = (AlertDialog) ((DialogFragment) a.getFragmentManager().findFragmentByTag(tag)).getDialog();
        // Calendar's month is zero-based, as updateDate expects. Any dialog that is not a date
        // picker is taken to be a time picker.
        if (d instanceof DatePickerDialog) {
            ((DatePickerDialog) d).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
        } else {
            ((TimePickerDialog) d).updateTime(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
        }
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Today at midnight plus the days. */
    static Calendar day(int days) {
        Calendar c = Calendar.getInstance();
        // Calendar is lenient, so DATE + days past the end of the month rolls over; for example,
        // January 30 plus 3 gives February 2. Hour, minute and second are set to zero.
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE) + days, 0, 0, 0);
        // Milliseconds are zeroed as well, so two calls on the same day give equal times.
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** Result rows as the lookup answer gives them: raw key, value, ... */
    static ArrayList<ResultNopol.Asset> rows(String... kv) {
        ArrayList<ResultNopol.Asset> rows = new ArrayList<>();
        // Arguments pair up as key then value; for example, rows("nopol", "B1234ABC") gives one
        // Asset. An odd count throws at the last index.
        for (int i = 0; i < kv.length; i += 2) rows.add(new ResultNopol.Asset(kv[i], kv[i + 1]));
        return rows;
    }
}
