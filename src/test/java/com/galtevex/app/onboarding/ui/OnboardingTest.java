/*
 * Tests the first-run flow. The splash screen reads the user stage to open either onboarding or
 * the browser. The onboarding pager shows a welcome page, followed in the tested cases by a
 * default-browser page, unless this app is already the default, the browser role is missing, or
 * the SDK is older. Screens are started through start and followed by the intents they launch;
 * leaveTheApp ends them all and moves the clock forward. The default browser is set through a host
 * helper before a screen opens. The pixels the app sends are read from the replacement server's
 * log, counting only lines added since setUp.
 */
package com.galtevex.app.onboarding.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static host.Device.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.role.RoleManager;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;
import app.defaultbrowser.DefaultBrowserViewModel;
import app.prompt.PromptFragment;
import com.galtevex.app.browser.BrowserActivity;
import com.galtevex.app.global.BfBrowserApplication;
import com.galtevex.app.splash.SplashActivity;
import com.techlastudio.bfbrowser.R;
import defaultbrowser.DefaultBrowserFragment;
import host.Device;
import host.ReplacementServerProcess;
import java.time.Duration;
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
import org.robolectric.util.ReflectionHelpers;
import page.PageFragment;

/**
 * Onboarding and the user stage that decides whether a start opens it, the default-browser
 * prompt on its last page (as a dialog in SettingsTest) and the prompt's action, on the
 * screens Robolectric builds through the real Application, their buttons clicked. Nothing in the app
 * shows the prompt: it is shown here over the onboarding screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /**
     * Used as the default browser in tests where another browser holds that role.
     */
    private static final String OTHER_BROWSER = "org.example.otherbrowser";

    private BfBrowserApplication app;
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /**
     * The size of the posted log at setUp, so pixels skips lines written by earlier tests.
     */
    private int postedBefore;

    /** The pixels the replacement server recorded since the test began, "EVENT name=value&..." (parameters sorted, less atb and appVersion), once there are count of them. */
    private List<String> pixels(int count) throws Exception {
        // Polls for up to ten seconds, re-reading the whole log every 20 ms.
        long deadline = System.currentTimeMillis() + 10_000;
        List<String> pixels = new ArrayList<>();
        while (System.currentTimeMillis() < deadline) {
            // Cleared on each pass because the log is read again from the start.
            pixels.clear();
            List<String> lines = posted();
            for (String line : lines.subList(postedBefore, lines.size())) {
                // Splits each line into at most three parts; only the first two, the host and the
                // path with its query, are used.
                String[] parts = line.split(" ", 3);
                if (parts[0].equals("repo.webapp.example") && parts[1].startsWith("/t/")) {
                    // substring(3) drops the "/t/" prefix. A path of
                    // "/t/default_browser_set?fo=true&dbo=d" leaves the name and the query
                    // "fo=true&dbo=d".
                    String[] pathAndQuery = parts[1].substring(3).split("\\?", 2);
                    // A TreeSet sorts the parameters, so the order they were sent in does not
                    // matter; continuing the example gives "dbo=d&fo=true".
                    java.util.TreeSet<String> params = new java.util.TreeSet<>();
                    for (String param : pathAndQuery.length > 1 ? pathAndQuery[1].split("&") : new String[0]) {
                        // atb and appVersion are dropped, so the expected strings need not name
                        // them.
                        if (!param.startsWith("atb=") && !param.startsWith("appVersion=")) {
                            params.add(param);
                        }
                    }
                    // A pixel with no kept parameters ends in a trailing space, as in
                    // "ONBOARDING_DEFAULT_BROWSER_SELECTED_JUST_ONCE ".
                    pixels.add(pathAndQuery[0].toUpperCase(java.util.Locale.ROOT) + " " + String.join("&", params));
                }
            }
            // Stops as soon as there are at least count pixels; after the deadline it returns
            // fewer, and the caller's assert then fails on the shorter list.
            if (pixels.size() >= count) {
                break;
            }
            Thread.sleep(20);
        }
        return pixels;
    }

    private static List<String> posted() throws java.io.IOException {
        java.nio.file.Path log = java.nio.file.Paths.get("target/stubs/posted.log");
        // If no file exists, nothing has been posted yet, so the list is empty.
        return java.nio.file.Files.exists(log) ? java.nio.file.Files.readAllLines(log) : new ArrayList<>();
    }

    @Before
    public void setUp() {
        app = (BfBrowserApplication) RuntimeEnvironment.getApplication();
        // A device offers the browser role; Robolectric's doesn't unless told.
        shadowOf(app.getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_BROWSER);
        ReplacementServerProcess.start();
        try {
            // Counted after the server starts, so every pixel line added during the test falls
            // after this index.
            postedBefore = posted().size();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void tearDown() {
        leaveTheApp();
    }

    /** Ends the started screens, as leaving the app does: its process goes to the background. */
    private void leaveTheApp() {
        for (ActivityController<? extends Activity> controller : started) {
            controller.pause().stop().destroy();
        }
        started.clear();
        // Moves the main looper's clock one second on, so work delayed after the last screen stops
        // runs before the next start. This includes the process lifecycle's move to the
        // background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    /**
     * Set once providers exist. JUnit builds a new instance for each test, so providers are
     * created once per test.
     */
    private boolean providersCreated;

    /** Starts an activity in the app's process, whose lifecycle the process observers follow. */
    private <T extends Activity> ActivityController<T> start(Class<T> activity, Intent intent) {
        if (!providersCreated) {
            try {
                // Runs before the first screen starts.
                Device.createProviders();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            providersCreated = true;
        }
        // setup takes the screen through create, start, resume and visible before it is returned.
        ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
        started.add(controller);
        return controller;
    }

    /** No default browser chosen: a device resolves a plain https link to its chooser ("android"). */
    private void setNoDefaultBrowser() {
        setDefaultBrowser("android");
    }

    private void setDefaultBrowser(String packageName) {
        Device.setDefaultBrowser(app, packageName);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }


    private static ViewPager pager(OnboardingActivity onboarding) {
        return onboarding.findViewById(R.id.viewPager);
    }

    /** The pages the pager has made, in page order. */
    private static List<Class<?>> pages(OnboardingActivity onboarding) {
        List<Class<?>> pages = new ArrayList<>();
        for (Fragment fragment : onboarding.getSupportFragmentManager().getFragments()) {
            pages.add(fragment.getClass());
        }
        return pages;
    }

    private static <T extends Fragment> T page(OnboardingActivity onboarding, Class<T> type) {
        for (Fragment fragment : onboarding.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // Fails the test when no fragment of that type has been added.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The welcome page's button. */
    private static void pressContinue(OnboardingActivity onboarding) {
        page(onboarding, PageFragment.class).requireView().findViewById(R.id.continueButton).performClick();
        idle();
    }

    /** The default-browser page's button. */
    private static void pressDefaultBrowserButton(DefaultBrowserFragment page) {
        page.requireView().findViewById(R.id.launchSettingsButton).performClick();
        idle();
    }

    /** The pixels, in their names' order. */
    private static List<String> sorted(List<String> pixels) {
        List<String> sorted = new ArrayList<>(pixels);
        // Sorted so the expected lists can be written in name order, whatever order the server
        // logged them in.
        java.util.Collections.sort(sorted);
        return sorted;
    }

    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Class<? extends Activity> expected, Activity from) {
        Intent next = nextStarted(from);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // The screen must both start the target and finish itself.
        assertTrue(from.isFinishing());
    }

    /** Whether the user stage says onboarding is done, read as the splash reads it. */
    private boolean onboardingDone() throws InterruptedException {
        // runBlocking holds the test thread until the suspending read returns, turning it into a
        // plain boolean.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> app.component.appUserStageStore().isOnboardingDone(continuation));
    }

    private static void assertOpensTheWebPage(Activity from) {
        Intent next = nextStarted(from);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // This is the page the default-browser button opens when no default is set.
        assertEquals("https://www.google.com", next.getDataString());
    }

    @Test
    public void aFirstStartGoesThroughOnboardingToTheBrowserAndASecondStartStraightToIt() throws Exception {
        ReplacementServerProcess.start();
        setDefaultBrowser(OTHER_BROWSER);
        SplashActivity splash = start(SplashActivity.class, null).get();
        // The splash finishes once it has decided where to go.
        idleUntil(splash::isFinishing);
        Intent next = nextStarted(splash);
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());

        // Starts onboarding with the splash's own intent, as the system would.
        OnboardingActivity onboarding = start(OnboardingActivity.class, next).get();
        assertEquals(List.of(PageFragment.class, DefaultBrowserFragment.class), pages(onboarding));
        pressContinue(onboarding);
        assertEquals(1, pager(onboarding).getCurrentItem());
        // Passing the welcome page alone does not mark onboarding as done.
        assertFalse(onboardingDone());
        pressDefaultBrowserButton(page(onboarding, DefaultBrowserFragment.class));
        // With another browser as default, the page's button goes straight to the browser and
        // marks onboarding done.
        assertOpens(BrowserActivity.class, onboarding);
        assertTrue(onboardingDone());

        SplashActivity second = start(SplashActivity.class, null).get();
        idleUntil(second::isFinishing);
        // Now that the stage says done, the splash skips onboarding.
        assertOpens(BrowserActivity.class, second);
    }

    @Test
    public void backingOutOfOnboardingShowsItAgainAtTheNextStart() throws Exception {
        SplashActivity splash = start(SplashActivity.class, null).get();
        idleUntil(splash::isFinishing);
        OnboardingActivity onboarding = start(OnboardingActivity.class, nextStarted(splash)).get();
        // Back on the first page finishes the screen without marking onboarding done.
        onboarding.onBackPressed();
        assertTrue(onboarding.isFinishing());
        // Leaving the app makes the following splash a fresh start.
        leaveTheApp();

        SplashActivity next = start(SplashActivity.class, null).get();
        idleUntil(next::isFinishing);
        assertOpens(OnboardingActivity.class, next);
    }

    @Test
    public void thePagesAreTheWelcomePageThenTheDefaultBrowserPageAndBackGoesOnePageBack() throws Exception {
        setDefaultBrowser(OTHER_BROWSER);
        OnboardingActivity onboarding = start(OnboardingActivity.class, null).get();
        ViewPager pager = pager(onboarding);
        // Two pages when another browser is the default.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(List.of(PageFragment.class, DefaultBrowserFragment.class), pages(onboarding));
        pressContinue(onboarding);
        assertEquals(1, pager.getCurrentItem());
        onboarding.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(onboarding.isFinishing());
        onboarding.onBackPressed();
        assertTrue(onboarding.isFinishing());
        assertFalse(onboardingDone());
    }

    @Test
    public void whenThisAppIsTheDefaultOnlyTheWelcomePageShowsAndItsButtonOpensTheBrowser() throws Exception {
        setDefaultBrowser(app.getPackageName());
        OnboardingActivity onboarding = start(OnboardingActivity.class, null).get();
        assertEquals(1, pager(onboarding).getAdapter().getCount());
        assertEquals(List.of(PageFragment.class), pages(onboarding));
        DefaultBrowserViewModel prompt = new ViewModelProvider(onboarding, onboarding.viewModelFactory()).get(DefaultBrowserViewModel.class);
        // With this app already the default, the prompt's state is Hidden.
        assertSame(DefaultBrowserViewModel.UiState.Hidden.INSTANCE, prompt.uiState.getValue());
        pressContinue(onboarding);
        // The welcome button then opens the browser directly.
        assertOpens(BrowserActivity.class, onboarding);
        assertTrue(onboardingDone());
    }

    /**
     * Android 6 here is this SDK's framework under an older version number, without the process
     * lifecycle's initializer, which would take it for a device without the lifecycle callbacks of
     * Android 10.
     */
    @Test
    public void beforeNougatOnlyTheWelcomePageShows() {
        int sdk = Build.VERSION.SDK_INT;
        // The real SDK_INT is restored in finally, so later tests see the true value.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.M);
        try {
            // Built without start(), so no providers are created and no intent is given.
            ActivityController<OnboardingActivity> controller = Robolectric.buildActivity(OnboardingActivity.class).setup();
            started.add(controller);
            assertEquals(List.of(PageFragment.class), pages(controller.get()));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void withoutTheBrowserRoleOnlyTheWelcomePageShows() {
        // Removes the role that setUp added.
        shadowOf(app.getSystemService(RoleManager.class)).removeAvailableRole(RoleManager.ROLE_BROWSER);
        OnboardingActivity onboarding = start(OnboardingActivity.class, null).get();
        assertEquals(List.of(PageFragment.class), pages(onboarding));
    }

    private DefaultBrowserFragment openDefaultBrowserPage(ActivityController<OnboardingActivity> controller) {
        pressContinue(controller.get());
        return page(controller.get(), DefaultBrowserFragment.class);
    }

    @Test
    public void withAnotherDefaultBrowserThePageSaysSoAndItsButtonSkips() throws Exception {
        setDefaultBrowser(OTHER_BROWSER);
        ActivityController<OnboardingActivity> controller = start(OnboardingActivity.class, null);
        DefaultBrowserFragment page = openDefaultBrowserPage(controller);
        View view = page.requireView();
        // Another default browser gives the Set state.
        assertSame(DefaultBrowserViewModel.UiState.Set.INSTANCE, page.getViewModel().uiState.getValue());
        assertEquals(app.getString(R.string.defaultBrowserOtherDefault), ((TextView) view.findViewById(R.id.onboardingText)).getText().toString());
        assertEquals(app.getString(R.string.defaultBrowserContinue), ((Button) view.findViewById(R.id.launchSettingsButton)).getText().toString());
        pressDefaultBrowserButton(page);
        // Pressing the button posts two pixels, both with the value s.
        assertEquals(List.of("DEFAULT_BROWSER_NOT_SET dbo=s", "ONBOARDING_DEFAULT_BROWSER_LAUNCHED bt=s"), sorted(pixels(2)));
        assertFalse(app.component.appSettings().isVisible());
        assertOpens(BrowserActivity.class, controller.get());
    }

    @Test
    public void withNoDefaultBrowserTheButtonOpensAWebPageTwiceAtMostThenGoesOn() throws Exception {
        setNoDefaultBrowser();
        ActivityController<OnboardingActivity> controller = start(OnboardingActivity.class, null);
        OnboardingActivity onboarding = controller.get();
        DefaultBrowserFragment page = openDefaultBrowserPage(controller);
        View view = page.requireView();
        // No default browser gives the Unset state.
        assertEquals(new DefaultBrowserViewModel.UiState.Unset(false), page.getViewModel().uiState.getValue());
        assertEquals(app.getString(R.string.defaultBrowserUnset), ((TextView) view.findViewById(R.id.onboardingText)).getText().toString());
        // The instructions stay hidden until the first press.
        assertEquals(View.GONE, view.findViewById(R.id.instructions).getVisibility());

        pressDefaultBrowserButton(page);
        assertOpensTheWebPage(onboarding);
        assertEquals(View.VISIBLE, view.findViewById(R.id.instructions).getVisibility());
        // Back from the system's choice, "just once": the web page opens again.
        controller.pause().resume();
        // Runs the work the resume posted.
        idle();
        assertOpensTheWebPage(onboarding);
        // The second opening adds the "just once" pixel to the launch pixel.
        assertEquals(List.of("ONBOARDING_DEFAULT_BROWSER_LAUNCHED bt=d", "ONBOARDING_DEFAULT_BROWSER_SELECTED_JUST_ONCE "), sorted(pixels(2)));
        assertFalse(onboarding.isFinishing());
        // Back again, still not the default: no third time, the page goes on.
        controller.pause().resume();
        idle();
        // On the third resume no web page opens; a not-set pixel with dbo=jom is added instead.
        assertEquals(List.of("DEFAULT_BROWSER_NOT_SET dbo=jom", "ONBOARDING_DEFAULT_BROWSER_LAUNCHED bt=d",
                "ONBOARDING_DEFAULT_BROWSER_SELECTED_JUST_ONCE "), sorted(pixels(3)));
        assertOpens(BrowserActivity.class, onboarding);
        // Nothing more is started after the browser.
        assertNull(nextStarted(onboarding));
    }

    @Test
    public void choosingThisAppAsTheDefaultAnswersThePromptAndGoesOn() throws Exception {
        setNoDefaultBrowser();
        ActivityController<OnboardingActivity> controller = start(OnboardingActivity.class, null);
        OnboardingActivity onboarding = controller.get();
        DefaultBrowserFragment page = openDefaultBrowserPage(controller);
        pressDefaultBrowserButton(page);
        assertOpensTheWebPage(onboarding);
        // As if the user picked this app in the system's choice before coming back.
        setDefaultBrowser(app.getPackageName());
        controller.pause().resume();
        idle();
        // Coming back as the default posts a set pixel with dbo=d and fo=true.
        assertEquals(List.of("DEFAULT_BROWSER_SET dbo=d&fo=true", "ONBOARDING_DEFAULT_BROWSER_LAUNCHED bt=d"), sorted(pixels(2)));
        assertTrue(app.component.appSettings().isVisible());
        assertEquals(0, page.getViewModel().promptCount);
        assertOpens(BrowserActivity.class, onboarding);
    }

    @Test
    public void thePromptsActionClosesIt() {
        OnboardingActivity onboarding = start(OnboardingActivity.class, null).get();
        PromptFragment prompt = new PromptFragment();
        // Shown over the onboarding screen, since nothing in the app shows the prompt.
        prompt.show(onboarding.getSupportFragmentManager(), "prompt");
        idle();
        prompt.requireView().findViewById(R.id.cta).performClick();
        idle();
        // After the click and an idle, the prompt is no longer attached to the fragment manager.
        assertFalse(prompt.isAdded());
    }
}
