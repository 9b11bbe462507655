/*
 * Fixed version 1.8.21, exposed as one shared instance and compared through a packed integer code.
 * The constructor checks each component against the upper bound 255, then packs them one byte
 * apart, so ordering and equality reduce to integer arithmetic on code.
 */
package runtime;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class Version implements Comparable {
    public final static Version INSTANCE;
    public final int major;
    public final int minor;
    public final int patch;
    public final int code;

    static {
        INSTANCE = new Version();
    }

    public Version() {
        this.major = 1;
        this.minor = 8;
        this.patch = 21;
        boolean inRange = 1 <= new IntRange(0, 255).getLast();
        boolean inRange2 = 8 <= new IntRange(0, 255).getLast();
        boolean inRange3 = 21 <= new IntRange(0, 255).getLast();

        if (!(inRange && inRange2 && inRange3)) {
            throw new IllegalArgumentException("Version components are out of range: 1.8.21".toString());
        }
        // (1<<16)+(8<<8)+21 = 65536+2048+21 = 67605; each component fits one byte, so ordering by
        // code matches ordering by major, then minor, then patch.
        this.code = (1 << 16) + (8 << 8) + 21;
    }

    @Override
    public final int compareTo(Object other) {
        Version version = (Version) other;
        Intrinsics.checkNotNullParameter(version, "other");
        // Subtracting two codes cannot overflow, since each code stays below 2^24.
        return code - version.code;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        Version version = (other instanceof Version) ? (Version) other : null;
        if (version == null) {
            return false;
        }
        return code == version.code;
    }

    public final int hashCode() {
        return code;
    }

    public final String toString() {
        return major + "." + minor + "." + patch;
    }
}
