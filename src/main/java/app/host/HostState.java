package app.host;

/**
 * Whether the navigation host is enabled: while it is, a back entry records the back stack's depth
 * and the dispatcher's collected state (DispatchLambda 19).
 */
public final class HostState {
    public boolean enabled;
}
