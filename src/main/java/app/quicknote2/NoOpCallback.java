/*
 * An empty implementation of J1.j: calling a() has no effect.
 */
package app.quicknote2;

public final class NoOpCallback implements J1.j {
    @Override
    public final void a() {
    }
}
