/*
 * Singleton reference to System.currentTimeMillis, for use where a zero-argument callback
 * returning the clock is expected. Its invoke reads the clock each call and boxes it as a Long.
 */
package app.asr.install;

import functions.ActionCallback;

import app.collect.ReferenceBase;

public final class CurrentTimeMillisReference extends ReferenceBase implements ActionCallback {
    public static final CurrentTimeMillisReference INSTANCE = new CurrentTimeMillisReference(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    public CurrentTimeMillisReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }
}
