/*
 * Adapts DraftSwipeCoroutine.Companion.applySwipeAction into a one-argument function. The
 * selection reference, anchor view and four state holders are fixed at construction, and each
 * invoke forwards them with the incoming SwipeAction as the last argument, then returns Unit.
 */
package app.keyboard.ui2;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** Function reference to updateSelection bound to the captured view and states. */
public final class MicSelectionReference extends D3.j implements Function1 {
    public final kotlin.jvm.internal.Ref.ObjectRef $selection;
    public final View $anchorView;
    public final R.Z_2 $micActiveState;
    public final R.Z_2 $micPressedState;
    public final R.Z_2 $pressedKeyState;
    public final R.Z_2 $selectedSlot;

    /**
     * The states arrive as selectedSlot, pressedKeyState, micPressedState, micActiveState, which
     * is the order invoke forwards them in; the field declarations list them differently, so match
     * callers to these parameters, not to the fields.
     */
    public MicSelectionReference(kotlin.jvm.internal.Ref.ObjectRef selection, View anchorView, R.Z_2 selectedSlot, R.Z_2 pressedKeyState,
            R.Z_2 micPressedState, R.Z_2 micActiveState) {
        // Arity 1 here matches the single argument that invoke accepts.
        super(1, D3.k_2.class, "updateSelection", "invokeSuspend$updateSelection(Lkotlin/jvm/internal/Ref$ObjectRef;Landroid/view/View;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/State;Landroidx/compose/runtime/State;Landroidx/compose/runtime/State;Lcom/prirofen/android/ime/view/MicHoldReleaseAction;)V", 0);
        this.$selection = selection;
        this.$anchorView = anchorView;
        this.$selectedSlot = selectedSlot;
        this.$pressedKeyState = pressedKeyState;
        this.$micPressedState = micPressedState;
        this.$micActiveState = micActiveState;
    }

    @Override
    public final Object invoke(Object p0) {
        // Any argument that is not a SwipeAction fails this cast with ClassCastException
        // before updateSelection runs.
        SwipeAction action = (SwipeAction) p0;
        D3.l_2.f(action, "p0");
        DraftSwipeCoroutine.Companion.applySwipeAction(this.$selection, this.$anchorView, this.$selectedSlot, this.$pressedKeyState, this.$micPressedState, this.$micActiveState, action);
        return kotlin.Unit.INSTANCE;
    }
}
