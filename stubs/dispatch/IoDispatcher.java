// Stands in for kotlinx.coroutines' IO dispatcher under an invented name: shared is Dispatchers.IO.
package dispatch;

public final class IoDispatcher extends DispatcherHolder {
    public static final IoDispatcher shared = new IoDispatcher();
}
