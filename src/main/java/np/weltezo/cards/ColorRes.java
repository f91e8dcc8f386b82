/*
 * Mirrors the app's R.color.text_light under this package; the private constructor keeps the
 * holder from being instantiated.
 */
package np.weltezo.cards;

import com.weltezo.stnk.R;

/** Colour resource ids used by the card library. */
public final class ColorRes {
    public static final int text_light = R.color.text_light;

    private ColorRes() {
    }
}
