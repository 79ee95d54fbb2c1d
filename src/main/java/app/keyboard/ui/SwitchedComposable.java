/*
 * Composable callback that replays one of four captured UI calls from k(composer, int), chosen by
 * caseIndex. Case 0 renders CandidateLayouts.loadingStatus, 1 ComposeUtils.CursorKey, 2
 * QuickNoteScreenKt.QuickNoteContent, and 3 and above QuickNoteUiKt.RecordingStateIcon. The first,
 * second and third fields are untyped slots whose meaning depends on the case, and each branch
 * casts them back. A constructor paired with the wrong case fails with ClassCastException when k
 * runs. The int passed to k is discarded, and every branch ORs changedBits with 1 before R.d_2.e0.
 */
package app.keyboard.ui;

import app.actions.Action;
import app.quicknote2.LexiconMode;
import app.quicknote2.LongImageState;
import app.quicknote2.QuickNoteScreenKt;
import app.ui2.ComposeUtils;
import app.voiceinput.QuickNoteUiKt;

public final class SwitchedComposable implements C3.d_2 {
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final int changedBits;

    /**
     * Sets case 1: first holds the Action, and second and third hold the two callbacks, passed to
     * CursorKey in that order.
     */
    public SwitchedComposable(Action a1, C3.a_2 a2, C3.a_2 a3, boolean flag, int changedBits) {
        this.caseIndex = 1;
        this.first = a1;
        this.second = a2;
        this.third = a3;
        this.flag = flag;
        this.changedBits = changedBits;
    }

    /**
     * Sets case 3: here third holds the modifier and second the LongImageState.
     */
    public SwitchedComposable(R.Z_2 mutableState, LongImageState longImageState, boolean flag, d0.q_2 modifier, int changedBits) {
        this.caseIndex = 3;
        this.first = mutableState;
        this.second = longImageState;
        this.flag = flag;
        this.third = modifier;
        this.changedBits = changedBits;
    }

    /**
     * indexOffset becomes caseIndex directly. The field layout (second a callback, third a
     * modifier for 0 or a Z.a_2 for 2) matches the casts of cases 0 and 2. Any value above 2 takes
     * the RecordingStateIcon branch.
     */
    public SwitchedComposable(Object obj, boolean flag, C3.a_2 actionCallback, Object obj2, int i, int indexOffset) {
        this.caseIndex = indexOffset;
        this.first = obj;
        this.flag = flag;
        this.second = actionCallback;
        this.third = obj2;
        this.changedBits = i;
    }

    @Override // C3.d_2
    public final Object k(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                R.p_2 composer = (R.p_2) obj;
                ((Number) obj2).intValue();
                int changed = R.d_2.e0(this.changedBits | 1);
                KeyboardUiState keyboardUiState = (KeyboardUiState) this.first;
                d0.q_2 modifier = (d0.q_2) this.third;
                CandidateLayouts.loadingStatus(keyboardUiState, this.flag, (C3.a_2) this.second, modifier, composer, changed);
                return kotlin.Unit.INSTANCE;
            case 1:
                R.p_2 composer2 = (R.p_2) obj;
                ((Number) obj2).intValue();
                int changed2 = R.d_2.e0(this.changedBits | 1);
                Action a1 = (Action) this.first;
                C3.a_2 actionCallback = (C3.a_2) this.third;
                boolean menuFlag = this.flag;
                ComposeUtils.CursorKey(a1, (C3.a_2) this.second, actionCallback, menuFlag, composer2, changed2);
                return kotlin.Unit.INSTANCE;
            case 2:
                R.p_2 composer3 = (R.p_2) obj;
                ((Number) obj2).intValue();
                int changed3 = R.d_2.e0(this.changedBits | 1);
                LexiconMode lexiconMode = (LexiconMode) this.first;
                boolean contentFlag = this.flag;
                C3.a_2 actionCallback2 = (C3.a_2) this.second;
                Z.a_2 composableLambda = (Z.a_2) this.third;
                QuickNoteScreenKt.QuickNoteContent(lexiconMode, contentFlag, actionCallback2, composableLambda, composer3, changed3);
                return kotlin.Unit.INSTANCE;
            default:
                R.p_2 composer4 = (R.p_2) obj;
                ((Number) obj2).intValue();
                int changed4 = R.d_2.e0(this.changedBits | 1);
                R.Z_2 mutableState = (R.Z_2) this.first;
                LongImageState longImageState = (LongImageState) this.second;
                boolean iconFlag = this.flag;
                d0.q_2 modifier2 = (d0.q_2) this.third;
                QuickNoteUiKt.RecordingStateIcon(mutableState, longImageState, iconFlag, modifier2, composer4, changed4);
                return kotlin.Unit.INSTANCE;
        }
    }
}
