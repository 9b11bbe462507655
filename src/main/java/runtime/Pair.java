/*
 * Immutable two-value holder with value equality: components compare with null-aware equality, and
 * the hash is 31 times the first hash plus the second.
 */
package runtime;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Pair)) return false;

        Pair pair = (Pair) other;
        if (!Intrinsics.areEqual(first, pair.first)) return false;
        if (!Intrinsics.areEqual(second, pair.second)) return false;
        return true;
    }

    public int hashCode() {
        // Null components hash as 0, e.g. (null, "a") gives 0*31 + 97 = 97.
        int result = first == null ? 0 : first.hashCode();
        result = result * 31;

        return result + (second == null ? 0 : second.hashCode());
    }

    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
