/*
 * Robolectric tests for the proxy switcher screen. Each test starts the replacement server, then
 * opens the screen with a plain Intent and checks the rows it builds from the server's proxy list,
 * the result it returns when a row is tapped, and what it does when the server gives an error
 * answer or is not running. open() records every controller so tearDown can destroy it and drain
 * the main looper. rows() waits for the adapter to hold the expected count, then lays out the
 * RecyclerView at a fixed size so its children exist to inspect.
 */
package com.galtevex.app.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static host.Device.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import app.proxy.ProxyPreferences;
import app.proxy2.ProxyItem;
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
import org.robolectric.shadows.ShadowActivity;
import timber.log.Timber;

/** The proxy switcher, built through the real Application and component, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ProxySwitcherTest {
    private BfBrowserApplication app;
    private SharedPreferences preferences;
    /**
     * Every screen opened by open(), including the second one in the tap test, so tearDown can
     * take each through pause, stop and destroy.
     */
    private final List<ActivityController<ProxySwitcherActivity>> launched = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The server must be up before open(), because the screen asks it for the proxy list while
        // it starts.
        ReplacementServerProcess.start();
        app = (BfBrowserApplication) RuntimeEnvironment.getApplication();
        // The tests write CURRENT_PROXY_HOST here before opening the screen, and read the stored
        // user and password here after setCurrentProxy.
        preferences = PreferenceManager.getDefaultSharedPreferences(app);
        // The screen's native ad reads the ad settings the splash stores; these are the server's.
        Device.storeAdSettings(app);
    }

    @After
    public void tearDown() {
        for (ActivityController<ProxySwitcherActivity> controller : launched) {
            controller.pause().stop().destroy();
        }
        // Runs main-looper work posted during destruction so it cannot spill into the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen as the browser's menu starts it: a plain Intent. */
    private ProxySwitcherActivity open() {
        // setup() takes the activity to resumed, and visible() attaches its window so that rows
        // can be laid out and clicked.
        ActivityController<ProxySwitcherActivity> controller = Robolectric.buildActivity(
                ProxySwitcherActivity.class, new Intent(app, ProxySwitcherActivity.class)).setup().visible();
        launched.add(controller);
        return controller.get();
    }


    /** The rows once the server's list is shown, laid out on a 480 x 800 screen. */
    private static List<View> rows(ProxySwitcherActivity activity, int count) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.proxyRecycler);
        // With count 0 the condition still needs a non-null adapter, so an empty answer is told
        // apart from no answer, where the adapter stays null.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // Measuring and laying out by hand makes the RecyclerView create its child rows; all count
        // rows must fit in the 800-pixel height, or the size check below fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        assertEquals(count, rows.size());
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * GONE and INVISIBLE both count as not shown.
     */
    private static boolean shows(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void theListShowsDisabledFreeAndLockedPremiumRowsWithTheCurrentOneChecked() throws Exception {
        // commit() writes synchronously before the screen reads it; the seeded host belongs to the
        // third row, so only index 2 should be checked.
        preferences.edit().putString("CURRENT_PROXY_HOST", "proxy-de.example").commit();
        ProxySwitcherActivity activity = open();
        List<View> rows = rows(activity, 6);

        assertEquals("OFF", text(rows.get(0), R.id.tvHost));
        assertEquals("Disable proxy", text(rows.get(0), R.id.tvProxyDesc));
        // The OFF row's host text is drawn in the gnt_red colour.
        assertEquals(ContextCompat.getColor(activity, R.color.gnt_red),
                ((TextView) rows.get(0).findViewById(R.id.tvHost)).getCurrentTextColor());
        assertEquals("US", text(rows.get(1), R.id.tvHost));
        assertEquals("Free proxy", text(rows.get(1), R.id.tvProxyDesc));
        assertEquals("JP", text(rows.get(5), R.id.tvHost));
        assertEquals("Premium proxy", text(rows.get(5), R.id.tvProxyDesc));
        // Rows 4 and 5 are the premium ones: for i = 4, i >= 4 holds, so its lock must be visible,
        // while rows 0 to 3 show none.
        for (int i = 0; i < 6; i++) {
            assertEquals("lock of row " + i, i >= 4, shows(rows.get(i), R.id.checkboxLock));
            assertEquals("check of row " + i, i == 2, shows(rows.get(i), R.id.checkboxProxy));
        }
        // The flags come from the server through Glide; the native ad shows above the list.
        idleUntil(() -> rows.stream().allMatch(row -> ((ImageView) row.findViewById(R.id.ivFlag)).getDrawable() != null));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.admobNativeAd).getVisibility());
        // The title comes from the ad settings stored in setUp.
        assertEquals("Placeholder ad", text(activity.findViewById(R.id.admobNativeAd), R.id.title_text_view));
    }

    @Test
    public void aTappedProxyIsReturnedAndOnceStoredIsTheCheckedOne() throws Exception {
        ProxySwitcherActivity activity = open();
        List<View> rows = rows(activity, 6);
        // No host is stored yet, so no row is checked.
        assertTrue(rows.stream().noneMatch(row -> shows(row, R.id.checkboxProxy)));

        // Row 3 is a free row, so the tap finishes the screen with RESULT_OK and the chosen
        // ProxyItem under the "proxy" extra.
        rows.get(3).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ProxyItem proxy = (ProxyItem) shadow.getResultIntent().getSerializableExtra("proxy");
        assertEquals("proxy-gb.example", proxy.getHost());

        // What the browser does with the result.
        ProxyPreferences.setCurrentProxy(proxy);
        assertEquals("proxy-gb.example", ProxyPreferences.getProxyHost());
        assertEquals(8081, ProxyPreferences.getProxyPort());
        assertEquals("user3", preferences.getString("CURRENT_PROXY_USER", null));
        assertEquals("pass3", preferences.getString("CURRENT_PROXY_PASS", null));
        // A second screen reads the host just stored, so only row 3 is checked.
        List<View> again = rows(open(), 6);
        for (int i = 0; i < 6; i++) {
            assertEquals("check of row " + i, i == 3, shows(again.get(i), R.id.checkboxProxy));
        }
    }

    @Test
    public void aLockedRowIsNotTakenAndTheScreenStaysOpen() throws Exception {
        ProxySwitcherActivity activity = open();
        // Row 5 is locked; tapping it neither finishes the screen nor sets a result.
        rows(activity, 6).get(5).performClick();
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void anErrorAnswerShowsAnEmptyList() throws Exception {
        ReplacementServerProcess.stop();
        // This data set makes the server's answer an error, and the screen then shows an adapter
        // with zero rows.
        ReplacementServerProcess.start("src/test/resources/server-data-empty");
        try {
            assertTrue(rows(open(), 0).isEmpty());
        } finally {
            ReplacementServerProcess.stop();
            ReplacementServerProcess.start();
        }
    }

    @Test
    public void withoutTheServerTheFailureIsLoggedAndTheListStaysEmpty() throws Exception {
        List<Throwable> logged = new ArrayList<>();
        ReplacementServerProcess.stop();
        // Failures passed to Timber are collected into logged; the returned tree is uprooted in
        // finally so it stops collecting after this test.
        Timber.Tree tree = Device.plantLog(new ArrayList<>(), logged);
        try {
            ProxySwitcherActivity activity = open();
            idleUntil(() -> !logged.isEmpty());
            assertTrue(logged.get(0) instanceof IOException);
            RecyclerView list = activity.findViewById(R.id.proxyRecycler);
            // Unlike the error-answer case, no adapter is ever set when the request itself fails.
            assertNull(list.getAdapter());
            assertTrue(!activity.isFinishing());
        } finally {
            Timber.uproot(tree);
            ReplacementServerProcess.start();
        }
    }
}
