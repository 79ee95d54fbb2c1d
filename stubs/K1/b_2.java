// Stands in for androidx.lifecycle.viewmodel.CreationExtras under its minified name.
package K1;

import androidx.lifecycle.viewmodel.CreationExtras;

public abstract class b_2 extends CreationExtras {
    /** Copies the given extras. */
    protected b_2(CreationExtras initialExtras) {
        map.putAll(initialExtras.map);
    }
}
