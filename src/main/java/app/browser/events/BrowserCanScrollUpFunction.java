package app.browser.events;

import android.view.View;

import com.galtevex.app.browser.BrowserTabFragment;

public final class BrowserCanScrollUpFunction extends ve.j_2 implements ue.a_2 {
    public final BrowserTabFragment fragment;

    public BrowserCanScrollUpFunction(BrowserTabFragment browserTabFragment) {
        super(0);
        this.fragment = browserTabFragment;
    }

    @Override // ue.a_2
    public final Object b() {
        View view = this.fragment.contentView;
        return Boolean.valueOf(view != null ? view.canScrollVertically(-1) : false);
    }
}
