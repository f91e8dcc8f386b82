/*
 * Abstract BaseCardLayout type that CardAdapter casts footer rows to, binding them with
 * footerAsset.
 */
package np.weltezo.cards.base;

import android.content.Context;
import android.util.AttributeSet;

public abstract class DetachedCardView<MODEL> extends BaseCardLayout<MODEL> {
    protected DetachedCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
