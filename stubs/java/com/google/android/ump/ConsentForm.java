// Stand-in for the UMP consent SDK (com.google.android.ump, not served): the consent form, only the
// members the app uses (its showing is inlined in app/callbacks/ConsentFormListener). Its implementation is u5.p_2.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
