/*
 * Packs each event into a bundle of name, timestamp and params and sends it to the owner's
 * callback as message type 3.
 */
package app.analytics;

import android.os.Bundle;

import measurement.AnalyticsEvents;

public final class ParamEventForwarder implements AnalyticsEvents.EventListener {

    public final EventForwarderRegistry owner;

    @Override
    public final void onEvent(long timestamp, Bundle params, String origin, String name) {
        // Events with no origin, or whose name is on the excluded list, are not sent.
        if (origin == null || ExcludedEvents.names.contains(name)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putLong("timestampInMillis", timestamp);
        bundle.putBundle("params", params);
        owner.callback.onMessageTriggered(3, bundle);
    }

    public ParamEventForwarder(EventForwarderRegistry owner) {
        this.owner = owner;
    }
}
