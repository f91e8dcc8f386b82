package np.weltezo.cards.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import np.weltezo.cards.IdRes;
import np.weltezo.cards.LayoutRes;
import np.weltezo.cards.base.TextCardView;

/**
 * Text status card with one title TextView found in bindViews; setAsset shows the given string
 * there, and through the + "" concatenation a null title appears as the word null.
 */
public class CardNoData extends TextCardView<String> {
    private TextView titleView;

    public CardNoData(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void bindViews() {
        titleView = (TextView) findViewById(IdRes.cardnodata_title);
    }

    @Override
    protected int getLayoutResource() {
        return LayoutRes.cardnodata;
    }

    @Override
    public void setAsset(String title) {
        titleView.setText(title + "");
    }
}
