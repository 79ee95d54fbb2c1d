/*
 * Wraps a call to ensureShareState as a no-argument function so it can be handed around as a
 * callback. The Kotlin function-reference base reports the name openLive and its signature.
 */
package app.quicknote2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * This is a reference to openLive. Every call runs ensureShareState with UiAction.OpenLive on
 * the captured state and callback.
 */
public final class OpenLiveAction extends FunctionReferenceImpl implements Function0 {
    public final MutableState state;
    public final Function0 onOpen;

    public OpenLiveAction(MutableState mutableState, Function0 function0) {
        super(0, Intrinsics.Kotlin.class, "openLive", "QuickNoteScreen$openLive(Landroidx/compose/runtime/MutableState;Lkotlin/jvm/functions/Function0;)V", 0);
        this.state = mutableState;
        this.onOpen = function0;
    }

    @Override
    public final Object invoke() {
        // State and callback come from the constructor, so every invocation acts on the same
        // MutableState instance and reads nothing from the caller.
        VoiceNoteScreens.ensureShareState(state, onOpen, UiAction.OpenLive, null, null, 24);
        return Unit.INSTANCE;
    }
}
