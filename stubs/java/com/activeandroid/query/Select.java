/** Stand-in for ActiveAndroid's Select query: new Select().from(C).where(...).execute(). */
package com.activeandroid.query;

import com.activeandroid.Model;

public class Select {
    public Select() {
    }

    public From from(Class<? extends Model> table) {
        return new From(table, false);
    }
}
