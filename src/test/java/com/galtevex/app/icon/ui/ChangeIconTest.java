/*
 * Tests the icon-choosing screen under Robolectric. Each test opens the screen with a plain Intent
 * and reads the grid's cells to see which icon is marked as chosen. It then taps a cell and checks
 * the stored preference and each launcher alias's enabled state through the package manager. The
 * helpers share two parallel lists, ICONS and ALIASES, so index i in one names the same icon in
 * the other. They also share the launched controllers, which tearDown ends unless a test has
 * already destroyed them.
 */
package com.galtevex.app.icon.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.galtevex.app.global.BfBrowserApplication;
import com.techlastudio.bfbrowser.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Change the app icon on the change-icon screen, built through the real Application and component. */
@RunWith(RobolectricTestRunner.class)
public class ChangeIconTest {
    /**
     * The order must match the grid's cell order, because tap picks a child by indexOf; "Green"
     * gives index 1, the second cell.
     */
    private static final List<String> ICONS = Arrays.asList("Blue", "Green", "Red");
    /**
     * Same order as ICONS, so aliasStates reports Blue, Green, Red in that order and the expected
     * lists read the same way.
     */
    private static final List<String> ALIASES = Arrays.asList(
            "com.galtevex.app.icon.AppIconBlue", "com.galtevex.app.icon.AppIconGreen", "com.galtevex.app.icon.AppIconRed");

    private BfBrowserApplication app;
    /**
     * Every controller that open made, so tearDown can end screens a test left running.
     */
    private final List<ActivityController<ChangeIconActivity>> launched = new ArrayList<>();

    @Before
    public void setUp() {
        app = (BfBrowserApplication) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        for (ActivityController<ChangeIconActivity> controller : launched) {
            // The first test destroys its first screen itself; this check keeps each controller
            // from being destroyed a second time.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** The screen as the browser's menu starts it: a plain Intent. */
    private ActivityController<ChangeIconActivity> open() {
        ActivityController<ChangeIconActivity> controller =
                Robolectric.buildActivity(ChangeIconActivity.class, new Intent(app, ChangeIconActivity.class)).setup().visible();
        launched.add(controller);
        // Runs the tasks posted during creation, so the grid's cells exist before a test reads
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static RecyclerView grid(ChangeIconActivity screen) {
        return screen.findViewById(R.id.appIconsList);
    }

    /** The icons of the grid, in order, with the chosen one in brackets. */
    private static List<String> shown(ChangeIconActivity screen) {
        List<String> icons = new ArrayList<>();
        RecyclerView grid = grid(screen);
        // Counts only the cells the grid has laid out as children; the asserted lists have three
        // entries, so all three icons are laid out.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            String label = cell.findViewById(R.id.icon).getContentDescription().toString();
            // With Green chosen, the three cells give "Blue", "[Green]", "Red".
            icons.add(cell.findViewById(R.id.appIconSelected).getVisibility() == View.VISIBLE ? "[" + label + "]" : label);
        }
        return icons;
    }

    private static void tap(ChangeIconActivity screen, String label) {
        // Assumes the first child is the first icon, with nothing scrolled off the top.
        grid(screen).getChildAt(ICONS.indexOf(label)).performClick();
        // Runs the click's posted work, so the stored value and the redrawn marks are in place
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each alias's enabled state, in the order of ICONS. */
    private List<Integer> aliasStates() {
        List<Integer> states = new ArrayList<>();
        for (String alias : ALIASES) {
            // An alias the app never touched reports COMPONENT_ENABLED_STATE_DEFAULT, not ENABLED
            // or DISABLED; the second test relies on this to show nothing changed.
            states.add(app.getPackageManager().getComponentEnabledSetting(new ComponentName(app.getPackageName(), alias)));
        }
        return states;
    }

    private String storedIcon() {
        // Returns null when no icon has ever been stored.
        return PreferenceManager.getDefaultSharedPreferences(app).getString("SELECTED_APP_ICON", null);
    }

    @Test
    public void aChosenIconIsStoredMadeTheLauncherIconAndSticksAcrossARestart() {
        ActivityController<ChangeIconActivity> first = open();
        // Blue shows as chosen on a fresh start even though nothing is stored yet.
        assertEquals(Arrays.asList("[Blue]", "Green", "Red"), shown(first.get()));

        tap(first.get(), "Green");
        // The stored value is the lower-case name, not the cell's label.
        assertEquals("green", storedIcon());
        assertEquals(Arrays.asList(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED), aliasStates());
        assertEquals(Arrays.asList("Blue", "[Green]", "Red"), shown(first.get()));
        // Lists this package's launcher activities to check that exactly one alias is still a
        // launcher entry, and that it is Green's.
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()), 0);
        assertEquals(1, launchers.size());
        assertEquals("com.galtevex.app.icon.AppIconGreen", launchers.get(0).activityInfo.name);

        // The first screen is destroyed so that the new one must read the choice from storage.
        first.pause().stop().destroy();
        ChangeIconActivity again = open().get();
        assertEquals(Arrays.asList("Blue", "[Green]", "Red"), shown(again));
    }

    @Test
    public void choosingTheIconAlreadyChosenChangesNothing() {
        ChangeIconActivity screen = open().get();
        tap(screen, "Blue");
        // Tapping the icon already chosen writes no preference at all.
        assertNull(storedIcon());
        // None of the aliases is set either, so all three stay at DEFAULT.
        assertEquals(Arrays.asList(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                PackageManager.COMPONENT_ENABLED_STATE_DEFAULT), aliasStates());
        assertEquals(Arrays.asList("[Blue]", "Green", "Red"), shown(screen));
    }
}
