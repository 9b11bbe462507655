// Stand-in for the UMP consent SDK (com.google.android.ump, not served): the listener types the
// app uses, only those members.
package com.google.android.ump;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
