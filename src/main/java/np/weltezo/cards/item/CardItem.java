/*
 * Shows one key/value row of a vehicle lookup result. setAsset rewrites the raw field key on the
 * ResultNopol.Asset into an Indonesian display label, writes that label into keyView, then fills
 * valueView. For the two due-date labels the value is parsed with DateUtils and shown as day,
 * month name and year; any other value is shown as plain text. bindViews runs from the
 * BaseCardLayout constructor, so both TextViews exist before any setAsset call.
 */
package np.weltezo.cards.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.weltezo.ceknopol.DateUtils;
import com.arifariyan.baseassets.events.CacheEntry;
import com.arifariyan.baseassets.models.ResultNopol;

import java.util.Calendar;

import np.weltezo.cards.IdRes;
import np.weltezo.cards.LayoutRes;
import np.weltezo.cards.base.BaseCardLayout;
import com.devspark.appmsg.AppMsg;
import de.greenrobot.event.EventBus;

public class CardItem extends BaseCardLayout<ResultNopol.Asset> {
    private TextView keyView;
    private TextView valueView;
    /**
     * Last bound asset; setAsset keeps this reference and changes its key in place.
     */
    private ResultNopol.Asset asset;

    public CardItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void bindViews() {
        keyView = (TextView) findViewById(IdRes.carditem_key);
        valueView = (TextView) findViewById(IdRes.carditem_value);
    }

    @Override
    protected int getLayoutResource() {
        return LayoutRes.carditem;
    }

    @Override
    public void setAsset(ResultNopol.Asset asset) {
        this.asset = asset;
        // A null asset or key returns before either view is touched, so the row keeps whatever
        // text it showed before.
        if (this.asset == null || this.asset.key == null)
            return;
        // Matching ignores case and writes the label into the passed-in object itself, so the
        // caller's model afterwards holds the label, e.g. key TEMPO becomes Jatuh Tempo Pajak
        // Kendaraan; a key not listed stays as it is.
        if (this.asset.key.equalsIgnoreCase("warna")) {
            this.asset.key = "Warna Kendaraan";
        } else if (this.asset.key.equalsIgnoreCase("tipe")) {
            this.asset.key = "Tipe Kendaraan";
        } else if (this.asset.key.equalsIgnoreCase("tempo")) {
            this.asset.key = "Jatuh Tempo Pajak Kendaraan";
        } else if (this.asset.key.equalsIgnoreCase("tempostring")) {
            this.asset.key = "Jatuh Tempo Pajak Kendaraan";
        } else if (this.asset.key.equalsIgnoreCase("tahun")) {
            this.asset.key = "Tahun";
        } else if (this.asset.key.equalsIgnoreCase("nopol")) {
            this.asset.key = "Nomor Polisi";
        } else if (this.asset.key.equalsIgnoreCase("jenis")) {
            this.asset.key = "Jenis Kendaraan";
        } else if (this.asset.key.equalsIgnoreCase("wilayah")) {
            this.asset.key = "Wilayah";
        } else if (this.asset.key.equalsIgnoreCase("merek")) {
            this.asset.key = "Merek Kendaraan";
        } else if (this.asset.key.equalsIgnoreCase("jasaraharja")) {
            this.asset.key = "Biaya Jasa Raharja";
        } else if (this.asset.key.equalsIgnoreCase("dendajasaraharja")) {
            this.asset.key = "Denda Jasa Raharja";
        } else if (this.asset.key.equalsIgnoreCase("rubahbentuk")) {
            this.asset.key = "Biaya Ubah Bentuk";
        } else if (this.asset.key.equalsIgnoreCase("baliknama")) {
            this.asset.key = "Biaya Balik Nama";
        } else if (this.asset.key.equalsIgnoreCase("baliknama")) {
            this.asset.key = "Biaya Balik Nama";
        } else if (this.asset.key.equalsIgnoreCase("pajak")) {
            this.asset.key = "Pajak Kendaraan Bermotor";
        } else if (this.asset.key.equalsIgnoreCase("dendapajak")) {
            this.asset.key = "Denda Pajak Kendaraan Bermotor";
        } else if (this.asset.key.equalsIgnoreCase("owner")) {
            this.asset.key = "Nama Pemilik";
        } else if (this.asset.key.equalsIgnoreCase("alamat")) {
            this.asset.key = "Alamat Pemilik";
        } else if (this.asset.key.equalsIgnoreCase("cc")) {
            this.asset.key = "Kapasitas CC Mesin";
        } else if (this.asset.key.equalsIgnoreCase("rangka")) {
            this.asset.key = "Nomor Rangka";
        } else if (this.asset.key.equalsIgnoreCase("mesin")) {
            this.asset.key = "Nomor Mesin";
        } else if (this.asset.key.equalsIgnoreCase("bpkb")) {
            this.asset.key = "Nomor BPKB";
        } else if (this.asset.key.equalsIgnoreCase("tempostnk")) {
            this.asset.key = "Jatuh Tempo STNK";
        } else if (this.asset.key.equalsIgnoreCase("tempostnkstring")) {
            this.asset.key = "Jatuh Tempo STNK";
        } else if (this.asset.key.equalsIgnoreCase("jual")) {
            this.asset.key = "Harga Jual Kendaraan";
        }
        // The label is shown only after the rewrite, so keyView never shows a listed raw key.
        this.keyView.setText(this.asset.key + "");

        // A null value clears valueView.
        if (this.asset.value == null) {
            this.valueView.setText("");
        } else {
            // This check runs on the rewritten label, so raw keys tempo and tempostring both take
            // the first case and tempostnk and tempostnkstring the second; a key that already
            // holds the label matches too, so binding the same asset again still takes the date
            // path.
            if (this.asset.key.equalsIgnoreCase("Jatuh Tempo Pajak Kendaraan")
                    || this.asset.key.equalsIgnoreCase("Jatuh Tempo STNK")) {
                Calendar date = DateUtils.parseDate(this.asset.value);
                if (date == null) {
                    // A due date that does not parse falls back to the current date, and a
                    // CacheEntry with AppMsg.STYLE_ALERT is posted on the default EventBus for its
                    // subscribers.
                    date = Calendar.getInstance();
                    EventBus.getDefault().post(new CacheEntry("Data Jatuh Tempo salah", AppMsg.STYLE_ALERT));
                }
                // Day of month without padding, then the month name from DateUtils, then the year,
                // joined by spaces; day 7 gives "7 ", the month name, a space and the year number.
                String value = date.get(Calendar.DATE) + " "
                        + DateUtils.getMonthName(date) + " " + date.get(Calendar.YEAR);
                this.valueView.setText(value);
            } else {
                // Any other value is shown through string concatenation.
                this.valueView.setText(this.asset.value + "");
            }
        }
    }
}
