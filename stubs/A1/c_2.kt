// Stands in for androidx.datastore.preferences.core.MutablePreferences under its minified name (a = asMap, c = get, e = set, f = set).
package A1

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class c_2(preferencesMap: MutableMap<Preferences.Key<*>, Any>, frozen: Boolean) : MutablePreferences(preferencesMap, frozen) {
    fun a(): Map<Preferences.Key<*>, Any> = asMap()

    fun c(key: Preferences.Key<*>): Any? = get(key)

    fun e(key: Preferences.Key<*>, value: Any?) = f(key, value)

    fun f(key: Preferences.Key<*>, value: Any?) {
        setUnchecked(key, value)
    }
}
