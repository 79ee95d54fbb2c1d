/*
 * Exposes the note controller's state to UI code. bridge forwards calls together with the context.
 * uiState combines the recording state with the pending note ids in a scope created here, and
 * starts from buildIndicatorState applied to both flows' current values, so it holds a value
 * before any combined emission.
 */
package app.quicknote2;

import android.content.Context;
import android.content.Intent;

import com.prirofen.android.quicknote.QuickNoteService;
import java.util.Set;
import kotlin.jvm.functions.Function1;

public final class ControllerStateHolder {
    // DispatchLambda kind 1 (DispatchLambda is out of the build: its other kinds need the lexicon staging).
    public final Function1 bridge;

    public final R3.K_2 uiState;

    public ControllerStateHolder(final NoteSessionManager controller, Context context) {
        D3.l_2.f(controller, "controller");
        D3.l_2.f(context, "context");
        T3.c_2 scope = O3.w_2.b(W2.D0_2.P(O3.w_2.c(), T3.m_2.a.i));
        this.bridge = action -> {
            D3.l_2.f(action, "action");
            // The action is sent only while the manager holds a quick-note service. Otherwise it is
            // dropped.
            if (controller.quickNoteService != null) {
                context.startService(new Intent(context, QuickNoteService.class).setAction((String) action));
            }
            return kotlin.Unit.INSTANCE;
        };
        // Combines the recording state with the set of ids that are still generating.
        this.uiState = R3.P_2.q(new R3.G_2(controller.uiStateFlow, controller.pendingNoteIdsFlow, QuickNoteKeyboardStatusFunction.INSTANCE), scope, R3.U_2.a, app.voiceinput.QuickNoteUiKt.buildIndicatorState((QuickNoteRecordingState) controller.uiStateFlow.getValue(), (Set) controller.pendingNoteIdsFlow.getValue()));
    }
}
