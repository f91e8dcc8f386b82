/*
 * Shows a reminder for one vehicle number that arrives as JSON in the "x" intent extra. onCreate
 * parses that extra into ReminderData before the layout is bound, so nopol can be filled right
 * away. lihat flags the data as coming from a notification, passes it on as JSON in the "extras"
 * extra to the activity that ActivityRouter maps to 7, and closes this screen. onStart and onStop
 * report the activity's visibility to Google Analytics.
 */
package com.weltezo.ceknopol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltezo.ceknopol.navigation.ActivityRouter;
import com.weltezo.stnk.R;
import com.arifariyan.baseassets.models.ReminderData;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.gson.Gson;
import com.norbsoft.typefacehelper.TypefaceHelper;

import np.weltezo.util.log.AppLogger;

public class ActivityReminder extends Activity {


    private ReminderData reminderData;

    @Bind(R.id.activity_reminder_nopol)
    TextView nopol;

    @OnClick(R.id.activity_reminder_lihat)
    void lihat() {
        Intent intent = new Intent(getApplicationContext(), ActivityRouter.getActivityClass(7));
        // isNotif is set before serializing, so the receiving screen gets the flag inside the
        // JSON.
        reminderData.isNotif = true;
        intent.putExtra("extras", new Gson().toJson(reminderData));
        startActivity(intent);
        // finish removes the reminder once the detail screen is started, so back does not return
        // to it.
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();

        GoogleAnalytics.getInstance(this).reportActivityStart(this);

    }

    @Override
    protected void onStop() {
        super.onStop();

        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The tracker is fetched but its return value is not kept.
        ApplicationMain.getTracker(TrackerType.APP_TRACKER);

        // ini adalah data dari extras
        String message = getIntent().getStringExtra("x");
        AppLogger.log("reminderData=" + message);
        // The extra must hold a ReminderData JSON object; both setText below and lihat read from
        // the parsed result.
        reminderData = new Gson().fromJson(message, ReminderData.class);


        // FLAG_NOT_TOUCH_MODAL lets touches outside this window go to the windows behind it, so
        // the reminder does not block the screen underneath.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        setContentView(R.layout.activity_reminder);
        ButterKnife.bind(this);
        TypefaceHelper.typeface(this);
        nopol.setText(reminderData.nopol);

    }


}
