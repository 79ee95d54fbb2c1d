// Stands in for kotlin.collections.ArrayDeque (final in Kotlin, so a list of its own handing on to a
// real ArrayDeque; minified: c = size).
package p3;

import java.util.AbstractList;
import java.util.RandomAccess;
import kotlin.collections.ArrayDeque;

/**
 * Unlike Kotlin's ArrayDeque, k_2 is not itself an ArrayDeque but wraps one, so an instance check
 * or cast to kotlin.collections.ArrayDeque fails on it.
 */
public final class k_2<E> extends AbstractList<E> implements RandomAccess {
    private final ArrayDeque<E> deque = new ArrayDeque<>();

    public k_2() {}

    public int c() {
        return deque.size();
    }

    @Override
    public int size() {
        return deque.size();
    }

    @Override
    public E get(int index) {
        return deque.get(index);
    }

    @Override
    public E set(int index, E element) {
        return deque.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        deque.add(index, element);
        modCount++;
    }

    @Override
    public E remove(int index) {
        modCount++;
        return deque.removeAt(index);
    }

    @Override
    public void clear() {
        deque.clear();
        modCount++;
    }

    public void addFirst(E element) {
        deque.addFirst(element);
        modCount++;
    }

    public void addLast(E element) {
        deque.addLast(element);
        modCount++;
    }

    public E removeFirst() {
        modCount++;
        return deque.removeFirst();
    }

    public E removeLast() {
        modCount++;
        return deque.removeLast();
    }

    public E first() {
        return deque.first();
    }

    public E last() {
        return deque.last();
    }
}
