/*
 * Animation listener that restarts its captured animation on the market activity's shine view
 * whenever an animation ends. If it is registered on that same animation, each end starts the next
 * run, so the shine repeats. Start and repeat events do nothing.
 */
package ec;

import android.view.View;
import android.view.animation.Animation;

import com.galtevex.app.market.MarketActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ShineAnimationListener implements Animation.AnimationListener {
    public final Animation animation;
    public final MarketActivity activity;

    public ShineAnimationListener(MarketActivity marketActivity, Animation animation) {
        this.activity = marketActivity;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        View shine = this.activity.shine;
        if (shine != null) {
            shine.startAnimation(this.animation);
        } else {
            // shine is null only until the activity assigns it; reaching this branch throws
            // instead of quietly ending the repeat.
            Intrinsics.throwUninitializedPropertyAccessException("shine");
            throw null;
        }
    }
}
