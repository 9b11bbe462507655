/*
 * Exercises the tab repository and the Room database that the application's component supplies,
 * under Robolectric. Direct table reads are submitted to the repository's database executor and
 * awaited, so they see the writes queued before them. Flows are read with runBlocking on the test
 * thread, and LiveData by idling the main looper. The tests cover the schema, opening and
 * selecting tabs, updates, closing, soft close with undo and purge (including preview files),
 * reordering, clearing, and the purge that runs when the splash activity starts.
 */
package tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import androidx.lifecycle.LiveData;
import app.browser.preview.PreviewPersister;
import com.galtevex.app.global.BfBrowserApplication;
import com.galtevex.app.global.db.AppDatabase;
import com.galtevex.app.splash.SplashActivity;
import host.Device;
import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import mb.WebTab;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Tabs through the repository and database that the app's component builds. */
@RunWith(RobolectricTestRunner.class)
public class TabRepositoryTest {
    private BfBrowserApplication app;
    private TabRepositoryImpl repository;

    @Before
    public void setUp() {
        // The component hanging off the application object is the source of the repository and
        // database used by every test.
        app = (BfBrowserApplication) RuntimeEnvironment.getApplication();
        repository = app.component.tabRepository();
    }

    /** Runs on the repository's database thread, after the steps asked for before. */
    private <T> T onDatabase(Callable<T> step) throws Exception {
        // get() blocks the test thread until the step has run; a failure inside the step comes
        // back wrapped in an ExecutionException.
        return repository.databaseExecutor.submit(step).get();
    }

    private List<TabEntity> tabs() throws Exception {
        return onDatabase(() -> repository.tabModel.getAllTabs());
    }

    @SuppressWarnings("unchecked")
    private static <T> T block(Function2<CoroutineScope, kotlin.coroutines.Continuation<? super T>, Object> call) throws InterruptedException {
        // runBlocking with the empty context runs the suspend lambda on the calling thread and
        // returns its result, which has to be cast from the untyped Java view.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
    }

    /** The tabs the store marks deletable, once the repository's steps asked for before have run. */
    private List<TabEntity> deletable() throws Exception {
        // The empty step waits out earlier queued work; first() then suspends until the flow emits
        // once and returns that value.
        onDatabase(() -> null);
        return block((scope, continuation) -> FlowKt.first(repository.getDeletableTabsFlow(), continuation));
    }

    @Test
    public void databaseOpensWithItsSchema() throws Exception {
        AppDatabase database = app.component.appDatabase();
        int version = onDatabase(() -> database.getOpenHelper().getWritableDatabase().getVersion());
        assertEquals(43, version);
        // Counts only the app's own tables by leaving out the Android locale table, Room's
        // bookkeeping table and SQLite's autoincrement table.
        int tables = onDatabase(() -> {
            try (android.database.Cursor cursor = database.getOpenHelper().getReadableDatabase().query(
                    "SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'room_master_table', 'sqlite_sequence')")) {
                // count(*) always yields one row, so moving to it and reading column 0 is enough.
                cursor.moveToFirst();
                return cursor.getInt(0);
            }
        });
        assertEquals(15, tables);
    }

    @Test
    public void opensSelectsAndFindsTabsByUrl() throws Exception {
        String a = repository.createTabId("https://a.example/", null, false);
        String b = repository.createTabId("https://b.example/", a, false);
        String c = repository.createTabId("https://c.example/", null, true);
        assertEquals(c, repository.getActiveTabId());
        List<TabEntity> tabs = tabs();
        assertEquals(3, tabs.size());
        // Positions follow creation order from 0: a is 0, b is 1, c is 2.
        assertEquals(2, tabs.get(2).position);
        assertEquals(a, tabs.get(1).sourceTabId);
        repository.selectTab(a);
        assertEquals(a, repository.getActiveTabId());
        assertEquals(b, repository.getTabIdOrDefault("https://b.example/", true));
        assertEquals(b, repository.getActiveTabId());
        String d = repository.getTabIdOrDefault("https://d.example/", true);
        assertNotEquals(c, d);
        assertEquals(4, tabs().size());
        assertEquals(d, repository.getActiveTabId());
    }

    @Test
    public void updatesUrlTitleAndFaviconOfKnownTabsOnly() throws Exception {
        String a = repository.createTabId("https://a.example/", null, false);
        repository.setTabTitle(a, "A");
        // The WebTab replaces both URL and title, so the earlier title "A" is overwritten with
        // "AA".
        repository.updateTabUrl(a, new WebTab("https://aa.example/", "AA"));
        repository.setTabFavicon(a, "a.png");
        // A favicon for an id with no tab is neither stored nor turned into a new row, as the null
        // and the count of 1 show.
        repository.setTabFavicon("missing", "m.png");
        TabEntity tab = tabs().get(0);
        assertEquals("AA", tab.title);
        assertEquals("https://aa.example/", tab.url);
        assertEquals("a.png", repository.tabStateStore.getFavicon(a));
        assertNull(repository.tabStateStore.getFavicon("missing"));
        assertEquals(1, tabs().size());
    }

    @Test
    public void closingTheSelectedTabSelectsTheFirst() throws Exception {
        String a = repository.createTabId("https://a.example/", null, false);
        String b = repository.createTabId("https://b.example/", null, false);
        String c = repository.createTabId("https://c.example/", null, false);
        // After c is closed the active tab is a, the first one left. Closing a while b is selected
        // then leaves b active.
        repository.closeTab(c);
        assertEquals(a, repository.getActiveTabId());
        repository.selectTab(b);
        repository.closeTab(a);
        assertEquals(b, repository.getActiveTabId());
        assertEquals(1, tabs().size());
    }

    @Test
    public void softCloseCanBeUndoneUntilPurged() throws Exception {
        repository.createTabId("https://a.example/", null, false);
        repository.createTabId("https://b.example/", null, false);
        // Index 1 is b, because rows come back in creation order.
        TabEntity b = tabs().get(1);
        // Soft close: the row leaves getAllTabs but shows up among the deletable tabs. restoreTab
        // brings it back, and purgeDeletableTabs drops it for good.
        repository.removeTab(b);
        assertEquals(1, tabs().size());
        assertEquals(1, deletable().size());
        repository.restoreTab(b);
        assertEquals(2, tabs().size());
        repository.removeTab(b);
        repository.purgeDeletableTabs();
        assertEquals(1, tabs().size());
        assertEquals(0, deletable().size());
    }

    @Test
    public void aPurgedTabsPreviewsGoWithIt() throws Exception {
        String a = repository.createTabId("https://a.example/", null, false);
        String b = repository.createTabId("https://b.example/", null, false);
        PreviewPersister persister = app.component.previewPersister();
        // A 20x10 preview is saved for each tab; the returned name together with the tab id gives
        // its file through previewFilePath.
        String previewA = block((scope, continuation) -> persister.save(Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888), a, continuation));
        String previewB = block((scope, continuation) -> persister.save(Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888), b, continuation));
        repository.removeTab(tabs().get(0));
        // Closing another tab purges the one closed before it, previews and all.
        repository.removeTab(tabs().get(0));
        repository.getActiveTabId();
        assertFalse(new File(persister.previewFilePath(a, previewA)).exists());
        assertTrue(new File(persister.previewFilePath(b, previewB)).exists());
        repository.purgeDeletableTabs();
        repository.getActiveTabId();
        assertFalse(new File(persister.previewFilePath(b, previewB)).exists());
    }

    @Test
    public void observesTheTabListAndTheSelectedTab() throws Exception {
        String a = repository.createTabId("https://a.example/", null, false);
        repository.createTabId("https://b.example/", null, false);
        repository.selectTab(a);
        repository.getActiveTabId();
        LiveData<List<TabEntity>> list = repository.getTabsListLiveData();
        LiveData<TabEntity> selected = repository.getSelectedTabLiveData();
        Object[] seen = new Object[2];
        list.observeForever(value -> seen[0] = value);
        selected.observeForever(value -> seen[1] = value);
        // Observed values may arrive after observeForever returns. The loop idles the main looper
        // and sleeps 20 ms, for at most 100 rounds (about 2 s), until both observers have seen a
        // value.
        for (int i = 0; i < 100 && (seen[0] == null || seen[1] == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(2, ((List<?>) seen[0]).size());
        assertEquals(a, ((TabEntity) seen[1]).tabId);
        List<TabEntity> flow = block((scope, continuation) -> FlowKt.first(repository.getTabsFlow(), continuation));
        assertEquals(2, flow.size());
    }

    @Test
    public void movingATabShiftsTheOthers() throws Exception {
        String a = repository.createTabId("https://a.example/", null, false);
        String b = repository.createTabId("https://b.example/", null, false);
        String c = repository.createTabId("https://c.example/", null, false);
        TabEntity moved = tabs().get(2);
        // Moving c from 2 to 0 shifts the others up: a 0, b 1, c 2 becomes c 0, a 1, b 2.
        moved.position = 0;
        repository.updateTab(moved);
        List<TabEntity> tabs = tabs();
        assertEquals(c, tabs.get(0).tabId);
        assertEquals(a, tabs.get(1).tabId);
        assertEquals(b, tabs.get(2).tabId);
        assertEquals(2, tabs.get(2).position);
    }

    @Test
    public void clearsAllTabsAndPreviews() throws Exception {
        String a = repository.createTabId("https://a.example/", null, false);
        Bitmap bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        // Saving a preview first makes the tabPreviews folder exist, so the check after
        // clearTabsAsync shows the folder itself is removed along with the rows and the active id.
        block((scope, continuation) -> app.component.previewPersister().save(bitmap, a, continuation));
        block((scope, continuation) -> repository.clearTabsAsync(continuation));
        assertEquals(0, tabs().size());
        assertNull(repository.getActiveTabId());
        assertFalse(new File(app.getCacheDir(), "tabPreviews").exists());
        // Loading after a clear leaves exactly one tab.
        block((scope, continuation) -> repository.loadTabsAsync(continuation));
        assertEquals(1, tabs().size());
    }

    @Test
    public void previewsAreSavedFoundByPathAndDeleted() throws Exception {
        PreviewPersister persister = app.component.previewPersister();
        String a = repository.createTabId("https://a.example/", null, false);
        Bitmap bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        String first = block((scope, continuation) -> persister.save(bitmap, a, continuation));
        // With the pause, both saves are expected to leave their own file, so the two calls must
        // return different names.
        Thread.sleep(5);
        String second = block((scope, continuation) -> persister.save(bitmap, a, continuation));
        File firstFile = new File(persister.previewFilePath(a, first));
        File secondFile = new File(persister.previewFilePath(a, second));
        assertTrue(firstFile.exists() && secondFile.exists());
        // Recording the second name as the tab's preview deletes the file of the first.
        repository.updateTabPreviewImage(a, second);
        assertEquals(second, onDatabase(() -> repository.tabModel.findTabByUrl(a).tabPreviewFile));
        assertFalse(firstFile.exists());
        // Closing the tab also deletes the preview file it still refers to.
        repository.closeTab(a);
        repository.getActiveTabId();
        assertFalse(secondFile.exists());
    }

    @Test
    public void deletableTabsArePurgedWhenTheAppStarts() throws Exception {
        repository.createTabId("https://a.example/", null, false);
        repository.createTabId("https://b.example/", null, false);
        repository.removeTab(tabs().get(1));
        assertEquals(1, deletable().size());
        Device.createProviders();
        // setup() runs the splash activity through create, start and resume, and the deletable
        // tabs are expected to be gone after that.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        repository.getActiveTabId();
        assertTrue(deletable().isEmpty());
        // Tears the activity down and runs main-looper work due within 1 s, so none of it carries
        // on past this test.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }
}
