/*
 * Adapts one stored selector to six UI calls: k casts its first argument to R.p_2 and, depending
 * on kind, forwards it together with changed | 1 passed through R.d_2.e0. The second argument is
 * ignored, and Unit is always returned.
 */
package app.quicknote2;

import app.ui2.AsrSettingsUi;
import app.ui2.SharedHelpersKt;
import app.voiceinput.QuickNoteUiKt;

    public final class ActionDispatchLambda implements C3.d_2 {
        public final int kind;
        public final int changed;

    /**
     * Arguments come in the order changed, kind, which is the reverse of the field order, so
     * callers must not swap them.
     */
    public ActionDispatchLambda(int changed, int kind) {

        this.kind = kind;
        this.changed = changed;

    }

    @Override
    public final Object k(Object p1, Object p2) {

        int kind = this.kind;
        int changed = this.changed;
        R.p_2 composer = (R.p_2) p1;
        switch (kind) {
            case 0:
                QuickNoteUiKt.showInterruptionNotice(R.d_2.e0(changed | 1), composer);
                break;
            case 1:
                VoiceNoteScreens.PlaceholderScreen(R.d_2.e0(changed | 1), composer);
                break;
            case 2:
                SharedHelpersKt.EmptyStatePanel(R.d_2.e0(changed | 1), composer);
                break;
            case 3:
                AsrSettingsUi.TrialScreen(R.d_2.e0(changed | 1), composer);
                break;
            case 4:
                AsrSettingsUi.hintText(R.d_2.e0(changed | 1), composer);
                break;
            // Any kind other than 0 to 4, negative values included, lands here.
            default:
                AsrSettingsUi.ChevronRightIcon(R.d_2.e0(changed | 1), composer);
                break;
        }
        return kotlin.Unit.INSTANCE;

    }
}
