/*
 * Reacts to Google Mobile Ads load callbacks for a history ad slot by choosing which of the slot's
 * two ad views is shown. All state lives on the slot view passed in: its template view, style,
 * native ad and mediated container are read on each callback. A failed load hides the template
 * view. A successful load makes it visible, applies the style, binds the native ad and then hides
 * the mediated container. Whenever a needed field is null the code reaches throw null, raising a
 * NullPointerException.
 */
package app.ads.nativead;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.galtevex.adnetwork.view.NativeAdViewHistory;
import com.galtevex.nativetemplate.TemplateView;

import kd.NativeTemplateStyle;
import ve.i_2;

public final class AdmobHistoryAdListener extends AdListener {

    /**
     * This is the slot view whose fields both callbacks read. Nothing is cached here, so each
     * callback sees the values current at that moment.
     */
    public final NativeAdViewHistory view;

    public AdmobHistoryAdListener(NativeAdViewHistory view) {
        this.view = view;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        i_2.f(loadAdError, "loadAdError");

        TemplateView templateView = this.view.admobNativeAdView;
        if (templateView != null) {
            // 8 is View.GONE: with no ad to show, the template view is removed from layout.
            templateView.setVisibility(8);
        } else {
            i_2.l("admobNativeAdView");
            throw null;
        }
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();

        TemplateView templateView = this.view.admobNativeAdView;
        if (templateView != null) {
            templateView.setVisibility(0);

            NativeAdViewHistory bookmark = this.view;
            TemplateView templateView2 = bookmark.admobNativeAdView;

            if (templateView2 != null) {
                NativeTemplateStyle style = bookmark.adStyle;

                if (style != null) {
                    // The style is applied before setNativeAd, so the ad is bound into an already
                    // styled template.
                    templateView2.setStyles(style);

                    templateView2 = bookmark.admobNativeAdView;
                    if (templateView2 != null) {
                        NativeAd nativeAd = bookmark.nativeAd;
                        if (nativeAd != null) {
                            templateView2.setNativeAd(nativeAd);

                            View admobNativeAdViewLayout = this.view.mediatedNativeAdView;
                            if (admobNativeAdViewLayout != null) {
                                // The mediated container is hidden last, once binding is done, so
                                // the two ad views are never both shown after a load.
                                admobNativeAdViewLayout.setVisibility(8);
                            } else {
                                i_2.l("mediatedNativeAdView");
                                throw null;
                            }
                        } else {
                            i_2.l("nativeAd");
                            throw null;
                        }
                    } else {
                        i_2.l("admobNativeAdView");
                        throw null;
                    }
                } else {
                    i_2.l("adStyle");
                    throw null;
                }
            } else {
                i_2.l("admobNativeAdView");
                throw null;
            }
        } else {
            i_2.l("admobNativeAdView");
            throw null;
        }
    }
}
