// Stands in for kotlinx.coroutines.Dispatchers under an invented name: defaultDispatcher is Dispatchers.Default.
package app.coroutines;

public final class DispatcherRegistry {
    public static final app.dispatch.SharedDispatcher defaultDispatcher = new app.dispatch.SharedDispatcher();

    private DispatcherRegistry() {
    }
}
