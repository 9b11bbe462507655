package od;

/**
 * dagger.internal.Factory (dagger) under the name this code calls it by; it adds nothing. Like Factory,
 * it is a Provider, under the name this code calls that by (je.a_2).
 */
public interface c_2<T> extends dagger.internal.Factory<T>, je.a_2<T> {
}
