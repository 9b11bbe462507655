// Plain stand-in for the analytics connector's internal set of event names it never forwards (an
// SDK internal, not served), under the name app/analytics reads. It starts empty.
package app.analytics;

import java.util.HashSet;

public final class ExcludedEvents {
    private ExcludedEvents() {
    }

    public static final HashSet<String> names = new HashSet<>();
}
