/*
 * Defers one tap on a history entry. b() wraps the stored entry and payload in a DeferredAction4,
 * passes it to the stored callback, then returns Unit. HistoryItemsLambda builds kind 0 with a
 * Context and kind 1 with a state object.
 */
package history;

import C3.a_2;

import R.Z_2;

import android.content.Context;

import app.history.dao.ConfigEntry;
import app.keyboard.ui.DeferredAction4;

import kotlin.jvm.functions.Function1;


public final class ActionCallbackLambda implements a_2 {
    public final int kind;
    public final Function1 callback;
    public final ConfigEntry item;
    public final Object payload;

    public ActionCallbackLambda(Function1 p1, ConfigEntry p2, Object p3, int p4) {
        this.kind = p4;
        this.callback = p1;
        this.item = p2;
        this.payload = p3;
    }

    @Override // C3.a_2
    public final Object b() {
        // Any kind other than 0 takes the second branch, so payload must then be a Z_2 or the cast
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                DeferredAction4 action = new DeferredAction4(item, 4, (Context) payload);
                this.callback.invoke(action);
                return kotlin.Unit.INSTANCE;
            default:
                DeferredAction4 action2 = new DeferredAction4(item, 5, (Z_2) payload);
                this.callback.invoke(action2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
