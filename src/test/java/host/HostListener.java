package host;

import java.security.Security;
import keystore.AndroidKeyStoreProvider;
import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Surefire's run listener: before any test, tells the libraries that they run on Android, as the
 * host Robolectric stands for. Retrofit then delivers callbacks on the main looper, as on a device
 * (java.vm.name can't be set with -D: the JVM sets it itself). It also gives the JVM the device's
 * AndroidKeyStore (the stand-in in stubs/java/keystore), which Robolectric lacks.
 */
public class HostListener extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        System.setProperty("java.vm.name", "Dalvik");
        if (Security.getProvider(AndroidKeyStoreProvider.NAME) == null) {
            Security.addProvider(new AndroidKeyStoreProvider());
        }
    }
}
