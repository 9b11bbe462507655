package app.browser.events;

import android.content.DialogInterface;

import com.galtevex.app.browser.BrowserTabFragment;

/**
 * Cancelling the dialog is treated as closing it.
 */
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
        // This is the same DialogClosedJob that BrowserDialogListener action 0 launches, so
        // cancelling and pressing the button share one close path.
        ef.e_2.b(z7.a_2.t(viewModel), null, new DialogClosedJob(viewModel, null), 3);
    }
}
