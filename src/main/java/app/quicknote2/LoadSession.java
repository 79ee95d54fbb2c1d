/*
 * Groups a scope, loaded value, source, service and handler. scope and loaded are passed with
 * their names to D3.l_2.f before being stored, and counter starts at 0.
 */
package app.quicknote2;

public final class LoadSession {
    public int counter;
    public final T3.c_2 scope;
    public final R3.K_2 loaded;
    public final Y5 source;
    public final E2.y0_2 service;
    public final R5 handler;

    public LoadSession(T3.c_2 scope, R3.K_2 loaded, Y5 source, E2.y0_2 service, R5 handler) {
        D3.l_2.f(scope, "scope");
        D3.l_2.f(loaded, "loaded");
        this.scope = scope;
        this.loaded = loaded;
        this.source = source;
        this.service = service;
        this.handler = handler;
    }
}
