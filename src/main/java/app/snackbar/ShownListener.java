package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Marks the bar shown when the show animation stops; onAnimationEnd also fires after a cancel.
 */
public final class ShownListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;

    public ShownListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        BarInternals.onViewShown(bar);
    }
}
