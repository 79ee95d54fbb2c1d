// Stands in for androidx.lifecycle.viewmodel.CreationExtras (lifecycle-viewmodel): values handed to a factory by key.
package androidx.lifecycle.viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class CreationExtras {
    public static final CreationExtras Empty = new CreationExtras() {
    };

    public final Map<Key<?>, Object> map = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(Key<T> key) {
        return (T) map.get(key);
    }

    public interface Key<T> {
    }
}
