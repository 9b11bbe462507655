package app.browser.events;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * The response comes through the continuation parameter. The declared return type is Object.
 */
public interface WebRequestInterceptor {
    Object interceptRequest(WebResourceRequest request, WebView webView, String userAgent, BrowserView browserView, ne.d_2<? super WebResourceResponse> continuation);
}
