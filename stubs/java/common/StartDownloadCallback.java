// Plain stand-in for the Play asset delivery client's callback binder (not served), under the name
// oblanex/service passes for one of its calls: the binder the service answers through.
package common;

import android.os.Binder;

public class StartDownloadCallback extends Binder {
}
