/*
 * A mutable container shared by the home-screen native ad code. It holds the activity, the medium
 * and small home ad views, and the ad data: the AdMob native ad, the MAX ad and its loader, and
 * the template styles. AdmobNativeAdListener reads it to decide which view shows the ad.
 */
package app.browser.events;

import androidx.fragment.app.FragmentActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.galtevex.adnetwork.view.home.AdmobOrMediatedNativeAdViewMediumHome;
import com.galtevex.adnetwork.view.home.AdmobOrMediatedNativeAdViewSmallHome;

public final class NativeAdHolder {
    public MaxAd maxAd;
    public MaxNativeAdLoader nativeAdLoader;
    public kd.NativeTemplateStyle styles;
    /**
     * The API level threshold used by AdmobNativeAdListener: devices below 27 use the small home
     * view, and 27 and up use the medium one.
     */
    public final int minSdkVersion = 27;
    public FragmentActivity activity;
    public AdmobOrMediatedNativeAdViewMediumHome mediumHomeView;
    public AdmobOrMediatedNativeAdViewSmallHome smallHomeView;
    /**
     * Not set by the constructor; it must be assigned, together with styles, before
     * AdmobNativeAdListener.onAdLoaded reads it.
     */
    public NativeAd nativeAd;

    public NativeAdHolder(FragmentActivity activity, AdmobOrMediatedNativeAdViewMediumHome admobOrMediatedNativeAdViewMediumHome, AdmobOrMediatedNativeAdViewSmallHome admobOrMediatedNativeAdViewSmallHome) {
        this.activity = activity;
        this.mediumHomeView = admobOrMediatedNativeAdViewMediumHome;
        this.smallHomeView = admobOrMediatedNativeAdViewSmallHome;
    }

}
