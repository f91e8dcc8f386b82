/*
 * Copies the app's generated view ids into one holder in this package, so card classes read them
 * from here. The carditem ids are the key and value rows a CardItem binds; the cardreminder ids
 * are the title, tax, due date, time-left, background, container and delete views the tests find
 * on a CardReminder. The private constructor blocks instances.
 */
package np.weltezo.cards;

import com.weltezo.stnk.R;

/** View ids used by the card library. */
public final class IdRes {
    public static final int carditem_key = R.id.carditem_key;
    public static final int carditem_value = R.id.carditem_value;
    public static final int cardloading_title = R.id.cardloading_title;
    public static final int cardnodata_title = R.id.cardnodata_title;
    public static final int cardreminder_bgwaktu = R.id.cardreminder_bgwaktu;
    public static final int cardreminder_container = R.id.cardreminder_container;
    public static final int cardreminder_delete = R.id.cardreminder_delete;
    public static final int cardreminder_jatuhtempo = R.id.cardreminder_jatuhtempo;
    public static final int cardreminder_judul = R.id.cardreminder_judul;
    public static final int cardreminder_lagi = R.id.cardreminder_lagi;
    public static final int cardreminder_pajak = R.id.cardreminder_pajak;
    public static final int cardreminder_sisahari = R.id.cardreminder_sisahari;

    private IdRes() {
    }
}
