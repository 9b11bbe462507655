package app.callbacks;

/**
 * Declares q1.e_2 with no members; it adds no behaviour of its own.
 */
public final class EmptyListenerAdapter implements q1.e_2 {
}
