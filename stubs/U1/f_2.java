// Stands in for androidx.savedstate.SavedStateRegistryOwner under its minified name (e = getSavedStateRegistry).
package U1;

import androidx.lifecycle.v_2;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

public interface f_2 extends SavedStateRegistryOwner, v_2 {
    e_2 e();

    @Override
    default SavedStateRegistry getSavedStateRegistry() {
        return e();
    }
}
