// Plain stand-in for the measurement SDK's event source (play-services-measurement-api, not
// served), under the name app/analytics calls it by. It keeps the listeners added; nothing here
// logs events.
package measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsEvents {
    private final List<EventListener> listeners = new ArrayList<>();

    /** Told of each logged event: when, its params, where it came from and its name. */
    public interface EventListener {
        void onEvent(long timestamp, Bundle params, String origin, String name);
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }
}
