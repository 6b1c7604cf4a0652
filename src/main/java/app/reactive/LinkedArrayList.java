/*
 * An append-only list stored as a chain of arrays. Each array holds capacity elements plus one
 * extra slot that links to the next array, and forEachWhile walks the chain from head in insertion
 * order.
 */
package app.reactive;

import io.reactivex.rxjava3.functions.Predicate;

public class LinkedArrayList<T> {
    final int capacity;
    final Object[] head;
    Object[] tail;
    /**
     * Counts the elements in the tail array only, not the whole list.
     */
    int size;

    public LinkedArrayList(int capacity) {
        this.capacity = capacity;
        this.head = new Object[capacity + 1];
        this.tail = head;
    }

    public void add(T value) {
        int c = capacity;
        int s = size;
        // Example with capacity 2: after a and b the head is full, so c starts a new array linked
        // from head[2].
        if (s == c) {
            Object[] next = new Object[c + 1];
            tail[c] = next;
            tail = next;
            s = 0;
        }
        tail[s] = value;
        size = s + 1;
    }

    public interface LinkedArrayListPredicate<T> extends Predicate<T> {
        @Override
        boolean test(T t);
    }

    public void forEachWhile(LinkedArrayListPredicate<? super T> predicate) {
        Object[] arr = head;
        int c = capacity;

        while (arr != null) {
            Object[] next = (Object[]) arr[c];

            for (int i = 0; i < c; i++) {
                Object o = arr[i];
                // A null slot marks the end of the data, so elements after a null are never
                // visited.
                if (o == null) {
                    break;
                }
                if (predicate.test((T) o)) {
                    return;
                }
            }
            arr = next;
        }
    }
}
