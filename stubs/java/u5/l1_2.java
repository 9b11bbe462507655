// Stand-in for an SDK-internal class of the UMP consent SDK (not served): the ConsentInformation
// implementation, under the name the app's merged code (app/callbacks/ConsentFormListener) reads it
// by, with the fields it reads (d: the lock, e: whether the information was updated, a.b: the stored
// status). No server: an update answers "not required" unless a test called requireConsent, and
// keeps an obtained consent.
package u5;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public final class l1_2 implements ConsentInformation {
    static final String PREFERENCES = "ump_stand_in";
    static final String KEY_STATUS = "consent_status";
    static final String KEY_REQUIRED = "consent_required";

    public final Store a;
    public final Object d = new Object();
    public boolean e;

    public l1_2(Context context) {
        this.a = new Store(context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE));
    }

    /** For tests only: from now on an update finds that consent is required (until it is obtained). */
    public static void requireConsent(Context context) {
        context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .edit().putBoolean(KEY_REQUIRED, true).commit();
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener successListener,
                                         OnConsentInfoUpdateFailureListener failureListener) {
        int status = a.b.getInt(KEY_STATUS, ConsentStatus.UNKNOWN);
        if (status != ConsentStatus.OBTAINED) {
            status = a.b.getBoolean(KEY_REQUIRED, false) ? ConsentStatus.REQUIRED : ConsentStatus.NOT_REQUIRED;
        }
        a.b.edit().putInt(KEY_STATUS, status).commit();
        synchronized (d) {
            e = true;
        }
        o0_2.a.post(successListener::onConsentInfoUpdateSuccess);
    }

    @Override
    public int getConsentStatus() {
        synchronized (d) {
            if (!e) {
                return ConsentStatus.UNKNOWN;
            }
        }
        return a.b.getInt(KEY_STATUS, ConsentStatus.UNKNOWN);
    }

    /** One form is configured for the app. */
    @Override
    public boolean isConsentFormAvailable() {
        return true;
    }

    /** Where the consent status is kept. */
    public static final class Store {
        public final SharedPreferences b;

        Store(SharedPreferences preferences) {
            this.b = preferences;
        }
    }
}
