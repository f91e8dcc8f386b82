/*
 * Renders one saved reminder. setAsset writes the title, tax cost and due date of a NopolData,
 * then asks DateUtils for the time left until the due date and uses the returned day count,
 * remaining-time text and colour to fill and tint the countdown box. Tapping the delete button
 * posts the title in a ValueHolder on the default EventBus; tapping the card copies the bound
 * asset into a ReminderData and posts it in a ReminderHolder. Both click paths read state stored
 * by the last setAsset, so a card must be bound before it is tapped.
 */
package np.weltezo.cards.item;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltezo.ceknopol.DateUtils;
import com.arifariyan.baseassets.PreferenceKeys;
import com.arifariyan.baseassets.events.ReminderHolder;
import com.arifariyan.baseassets.events.ValueHolder;
import com.arifariyan.baseassets.models.NopolData;
import com.arifariyan.baseassets.models.ReminderData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import np.weltezo.cards.ColorRes;
import np.weltezo.cards.IdRes;
import np.weltezo.cards.LayoutRes;
import np.weltezo.cards.base.BaseCardLayout;
import np.weltezo.util.log.AppLogger;
import de.greenrobot.event.EventBus;

public class CardReminder extends BaseCardLayout<NopolData> implements View.OnClickListener {
    private TextView titleView;
    private TextView taxView;
    private TextView dueDateView;
    private TextView daysLeftView;
    private TextView remainingView;
    private LinearLayout timeContainer;

    private SimpleDateFormat dateFormat;
    private Calendar calendar;
    private Gson gson;

    private NopolData asset;
    /**
     * Copy of asset.judul from the last bind; it is the only value sent when the delete button is
     * tapped.
     */
    private String title;

    public CardReminder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void bindViews() {
        timeContainer = (LinearLayout) findViewById(IdRes.cardreminder_bgwaktu);
        daysLeftView = (TextView) findViewById(IdRes.cardreminder_sisahari);
        remainingView = (TextView) findViewById(IdRes.cardreminder_lagi);
        titleView = (TextView) findViewById(IdRes.cardreminder_judul);
        taxView = (TextView) findViewById(IdRes.cardreminder_pajak);
        dueDateView = (TextView) findViewById(IdRes.cardreminder_jatuhtempo);

        dateFormat = new SimpleDateFormat("d MMMM yyyy", Locale.getDefault());
        // "Now" for the days left; setAsset sets it to the current time on every bind.
        calendar = Calendar.getInstance();
        // Serializes only fields marked with Gson's Expose annotation, and is used only for the
        // debug log in setAsset.
        gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

        // The view itself listens to both the delete button and the whole card; onClick tells them
        // apart by view id.
        findViewById(IdRes.cardreminder_delete).setOnClickListener(this);
        findViewById(IdRes.cardreminder_container).setOnClickListener(this);
    }

    @Override
    protected int getLayoutResource() {
        return LayoutRes.cardreminder;
    }

    @Override
    public void setAsset(NopolData asset) {
        this.asset = asset;
        // asset is dereferenced from here on without a null check, so callers must pass a non-null
        // NopolData.
        AppLogger.debug("asset=" + gson.toJson(asset));

        this.title = asset.judul;
        titleView.setText(title + "");
        taxView.setText(asset.biayapajak + "");
        // The raw jatuhtempo text is set first and, when it parses, replaced by the formatted date
        // below.
        dueDateView.setText(asset.jatuhtempo + "");

        Calendar date = DateUtils.parseDate(asset.jatuhtempo);
        HashMap map = null;
        if (date != null) {
            dueDateView.setText(date.get(Calendar.DATE) + " " + DateUtils.getMonthName(date) + " " + date.get(Calendar.YEAR));
            calendar.setTimeInMillis(System.currentTimeMillis());
            // The returned map is read with hariKey as an Integer day count, lagiKey as a String
            // and warnaKey as an Integer colour; the casts below depend on those types.
            map = DateUtils.getRemainingTime(calendar, date);
        }
        // A negative day count, or a due date that does not parse, shows N/A, hides remainingView
        // and uses the light text colour as the background.
        if (map != null && ((Integer) map.get(PreferenceKeys.hariKey)).intValue() > -1) {
            // The day count is shown with a trailing plus, so 12 becomes 12+; zero passes the
            // greater-than-minus-one test and shows 0+.
            daysLeftView.setText(((Integer) map.get(PreferenceKeys.hariKey))+"+");
            remainingView.setText((String) map.get(PreferenceKeys.lagiKey));
            remainingView.setVisibility(View.VISIBLE);
            // On an opaque yellow background the text is switched to opaque black, else it is the
            // layout's white.
            if (((Integer) map.get(PreferenceKeys.warnaKey)).intValue() == Color.YELLOW) {
                daysLeftView.setTextColor(Color.BLACK);
                remainingView.setTextColor(Color.BLACK);
            } else {
                daysLeftView.setTextColor(Color.WHITE);
                remainingView.setTextColor(Color.WHITE);
            }
            timeContainer.setBackgroundColor(((Integer) map.get(PreferenceKeys.warnaKey)));
        } else {
            daysLeftView.setText("N/A");
            // GONE rather than INVISIBLE, so the hidden text takes no space in the layout.
            remainingView.setVisibility(View.GONE);
            timeContainer.setBackgroundColor(getResources().getColor(ColorRes.text_light));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == IdRes.cardreminder_delete) {
            EventBus.getDefault().post(new ValueHolder(title));
        } else if (view.getId() == IdRes.cardreminder_container) {
            // isSimpan is set to false and the other fields are copied one by one from the bound
            // asset, so the event carries a new ReminderData rather than the NopolData itself.
            ReminderData data = new ReminderData();
            data.isSimpan = false;
            data.jatuhtempo = asset.jatuhtempo;
            data.biayapajak = asset.biayapajak;
            data.biayajasaraharja = asset.biayajasaraharja;
            data.detil = asset.detil;
            data.imagestring = asset.imagestring;
            data.judul = asset.judul;
            data.nopol = asset.nopol;
            data.reminder = asset.reminder;
            EventBus.getDefault().post(new ReminderHolder(data));
        }
    }

}
