/*
 * Robolectric tests for the settings screen. Each test opens the browser through the real
 * Application, taps its settings menu item, and launches SettingsActivity with the Intent the
 * browser started. It then drives a row's dialog and checks both the text the row shows and the
 * app state the choice changes: the omnibar's search engine, the default-browser prompt, automatic
 * data clearing through WorkManager, and night mode. setUp starts the replacement server, creates
 * the providers and stores the search-engine preferences before any activity opens. Every
 * controller goes into started; tearDown stops the ones still running, destroys all of them and
 * then lets a second of main-looper time pass.
 */
package com.galtevex.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestListenableWorkerBuilder;
import app.defaultbrowser.DefaultBrowserDialog;
import com.galtevex.app.browser.BrowserActivity;
import com.galtevex.app.fire.AutomaticDataClearer;
import com.galtevex.app.global.BfBrowserApplication;
import com.techlastudio.bfbrowser.R;
import host.Device;
import host.ReplacementServerProcess;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import settings.ClearWhatOption;
import settings.ClearWhenOption;
import tabs.TabRepositoryImpl;

/**
 * The settings screen, opened by the browser's menu through the real Application:
 * each row's dialog, the value the row then shows, and what the app does with it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private BfBrowserApplication app;
    /**
     * Holds the browser and settings controllers in launch order.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Kept so a test can restart the browser after a setting has changed.
     */
    private ActivityController<BrowserActivity> browser;

    @Before
    public void setUp() throws Exception {
        ReplacementServerProcess.start();
        Device.createProviders();
        app = (BfBrowserApplication) RuntimeEnvironment.getApplication();
        // What the splash stores: the server's search engines and the default one.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("SEARCH_ENGINES", new String(Files.readAllBytes(
                        Paths.get("stubs/server/data/repo.webapp.example/search-engines.json")), StandardCharsets.UTF_8))
                .putString("SEARCH_ENGINE_USER_CHOICE", "{\"name\":\"Example Search\",\"url\":\"https://search.example/?q=\",\"default\":true}")
                .commit();
    }

    /** Stops what still shows, so that the process lifecycle (one per sandbox) goes to the background. */
    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            // openSettings has already stopped the browser, so only controllers still at STARTED
            // or beyond are paused and stopped before destroy.
            if (((LifecycleOwner) controller.get()).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                controller.pause().stop();
            }
            controller.destroy();
        }
        // A full second of main-looper time lets the delayed work posted on stop run, so the
        // process lifecycle reaches the background before the next test.
        idle(Duration.ofMillis(1000));
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** The browser, then the settings screen its menu opens. */
    private ActivityController<SettingsActivity> openSettings() throws InterruptedException {
        browser = Robolectric.buildActivity(BrowserActivity.class).setup();
        started.add(browser);
        // Waits until the first tab and its view exist before the menu is used.
        Device.idleUntil(() -> browser.get().getCurrentTab() != null && browser.get().getCurrentTab().getView() != null);
        shadowOf(browser.get()).clickMenuItem(R.id.settingsPopupMenuItem);
        // The Intent the menu started is reused as is, so SettingsActivity gets the same component
        // and extras.
        Intent intent = shadowOf(browser.get()).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        // The browser is paused and stopped, as it would be once settings covers it; the search
        // test later restarts it.
        browser.pause().stop();
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        started.add(settings);
        return settings;
    }

    private static String row(SettingsActivity settings, int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    /** Taps the row, and gives the dialog it shows. */
    private static DialogFragment tapRow(SettingsActivity settings, int id) {
        settings.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<androidx.fragment.app.Fragment> fragments = settings.getSupportFragmentManager().getFragments();
        // The dialog is taken to be the most recently added fragment, which holds only if the tap
        // added exactly one DialogFragment.
        return (DialogFragment) fragments.get(fragments.size() - 1);
    }

    private static void tap(ListView list, int position) {
        // The view is built from the adapter and passed with its position, and the position also
        // serves as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Selects an item and then presses the positive button; dialogs that need confirming store
     * nothing until that press.
     */
    private static void choose(DialogFragment dialog, int position) {
        AlertDialog alert = (AlertDialog) dialog.requireDialog();
        tap(alert.getListView(), position);
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePickedSearchEngineIsShownAndTheOmnibarSearchesWithIt() throws Exception {
        SettingsActivity settings = openSettings().get();
        assertEquals("Search engine\nExample Search", row(settings, R.id.settingsSearchEngine));
        DialogFragment engines = tapRow(settings, R.id.settingsSearchEngine);
        // In the engine dialog, tapping index 1 alone closes it and stores the engine; no confirm
        // button is used.
        tap(((AlertDialog) engines.requireDialog()).getListView(), 1);
        assertFalse(engines.isAdded());
        assertEquals("Search engine\nFind Example", row(settings, R.id.settingsSearchEngine));

        // The restarted browser reads the new engine, so "fresh bread" becomes the engine URL
        // followed by "fresh+bread", with the space encoded as a plus.
        browser.restart().resume();
        EditText omnibar = browser.get().findViewById(R.id.omnibarTextInput);
        omnibar.setText("fresh bread");
        omnibar.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("https://find.example/search?q=fresh+bread", shadowOf(browser.get().getCurrentTab().webView).getLastLoadedUrl());
    }

    @Test
    public void theDefaultBrowserRowsPromptClosesWithNotNowOrMakesThisAppTheDefault() throws Exception {
        // With the system package as the default browser, the row reads "Not set".
        Device.setDefaultBrowser(app, "android");
        ActivityController<SettingsActivity> controller = openSettings();
        SettingsActivity settings = controller.get();
        assertEquals("Your default browser\nNot set", row(settings, R.id.setAsDefaultBrowserSetting));
        DefaultBrowserDialog notNow = (DefaultBrowserDialog) tapRow(settings, R.id.setAsDefaultBrowserSetting);
        // Dismissing closes the prompt without starting any activity.
        notNow.requireView().findViewById(R.id.dismissButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(notNow.isAdded());
        assertNull(shadowOf(settings).getNextStartedActivity());

        DefaultBrowserDialog prompt = (DefaultBrowserDialog) tapRow(settings, R.id.setAsDefaultBrowserSetting);
        TextView button = prompt.requireView().findViewById(R.id.launchSettingsButton);
        assertEquals(app.getString(R.string.defaultBrowserLaunch), button.getText().toString());
        // The launch button starts an ACTION_VIEW intent for a web page.
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://www.google.com", page.getDataString());
        // The user chose this app always: back from the system's choice, the prompt is answered.
        Device.setDefaultBrowser(app, app.getPackageName());
        // Pausing and resuming stands in for returning from the system's choice; on resume the
        // prompt is dismissed and the row text is updated.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isAdded());
        assertTrue(app.component.appSettings().isVisible());
        assertEquals("Your default browser\nThis app opens your links", row(settings, R.id.setAsDefaultBrowserSetting));
    }

    @Test
    public void clearingTabsOnlyFiveSecondsAfterLeavingTheAppClearsTheTabsAndKeepsTheCookies() throws Exception {
        SettingsActivity settings = openSettings().get();
        assertEquals("Automatically clear\nNone", row(settings, R.id.automaticallyClearWhatSetting));
        // Index 1 in the "what" list is "Tabs only", and index 1 in the "when" list is "App exit,
        // inactive for 5 seconds", as the row texts below confirm.
        choose(tapRow(settings, R.id.automaticallyClearWhatSetting), 1);
        choose(tapRow(settings, R.id.automaticallyClearWhenSetting), 1);
        // A cancelled dialog keeps the value.
        DialogFragment cancelled = tapRow(settings, R.id.automaticallyClearWhatSetting);
        tap(((AlertDialog) cancelled.requireDialog()).getListView(), 2);
        // Index 2 was tapped but never confirmed, so cancelling leaves "Tabs only" stored.
        cancelled.requireDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Automatically clear\nTabs only", row(settings, R.id.automaticallyClearWhatSetting));
        assertEquals("Clear on\nApp exit, inactive for 5 seconds", row(settings, R.id.automaticallyClearWhenSetting));
        assertEquals(ClearWhatOption.CLEAR_TABS_ONLY, app.component.settingsDataStore().getAutomaticallyClearWhatOption());
        assertEquals(ClearWhenOption.APP_INACTIVE_5_SECONDS, app.component.settingsDataStore().getAutomaticallyClearWhenOption());

        CookieManager.getInstance().setCookie("https://a.example/", "session=1");
        // The user leaves the app (the process lifecycle's stop): the clearing is scheduled for 5 seconds later.
        app.component.automaticDataClearer().onStop(ProcessLifecycleOwner.get());
        // The unique work's first entry must be enqueued with a 5000 ms initial delay, matching
        // the 5-second option.
        WorkInfo work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(AutomaticDataClearer.WORK_NAME).get(10, TimeUnit.SECONDS).get(0);
        assertEquals(WorkInfo.State.ENQUEUED, work.getState());
        assertEquals(TimeUnit.SECONDS.toMillis(5), work.getInitialDelayMillis());

        // Five seconds later, the scheduled work runs.
        TabRepositoryImpl tabs = app.component.tabRepository();
        // The tab count is read on the repository's database executor; the browser opened exactly
        // one tab.
        assertEquals(1, (int) tabs.databaseExecutor.submit(() -> tabs.tabModel.getAllTabs().size()).get());
        // The worker is built and run directly with the app's worker factory, so it gets its
        // dependencies injected without waiting out the delay.
        ListenableWorker worker = TestListenableWorkerBuilder.from(app, AutomaticDataClearer.DataClearingWorker.class)
                .setWorkerFactory(app.component.workerFactory()).build();
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get(10, TimeUnit.SECONDS));
        assertEquals(0, (int) tabs.databaseExecutor.submit(() -> tabs.tabModel.getAllTabs().size()).get());
        // "Tabs only" clears the tabs, so the count drops to 0, while the cookie set earlier
        // survives.
        assertEquals("session=1", CookieManager.getInstance().getCookie("https://a.example/"));
    }

    @Test
    public void theConfirmedThemeIsStoredAndApplied() throws Exception {
        ActivityController<SettingsActivity> controller = openSettings();
        assertEquals("Theme\nLight", row(controller.get(), R.id.lightThemeToggle));
        DialogFragment cancelled = tapRow(controller.get(), R.id.lightThemeToggle);
        tap(((AlertDialog) cancelled.requireDialog()).getListView(), 2);
        cancelled.requireDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        // The cancelled choice leaves night mode at MODE_NIGHT_NO.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, app.component.settingsDataStore().getNightMode());

        // Confirming index 1 selects Dark, which is both stored and applied as AppCompatDelegate's
        // default night mode.
        choose(tapRow(controller.get(), R.id.lightThemeToggle), 1);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, app.component.settingsDataStore().getNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("Theme\nDark", row(controller.get(), R.id.lightThemeToggle));
    }
}
