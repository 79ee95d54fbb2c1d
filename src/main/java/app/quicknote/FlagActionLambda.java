/*
 * Defers one of two NoteUiUtils calls on a held QuickNoteViewModel: mode 0 calls
 * NoteRecoveryContent, and any other mode calls NoteViewModelContent. Both receive the composer
 * argument and R.d_2.e0 of flags with bit 0 set.
 */
package app.quicknote;

import R.p_2;

import app.navigation.NoteUiUtils;


public final class FlagActionLambda implements C3.d_2 {
    public final QuickNoteViewModel target;
    public final int flags;
    public final int mode;


    public FlagActionLambda(QuickNoteViewModel quickNoteViewModel, int i, int i2) {
        this.mode = i2;
        this.target = quickNoteViewModel;
        this.flags = i;
    }

    @Override
    public final Object k(Object composer, Object num) {
        switch (this.mode) {
            case 0:
                FlagActionLambda flagActionLambda = this;
                // flags | 1 sets bit 0 whatever value was stored: flags 6 becomes 7, and flags 7
                // stays 7.
                NoteUiUtils.NoteRecoveryContent(flagActionLambda.target, (p_2) composer, R.d_2.e0(flagActionLambda.flags | 1));
                break;
            default:
                FlagActionLambda flagActionLambda2 = this;
                NoteUiUtils.NoteViewModelContent(flagActionLambda2.target, (p_2) composer, R.d_2.e0(flagActionLambda2.flags | 1));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
