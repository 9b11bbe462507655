package tabstore;

import androidx.lifecycle.MutableLiveData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import mb.WebTab;

/**
 * The url and title of each open tab as observable data, kept for the life of the process.
 */
public final class TabDataStore {
    public final Map<String, MutableLiveData<WebTab>> data = new ConcurrentHashMap<>();

    public MutableLiveData<WebTab> get(String tabId) {
        return data.computeIfAbsent(tabId, id -> new MutableLiveData<>());
    }

    /**
     * The value is there from the start, so a reader on any thread sees it at once.
     */
    public MutableLiveData<WebTab> put(String tabId, WebTab webTab) {
        MutableLiveData<WebTab> liveData = new MutableLiveData<>(webTab);
        data.put(tabId, liveData);
        return liveData;
    }

    public void remove(String tabId) {
        data.remove(tabId);
    }

    public void clear() {
        data.clear();
    }
}
