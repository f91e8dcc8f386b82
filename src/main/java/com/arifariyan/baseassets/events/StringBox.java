/*
 * Plain one-field event whose text is set only by its constructor.
 */
package com.arifariyan.baseassets.events;

/**
 * Event carrying a GCM registration id; an empty text asks the application to register.
 */
public class StringBox {
    public String text;

    public StringBox(String text) {
        this.text = text;
    }
}
