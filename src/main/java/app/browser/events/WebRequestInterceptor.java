/*
 * A contract for intercepting a WebView resource request, written in the form of a Kotlin suspend
 * function: given the request, the WebView, the user agent and the BrowserView, it delivers a
 * WebResourceResponse through the continuation.
 */
package app.browser.events;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import app.browser.BrowserView;
import kotlin.coroutines.Continuation;

public interface WebRequestInterceptor {
    Object interceptRequest(WebResourceRequest request, WebView webView, String userAgent, BrowserView browserView, Continuation<? super WebResourceResponse> continuation);
}
