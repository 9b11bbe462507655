package app.analytics;

import connector.MessageRouter;
import measurement.AnalyticsEvents;

/**
 * Registers a ParamEventForwarder on events. That forwarder sends the events it accepts to
 * callback as type 3 messages.
 */
public final class EventForwarderRegistry {

    public final MessageRouter.Callback callback;

    public EventForwarderRegistry(AnalyticsEvents events, MessageRouter.Callback callback) {
        this.callback = callback;
        events.addListener(new ParamEventForwarder(this));
    }
}
