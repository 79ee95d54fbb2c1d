// Stands in for androidx.collection.SparseArrayCompat under a second invented name (the loader view
// model's map of loaders).
package collection;

public class ConfigLoader extends IndexedMap {
    public ConfigLoader(int initialCapacity) {
        super(initialCapacity);
    }
}
