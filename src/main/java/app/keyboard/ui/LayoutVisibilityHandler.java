/*
 * Runs when a layout is picked. It first asks the callback, passing a NumericPredicate built from
 * the owner and the layout, and only a true answer changes CandidateState. A picked layout that is
 * the very object held as chineseLayout in the current KeyboardUiState sets visible to false and
 * empties the current slot. Any other layout is written into the slot.
 */
package app.keyboard.ui;

import app.ime.InputMethod;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a picked layout once the callback accepts it: picking the active layout hides the
 * panel and clears the current slot, any other layout is stored in the current slot.
 */
public final class LayoutVisibilityHandler implements Function1 {
    /**
     * Kind 0 falls through the empty case 0 to the code after the switch and uses NumericPredicate
     * kind 0. Every other kind takes the default branch with kind 1; the two paths otherwise do
     * the same thing.
     */
    public final int kind;
    public final Function1 callback;
    public final CandidateState state;
    public final SurfaceActions owner;
    public final R.Z_2 layoutState;

    public LayoutVisibilityHandler(Function1 function1, CandidateState candidateState, SurfaceActions surfaceActions, R.Z_2 mutableState, int n) {
        this.kind = n;
        this.callback = function1;
        this.state = candidateState;
        this.owner = surfaceActions;
        this.layoutState = mutableState;
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        CandidateState candidateState = this.state;
        R.Q0_2 uiStateHolder = this.layoutState;
        Function1 function1 = this.callback;
        SurfaceActions surfaceActions = this.owner;
        // A non-InputMethod argument throws ClassCastException here, before any check runs.
        InputMethod layout = (InputMethod)object;
        switch (kind) {
            default: {
                Intrinsics.checkNotNullParameter((Object)layout, (String)"layout");
                // The callback must return a Boolean. A null result throws on unboxing, and false
                // leaves the state untouched.
                if ((Boolean)function1.invoke(new NumericPredicate(surfaceActions, layout, 1))) {
                    List keyLetters = NineGridKt.keyLetters;
                    InputMethod current = ((KeyboardUiState)uiStateHolder.getValue()).chineseLayout;
                    Intrinsics.checkNotNullParameter((Object)current, (String)"current");
                    R.g0_2 currentSlot = candidateState.current;
                    // This is a reference comparison. For example, with current layout X, picking
                    // X gives visible=false and slot=null, while picking Y stores Y.
                    if (layout == current) {
                        Boolean hidden = Boolean.FALSE;
                        candidateState.visible.setValue(hidden);
                        currentSlot.setValue(null);
                    } else {
                        currentSlot.setValue(layout);
                    }
                }
                return unit;
            }
            case 0: 
        }
        Intrinsics.checkNotNullParameter((Object)layout, (String)"layout");
        if ((Boolean)function1.invoke(new NumericPredicate(surfaceActions, layout, 0))) {
            float closed = CandidateLayouts.FILTER_TAB_WIDTH;
            InputMethod current = ((KeyboardUiState)uiStateHolder.getValue()).chineseLayout;
            Intrinsics.checkNotNullParameter((Object)current, (String)"current");
            R.g0_2 currentSlot = candidateState.current;
            if (layout == current) {
                Boolean hidden = Boolean.FALSE;
                candidateState.visible.setValue(hidden);
                currentSlot.setValue(null);
            } else {
                currentSlot.setValue(layout);
            }
        }
        return unit;
    }
}
