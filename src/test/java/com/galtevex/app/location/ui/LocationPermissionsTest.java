/*
 * Tests the screen that lists site location permissions. Permissions are written and read through
 * the app's repository on one background thread, and the screen is opened with a plain Intent. The
 * list is read as a header row at index 0, which holds the hints, followed by one row per stored
 * site. open waits until the list holds the stored count plus the header, so tests read rows only
 * after the screen has loaded them. Toggle taps are checked by polling the repository until the
 * new value is stored.
 */
package com.galtevex.app.location.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static host.Device.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.galtevex.app.global.BfBrowserApplication;
import com.techlastudio.bfbrowser.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import locationpermissions.LocationPermissionsRepository;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import sitepermissions.SitePermission;

/** Site location permissions on their screen, built through the real Application and component. */
@RunWith(RobolectricTestRunner.class)
public class LocationPermissionsTest {
    private BfBrowserApplication app;
    private LocationPermissionsRepository repository;
    /**
     * All database and repository calls go to this single thread, so they run in submission order
     * and off the main thread.
     */
    private final ExecutorService background = Executors.newSingleThreadExecutor();
    private final List<ActivityController<LocationPermissionsActivity>> launched = new ArrayList<>();

    @Before
    public void setUp() {
        app = (BfBrowserApplication) RuntimeEnvironment.getApplication();
        // Taken from the app's component rather than built here.
        repository = app.component.locationPermissionsRepository();
    }

    @After
    public void tearDown() {
        for (ActivityController<LocationPermissionsActivity> controller : launched) {
            controller.pause().stop().destroy();
        }
        // Lets tasks already queued finish but accepts no new ones.
        background.shutdown();
    }

    /** The screen as the browser tab's location button starts it: a plain Intent. */
    private LocationPermissionsActivity open() throws InterruptedException {
        ActivityController<LocationPermissionsActivity> controller = Robolectric.buildActivity(
                LocationPermissionsActivity.class, new Intent(app, LocationPermissionsActivity.class)).setup().visible();
        launched.add(controller);
        LocationPermissionsActivity screen = controller.get();
        // Counted before the wait: the list shows one header row plus one row per stored
        // permission, so two stored sites mean waiting for three children.
        int stored = count();
        idleUntil(() -> list(screen).getChildCount() == stored + 1);
        return screen;
    }

    private int count() {
        return onBackground(() -> {
            // Counts the table's rows directly, so the expected total does not depend on the
            // repository's own queries.
            android.database.Cursor cursor = app.component.appDatabase().query("select count(*) from locationPermissions", null);
            // A count(*) query returns exactly one row, so moving to the first row always lands on
            // the count.
            cursor.moveToFirst();
            int count = cursor.getInt(0);
            cursor.close();
            return count;
        });
    }


    private <T> T onBackground(Callable<T> step) {
        try {
            // get blocks the test thread until the step has run. Any failure, including an
            // interruption or the step's own exception wrapped in an ExecutionException, becomes
            // an AssertionError, so callers need no checked exceptions.
            return background.submit(step).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private void store(String domain, SitePermission permission) {
        onBackground(() -> {
            repository.savePermission(domain, permission);
            // The save's result is not needed, but a Callable must return something, so this
            // returns null.
            return null;
        });
    }

    private SitePermission stored(String domain) {
        // Returns null for a domain with nothing stored, as the last test checks.
        return onBackground(() -> repository.getDomainPermission(domain));
    }

    private static RecyclerView list(LocationPermissionsActivity screen) {
        return screen.findViewById(R.id.recycler);
    }

    /** The listed sites, as "domain on|off", after the first row. */
    private static List<String> sites(LocationPermissionsActivity screen) {
        List<String> sites = new ArrayList<>();
        RecyclerView list = list(screen);
        // Starts at 1 to skip the header row.
        for (int i = 1; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            boolean on = ((CompoundButton) row.findViewById(R.id.locationPermissionEntryToggle)).isChecked();
            // maps.example stored as ALLOW_ALWAYS shows a checked toggle, giving "maps.example
            // on".
            sites.add(((TextView) row.findViewById(R.id.locationPermissionEntryDomain)).getText() + (on ? " on" : " off"));
        }
        return sites;
    }

    private static int visibility(LocationPermissionsActivity screen, int id) {
        // Both hints live in the header row, child 0.
        return list(screen).getChildAt(0).findViewById(id).getVisibility();
    }

    @Test
    public void theSitesWithAStoredPermissionAreListedWithTheDeviceLocationState() throws Exception {
        store("maps.example", SitePermission.ALLOW_ALWAYS);
        store("ads.example", SitePermission.DENY_ALWAYS);
        LocationPermissionsActivity screen = open();
        // The rows come out in domain order, ads before maps, although they were stored the other
        // way round.
        assertEquals(Arrays.asList("ads.example off", "maps.example on"), sites(screen));
        assertEquals(View.GONE, visibility(screen, R.id.locationPermissionsEmptyHint));

        // Without the app's own location permission the screen says so, and offers the settings.
        assertEquals(View.VISIBLE, visibility(screen, R.id.locationPermissionsNoSystemPermission));
        // The hint itself is clickable and opens a dialog.
        list(screen).getChildAt(0).findViewById(R.id.locationPermissionsNoSystemPermission).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog's positive button starts the system's app-details settings for this package.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        // Only a newly opened screen is checked after the grant; the first screen is left as it
        // was.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationPermissionsActivity granted = open();
        assertEquals(View.GONE, visibility(granted, R.id.locationPermissionsNoSystemPermission));
    }

    @Test
    public void aToggleIsStoredForItsSite() throws Exception {
        store("maps.example", SitePermission.ALLOW_ALWAYS);
        store("news.example", SitePermission.DENY_ALWAYS);
        LocationPermissionsActivity screen = open();
        // Child 1 is the first site row, maps.example; unchecking it should store DENY_ALWAYS.
        list(screen).getChildAt(1).findViewById(R.id.locationPermissionEntryToggle).performClick();
        // The save happens off the test thread, so the repository is polled until it holds the new
        // value.
        idleUntil(() -> stored("maps.example") == SitePermission.DENY_ALWAYS);
        list(screen).getChildAt(2).findViewById(R.id.locationPermissionEntryToggle).performClick();
        idleUntil(() -> stored("news.example") == SitePermission.ALLOW_ALWAYS);
        // The rows are polled as well, since they redraw after the saves.
        idleUntil(() -> sites(screen).equals(Arrays.asList("maps.example off", "news.example on")));
    }

    @Test
    public void aSiteWithNoStoredPermissionIsNotListed() throws Exception {
        LocationPermissionsActivity screen = open();
        // With nothing stored, only the header is shown and the empty hint becomes visible.
        assertEquals(Arrays.asList(), sites(screen));
        assertEquals(View.VISIBLE, visibility(screen, R.id.locationPermissionsEmptyHint));
        assertNull(stored("unknown.example"));
    }
}
