// Stands in for androidx.datastore.preferences.core.MutablePreferences under an invented name; MutablePreferences is one.
package app.prefs;

public interface PreferenceEditor {
    Object get(StoreKey key);

    void set(StoreKey key, Object value);

    /** set(key, value) under the name some callers use. */
    default void put(StoreKey key, Object value) {
        set(key, value);
    }
}
