package np.weltezo.cards.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

import np.weltezo.cards.LayoutRes;

/**
 * Rows run in this order: an optional header, then a loading row (items null), a no-data row
 * (items empty) or the items, then an optional footer.
 */
public class CardAdapter<MODEL> extends RecyclerView.Adapter {
    protected ArrayList<MODEL> items;
    /**
     * Used as the layout resource id to inflate in createItemHolder.
     */
    protected int itemLayoutRes;

    /**
     * -1 means no header or footer layout. Change these only before updatePositions runs.
     */
    protected int headerLayoutRes = -1;
    protected int footerLayoutRes = -1;
    protected int loadingLayoutRes = LayoutRes.baserv_loading;
    protected int noDataLayoutRes = LayoutRes.baserv_nodata;

    protected Object headerAsset = null;
    protected Object footerAsset = null;
    protected Object loadingText = "Loading, please wait...";
    protected Object noDataText = "Tidak ada data";

    /**
     * -1 means the slot is absent. updatePositions sets these, and bind and view-type checks
     * compare positions against them.
     */
    protected int footerPosition = -1;
    protected int headerPosition = -1;
    protected int noDataPosition = -1;
    protected int loadingPosition = -1;
    /**
     * Total rows, counting the header, footer and status row as well as the items.
     */
    protected int itemCount;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((CardViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    /**
     * Constructor, will call updatePositions()
     */
    public CardAdapter(ArrayList<MODEL> items, int itemLayoutRes) {
        this.items = items;
        this.itemLayoutRes = itemLayoutRes;
        // Positions must be ready before RecyclerView first asks for getItemCount.
        updatePositions();
    }

    /**
     * get items
     */
    public ArrayList<MODEL> getItems() {
        return items;
    }

    /**
     * update adapter positions for header, footer, nodata, loading, and item range.
     */
    public void updatePositions() {
        // Example: a header, three items and a footer give header 0, items 1 to 3, footer 4 and
        // itemCount 5. A header with null items and a footer give header 0, loading 1, footer 2
        // and itemCount 3.
        itemCount = 0;

        if (items != null)
            itemCount = items.size();

        // if header layout is specified
        if (headerLayoutRes != -1) {
            // headerPosition is only ever set to 0 here and is never reset.
            headerPosition = 0;
            itemCount += 1;
        }

        // if items are not loaded yet
        // it shows a single loading view
        if (items == null) {
            itemCount += 1;
            noDataPosition = -1;
            loadingPosition = 0;

            // bring loading down by 1 position if there is a header
            if (headerLayoutRes != -1)
                loadingPosition += 1;

            // if the item list is empty
            // it shows a single nodata view
        } else if (items.size() == 0) {
            itemCount += 1;
            loadingPosition = -1;
            noDataPosition = 0;

            // bring nodata down by 1 position if there is a header
            if (headerLayoutRes != -1)
                noDataPosition += 1;
        } else {
            noDataPosition = -1;
            loadingPosition = -1;
        }

        // if footer layout specified
        if (footerLayoutRes != -1) {
            // The footer takes the count reached so far, so it is always the last row.
            footerPosition = itemCount;
            itemCount += 1;
        }
    }

    /**
     * Override this to provide your own customized header layout.
     * Return a CardViewHolder object to setup adapter.
     * <p></p>
     * This default layout is EmptyCardView, with view identifier = 4
     */
    protected CardViewHolder<MODEL> createHeaderHolder(ViewGroup viewGroup, int viewType) {
        // The inflated root must be an EmptyCardView or the cast fails. Holder type 4 must match
        // CardViewHolder.
        EmptyCardView view = (EmptyCardView) LayoutInflater
                .from(viewGroup.getContext())
                .inflate(headerLayoutRes, viewGroup, false);
        return new CardViewHolder<>(view, 4);
    }

    /**
     * Override this to provide your own customized footer layout.
     * Return a CardViewHolder object to setup adapter
     * <p></p>
     * This default layout is DetachedCardView, with view identifier = 3
     */
    protected CardViewHolder<MODEL> createFooterHolder(ViewGroup viewGroup, int viewType) {
        DetachedCardView view = (DetachedCardView) LayoutInflater
                .from(viewGroup.getContext())
                .inflate(footerLayoutRes, viewGroup, false);
        return new CardViewHolder<>(view, 3);
    }

    /**
     * Override this to provide your own customized loading layout.
     * Return a CardViewHolder object to setup adapter.
     * <p></p>
     * This default layout is TextCardView, with view identifier = 2
     */
    protected CardViewHolder<MODEL> createLoadingHolder(ViewGroup viewGroup, int viewType) {
        // The same holder type 2 serves both the loading and no-data rows, since both bind through
        // statusView.
        TextCardView view = (TextCardView) LayoutInflater
                .from(viewGroup.getContext())
                .inflate(loadingLayoutRes, viewGroup, false);
        return new CardViewHolder<>(view, 2);
    }

    /**
     * Override this to provide your own customized nodata layout.
     * Return a CardViewHolder object to setup the adapter
     * <p></p>
     * This default layout is TextCardView, with view identifier = 2
     */
    protected CardViewHolder<MODEL> createNoDataHolder(ViewGroup viewGroup, int viewType) {
        TextCardView view = (TextCardView) LayoutInflater
                .from(viewGroup.getContext())
                .inflate(noDataLayoutRes, viewGroup, false);
        return new CardViewHolder<>(view, 2);
    }

    /**
     * Override this to provide your own layout.
     * Return CardViewHolder object to setup the adapter
     */
    protected CardViewHolder<MODEL> createItemHolder(ViewGroup viewGroup, int viewType) {
        // The inflated root must be a BaseCardLayout; holder type 1 fills itemView.
        BaseCardLayout view = (BaseCardLayout) LayoutInflater
                .from(viewGroup.getContext())
                .inflate(itemLayoutRes, viewGroup, false);
        return new CardViewHolder<>(view, 1);
    }

    /**
     * this is view holder based on view type.
     * view type is the identifier of the inflated layout to provide information on data binding.
     * <p></p>
     * While you can create entirely new layout to the list,
     * if you want to create new type of layout,
     * just put a new integer identifier to distinguish from other views.
     * <p></p>
     * Integer values below zero are reserved for internal usage.
     */
    public CardViewHolder<MODEL> createHolder(ViewGroup viewGroup, int viewType) {
        CardViewHolder<MODEL> holder;
        // These cases must match the values returned by getItemViewType. Any other type builds an
        // item holder.
        switch (viewType) {
            case -1:
                holder = createLoadingHolder(viewGroup, viewType);
                break;
            case -2:
                holder = createNoDataHolder(viewGroup, viewType);
                break;
            case -998:
                holder = createFooterHolder(viewGroup, viewType);
                break;
            case -999:
                holder = createHeaderHolder(viewGroup, viewType);
                break;
            default:
                holder = createItemHolder(viewGroup, viewType);
                break;
        }
        return holder;
    }

    /**
     * bind view holder based on view position.
     * view position is the position in the list; if a header is set,
     * the data index is the position minus one.
     * <p></p>
     * View holder is an object containing reference to the actual view layout.
     * <p></p>
     * In order to bind data to views in the grid, you can use CardViewHolder's reference objects.
     * The reference type of ViewHolder can be BaseCardLayout, TextCardView, EmptyCardView, or DetachedCardView
     * Please refer to each layout for more information and implementation.
     */
    public void bindViewHolder(CardViewHolder<MODEL> viewHolder, int position) {
        // Header and footer are checked first. Absent slots hold -1, which never equals a real
        // position.
        if (position == headerPosition) {
            bindHeader(viewHolder, position);
        } else if (position == footerPosition) {
            bindFooter(viewHolder, position);
        } else if (position == noDataPosition) {
            bindNoData(viewHolder, position);
        } else if (position == loadingPosition) {
            bindLoading(viewHolder, position);
        } else {
            bindItem(viewHolder, position);
        }
    }

    // bind header data to ViewHolder header
    private void bindHeader(CardViewHolder<MODEL> viewHolder, int position) {
        viewHolder.headerView.setAsset(headerAsset);
    }

    // bind footer data to ViewHolder footer
    private void bindFooter(CardViewHolder<MODEL> viewHolder, int position) {
        viewHolder.footerView.setAsset(footerAsset);
    }

    // bind loading data to ViewHolder statusview
    private void bindLoading(CardViewHolder<MODEL> viewHolder, int position) {
        viewHolder.statusView.setAsset(loadingText);
    }

    // bind nodata data to ViewHolder statusView
    private void bindNoData(CardViewHolder<MODEL> viewHolder, int position) {
        viewHolder.statusView.setAsset(noDataText);
    }

    // bind ArrayList items to ViewHolder itemView
    private void bindItem(CardViewHolder<MODEL> viewHolder, int position) {
        // Example: with a header, position 1 reads items.get(0).
        viewHolder.itemView.setAsset(items.get(getDataIndex(position)));
    }

    // convert position to data index
    // in case you have a header,
    // otherwise simply return position number
    protected int getDataIndex(int position) {
        // Only a header shifts data; the footer and status rows come after the items.
        if (headerPosition != -1) {
            return position - 1;
        }
        return position;
    }

    /**
     * should be overrided if you override updatePositions()
     */
    protected int getItemIndex(int position) {
        // Same mapping as getDataIndex. Keep both in line with any change to updatePositions.
        if (headerPosition != -1) {
            return position - 1;
        }
        return position;
    }

    /**
     * remove item from data source, update adapter positions,
     * and call adapter.notifyItemRemoved() event.
     */
    public void removeItem(int position) {
        // items must be non-null here. Removing the only item leaves itemCount unchanged, because
        // the no-data row takes its place: a header plus one item is 2 rows before and after. That
        // row is reported as changed rather than removed.
        int index = getItemIndex(position);
        items.remove(index);
        updatePositions();
        if (items.isEmpty()) {
            notifyItemChanged(position);
        } else {
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Loading and no-data are never set at the same time, so their order here does not matter.
        // All data rows share type 1.
        int viewType;
        if (position == headerPosition) {
            viewType = -999;
        } else if (position == footerPosition) {
            viewType = -998;
        } else if (position == loadingPosition) {
            viewType = -1;
        } else if (position == noDataPosition) {
            viewType = -2;
        } else {
            viewType = 1;
        }
        return viewType;
    }

}
