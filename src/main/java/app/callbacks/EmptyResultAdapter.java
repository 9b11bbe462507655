package app.callbacks;

/**
 * Has no members of its own; SwitchRunnable casts its kind-0 target to it.
 */
public final class EmptyResultAdapter implements q1.a_2 {
}
