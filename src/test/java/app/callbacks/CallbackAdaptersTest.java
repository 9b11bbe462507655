/*
 * A failed Single is run through ContextBundleAdapter as its onErrorReturn function to check the
 * fallback value, and each extractor is called before and after a shadow changes the device or
 * install data it reads, so both the empty default and the derived value are shown.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import io.reactivex.Single;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's error mapping in the merged adapters (the config worker's is in BackgroundWorkTest), and their platform-info extractors. */
@RunWith(RobolectricTestRunner.class)
public class CallbackAdaptersTest {

    @Test
    public void anErrorMapsToAnEmptyList() {
        List<?> list = (List<?>) Single.<List<?>>error(new IOException("offline"))
                .onErrorReturn(new ContextBundleAdapter(0))
                .blockingGet();
        assertEquals(Collections.emptyList(), list);
    }

    @Test
    public void extractorsReadTheDeviceAndTheApp() {
        Context context = RuntimeEnvironment.getApplication();
        // The target SDK level from the application info, as a decimal string.
        assertEquals(String.valueOf(context.getApplicationInfo().targetSdkVersion), new ContextBundleAdapter(0).extract(context));

        // Empty until the package manager reports the watch feature.
        assertEquals("", new DeviceTypeAdapter(0).extract(context));
        shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
        assertEquals("watch", new DeviceTypeAdapter(0).extract(context));

        assertEquals("", new ConfigSyncAdapter(0).extract(context));
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "store/app installer");
        // The installer name 'store/app installer' comes back as 'store_app_installer': the slash
        // and the space each become an underscore.
        assertEquals("store_app_installer", new ConfigSyncAdapter(0).extract(context));
    }
}
