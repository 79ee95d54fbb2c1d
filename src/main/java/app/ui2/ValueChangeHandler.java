/*
 * Forwards a new value to a callback. For strings it also records the value in a captured R.Z_2,
 * and for a UserTerm it wraps the term into a DispatchAction first. Dispatch 0 and 1 behave
 * identically, and any other value takes the UserTerm path.
 */
package app.ui2;

import app.asr.DispatchAction;
import app.lexicon.UserTerm;

import kotlin.jvm.functions.Function1;

public final class ValueChangeHandler implements Function1 {
    public final Function1 $onValueChange;
    public final R.Z_2 $selectedTerm;
    public final int $dispatch;

    public ValueChangeHandler(Function1 onValueChange, R.Z_2 selectedTerm, int dispatch) {
        this.$dispatch = dispatch;
        this.$onValueChange = onValueChange;
        this.$selectedTerm = selectedTerm;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$dispatch) {
            case 0: {
                String str = (String) obj;
                D3.l_2.f(str, "it");
                // The stored value is set before the callback runs, so a callback that reads
                // $selectedTerm already sees the new string.
                this.$selectedTerm.setValue(str);
                this.$onValueChange.invoke(str);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                String str = (String) obj;
                D3.l_2.f(str, "it");
                this.$selectedTerm.setValue(str);
                this.$onValueChange.invoke(str);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                UserTerm userTerm = (UserTerm) obj;
                D3.l_2.f(userTerm, "t");
                // The default branch does not update $selectedTerm. It passes the R.Z_2 itself,
                // not its value, into the event together with the term and 29, and the callback
                // receives the whole DispatchAction.
                DispatchAction event = new DispatchAction(userTerm, 29, this.$selectedTerm);
                this.$onValueChange.invoke(event);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
