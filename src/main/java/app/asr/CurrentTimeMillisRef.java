/*
 * Single shared callable reference to System.currentTimeMillis: invoke returns the current
 * wall-clock time in milliseconds, boxed as a Long.
 */
package app.asr;

import app.collect.ReferenceBase;
import app.functions.ActionCallback;

public final class CurrentTimeMillisRef extends ReferenceBase implements ActionCallback {
    /**
     * Describes the referenced method to ReferenceBase as taking no arguments, owned by System,
     * named currentTimeMillis and returning a long.
     */
    public static final CurrentTimeMillisRef INSTANCE = new CurrentTimeMillisRef(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }

    public CurrentTimeMillisRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
