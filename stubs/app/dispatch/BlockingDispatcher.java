// Stands in for kotlinx.coroutines' IO dispatcher under an invented name: INSTANCE is Dispatchers.IO.
package app.dispatch;

public final class BlockingDispatcher extends dispatch.DispatcherHolder {
    public static final BlockingDispatcher INSTANCE = new BlockingDispatcher();
}
