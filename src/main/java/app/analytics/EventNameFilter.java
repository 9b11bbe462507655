package app.analytics;

import connector.MessageRouter;
import measurement.AnalyticsEvents;

import java.util.HashSet;

/**
 * Forwards only events whose names are in eventNames. The set starts empty, so nothing is
 * forwarded until names are added.
 */
public final class EventNameFilter {

    public final HashSet eventNames;
    public final MessageRouter.Callback callback;

    public EventNameFilter(AnalyticsEvents events, MessageRouter.Callback callback) {
        this.callback = callback;
        events.addListener(new EventNameForwarder(this));
        this.eventNames = new HashSet<>();
    }
}
