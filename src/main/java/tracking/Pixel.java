package tracking;

import java.util.Collections;
import java.util.Map;

import analytics.AnalyticsEvent;

/**
 * Reports an app event ("pixel") with its parameters; encoded parameters go as they are.
 */
public interface Pixel {
    void fire(AnalyticsEvent event, Map<String, String> parameters, Map<String, String> encodedParameters);

    /** Reports the event with no parameters. */
    default void track(AnalyticsEvent event) {
        fire(event, Collections.emptyMap(), Collections.emptyMap());
    }

    /** fire with its parameters left out as the mask says: bit 2 the parameters, bit 4 the encoded ones. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void fire(Pixel pixel, AnalyticsEvent event, Map<String, String> parameters, int mask) {
            Map<String, String> empty = Collections.emptyMap();
            pixel.fire(event, (mask & 2) != 0 ? empty : parameters, empty);
        }
    }
}
