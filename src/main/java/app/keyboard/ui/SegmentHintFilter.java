package app.keyboard.ui;

import app.keyboard.ActionDispatcher;
import app.ime.ImeState;
import app.keyboard.state.TypingSession;

import java.util.List;

import kotlin.jvm.functions.Function3;

/**
 * Returns TRUE only after it has stored a new hint position. Any failed check returns FALSE and
 * leaves the state untouched.
 */
public final class SegmentHintFilter implements Function3 {
    public final ActionDispatcher $snapshotState;
    public final KeyboardViewToken $editState;
    public final InputSession $this_buildEffectHandlers;

    public SegmentHintFilter(ActionDispatcher actionDispatcher, KeyboardViewToken keyboardViewToken, InputSession inputSession) {
        this.$snapshotState = actionDispatcher;
        this.$editState = keyboardViewToken;
        this.$this_buildEffectHandlers = inputSession;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        String str = (String) o;
        int iIntValue = (Integer) o1;
        int iIntValue2 = (Integer) o2;
        if (!((Boolean) this.$snapshotState.invoke(this.$editState)).booleanValue()) {
            return Boolean.FALSE;
        }
        ImeState imeState = this.$this_buildEffectHandlers.imeState;
        TypingSession typingSession = imeState instanceof TypingSession ? (TypingSession) imeState : null;
        if (typingSession == null) {
            return Boolean.FALSE;
        }
        R3.e0_2 uiState = this.$this_buildEffectHandlers.uiState;
        KeyboardUiState keyboardUiState = (KeyboardUiState) uiState.getValue();
        // The stored hints belong to one composition, selection and segment. If any of these
        // differs from the current typing session, the list is stale and is not moved.
        if (!keyboardUiState.hintsActive || !D3.l_2.a(keyboardUiState.hintComposition, typingSession.composition) || !D3.l_2.a(keyboardUiState.hintSelection, typingSession.selection) || !D3.l_2.a(keyboardUiState.hintSegment, str)) {
            return Boolean.FALSE;
        }
        List hints = keyboardUiState.hints;
        if (hints.isEmpty()) {
            return Boolean.FALSE;
        }
        // The first integer goes to F3.a_2.t together with 0 and p3.o_2.i0(hints). A negative
        // second integer is stored as 0; for example, -3 becomes 0.
        uiState.m(null, KeyboardUiState.copy$default(keyboardUiState, false, false, false, null, null, null, null, null, null, 0L, null, 0, false, false, false, 0, false, null, null, null, null, F3.a_2.t(iIntValue, 0, p3.o_2.i0(hints)), iIntValue2 < 0 ? 0 : iIntValue2, null, null, false, false, false, null, false, false, null, false, null, null, -6291457, 7));
        return Boolean.TRUE;
    }
}
