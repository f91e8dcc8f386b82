/*
 * Plain RecyclerView subclass that adds no behaviour: each of its three constructors only forwards
 * its arguments to the matching RecyclerView constructor, so layouts can inflate it.
 */
package np.weltezo.cards.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class BaseRecyclerView extends RecyclerView {
    public BaseRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BaseRecyclerView(Context context) {
        super(context);
    }

    public BaseRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
