/*
 * Drives SplashActivity under Robolectric through the real Application against the replacement
 * server process, and checks what the start leaves behind: stored preferences, shown ads and the
 * screen opened next. Every test starts the server and recreates the startup provider before
 * launching, and launch() records each controller so tearDown can end it. Two waits serve
 * different needs. waitUntil runs only tasks already due while real time passes for network
 * answers, whereas Device.idleUntil also moves the looper clock, so the splash's timed steps can
 * fire.
 */
package com.galtevex.app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static host.Device.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import com.galtevex.ad.AdSettingResponse;
import com.galtevex.app.onboarding.ui.OnboardingActivity;
import com.galtevex.app.global.BfBrowserApplication;
import com.galtevex.app.search_engine.SearchEngine;
import com.galtevex.app.utils.AppOpenManager;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.gson.Gson;
import host.Device;
import host.ReplacementServerProcess;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The app's start: the launcher activity through the real Application, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Robolectric's Application for this test, cast so the component and appOpenManager can be
     * read.
     */
    private BfBrowserApplication app;
    /**
     * The default preferences the splash writes to; tests seed them before launching.
     */
    private SharedPreferences preferences;
    /**
     * Every controller from launch(), kept so tearDown can end them all.
     */
    private final List<ActivityController<SplashActivity>> launched = new ArrayList<>();

    @Before
    public void setUp() throws ReflectiveOperationException {
        // start returns at once if a server is already alive in this JVM, so it must come before
        // launch for the splash's requests to find one.
        ReplacementServerProcess.start();
        // Runs the manifest's initialisers against this test's Application before any activity
        // starts.
        Device.createProviders();
        app = (BfBrowserApplication) RuntimeEnvironment.getApplication();
        preferences = PreferenceManager.getDefaultSharedPreferences(app);
    }

    /** Ends the launched activities, so that the process lifecycle (one per sandbox) goes to the background. */
    @After
    public void tearDown() {
        for (ActivityController<SplashActivity> controller : launched) {
            // pause, stop, destroy in lifecycle order, so the activity's callbacks run as on a
            // device.
            controller.pause().stop().destroy();
        }
        // Moves the clock a second so tasks posted during destruction run before the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    private ActivityController<SplashActivity> launch() {
        // setup() takes the activity to resumed, so the splash's start work begins here.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        launched.add(controller);
        return controller;
    }

    /** Runs the main looper's due tasks, without moving its clock, until the condition holds (the server's answer, say). */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // A 30 s real-time cap; idle() runs only due tasks, and the sleep gives network threads
        // time to post their results.
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checked again after the loop, so a timeout fails here instead of returning.
        assertTrue("timed out", condition.getAsBoolean());
    }


    /** Each test here is a first start: onboarding opens before the browser (OnboardingTest goes on from there). */
    private static void assertOpensOnboarding(SplashActivity splash) {
        // getNextStartedActivity removes the intent it returns, so a second call shows whether any
        // further screen was started.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void appStartsWithItsComponentAndProcessObservers() throws Exception {
        launch();
        assertEquals(app, BfBrowserApplication.getContext());
        // Locale.US keeps the digits ASCII whatever the default locale, matching the recorder's
        // stored form.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        assertTrue(app.component.appDaysUsedRecorder().getDaysUsed().contains(today));
        // runBlocking calls the suspend function from Java by passing the continuation to it; a
        // first start reads "NEW".
        assertEquals("NEW", BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> app.component.appUserStageStore().userAppStage(continuation)));
    }

    @Test
    public void splashStoresAdSettingsSearchEnginesAndProxies() throws Exception {
        // Nonzero seeds, read back with a -1 default, tell a counter the splash reset to 0 from
        // one that was never written.
        preferences.edit().putInt("COUNT_TAB", 3).putInt("SECOND_COUNT_TAB", 2).putInt("PROXY_CHANGE_COUNT", 1).apply();
        launch();
        // Waits for all three keys, since each is read below.
        idleUntil(() -> preferences.contains("AD_SETTINGS") && preferences.contains("SEARCH_ENGINE_USER_CHOICE")
                && preferences.contains("PROXY_LIST"));
        // AD_SETTINGS holds the server's JSON text, parsed back into the response type.
        AdSettingResponse settings = new Gson().fromJson(preferences.getString("AD_SETTINGS", null), AdSettingResponse.class);
        assertEquals("ca-app-pub-0000000000000000/0000000001", settings.getAdSetting().getSplash().getInterstitial_().getId());
        assertEquals(0, preferences.getInt("COUNT_TAB", -1));
        assertEquals(0, preferences.getInt("SECOND_COUNT_TAB", -1));
        assertEquals(0, preferences.getInt("PROXY_CHANGE_COUNT", -1));
        assertTrue(preferences.getString("SEARCH_ENGINES", "").contains("Lookup Example"));
        // With no earlier choice stored, the splash stores one whose name is "Example Search".
        SearchEngine choice = new Gson().fromJson(preferences.getString("SEARCH_ENGINE_USER_CHOICE", null), SearchEngine.class);
        assertEquals("Example Search", choice.getName());
        assertTrue(preferences.getString("PROXY_LIST", "").contains("\"country_code\":\"JP\""));
    }

    @Test
    public void aUserSearchEngineChoiceIsKept() throws Exception {
        // A choice stored beforehand; once SEARCH_ENGINES has arrived it would already have been
        // replaced, so it must read the same afterwards.
        preferences.edit().putString("SEARCH_ENGINE_USER_CHOICE", "{\"name\":\"Mine\"}").apply();
        launch();
        idleUntil(() -> preferences.contains("SEARCH_ENGINES"));
        assertEquals("{\"name\":\"Mine\"}", preferences.getString("SEARCH_ENGINE_USER_CHOICE", null));
    }

    @Test
    public void splashShowsTheLoadedInterstitialThenOpensTheBrowser() throws Exception {
        SplashActivity splash = launch().get();
        // Waits without moving the clock, so the splash's timed steps stay pending while the ad
        // loads over the network.
        waitUntil(() -> splash.interstitialAd != null);
        idleUntil(splash::isFinishing);
        // The ad reference is cleared once it has been shown.
        assertNull(splash.interstitialAd);
        assertOpensOnboarding(splash);
    }

    @Test
    public void splashShowsTheMediationAdThenOpensTheBrowser() throws Exception {
        SplashActivity splash = launch().get();
        // Waits for the stored ad settings before asking for the mediation ad.
        waitUntil(() -> preferences.contains("AD_SETTINGS"));
        splash.showMediationAd();
        idleUntil(() -> splash.getMediationAd().isReady());
        idleUntil(splash::isFinishing);
        // Ready before and not ready after the splash finishes shows the loaded ad was used up.
        assertTrue(!splash.getMediationAd().isReady());
        assertOpensOnboarding(splash);
    }

    @Test
    public void splashAskedAgainWhileItReadsTheUserStageOpensOneScreen() throws Exception {
        SplashActivity splash = launch().get();
        // Two calls in a row; only one screen may open.
        splash.navigateToMain();
        splash.navigateToMain();
        idleUntil(splash::isFinishing);
        // Real time for any background read to post, then four seconds of clock so a second
        // delayed start would be queued by now.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertOpensOnboarding(splash);
        // The first intent was taken by assertOpensOnboarding; a second started screen would show
        // up here.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void withoutTheServerSplashToastsThenMovesOn() throws Exception {
        // Requests now fail to connect; the finally block restarts the server so later tests find
        // one.
        ReplacementServerProcess.stop();
        try {
            SplashActivity splash = launch().get();
            idleUntil(() -> ShadowToast.shownToastCount() > 0);
            assertEquals("PLEASE CHECK YOUR INTERNET CONNECTION!", ShadowToast.getTextOfLatestToast());
            // Moves the clock past the toast before waiting in real time for the splash to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            waitUntil(splash::isFinishing);
            assertOpensOnboarding(splash);
            // Nothing is stored when the server never answered.
            assertTrue(!preferences.contains("AD_SETTINGS"));
        } finally {
            ReplacementServerProcess.start();
        }
    }

    @Test
    public void errorAnswersKeepTheStoredAdSettingsAndSearchEnginesAndTheSplashMovesOn() throws Exception {
        // Known ad settings and a "{}" search engine list, so any overwrite by the error answers
        // is visible.
        Device.storeAdSettings(app);
        String adSettings = preferences.getString("AD_SETTINGS", null);
        preferences.edit().putString("SEARCH_ENGINES", "{}").apply();
        // stop comes first because start returns early while a server is alive, and would
        // otherwise keep the default data.
        ReplacementServerProcess.stop();
        ReplacementServerProcess.start("src/test/resources/server-data-empty");
        try {
            SplashActivity splash = launch().get();
            // Real time for the error answers to arrive before the clock moves past
            // SPLASH_TIME_MS.
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_TIME_MS));
            waitUntil(splash::isFinishing);
            assertOpensOnboarding(splash);
            assertEquals(adSettings, preferences.getString("AD_SETTINGS", null));
            assertEquals("{}", preferences.getString("SEARCH_ENGINES", null));
            // No user choice is written from an error answer.
            assertNull(preferences.getString("SEARCH_ENGINE_USER_CHOICE", null));
        } finally {
            ReplacementServerProcess.stop();
            // Back to the default data folder for later tests.
            ReplacementServerProcess.start();
        }
    }

    @Test
    public void appOpenAdShowsWhenTheAppReturnsToTheForeground() throws Exception {
        ActivityController<SplashActivity> controller = launch();
        AppOpenManager manager = app.appOpenManager;
        // The manager loads an app-open ad during the start.
        idleUntil(() -> manager.appOpenAd != null);
        AppOpenAd first = manager.appOpenAd;
        // Stopping the only activity puts the process in the background; the idle lets that be
        // observed before coming back.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        controller.start().resume();
        // A different object than first shows another ad was loaded after the return to the
        // foreground.
        idleUntil(() -> manager.appOpenAd != null && manager.appOpenAd != first);
        assertNotSame(first, manager.appOpenAd);
        assertTrue(!AppOpenManager.isShowingAd);
        assertNotNull(manager.currentActivity);
    }
}
