// Plain stand-in for the measurement SDK's internal event-name lookup (not served), under the name
// app/analytics/EventNameForwarder calls: the name at the same index in the other table, or null.
package util;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static String translate(String name, String[] from, String[] to) {
        for (int i = 0; i < Math.min(from.length, to.length); i++) {
            if (from[i].equals(name)) {
                return to[i];
            }
        }
        return null;
    }
}
