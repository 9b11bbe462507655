/*
 * Tests the market screen against the replacement server, which starts before each test. The
 * screen is opened with a plain Intent. cards waits for the progress bar to go away, then lays the
 * list out at a fixed size to read its cards. Tests check the card texts, the separate featured
 * card, and the store links that taps start. Two tests restart the server with other data or stop
 * it, and put the default server back in a finally block so later tests see it.
 */
package com.galtevex.app.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static host.Device.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.galtevex.app.global.BfBrowserApplication;
import com.techlastudio.bfbrowser.R;
import host.Device;
import host.ReplacementServerProcess;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import timber.log.Timber;

/** The market, built through the real Application and component, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {
    /**
     * Each app link is this prefix plus the package id, for example com.example.app3 for the third
     * card.
     */
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=";

    private BfBrowserApplication app;
    private final List<ActivityController<MarketActivity>> launched = new ArrayList<>();

    @Before
    public void setUp() {
        // Started for every test; the tests that stop or replace it start the default one again
        // before they end.
        ReplacementServerProcess.start();
        // The featured card's shine starts itself again at each end, as on a device: frames run only
        // as the tests move the clock, not at once while the looper idles.
        ShadowChoreographer.setPaused(true);
        app = (BfBrowserApplication) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        for (ActivityController<MarketActivity> controller : launched) {
            controller.pause().stop().destroy();
        }
        // Runs whatever the destroyed screens posted, so it finishes within this test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen as the browser's menu starts it: a plain Intent. */
    private MarketActivity open() {
        ActivityController<MarketActivity> controller = Robolectric.buildActivity(
                MarketActivity.class, new Intent(app, MarketActivity.class)).setup().visible();
        launched.add(controller);
        return controller.get();
    }


    /** Waits for the list's answer; the cards laid out on a 480 x 2000 screen. */
    private static List<View> cards(MarketActivity activity) throws InterruptedException {
        // The progress bar going away marks the list's answer as arrived.
        idleUntil(() -> activity.progressBar.getVisibility() == View.GONE);
        RecyclerView list = activity.appRecycler;
        // Measuring and laying the list out at a fixed size makes it lay out its card views, which
        // getChildCount then counts; 2000 pixels is tall enough for the four cards asserted.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<View> cards = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            cards.add(list.getChildAt(i));
        }
        return cards;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String opened(MarketActivity activity) {
        // Each call takes the next started intent off the queue, so consecutive calls return
        // consecutive launches.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void theListAndTheFeaturedCardShowTheServersApps() throws Exception {
        MarketActivity activity = open();
        List<View> cards = cards(activity);
        // Four cards in the list; index 1 is the second app. The featured app is shown on its own
        // card, apart from the list.
        assertEquals(4, cards.size());
        assertEquals("Example Weather", text(cards.get(1), R.id.app_name));
        assertEquals("Example Labs", text(cards.get(1), R.id.developer));
        assertEquals("8 MB", text(cards.get(1), R.id.size));
        assertEquals("4.2 ★", text(cards.get(1), R.id.rating));

        View card = activity.rootAppCard;
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("Example Notes", text(card, R.id.app_name));
        assertEquals("Example Studio", text(card, R.id.developer));
        assertEquals("12 MB", text(card, R.id.size));
        assertEquals("4.5 ★", text(card, R.id.rating));
        // The shine animation is attached even though the paused choreographer runs none of its
        // frames.
        assertTrue(activity.shine.getAnimation() != null);
        // The icons and graphics come from the server through Glide.
        idleUntil(() -> activity.icon.getDrawable() != null && activity.featuredGraphic.getDrawable() != null
                && cards.stream().allMatch(c -> ((ImageView) c.findViewById(R.id.icon)).getDrawable() != null));
    }

    @Test
    public void aCardTapAndInstallOpenTheAppInTheStore() throws Exception {
        MarketActivity activity = open();
        List<View> cards = cards(activity);
        // The third card, index 2, opens com.example.app3.
        cards.get(2).performClick();
        assertEquals(STORE_LINK + "com.example.app3", opened(activity));
        // The featured card's install button opens com.example.app1.
        activity.btnInstall.performClick();
        assertEquals(STORE_LINK + "com.example.app1", opened(activity));
    }

    @Test
    public void anEmptyListShowsNoCardsAndNoFeaturedApp() throws Exception {
        ReplacementServerProcess.stop();
        // Serves a data directory with no apps in it.
        ReplacementServerProcess.start("src/test/resources/server-data-empty");
        try {
            MarketActivity activity = open();
            assertEquals(0, cards(activity).size());
            assertEquals(View.GONE, activity.rootAppCard.getVisibility());
        } finally {
            ReplacementServerProcess.stop();
            ReplacementServerProcess.start();
        }
    }

    @Test
    public void withoutTheServerTheFailureIsLoggedAndNothingIsShown() throws Exception {
        List<Throwable> logged = new ArrayList<>();
        ReplacementServerProcess.stop();
        // A Timber tree planted for this test; the errors it records go into logged, which the
        // wait below polls.
        Timber.Tree tree = Device.plantLog(new ArrayList<>(), logged);
        try {
            MarketActivity activity = open();
            idleUntil(() -> !logged.isEmpty());
            assertTrue(logged.get(0) instanceof IOException);
            // A failed request leaves the list with no adapter at all.
            assertNull(activity.appRecycler.getAdapter());
            assertEquals(View.GONE, activity.rootAppCard.getVisibility());
        } finally {
            // Removed so the tree does not keep collecting in later tests.
            Timber.uproot(tree);
            ReplacementServerProcess.start();
        }
    }
}
