/*
 * Registers a listener on the given event source that forwards every event, with its name,
 * timestamp and parameters, to the stored callback.
 */
package app.analytics;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import measurement.AnalyticsEvents;

public final class EventForwarderRegistry {

    public final AnalyticsConnector.AnalyticsConnectorListener callback;

    public EventForwarderRegistry(AnalyticsEvents events, AnalyticsConnector.AnalyticsConnectorListener callback) {
        this.callback = callback;
        events.addListener(new ParamEventForwarder(this));
    }
}
