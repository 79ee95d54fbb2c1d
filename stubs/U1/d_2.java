// Stands in for androidx.savedstate.SavedStateRegistry.SavedStateProvider under its minified name (a = saveState).
package U1;

import android.os.Bundle;

public interface d_2 {
    Bundle a();
}
