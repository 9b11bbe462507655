package util.files;

import java.util.NoSuchElementException;

/**
 * A double-ended queue kept in a circular array: the elements run from head, wrapping past the end
 * of the array to its start. ArrayDequeList supplies remove(int) and size() over these fields.
 */
public final class CircularDeque<E> extends ArrayDequeList<E> {
    public int head;
    public Object[] elements;
    public int count;

    public CircularDeque() {
        this.elements = new Object[10];
    }

    /** Maps a position that may run past the array's end back to the start. */
    public final int wrapIndex(int index) {
        return index >= elements.length ? index - elements.length : index;
    }

    /** The array position after index, going round to 0 after the last slot. */
    public final int nextIndex(int index) {
        return index == elements.length - 1 ? 0 : index + 1;
    }

    @Override
    public final E get(int index) {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + count);
        }
        return (E) elements[wrapIndex(head + index)];
    }

    public final void addFirst(E element) {
        ensureCapacity(count + 1);
        head = head == 0 ? elements.length - 1 : head - 1;
        elements[head] = element;
        count++;
    }

    public final void addLast(E element) {
        ensureCapacity(count + 1);
        elements[wrapIndex(head + count)] = element;
        count++;
    }

    public final E removeFirst() {
        if (isEmpty()) {
            throw new NoSuchElementException("ArrayDeque is empty.");
        }
        E first = (E) elements[head];
        elements[head] = null;
        head = nextIndex(head);
        count--;
        return first;
    }

    // Grows by half again, unwrapping the elements to start at slot 0 of the new array.
    private void ensureCapacity(int minCapacity) {
        if (minCapacity <= elements.length) {
            return;
        }
        Object[] grown = new Object[Math.max(minCapacity, elements.length + (elements.length >> 1))];
        ArrayUtils.copyInto(elements, 0, grown, head, elements.length);
        ArrayUtils.copyInto(elements, elements.length - head, grown, 0, head);
        head = 0;
        elements = grown;
    }
}
