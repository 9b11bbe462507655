package app.proxy;

import android.preference.PreferenceManager;

import com.galtevex.app.global.BfBrowserApplication;

import app.proxy2.ProxyItem;

/**
 * Static readers over the default shared preferences, fetched anew from the application context on
 * every call.
 */
public final class ProxyPreferences {
    public static String getProxyHost() {
        // Null when no proxy host has been stored.
        return PreferenceManager.getDefaultSharedPreferences(BfBrowserApplication.Companion.getContext()).getString("CURRENT_PROXY_HOST", null);
    }

    public static int getProxyPort() {
        // 0 is returned both for an unset port and a stored 0.
        return PreferenceManager.getDefaultSharedPreferences(BfBrowserApplication.Companion.getContext()).getInt("CURRENT_PROXY_PORT", 0);
    }

    public static int getProxyChangeCount() {
        return PreferenceManager.getDefaultSharedPreferences(BfBrowserApplication.Companion.getContext()).getInt("PROXY_CHANGE_COUNT", 0);
    }

    public static String getSearchEngineChoice() {
        // Null when the user has made no search engine choice.
        return PreferenceManager.getDefaultSharedPreferences(BfBrowserApplication.Companion.getContext()).getString("SEARCH_ENGINE_USER_CHOICE", null);
    }

    public static String getSearchEngines() {
        // The engines the splash stored as JSON (SearchEngineResponse); null until it has.
        return PreferenceManager.getDefaultSharedPreferences(BfBrowserApplication.Companion.getContext()).getString("SEARCH_ENGINES", null);
    }

    /** Stores the search engine the user picked (a SearchEngine as JSON), as the splash stores its default. */
    public static void setSearchEngineChoice(String searchEngineJson) {
        PreferenceManager.getDefaultSharedPreferences(BfBrowserApplication.Companion.getContext()).edit()
                .putString("SEARCH_ENGINE_USER_CHOICE", searchEngineJson)
                .apply();
    }

    /**
     * Stores the proxy the proxy switcher returned as the current one, under the keys the readers
     * here and the WebView client's proxy authentication read.
     */
    public static void setCurrentProxy(ProxyItem proxy) {
        PreferenceManager.getDefaultSharedPreferences(BfBrowserApplication.Companion.getContext()).edit()
                .putString("CURRENT_PROXY_HOST", proxy.getHost())
                .putInt("CURRENT_PROXY_PORT", proxy.getPort())
                .putString("CURRENT_PROXY_USER", proxy.getUser())
                .putString("CURRENT_PROXY_PASS", proxy.getPass())
                .apply();
    }

    public static int getSecondCountTab() {
        return PreferenceManager.getDefaultSharedPreferences(BfBrowserApplication.Companion.getContext()).getInt("SECOND_COUNT_TAB", 0);
    }
}
