/*
 * A one-shot layout listener: on the first layout change of the view it is attached to, it
 * unregisters itself, resets the view and starts the pulse animation on it.
 */
package app.browser.events;

import android.view.View;

import com.galtevex.app.browser.PulseAnimation;

import extension.ViewUtils;

public final class PulseLayoutListener implements View.OnLayoutChangeListener {
    public final PulseAnimation animation;

    public PulseLayoutListener(PulseAnimation pulseAnimation) {
        this.animation = pulseAnimation;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        ve.i_2.f(view, "view");
        // Removing itself first keeps the pulse from restarting on every later layout pass.
        view.removeOnLayoutChangeListener(this);
        ViewUtils.reset(view);
        PulseAnimation.startPulse(this.animation, view);
    }
}
