/*
 * Connects the WebView's download callback to the browser tab view model. Each download the page
 * starts becomes a requestDownload call with its URL, content disposition and MIME type.
 */
package app.browser.events;

import android.webkit.DownloadListener;

import com.galtevex.app.browser.BrowserTabFragment;

public final class BrowserDownloadListener implements DownloadListener {
    public final BrowserTabFragment fragment;

    public BrowserDownloadListener(BrowserTabFragment browserTabFragment) {
        this.fragment = browserTabFragment;
    }

    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String str, String str2, String str3, String str4, long j) {
        BrowserTabFragment tabFragment = this.fragment;
        int i = BrowserTabFragment.COMPANION;
        ve.i_2.f(tabFragment, "this$0");
        BrowserTabViewModel viewModel = tabFragment.getViewModel();
        ve.i_2.e(str, "url");
        ve.i_2.e(str4, "mimeType");
        // The user agent (second argument) and the content length are dropped; only the URL,
        // content disposition and MIME type reach the view model.
        viewModel.requestDownload(str, str3, str4);
    }
}
