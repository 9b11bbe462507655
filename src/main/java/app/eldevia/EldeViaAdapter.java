/*
 * RecyclerView adapter for the top-sites list. onCreateViewHolder inflates item_top_site into a
 * holder that caches its title and favicon views. onBindViewHolder fills them from the entry at
 * the bound position and loads the favicon URL with Glide. Each row's click is wired to an
 * ItemClickListener holding this adapter and the entry.
 */
package app.eldevia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.techlastudio.bfbrowser.R;

import app.bookmark.dialog.ItemClickListener;

import java.util.List;

import kotlin.collections.CollectionsKt;

import ve.i_2;

/**
 * Adapter that shows each top site as its name and favicon. The list starts empty until it is
 * replaced.
 */
public final class EldeViaAdapter extends RecyclerView.Adapter {
    /**
     * Set by the owner to receive row clicks; this class itself never reads it.
     */
    public OnEldeViaClickListener listener;
    /**
     * Assigning a new list does not refresh the RecyclerView by itself; the caller must notify the
     * adapter.
     */
    public List<EldeVia> topSites = CollectionsKt.emptyList();

    public interface OnEldeViaClickListener {
        void onEldeViaClick(EldeVia eldeVia);
    }

    public final class EldeViaViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final TextView titleView;
        public final AppCompatImageView faviconView;

        public EldeViaViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(com.galtevex.app.browser.R$id.top_site_title);
            this.faviconView = (AppCompatImageView) view.findViewById(com.galtevex.app.browser.R$id.favicon_image);
        }
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i3) {
        EldeViaViewHolder holder = (EldeViaViewHolder) viewHolder;
        i_2.f(holder, "holder");
        // The position must lie within topSites, or get throws.
        EldeVia eldeVia = this.topSites.get(i3);
        i_2.f(eldeVia, "eldeVia");
        holder.titleView.setText(eldeVia.getSiteName());
        // Glide loads the favicon URL asynchronously into the image view, bound to the item view's
        // context.
        Glide.with(holder.itemView.getContext()).load(eldeVia.getFavicon()).into(holder.faviconView);
        // A new click listener is set on every bind, so a recycled row reports the entry it now
        // shows.
        holder.itemView.setOnClickListener(new ItemClickListener(3, this, eldeVia));
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i3) {
        i_2.f(viewGroup, "viewGroup");
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_top_site, viewGroup, false);
        i_2.e(inflate, "from(viewGroup.context).…p_site, viewGroup, false)");
        return new EldeViaViewHolder(inflate);
    }

    public final int getItemCount() {
        return this.topSites.size();
    }
}
