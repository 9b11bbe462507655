package clicks;

import android.view.View;

import defaultbrowser.CtaDialogFragment;

/**
 * Click on the CTA dialog's primary button (kind 4): closes the dialog.
 */
public final class ClickAction implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickAction(Object obj, int kind) {
        target = obj;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((CtaDialogFragment) this.target).dismiss();
    }
}
