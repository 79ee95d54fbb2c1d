// Stand-in for androidx.compose.runtime.collection.MutableVector under an invented name.
package mutable;

import java.util.Arrays;
import java.util.List;

public class MutableVector {
    public Object[] content;
    public int size;

    /**
     * Size always starts at zero here, whatever content holds; Compose's constructor also takes
     * the size.
     */
    public MutableVector(Object[] content) {
        this.content = content;
    }

    public boolean isNotEmpty() {
        return size != 0;
    }

    public void addAll(int index, List<?> items) {
        int n = items.size();
        if (size + n > content.length) {
            content = Arrays.copyOf(content, Math.max(size + n, content.length * 2));
        }
        System.arraycopy(content, index, content, index + n, size - index);
        for (int i = 0; i < n; i++) {
            content[index + i] = items.get(i);
        }
        size += n;
    }

    public Object removeAt(int index) {
        Object item = content[index];
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        content[--size] = null;
        return item;
    }
}
