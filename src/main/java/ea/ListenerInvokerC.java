/*
 * Zero-argument function object that passes the theme fragment's selected id to its listener's
 * onSelect and returns Unit; an unset listener raises an uninitialized-property exception instead.
 */
package ea;

import runtime.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListenerInvokerC extends Lambda implements Function0 {
    public final ThemeFragment fragment;

    public ListenerInvokerC(ThemeFragment themeFragment) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.fragment = themeFragment;
    }

    @Override
    public final Object invoke() {
        ThemeFragment themeFragment = this.fragment;
        ThemeFragment.Listener listener = themeFragment.listener;
        if (listener != null) {
            listener.onSelect(themeFragment.getSelectedId());
            return Unit.a;
        }
        Intrinsics.throwUninitializedPropertyAccessException("listener");
        throw null;
    }
}
