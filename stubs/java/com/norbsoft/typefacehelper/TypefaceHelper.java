/**
 * Stand-in for typeface-helper's TypefaceHelper: applies the collection set by init to every
 * TextView at or below a view, picked by the TextView's current typeface style.
 */
package com.norbsoft.typefacehelper;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TypefaceHelper {
    private static TypefaceCollection collection;

    public static void init(TypefaceCollection typefaceCollection) {
        collection = typefaceCollection;
    }

    static TypefaceCollection getCollection() {
        return collection;
    }

    public static void typeface(Activity activity) {
        typeface(activity.findViewById(android.R.id.content));
    }

    public static void typeface(View view) {
        if (collection == null) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            Typeface current = tv.getTypeface();
            // Views already set from the collection keep their typeface (its style may read NORMAL).
            if (current == null || !collection.contains(current)) {
                tv.setTypeface(collection.getTypeface(current == null ? Typeface.NORMAL : current.getStyle()));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                typeface(group.getChildAt(i));
            }
        }
    }
}
