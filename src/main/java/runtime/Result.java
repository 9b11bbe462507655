/*
 * Represents a failed outcome as a Failure wrapping a throwable. exceptionOrNull() accepts any
 * object and returns the wrapped throwable only for a Failure, otherwise null.
 */
package runtime;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class Result<T> implements Serializable {
    public static final Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    public final static class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            // A null throwable is rejected here, which is what lets hashCode below call the
            // throwable without a null check.
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        public String toString() {
            return "Failure(" + this.exception + ')';
        }

        @Override
        public boolean equals(Object other) {
            // Two failures are equal when their throwables are equal, consistent with hashCode
            // using the throwable's hash.
            return other instanceof Result.Failure && Intrinsics.areEqual((Object) this.exception, (Object) ((Result.Failure) other).exception);
        }

        @Override
        public int hashCode() {
            return this.exception.hashCode();
        }
    }
}
