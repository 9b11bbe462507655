/*
 * Manages AppLovin MAX native ad callbacks for a tab ad slot. The slot view carries all the state:
 * its loader destroys the previously held ad, its maxAd field is set to each new ad, and its
 * mediated container receives the rendered view. On failure the mediated container is hidden. On
 * success the container's old children are removed, the new view is added and the template view is
 * hidden. If the loader or a container is null, the code reaches throw null, which raises a
 * NullPointerException.
 */
package app.ads.nativead;

import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.galtevex.adnetwork.view.NativeAdViewTab;

import ve.i_2;

public final class MaxTabAdListener extends MaxNativeAdListener {

    public final NativeAdViewTab view;

    public MaxTabAdListener(NativeAdViewTab view) {
        this.view = view;
    }

    @Override
    public final void onNativeAdClicked(MaxAd maxAd) {
        i_2.f(maxAd, "ad");
    }

    @Override
    public final void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        i_2.f(adUnitId, "adUnitId");
        i_2.f(error, "error");

        NativeAdViewTab bookmark = this.view;
        ViewGroup viewGroup = bookmark.mediatedNativeAdView;
        if (viewGroup != null) {
            // 8 is View.GONE, so the mediated container leaves the layout when MAX has no ad.
            viewGroup.setVisibility(8);
        } else {
            i_2.l("mediatedNativeAdView");
            throw null;
        }
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        NativeAdViewTab bookmark = this.view;
        MaxNativeAdLoader nativeAdLoader = bookmark.nativeAdLoader;

        if (nativeAdLoader != null) {
            // The destroy call uses the maxAd stored from the previous load, before the new ad
            // replaces it.
            nativeAdLoader.destroy(bookmark.maxAd);

            NativeAdViewTab updatedBookmark = this.view;
            updatedBookmark.maxAd = ad;

            ViewGroup mediatedNativeAdViewLayout = updatedBookmark.mediatedNativeAdView;
            if (mediatedNativeAdViewLayout != null) {
                // The container is cleared first so that after addView it holds only the current
                // ad view.
                mediatedNativeAdViewLayout.removeAllViews();

                ViewGroup mediatedNativeAdViewLayout_2 = this.view.mediatedNativeAdView;
                if (mediatedNativeAdViewLayout_2 != null) {
                    mediatedNativeAdViewLayout_2.addView(nativeAdView);

                    View admobNativeAdViewLayout = this.view.admobNativeAdView;
                    if (admobNativeAdViewLayout != null) {
                        // The template view is hidden so only the MAX-rendered ad remains visible
                        // in the tab slot.
                        admobNativeAdViewLayout.setVisibility(8);
                    } else {
                        i_2.l("admobNativeAdView");
                        throw null;
                    }
                } else {
                    i_2.l("mediatedNativeAdView");
                    throw null;
                }
            } else {
                i_2.l("mediatedNativeAdView");
                throw null;
            }
        } else {
            i_2.l("nativeAdLoader");
            throw null;
        }
    }
}
