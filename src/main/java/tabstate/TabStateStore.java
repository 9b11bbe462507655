package tabstate;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The favicon each open tab shows, kept for the life of the process.
 */
public final class TabStateStore {
    public final Map<String, String> favicons = new ConcurrentHashMap<>();

    public String getFavicon(String tabId) {
        return favicons.get(tabId);
    }

    public void setFavicon(String tabId, String favicon) {
        favicons.put(tabId, favicon);
    }

    public void remove(String tabId) {
        favicons.remove(tabId);
    }

    public void clear() {
        favicons.clear();
    }
}
