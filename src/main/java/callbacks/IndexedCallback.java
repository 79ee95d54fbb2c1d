package callbacks;

import kotlin.jvm.functions.Function1;
import rime.EditVariant;

/** Kind 29: pairs a nine-grid repair edit with the frequency its digit string has. */
public final class IndexedCallback implements Function1 {
    public final int kind;
    public final Function1 frequency;

    public IndexedCallback(int kind, Function1 frequency) {
        this.kind = kind;
        this.frequency = frequency;
    }

    @Override
    public final Object invoke(Object obj) {
        EditVariant edit = (EditVariant) obj;
        return new o3.i_2(edit, this.frequency.invoke(edit.variant));
    }
}
