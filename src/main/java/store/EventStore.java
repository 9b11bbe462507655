package store;

/**
 * The event store the work scheduler is given (one of the component's services); nothing reads or
 * writes it yet.
 */
public final class EventStore {
}
