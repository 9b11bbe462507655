// Stand-in for the UMP consent SDK (com.google.android.ump, not served): the entry points and the
// listener types the app uses, only those members. The consent information and the form are the
// SDK-internal classes the app's merged code names (u5.l1_2, u5.p_2).
package com.google.android.ump;

import android.app.Application;
import android.content.Context;

import u5.l1_2;
import u5.o0_2;
import u5.p_2;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new l1_2(context);
    }

    /** Delivers the consent form on the main looper. */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener successListener,
                                       OnConsentFormLoadFailureListener failureListener) {
        Application application = (Application) context.getApplicationContext();
        o0_2.a.post(() -> successListener.onConsentFormLoadSuccess(new p_2(application)));
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
