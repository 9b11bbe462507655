/*
 * Listens to the bar's show animation. At its start, the message view is set fully transparent and
 * faded to opaque over 180 ms after a 70 ms delay; the action view gets the same fade only when it
 * is visible. At its end, BarInternals.onViewShown is called.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.Button;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * Fades the message and action in alongside the bar's animation, then marks the bar shown
 * when that animation ends.
 */
public final class FadeInListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;

    public FadeInListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        View contentViewCopy = BarInternals.content(bar).getMessageView();
        // Alpha is reset to 0 first, so the fade starts from invisible even if an earlier run left
        // the view opaque.
        contentViewCopy.setAlpha(0f);
        long duration = 180;
        // With this delay, each fade ends 70 + 180 = 250 ms after the bar's animation starts.
        long startDelay = 70;
        contentViewCopy.animate().alpha(1f).setDuration(duration).setStartDelay(startDelay).start();
        if (BarInternals.content(bar).getActionView().getVisibility() == View.VISIBLE) {
            Button actionViewCopy = BarInternals.content(bar).getActionView();
            actionViewCopy.setAlpha(0f);
            actionViewCopy.animate().alpha(1f).setDuration(duration).setStartDelay(startDelay).start();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        BarInternals.onViewShown(bar);
    }
}
