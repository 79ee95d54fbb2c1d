// Stands in for androidx.lifecycle.viewmodel.MutableCreationExtras under its minified name.
package E2;

import androidx.lifecycle.viewmodel.CreationExtras;

public class a3_2 extends K1.b_2 {
    public a3_2() {
        super(CreationExtras.Empty);
    }

    public a3_2(CreationExtras initialExtras) {
        super(initialExtras);
    }

    public final <T> void set(CreationExtras.Key<T> key, T value) {
        map.put(key, value);
    }
}
