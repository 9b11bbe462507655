/*
 * Contract for a WebView add-on: an enabled flag, WebView setup, URL override decisions, a header
 * map and tracking of a WebView.
 */
package app.webview;

import android.net.Uri;
import android.webkit.WebView;

import java.util.Map;

public interface WebViewDelegate {
    boolean isEnabled();

    void configureWebView(WebView web);

    boolean shouldOverrideUrl(Uri url);

    Map<String, String> getHeaders();

    void track(WebView web);
}
