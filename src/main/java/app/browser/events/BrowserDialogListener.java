/*
 * A dialog button handler shared by two screens and chosen by the action code. Action 0 dismisses
 * the browser tab's dialog and starts a DialogClosedJob in the tab view model's scope, the same
 * job BrowserCancelListener starts. Any other action confirms a theme choice through the
 * ThemeFragment's listener. The fragment must match the action, because each case casts it.
 */
package app.browser.events;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.galtevex.app.browser.BrowserTabFragment;

import ea.ThemeFragment;

public final class BrowserDialogListener implements DialogInterface.OnClickListener {
    public final Fragment fragment;
    /**
     * 0 selects the browser tab case; every other value selects the theme case.
     */
    public final int action;

    public BrowserDialogListener(int j, Fragment browserTabFragment) {
        this.action = j;
        this.fragment = browserTabFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action) {
            case 0:
                BrowserTabFragment browserTabFragment = (BrowserTabFragment) this.fragment;
                int i2 = BrowserTabFragment.COMPANION;
                ve.i_2.f(browserTabFragment, "this$0");
                // The dialog is dismissed before the job is launched, and launch returns at once
                // without waiting for the job.
                dialogInterface.dismiss();
                BrowserTabViewModel viewModel = browserTabFragment.getViewModel();
                viewModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DialogClosedJob(viewModel, null));
                return;
            default:
                ThemeFragment themeFragment = (ThemeFragment) this.fragment;
                int i3 = ThemeFragment.COMPANION;
                ve.i_2.f(themeFragment, "this$0");
                // The listener must be set before the button is pressed. If it is null, the branch
                // ends in throw null, so the click fails with an exception rather than doing
                // nothing.
                ThemeFragment.Listener listener = themeFragment.listener;
                if (listener != null) {
                    // Passes the fragment's current context, which is null if the fragment is not
                    // attached.
                    listener.onConfirmed(themeFragment.getContext());
                    return;
                } else {
                    ve.i_2.l("listener");
                    throw null;
                }
        }
    }
}
