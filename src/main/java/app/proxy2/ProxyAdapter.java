/*
 * Shows a list of ProxyItem rows in a RecyclerView, one inflated item_proxy row per item.
 * onCreateViewHolder builds a ProxyViewHolder, which looks up its views and keeps their default
 * text colours. onBindViewHolder fills a row from proxies at the given position. It picks the
 * description text and lock icon from the item's locked flag and endpoint, and marks the row whose
 * host matches the host stored in ProxyPreferences. Each row gets a click handler built from the
 * adapter and its item, and getItemCount follows the proxies list.
 */
package app.proxy2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.techlastudio.bfbrowser.R;

import app.bookmark.dialog.ClickListenerFactory;
import app.proxy.ProxyPreferences;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Proxy 목록을 RecyclerView를 통해 보여주며, 유저가 Proxy를 선택할 수 있음
 *
 * @see ProxyViewHolder
 */
public final class ProxyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /* Proxy List */
    public List<? extends ProxyItem> proxies = CollectionsKt.emptyList();
    /* For support Proxy click event handling */
    public ProxyClickListener listener;

    /**
     * Callback for a host screen that needs the ProxyItem behind a tapped row.
     */
    public interface ProxyClickListener {
        void onProxyClicked(ProxyItem proxy);
    }

    /**
     * Proxy list item의 View를 보관하는 ViewHolder
     *
     * @see ProxyAdapter
     */
    public final class ProxyViewHolder extends RecyclerView.ViewHolder {

        /**
         * The adapter does not override getItemViewType, so every row reports RecyclerView's
         * default type, which equals this 0.
         */
        public static final int VIEW_TYPE = 0;
        // View Member Variables
        public final TextView hostText;
        public final ImageView flagImage;
        public final TextView descriptionText;
        public final CheckBox lockCheckBox;
        public final CheckBox proxyCheckBox;
        // The layout's text colours, which a reused row gets back before a row with no endpoint turns red.
        public final ColorStateList hostColors;
        public final ColorStateList descriptionColors;

        public ProxyViewHolder(View itemView) {
            super(itemView);
            this.hostText = itemView.findViewById(com.galtevex.app.browser.R$id.tvHost);
            this.flagImage = itemView.findViewById(com.galtevex.app.browser.R$id.ivFlag);
            this.descriptionText = itemView.findViewById(com.galtevex.app.browser.R$id.tvProxyDesc);
            this.lockCheckBox = itemView.findViewById(com.galtevex.app.browser.R$id.checkboxLock);
            this.proxyCheckBox = itemView.findViewById(com.galtevex.app.browser.R$id.checkboxProxy);
            // Read once per holder, straight after the views are found, so these hold the layout's
            // colours and not a colour set by an earlier bind.
            this.hostColors = this.hostText.getTextColors();
            this.descriptionColors = this.descriptionText.getTextColors();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        Context context = viewGroup.getContext();
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // gives the row the parent's layout params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_proxy, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "from(viewGroup.context).\u2026_proxy, viewGroup, false)");
        return new ProxyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a ProxyViewHolder.
        ProxyViewHolder proxyViewHolder = (ProxyViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(proxyViewHolder, "holder");
        // RecyclerView passes a position below getItemCount, which is proxies.size().
        ProxyItem proxyItem = proxies.get(position);
        Intrinsics.checkNotNullParameter(proxyItem, "proxy");
        // The host label shows the country code, not the host.
        proxyViewHolder.hostText.setText(proxyItem.getCountryCode());
        Glide.with(proxyViewHolder.itemView.getContext()).load(proxyItem.getFlag()).into(proxyViewHolder.flagImage);
        // Resetting the colours before the branches means only the empty-endpoint branch can leave
        // a row red.
        proxyViewHolder.hostText.setTextColor(proxyViewHolder.hostColors);
        proxyViewHolder.descriptionText.setTextColor(proxyViewHolder.descriptionColors);
        if (proxyItem.isLocked()) {
            proxyViewHolder.descriptionText.setText(proxyViewHolder.itemView.getContext().getString(R.string.premium_proxy_format));
            proxyViewHolder.lockCheckBox.setVisibility(View.VISIBLE);
        } else {
            String prx = proxyItem.getHost();
            Intrinsics.checkNotNullExpressionValue(prx, "proxy.proxyHost");
            boolean isEmptyPrx = prx.length() == 0;
            // An endpoint counts as missing when the host is empty or the port is 0. For example,
            // host "" with port 8080, or any host with port 0, shows the disable text in red.
            if (isEmptyPrx || proxyItem.getPort() == 0) {
                proxyViewHolder.descriptionText.setText(proxyViewHolder.itemView.getContext().getString(R.string.disable_proxy));
                proxyViewHolder.hostText.setTextColor(ContextCompat.getColor(proxyViewHolder.itemView.getContext(), R.color.gnt_red));
                proxyViewHolder.descriptionText.setTextColor(ContextCompat.getColor(proxyViewHolder.itemView.getContext(), R.color.gnt_red));
                proxyViewHolder.lockCheckBox.setVisibility(View.GONE);
            } else {
                proxyViewHolder.descriptionText.setText(proxyViewHolder.itemView.getContext().getString(R.string.free_proxy));
                proxyViewHolder.lockCheckBox.setVisibility(View.GONE);
            }
        }
        // This runs after the lock choice above and overrides it. The row whose host equals the
        // stored proxy host shows the proxy check box and hides the lock, even when the item is
        // locked. areEqual is null-safe, so a null host on either side does not throw.
        if (Intrinsics.areEqual(proxyItem.getHost(), ProxyPreferences.getProxyHost())) {
            proxyViewHolder.lockCheckBox.setVisibility(View.GONE);
            proxyViewHolder.proxyCheckBox.setVisibility(View.VISIBLE);
        } else {
            if (proxyItem.isLocked()) {
                proxyViewHolder.lockCheckBox.setVisibility(View.VISIBLE);
            } else {
                proxyViewHolder.lockCheckBox.setVisibility(View.GONE);
            }
            proxyViewHolder.proxyCheckBox.setVisibility(View.GONE);
        }

        /* Add Proxy click event */
        proxyViewHolder.itemView.setOnClickListener(new ClickListenerFactory(3, this, proxyItem));
    }

    /* Number of Proxy items */
    @Override
    public int getItemCount() {
        // The empty default list gives zero rows until proxies is assigned.
        return proxies.size();
    }
}
