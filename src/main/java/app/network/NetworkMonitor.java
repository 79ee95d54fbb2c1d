package app.network;

import kotlin.coroutines.Continuation;

/**
 * A refresh that waits for the network, as SuspendAction's last kind drives it: each collected
 * signal refreshes it (forced) unless its state is offline. No file builds that kind, so this holds
 * only what it reads.
 */
public abstract class NetworkMonitor {
    /** Where the monitor stands now (an OfflineState while the network is down). */
    public final State state;

    protected NetworkMonitor(State state) {
        this.state = state;
    }

    /** Runs the refresh; force refreshes even what is still fresh. */
    protected abstract Object refresh(boolean force, Continuation continuation);

    public static Object refresh(NetworkMonitor monitor, boolean force, Continuation continuation) {
        return monitor.refresh(force, continuation);
    }

    /** The monitor's current state. */
    public interface State {
        Object current();
    }
}
