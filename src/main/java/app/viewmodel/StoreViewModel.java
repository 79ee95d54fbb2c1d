/*
 * A ViewModel that owns a ConfigLoader collection and empties it when the ViewModel is cleared.
 */
package app.viewmodel;

import text.TextRange;

import androidx.lifecycle.ViewModel;

import collection.ConfigLoader;

public class StoreViewModel extends ViewModel {

    public static final TextRange dispatcher = new TextRange(1);
    public final ConfigLoader items = new ConfigLoader(0);

    @Override
    public final void onCleared() {
        ConfigLoader conditionCoalescer = this.items;
        if (conditionCoalescer.size() > 0) {
            conditionCoalescer.valueAt(0);
        }
        // Each used slot is nulled so its value can be garbage-collected. count and dirty are
        // reset afterwards, which marks the collection empty.
        Object[] objArr = conditionCoalescer.values;
        for (int i2 = 0; i2 < conditionCoalescer.count; i2++) {
            objArr[i2] = null;
        }
        conditionCoalescer.count = 0;
        conditionCoalescer.dirty = false;
    }
}
