package np.weltezo.cards.base;

/**
 * Header row type. CardAdapter binds headerAsset into it.
 */
public abstract class EmptyCardView<MODEL> extends BaseCardLayout<MODEL> {
    protected EmptyCardView() {
        super(null);
    }
}
