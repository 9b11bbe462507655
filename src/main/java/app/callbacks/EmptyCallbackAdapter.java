package app.callbacks;

/**
 * Declares q1.c_2 with no members; it adds no behaviour of its own.
 */
public final class EmptyCallbackAdapter implements q1.c_2 {
}
