/*
 * Retrofit calls back here when the proxy-list request ends. A response body is serialized with a
 * fresh Gson and written by apply(), which returns before the write finishes, while onFailure only
 * logs the throwable at debug level.
 */
package app.splash;

import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.galtevex.app.global.BfBrowserApplication;
import com.galtevex.app.splash.SplashActivity;

import app.proxy2.ProxyItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * The proxy list prefetched by the splash: the body is kept as JSON under PROXY_LIST. A failure is
 * only logged, so an earlier list stays.
 */
public final class ProxyCallback implements Callback<List<ProxyItem>> {

    public final SplashActivity activity;

    public ProxyCallback(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ProxyItem>> call, Response<List<ProxyItem>> response) {
        // A null argument throws here at once, before anything is stored.
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // An HTTP error response also lands here, with a null body, which Gson writes as the
        // string null; that string replaces the stored list.
        String json = new Gson().toJson(response.body());
        PreferenceManager.getDefaultSharedPreferences(BfBrowserApplication.Companion.getContext())
                .edit()
                .putString("PROXY_LIST", json).apply();
    }

    @Override
    public void onFailure(Call<List<ProxyItem>> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Timber.d(t);
    }
}
