package host;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import timber.log.Timber;

/** The part of a device that Robolectric leaves out. */
public final class Device {
    private Device() {
    }

    /**
     * Creates the manifest's InitializationProvider, as a device does when the process starts.
     * AppInitializer keeps what it initialised in a static that outlives Robolectric's Application of
     * one test, so it is cleared first: each test is a new process.
     */
    public static void createProviders() throws ReflectiveOperationException {
        Field instance = AppInitializer.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        Robolectric.setupContentProvider(InitializationProvider.class);
    }

    /** Runs the main looper, moving its clock, until the condition holds (within 30 s of real time). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Keeps what the app logs through Timber (each message, and each throwable logged) until the tree is uprooted. */
    public static Timber.Tree plantLog(List<String> messages, List<Throwable> throwables) {
        Timber.Tree tree = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                messages.add(message);
                if (t != null) {
                    throwables.add(t);
                }
            }
        };
        Timber.plant(tree);
        return tree;
    }

    /**
     * Stores the replacement server's ad settings as the splash does, for screens opened without it
     * (their native ads read them).
     */
    public static void storeAdSettings(Context context) throws IOException {
        String settings = new String(Files.readAllBytes(
                Paths.get("stubs/server/data/ads-config.example/app/ad-settings-live.json")), StandardCharsets.UTF_8);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("AD_SETTINGS", settings).commit();
    }

    /**
     * Makes the package the one that opens web links, as the system would answer; "android" (its
     * chooser) when no default is chosen, since this app's own VIEW filter would otherwise be the only
     * match under Robolectric.
     */
    public static void setDefaultBrowser(Context context, String packageName) {
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://"));
        shadowOf(context.getPackageManager()).removeResolveInfosForIntent(web, "android");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = packageName;
        browser.activityInfo.name = packageName + ".BrowserActivity";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(web, browser);
    }
}
