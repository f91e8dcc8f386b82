/** Stand-in for ActiveAndroid's Delete query: new Delete().from(C).where(...).execute(). */
package com.activeandroid.query;

import com.activeandroid.Model;

public class Delete {
    public Delete() {
    }

    public From from(Class<? extends Model> table) {
        return new From(table, true);
    }
}
