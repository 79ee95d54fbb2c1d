// Stands in for androidx.datastore.core.DataStore of preferences under its minified name (b = data; flow = data, as the proper-noun view model reads it).
package w1;

import androidx.datastore.preferences.core.Preferences;

public interface h_2 extends androidx.datastore.core.DataStore<Preferences> {
    default R3.f_2 b() {
        return R3.f_2.of(getData());
    }

    default R3.f_2 flow() {
        return b();
    }
}
