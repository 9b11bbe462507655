/*
 * Runs one of three small actions on a stored target, picked by the kind code given at
 * construction, so one Runnable class can be posted for several unrelated callbacks. Kind 0 resets
 * a SyncTracker, kind 1 calls a method on its target, and any other kind selects all text in an
 * edit field.
 */
package app.callbacks;

import android.text.Selection;

import com.galtevex.app.browser.omnibar.KeyboardAwareEditText;

import java.util.Arrays;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                SyncTracker this$0 = (SyncTracker)this.target;
                // The tracker's lock is held while the flag table is cleared under its own lock,
                // so clearing initialized and every flag, then setting needsSync, happens as one
                // step for code synchronizing on either object.
                synchronized (this$0) {
                    this$0.initialized = false;
                    SyncTracker.FlagTable flagTable = this$0.flagTable;
                    synchronized (flagTable) {
                        Arrays.fill(flagTable.flags, false);
                        flagTable.needsSync = true;
                    }
                }
                return;
            case 1:
                ((com.applovin.exoplayer2.ui.f_2)target).b();
                return;
            // Any kind other than 0 or 1 lands here, so the target must then be a
            // KeyboardAwareEditText or the cast fails.
            default:
                KeyboardAwareEditText keyboardAwareEditText = (KeyboardAwareEditText)this.target;
                Selection.selectAll(keyboardAwareEditText.getText());
                return;
        }
    }

    public ActionRunnable(Object object, int kind) {
        this.kind = kind;
        target = object;
    }
}
