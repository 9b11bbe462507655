package com.galtevex.app.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.callbacks.UiActionRunnable
import app.splash.AdSettingsCallback
import app.splash.AppLovinAdListener
import app.splash.SearchEnginesCallback
import app.splash.UserStageViewModel
import base.BaseActivity
import com.applovin.mediation.ads.MaxInterstitialAd
import com.galtevex.ad.AdRepository
import com.galtevex.ad.AdRepositoryService
import com.galtevex.app.browser.BrowserActivity
import com.galtevex.app.onboarding.ui.OnboardingActivity
import com.galtevex.app.search_engine.SearchEngineService
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.techlastudio.bfbrowser.R
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The launcher: fetches the ad settings (then the proxy list) and the search engines, shows the
 * splash interstitial when one is ready, then opens the browser.
 */
class SplashActivity : BaseActivity() {

    /**
     * The AdMob interstitial loaded by InterstitialLoadCallback, cleared once shown.
     */
    @JvmField
    var interstitialAd: InterstitialAd? = null

    /**
     * The MAX interstitial used when the splash ad goes through mediation.
     */
    var mediationAd: MaxInterstitialAd? = null

    /** Set once the next screen is being opened, so that a later call opens no second one. */
    private var openingNextScreen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        setupActivity(savedInstanceState)
        setContentView(R.layout.activity_splash)
        AdRepositoryService.create().getAdSettings().enqueue(AdSettingsCallback(this))
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://repo.webapp.example/")
            .build()
            .create(SearchEngineService::class.java)
            .getSearchEngines()
            .enqueue(SearchEnginesCallback(this))
        // The splash shows for a while; then the loaded interstitial, or the next screen.
        Handler(Looper.getMainLooper()).postDelayed(UiActionRunnable(this, 5), SPLASH_TIME_MS)
    }

    /**
     * Loads the MAX interstitial; AppLovinAdListener goes on once it is hidden or fails.
     */
    fun showMediationAd() {
        mediationAd = MaxInterstitialAd(AdRepository.getAd().splash.interstitial_.mediatorId, this).apply {
            setListener(AppLovinAdListener(this@SplashActivity))
            loadAd()
        }
    }

    /**
     * Shows a ready MAX interstitial first; otherwise opens the browser once and closes the splash, or
     * onboarding instead while the user stage (read through the user-stage view model) says that it
     * isn't done.
     */
    fun navigateToMain() {
        if (isFinishing || openingNextScreen) return
        val ad = mediationAd
        if (ad != null && ad.isReady) {
            ad.showAd()
            return
        }
        openingNextScreen = true
        val userStage = ViewModelProvider(this, viewModelFactory())[UserStageViewModel::class.java].userStageStore
        lifecycleScope.launch {
            val onboardingDone = userStage.isOnboardingDone()
            startActivity(Intent(this@SplashActivity, if (onboardingDone) BrowserActivity::class.java else OnboardingActivity::class.java))
            finish()
        }
    }

    companion object {
        const val SPLASH_TIME_MS = 3000L
    }
}
