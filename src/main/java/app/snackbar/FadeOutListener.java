/*
 * Listens to the bar's hide animation. At its start, the message view, and the action view only
 * when it is visible, are set opaque and faded to transparent over 180 ms. At its end,
 * BarInternals.onViewHidden reports the bar hidden with the stored dismiss event.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.Button;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class FadeOutListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;

    public final int dismissEvent;

    public FadeOutListener(BaseTransientBottomBar bar, int dismissEvent) {
        this.bar = bar;
        this.dismissEvent = dismissEvent;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        View contentViewCopy = BarInternals.content(bar).getMessageView();
        contentViewCopy.setAlpha(1f);
        long duration = 180;
        // With no delay, each fade ends 180 ms after the hide animation starts.
        long startDelay = 0;
        contentViewCopy.animate().alpha(0f).setDuration(duration).setStartDelay(startDelay).start();
        if (BarInternals.content(bar).getActionView().getVisibility() == View.VISIBLE) {
            Button actionViewCopy = BarInternals.content(bar).getActionView();
            actionViewCopy.setAlpha(1f);
            actionViewCopy.animate().alpha(0f).setDuration(duration).setStartDelay(startDelay).start();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // onAnimationEnd also runs after a cancel, so a cancelled hide still reports the bar
        // hidden.
        BarInternals.onViewHidden(bar, dismissEvent);
    }
}
