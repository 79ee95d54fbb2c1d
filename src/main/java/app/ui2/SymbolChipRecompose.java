/*
 * A single Function1 that writes a String argument into the captured state holder: variant 0 drops
 * matching items from a list, and every other variant replaces the value with the argument.
 */
package app.ui2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SymbolChipRecompose implements Function1 {
    public final int variant;
    public final R.Z_2 stateHolder;

    public SymbolChipRecompose(R.Z_2 mutableState, int variant) {
        this.variant = variant;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object invoke(Object arg) {
        int variant = this.variant;
        String str = (String) arg;
        switch (variant) {
            case 0:
                // Builds a new ArrayList of every element that is not equal to the argument by
                // D3.l_2.a and stores it, leaving the old list unchanged. All duplicates go, so
                // ["ab", "cd", "ab"] minus "ab" gives ["cd"], and an absent item still stores a
                // new list with the same content.
                D3.l_2.f(str, "a");
                R.Z_2 mutableState = this.stateHolder;
                Iterable iterable = (List) mutableState.getValue();
                ArrayList arrayList = new ArrayList<>();
                for (Object item : iterable) {
                    String candidate = (String) item;
                    if (!D3.l_2.a(candidate, str)) {
                        arrayList.add(item);
                    }
                }
                mutableState.setValue(arrayList);
                return kotlin.Unit.INSTANCE;
            case 1:
                // Variants 1 through 5 and any other value behave identically;
                // ModalBottomSheetContent uses 1 for the alias input and 2 for the secondary text.
                D3.l_2.f(str, "it");
                this.stateHolder.setValue(str);
                return kotlin.Unit.INSTANCE;
            case 2:
                D3.l_2.f(str, "it");
                this.stateHolder.setValue(str);
                return kotlin.Unit.INSTANCE;
            case 3:
                D3.l_2.f(str, "it");
                this.stateHolder.setValue(str);
                return kotlin.Unit.INSTANCE;
            case 4:
                D3.l_2.f(str, "it");
                this.stateHolder.setValue(str);
                return kotlin.Unit.INSTANCE;
            default:
                D3.l_2.f(str, "it");
                this.stateHolder.setValue(str);
                return kotlin.Unit.INSTANCE;
        }
    }
}
