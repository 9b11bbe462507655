/*
 * Reacts to the result of an AdMob native ad load for the home screen by choosing which of the two
 * home ad views in the shared NativeAdHolder shows the ad. On failure both AdMob views are hidden.
 * On success one view is made visible, given the holder's styles and native ad, and its mediated
 * sibling is hidden. The holder's styles and nativeAd are read only when onAdLoaded runs, so they
 * must be set before the load finishes.
 */
package app.browser.events;

import android.os.Build;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import extension.ViewUtils;

public final class AdmobNativeAdListener extends AdListener {
    public final NativeAdHolder holder;

    public AdmobNativeAdListener(NativeAdHolder holder) {
        this.holder = holder;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        ve.i_2.f(loadAdError, "loadAdError");
        // 8 is View.GONE, so after a failed load neither home layout shows its AdMob view; the
        // mediated views are left untouched.
        this.holder.mediumHomeView.getAdmobNativeAdView().setVisibility(8);
        this.holder.smallHomeView.getAdmobNativeAdView().setVisibility(8);
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        super.onAdLoaded();
        // For example, on API 26 the check 26 < 27 picks the small layout, while API 27 or higher
        // picks the medium one.
        int sdkVersion = Build.VERSION.SDK_INT;
        NativeAdHolder nativeAdHolder = this.holder;
        // Below the threshold the small layout shows the ad, otherwise the medium one
        if (sdkVersion < nativeAdHolder.minSdkVersion) {
            nativeAdHolder.mediumHomeView.getAdmobNativeAdView().setVisibility(8);
            this.holder.smallHomeView.getAdmobNativeAdView().setVisibility(0);
            this.holder.smallHomeView.getAdmobNativeAdView().setStyles(this.holder.styles);
            this.holder.smallHomeView.getAdmobNativeAdView().setNativeAd(this.holder.nativeAd);
            ViewUtils.gone(this.holder.smallHomeView.getMediatedNativeAdView());
            return;
        }
        // The small layout's AdMob view is hidden first, so only one of the two layouts ever shows
        // the ad.
        nativeAdHolder.smallHomeView.getAdmobNativeAdView().setVisibility(8);
        this.holder.mediumHomeView.getAdmobNativeAdView().setVisibility(0);
        this.holder.mediumHomeView.getAdmobNativeAdView().setStyles(this.holder.styles);
        this.holder.mediumHomeView.getAdmobNativeAdView().setNativeAd(this.holder.nativeAd);
        ViewUtils.gone(this.holder.mediumHomeView.getMediatedNativeAdView());
    }
}
