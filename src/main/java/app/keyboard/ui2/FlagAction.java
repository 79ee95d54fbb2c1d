/*
 * Runs one of eight small actions on a state holder and a callback, picked by kind. Most kinds
 * either set or clear the flag and then run the action, or run the action only while the flag is
 * not true; kind 5 hands both to VoiceNoteScreens.ensureShareState instead.
 */
package app.keyboard.ui2;

import app.navigation.NoteUiUtils;
import app.quicknote2.UiAction;
import app.quicknote2.VoiceNoteScreens;

public final class FlagAction implements C3.a_2 {
    public final int kind;
    public final C3.a_2 $action;
    public final R.Z_2 $flag;

    public FlagAction(C3.a_2 action, R.Z_2 flag, int kind) {
        this.kind = kind;
        this.$action = action;
        this.$flag = flag;
    }

    /**
     * The two-argument form always builds kind 5.
     */
    public FlagAction(R.Z_2 flag, C3.a_2 action) {
        this.kind = 5;
        this.$flag = flag;
        this.$action = action;
    }

    @Override
    public final Object b() {
        C3.a_2 action = this.$action;
        R.Z_2 flag = this.$flag;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Kind 0 is the only branch that checks action for null before calling it.
                flag.setValue(Boolean.TRUE);
                if (action != null) {
                    action.b();
                }
                return unit;
            case 1:
                {
                    Object symbols = KeySymbols.letterToSymbol;
                    // Kinds 1 to 3 behave alike: the action runs only when the flag holds false,
                    // and unboxing a null flag value throws.
                    if (!(Boolean) flag.getValue()) {
                        action.b();
                    }
                    return unit;
                }
            case 2:
                {
                    Object symbols = KeySymbols.letterToSymbol;
                    if (!(Boolean) flag.getValue()) {
                        action.b();
                    }
                    return unit;
                }
            case 3:
                {
                    Object symbols = KeySymbols.letterToSymbol;
                    if (!(Boolean) flag.getValue()) {
                        action.b();
                    }
                    return unit;
                }
            case 4:
                {
                    o3.n_2 defaultLocal = VoiceInputComposables.defaultLocal;
                    // Clears the flag to null before the action runs.
                    flag.setValue(null);
                    action.b();
                    return unit;
                }
            case 5:
                {
                    UiAction unlock = UiAction.Unlock;
                    // Unlock is passed with two nulls and 24 as given.
                    VoiceNoteScreens.ensureShareState(this.$flag, this.$action, unlock, null, null, 24);
                    return unit;
                }
            case 6:
                flag.setValue(Boolean.FALSE);
                action.b();
                return unit;
            default:
                // Kinds above 6, and negative kinds, test the flag through NoteUiUtils.isTrueState
                // instead of unboxing it.
                if (!NoteUiUtils.isTrueState(flag)) {
                    action.b();
                }
                return unit;
        }
    }
}
