/*
 * Click action for one syllable rail item. b maps the item's kind through InputStateSwitchMap,
 * calls onCommit with queryInput for kinds mapped to case 1, and otherwise calls onCancel.
 */
package app.keyboard.ui;

import kotlin.jvm.functions.Function1;

public final class StateDispatchAction implements C3.a_2 {

    public final CandidateSyllableRailItem state;
    public final Function1 onCommit;
    public final Function1 onCancel;
    public final boolean useFallback;
    public final KeyboardUiState fallback;

    public StateDispatchAction(CandidateSyllableRailItem state, Function1 onCommit, Function1 onCancel, boolean useFallback, KeyboardUiState fallback) {
        this.state = state;
        this.onCommit = onCommit;
        this.onCancel = onCancel;
        this.useFallback = useFallback;
        this.fallback = fallback;
    }

    @Override
    public final Object b() {
        CandidateSyllableRailItem state = this.state;
        // Only the RailKind at ordinal 3 maps to 1, and every other ordinal reads 0 and takes the
        // default branch. For example, ordinal 3 calls onCommit(queryInput), and ordinal 0 with
        // useFallback true calls onCancel(fallback.rawInput).
        int kindCase = InputStateSwitchMap.$SwitchMap$app$keyboard$ui$RailKind[state.kind.ordinal()];
        String str = state.queryInput;

        switch (kindCase) {
            case 1:
                onCommit.invoke(str);
                break;

            default:
                // fallback is dereferenced only when useFallback is true.
                onCancel.invoke(useFallback ? fallback.rawInput : str);
                break;
        }

        return kotlin.Unit.INSTANCE;
    }
}
