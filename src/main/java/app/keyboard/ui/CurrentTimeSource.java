/*
 * Wraps System.currentTimeMillis as a no-argument callback: the shared clock instance returns the
 * current wall-clock time in milliseconds, boxed as a Long, each time it is invoked.
 */
package app.keyboard.ui;

import app.collect.ReferenceBase;

public final class CurrentTimeSource extends ReferenceBase implements C3.ActionCallback {
    public static final CurrentTimeSource clock = new CurrentTimeSource(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }

    public CurrentTimeSource(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
