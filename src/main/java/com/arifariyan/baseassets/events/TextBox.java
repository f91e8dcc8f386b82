/*
 * Plain one-field event holding the text its constructor received.
 */
package com.arifariyan.baseassets.events;

/**
 * Event carrying a text that the application shows as a toast.
 */
public class TextBox {
    public String text;

    public TextBox(String text) {
        this.text = text;
    }
}
