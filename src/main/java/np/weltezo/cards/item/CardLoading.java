/*
 * Status card whose layout holds a single title TextView; setAsset writes the given string into
 * it. Because of the + "" concatenation, a null title is displayed as the four letters null.
 */
package np.weltezo.cards.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import np.weltezo.cards.IdRes;
import np.weltezo.cards.LayoutRes;
import np.weltezo.cards.base.TextCardView;

public class CardLoading extends TextCardView<String> {
    private TextView titleView;

    public CardLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void bindViews() {
        titleView = (TextView) findViewById(IdRes.cardloading_title);
    }

    @Override
    protected int getLayoutResource() {
        return LayoutRes.cardloading;
    }

    @Override
    public void setAsset(String title) {
        titleView.setText(title + "");
    }
}
