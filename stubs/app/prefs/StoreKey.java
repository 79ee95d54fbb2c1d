// Stands in for androidx.datastore.preferences.core.Preferences.Key under an invented name; Preferences.Key is one.
package app.prefs;

public interface StoreKey {
}
