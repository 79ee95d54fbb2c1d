/*
 * A Function1 that holds thirteen captured values. When invoked, it forwards them, together with
 * one long taken from its argument, to DraftSwipeCoroutine.Companion.resolveSwipeAction and
 * returns that result unchanged.
 */
package app.keyboard.ui2;

import kotlin.jvm.functions.Function1;

public final class MicHoldReleaseBlock extends D3.j implements Function1 {
    public final float $touchSlop;
    public final float $dragX;
    public final float $dragY;
    public final androidx.compose.ui.input.pointer.AwaitPointerEventScope $this_awaitPointerEventScope;
    public final String $label;
    public final float $threshold;
    public final R.Z_2 $micActive$delegate;
    public final R.Z_2 $micState$delegate;
    public final R.Z_2 $lockState;
    public final R.Z_2 $lockState$delegate;
    public final R.Z_2 $activeState;
    public final R.Z_2 $recordingState;
    public final R.Z_2 $dragState;

    public MicHoldReleaseBlock(float touchSlop, float dragX, float dragY, androidx.compose.ui.input.pointer.AwaitPointerEventScope awaitPointerEventScope, String label, float threshold, R.Z_2 micActive, R.Z_2 micState, R.Z_2 lockState, R.Z_2 lockStateDelegate, R.Z_2 activeState, R.Z_2 recordingState, R.Z_2 dragState) {
        // super receives 1, D3.k_2.class, a name, a descriptor listing thirteen parameters plus a
        // trailing long, and 0. The parameters are three floats, the pointer scope, a String, a
        // float and seven State values.
        super(1, D3.k_2.class, "resolveAction", "invokeSuspend$resolveAction(FFFLandroidx/compose/ui/input/pointer/AwaitPointerEventScope;Ljava/lang/String;FLandroidx/compose/runtime/State;Landroidx/compose/runtime/State;Landroidx/compose/runtime/State;Landroidx/compose/runtime/State;Landroidx/compose/runtime/State;Landroidx/compose/runtime/State;Landroidx/compose/runtime/State;J)Lcom/prirofen/android/ime/view/MicHoldReleaseAction;", 0);
        this.$touchSlop = touchSlop;
        this.$dragX = dragX;
        this.$dragY = dragY;
        this.$this_awaitPointerEventScope = awaitPointerEventScope;
        this.$label = label;
        this.$threshold = threshold;
        this.$micActive$delegate = micActive;
        this.$micState$delegate = micState;
        // $lockState and $lockState$delegate are separate arguments, and both are forwarded in
        // this order.
        this.$lockState = lockState;
        this.$lockState$delegate = lockStateDelegate;
        this.$activeState = activeState;
        this.$recordingState = recordingState;
        this.$dragState = dragState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to j0.c_2 and its field a is read as a long. Any other argument
        // type throws ClassCastException.
        long jH = ((j0.c_2) obj).a;
        // Arguments go out in constructor order with the long last, matching the descriptor given
        // to super.
        return DraftSwipeCoroutine.Companion.resolveSwipeAction(this.$touchSlop, this.$dragX, this.$dragY, this.$this_awaitPointerEventScope, this.$label, this.$threshold, this.$micActive$delegate, this.$micState$delegate, this.$lockState, this.$lockState$delegate, this.$activeState, this.$recordingState, this.$dragState, jH);
    }
}
