/*
 * Keeps ints in a binary heap stored in a List, with the largest value at index 0. add sifts a
 * value up, and poll returns the largest value and removes every copy of it. As a p3.y_2, the
 * class also exposes g and w.
 */
package app.asr;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.rewrite.RewriteEntry;

public final class IntMinHeap implements p3.y_2 {

    public final List heap;

    /**
     * Uses the given list as it is without reordering it, so add and poll work correctly only if
     * the list already has the largest-at-root order.
     */
    public IntMinHeap(List heap) {
        this.heap = heap;
    }

    public IntMinHeap() {
        List list = new ArrayList();
        this.heap = list;
    }

    public void add(int value) {
        List heap = this.heap;
        // The duplicate check looks only at the root and the last slot. With [9,8,7,4], adding 9
        // or 4 returns early, but adding 8 stores a second 8.
        if (!heap.isEmpty() && (((Number) heap.get(0)).intValue() == value || ((Number) heap.get(heap.size() - 1)).intValue() == value)) {
            return;
        }

        int index = heap.size();
        // Example: adding 8 to [9,4,7] starts at index 3, moves 4 down into that slot, stops under
        // 9 and gives [9,8,7,4].
        heap.add(value);
        int parent;
        // Sift the new value up while it is larger than its parent.
        for (; index > 0; index = parent) {
            // The parent of index i is (i+1)/2 - 1, so index 4 maps to 1 and index 2 maps to 0.
            parent = (index + 1 >>> 1) - 1;
            int parentValue = ((Number) heap.get(parent)).intValue();
            if (value <= parentValue) {
                break;
            }

            heap.set(index, parentValue);
        }

        heap.set(index, value);
    }

    public int poll() {
        List heap = this.heap;
        boolean nonEmpty = true;
        if (heap.size() <= 0) {
            nonEmpty = false;
        }

        if (!nonEmpty) {
            // Polling an empty heap never returns normally.
            R.d_2.z("Set is empty");
            throw null;
        }

        int top = ((Number) heap.get(0)).intValue();

        // Removes every copy of the top value.
        while (!heap.isEmpty() && ((Number) heap.get(0)).intValue() == top) {
            heap.set(0, p3.n_2.Q0(heap));
            heap.remove(heap.size() - 1);
            int size = heap.size();
            // Only slots below half have a left child. With size 5, half is 2, so only indexes 0
            // and 1 are sifted.
            int half = heap.size() >>> 1;

            int index = 0;
            // Sift the moved value down toward the larger child.
            while (index < half) {
                int current = ((Number) heap.get(index)).intValue();
                int right = (index + 1) * 2;
                int left = right - 1;
                int leftValue = ((Number) heap.get(left)).intValue();
                if (right < size) {
                    int rightValue = ((Number) heap.get(right)).intValue();
                    if (rightValue > leftValue) {
                        if (rightValue > current) {
                            heap.set(index, rightValue);
                            heap.set(right, current);
                            index = right;
                            continue;
                        }

                        break;
                    }
                }

                if (leftValue <= current) {
                    break;
                }

                heap.set(index, leftValue);
                heap.set(left, current);
                index = left;
            }
        }

        return top;
    }

    @Override
    public Object g(Object o) {
        // Ignores the heap. It expects a RewriteEntry, and any other argument fails the cast.
        return ((RewriteEntry) o).kind.name();
    }

    @Override
    public Iterator w() {
        // Iterates the raw list in storage order, not in the order poll would return values.
        return this.heap.iterator();
    }
}
