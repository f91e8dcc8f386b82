package np.weltezo.cards.base;

/**
 * Every card layout implements this so the adapter can pass one model object into any row.
 */
public interface AssetBinder<MODEL> {
    /**
     * receives the data to bind to the view
     */
    void setAsset(MODEL asset);
}
