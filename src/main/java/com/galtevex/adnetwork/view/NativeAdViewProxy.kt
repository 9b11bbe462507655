/*
 * Loads one native ad into a container view, using the proxy.native_ entry of the stored ad
 * settings to decide the network. The constructor inflates a layout with an AdMob TemplateView and
 * a mediation FrameLayout. onFinishInflate finds both and, when the entry is enabled, requests
 * either an AdMob ad or an AppLovin MAX ad. Unlike a plain lambda, the AdMob loaded-ad callback
 * here is a ListenerAdapter built from this view. Nothing is requested unless the view is inflated
 * from XML, because onFinishInflate starts the work.
 */
package com.galtevex.adnetwork.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.ads.nativead.AdmobProxyAdListener
import app.ads.nativead.MaxProxyAdListener
import app.callbacks.ListenerAdapter
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.galtevex.ad.AdRepository
import com.galtevex.nativetemplate.TemplateView
import com.techlastudio.bfbrowser.R
import kd.NativeTemplateStyle

class NativeAdViewProxy(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned in onFinishInflate, before any load starts.
     */
    lateinit var admobNativeAdView: TemplateView
    lateinit var mediatedNativeAdView: FrameLayout
    @JvmField
    var nativeAd: NativeAd? = null
    @JvmField
    var maxAd: MaxAd? = null
    @JvmField
    var adStyle: NativeTemplateStyle? = NativeTemplateStyle()
    /**
     * Set only in the mediation branch; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var nativeAdLoader: MaxNativeAdLoader

    init {
        // The constructor adds the children, so the lookups in onFinishInflate find them.
        inflate(getContext(), R.layout.admob_or_mediated_native_ad_view_small, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        admobNativeAdView = findViewById(R.id.admobNativeAd)
        mediatedNativeAdView = findViewById(R.id.mediatedNativeAd)

        // Every getAd() call re-reads the preference and parses it again; if the entry is
        // disabled, no request is made.
        if (AdRepository.getAd().proxy.native_.isEnable) {
            if (!AdRepository.getAd().proxy.native_.isMediation) {
                // The loaded ad is passed to the ListenerAdapter, while load events such as
                // failures go to AdmobProxyAdListener.
                val adLoader = AdLoader.Builder(getContext(), AdRepository.getAd().proxy.native_.id)
                    .forNativeAd(ListenerAdapter(this, 5))
                    .withAdListener(AdmobProxyAdListener(this))
                    .withNativeAdOptions(NativeAdOptions.Builder().build())
                    .build()
                adLoader.loadAd(AdRequest.Builder().build())
            } else {
                // The as? cast gives the loader null when the context is not an Activity.
                nativeAdLoader =
                    MaxNativeAdLoader(
                        AdRepository.getAd().proxy.native_.mediatorId,
                        mediatedNativeAdView.context as? Activity
                    )
                nativeAdLoader.setNativeAdListener(MaxProxyAdListener(this))
                // The binder links ad assets to view ids in native_small, and MAX delivers the
                // populated view and ad to MaxProxyAdListener.
                nativeAdLoader.loadAd(
                    MaxNativeAdView(
                        MaxNativeAdViewBinder.Builder(R.layout.native_small)
                            .setMediaContentViewGroupId(R.id.media_view_container)
                            .setTitleTextViewId(R.id.title_text_view)
                            .setBodyTextViewId(R.id.body_text_view)
                            .setAdvertiserTextViewId(R.id.advertiser_textView)
                            .setIconImageViewId(R.id.icon_image_view)
                            .setOptionsContentViewGroupId(R.id.ad_options_view)
                            .setCallToActionButtonId(R.id.cta_button)
                            .build(),
                        mediatedNativeAdView.context as? Activity
                    )
                )
            }
        }
    }

    /**
     * Only meaningful after onFinishInflate has assigned the container.
     */
    fun getMediationNativeAdView(): FrameLayout = mediatedNativeAdView
}
