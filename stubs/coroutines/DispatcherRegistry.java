// Stands in for kotlinx.coroutines.Dispatchers under an invented name: defaultDispatcher is Dispatchers.Default.
package coroutines;

public final class DispatcherRegistry {
    public static final dispatch.CoroutineDispatcherRef defaultDispatcher = new dispatch.CoroutineDispatcherRef();

    private DispatcherRegistry() {
    }
}
