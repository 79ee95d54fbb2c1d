// Stands in for androidx.datastore.preferences.core.Preferences.Key under its minified name.
package A1

import androidx.datastore.preferences.core.Preferences

class h_2(name: String) : Preferences.Key<Any?>(name)
