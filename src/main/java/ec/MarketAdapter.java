/*
 * RecyclerView adapter that lists market apps, one item_market row per entry. onCreateViewHolder
 * inflates a row and caches its child views in AppViewHolder; onBindViewHolder fills them from the
 * entry at the bound position, with Glide loading the feature graphic and icon. The apps list is a
 * public field that starts empty, so the count is zero until a caller replaces it; assigning the
 * field does not notify the RecyclerView by itself.
 */
package ec;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtevex.app.market.AppMarket;
import com.techlastudio.bfbrowser.R;

import app.bookmark.dialog.ClickListenerFactory;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

public final class MarketAdapter extends RecyclerView.Adapter {
    /**
     * Kotlin's shared empty list lets getItemCount return 0 before any data is set.
     */
    public List<? extends AppMarket> apps = EmptyList.INSTANCE;
    public OnAppClickListener listener;

    public interface OnAppClickListener {
        void onAppSelected(AppMarket appDisplay);
    }

    public final class AppViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        /**
         * Each child view is looked up once per holder, so binding a recycled row does no further
         * findViewById calls.
         */
        public final TextView appName = (TextView) this.itemView.findViewById(com.galtevex.app.browser.R$id.app_name);
        public final TextView developer = (TextView) this.itemView.findViewById(com.galtevex.app.browser.R$id.developer);
        public final ImageView featuredGraphic = (ImageView) this.itemView.findViewById(com.galtevex.app.browser.R$id.featuredGraphic);
        public final ImageView icon = (ImageView) this.itemView.findViewById(com.galtevex.app.browser.R$id.icon);
        public final TextView rating = (TextView) this.itemView.findViewById(com.galtevex.app.browser.R$id.rating);
        public final TextView size = (TextView) this.itemView.findViewById(com.galtevex.app.browser.R$id.size);

        public AppViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemCount() {
        return this.apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(appViewHolder, "holder");
        // The position comes from the RecyclerView and must lie within 0 to size minus 1 of the
        // current apps list.
        AppMarket appMarket = this.apps.get(i);
        Intrinsics.checkNotNullParameter(appMarket, "app");
        Glide.with(appViewHolder.itemView.getContext()).load(appMarket.getFeatureGraphic()).into(appViewHolder.featuredGraphic);
        Glide.with(appViewHolder.itemView.getContext()).load(appMarket.getIcon()).into(appViewHolder.icon);
        // The rating becomes the single format argument of the rate_star string resource.
        appViewHolder.rating.setText(appViewHolder.itemView.getContext().getResources().getString(R.string.rate_star, new Object[]{appMarket.getRating()}));
        appViewHolder.appName.setText(appMarket.getName());
        appViewHolder.developer.setText(appMarket.getDeveloper());
        appViewHolder.size.setText(appMarket.getSize());
        // A new click listener is attached on every bind, so a recycled row refers to the app it
        // shows now, not the one it showed before.
        appViewHolder.itemView.setOnClickListener(new ClickListenerFactory(2, this, appMarket));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // so the row's layout params resolve against it.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_market, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(viewGroup.context).…market, viewGroup, false)");
        return new AppViewHolder(inflate);
    }
}
