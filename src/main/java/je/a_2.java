package je;

/** javax.inject.Provider (javax.inject) under the name this code calls it by; it adds nothing. */
public interface a_2<T> extends javax.inject.Provider<T> {
}
