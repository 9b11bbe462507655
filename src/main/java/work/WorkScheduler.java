package work;

import android.content.Context;

import storage.Store;
import store.EventStore;

/**
 * The work scheduler HelperFactory builds from the app's storage and event store; nothing asks it
 * to schedule anything yet.
 */
public final class WorkScheduler {
    public final Context context;
    public final Store storage;
    public final EventStore eventStore;

    public WorkScheduler(Context context, Store storage, EventStore eventStore) {
        this.context = context;
        this.storage = storage;
        this.eventStore = eventStore;
    }
}
