/*
 * When the hide animation ends, reports the bar hidden through BarInternals.onViewHidden, passing
 * the stored dismiss event. onAnimationEnd also fires after a cancel, so a cancelled hide still
 * reports the bar hidden.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class DismissListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;

    public final int dismissEvent;

    public DismissListener(BaseTransientBottomBar bar, int dismissEvent) {
        this.bar = bar;
        this.dismissEvent = dismissEvent;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        BarInternals.onViewHidden(bar, dismissEvent);
    }
}
