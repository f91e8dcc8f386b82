/*
 * Text and style posted on the EventBus. BaseActivity.onEvent shows them as an AppMsg on the
 * registered screen.
 */
package com.arifariyan.baseassets.events;

import com.devspark.appmsg.AppMsg;

/**
 * Event carrying a notice that the screen in front shows with its AppMsg style.
 */
public class CacheEntry {
    public String text;
    public AppMsg.Style style;

    public CacheEntry(String text, AppMsg.Style style) {
        this.text = text;
        this.style = style;
    }
}
