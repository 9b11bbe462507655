/*
 * Checks the two forwarders against a listener that records each call's type and bundle.
 * ParamEventForwarder passes on events that have an origin and an unexcluded name.
 * EventNameForwarder passes on only the names its filter lists.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;
import measurement.AnalyticsEvents;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Events reach the connector's listener as type 3 (name, time, params) or type 2 (listed names). */
@RunWith(RobolectricTestRunner.class)
public class EventForwardingTest {
    /**
     * Filled by record in call order; types and messages share indexes, so messages.get(0) belongs
     * to types.get(0).
     */
    private final List<Integer> types = new ArrayList<>();
    private final List<Bundle> messages = new ArrayList<>();

    private void record(int type, Bundle message) {
        types.add(type);
        messages.add(message);
    }

    @Test
    public void eventsWithAnOriginGoOnWithNameTimeAndParams() {
        ParamEventForwarder forwarder = new ParamEventForwarder(new EventForwarderRegistry(new AnalyticsEvents(), this::record));
        Bundle params = new Bundle();
        params.putString("item", "tab");

        forwarder.onEvent(1234L, params, null, "no_origin");
        // ExcludedEvents.names is static and shared, so the finally removes the name again to keep
        // other tests unaffected.
        ExcludedEvents.names.add("excluded");
        try {
            forwarder.onEvent(1234L, params, "app", "excluded");
        } finally {
            ExcludedEvents.names.remove("excluded");
        }
        // Neither the originless event nor the excluded one reached the listener.
        assertTrue(types.isEmpty());

        forwarder.onEvent(1234L, params, "app", "tab_opened");
        assertEquals(List.of(3), types);
        assertEquals("tab_opened", messages.get(0).getString("name"));
        assertEquals(1234L, messages.get(0).getLong("timestampInMillis"));
        // The params bundle is passed on as the same instance, not copied.
        assertSame(params, messages.get(0).getBundle("params"));
    }

    @Test
    public void onlyListedNamesGoOnAsEvents() {
        EventNameFilter filter = new EventNameFilter(new AnalyticsEvents(), this::record);
        EventNameForwarder forwarder = new EventNameForwarder(filter);

        forwarder.onEvent(1L, new Bundle(), "app", "tab_opened");
        assertTrue(types.isEmpty());

        // Listing the name on the filter is what lets the same event through as type 2.
        filter.eventNames.add("tab_opened");
        forwarder.onEvent(1L, new Bundle(), "app", "tab_opened");
        assertEquals(List.of(2), types);
        assertEquals("tab_opened", messages.get(0).getString("events"));
    }
}
