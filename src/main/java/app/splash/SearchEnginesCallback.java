package app.splash;

import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.galtevex.app.global.BfBrowserApplication;
import com.galtevex.app.search_engine.SearchEngine;
import com.galtevex.app.search_engine.SearchEngineResponse;
import com.galtevex.app.splash.SplashActivity;

import coroutines.b0_2;

import app.proxy.ProxyPreferences;

import ve.i_2;

/**
 * search engines callback.
 */
@SuppressWarnings("NullableProblems")
public final class SearchEnginesCallback implements og.d_2<SearchEngineResponse> {

    public final SplashActivity activity;

    public SearchEnginesCallback(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(og.b_2<SearchEngineResponse> call, b0_2<SearchEngineResponse> response) {
        i_2.f(call, "call");
        i_2.f(response, "response");
        // A null body is written as the JSON string "null".
        SearchEngineResponse body = response.b;
        String json = new Gson().toJson(body);
        PreferenceManager.getDefaultSharedPreferences(
                        BfBrowserApplication.Companion.getContext())
                .edit()
                .putString("SEARCH_ENGINES", json).apply();
        // The loop works on a copy parsed from the saved JSON, not on body.
        SearchEngineResponse searchEngineResponse = (SearchEngineResponse) new Gson().b(SearchEngineResponse.class, json);
        // An existing user choice is never overwritten.
        SearchEngine searchEngineChoice = ProxyPreferences.getSearchEngineChoice();
        if (searchEngineChoice == null) {
            // Without a user choice, store the engine marked as default
            SearchEngine defaultEngine = null;
            for (SearchEngine engine : searchEngineResponse.getSearchEngines()) {
                // Comparing with Boolean.TRUE treats a null flag as false; the first engine marked
                // default wins.
                if (i_2.a(engine.getDefault(), Boolean.TRUE)) {
                    defaultEngine = engine;
                    break;
                }
            }
            // If no engine is marked default, defaultEngine stays null and the string "null" is
            // stored.
            String searchResponseJson = new Gson().toJson(defaultEngine);
            PreferenceManager.getDefaultSharedPreferences(
                            BfBrowserApplication.Companion.getContext())
                    .edit()
                    .putString("SEARCH_ENGINE_USER_CHOICE", searchResponseJson).apply();
        }
    }

    /**
     * Failure is ignored; previously stored engines and choice stay as they were.
     */
    @Override
    public void a(og.b_2<SearchEngineResponse> call, Throwable t) {
        i_2.f(call, "call");
        i_2.f(t, "t");
    }
}
