// Stands in for kotlinx.coroutines' IO dispatcher under an invented name: INSTANCE and IO are Dispatchers.IO.
package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherKey extends DispatcherHolder {
    public static final DispatcherKey INSTANCE = new DispatcherKey();
    public static final CoroutineDispatcher IO = Dispatchers.getIO();
}
