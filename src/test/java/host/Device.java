package host;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import java.lang.reflect.Field;
import org.robolectric.Robolectric;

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
}
