/*
 * Runs the browser activity and the tab switcher through the real Application and its component,
 * driving them with clicks, menu items, intents and direct calls on the tab's WebView client and
 * on the chrome client the shadow WebView holds. setUp starts the server process and providers and
 * commits the ad settings and search engine that the screens read at start; open builds each
 * activity and records its controller so that tearDown can end it. Outcomes are read from shadows
 * (last loaded URL, started activity, toast, latest dialog), from fragments and views, and from
 * the app database through the repository's database executor, with waitUntil stepping the main
 * looper while asynchronous answers arrive.
 */
package com.galtevex.app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.webkit.GeolocationPermissions;
import android.webkit.HttpAuthHandler;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.dialog.ExitDialog;
import app.proxy.ProxyPreferences;
import app.proxy2.ProxyItem;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.browser.events.LinkContextMenuHandler;
import com.android.internal.view.menu.ContextMenuBuilder;
import com.galtevex.adnetwork.view.NativeAdViewTab;
import com.galtevex.adnetwork.view.home.AdmobOrMediatedNativeAdViewMediumHome;
import com.galtevex.adnetwork.view.home.AdmobOrMediatedNativeAdViewSmallHome;
import com.galtevex.app.bookmarks.ui.BookmarksActivity;
import com.galtevex.app.global.BfBrowserApplication;
import com.galtevex.app.history.ui.HistoryActivity;
import com.galtevex.app.icon.ui.ChangeIconActivity;
import com.galtevex.app.location.ui.LocationPermissionsActivity;
import com.galtevex.app.market.MarketActivity;
import com.galtevex.app.proxy.ProxySwitcherActivity;
import com.galtevex.app.tabs.ui.TabSwitcherActivity;
import com.google.android.ump.ConsentInformation;
import com.techlastudio.bfbrowser.R;
import host.Device;
import host.ReplacementServerProcess;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import location.SystemLocationPermissionDialog;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import permissions.SitePermissionDialog;
import tabs.TabEntity;
import tabs.TabRepositoryImpl;
import timber.log.Timber;
import u5.l1_2;

/**
 * The browser screen, with the exit dialog and the location dialogs a page's request shows
 * over it, from the activity Robolectric builds through the real Application: its views
 * clicked, its WebView client's and chrome client's callbacks fired with input made here.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserScreenTest {
    private BfBrowserApplication app;
    /**
     * The tab repository from the app's component; onDatabase runs its reads on this repository's
     * database executor.
     */
    private TabRepositoryImpl repository;
    /**
     * Every activity controller the tests build goes in here: tearDown ends each of them, and
     * controllerOf looks them up by activity.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        ReplacementServerProcess.start();
        Device.createProviders();
        app = (BfBrowserApplication) RuntimeEnvironment.getApplication();
        repository = app.component.tabRepository();
        // What the splash stores: the server's ad settings and the default search engine.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        // commit() returns only after the write, so both values are stored before any activity in
        // the test is built. The search engine's url is the prefix that a typed query is appended
        // to, as the omnibar test checks.
        preferences.edit()
                .putString("AD_SETTINGS", new String(Files.readAllBytes(
                        Paths.get("stubs/server/data/ads-config.example/app/ad-settings-live.json")), StandardCharsets.UTF_8))
                .putString("SEARCH_ENGINE_USER_CHOICE", "{\"name\":\"Example Search\",\"url\":\"https://search.example/?q=\",\"default\":true}")
                .commit();
    }

    /** Ends the started activities, so that the process lifecycle (one per sandbox) goes to the background. */
    @After
    public void tearDown() {
        // Pause, stop and destroy in lifecycle order for every started activity, including those a
        // test left in the background.
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        // A full second of looper time rather than only the due tasks, so work that the lifecycle
        // change posts with a delay also runs before the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    /**
     * setup() drives create, start and resume, and visible() attaches the window; the tab and its
     * view are made asynchronously, so the method waits for both before it returns.
     */
    private BrowserActivity open(Intent intent) throws InterruptedException {
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class, intent).setup().visible();
        started.add(controller);
        BrowserActivity activity = controller.get();
        waitUntil(() -> activity.getCurrentTab() != null && activity.getCurrentTab().getView() != null);
        return activity;
    }

    /**
     * Finds the controller built for this activity by identity; the cast is unchecked because the
     * list holds controllers of any activity type, and an activity that is not in started throws.
     */
    @SuppressWarnings("unchecked")
    private ActivityController<BrowserActivity> controllerOf(BrowserActivity activity) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) {
                return (ActivityController<BrowserActivity>) controller;
            }
        }
        throw new IllegalArgumentException("not started here");
    }

    /**
     * An ACTION_VIEW intent for the URL, the form in which a link from another app arrives.
     */
    private static Intent view(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /** Runs the main looper's due tasks until the condition holds (a database or server answer, say). */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Thirty seconds of wall-clock time, not looper time, because the answers waited for come
        // from other threads.
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // idle() runs only the tasks already due; the short sleep lets the database and server
            // threads move on before the next check.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The condition is checked once more after the loop, so one still false at the deadline
        // fails with 'timed out'.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Measures and lays the root out at exactly 480 by 800 pixels, so a RecyclerView creates its
     * item views and findViewByPosition can find them; the idle then runs what the layout posted.
     */
    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T> T onDatabase(Callable<T> step) throws Exception {
        // Runs the step on the repository's database executor and blocks for its result; a failure
        // inside the step arrives wrapped in the ExecutionException that get() throws.
        return repository.databaseExecutor.submit(step).get();
    }

    private TabEntity storedTab(String tabId) throws Exception {
        return onDatabase(() -> repository.tabModel.findTabByUrl(tabId));
    }

    /**
     * Each row becomes its columns' string values joined by single spaces, so a domain and a
     * permission read back as 'maps.example 1'; a SQL NULL column appears as the word null.
     */
    private List<String> rows(String sql) throws Exception {
        return onDatabase(() -> {
            List<String> rows = new ArrayList<>();
            // try-with-resources closes the cursor even when reading fails, and the query runs on
            // the same executor as the writes it checks.
            try (Cursor cursor = app.component.appDatabase().getOpenHelper().getReadableDatabase().query(sql)) {
                while (cursor.moveToNext()) {
                    StringBuilder row = new StringBuilder();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        row.append(i == 0 ? "" : " ").append(cursor.getString(i));
                    }
                    rows.add(row.toString());
                }
            }
            return rows;
        });
    }

    /**
     * Depth-first search for the first TextView, buttons included, whose text equals the given
     * string, or null when none matches; contentEquals compares characters, so styled text still
     * matches.
     */
    private static View findText(View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The first tab loads the intent's URL, becomes the active tab and is the only stored tab. A
     * page change reported through onPageStarted and onPageFinished then moves the omnibar, the
     * stored tab's url and the history table to the new URL, and a second VIEW intent adds a
     * second tab.
     */
    @Test
    public void aViewIntentOpensItsUrlInANewTabWhosePageReachesTheTabAndTheHistory() throws Exception {
        BrowserActivity activity = open(view("https://one.example/page"));
        BrowserTabFragment tab = activity.getCurrentTab();
        assertEquals("https://one.example/page", shadowOf(tab.webView).getLastLoadedUrl());
        assertEquals(tab.getTabId(), repository.getActiveTabId());
        assertEquals(1, onDatabase(() -> repository.tabModel.getAllTabs()).size());

        // The page goes on to another: the client hears of its start (the omnibar shows the new URL) and its finish.
        shadowOf(tab.webView).pushEntryToHistory("https://one.example/next");
        tab.webViewClient.onPageStarted(tab.webView, "https://one.example/next", null);
        // The start alone is enough for the omnibar to show the new URL, before any finish.
        assertEquals("https://one.example/next", ((EditText) activity.findViewById(R.id.omnibarTextInput)).getText().toString());
        tab.webViewClient.onPageFinished(tab.webView, "https://one.example/next");
        // The history row is written asynchronously, so the test waits for it; a query failure is
        // rethrown unchecked because a BooleanSupplier cannot throw.
        waitUntil(() -> {
            try {
                return rows("SELECT url FROM histories").contains("https://one.example/next");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals("https://one.example/next", storedTab(tab.getTabId()).url);
        // Exactly one history row, the new page's, so the intent's first load left none in the
        // table.
        assertEquals(1, rows("SELECT url FROM histories").size());

        // A second VIEW intent opens its URL in a tab of its own, which is shown.
        controllerOf(activity).newIntent(view("https://two.example/"));
        // Compared by identity with the first tab, so the wait ends only once a different tab is
        // current.
        waitUntil(() -> activity.getCurrentTab() != tab && activity.getCurrentTab() != null);
        assertEquals("https://two.example/", shadowOf(activity.getCurrentTab().webView).getLastLoadedUrl());
        // The first tab is kept: two tabs are stored.
        assertEquals(2, onDatabase(() -> repository.tabModel.getAllTabs()).size());
    }

    /** Back until the exit dialog shows, once its native ad has loaded. */
    private static ExitDialog backToTheExitDialog(BrowserActivity activity) throws InterruptedException {
        // Waits for the dialog and its native ad, then presses back; the idle after the press lets
        // the dialog be shown before it is checked.
        waitUntil(() -> activity.getExitDialog() != null && activity.getExitDialog().nativeAd != null);
        ExitDialog dialog = activity.getExitDialog();
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.requireDialog().isShowing());
        return dialog;
    }

    /**
     * While the page can go back, back calls goBack once and no EXIT_DIALOG fragment appears. Once
     * it can't, back shows the exit dialog with its loaded ad titled 'Placeholder ad'; Cancel
     * dismisses it and leaves the activity running, and a later back shows a new dialog whose Exit
     * finishes the activity.
     */
    @Test
    public void backGoesBackInThePageFirstThenTheExitDialogShowsItsAdCancelStaysAndExitLeaves() throws Exception {
        BrowserActivity activity = open(view("https://one.example/"));
        WebView webView = activity.getCurrentTab().webView;
        shadowOf(webView).setCanGoBack(true);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("EXIT_DIALOG"));
        shadowOf(webView).setCanGoBack(false);

        ExitDialog dialog = backToTheExitDialog(activity);
        // Still one goBack: the second back went to the dialog, not to the page.
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        View ad = dialog.requireView().findViewById(R.id.nativeAdView);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals("Placeholder ad", ((android.widget.TextView) ad.findViewById(R.id.title_text_view)).getText().toString());
        dialog.requireView().findViewById(R.id.btnCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        assertFalse(activity.isFinishing());

        // The next back shows a fresh dialog, whose Exit leaves the browser.
        ExitDialog next = backToTheExitDialog(activity);
        // A different instance: the cancelled dialog is not reused.
        assertTrue(next != dialog);
        next.requireView().findViewById(R.id.btnExit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(next.isAdded());
        assertTrue(activity.isFinishing());
    }

    /**
     * Rate starts an ACTION_VIEW intent whose data is the store's details page for the app's
     * package name, dismisses the dialog and leaves the activity running.
     */
    @Test
    public void theExitDialogsRateOpensTheAppsStorePage() throws Exception {
        BrowserActivity activity = open(view("https://one.example/"));
        ExitDialog dialog = backToTheExitDialog(activity);
        dialog.requireView().findViewById(R.id.btnRate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());
        assertFalse(dialog.isAdded());
        assertFalse(activity.isFinishing());
    }

    /**
     * With AD_SETTINGS removed before the activity starts, the first back finishes the activity,
     * whereas with them it shows the exit dialog.
     */
    @Test
    public void withoutStoredAdSettingsBackFromTheFirstPageLeavesTheBrowser() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("AD_SETTINGS").commit();
        BrowserActivity activity = open(view("https://one.example/"));
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theTabsLocationButtonOpensTheSitesLocationPermissions() throws Exception {
        BrowserActivity activity = open(view("https://one.example/"));
        activity.findViewById(R.id.locationPermissions).performClick();
        assertEquals(LocationPermissionsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Each menu entry starts its screen. The proxy switcher's result, a ProxyItem in the 'proxy'
     * extra, stores its host and port in ProxyPreferences, and the tab's client then answers an
     * auth request for that host with the item's user and password.
     */
    @Test
    public void theOptionsMenuOpensTheOtherScreensAndTheChosenProxyAnswersItsAuthentication() throws Exception {
        BrowserActivity activity = open(view("https://one.example/"));
        // entries and screens are parallel arrays: the entry at index i must start the screen at
        // index i.
        int[] entries = {R.id.provideFeedback, R.id.historyPopupMenuItem, R.id.bookmarksPopupMenuItem,
                R.id.marketMenuItem, R.id.changeAppIcon};
        Class<?>[] screens = {feedback.FeedbackActivity.class, HistoryActivity.class, BookmarksActivity.class,
                MarketActivity.class, ChangeIconActivity.class};
        for (int i = 0; i < entries.length; i++) {
            shadowOf(activity).clickMenuItem(entries[i]);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }

        shadowOf(activity).clickMenuItem(R.id.proxySwitcherMenuItem);
        Intent switcher = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProxySwitcherActivity.class.getName(), switcher.getComponent().getClassName());
        Intent chosen = new Intent().putExtra("proxy", new ProxyItem("proxy.example", 8080, "user1", "pass1", "DE", "de.png"));
        // receiveResult hands the activity the switcher's answer as if the started activity had
        // finished with RESULT_OK.
        shadowOf(activity).receiveResult(switcher, Activity.RESULT_OK, chosen);
        assertEquals("proxy.example", ProxyPreferences.getProxyHost());
        assertEquals(8080, ProxyPreferences.getProxyPort());
        BrowserTabFragment tab = activity.getCurrentTab();
        String[] answer = new String[1];
        tab.webViewClient.onReceivedHttpAuthRequest(tab.webView, new HttpAuthHandler() {
            @Override
            public void proceed(String username, String password) {
                answer[0] = username + ":" + password;
            }
        }, "proxy.example", "realm");
        // The credentials chosen in the switcher reach the open tab's client with no new activity.
        assertEquals("user1:pass1", answer[0]);
    }

    /** The proxy switcher's answer to the browser's menu entry. */
    private static void chooseProxy(BrowserActivity activity, ProxyItem proxy) {
        shadowOf(activity).clickMenuItem(R.id.proxySwitcherMenuItem);
        // getNextStartedActivity takes the switcher intent the click started, so the result is
        // matched to that request.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("proxy", proxy));
    }

    /**
     * Choosing a proxy, starting a new activity while one is stored, and choosing the OFF row each
     * log the address the browser would set; the OFF row's empty host and port 0 log as ':0'.
     */
    @Test
    public void theChosenProxyAndTheStoredOneAtStartReachTheProxyOverrideAndTheDisableRowClearsIt() throws Exception {
        // Robolectric's WebView can't override the proxy: the browser says so, with what it would set.
        List<String> logged = new ArrayList<>();
        // plantLog plants a Timber tree that collects messages into logged; it is uprooted in
        // finally so that later tests no longer log into this list.
        Timber.Tree tree = Device.plantLog(logged, new ArrayList<>());
        try {
            BrowserActivity activity = open(view("https://one.example/"));
            chooseProxy(activity, new ProxyItem("proxy.example", 8080, "user1", "pass1", "DE", "de.png"));
            assertTrue(logged.contains("This WebView can't override the proxy (proxy.example:8080)"));
            // Cleared so the next check sees only what the second activity logs at start.
            logged.clear();
            // An empty intent: the new activity applies the stored proxy when it starts.
            open(new Intent());
            assertTrue(logged.contains("This WebView can't override the proxy (proxy.example:8080)"));
            chooseProxy(activity, new ProxyItem("", 0, "", "", "OFF", "off.png"));
            assertTrue(logged.contains("This WebView can't override the proxy (:0)"));
        } finally {
            Timber.uproot(tree);
        }
    }

    /** The dialog of the type the tab shows over itself, once shown. */
    private static <T extends DialogFragment> T tabDialog(BrowserTabFragment tab, Class<T> type) throws InterruptedException {
        // Waits until a fragment of the type has its dialog created, then returns the first
        // fragment of that type among the tab's child fragments.
        waitUntil(() -> {
            for (Fragment fragment : tab.getChildFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null) {
                    return true;
                }
            }
            return false;
        });
        for (Fragment fragment : tab.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError();
    }

    private static GeolocationPermissions.Callback answers(List<String> into) {
        // Records each answer as the origin, a space and the allow flag; the retain flag is not
        // recorded.
        return (origin, allow, retain) -> into.add(origin + " " + allow);
    }

    /**
     * With fine location already granted to the app, the site permission dialog shows directly.
     * Always allow answers the origin with true, dismisses the dialog and stores the domain, and a
     * second prompt for the origin is answered from that row with no click.
     */
    @Test
    public void aSiteAskingForTheLocationIsAlwaysAllowedFromTheSitePermissionDialog() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        BrowserActivity activity = open(view("https://maps.example/"));
        BrowserTabFragment tab = activity.getCurrentTab();
        List<String> answers = new ArrayList<>();
        shadowOf(tab.webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://maps.example/", answers(answers));
        SitePermissionDialog dialog = tabDialog(tab, SitePermissionDialog.class);
        dialog.requireView().findViewById(R.id.siteAllowAlwaysLocationPermission).performClick();
        waitUntil(() -> answers.size() == 1);
        assertEquals(List.of("https://maps.example/ true"), answers);
        assertFalse(dialog.isAdded());
        // The domain is stored as the host alone, without scheme or path.
        assertEquals(List.of("maps.example 1"), rows("SELECT domain, permission FROM locationPermissions"));

        // Asked again, the stored permission answers.
        shadowOf(tab.webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://maps.example/", answers(answers));
        waitUntil(() -> answers.size() == 2);
        assertEquals("https://maps.example/ true", answers.get(1));
    }

    /**
     * Without the app's permission the system location dialog shows first, and cancelling it
     * answers false. With the permission granted the site dialog shows instead, and cancelling it
     * answers false too; neither cancel writes a row.
     */
    @Test
    public void aCancelledSystemLocationOrSitePermissionDialogAnswersNoAndStoresNothing() throws Exception {
        BrowserTabFragment tab = open(view("https://maps.example/")).getCurrentTab();
        List<String> answers = new ArrayList<>();
        shadowOf(tab.webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://maps.example/", answers(answers));
        tabDialog(tab, SystemLocationPermissionDialog.class).requireDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("https://maps.example/ false"), answers);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(tab.webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://maps.example/", answers(answers));
        tabDialog(tab, SitePermissionDialog.class).requireDialog().cancel();
        waitUntil(() -> answers.size() == 2);
        assertEquals(List.of("https://maps.example/ false", "https://maps.example/ false"), answers);
        assertTrue(rows("SELECT domain FROM locationPermissions").isEmpty());
    }

    /**
     * Allow on the system dialog closes it and requests ACCESS_FINE_LOCATION from Android. When
     * the grant comes back through onRequestPermissionsResult with the same request code, the
     * pending site request moves on to the site permission dialog, still unanswered.
     */
    @Test
    public void withoutTheAppsLocationPermissionTheSystemLocationDialogAsksAndItsConfirmRequestsIt() throws Exception {
        BrowserActivity activity = open(view("https://maps.example/"));
        BrowserTabFragment tab = activity.getCurrentTab();
        List<String> answers = new ArrayList<>();
        shadowOf(tab.webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://maps.example/", answers(answers));
        SystemLocationPermissionDialog dialog = tabDialog(tab, SystemLocationPermissionDialog.class);
        dialog.requireView().findViewById(R.id.allowLocationPermission).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // Android grants it: the site's request goes on to the site permission dialog.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The request code is read back from the shadow, so the result matches the request the
        // dialog made.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, new int[] {android.content.pm.PackageManager.PERMISSION_GRANTED});
        tabDialog(tab, SitePermissionDialog.class);
        assertTrue(answers.isEmpty());
    }

    /**
     * The string overload of shouldOverrideUrlLoading starts an app for each non-web scheme: tel
     * as ACTION_DIAL with the number as data, mailto as ACTION_SENDTO, geo with its URI as data,
     * and an intent URL as the intent it describes, its data taking the scheme given inside that
     * URL.
     */
    @Test
    public void linksForOtherAppsStartThemAndTheTabTellsOfLoopsAndCrashes() throws Exception {
        BrowserActivity activity = open(view("https://one.example/"));
        BrowserTabFragment tab = activity.getCurrentTab();
        assertTrue(tab.webViewClient.shouldOverrideUrlLoading(tab.webView, "tel:+15550100"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:+15550100"), dial.getData());
        assertTrue(tab.webViewClient.shouldOverrideUrlLoading(tab.webView, "mailto:someone@mail.example"));
        assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(tab.webViewClient.shouldOverrideUrlLoading(tab.webView, "geo:0,0?q=harbour"));
        assertEquals(Uri.parse("geo:0,0?q=harbour"), shadowOf(activity).getNextStartedActivity().getData());
        assertTrue(tab.webViewClient.shouldOverrideUrlLoading(tab.webView, "intent://scan/#Intent;scheme=zxing;end"));
        assertEquals(Uri.parse("zxing://scan/"), shadowOf(activity).getNextStartedActivity().getData());

        // A web link the WebView loads itself (false): the tab shows its url and loads it no second time.
        assertFalse(tab.webViewClient.shouldOverrideUrlLoading(tab.webView, "https://two.example/"));
        // Returning false left loading to the WebView: the last loaded URL is still the first
        // page, while the omnibar already shows the link.
        assertEquals("https://one.example/", shadowOf(tab.webView).getLastLoadedUrl());
        assertEquals("https://two.example/", ((EditText) activity.findViewById(R.id.omnibarTextInput)).getText().toString());

        // Twenty-two loads of one URL reach the redirect-loop threshold, which the tab shows as a
        // toast.
        for (int i = 0; i < 22; i++) {
            tab.webViewClient.shouldOverrideUrlLoading(tab.webView, "https://loop.example/");
        }
        assertEquals(app.getString(R.string.redirectLoop), ShadowToast.getTextOfLatestToast());
        // A null detail is accepted, and the tab shows the page-crashed toast.
        tab.webViewClient.onRenderProcessGone(tab.webView, null);
        assertEquals(app.getString(R.string.pageCrashed), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Text that looks like an address gets the https scheme added and loads as is. Text with a
     * space is a search: the space is encoded as '+' and the query appended to the engine url
     * committed in setUp, which gives the URL asserted below.
     */
    @Test
    public void theOmnibarLoadsAUrlOrSearchesWithTheChosenEngine() throws Exception {
        BrowserActivity activity = open(new Intent());
        BrowserTabFragment tab = activity.getCurrentTab();
        EditText omnibar = activity.findViewById(R.id.omnibarTextInput);
        omnibar.setText("news.example/today");
        omnibar.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("https://news.example/today", shadowOf(tab.webView).getLastLoadedUrl());
        // Loading from the omnibar shows the refreshable page container.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.swipeRefreshContainer).getVisibility());

        omnibar.setText("fresh bread");
        omnibar.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("https://search.example/?q=fresh+bread", shadowOf(tab.webView).getLastLoadedUrl());
    }

    /**
     * The page's download goes to DownloadManager as one request carrying the URL, the MIME type
     * and a destination named after the Content-Disposition filename, and a toast names the file;
     * a blob: URL is not enqueued.
     */
    @Test
    public void aDownloadAPageOffersGoesToTheDownloadManager() throws Exception {
        BrowserActivity activity = open(view("https://files.example/"));
        WebView webView = activity.getCurrentTab().webView;
        shadowOf(webView).getDownloadListener().onDownloadStart("https://files.example/report.pdf", "agent",
                "attachment; filename=\"report.pdf\"", "application/pdf", 1234);
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        DownloadManager.Request request = null;
        // The request id is not returned to the test, so ids are tried from 0 upward until the
        // shadow holds a request, giving up at ten thousand.
        for (long id = 0; request == null && id < 10_000; id++) {
            request = shadowOf(manager).getRequest(id);
        }
        assertEquals(Uri.parse("https://files.example/report.pdf"), shadowOf(request).getUri());
        assertEquals("application/pdf", shadowOf(request).getMimeType().toString());
        // The file name comes from the filename in the Content-Disposition header, report.pdf.
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/report.pdf"));
        assertEquals("Downloading report.pdf", ShadowToast.getTextOfLatestToast());

        // The download manager takes no blob: URL: it is not handed over, and the browser goes on.
        shadowOf(webView).getDownloadListener().onDownloadStart("blob:https://files.example/1", "agent", null, "text/plain", 10);
        assertEquals(1, shadowOf(manager).getRequestCount());
    }

    /**
     * A 16 by 16 icon from the chrome client is written to a file that the tab state store records
     * for the tab; decoding that file gives back a width of 16.
     */
    @Test
    public void theIconAPageGivesIsStoredAsItsTabsFavicon() throws Exception {
        BrowserTabFragment tab = open(view("https://one.example/")).getCurrentTab();
        Bitmap icon = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        shadowOf(tab.webView).getWebChromeClient().onReceivedIcon(tab.webView, icon);
        // Waits for both an active tab and the stored path, since the icon is stored
        // asynchronously.
        waitUntil(() -> repository.getActiveTabId() != null && repository.tabStateStore.getFavicon(tab.getTabId()) != null);
        assertEquals(16, BitmapFactory.decodeFile(repository.tabStateStore.getFavicon(tab.getTabId())).getWidth());
    }

    /**
     * An alert shows a dialog whose positive button closes it; a second alert that is cancelled
     * also reaches its JsResult once.
     */
    @Test
    public void aPagesJsDialogClosesByItsButtonOrByCancel() throws Exception {
        BrowserActivity activity = open(view("https://one.example/"));
        WebView webView = activity.getCurrentTab().webView;
        List<String> results = new ArrayList<>();

        shadowOf(webView).getWebChromeClient().onJsAlert(webView, "https://one.example/", "Hello", jsResult(results));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("closed"), results);

        shadowOf(webView).getWebChromeClient().onJsAlert(webView, "https://one.example/", "Again", jsResult(results));
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("closed", "closed"), results);
    }

    private static JsResult jsResult(List<String> results) {
        // The receiver ignores whether the result was confirmed or cancelled and records 'closed'
        // either way, so the list counts closings only.
        return new JsResult(result -> results.add("closed"));
    }

    /**
     * Fireproofing from the menu: Negative stores nothing, Positive stores the page's host alone,
     * and the snackbar's undo action removes it again.
     */
    @Test
    public void aFireproofedSiteIsStoredAndItsUndoTakesItAwayWhileCancelStoresNothing() throws Exception {
        BrowserActivity activity = open(view("https://keep.example/account"));
        shadowOf(activity).clickMenuItem(R.id.fireproofWebsitePopupMenuItem);
        AlertDialog cancelled = ShadowAlertDialog.getLatestAlertDialog();
        cancelled.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cancelled.isShowing());
        assertTrue(rows("SELECT domain FROM fireproofWebsites").isEmpty());

        shadowOf(activity).clickMenuItem(R.id.fireproofWebsitePopupMenuItem);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> {
            try {
                return rows("SELECT domain FROM fireproofWebsites").equals(List.of("keep.example"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // The undo snackbar appears after the insert, so its action view is waited for before the
        // click.
        waitUntil(() -> activity.findViewById(com.google.android.material.R.id.snackbar_action) != null);
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        waitUntil(() -> {
            try {
                return rows("SELECT domain FROM fireproofWebsites").isEmpty();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /**
     * Focusing the omnibar selects all of its URL; a back key, down then up before the IME sees
     * it, moves focus to the focusDummy view rather than closing the activity.
     */
    @Test
    public void theOmnibarSelectsAllOnFocusAndBackDismissesItsKeyboard() throws Exception {
        BrowserActivity activity = open(view("https://one.example/"));
        EditText omnibar = activity.findViewById(R.id.omnibarTextInput);
        assertEquals("https://one.example/", omnibar.getText().toString());
        omnibar.requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, omnibar.getSelectionStart());
        assertEquals(omnibar.length(), omnibar.getSelectionEnd());

        omnibar.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        omnibar.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(omnibar.hasFocus());
        assertTrue(activity.findViewById(R.id.focusDummy).hasFocus());
        assertFalse(activity.isFinishing());
    }

    /**
     * A new tab shows the new-tab layout with four top sites; tapping the first, titled News,
     * loads its URL into the tab and hides the layout.
     */
    @Test
    public void aNewTabShowsTheTopSitesAndATapOpensTheSite() throws Exception {
        BrowserActivity activity = open(new Intent());
        RecyclerView topSites = activity.findViewById(R.id.recyclerEldeVia);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.newTabLayout).getVisibility());
        waitUntil(() -> topSites.getAdapter().getItemCount() == 4);
        // Laid out so that the RecyclerView has created the item view at position 0.
        layOut(activity.getWindow().getDecorView());
        View news = topSites.getLayoutManager().findViewByPosition(0);
        assertEquals("News", ((android.widget.TextView) news.findViewById(R.id.top_site_title)).getText().toString());
        news.performClick();
        assertEquals("https://news.example/", shadowOf(activity.getCurrentTab().webView).getLastLoadedUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.newTabLayout).getVisibility());
    }

    /**
     * Once the tab's interstitial ad has loaded, the tabs menu pauses the WebView and starts
     * nothing; after the main looper runs, the interstitial is used up, the WebView resumed and
     * the tab switcher started. The next tabs click, with no interstitial left, starts the
     * switcher at once.
     */
    @Test
    public void theTabInterstitialShowsThenTheTabResumesAndTheSwitcherOpens() throws Exception {
        BrowserActivity activity = open(view("https://one.example/"));
        BrowserTabFragment tab = activity.getCurrentTab();
        waitUntil(() -> tab.interstitialAd != null);
        shadowOf(activity).clickMenuItem(R.id.tabsMenu);
        assertTrue(shadowOf(tab.webView).wasOnPauseCalled());
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(tab.interstitialAd);
        assertTrue(shadowOf(tab.webView).wasOnResumeCalled());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TabSwitcherActivity.class.getName(), next.getComponent().getClassName());

        // No interstitial left for this tab: the switcher opens at once.
        shadowOf(activity).clickMenuItem(R.id.tabsMenu);
        assertEquals(TabSwitcherActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * On the new-tab page the medium home slot shows the native ad in its own view while the small
     * slot and the medium slot's mediated view stay gone, and the tab's ad holder keeps the ad.
     */
    @Test
    public void theNewTabPageShowsTheHomeNativeAdInOneSlot() throws Exception {
        BrowserActivity activity = open(new Intent());
        AdmobOrMediatedNativeAdViewMediumHome medium = activity.findViewById(R.id.nativeAdView);
        AdmobOrMediatedNativeAdViewSmallHome small = activity.findViewById(R.id.smallNativeAdView);
        waitUntil(() -> medium.admobNativeAdView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, small.admobNativeAdView.getVisibility());
        assertEquals(View.GONE, medium.mediatedNativeAdView.getVisibility());
        assertNotNull(activity.getCurrentTab().getNativeAdHolder().nativeAd);
    }

    /**
     * Without a consent requirement the form is loaded but no dialog shows; after
     * l1_2.requireConsent, a new activity shows the form, and a click on its Consent text hides it
     * and sets the consent status to OBTAINED.
     */
    @Test
    public void theConsentFormShowsOnlyWhenConsentIsRequired() throws Exception {
        BrowserActivity notRequired = open(new Intent());
        waitUntil(() -> notRequired.consentForm != null);
        // No dialog of any kind has been shown so far in this test.
        assertNull(ShadowDialog.getLatestDialog());

        l1_2.requireConsent(app);
        BrowserActivity required = open(new Intent());
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        // The form's button is found by its visible text in the dialog's view tree.
        View consent = findText(form.getWindow().getDecorView(), "Consent");
        consent.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.isShowing());
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, required.consentInformation.getConsentStatus());
        // The form is loaded again, and no longer shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(form, ShadowDialog.getLatestDialog());
    }

    /**
     * Covers three tab behaviours: the new-tab pulse starts with the first layout; a link's
     * context menu offers four items, its copy item puts the link on the clipboard, and a non-link
     * hit offers none; pull to refresh follows whether the tab's content view can scroll up.
     */
    @Test
    public void aLinksContextMenuCopiesItAndPullToRefreshWaitsForTheTopAndTheNewTabPagePulses() throws Exception {
        // Frames wait, so that the pulse is seen running.
        ShadowChoreographer.setPaused(true);
        BrowserActivity activity;
        BrowserTabFragment tab;
        try {
            activity = open(new Intent());
            tab = activity.getCurrentTab();
            assertFalse(tab.getPulse().isActive());
            layOut(activity.getWindow().getDecorView());
            // Inactive before layout and active after it: laying out is what starts the pulse.
            assertTrue(tab.getPulse().isActive());
        } finally {
            // Unpaused in finally, so later steps and later tests get their frames.
            ShadowChoreographer.setPaused(false);
        }

        // Loaded so that the tab shows a page, not the new-tab layout, before its context menu is
        // built.
        tab.load("https://one.example/");
        // An anchor-type hit test result carrying the link's URL, which the tab's context menu
        // reads.
        shadowOf(tab.webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://link.example/"));
        ContextMenuBuilder menu = new ContextMenuBuilder(activity);
        tab.webView.createContextMenu(menu);
        assertEquals(4, menu.size());
        // The COPY item reaches the activity as a context menu selection.
        activity.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, menu.findItem(LinkContextMenuHandler.COPY));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://link.example/", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        shadowOf(tab.webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.UNKNOWN_TYPE, null));
        ContextMenuBuilder none = new ContextMenuBuilder(activity);
        tab.webView.createContextMenu(none);
        // An unknown hit type adds no items.
        assertEquals(0, none.size());

        // Pull to refresh asks the tab's content whether it can still scroll up. A page at its top
        // can't (Robolectric's WebView never scrolls, so a scrolled-down view stands for a page read
        // further down).
        SwipeRefreshLayout refresh = activity.findViewById(R.id.swipeRefreshContainer);
        layOut(activity.getWindow().getDecorView());
        // The WebView at the top of its page can't scroll up, so pull to refresh may start.
        assertFalse(refresh.canChildScrollUp());
        android.widget.ScrollView scrolled = new android.widget.ScrollView(activity);
        View tall = new View(activity);
        tall.setMinimumHeight(2000);
        scrolled.addView(tall);
        scrolled.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        scrolled.layout(0, 0, 480, 400);
        // A 400-pixel-tall view holding 2000 pixels of content, scrolled down by 300, can still
        // scroll up.
        scrolled.scrollTo(0, 300);
        // canChildScrollUp asks the tab's contentView, so swapping it changes the answer.
        tab.contentView = scrolled;
        assertTrue(refresh.canChildScrollUp());
    }

    /**
     * With two tabs put straight into the repository and a preview saved for the first, the
     * switcher lists both and shows the preview and its small native ad. Closing a tab removes it
     * until the snackbar's undo, a tap on a tab makes it active and finishes the switcher, and the
     * New tab button adds a third tab and makes it active.
     */
    @Test
    public void theTabSwitcherSelectsClosesWithUndoOpensANewTabAndShowsItsAd() throws Exception {
        String a = repository.createTabId("https://a.example/", null, false);
        String b = repository.createTabId("https://b.example/", null, false);
        Bitmap bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        // The preview persister's save is a suspend function, called from Java through runBlocking
        // with the continuation that passes in; the returned path is then stored for tab a.
        String preview = (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> app.component.previewPersister().save(bitmap, a, continuation));
        repository.updateTabPreviewImage(a, preview);

        ActivityController<TabSwitcherActivity> controller = Robolectric.buildActivity(TabSwitcherActivity.class).setup().visible();
        started.add(controller);
        TabSwitcherActivity switcher = controller.get();
        RecyclerView list = switcher.findViewById(R.id.tabsRecycler);
        // Waits for both rows and for the first row's preview file, which arrive asynchronously.
        waitUntil(() -> list.getAdapter().getItemCount() == 2 && switcher.adapter.getTabs().get(0).tabPreviewFile != null);
        layOut(switcher.getWindow().getDecorView());
        View first = list.getLayoutManager().findViewByPosition(0);
        // A BitmapDrawable: the saved preview file was decoded into the item's image.
        assertTrue(((android.widget.ImageView) first.findViewById(R.id.tabPreview)).getDrawable() instanceof BitmapDrawable);
        NativeAdViewTab ad = switcher.findViewById(R.id.smallNativeAd);
        waitUntil(() -> ad.admobNativeAdView.getVisibility() == View.VISIBLE);

        // Close with undo.
        first.findViewById(R.id.close).performClick();
        // Closing removes the row before any undo.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        waitUntil(() -> switcher.findViewById(com.google.android.material.R.id.snackbar_action) != null);
        switcher.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 2);

        // A tap selects.
        layOut(switcher.getWindow().getDecorView());
        // The relayout just before lets the restored item view be found at position 0.
        list.getLayoutManager().findViewByPosition(0).performClick();
        assertEquals(a, repository.getActiveTabId());
        assertTrue(switcher.isFinishing());

        // The button opens a new tab.
        ActivityController<TabSwitcherActivity> again = Robolectric.buildActivity(TabSwitcherActivity.class).setup().visible();
        // A second switcher, added to started so that tearDown ends it too.
        started.add(again);
        ((Button) again.get().findViewById(R.id.newTab)).performClick();
        assertTrue(again.get().isFinishing());
        assertEquals(3, onDatabase(() -> repository.tabModel.getAllTabs()).size());
        String selected = repository.getActiveTabId();
        // The active tab is neither a nor b: the new tab was selected.
        assertTrue(!selected.equals(a) && !selected.equals(b));
    }
}
