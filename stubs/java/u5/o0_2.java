// Stand-in for an SDK-internal class of the UMP consent SDK (not served): its main-thread handler,
// under the name the app's merged code (app/callbacks/ConsentFormListener) reads it by.
package u5;

import android.os.Handler;
import android.os.Looper;

public final class o0_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());

    private o0_2() {
    }
}
