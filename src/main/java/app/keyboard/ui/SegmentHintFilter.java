/*
 * Moves the selection within the syllable rail when called with a memory key and two ints. It
 * returns FALSE and writes nothing unless the dispatcher accepts the edit state, the session's
 * content is a ComposingState, the current UI state matches it and the rail has items. Only then
 * does it write a new KeyboardUiState to the flow and return TRUE.
 */
package app.keyboard.ui;

import app.keyboard.ActionDispatcher;
import app.ime.ImeState;
import app.ime.ComposingState;

import java.util.List;

import kotlin.jvm.functions.Function3;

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
        // Both ints are unboxed, so a null argument throws NullPointerException.
        int iIntValue = (Integer) o1;
        int iIntValue2 = (Integer) o2;
        // The dispatcher's result is cast to Boolean; any other result type fails the cast.
        if (!((Boolean) this.$snapshotState.invoke(this.$editState)).booleanValue()) {
            return Boolean.FALSE;
        }
        ImeState imeState = this.$this_buildEffectHandlers.content;
        ComposingState typingSession = imeState instanceof ComposingState ? (ComposingState) imeState : null;
        if (typingSession == null) {
            return Boolean.FALSE;
        }
        kotlinx.coroutines.flow.MutableStateFlow uiState = this.$this_buildEffectHandlers.uiState;
        KeyboardUiState keyboardUiState = (KeyboardUiState) uiState.getValue();
        // The syllable rail belongs to one session, raw input and memory key (as the session's state
        // builder keeps them). If any of these differs from the current composition, the rail is
        // stale and is not moved.
        if (!keyboardUiState.active || !D3.l_2.a(keyboardUiState.syllableRailSession, typingSession.session) || !D3.l_2.a(keyboardUiState.rawInput, typingSession.rawInput) || !D3.l_2.a(keyboardUiState.syllableRailMemoryKey, str)) {
            return Boolean.FALSE;
        }
        List hints = keyboardUiState.syllableRailItems;
        // An empty rail gives FALSE, so the index handling below always has at least one item.
        if (hints.isEmpty()) {
            return Boolean.FALSE;
        }
        // The first int goes through F3.a_2.t with 0 and p3.o_2.i0 of the rail; the second is
        // floored at 0, so -3 becomes 0 and 5 stays 5. The flow receives a new object from
        // copy$default rather than a change to the old one.
        uiState.setValue(KeyboardUiState.copy$default(keyboardUiState, false, false, false, null, null, null, null, null, null, 0L, null, 0, false, false, false, 0, false, null, null, null, null, F3.a_2.t(iIntValue, 0, p3.o_2.i0(hints)), iIntValue2 < 0 ? 0 : iIntValue2, null, null, false, false, false, null, false, false, null, false, null, null, -6291457, 7));
        return Boolean.TRUE;
    }
}
