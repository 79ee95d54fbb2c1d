package support;

import java.util.Set;

import kotlin.jvm.functions.Function1;
import rime.EditVariant;

/**
 * The nine-grid repair's steps in the RIME engine's query (DispatchTask kind 6), chosen by kind.
 * Kind 12 keeps an edit whose digit string is new (first: the typed digits, second: the strings
 * seen so far) and records that string on the edit.
 */
public final class DispatchFunction implements Function1 {
    public final Object first;
    public final int kind;
    public final Object second;

    public DispatchFunction(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        EditVariant edit = (EditVariant) obj;
        edit.variant = edit.applyTo((String) this.first);
        return !edit.variant.equals(this.first) && ((Set) this.second).add(edit.variant);
    }
}
