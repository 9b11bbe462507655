package util.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** ArrayDequeList.remove(int) over a deque whose elements wrap round the end of its array. */
public class ArrayDequeListTest {

    /** 0..9 in a full array of 10 with head at slot 7: slots 7,8,9 hold 0,1,2 and slots 0..6 hold 3..9. */
    private static CircularDeque<Integer> wrapped() {
        CircularDeque<Integer> deque = new CircularDeque<>();
        for (int i = 3; i < 10; i++) {
            deque.addLast(i);
        }
        for (int i = 2; i >= 0; i--) {
            deque.addFirst(i);
        }
        assertEquals(7, deque.head);
        return deque;
    }

    private static void assertRemoves(int index, Integer... left) {
        CircularDeque<Integer> deque = wrapped();
        List<Integer> expected = new ArrayList<>(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9));
        Integer removed = expected.remove(index);
        assertEquals(removed, deque.remove(index));
        assertEquals(Arrays.asList(left), new ArrayList<>(deque));
        assertEquals(expected, new ArrayList<>(deque));
        assertEquals(9, deque.size());
        // the slot given up is cleared: exactly one of the ten holds null
        int nulls = 0;
        for (Object element : deque.elements) {
            if (element == null) {
                nulls++;
            }
        }
        assertEquals(1, nulls);
    }

    @Test
    public void removeKeepsOrderOnEitherSideOfTheWrap() {
        assertRemoves(0, 1, 2, 3, 4, 5, 6, 7, 8, 9);   // first: head moves on
        assertRemoves(9, 0, 1, 2, 3, 4, 5, 6, 7, 8);   // last: its slot cleared
        assertRemoves(1, 0, 2, 3, 4, 5, 6, 7, 8, 9);   // front half, no wrap before it
        assertRemoves(4, 0, 1, 2, 3, 5, 6, 7, 8, 9);   // front half, the run before it wraps
        assertRemoves(6, 0, 1, 2, 3, 4, 5, 7, 8, 9);   // back half, no wrap after it
    }

    @Test
    public void removeInTheBackHalfAcrossTheWrap() {
        // head at slot 2 of 10: 0..7 in slots 2..9, 8 and 9 in slots 0 and 1
        CircularDeque<Integer> deque = new CircularDeque<>();
        deque.addLast(-1);
        deque.addLast(-1);
        deque.removeFirst();
        deque.removeFirst();
        for (int i = 0; i < 10; i++) {
            deque.addLast(i);
        }
        assertEquals(2, deque.head);
        assertEquals(Integer.valueOf(6), deque.remove(6));
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5, 7, 8, 9), new ArrayList<>(deque));
        // the old last slot (1) is cleared, head stays
        assertNull(deque.elements[1]);
        assertEquals(2, deque.head);
    }

    @Test(expected = IndexOutOfBoundsException.class)
    public void removePastTheEndThrows() {
        wrapped().remove(10);
    }
}
