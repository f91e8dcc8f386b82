package np.weltezo.cards.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import com.norbsoft.typefacehelper.TypefaceHelper;

/**
 * Every constructor calls initialize(), so the layout is inflated and views are bound before
 * setAsset can run. Subclass field initializers run after this, so bindViews must not rely on
 * them.
 */
public abstract class BaseCardLayout<MODEL>
        extends FrameLayout
        implements AssetBinder<MODEL> {

    public BaseCardLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    public BaseCardLayout(Context context) {
        super(context);
        initialize(context);
    }

    public BaseCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    /**
     * inflates the layout and binds its views
     */
    protected void initialize(Context context) {
        // Inflation must come first because bindViews looks up children that exist only once the
        // layout has been added.
        inflateLayout(getLayoutResource());
        bindViews();
    }

    /**
     * inflate the layout into this view and bind its views.
     */
    protected void inflateLayout(int layoutResource) {
        // Passing this as the root attaches the inflated children directly to this FrameLayout.
        LayoutInflater.from(getContext()).inflate(layoutResource, this);
        TypefaceHelper.typeface(this);
    }

    /**
     * bind views from layout
     */
    protected abstract void bindViews();

    /**
     * @return resource id of the layout
     */
    protected abstract int getLayoutResource();
}
