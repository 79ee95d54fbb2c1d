// Stands in for kotlinx.coroutines' main dispatcher holder under an invented name: current.dispatcher is
// Dispatchers.Main.immediate.
package app.scope;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class MainContextHolder {
    public static final MainContextHolder current = new MainContextHolder();

    public final CoroutineDispatcher dispatcher = Dispatchers.getMain().getImmediate();

    private MainContextHolder() {
    }
}
