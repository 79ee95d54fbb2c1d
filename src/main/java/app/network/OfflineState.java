package app.network;

/** A NetworkMonitor's state while the network is down (SuspendAction's last kind then skips the refresh). */
public final class OfflineState {
}
