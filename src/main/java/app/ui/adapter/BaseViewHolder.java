/*
 * Gives header, footer and item rows one shared RecyclerView holder type; header and footer
 * holders carry fixed view-type codes 0 and 1, while item holders carry none.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    public static final class HeaderViewHolder extends BaseViewHolder {
        /**
         * Must differ from the footer code so an adapter can tell the two rows apart.
         */
        public static final int viewType = 0;

        public HeaderViewHolder(View viewHeader) {
            super(viewHeader);
        }

    }

    public static final class FooterViewHolder extends BaseViewHolder {
        public static final int viewType = 1;

        public FooterViewHolder(View viewFooter) {
            super(viewFooter);
        }

    }

    public static final class ItemViewHolder extends BaseViewHolder {

        public ItemViewHolder(View viewItem) {
            super(viewItem);
        }

    }
}
