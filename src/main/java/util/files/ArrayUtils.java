package util.files;

/**
 * Array copying for the deque code, with the arguments in the order ArrayDequeList passes them:
 * the source, the destination offset, the destination, then the source range.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /**
     * Copies source[startIndex, endIndex) into destination at destinationOffset and returns the
     * destination. Overlapping ranges in one array are copied as if through a temporary copy.
     */
    public static Object[] copyInto(Object[] source, int destinationOffset, Object[] destination, int startIndex, int endIndex) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }
}
