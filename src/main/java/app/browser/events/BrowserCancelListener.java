/*
 * When a dialog from the browser tab is cancelled, for example with the back key, this listener
 * starts a DialogClosedJob coroutine in the tab view model's viewModelScope. The job is cancelled
 * along with that scope when the view model is cleared.
 */
package app.browser.events;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.galtevex.app.browser.BrowserTabFragment;

public final class BrowserCancelListener implements DialogInterface.OnCancelListener {
    public final BrowserTabFragment fragment;

    public BrowserCancelListener(BrowserTabFragment browserTabFragment) {
        this.fragment = browserTabFragment;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        BrowserTabFragment tabFragment = this.fragment;
        int i = BrowserTabFragment.COMPANION;
        ve.i_2.f(tabFragment, "this$0");
        BrowserTabViewModel viewModel = tabFragment.getViewModel();
        viewModel.getClass();
        // EmptyCoroutineContext adds nothing, so the job runs on viewModelScope's own main
        // dispatcher. BrowserDialogListener action 0 launches this same job after a button press.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DialogClosedJob(viewModel, null));
    }
}
