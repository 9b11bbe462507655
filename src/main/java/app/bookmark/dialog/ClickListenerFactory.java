package app.bookmark.dialog;

import android.view.View;

import com.galtevex.app.global.view.TypeAnimationTextView;
import com.galtevex.app.market.AppMarket;

import app.proxy2.ProxyAdapter;
import app.proxy2.ProxyItem;
import ec.MarketAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;

/**
 * Click on the typing CTA text: while it is still typing, the whole text shows at once and the
 * after-typing action runs.
 */
public final class ClickListenerFactory implements View.OnClickListener {
    public final TypeAnimationTextView view;
    public final Function0<Unit> afterTyping;
    public final int kind;
    public final Object owner;
    public final Object item;

    public ClickListenerFactory(TypeAnimationTextView view, Function0<Unit> afterTyping) {
        this.view = view;
        this.afterTyping = afterTyping;
        this.kind = 0;
        this.owner = null;
        this.item = null;
    }

    /**
     * A list row's click: kind 2 a market card (owner the MarketAdapter, item its AppMarket), kind 3
     * a proxy row (owner the ProxyAdapter, item its ProxyItem); each hands the item to its
     * adapter's listener, but for a locked proxy, which the app has no way to unlock.
     */
    public ClickListenerFactory(int kind, Object owner, Object item) {
        this.view = null;
        this.afterTyping = null;
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 2:
                ((MarketAdapter) owner).listener.onAppSelected((AppMarket) item);
                return;
            case 3:
                if (!((ProxyItem) item).isLocked()) {
                    ((ProxyAdapter) owner).listener.onProxyClicked((ProxyItem) item);
                }
                return;
            default:
                break;
        }
        Job typingJob = view.typingJob;
        if (typingJob != null && typingJob.isActive()) {
            view.finishTyping();
            afterTyping.invoke();
        }
    }
}
