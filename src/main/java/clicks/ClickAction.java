package clicks;

import android.view.View;

import defaultbrowser.CtaDialogFragment;

/**
 * Click on the CTA dialog's primary button (kind 4): closes the dialog.
 */
public final class ClickAction implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((CtaDialogFragment) this.target).dismiss();
    }
}
