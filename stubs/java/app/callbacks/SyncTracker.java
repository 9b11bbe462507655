// Plain stand-in for the state of Room's InvalidationTracker (private to the served Room, so not
// reachable from here), which R8 merged into app/callbacks/ActionRunnable under this name: whether
// the tracker is set up, and its table of observed-table flags, which ActionRunnable kind 0 resets.
package app.callbacks;

public final class SyncTracker {
    public boolean initialized;
    public FlagTable flagTable;

    /** The observed tables' flags, and whether they must be synced again. */
    public static final class FlagTable {
        public boolean[] flags;
        public boolean needsSync;
    }
}
