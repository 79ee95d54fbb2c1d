/*
 * Pairs an enabled flag with a three-argument render function and a one-argument select handler,
 * both stored as plain Object.
 */
package app.quicknote2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ActionBinding {
    public final boolean enabled;
    public final Object render;
    public final Object onSelect;

    public ActionBinding(Function3 function3, boolean z, Function1 function1) {
        this.render = function3;
        this.enabled = z;
        this.onSelect = function1;
    }
}
