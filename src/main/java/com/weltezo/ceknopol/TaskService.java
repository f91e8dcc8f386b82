/*
 * Runs on the IntentService worker thread and reads every stored NopolData row with an
 * ActiveAndroid select. Each row's stored reminder string is parsed, and when that time lies after
 * now the alarm is scheduled again through AppUtils.scheduleReminder; reminders that have passed
 * are only logged.
 */
package com.weltezo.ceknopol;

import android.app.IntentService;
import android.content.Intent;

import com.activeandroid.query.Select;
import com.arifariyan.baseassets.models.NopolData;
import com.arifariyan.baseassets.models.ReminderData;

import java.util.Calendar;
import java.util.List;

import np.weltezo.util.log.AppLogger;

/**
 * Re-schedules the alarms of saved reminders whose reminder time is still ahead.
 */
public class TaskService extends IntentService
{

    public TaskService()
    {
        super("TaskService");
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        AppLogger.log("intent=" + intent);

        List<NopolData> nopolDataList = new Select().from(NopolData.class)
                .execute();
        // A null or empty result schedules nothing.
        if (nopolDataList != null && nopolDataList.size() != 0)
        {
            // Now is taken once, so every row is compared against the same instant.
            Calendar calendarNow = Calendar.getInstance();

            for (NopolData nopolData : nopolDataList)
            {

                Calendar reminderCal = DateUtils.parseDate(nopolData.reminder);

                //set alarm only the alarm not expired
                if (calendarNow.getTimeInMillis() < reminderCal.getTimeInMillis())
                {

                    AppLogger.log("set alarm judul " + nopolData.judul + " alarm " + reminderCal.getTime()
                        .toString());

                    // The payload matches the one built when saving: plate and title, with
                    // isSimpan false.
                    ReminderData reminderDataTmp = new ReminderData();
                    reminderDataTmp.isSimpan = false;
                    reminderDataTmp.nopol = nopolData.nopol;
                    reminderDataTmp.judul = nopolData.judul;
                    AppUtils.scheduleReminder(this, reminderCal, reminderDataTmp);
                }
                else
                {
                    AppLogger.log("sudah lewat alarm judul " + nopolData.judul);
                }
            }
        }
    }

}
