/*
 * Dialog button handler that passes the settings fragment's current selection to its listener's
 * onConfirm, and throws an uninitialized-property error if the fragment's listener was never
 * assigned.
 */
package ea;

import android.content.DialogInterface;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;

    public DialogClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SettingsFragment this$0 = this.fragment;
        int i2 = SettingsFragment.RESULT_CODE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SettingsFragment.Listener listener = this$0.listener;
        // Kotlin's helper always throws, so the throw below it is never reached and only ends the
        // branch for the compiler.
        if (listener != null) {
            listener.onConfirm(this$0.getSelectedId());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
    }
}
