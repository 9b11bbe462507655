/*
 * Zero-argument function object that passes the parent fragment's selected id to its listener's
 * onItemSelected and returns Unit; an unset listener raises an uninitialized-property exception
 * instead.
 */
package ea;

import runtime.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListenerInvokerA extends Lambda implements Function0 {

    public final ParentFragment fragment;

    public ListenerInvokerA(ParentFragment fragment) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ParentFragment parentFragment = this.fragment;
        ParentFragment.Listener listener = parentFragment.listener;
        if (listener != null) {
            listener.onItemSelected(parentFragment.getSelectedId());
            return Unit.a;
        }
        Intrinsics.throwUninitializedPropertyAccessException("listener");
        throw null;
    }
}
