package app.splash;

import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.emoji2.text.m_2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.gson.Gson;
import com.galtevex.ad.AdRepository;
import com.galtevex.ad.AdSettingResponse;
import com.galtevex.app.global.BfBrowserApplication;
import com.galtevex.app.proxy.ProxyService;
import com.galtevex.app.splash.SplashActivity;

import coroutines.b0_2;
import coroutines.c0_2;

import app.proxy2.ProxyItem;

import java.util.List;

import ve.i_2;

public final class AdSettingsCallback implements og.d_2<AdSettingResponse> {

    public final SplashActivity activity;

    public AdSettingsCallback(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(og.b_2<AdSettingResponse> call, b0_2<AdSettingResponse> response) {
        i_2.f(call, "call");
        i_2.f(response, "response");
        // The whole response body is stored as JSON under AD_SETTINGS.
        String json = new Gson().toJson(response.b);
        BfBrowserApplication.Companion companion = BfBrowserApplication.Companion;
        PreferenceManager.getDefaultSharedPreferences(companion.getContext()).edit().putString("AD_SETTINGS", json).apply();
        // Each successful fetch resets these three counters to 0.
        PreferenceManager.getDefaultSharedPreferences(companion.getContext()).edit().putInt("SECOND_COUNT_TAB", 0).apply();
        PreferenceManager.getDefaultSharedPreferences(companion.getContext()).edit().putInt("COUNT_TAB", 0).apply();
        PreferenceManager.getDefaultSharedPreferences(companion.getContext()).edit().putInt("PROXY_CHANGE_COUNT", 0).apply();
        SplashActivity activity = this.activity;
        AdRepository repository = AdRepository.INSTANCE;
        // The flags come from AdRepository, not this response; enable and mediation must be
        // non-null, since unboxing a null Boolean throws.
        Boolean enable = repository.getAd().getSplash().getInterstitial_().isEnable();
        i_2.e(enable, "getAd().splash.interstitial_.isEnable");
        if (enable.booleanValue()) {
            Boolean mediation = repository.getAd().getSplash().getInterstitial_().isMediation();
            // With mediation the activity shows the ad itself; otherwise an interstitial loads and
            // InterstitialLoadCallback stores it or falls back to mediation.
            if (mediation.booleanValue()) {
                activity.showMediationAd();
            } else {
                activity.getApplicationContext();
                AdRequest adRequest = new AdRequest.Builder().build();
                i_2.e(adRequest, "Builder().build()");
                InterstitialAd.load(activity, repository.getAd().getSplash().getInterstitial_().getId(), adRequest, new InterstitialLoadCallback(activity));
            }
        }
        // The proxy list is fetched whether or not ads are enabled, and its result goes to
        // ProxyCallback.
        c0_2.b_2 builder = new c0_2.b_2();
        qg.a_2 converterFactory = qg.a_2.c();
        builder.d.add(converterFactory);
        builder.a("https://repo.webapp.example/");
        Object service = builder.b().b(ProxyService.class);
        i_2.e(service, "retrofit.create(ProxyService::class.java)");
        og.b_2<List<ProxyItem>> proxies = ((ProxyService) service).getProxies();
        proxies.u((og.d_2<List<ProxyItem>>) (og.d_2) new ProxyCallback(activity));
    }

    /**
     * Nothing is written to preferences on failure, so earlier stored settings and counters
     * remain.
     */
    @Override
    public final void a(og.b_2<AdSettingResponse> call, Throwable t) {
        i_2.f(call, "call");
        i_2.f(t, "t");
        Toast.makeText(this.activity.getApplicationContext(), "PLEASE CHECK YOUR INTERNET CONNECTION!",
                0).show();
        // The task runs one second after the toast, on the looper of the calling thread.
        Handler handler = new Handler();
        SplashActivity activity = this.activity;
        handler.postDelayed(new m_2(activity, 5),
                1000L);
    }
}
