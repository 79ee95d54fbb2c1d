/*
 * Renders one row of the history list for a given index. It looks up the ConfigEntry in items,
 * builds or reuses two ActionCallbackLambda callbacks, and passes both to
 * HistoryScreenKt.ActionButtonRow. The open callback carries the Context as kind 0 and the clear
 * callback carries the state object as kind 1, and both forward to onItemClick.
 */
package history;

import D3.m_2;

import R.T_2;
import R.Z_2;
import R.p_2;

import android.content.Context;

import app.history.dao.ConfigEntry;

import java.util.List;

import kotlin.jvm.functions.Function1;


public final class HistoryItemsLambda extends m_2 implements C3.e_2 {
    public final List items;
    public final Function1 onItemClick;
    public final Context context;
    public final Z_2 state;

    public HistoryItemsLambda(List items, Function1 onItemClick, Context context, Z_2 state) {
        super(4);
        this.items = items;
        this.onItemClick = onItemClick;
        this.context = context;
        this.state = state;
    }

    @Override // C3.e_2
    public final Object h(Object p1, Object p2, Object p3, Object p4) {
        A.c_2 itemScope = (A.c_2) p1;
        int index = ((Number) p2).intValue();
        p_2 composer = (p_2) p3;
        int changed = ((Number) p4).intValue();
        // Bits 1-2 record the item scope and bits 4-5 the index. They are filled from composer.g
        // and composer.e only when the caller left them zero. For example, changed 0 with both
        // calls false becomes 2|16 = 18.
        if ((changed & 6) == 0) {
            changed |= composer.g(itemScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= composer.e(index) ? 32 : 16;
        }
        // Value 146 within mask 147 needs bit 0 clear and bits 1, 4 and 7 set. The 18 from above
        // plus 128 from the caller gives 146, so if composer.E() is true only composer.S() runs.
        if ((changed & 147) == 146 && composer.E()) {
            composer.S();
        } else {
            // items.get(index) throws if index is outside the list.
            ConfigEntry item = (ConfigEntry) this.items.get(index);
            composer.Y(-1061357118);
            composer.Y(-588423997);
            Function1 function1 = this.onItemClick;
            boolean itemChanged = composer.g(function1) | composer.i(item);
            Context context = this.context;
            boolean openChanged = itemChanged | composer.i(context);
            Object remembered = composer.O();
            T_2 empty = R.l_2.a;
            // A new open callback is built when onItemClick, item or context reports a change, or
            // when nothing is stored yet. Otherwise the one stored in composer.O() is reused.
            if (openChanged || remembered == empty) {
                remembered = new ActionCallbackLambda(function1, item, context, 0);
                composer.i0(remembered);
            }
            C3.a_2 onOpen = (C3.a_2) remembered;
            // The clear callback compares only onItemClick and item. It captures state without
            // comparing it, so a new state object alone does not rebuild it.
            boolean clearChanged = c1.a_2.x(-588415053, composer, function1, false) | composer.i(item);
            Object remembered2 = composer.O();
            if (clearChanged || remembered2 == empty) {
                remembered2 = new ActionCallbackLambda(function1, item, this.state, 1);
                composer.i0(remembered2);
            }
            C3.a_2 onClear = (C3.a_2) remembered2;
            composer.q(false);
            HistoryScreenKt.ActionButtonRow(item, onOpen, onClear, composer, 0);
            composer.q(false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
