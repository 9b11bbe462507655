/*
 * Supplies indexed removal and size for a list backed by a circular array. Both methods cast this
 * to CircularDeque, so only that subclass can use them. remove reads and rewrites the deque's
 * head, count and elements directly, using wrapIndex to turn a logical index into an array slot.
 */
package util.files;

import app.support.AppHelper;

import java.util.AbstractList;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMutableList;

public abstract class ArrayDequeList<E>
extends AbstractList<E>
implements KMutableList {
    @Override
    public final E remove(int index) {
        CircularDeque deque = (CircularDeque)this;
        int size = deque.count;
        // The valid range is 0 to count-1; any other index throws before the deque is touched.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
        Object removed;
        // Removing the last element needs no shifting: its slot is cleared and count drops.
        if (index == AppHelper.getLastIndex(deque)) {
            if (deque.isEmpty()) {
                throw new NoSuchElementException("ArrayDeque is empty.");
            }
            int head = deque.head;
            int last = deque.wrapIndex(AppHelper.getLastIndex(deque) + head);
            Object[] elements = deque.elements;
            removed = elements[last];
            elements[last] = null;
            deque.count--;
        } else if (index == 0) {
            removed = deque.removeFirst();
        } else {
            int position = deque.wrapIndex(deque.head + index);
            Object[] elements = deque.elements;
            removed = elements[position];
            // Moves whichever side is shorter. With count 10, index 3 is below 5, so the 3 front
            // elements shift; index 5 is not below 5, so the 4 elements after it move instead.
            if (index < deque.count >> 1) {
                // shift the front part one step towards the removed slot
                int head = deque.head;
                if (position >= head) {
                    ArrayUtils.copyInto(elements, head + 1, elements, head, position);
                } else {
                    ArrayUtils.copyInto(elements, 1, elements, 0, position);
                    Object[] current = deque.elements;
                    current[0] = current[current.length - 1];
                    int currentHead = deque.head;
                    ArrayUtils.copyInto(current, currentHead + 1, current, currentHead, current.length - 1);
                }
                Object[] current = deque.elements;
                int currentHead = deque.head;
                current[currentHead] = null;
                deque.head = deque.nextIndex(currentHead);
            } else {
                // shift the back part one step towards the removed slot
                int head = deque.head;
                int last = deque.wrapIndex(AppHelper.getLastIndex(deque) + head);
                if (position <= last) {
                    Object[] current = deque.elements;
                    ArrayUtils.copyInto(current, position, current, position + 1, last + 1);
                } else {
                    Object[] current = deque.elements;
                    ArrayUtils.copyInto(current, position, current, position + 1, current.length);
                    Object[] wrapped = deque.elements;
                    wrapped[wrapped.length - 1] = wrapped[0];
                    ArrayUtils.copyInto(wrapped, 0, wrapped, 1, last + 1);
                }
                deque.elements[last] = null;
            }
            deque.count--;
        }
        return (E)removed;
    }

    @Override
    public final int size() {
        return ((CircularDeque)this).count;
    }
}
