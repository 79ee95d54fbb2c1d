/*
 * A suspend lambda that decides whether to clear the selection holder. While editing, it always
 * clears it. Otherwise it keeps the selection only when the route is ScreenRoute.Product and the
 * selected note's id matches expectedIdState; on any other route it clears it. invokeSuspend has
 * no suspension point: it runs to the end and returns Unit.
 */
package app.quicknote2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.suspending.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionResetRoutine extends SuspendLambda implements Function2, C3.d_2 {
    public final R.Z_2 expectedIdState;
    public final boolean isEditing;
    public final R.Z_2 modeState;
    public final R.Z_2 selectionState;

    public SelectionResetRoutine(boolean z, R.Z_2 mutableState, R.Z_2 mutableState2, R.Z_2 mutableState3, Continuation continuation) {
        super(2, continuation);
        this.isEditing = z;
        this.modeState = mutableState;
        this.selectionState = mutableState2;
        this.expectedIdState = mutableState3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectionResetRoutine(this.isEditing, this.modeState, this.selectionState, this.expectedIdState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, before any state holder is read or written.
        ResultKt.throwOnFailure(obj);
        boolean z = this.isEditing;
        R.Z_2 mutableState = this.selectionState;
        if (z) {
            R.R0_2 provider = VoiceNoteScreens.localRecordingScope;
            mutableState.setValue(null);
        } else {
            R.R0_2 provider2 = VoiceNoteScreens.localRecordingScope;
            if (((ScreenRoute) this.modeState.getValue()) == ScreenRoute.Product) {
                o3.i_2 pair = (o3.i_2) mutableState.getValue();
                // The selection holds an o3.i_2 whose d field is cast to QuickNote; an empty
                // selection gives a null note and therefore a null id.
                QuickNote note = pair != null ? (QuickNote) pair.d : null;
                // Keep the selection only while it still points at the expected note.
                if (!Intrinsics.areEqual(note != null ? note.id : null, (String) this.expectedIdState.getValue())) {
                    R.R0_2 provider3 = VoiceNoteScreens.localRecordingScope;
                    mutableState.setValue(null);
                }
            } else {
                R.R0_2 provider4 = VoiceNoteScreens.localRecordingScope;
                mutableState.setValue(null);
            }
        }
        return Unit.INSTANCE;
    }

    /** The minified name its callers run it by. */
    @Override
    public final Object k(Object p1, Object p2) {
        return invoke(p1, p2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is handed to create, which does not use it. obj2 must be a Continuation, and the
        // lambda always returns Unit whatever invokeSuspend returns.
        SelectionResetRoutine selectionResetRoutine = (SelectionResetRoutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        selectionResetRoutine.invokeSuspend(unit);
        return unit;
    }
}
