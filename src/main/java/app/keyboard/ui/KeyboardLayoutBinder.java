/*
 * Composable content taking (composer, changed) that stores every argument for
 * CandidateLayouts.candidateTopBar and repeats that call when invoked. The three saved changed
 * words are treated differently: the first is ORed with 0x1 and passed through R.d_2.e0, the
 * second goes through R.d_2.e0 alone, and the third is passed as is. The callbacks typed
 * ActionCallback are cast to C3.a_2 at the call, so each object supplied must also implement that
 * type.
 */
package app.keyboard.ui;

import app.callback.Action2;
import app.callback.ActionCallback;
import app.keyboard.ui2.QuickPanelLayoutSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 重组时转发到完整键盘布局。
 */
public final class KeyboardLayoutBinder implements Action2 {
    public final int mode;
    public final KeyboardUiState ime;
    public final QuickPanelLayoutSpec keyboardLayout;
    public final float cornerRadius;
    public final Function1 onLetterTap;
    public final ActionCallback onShift;
    public final Function1 onCandidateSelect;
    public final Function1 onKeyboardEvent;
    public final ActionCallback onModeTap;
    public final Function1 onLongPress;
    public final ActionCallback onSpace;
    public final ActionCallback onEnter;
    public final ActionCallback onDelete;
    public final ActionCallback onSwitchLanguage;
    public final ActionCallback onSettings;
    public final ActionCallback onDismiss;
    public final RecompositionProbe keyboard;
    /**
     * changed1 is the only saved word that gets 0x1 ORed in before the call.
     */
    public final int changed1;
    public final int changed2;
    public final int changed3;

    /**
     * mode comes last in the parameter list, after changed1, changed2 and changed3 in that order,
     * although it is assigned first.
     */
    public KeyboardLayoutBinder(KeyboardUiState ime, QuickPanelLayoutSpec keyboardLayout, float cornerRadius, Function1 onLetterTap, ActionCallback onShift, Function1 onCandidateSelect, Function1 onKeyboardEvent, ActionCallback onModeTap, Function1 onLongPress, ActionCallback onSpace, ActionCallback onEnter, ActionCallback onDelete, ActionCallback onSwitchLanguage, ActionCallback onSettings, ActionCallback onDismiss, RecompositionProbe keyboard, int changed1, int changed2, int changed3, int mode) {
        this.mode = mode;
        this.ime = ime;
        this.keyboardLayout = keyboardLayout;
        this.cornerRadius = cornerRadius;
        this.onLetterTap = onLetterTap;
        this.onShift = onShift;
        this.onCandidateSelect = onCandidateSelect;
        this.onKeyboardEvent = onKeyboardEvent;
        this.onModeTap = onModeTap;
        this.onLongPress = onLongPress;
        this.onSpace = onSpace;
        this.onEnter = onEnter;
        this.onDelete = onDelete;
        this.onSwitchLanguage = onSwitchLanguage;
        this.onSettings = onSettings;
        this.onDismiss = onDismiss;
        this.keyboard = keyboard;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // mode only selects a branch. Both branches build identical arguments, so every mode value
        // leads to the same call.
        switch (mode) {
            case 0: {
                ((Integer) changed).getClass();
                // The incoming changed is cast to Integer just above and then unused; a
                // non-Integer throws ClassCastException. For example, changed1 = 0x6 becomes 0x7
                // before R.d_2.e0.
                int $changed = R.d_2.e0(changed1 | 0x1);
                int $changed1 = R.d_2.e0(changed2);
                RecompositionProbe recompositionProbe = keyboard;
                int $changed2 = changed3;
                // The composer is cast to R.p_2 and inserted after the probe, ahead of the three
                // flag words.
                CandidateLayouts.candidateTopBar(ime, keyboardLayout, cornerRadius, onLetterTap, (C3.a_2) onShift, onCandidateSelect, onKeyboardEvent, (C3.a_2) onModeTap, onLongPress, (C3.a_2) onSpace, (C3.a_2) onEnter, (C3.a_2) onDelete, (C3.a_2) onSwitchLanguage, (C3.a_2) onSettings, (C3.a_2) onDismiss, recompositionProbe, (R.p_2) composer, $changed, $changed1, $changed2);
                break;
            }
            default: {
                ((Integer) changed).getClass();
                int $changed3 = changed1;
                int $changed = R.d_2.e0($changed3 | 0x1);
                int $changed4 = R.d_2.e0(changed2);
                RecompositionProbe recompositionProbe = keyboard;
                int $changed2 = changed3;
                CandidateLayouts.candidateTopBar(ime, keyboardLayout, cornerRadius, onLetterTap, (C3.a_2) onShift, onCandidateSelect, onKeyboardEvent, (C3.a_2) onModeTap, onLongPress, (C3.a_2) onSpace, (C3.a_2) onEnter, (C3.a_2) onDelete, (C3.a_2) onSwitchLanguage, (C3.a_2) onSettings, (C3.a_2) onDismiss, recompositionProbe, (R.p_2) composer, $changed, $changed4, $changed2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
