// Stands in for androidx.savedstate.SavedStateRegistryOwner under its minified name.
package U1;

import androidx.lifecycle.v_2;
import androidx.savedstate.SavedStateRegistryOwner;

public interface f_2 extends SavedStateRegistryOwner, v_2 {
}
