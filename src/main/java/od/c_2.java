package od;

/** dagger.internal.Factory (dagger) under the name this code calls it by; it adds nothing. */
public interface c_2<T> extends dagger.internal.Factory<T> {
}
