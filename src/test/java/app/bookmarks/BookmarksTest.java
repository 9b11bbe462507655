/*
 * Drives the bookmarks screen through the real Application and component: importing from and
 * exporting to Netscape bookmark files picked through the system document picker, editing a
 * bookmark in its dialog, and showing the native ad. Screens are opened as the menu opens them and
 * destroyed in tearDown, and database reads and writes go to one background thread. Import, export
 * and saving finish asynchronously, so each test waits with idleUntil on the list or the toast
 * count before checking the stored rows.
 */
package app.bookmarks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static host.Device.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.galtevex.adnetwork.view.NativeAdViewBookmark;
import com.galtevex.app.bookmarks.ui.BookmarksActivity;
import com.galtevex.app.global.BfBrowserApplication;
import com.google.android.material.textfield.TextInputLayout;
import com.techlastudio.bfbrowser.R;
import data.BookmarkData;
import host.Device;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Bookmarks on the bookmarks screen, built through the real Application and component. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {
    /**
     * A Netscape bookmark file with four links at three depths (top level, a folder, and a folder
     * inside it) and HTML entities in one link's url and title; an import is expected to flatten
     * them in document order and decode the entities.
     */
    private static final String NESTED_FILE = "<!DOCTYPE NETSCAPE-Bookmark-file-1>\n"
            + "<META HTTP-EQUIV=\"Content-Type\" CONTENT=\"text/html; charset=UTF-8\">\n"
            + "<TITLE>Bookmarks</TITLE>\n<H1>Bookmarks</H1>\n<DL><p>\n"
            + "    <DT><A HREF=\"https://one.example/\" ADD_DATE=\"1\">One</A>\n"
            + "    <DT><H3>Folder</H3>\n    <DL><p>\n"
            + "        <DT><A HREF=\"https://two.example/page?a=1&amp;b=2\">Two &amp; more</A>\n"
            + "        <DT><H3>Inner</H3>\n        <DL><p>\n"
            + "            <DT><A HREF=\"https://three.example/\">Three</A>\n"
            + "        </DL><p>\n    </DL><p>\n"
            + "    <DT><A HREF=\"https://four.example/\">Four</A>\n"
            + "</DL><p>\n";

    /**
     * Gives each test fresh files for import and export, deleted after the test.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private BfBrowserApplication app;
    private final ExecutorService background = Executors.newSingleThreadExecutor();
    /**
     * Every controller that open() starts, so tearDown can pause, stop and destroy each screen.
     */
    private final List<ActivityController<BookmarksActivity>> launched = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = (BfBrowserApplication) RuntimeEnvironment.getApplication();
        // The screen's native ad reads the ad settings the splash stores; these are the server's.
        Device.storeAdSettings(app);
    }

    @After
    public void tearDown() {
        for (ActivityController<BookmarksActivity> controller : launched) {
            controller.pause().stop().destroy();
        }
        background.shutdown();
    }

    /** The screen as the browser's menu starts it: a plain Intent. */
    private BookmarksActivity open() {
        ActivityController<BookmarksActivity> controller =
                Robolectric.buildActivity(BookmarksActivity.class, new Intent(app, BookmarksActivity.class)).setup().visible();
        launched.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }


    private <T> T onBackground(Callable<T> step) throws Exception {
        // Room by default refuses database access on the main thread, so stored rows are read and
        // written here, one step at a time.
        return background.submit(step).get();
    }

    private List<BookmarkData> stored() throws Exception {
        return onBackground(() -> app.component.appDatabase().getBookmarkDao().getBookmarks());
    }

    private void store(String title, String url) throws Exception {
        onBackground(() -> {
            app.component.appDatabase().getBookmarkDao().add(new BookmarkData(title, url));
            return null;
        });
    }

    /**
     * Flattens bookmarks to "title | url" strings so whole lists compare in one assertion.
     */
    private static List<String> rows(List<BookmarkData> bookmarks) {
        List<String> rows = new ArrayList<>();
        for (BookmarkData bookmark : bookmarks) {
            rows.add(bookmark.title + " | " + bookmark.url);
        }
        return rows;
    }

    private static RecyclerView list(BookmarksActivity screen) {
        return screen.findViewById(R.id.recycler);
    }

    /** Picks a document for the screen's menu item, as the system picker answers. */
    private static Intent pick(BookmarksActivity screen, int menuItem, Uri uri) {
        ShadowActivity shadow = shadowOf(screen);
        // Clicking the menu item must start an activity for a result; its request is answered with
        // RESULT_OK and the file's uri as the picker would, and returned so the test can check its
        // action.
        assertTrue(shadow.clickMenuItem(menuItem));
        Intent request = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
        return request;
    }

    /**
     * Creates the named file in the temporary folder with the given content as UTF-8; newFile
     * fails if the name is already taken.
     */
    private File file(String name, String content) throws Exception {
        File file = folder.newFile(name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void importReadsEveryBookmarkOfTheFileNestedFoldersIncluded() throws Exception {
        BookmarksActivity screen = open();
        Intent request = pick(screen, R.id.bookmark_import, Uri.fromFile(file("bookmarks.html", NESTED_FILE)));
        // Import asks for an existing document to open.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.getAction());
        // Import finishes asynchronously, so the test waits until the list shows all four rows.
        idleUntil(() -> list(screen).getAdapter().getItemCount() == 4);
        // Stored in document order, with the folders flattened and &amp; decoded in both title and
        // url.
        assertEquals(Arrays.asList("One | https://one.example/", "Two & more | https://two.example/page?a=1&b=2",
                "Three | https://three.example/", "Four | https://four.example/"), rows(stored()));
        assertEquals("4 bookmarks imported", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void importOfAFileWithoutBookmarksOrOfAnUnreadableUriAddsNothing() throws Exception {
        BookmarksActivity screen = open();
        pick(screen, R.id.bookmark_import, Uri.fromFile(file("empty.html", "<!DOCTYPE NETSCAPE-Bookmark-file-1>\n<H1>Bookmarks</H1>\n<DL><p>\n</DL><p>\n")));
        // A file with an empty list imports nothing but still reports a count of zero.
        idleUntil(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("0 bookmarks imported", ShadowToast.getTextOfLatestToast());

        // A uri for a file that was never created cannot be read; the screen reports it with a
        // different toast.
        pick(screen, R.id.bookmark_import, Uri.fromFile(new File(folder.getRoot(), "missing.html")));
        idleUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Could not read the bookmarks file", ShadowToast.getTextOfLatestToast());
        assertTrue(stored().isEmpty());
        assertEquals(0, list(screen).getAdapter().getItemCount());
    }

    @Test
    public void anEditedBookmarkIsSaved() throws Exception {
        store("Old", "https://old.example/");
        store("Other", "https://other.example/");
        BookmarksActivity screen = open();
        // Both stored rows must be on screen before the first one's edit button can be clicked.
        idleUntil(() -> list(screen).getChildCount() == 2);
        list(screen).getChildAt(0).findViewById(R.id.editBookmark).performClick();
        // The edit dialog is a fragment; running pending transactions adds it so it can be found
        // by its tag.
        screen.getSupportFragmentManager().executePendingTransactions();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(BookmarksActivity.EDIT_DIALOG_TAG)).getDialog();
        EditText title = ((TextInputLayout) dialog.findViewById(R.id.bookmarkTitleInputContainer)).getEditText();
        EditText url = ((TextInputLayout) dialog.findViewById(R.id.bookmarkUrlInputContainer)).getEditText();
        // The dialog opens filled with the row's current title.
        assertEquals("Old", title.getText().toString());
        title.setText("New");
        url.setText("https://new.example/");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> ((TextView) list(screen).getChildAt(0).findViewById(R.id.bookmarkTitle)).getText().toString().equals("New"));
        // The edited row keeps its place and the other bookmark is unchanged.
        assertEquals(Arrays.asList("New | https://new.example/", "Other | https://other.example/"), rows(stored()));
    }

    @Test
    public void exportThenImportGivesTheSameBookmarks() throws Exception {
        File export = new File(folder.getRoot(), "export.html");
        BookmarksActivity screen = open();
        pick(screen, R.id.bookmark_export, Uri.fromFile(export));
        idleUntil(() -> ShadowToast.shownToastCount() == 1);
        // With no bookmarks the export stops before writing, so the picked file is never created.
        assertEquals("No bookmarks to export", ShadowToast.getTextOfLatestToast());
        assertFalse(export.exists());

        store("One", "https://one.example/");
        // Quotes, angle brackets and ampersands in both title and url check that export escapes
        // them and import decodes them back.
        store("Quotes \"and\" <tags> & more", "https://two.example/?q=\"x\"&r=<y>");
        List<String> before = rows(stored());
        Intent request = pick(screen, R.id.bookmark_export, Uri.fromFile(export));
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.getAction());
        idleUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Bookmarks exported", ShadowToast.getTextOfLatestToast());
        assertTrue(new String(Files.readAllBytes(export.toPath()), StandardCharsets.UTF_8)
                .startsWith("<!DOCTYPE NETSCAPE-Bookmark-file-1>"));

        onBackground(() -> {
            // Empties every table so the reimport starts from no bookmarks and cannot merge with
            // the exported ones.
            app.component.appDatabase().clearAllTables();
            return null;
        });
        pick(screen, R.id.bookmark_import, Uri.fromFile(export));
        idleUntil(() -> ShadowToast.shownToastCount() == 3);
        // Both bookmarks come back with their original titles, urls and order.
        assertEquals(2, before.size());
        assertEquals(before, rows(stored()));
    }

    @Test
    public void theScreenShowsItsNativeAd() throws Exception {
        BookmarksActivity screen = open();
        NativeAdViewBookmark ad = screen.findViewById(R.id.bookmarkNativeAd);
        // The ad loads asynchronously, so the test waits until the view holds a loaded ad.
        idleUntil(() -> ad.nativeAd != null);
        assertEquals(View.VISIBLE, ad.admobNativeAdView.getVisibility());
        // The ad is shown in the view's own layout, with the mediation layout hidden.
        assertEquals(View.GONE, ad.getMediationNativeAdView().getVisibility());
        String headline = ((TextView) ad.admobNativeAdView.findViewById(R.id.title_text_view)).getText().toString();
        assertFalse(headline.isEmpty());
        // The headline shown is the loaded ad's own headline, not empty.
        assertEquals(ad.nativeAd.getHeadline(), headline);
    }
}
