// Plain stand-in for the AppLovin MAX SDK, which cannot be had in this build:
// only the members the app calls. No network; placeholder content only.
// Not an SDK class: the stand-in loaders' MaxError (the SDK's own is internal).
package com.applovin.mediation;

public final class PlaceholderMaxError implements MaxError {
    /** The code of a load with an empty ad unit id. */
    public static final int INVALID_AD_UNIT_ID = -1;
    /** The code of showing a full-screen ad that is not ready. */
    public static final int AD_NOT_READY = -24;

    private final int code;
    private final String message;

    public PlaceholderMaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "MaxError(" + code + ", " + message + ")";
    }
}
