/*
 * A button handler whose effect depends on the action code: 0 dismisses the dialog the button
 * belongs to, and any other value leaves the dialog alone.
 */
package app.browser.events;

import android.content.DialogInterface;

import com.galtevex.app.browser.BrowserTabFragment;

import app.prompt.PromptFragment;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * Only 0 has an effect; for every other value onClick returns without touching the dialog.
     */
    public final int action;

    public DialogDismissListener(int i) {
        this.action = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                int i2 = BrowserTabFragment.COMPANION;
                dialogInterface.dismiss();
                return;
            default:
                int i3 = PromptFragment.COMPANION;
        }
    }
}
