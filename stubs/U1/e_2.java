// Stands in for androidx.savedstate.SavedStateRegistry under its minified name: a = attached, b = restored,
// c = isAllowingSavingState, d = the providers by key, e = the restored bundle.
package U1;

import androidx.savedstate.SavedStateRegistry;

public class e_2 extends SavedStateRegistry {
}
