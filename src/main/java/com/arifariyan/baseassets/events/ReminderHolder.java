/*
 * BaseActivity handles this by launching router index 8 with data as JSON extras.
 */
package com.arifariyan.baseassets.events;

import com.arifariyan.baseassets.models.ReminderData;

/**
 * Event asking to open a saved reminder.
 */
public class ReminderHolder {
    public ReminderData data;

    public ReminderHolder(ReminderData data) {
        this.data = data;
    }
}
