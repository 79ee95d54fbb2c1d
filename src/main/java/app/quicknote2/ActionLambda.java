/*
 * Stores two callbacks, a flags word and a case number, and each call to k re-runs one of two
 * dialog composables with those callbacks, the composer taken from p0, and flags with its low bit
 * set before R.d_2.e0. Case 0 goes to VoiceNoteScreens.ConfirmDialog, and any other caseId,
 * negative ones included, goes to ComposeHelpers.DiscardDialog.
 */
package app.quicknote2;

// Restart lambda for the two-callback dialogs; caseId selects which one is recomposed
public final class ActionLambda implements C3.d_2 {
    public final C3.a_2 first;
    public final C3.a_2 second;
    public final int flags;
    public final int caseId;

    public ActionLambda(C3.a_2 dismiss, C3.a_2 discard, int flags, int caseId) {
        this.caseId = caseId;
        // The dismiss argument becomes first and discard becomes second, and both dialogs receive
        // them in that order.
        this.first = dismiss;
        this.second = discard;
        this.flags = flags;
    }

    @Override
    public Object k(Object p0, Object p1) {
        R.p_2 composer = (R.p_2) p0;
        ((Integer) p1).intValue();
        switch (caseId) {
            case 0: {
                int updatedFlags = R.d_2.e0(this.flags | 1);
                VoiceNoteScreens.ConfirmDialog(this.first, this.second, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int updatedFlags = R.d_2.e0(this.flags | 1);
                app.ui2.ComposeHelpers.DiscardDialog(this.first, this.second, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
