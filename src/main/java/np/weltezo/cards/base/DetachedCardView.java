package np.weltezo.cards.base;

/**
 * Footer row type. CardAdapter binds footerAsset into it.
 */
public abstract class DetachedCardView<MODEL> extends BaseCardLayout<MODEL> {
    protected DetachedCardView() {
        super(null);
    }
}
