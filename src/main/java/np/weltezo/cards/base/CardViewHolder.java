package np.weltezo.cards.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Only the field matching viewType is set and the others stay null, so bind code must read the
 * field for the holder's own type.
 */
public class CardViewHolder<MODEL> extends RecyclerView.ViewHolder {
    public BaseCardLayout<MODEL> itemView;
    public TextCardView statusView;
    public EmptyCardView headerView;
    public DetachedCardView footerView;

    public CardViewHolder(View view, int viewType) {
        super(view);

        /*
        viewHolder types based on type of the view
            1 normal child layout
            2 text layout - loading and nodata status
            3 detached layout - footer
            4 empty layout - header
        */
        switch (viewType) {
            case 1:
                this.itemView = (BaseCardLayout) view;
                break;
            case 2:
                this.statusView = (TextCardView) view;
                break;
            case 3:
                this.footerView = (DetachedCardView) view;
                break;
            case 4:
                this.headerView = (EmptyCardView) view;
                break;
        }
    }
}
