/*
 * Shows an exit dialog that can carry a native ad from either a Google AdLoader or an AppLovin MAX
 * mediation loader. loadNativeAd picks the source from the exit ad configuration. The mediation
 * listener only stores the loaded view, and onViewCreated attaches it once, so a mediation ad
 * appears only if it loaded before the view was created. Every dismissal reports onExit to
 * exitDialogListener.
 */
package app.dialog

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.galtevex.ad.AdRepository
import com.galtevex.ad.ad
import com.galtevex.nativetemplate.TemplateView
import com.techlastudio.bfbrowser.R
import kd.NativeTemplateStyle
import app.callbacks.ListenerAdapter as TaskListenerAdapter
import app.browser.events.BrowserClickListener

class ExitDialog : DialogFragment() {

    private val entries = LinkedHashMap<Any, Any>()
    /**
     * Called from onDismiss, so it fires for each way the dialog closes, including the cancel
     * button.
     */
    var exitDialogListener: ExitDialogListener? = null
    private var nativeAdView: TemplateView? = null
    private var mediationAdContainer: FrameLayout? = null
    /**
     * The template branch in onViewCreated needs adStyles and nativeAd both set and adShown still
     * false.
     */
    @JvmField
    var adStyles: NativeTemplateStyle? = null
    @JvmField
    var nativeAd: NativeAd? = null
    @JvmField
    var adShown = false
    /**
     * The loader that produced mediationAd is kept so that a later load can destroy the earlier ad
     * through it.
     */
    private var mediationAd: MaxAd? = null
    private var mediationAdView: MaxNativeAdView? = null
    private var mediationAdLoader: MaxNativeAdLoader? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        nativeAdView = view.findViewById(R.id.nativeAdView)
        mediationAdContainer = view.findViewById(R.id.mediationNativeAd)
        // When native ads are disabled, both containers keep the visibility they have in the
        // layout.
        if (AdRepository.ad.exit.native.isEnable) {
            // For example, with adShown false, styles and ad set and isMediation false, the
            // template is shown. If any check fails, the mediation container is shown, and it
            // stays empty when mediationAdView is still null.
            if (adShown || adStyles == null || nativeAd == null || AdRepository.ad.exit.native.isMediation) {
                nativeAdView?.visibility = View.GONE
                mediationAdContainer?.visibility = View.VISIBLE
                mediationAdContainer?.removeAllViews()
                // A view can have only one parent, and adding an attached view throws
                // IllegalStateException, so the view is first detached from any earlier container.
                if (mediationAdView?.parent != null)
                    (mediationAdView?.parent as ViewGroup).removeView(mediationAdView)
                mediationAdView?.let { mediationAdContainer?.addView(it) }

            } else {
                val nativeAdView = nativeAdView
                nativeAdView?.setStyles(adStyles)
                nativeAdView?.setNativeAd(nativeAd)
                nativeAdView?.visibility = View.VISIBLE
                mediationAdContainer?.visibility = View.GONE
            }
        }

        // Kind 0 only dismisses the dialog, and onDismiss then calls onExit.
        view.findViewById<Button>(R.id.btnCancel).setOnClickListener(
            DialogClickListener(this, 0),
        )
        view.findViewById<Button>(R.id.btnExit).setOnClickListener(BrowserClickListener(1, this))
        view.findViewById<Button>(R.id.btnRate).setOnClickListener(FragmentClickListener(0, this))
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // The window is widened to full screen width but keeps its content height. This runs
            // on every start, after super.onStart.
            if (dialog!!.window != null) dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * attachToRoot is false because the DialogFragment attaches the returned view itself.
     */
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?,
    ): View = layoutInflater.inflate(R.layout.dialog_exit, viewGroup, false)

    override fun onDestroyView() {
        super.onDestroyView()
        entries.clear()
    }

    override
    fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        exitDialogListener?.onExit()
    }

    /**
     * Does nothing when native ads are disabled. Otherwise it loads with a default AdRequest and
     * default NativeAdOptions.
     */
    fun loadNativeAd(activity: Activity) {
        if (AdRepository.ad.exit.native.isEnable) {
            if (AdRepository.ad.exit.native.isMediation) {
                loadMediationAd(activity)
            } else {
                val builder = AdLoader.Builder(activity, AdRepository.ad.exit.native.id)
                builder.forNativeAd(
                    TaskListenerAdapter(this, 7),
                ).withAdListener(
                    AdLoadListener(this, activity),
                ).withNativeAdOptions(NativeAdOptions.Builder().build()).build().loadAd(AdRequest.Builder().build())
            }
        }
    }

    fun loadMediationAd(activity: Activity) {
        // The listener is registered inside apply and the load starts in also, so the listener is
        // already in place before loadAd runs.
        MaxNativeAdLoader(AdRepository.ad.exit.native.mediatorId, activity).apply {
            setNativeAdListener(object : MaxNativeAdListener() {
                override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd?) {
                    // Clean up any pre-existing native ad to prevent memory leaks.
                    mediationAdLoader?.destroy(mediationAd)

                    // Save ad for cleanup.
                    mediationAd = ad
                    mediationAdView = nativeAdView
                }

                // A failed load leaves mediationAdView as it was, either null or the previous ad's
                // view.
                override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                }

                override fun onNativeAdClicked(ad: MaxAd) {
                }
            })
            mediationAdLoader = this
        }.also {
            // The binder maps the native_medium layout's view ids to the ad's title, body, icon,
            // media and call-to-action parts.
            val binder = MaxNativeAdViewBinder.Builder(R.layout.native_medium)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_textView)
                .setIconImageViewId(R.id.icon_image_view)
                .setOptionsContentViewGroupId(R.id.ad_options_view)
                .setCallToActionButtonId(R.id.cta_button)
                .build()
            val nativeAdView = MaxNativeAdView(binder, activity)
            it.loadAd(nativeAdView)
        }
    }

    interface ExitDialogListener {
        fun onExit()
    }

    companion object {
        @JvmField
        val STATE_ID = 0
    }
}
