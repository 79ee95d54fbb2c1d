// Stand-in for androidx.compose.runtime.snapshots.SnapshotStateList: a list whose reads tie it to the composing screen and whose writes recompose it.
package b0;

import androidx.compose.runtime.StateObservation;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.RandomAccess;

/**
 * Writes go straight into one backing list, unlike Compose, where they stay in the writing
 * snapshot until it is applied.
 */
public class q_2<T> extends AbstractList<T> implements RandomAccess {
    private final ArrayList<T> items = new ArrayList<>();

    public q_2() {
    }

    @Override
    public T get(int index) {
        StateObservation.read(this);
        return items.get(index);
    }

    @Override
    public int size() {
        StateObservation.read(this);
        return items.size();
    }

    @Override
    public T set(int index, T element) {
        T old = items.set(index, element);
        StateObservation.written(this);
        return old;
    }

    @Override
    public void add(int index, T element) {
        items.add(index, element);
        modCount++;
        StateObservation.written(this);
    }

    @Override
    public T remove(int index) {
        T old = items.remove(index);
        modCount++;
        StateObservation.written(this);
        return old;
    }

    @Override
    public boolean addAll(Collection<? extends T> c) {
        boolean changed = items.addAll(c);
        modCount++;
        if (changed) {
            StateObservation.written(this);
        }
        return changed;
    }

    @Override
    public void clear() {
        items.clear();
        modCount++;
        StateObservation.written(this);
    }
}
