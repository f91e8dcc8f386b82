/*
 * BaseActivity.onEvent shows this with one OK button. Only a true finish attaches the activity's
 * dismiss listener.
 */
package com.arifariyan.baseassets.events;

/**
 * Event asking the screen in front to show an information dialog; finish closes the screen when
 * the dialog is dismissed.
 */
public class InfoDialog {
    public String title;
    public String message;
    public boolean finish;

    public InfoDialog(String title, String message, boolean finish) {
        this.title = title;
        this.message = message;
        this.finish = finish;
    }
}
