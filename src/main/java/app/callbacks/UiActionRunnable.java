/*
 * Runs one of several UI actions on a stored target, picked by a kind code. Kind 1 fades in a
 * CtaDialogFragment's CTA container and chains DialogCtaRunnable kind 2 as the fade's end action.
 * Any kind other than 0 or 1 shows the splash screen's interstitial ad if one is loaded, or
 * otherwise goes straight to the main screen.
 */
package app.callbacks;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.room.QueryInterceptorDatabase;

import app.splash.FullScreenAdCallback;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewCompat;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.galtevex.app.browser.R$id;
import com.galtevex.app.splash.SplashActivity;
import defaultbrowser.CtaDialogFragment;

import java.util.Collections;

public final class UiActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((QueryInterceptorDatabase)this.target).getClass();
                Collections.emptyList();
                throw null;
            case 1:
                CtaDialogFragment fragment = ((CtaDialogFragment)this.target);
                // The container fades to full opacity over 400 ms, then DialogCtaRunnable kind 2
                // runs and starts the typing. The animator is kept in ctaAnimator on the fragment.
                final ViewPropertyAnimatorCompat anim = ViewCompat.animate((ConstraintLayout)fragment.findView(R$id.daxCtaContainer));
                anim.alpha(1.0F);
                anim.setDuration(400L);
                DialogCtaRunnable endAction = new DialogCtaRunnable(fragment, 2);
                anim.withEndAction(endAction);
                fragment.ctaAnimator = anim;
                return;
            default:
                final SplashActivity splashActivity = (SplashActivity)this.target;
                InterstitialAd interstitialAd = splashActivity.interstitialAd;
                if (interstitialAd != null) {
                    // The callback is attached before show, so the ad's full-screen events, such
                    // as dismissal or failure to show, reach FullScreenAdCallback.
                    interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(splashActivity));
                    InterstitialAd ad = splashActivity.interstitialAd;
                    ad.show(splashActivity);
                } else {
                    splashActivity.interstitialAd = null;
                    splashActivity.navigateToMain();
                }
        }
    }

    public UiActionRunnable(Object obj, int kind) {
        this.kind = kind;
        target = obj;
    }
}
