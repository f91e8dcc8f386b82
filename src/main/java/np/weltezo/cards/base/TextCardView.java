/*
 * Abstract BaseCardLayout type for status rows: CardAdapter casts its loading and no-data layouts
 * to it and binds loadingText or noDataText through setAsset.
 */
package np.weltezo.cards.base;

import android.content.Context;
import android.util.AttributeSet;

public abstract class TextCardView<MODEL> extends BaseCardLayout<MODEL> {
    public TextCardView(Context context) {
        super(context);
    }

    public TextCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
