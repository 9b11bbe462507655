/*
 * Forwards events whose names are in the owner's filter set to the owner's callback as message
 * type 2, carrying a single event-name string.
 */
package app.analytics;

import android.os.Bundle;

import util.ViewUtils;

import com.google.gson.internal.h_2;

import measurement.AnalyticsEvents;

public final class EventNameForwarder implements AnalyticsEvents.EventListener {

    public final EventNameFilter owner;

    @Override
    public final void onEvent(long timestamp, Bundle params, String origin, String name) {

        // Events outside the filter set are dropped before any bundle is built. Timestamp, origin
        // and params are not included in what is forwarded.
        if (!owner.eventNames.contains(name)) {
            return;
        }

        Bundle bundle = new Bundle();

        // Report the mapped event name when one exists, otherwise the original name.
        String mappedName = ViewUtils.translate(
                name,
                h_2.l,
                h_2.j);
        bundle.putString(
                "events",
                mappedName != null ? mappedName : name
        );

        owner.callback.onMessageTriggered(2, bundle);
    }

    public EventNameForwarder(EventNameFilter owner) {
        this.owner = owner;
    }
}
