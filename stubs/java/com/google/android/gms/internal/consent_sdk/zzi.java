// Stand-in for an SDK-internal class of the UMP consent SDK (not served): its error holder, under
// the name the app's merged code (app/callbacks/ConsentFormListener) builds it by; a() gives the
// public FormError.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.FormError;

public final class zzi {
    private final int code;
    private final String message;

    public zzi(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public FormError a() {
        return new FormError(code, message);
    }
}
