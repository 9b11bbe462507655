package app.callbacks;

import android.text.Selection;

import com.galtevex.app.browser.omnibar.KeyboardAwareEditText;

import androidx.room.InvalidationTracker;

/**
 * Dispatches on kind; target must have the type that kind expects, or run throws
 * ClassCastException.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Room's InvalidationTracker auto-close callback, merged here by R8: the real library
                // keeps that callback, and the state it resets, to itself. Nothing here builds kind 0.
                ((InvalidationTracker) this.target).getClass();
                throw new UnsupportedOperationException("InvalidationTracker runs its own auto-close callback");
            case 1:
                ((com.applovin.exoplayer2.ui.f_2)target).b();
                return;
            // Any kind other than 0 or 1 treats target as a KeyboardAwareEditText.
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
