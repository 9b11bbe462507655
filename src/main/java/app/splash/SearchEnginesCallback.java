/*
 * Saves the search-engine list fetched at splash into default shared preferences as JSON. When the
 * user has not chosen an engine, it also saves the first engine flagged as default as that choice.
 * Failures are ignored, which leaves whatever was stored before.
 */
package app.splash;

import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.galtevex.app.global.BfBrowserApplication;
import com.galtevex.app.search_engine.SearchEngine;
import com.galtevex.app.search_engine.SearchEngineResponse;
import com.galtevex.app.splash.SplashActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.proxy.ProxyPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * search engines callback.
 */
@SuppressWarnings("NullableProblems")
public final class SearchEnginesCallback implements Callback<SearchEngineResponse> {

    public final SplashActivity activity;

    public SearchEnginesCallback(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<SearchEngineResponse> call, Response<SearchEngineResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // An error status or an empty body leaves the stored engines and choice as they were.
        SearchEngineResponse body = response.body();
        if (body == null) {
            return;
        }
        String json = new Gson().toJson(body);
        PreferenceManager.getDefaultSharedPreferences(
                        BfBrowserApplication.Companion.getContext())
                .edit()
                .putString("SEARCH_ENGINES", json).apply();
        // Parsing the string that was just stored gives a fresh copy that matches the saved JSON
        // exactly.
        SearchEngineResponse searchEngineResponse = new Gson().fromJson(json, SearchEngineResponse.class);
        String searchEngineChoice = ProxyPreferences.getSearchEngineChoice();
        // Only a null choice counts as none, so a refreshed list never overwrites a choice already
        // made.
        if (searchEngineChoice == null) {
            // Without a user choice, store the engine marked as default
            SearchEngine defaultEngine = null;
            for (SearchEngine engine : searchEngineResponse.getSearchEngines()) {
                // Comparing with Boolean.TRUE treats a null default flag as false. The first match
                // wins, so if two engines are flagged, the earlier one in the list is stored.
                if (Intrinsics.areEqual(engine.getDefault(), Boolean.TRUE)) {
                    defaultEngine = engine;
                    break;
                }
            }
            // If no engine is flagged, defaultEngine stays null and Gson writes the string "null",
            // which is then stored as the choice.
            String searchResponseJson = new Gson().toJson(defaultEngine);
            PreferenceManager.getDefaultSharedPreferences(
                            BfBrowserApplication.Companion.getContext())
                    .edit()
                    .putString("SEARCH_ENGINE_USER_CHOICE", searchResponseJson).apply();
        }
    }

    @Override
    public void onFailure(Call<SearchEngineResponse> call, Throwable t) {
        // Apart from the parameter checks, a failure stores nothing and retries nothing.
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
    }
}
