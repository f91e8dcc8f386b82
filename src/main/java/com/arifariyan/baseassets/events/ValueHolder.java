/*
 * Plain one-field event whose value is set once, by the constructor.
 */
package com.arifariyan.baseassets.events;

/**
 * Event carrying the title of the reminder to delete.
 */
public class ValueHolder {
    public String value;

    public ValueHolder(String value) {
        this.value = value;
    }
}
