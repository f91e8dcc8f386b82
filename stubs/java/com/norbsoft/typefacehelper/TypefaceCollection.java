/** Stand-in for typeface-helper's TypefaceCollection: one Typeface per style (Typeface.NORMAL, BOLD, ITALIC). */
package com.norbsoft.typefacehelper;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class TypefaceCollection {
    private final Map<Integer, Typeface> typefaces;

    private TypefaceCollection(Map<Integer, Typeface> typefaces) {
        this.typefaces = typefaces;
    }

    /** The typeface for the style, or the NORMAL one when the style is missing. */
    public Typeface getTypeface(int style) {
        Typeface t = typefaces.get(style);
        return t != null ? t : typefaces.get(Typeface.NORMAL);
    }

    boolean contains(Typeface typeface) {
        return typefaces.containsValue(typeface);
    }

    public static class Builder {
        private final Map<Integer, Typeface> typefaces = new HashMap<Integer, Typeface>();

        public Builder set(int style, Typeface typeface) {
            typefaces.put(style, typeface);
            return this;
        }

        public TypefaceCollection create() {
            return new TypefaceCollection(new HashMap<Integer, Typeface>(typefaces));
        }
    }
}
