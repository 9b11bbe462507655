/*
 * Zero-argument function object that sends the settings fragment's selected id to its listener's
 * onChange and returns Unit; if no listener was assigned, it throws an uninitialized-property
 * exception instead.
 */
package ea;

import runtime.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListenerInvokerB extends Lambda implements Function0 {
    public final SettingsFragment fragment;

    public ListenerInvokerB(SettingsFragment settingsFragment) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        SettingsFragment settingsFragment = this.fragment;
        SettingsFragment.Listener listener = settingsFragment.listener;
        if (listener != null) {
            listener.onChange(settingsFragment.getSelectedId());
            return Unit.a;
        }
        Intrinsics.throwUninitializedPropertyAccessException("listener");
        throw null;
    }
}
