/*
 * Copies the app's layout ids for the card views, including their loading and no-data variants,
 * into one holder in this package; the private constructor blocks instances.
 */
package np.weltezo.cards;

import com.weltezo.stnk.R;

/** Layout resource ids used by the card library. */
public final class LayoutRes {
    public static final int baserv_loading = R.layout.baserv_loading;
    public static final int baserv_nodata = R.layout.baserv_nodata;
    public static final int carditem = R.layout.carditem;
    public static final int cardloading = R.layout.cardloading;
    public static final int cardnodata = R.layout.cardnodata;
    public static final int cardreminder = R.layout.cardreminder;

    private LayoutRes() {
    }
}
