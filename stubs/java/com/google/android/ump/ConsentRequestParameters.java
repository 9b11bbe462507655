// Stand-in for the UMP consent SDK (com.google.android.ump, not served): the request parameters,
// only the members the app uses. It carries nothing.
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
