/*
 * A Kotlin no-argument function that reports, as a Boolean, whether the browser tab's content view
 * can scroll further up.
 */
package app.browser.events;

import android.view.View;

import com.galtevex.app.browser.BrowserTabFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BrowserCanScrollUpFunction extends Lambda implements Function0 {
    public final BrowserTabFragment fragment;

    public BrowserCanScrollUpFunction(BrowserTabFragment browserTabFragment) {
        super(0);
        this.fragment = browserTabFragment;
    }

    @Override // ue.a_2
    public final Object invoke() {
        View view = this.fragment.contentView;
        // Direction -1 asks about scrolling up. If there is no content view yet, the answer is
        // false instead of a NullPointerException.
        return Boolean.valueOf(view != null ? view.canScrollVertically(-1) : false);
    }
}
