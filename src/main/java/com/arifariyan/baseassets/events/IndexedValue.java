/*
 * BaseActivity writes value to Gson JSON as the target screen's extras, so value must be
 * serializable.
 */
package com.arifariyan.baseassets.events;

/**
 * Event asking to open the screen with ActivityRouter's index, with value as its data.
 */
public class IndexedValue {
    public Object value;
    public int index;

    public IndexedValue(Object value, int index) {
        this.value = value;
        this.index = index;
    }
}
