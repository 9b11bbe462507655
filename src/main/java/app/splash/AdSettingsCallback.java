/*
 * Handles the ad-settings download on the splash screen. When a body arrives, it stores the body
 * as JSON in default shared preferences and resets three counters to zero. If the splash
 * interstitial is enabled, it then either hands off to the activity's mediation ad or loads an
 * interstitial, whose result goes to InterstitialLoadCallback. After that it queues the proxy-list
 * request with ProxyCallback. On failure it shows a connection toast and posts a UiActionRunnable
 * for the activity one second later.
 */
package app.splash;

import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.Toast;

import app.callbacks.UiActionRunnable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.gson.Gson;
import com.galtevex.ad.AdRepository;
import com.galtevex.ad.AdSettingResponse;
import com.galtevex.app.global.BfBrowserApplication;
import com.galtevex.app.proxy.ProxyService;
import com.galtevex.app.splash.SplashActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import kotlin.jvm.internal.Intrinsics;

public final class AdSettingsCallback implements Callback<AdSettingResponse> {

    public final SplashActivity activity;

    public AdSettingsCallback(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<AdSettingResponse> call, Response<AdSettingResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // An error status or an empty body stores nothing: the settings stored before stay.
        if (response.body() == null) {
            return;
        }
        // Gson re-serializes the parsed body, so the stored string is Gson's form of
        // AdSettingResponse, not the server's raw text.
        String json = new Gson().toJson(response.body());
        BfBrowserApplication.Companion companion = BfBrowserApplication.Companion;
        // Each line opens its own editor, and apply updates the in-memory preferences at once
        // while writing to disk in the background. Every successful fetch sets SECOND_COUNT_TAB,
        // COUNT_TAB and PROXY_CHANGE_COUNT back to 0.
        PreferenceManager.getDefaultSharedPreferences(companion.getContext()).edit().putString("AD_SETTINGS", json).apply();
        PreferenceManager.getDefaultSharedPreferences(companion.getContext()).edit().putInt("SECOND_COUNT_TAB", 0).apply();
        PreferenceManager.getDefaultSharedPreferences(companion.getContext()).edit().putInt("COUNT_TAB", 0).apply();
        PreferenceManager.getDefaultSharedPreferences(companion.getContext()).edit().putInt("PROXY_CHANGE_COUNT", 0).apply();
        SplashActivity activity = this.activity;
        AdRepository repository = AdRepository.INSTANCE;
        // The ad switches are read from AdRepository, not from the body just saved; the null check
        // throws if isEnable returns null.
        Boolean enable = repository.getAd().getSplash().getInterstitial_().isEnable();
        Intrinsics.checkNotNullExpressionValue(enable, "getAd().splash.interstitial_.isEnable");
        if (enable.booleanValue()) {
            Boolean mediation = repository.getAd().getSplash().getInterstitial_().isMediation();
            // When mediation is on, the activity shows its mediation ad. Otherwise an interstitial
            // is loaded with the configured unit id, and InterstitialLoadCallback falls back to
            // showMediationAd if that load fails.
            if (mediation.booleanValue()) {
                activity.showMediationAd();
            } else {
                activity.getApplicationContext();
                AdRequest adRequest = new AdRequest.Builder().build();
                Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");
                InterstitialAd.load(activity, repository.getAd().getSplash().getInterstitial_().getId(), adRequest, new InterstitialLoadCallback(activity));
            }
        }
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.baseUrl("https://repo.webapp.example/");
        // The proxy request is queued whichever ad branch ran, so its callback can arrive while
        // the ad is still loading.
        ProxyService service = builder.build().create(ProxyService.class);
        Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(ProxyService::class.java)");
        service.getProxies().enqueue(new ProxyCallback(activity));
    }

    @Override
    public final void onFailure(Call<AdSettingResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Toast.makeText(this.activity.getApplicationContext(), "PLEASE CHECK YOUR INTERNET CONNECTION!",
                Toast.LENGTH_SHORT).show();
        // new Handler() binds to the calling thread's looper; Retrofit on Android delivers
        // callbacks on the main thread by default, so the runnable with code 5 runs there after
        // 1000 ms.
        Handler handler = new Handler();
        SplashActivity activity = this.activity;
        handler.postDelayed(new UiActionRunnable(activity, 5),
                1000L);
    }
}
