/*
 * Exercises data clearing, pixel sending and the email store through the component the Application
 * builds, against the replacement server started before each test. Database work runs on one
 * background thread via offMain, which keeps the main looper turning so that steps which wait on
 * the main thread can finish. Tests that depend on asynchronous results poll with a deadline
 * instead of asserting at once.
 */
package app.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.webkit.CookieManager;
import analytics.AnalyticsEvent;
import app.email.EmailStore;
import app.email.EncryptedEmailStore;
import app.email.SetAliasCoroutineKt;
import com.galtevex.app.global.BfBrowserApplication;
import host.Device;
import host.ReplacementServerProcess;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import fireproof.FireproofWebsite;
import java.util.stream.Collectors;
import locationpermissions.LocationPermissionsRepository;
import sitepermissions.SitePermission;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tabs.TabRepositoryImpl;

/** Data clearing, pixels and the email store, through the Application's component. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundStoresTest {
    /**
     * Log of the requests the replacement server has received, one line each; read by posted().
     */
    private static final Path POSTED = Paths.get("target/stubs/posted.log");

    private BfBrowserApplication app;
    /**
     * One thread, so background steps run one at a time in submission order; tearDown stops it.
     */
    private final ExecutorService background = Executors.newSingleThreadExecutor();

    @Before
    public void setUp() throws Exception {
        ReplacementServerProcess.start();
        Device.createProviders();
        app = (BfBrowserApplication) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        background.shutdownNow();
    }

    /** Runs step off the main thread, running the main looper meanwhile (the step may wait on it). */
    private <T> T offMain(Callable<T> step) throws Exception {
        // Polls every 10 ms for up to 10 seconds, idling the main looper each round; if the step
        // has still not finished, the final get throws a TimeoutException after one more second.
        Future<T> result = background.submit(step);
        long deadline = System.currentTimeMillis() + 10_000;
        while (!result.isDone() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result.get(1, TimeUnit.SECONDS);
    }

    @Test
    public void clearingDataClearsTheTabsTheCookiesAndTheLocationPermissionsButTheFireproofSites() throws Exception {
        TabRepositoryImpl tabs = app.component.tabRepository();
        tabs.createTabId("https://a.example/", null, false);
        tabs.createTabId("https://b.example/", null, false);
        // Counted on the repository's own databaseExecutor, so the query runs on the executor the
        // repository uses for its tables.
        assertEquals(2, (int) tabs.databaseExecutor.submit(() -> tabs.tabModel.getAllTabs().size()).get());
        LocationPermissionsRepository permissions = app.component.locationPermissionsRepository();
        // kept.example gets both a location permission and a fireproof entry; the other two
        // domains have permissions only.
        offMain(() -> {
            permissions.savePermission("a.example", SitePermission.ALLOW_ALWAYS);
            permissions.savePermission("b.example", SitePermission.DENY_ALWAYS);
            permissions.savePermission("kept.example", SitePermission.ALLOW_ALWAYS);
            app.component.appDatabase().getFireproofWebsiteDao().insert(new FireproofWebsite("kept.example"));
            return null;
        });
        CookieManager cookies = CookieManager.getInstance();
        cookies.setCookie("https://kept.example/", "session=kept");
        cookies.setCookie("https://b.example/", "session=gone");

        // Runs the suspend clear action to completion on the background thread, with the lambda
        // handing its continuation on.
        offMain(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> app.component.clearDataAction().clearTabsAndAllData(continuation)));

        assertEquals(0, (int) tabs.databaseExecutor.submit(() -> tabs.tabModel.getAllTabs().size()).get());
        // Of the three permissions, only the fireproof domain's remains, with its value unchanged.
        assertEquals(List.of("kept.example"), offMain(() -> permissions.getLocationPermissionsSync().stream()
                .map(permission -> permission.domain).collect(Collectors.toList())));
        assertEquals(SitePermission.ALLOW_ALWAYS, offMain(() -> permissions.getDomainPermission("kept.example")));
        // Cookies follow the same rule: the fireproof site's cookie survives and b.example's is
        // gone.
        assertEquals("session=kept", cookies.getCookie("https://kept.example/"));
        assertNull(cookies.getCookie("https://b.example/"));
    }

    @Test
    public void aFiredPixelIsRecordedByTheServerAndLeavesThePixelStore() throws Exception {
        // Lines already in the log are skipped, so only requests made by this test are matched.
        int before = posted().size();
        app.component.pixel().fire(AnalyticsEvent.DEFAULT_BROWSER_SET, Map.of("source", "test"), Collections.emptyMap());

        String line = null;
        long deadline = System.currentTimeMillis() + 10_000;
        // Polls every 50 ms for up to 10 seconds; the last matching line of the scan wins.
        while (line == null && System.currentTimeMillis() < deadline) {
            List<String> lines = posted();
            for (String posted : lines.subList(before, lines.size())) {
                if (posted.startsWith("repo.webapp.example /t/default_browser_set?")) {
                    line = posted;
                }
            }
            Thread.sleep(50);
        }
        assertNotNull(line);
        // The request carries an empty atb value, the fired source parameter and an appVersion
        // parameter.
        assertTrue(line, line.contains("atb=&") && line.contains("source=test") && line.contains("appVersion="));
        long sent = System.currentTimeMillis() + 5_000;
        // The stored pixel may leave the table after the request is logged, so the table is polled
        // for up to 5 more seconds.
        while (!offMain(() -> app.component.appDatabase().getPixelDao().pixels()).isEmpty() && System.currentTimeMillis() < sent) {
            Thread.sleep(50);
        }
        assertTrue(offMain(() -> app.component.appDatabase().getPixelDao().pixels()).isEmpty());
    }

    private static List<String> posted() throws Exception {
        // An absent log counts as no requests.
        return Files.exists(POSTED) ? Files.readAllLines(POSTED, StandardCharsets.UTF_8) : Collections.emptyList();
    }

    @Test
    public void theCredentialsAreStoredEncryptedAndReadBack() {
        EmailStore store = app.component.emailStore();
        store.setUsername("someone");
        store.setToken("secret-token");

        // A freshly built store must read back both values, so they come from storage rather than
        // from the first instance.
        EmailStore reopened = new EncryptedEmailStore(app);
        assertEquals("someone", reopened.getUsername());
        assertEquals("secret-token", reopened.getToken());
        Map<String, ?> stored = app.getSharedPreferences("com.galtevex.app.email.settings", Context.MODE_PRIVATE).getAll();
        assertFalse(stored.isEmpty());
        // No stored key or value may contain either plain value or the KEY_EMAIL name, so nothing
        // is kept in readable form.
        for (Map.Entry<String, ?> entry : stored.entrySet()) {
            String text = entry.getKey() + "=" + entry.getValue();
            assertFalse(text, text.contains("someone") || text.contains("secret-token") || text.contains("KEY_EMAIL"));
        }
    }

    @Test
    public void theAliasIsPublishedAndCleared() throws Exception {
        EncryptedEmailStore store = (EncryptedEmailStore) app.component.emailStore();
        assertNull(store.observeNextAlias().getValue());

        // setAlias is a suspend function run to completion here, so the alias is published before
        // the next assertion.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, SetAliasCoroutineKt.setAlias(store, "alias@example.com"));
        assertEquals("alias@example.com", store.observeNextAlias().getValue());

        store.clear();
        // clear may publish the null alias later, so the value is polled every 20 ms for up to 5
        // seconds.
        long deadline = System.currentTimeMillis() + 5_000;
        while (store.observeNextAlias().getValue() != null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertNull(store.observeNextAlias().getValue());
    }
}
