/*
 * Robolectric tests that drive the history screen against the application's real database and
 * check its list, search, row menu, edit dialog, removal with undo and native ad. Rows are written
 * and read on one background thread through onBackground, so each insert or query has finished
 * before the test goes on. open() builds a visible activity and waits until its view model holds
 * as many entries as the table. The tests then poll with idleUntil until the list reaches an
 * expected child count before asserting. Every screen opened is kept in launched and torn down
 * after the test.
 */
package com.galtevex.app.history.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static host.Device.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.galtevex.adnetwork.view.NativeAdViewHistory;
import com.galtevex.app.browser.BrowserActivity;
import com.galtevex.app.global.BfBrowserApplication;
import com.techlastudio.bfbrowser.R;
import history.HistoryEditDialog;
import historydb.History;
import host.Device;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** History on the history screen, built through the real Application and component. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * Set in setUp before any test runs; it supplies the component whose database the tests read
     * and write.
     */
    private BfBrowserApplication app;
    /**
     * One thread runs every database step in submission order, and each caller blocks on its
     * result, so rows from visit are in the table before stored() or open() query it.
     */
    private final ExecutorService background = Executors.newSingleThreadExecutor();
    /**
     * Filled by open() so that tearDown can finish each screen's lifecycle, including in tests
     * that open none.
     */
    private final List<ActivityController<HistoryActivity>> launched = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = (BfBrowserApplication) RuntimeEnvironment.getApplication();
        // The screen's native ad reads the ad settings the splash stores; these are the server's.
        Device.storeAdSettings(app);
    }

    @After
    public void tearDown() {
        // Pause, stop and destroy follow the lifecycle order, ending each screen a test opened.
        for (ActivityController<HistoryActivity> controller : launched) {
            controller.pause().stop().destroy();
        }
        // Each step was awaited with get(), so nothing is queued when the executor shuts down.
        background.shutdown();
    }

    /** The screen as the browser's menu starts it: a plain Intent. */
    private HistoryActivity open() throws InterruptedException {
        // setup() runs the activity through create, start and resume. visible() attaches its
        // window, so the RecyclerView lays out children that rows() and getChildCount() can see.
        ActivityController<HistoryActivity> controller =
                Robolectric.buildActivity(HistoryActivity.class, new Intent(app, HistoryActivity.class)).setup().visible();
        launched.add(controller);
        HistoryActivity screen = controller.get();
        // The condition runs stored() on each poll. With no visits both sizes are zero and the
        // wait ends at once.
        idleUntil(() -> screen.getViewModel().viewState.getValue().histories.size() == stored().size());
        return screen;
    }


    /**
     * Blocks until the step finishes on the background thread. Any failure inside it, or an
     * interruption, becomes an AssertionError, so callers need no checked exceptions.
     */
    private <T> T onBackground(Callable<T> step) {
        try {
            return background.submit(step).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Visits the pages in order, as the browser stores them. */
    private void visit(String... titlesAndUrls) {
        onBackground(() -> {
            // Arguments come in pairs, title then URL. An odd count reads past the end, and the
            // resulting exception reaches the test as an AssertionError. Rows go in in argument
            // order, so later pairs get higher ids.
            for (int i = 0; i < titlesAndUrls.length; i += 2) {
                app.component.appDatabase().getHistoryDao().insert(new History(titlesAndUrls[i], titlesAndUrls[i + 1]));
            }
            return null;
        });
    }

    private List<String> stored() {
        return onBackground(() -> {
            // The DAO answers with LiveData only: read the table itself.
            android.database.Cursor cursor = app.component.appDatabase().query("select title, url from histories order by id desc", null);
            List<String> rows = new ArrayList<>();
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0) + " | " + cursor.getString(1));
            }
            cursor.close();
            return rows;
        });
    }

    private static RecyclerView list(HistoryActivity screen) {
        return screen.findViewById(R.id.recycler);
    }

    /** The shown rows, as "title | url". */
    private static List<String> rows(HistoryActivity screen) {
        // Only attached children are read, so it gives the laid-out rows rather than the whole
        // adapter. That covers every row for the short lists used here.
        RecyclerView list = list(screen);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.historyTitle)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.historyUrl)).getText());
        }
        return rows;
    }

    private static void settle() {
        // Runs every task already queued on the main looper without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the menu of the row that shows url, and gives it. */
    private static PopupWindow menuOf(HistoryActivity screen, String url) {
        // Matches the URL text exactly and opens the first matching row's menu. If no attached row
        // matches, the test fails.
        RecyclerView list = list(screen);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.historyUrl)).getText().toString().equals(url)) {
                row.findViewById(R.id.historyMenu).performClick();
                settle();
                PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                assertTrue(popup.isShowing());
                return popup;
            }
        }
        throw new AssertionError("no row shows " + url);
    }

    @Test
    public void theVisitedPagesAreListedNewestFirst() throws Exception {
        // Three inserts give ascending ids, so the expected order below is the reverse of the
        // arguments.
        visit("One", "https://one.example/", "Two", "https://two.example/a", "Three", "https://three.example/");
        HistoryActivity screen = open();
        idleUntil(() -> list(screen).getChildCount() == 3);
        assertEquals(Arrays.asList("Three | https://three.example/", "Two | https://two.example/a", "One | https://one.example/"),
                rows(screen));
        assertEquals(View.GONE, screen.findViewById(R.id.emptyHistories).getVisibility());

        // A tap opens the entry in the browser.
        list(screen).getChildAt(1).performClick();
        settle();
        // Takes the intent the screen started and removes it from the shadow's queue.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://two.example/a", opened.getDataString());
    }

    @Test
    public void searchFindsEntriesByTitleOrUrl() throws Exception {
        visit("Weather today", "https://forecast.example/", "News", "https://news.example/weather", "Maps", "https://maps.example/");
        HistoryActivity screen = open();
        SearchView search = screen.findViewById(R.id.historySearch);

        // "WEATHER" matches the title "Weather today" and the URL of "News", so the search ignores
        // case and checks both fields. "News" was inserted later, so it comes first.
        search.setQuery("WEATHER", false);
        idleUntil(() -> list(screen).getChildCount() == 2);
        assertEquals(Arrays.asList("News | https://news.example/weather", "Weather today | https://forecast.example/"), rows(screen));

        search.setQuery("nothing like it", false);
        idleUntil(() -> list(screen).getChildCount() == 0);
        // The adapter is checked as well as the attached children, so the empty result is not just
        // a layout state.
        assertEquals(0, list(screen).getAdapter().getItemCount());

        // Clearing the query brings back all three entries.
        search.setQuery("", false);
        idleUntil(() -> list(screen).getChildCount() == 3);
    }

    @Test
    public void anEditedEntryIsSavedUnderItsId() throws Exception {
        visit("Old", "https://old.example/", "Other", "https://other.example/");
        HistoryActivity screen = open();
        idleUntil(() -> list(screen).getChildCount() == 2);
        menuOf(screen, "https://old.example/").getContentView().findViewById(R.id.editHistory).performClick();
        // Runs the dialog's fragment transaction now, so getFragments() already includes it.
        screen.getSupportFragmentManager().executePendingTransactions();
        DialogFragment fragment = null;
        // Keeps the last HistoryEditDialog among the shown fragments.
        for (androidx.fragment.app.Fragment shown : screen.getSupportFragmentManager().getFragments()) {
            if (shown instanceof HistoryEditDialog) {
                fragment = (DialogFragment) shown;
            }
        }
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        EditText title = dialog.findViewById(R.id.titleInput);
        EditText url = dialog.findViewById(R.id.urlInput);
        // The dialog opens pre-filled with the chosen entry's title and URL.
        assertEquals("Old", title.getText().toString());
        assertEquals("https://old.example/", url.getText().toString());
        title.setText("New");
        url.setText("https://new.example/");
        // The positive button saves the edited values.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> rows(screen).contains("New | https://new.example/"));
        // "New" comes after "Other", so it still has the first id, which belonged to "Old". The
        // edit updates that row, while a new insert would have the highest id and come first.
        assertEquals(Arrays.asList("Other | https://other.example/", "New | https://new.example/"), stored());
    }

    @Test
    public void theMenuRemovesAnEntryAndSaysSo() throws Exception {
        visit("Keep", "https://keep.example/", "Drop", "https://drop.example/");
        HistoryActivity screen = open();
        idleUntil(() -> list(screen).getChildCount() == 2);
        PopupWindow menu = menuOf(screen, "https://drop.example/");
        assertEquals("Edit", ((TextView) menu.getContentView().findViewById(R.id.editHistory)).getText().toString());
        menu.getContentView().findViewById(R.id.deleteHistory).performClick();
        // Choosing delete closes the popup at once, before the list updates.
        assertFalse(menu.isShowing());
        idleUntil(() -> list(screen).getChildCount() == 1);
        assertEquals(Arrays.asList("Keep | https://keep.example/"), stored());
        // The snackbar's text view is found through the Material library's id.
        View bar = screen.findViewById(com.google.android.material.R.id.snackbar_text);
        assertNotNull(bar);
        assertEquals("Entry removed", ((TextView) bar).getText().toString());

        // The last entry gone, the screen says there is none and hides the search.
        menuOf(screen, "https://keep.example/").getContentView().findViewById(R.id.deleteHistory).performClick();
        idleUntil(() -> list(screen).getChildCount() == 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emptyHistories).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.historySearch).getVisibility());
    }

    @Test
    public void theRemovalsUndoAddsTheEntryBack() throws Exception {
        visit("Keep", "https://keep.example/", "Drop", "https://drop.example/");
        HistoryActivity screen = open();
        idleUntil(() -> list(screen).getChildCount() == 2);
        menuOf(screen, "https://drop.example/").getContentView().findViewById(R.id.deleteHistory).performClick();
        idleUntil(() -> list(screen).getChildCount() == 1);
        // The same snackbar's action view carries the undo.
        View undo = screen.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Undo", ((TextView) undo).getText().toString());
        undo.performClick();
        idleUntil(() -> list(screen).getChildCount() == 2);
        // After undo the table and the screen both list "Drop" ahead of "Keep", as they did before
        // the removal.
        assertEquals(Arrays.asList("Drop | https://drop.example/", "Keep | https://keep.example/"), stored());
        assertEquals(Arrays.asList("Drop | https://drop.example/", "Keep | https://keep.example/"), rows(screen));
    }

    @Test
    public void anEntryWithoutTitleShowsItsUrlAndIsFoundByIt() throws Exception {
        // An empty title is stored as given. The row shows its URL in both the title and URL
        // views.
        visit("", "https://untitled.example/page", "Titled", "https://titled.example/");
        HistoryActivity screen = open();
        idleUntil(() -> list(screen).getChildCount() == 2);
        assertEquals(Arrays.asList("Titled | https://titled.example/", "https://untitled.example/page | https://untitled.example/page"),
                rows(screen));
        ((SearchView) screen.findViewById(R.id.historySearch)).setQuery("untitled", false);
        idleUntil(() -> list(screen).getChildCount() == 1);
        assertEquals(Arrays.asList("https://untitled.example/page | https://untitled.example/page"), rows(screen));
    }

    @Test
    public void theScreenShowsItsNativeAd() throws Exception {
        // With no visits, open() returns once the view model reports an empty list.
        HistoryActivity screen = open();
        NativeAdViewHistory ad = screen.findViewById(R.id.historyNativeAd);
        // Waits for the ad view to receive its loaded native ad, using the settings stored in
        // setUp.
        idleUntil(() -> ad.nativeAd != null);
        assertEquals(View.VISIBLE, ad.admobNativeAdView.getVisibility());
        assertEquals(View.GONE, ad.getMediationNativeAdView().getVisibility());
        // The loaded ad's headline is shown in the AdMob layout's title view.
        assertEquals(ad.nativeAd.getHeadline(),
                ((TextView) ad.admobNativeAdView.findViewById(R.id.title_text_view)).getText().toString());
    }
}
