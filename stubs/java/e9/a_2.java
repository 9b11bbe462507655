// Plain stand-in for a library type under the obfuscated name that the R8-merged branch of
// app/callbacks/ListenerAdapter casts a function's result to; no registry serves it under this
// name, and the code does not tell which library it is. A type only.
package e9;

public final class a_2 {
    private a_2() {
    }

    public static final class b_2 {
        private b_2() {
        }

        public interface a_3 {
        }
    }
}
