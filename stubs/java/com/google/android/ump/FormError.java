// Stand-in for the UMP consent SDK (com.google.android.ump, not served): a consent form error,
// with only the members the app uses.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
