// Plain stand-in for the measurement SDK's internal event-name tables (not served; R8 moved them
// into this package), under the name app/analytics/EventNameForwarder reads: the names it maps
// from (l) and to (j). The SDK's own tables can't be had, so both are empty and names pass as
// they are.
package com.google.gson.internal;

public final class h_2 {
    private h_2() {
    }

    public static final String[] l = new String[0];
    public static final String[] j = new String[0];
}
