/** Stand-in for typeface-helper's ActionBarHelper: sets an action bar title in the collection's NORMAL typeface. */
package com.norbsoft.typefacehelper;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class ActionBarHelper {

    public static void setTitle(android.support.v7.app.ActionBar actionBar, CharSequence title) {
        actionBar.setTitle(styled(title));
    }

    public static void setTitle(android.app.ActionBar actionBar, CharSequence title) {
        actionBar.setTitle(styled(title));
    }

    private static CharSequence styled(CharSequence title) {
        TypefaceCollection collection = TypefaceHelper.getCollection();
        if (collection == null || title == null) {
            return title;
        }
        SpannableString s = new SpannableString(title);
        s.setSpan(new TypefaceSpan(collection.getTypeface(Typeface.NORMAL)), 0, s.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    private static class TypefaceSpan extends MetricAffectingSpan {
        private final Typeface typeface;

        TypefaceSpan(Typeface typeface) {
            this.typeface = typeface;
        }

        @Override
        public void updateMeasureState(TextPaint p) {
            p.setTypeface(typeface);
        }

        @Override
        public void updateDrawState(TextPaint p) {
            p.setTypeface(typeface);
        }
    }
}
