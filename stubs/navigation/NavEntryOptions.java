// Stands in for androidx.navigation.NavViewModelStoreProvider: where a back stack entry keeps its view models.
package navigation;

public interface NavEntryOptions {
    androidx.lifecycle.g0_2 getViewModelStore(String backStackEntryId);
}
