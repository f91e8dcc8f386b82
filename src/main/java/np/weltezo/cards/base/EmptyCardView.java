/*
 * Abstract BaseCardLayout type that CardAdapter casts header rows to, binding them with
 * headerAsset.
 */
package np.weltezo.cards.base;

import android.content.Context;
import android.util.AttributeSet;

public abstract class EmptyCardView<MODEL> extends BaseCardLayout<MODEL> {
    protected EmptyCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
