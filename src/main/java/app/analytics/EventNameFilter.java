/*
 * Registers a forwarder that passes events to the callback only when their names are in
 * eventNames. That set starts empty, so nothing is forwarded until names are added.
 */
package app.analytics;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import measurement.AnalyticsEvents;

import java.util.HashSet;

public final class EventNameFilter {

    public final HashSet eventNames;
    public final AnalyticsConnector.AnalyticsConnectorListener callback;

    public EventNameFilter(AnalyticsEvents events, AnalyticsConnector.AnalyticsConnectorListener callback) {
        this.callback = callback;
        this.eventNames = new HashSet<>();
        events.addListener(new EventNameForwarder(this));
    }
}
