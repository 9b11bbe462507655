/*
 * Exercises the tab's WebView client as the application's dependency component builds it, with a
 * recording listener in place of the tab and WebView callbacks fired directly with requests, auth
 * handlers, SSL errors and renderer details made in the test. Each callback's effect is read back
 * from the shared calls list, in the order the client called the listener, or from a handler's
 * answer, the shadow WebView or the crash counters. setUp must attach the listener before any
 * callback fires, and tests clear calls between phases so that later assertions see only the new
 * calls.
 */
package app.browser.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import app.browser.BrowserView;
import app.links.LinkClassifier;
import app.navigation.NavigationState;
import com.galtevex.app.global.BfBrowserApplication;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import kotlinx.coroutines.GlobalScope;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The browser tab's WebView client, as the app's component builds it: its rules, fed with input made here. */
@RunWith(RobolectricTestRunner.class)
public class BrowserWebViewClientTest {
    private BfBrowserApplication app;
    private BrowserWebViewClient client;
    private WebView webView;
    /**
     * Filled by RecordingView as the client calls it: one entry per listener call, in call order,
     * with the URL appended where the call carries one.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        app = (BfBrowserApplication) RuntimeEnvironment.getApplication();
        // The client takes GlobalScope as its coroutine scope, so anything it launches is not
        // bound to a test's lifecycle.
        client = app.component.browserWebViewClient(GlobalScope.INSTANCE);
        client.setListener(new RecordingView());
        // A fresh WebView for each test; its shadow records what the client loads into it, which
        // the redirect test reads back.
        webView = new WebView(app);
    }

    /**
     * A start fires updateHistory then notifyUrlChanged, and a finish fires updateHistory then
     * updateUrl; starting the same URL again does not repeat the change notice.
     */
    @Test
    public void aPageStartAndFinishReachTheTab() {
        client.onPageStarted(webView, "https://one.example/", null);
        client.onPageFinished(webView, "https://one.example/");
        assertEquals(List.of("updateHistory", "notifyUrlChanged https://one.example/", "updateHistory",
                "updateUrl https://one.example/"), calls);
        // Cleared so that only the second start's calls are checked.
        calls.clear();
        client.onPageStarted(webView, "https://one.example/", null);
        assertFalse(calls.contains("notifyUrlChanged https://one.example/"));
    }

    /**
     * Each non-web scheme is taken over (true) and handed to its own listener method. A main-frame
     * https link returns false yet is still reported through loadInApp, while a sub-frame https
     * link and an unknown scheme return false with no listener call at all.
     */
    @Test
    public void linksGoWhereTheirKindBelongs() {
        assertTrue(client.shouldOverrideUrlLoading(webView, request("tel:+15550100", true)));
        assertTrue(client.shouldOverrideUrlLoading(webView, request("mailto:someone@mail.example", true)));
        assertTrue(client.shouldOverrideUrlLoading(webView, request("geo:0,0?q=harbour", true)));
        assertTrue(client.shouldOverrideUrlLoading(webView, request("intent://scan/#Intent;scheme=zxing;end", true)));
        assertEquals(List.of("openPhone tel:+15550100", "openMail mailto:someone@mail.example", "openMap geo:0,0?q=harbour",
                "openIntent intent://scan/#Intent;scheme=zxing;end"), calls);
        calls.clear();
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://two.example/page", true)));
        // A sub-frame navigation is left to the WebView without telling the tab.
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://frame.example/ad", false)));
        // An unrecognised scheme is neither handled nor reported.
        assertFalse(client.shouldOverrideUrlLoading(webView, request("weird:thing", true)));
        assertEquals(List.of("loadInApp https://two.example/page"), calls);
    }

    /**
     * Twenty-one main-frame loads of one URL pass as ordinary loads, and a sub-frame load of it
     * raises nothing; the next main-frame load, the twenty-second, shows the redirect-loop notice
     * and the client loads about:blank into the WebView.
     */
    @Test
    public void aRedirectLoopLoadsABlankPage() {
        // Every one of these returns false: below the threshold each load is still left to the
        // WebView.
        for (int i = 0; i < 21; i++) {
            assertFalse(client.shouldOverrideUrlLoading(webView, request("https://loop.example/", true)));
        }
        assertFalse(calls.contains("showRedirectLoop"));
        // isForMainFrame is false here, and this request does not bring the notice.
        client.shouldOverrideUrlLoading(webView, request("https://loop.example/", false));
        assertFalse(calls.contains("showRedirectLoop"));
        client.shouldOverrideUrlLoading(webView, request("https://loop.example/", true));
        assertTrue(calls.contains("showRedirectLoop"));
        assertEquals("about:blank", shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * The stored proxy host is matched without regard to case, so 'PROXY.example' gets the stored
     * user and password. A different host, or any host once the stored host is removed, still gets
     * proceed, but with null for both values, which the handler's concatenation records as
     * 'null:null'.
     */
    @Test
    public void proxyCredentialsGoOnlyToTheStoredProxyHost() {
        // apply() updates the in-memory preferences at once, so the client sees the values on its
        // next call.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("CURRENT_PROXY_HOST", "proxy.example")
                .putString("CURRENT_PROXY_USER", "user1").putString("CURRENT_PROXY_PASS", "pass1").apply();
        RecordingAuthHandler proxy = new RecordingAuthHandler();
        client.onReceivedHttpAuthRequest(webView, proxy, "PROXY.example", "realm");
        assertEquals("user1:pass1", proxy.answer);
        RecordingAuthHandler other = new RecordingAuthHandler();
        client.onReceivedHttpAuthRequest(webView, other, "site.example", "realm");
        assertEquals("null:null", other.answer);
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("CURRENT_PROXY_HOST").apply();
        RecordingAuthHandler none = new RecordingAuthHandler();
        client.onReceivedHttpAuthRequest(webView, none, "proxy.example", "realm");
        assertEquals("null:null", none.answer);
    }

    /**
     * Only SSL_UNTRUSTED with the certificate the app ships in its assets proceeds; a certificate
     * from outside the app, or the bundled one with SSL_EXPIRED, is cancelled.
     */
    @Test
    public void onlyAnUntrustedCertificateFromABundledAuthorityProceeds() throws Exception {
        X509Certificate bundled;
        try (InputStream in = app.getAssets().open("certificates/isrg_root_x1.pem")) {
            bundled = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
        }
        X509Certificate unknown;
        // A certificate the app does not ship, read from the build's working directory.
        try (InputStream in = new FileInputStream("target/stubs/server.cer")) {
            unknown = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
        }
        assertEquals("proceed", sslAnswer(SslError.SSL_UNTRUSTED, bundled));
        assertEquals("cancel", sslAnswer(SslError.SSL_UNTRUSTED, unknown));
        assertEquals("cancel", sslAnswer(SslError.SSL_EXPIRED, bundled));
    }

    /**
     * didCrash true counts a crash and false counts a renderer lost for another reason; both calls
     * return true, telling the WebView the loss was handled, and both reach the tab as
     * onRenderCrashed. The counters are read first because the crash stats live in the application
     * component, so only the rise of one in each is checked.
     */
    @Test
    public void rendererLossIsCountedAndReported() {
        int crashes = app.component.crashStats().getCrashCount();
        int gone = app.component.crashStats().getGoneCount();
        assertTrue(client.onRenderProcessGone(webView, new GoneDetail(true)));
        assertTrue(client.onRenderProcessGone(webView, new GoneDetail(false)));
        assertEquals(crashes + 1, app.component.crashStats().getCrashCount());
        assertEquals(gone + 1, app.component.crashStats().getGoneCount());
        assertEquals(List.of("onRenderCrashed", "onRenderCrashed"), calls);
    }

    /**
     * The client is called off the main thread, as the WebView calls it. The main looper is
     * stepped ten milliseconds at a time while the call is pending, so any work the client posts
     * to the main thread and waits on can run; a null answer leaves the sub-resource load to the
     * WebView.
     */
    @Test
    public void aSubResourceRequestFromWebViewsThreadIsLeftToTheWebView() throws Exception {
        Future<WebResourceResponse> answer = Executors.newSingleThreadExecutor()
                .submit(() -> client.shouldInterceptRequest(webView, request("https://cdn.example/app.js", false)));
        while (!answer.isDone()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertNull(answer.get());
    }

    /**
     * Returns which of proceed or cancel the client called on the handler, or null if it called
     * neither; the one-element array lets the anonymous handler write its answer back.
     */
    private String sslAnswer(int code, X509Certificate certificate) {
        String[] answer = {null};
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                answer[0] = "proceed";
            }

            @Override
            public void cancel() {
                answer[0] = "cancel";
            }
        };
        client.onReceivedSslError(webView, handler, new SslError(code, new SslCertificate(certificate), "https://site.example/"));
        return answer[0];
    }

    /**
     * Builds a request whose only varying parts are the URL and the main-frame flag: never a
     * redirect, always with a gesture, a GET with no headers, so the client's choices in these
     * tests rest on URL and frame alone.
     */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return mainFrame;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return true;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    /**
     * Records proceed's arguments joined by a colon: answer stays null if proceed is never called
     * and becomes 'null:null' when it is called with two nulls.
     */
    private static final class RecordingAuthHandler extends HttpAuthHandler {
        String answer;

        @Override
        public void proceed(String username, String password) {
            answer = username + ":" + password;
        }
    }

    /**
     * A gone detail whose didCrash result is fixed at construction; rendererPriorityAtExit is 0
     * for every instance.
     */
    private static final class GoneDetail extends RenderProcessGoneDetail {
        private final boolean crashed;

        GoneDetail(boolean crashed) {
            this.crashed = crashed;
        }

        @Override
        public boolean didCrash() {
            return crashed;
        }

        @Override
        public int rendererPriorityAtExit() {
            return 0;
        }
    }

    /** What the client tells the tab, in order. */
    private final class RecordingView implements BrowserView {
        /**
         * Only the fact of the update is recorded, not the NavigationState it carries.
         */
        @Override
        public void updateHistory(NavigationState navigationState) {
            calls.add("updateHistory");
        }

        @Override
        public void notifyUrlChanged(String url) {
            calls.add("notifyUrlChanged " + url);
        }

        @Override
        public void updateUrl(String url) {
            calls.add("updateUrl " + url);
        }

        @Override
        public void onRenderCrashed() {
            calls.add("onRenderCrashed");
        }

        @Override
        public void showRedirectLoop() {
            calls.add("showRedirectLoop");
        }

        @Override
        public void openIntent(LinkClassifier.Link.Intent link) {
            calls.add("openIntent " + link.getUrl());
        }

        @Override
        public void openMap(String value) {
            calls.add("openMap " + value);
        }

        @Override
        public void openPhone(String value) {
            calls.add("openPhone " + value);
        }

        @Override
        public void openMail(String value) {
            calls.add("openMail " + value);
        }

        /**
         * The only trace a main-frame web link leaves in calls.
         */
        @Override
        public void loadInApp(String url) {
            calls.add("loadInApp " + url);
        }
    }
}
