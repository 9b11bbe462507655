package com.galtevex.adnetwork.view.home

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.galtevex.nativetemplate.TemplateView
import com.techlastudio.bfbrowser.R

/**
 * The new-tab page's small native ad slot: the AdMob template, or the container a mediated (MAX)
 * ad is put in. The tab loads the ad (NativeAdHolder, AdmobNativeAdListener) and picks this slot or
 * the medium one.
 */
class AdmobOrMediatedNativeAdViewSmallHome(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    lateinit var admobNativeAdView: TemplateView
    lateinit var mediatedNativeAdView: FrameLayout

    init {
        inflate(getContext(), R.layout.admob_or_mediated_native_ad_view_small, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        admobNativeAdView = findViewById(R.id.admobNativeAd)
        mediatedNativeAdView = findViewById(R.id.mediatedNativeAd)
    }
}
