/*
 * Function that returns whatever AppSettings settingsRef holds at call time, for every kind,
 * without using its input.
 */
package app.ui2;

import app.settings.AppSettings;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class ValueSelector implements Function1 {
    public final int kind;
    public final Ref.ObjectRef settingsRef;

    public ValueSelector(Ref.ObjectRef settingsRef, int i) {
        this.kind = i;
        this.settingsRef = settingsRef;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The cast runs even though the value is not used, so a non-null argument that is not an
        // AppSettings throws ClassCastException.
        AppSettings setting = (AppSettings) obj;
        switch (i) {
            case 0:
                return (AppSettings) this.settingsRef.element;
            default:
                return (AppSettings) this.settingsRef.element;
        }
    }
}
