/*
 * A no-argument callback that passes its stored UserTerm to the wrapped Function1 and returns
 * Unit.
 */
package app.ui2;

import app.lexicon.UserTerm;
import kotlin.jvm.functions.Function1;

public final class ClickCallbackLambda implements C3.a_2 {
    public final int kind;
    public final Function1 callback;
    public final UserTerm term;

    public ClickCallbackLambda(Function1 function1, UserTerm userTerm, int i) {
        this.kind = i;
        this.callback = function1;
        this.term = userTerm;
    }

    @Override
    public final Object b() {
        // Kind 0 and every other kind take the same path, callback(term), so kind never changes
        // the outcome.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.term);
                return kotlin.Unit.INSTANCE;
            default:
                this.callback.invoke(this.term);
                return kotlin.Unit.INSTANCE;
        }
    }
}
