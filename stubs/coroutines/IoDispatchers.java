// Stands in for kotlinx.coroutines.Dispatchers under an invented name: INSTANCE is Dispatchers.IO.
package coroutines;

public final class IoDispatchers {
    public static final dispatch.DispatcherHolder INSTANCE = new dispatch.DispatcherHolder();

    private IoDispatchers() {
    }
}
