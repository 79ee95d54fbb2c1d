/*
 * Function0 over a t.l_2 holder. Id 0 returns a fresh j0.c_2 copying the long held in holder.e,
 * and any other id sets holder.i to false and returns Unit.
 */
package app.asr.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectionReset extends Lambda implements Function0 {
    public final int id;
    public final t.l_2 holder;

    public SelectionReset(t.l_2 stateHolder, int i) {
        super(0);
        this.id = i;
        this.holder = stateHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return new j0.c_2(((j0.c_2) this.holder.e.getValue()).a);
            case 1:
                this.holder.i = false;
                return Unit.INSTANCE;
            // Ids 1 and above share this behaviour with case 1.
            default:
                this.holder.i = false;
                return Unit.INSTANCE;
        }
    }
}
