/*
 * Runs the app's background workers against the replacement server, building each through the
 * component's worker factory so their dependencies are injected as in the app. It checks that the
 * configuration sync is enqueued and stores what the server serves, and that it fails with nothing
 * stored when the server is down. It also checks that the old job service cancels its job, and
 * that the notification worker shows two different notifications and records each.
 */
package app.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestListenableWorkerBuilder;
import com.galtevex.app.global.BfBrowserApplication;
import com.galtevex.app.global.job.AppConfigurationSyncer;
import com.galtevex.app.global.job.AppConfigurationWorker;
import com.galtevex.app.job.AppConfigurationJobService;
import com.galtevex.app.notification.NotificationScheduler;
import config.AppConfigurationDownloader;
import host.Device;
import host.ReplacementServerProcess;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

/** Background work (the automatic clearing is in SettingsTest): the work WorkManager runs, through the component the Application builds. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkTest {
    private BfBrowserApplication app;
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
        // Restarted because one test stops the server, so the next test finds it running again.
        ReplacementServerProcess.start();
    }

    private <W extends ListenableWorker> W worker(Class<W> type) {
        // Passing the component's worker factory is what gives the built worker its injected
        // fields, which the first test checks.
        return TestListenableWorkerBuilder.from(app, type).setWorkerFactory(app.component.workerFactory()).build();
    }

    private <T> T offMain(Callable<T> step) throws Exception {
        // Unlike the offMain of BackgroundStoresTest, this does not idle the main looper; it fails
        // with a TimeoutException after 10 seconds.
        return background.submit(step).get(10, TimeUnit.SECONDS);
    }

    private List<WorkInfo> uniqueWork(String name) throws Exception {
        // All work infos under the unique name, waited on for up to 10 seconds.
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get(10, TimeUnit.SECONDS);
    }

    @Test
    public void theConfigurationSyncIsScheduledAndEndsInSuccessWithTheDownloadedConfiguration() throws Exception {
        // The Application has enqueued the sync under its unique work name by the time the test
        // starts.
        assertEquals(WorkInfo.State.ENQUEUED, uniqueWork(AppConfigurationSyncer.WORK_NAME).get(0).getState());

        AppConfigurationWorker worker = worker(AppConfigurationWorker.class);
        assertNotNull(worker.configurationDownloader);
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get(20, TimeUnit.SECONDS));
        // The stored configuration must equal, as text, the file the server serves for it.
        String served = new String(Files.readAllBytes(Paths.get("stubs/server/data/repo.webapp.example/app-configuration.json")), StandardCharsets.UTF_8);
        assertEquals(served, app.getSharedPreferences(AppConfigurationDownloader.PREFS, Context.MODE_PRIVATE)
                .getString(AppConfigurationDownloader.KEY_CONFIGURATION, null));
    }

    @Test
    public void theConfigurationSyncEndsInFailureWhenTheServerCannotBeReached() throws Exception {
        // With the server stopped the download cannot complete, so the worker fails and no
        // configuration is stored.
        ReplacementServerProcess.stop();
        assertEquals(ListenableWorker.Result.failure(), worker(AppConfigurationWorker.class).startWork().get(20, TimeUnit.SECONDS));
        assertNull(app.getSharedPreferences(AppConfigurationDownloader.PREFS, Context.MODE_PRIVATE)
                .getString(AppConfigurationDownloader.KEY_CONFIGURATION, null));
    }

    @Test
    public void theOldConfigurationJobServiceCancelsJobOne() {
        JobScheduler jobScheduler = app.getSystemService(JobScheduler.class);
        // Job 1, scheduled as a 12-hour periodic job for the old service, is what onStartJob must
        // cancel.
        jobScheduler.schedule(new JobInfo.Builder(1, new ComponentName(app, AppConfigurationJobService.class))
                .setPeriodic(TimeUnit.HOURS.toMillis(12)).build());
        AppConfigurationJobService service = Robolectric.buildService(AppConfigurationJobService.class).create().get();

        // false says no work continues after onStartJob returns; the pending job 1 must then be
        // gone.
        assertFalse(service.onStartJob(Shadow.newInstanceOf(JobParameters.class)));
        assertNull(jobScheduler.getPendingJob(1));
    }

    @Test
    public void aNotificationIsScheduledAndShownOnceAsTheNotificationTableRecords() throws Exception {
        assertEquals(WorkInfo.State.ENQUEUED, uniqueWork(NotificationScheduler.WORK_NAME).get(0).getState());

        // the worker runs on WorkManager's thread (here the builder's executor runs it where it starts)
        for (int i = 0; i < 2; i++) {
            // Each round builds a fresh worker; as the titles below show, the first run shows the
            // privacy notification and the second the clear-data one.
            NotificationScheduler.ShowNotificationWorker worker = worker(NotificationScheduler.ShowNotificationWorker.class);
            assertEquals(ListenableWorker.Result.success(), offMain(() -> worker.startWork().get(10, TimeUnit.SECONDS)));
        }
        // Drains the main looper so any work posted there has run before the notifications are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(2, shown.size());
        assertEquals("Your privacy is protected", shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("Clear your data automatically", shadowOf(shown.get(1)).getContentTitle().toString());
        // Each shown notification has its row in the notification table under its id.
        assertTrue(offMain(() -> app.component.appDatabase().getNotificationDao().exists("com.galtevex.app.notification.privacyProtection")));
        assertTrue(offMain(() -> app.component.appDatabase().getNotificationDao().exists("com.galtevex.app.notification.clearData")));
    }
}
