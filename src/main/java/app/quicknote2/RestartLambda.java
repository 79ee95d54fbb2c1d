/*
 * Re-invokes one of ten composable functions with a stored argument, picking the function by kind.
 * k casts the composer, ORs 1 into the stored flags, passes the result through R.d_2.e0 and calls
 * the selected function with content cast to the type that function takes. Content of the wrong
 * type for its kind fails with ClassCastException when k runs, not at construction.
 */
package app.quicknote2;

import app.propernoun.ProperNounCandidate;
import app.rewrite.BuiltinTerm;
import app.settings.AppSettings;
import app.state.ConnectionTestState;
import app.ui2.AppHelpersKt;
import app.ui2.AsrSettingsUi;
import app.ui2.BuiltinLexiconGroup;
import app.ui2.ComposeHelpers;
import app.ui2.ComposeUtils;
import app.ui2.SetupStep;
import app.ui2.SharedHelpersKt;
import app.ui2.StoreUpdate;
import app.ui2.UiHelpers;

public final class RestartLambda implements C3.d_2 {
    public final int kind;
    public final Object content;
    public final int flags;

    /**
     * Arguments arrive as flags, kind, content, an order different from the field declarations;
     * swapping the two ints would select the wrong function.
     */
    public RestartLambda(int flags, int kind, Object content) {
        this.kind = kind;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object k(Object composerArg, Object changedArg) {
        int kind = this.kind;
        R.p_2 composer = (R.p_2) composerArg;
        Integer changed = (Integer) changedArg;
        // Kind 0 draws RecordingStatus, 1 SetupStepContent, 2 BuiltinLexiconGroupItem, 3
        // BuiltinTermItem, 4 DrawSourceLabel, 5 ModifiedContent, 6 AsrSettingsSection, 7
        // EmptyTermsPlaceholder and 8 ConnectionTestSection.
        switch (kind) {
            case 0: {
                // changed is only dereferenced, so a null value throws NullPointerException; its
                // number never reaches the call.
                changed.intValue();
                // The lowest bit is forced on before R.d_2.e0, e.g. stored flags 4 become 5 and 5
                // stay 5; the field itself is not modified, so every call computes the same value.
                int updatedFlags = R.d_2.e0(flags | 1);
                VoiceNoteScreens.RecordingStatus((QuickNoteRecordingState) content, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                changed.getClass();
                int updatedFlags = R.d_2.e0(flags | 1);
                app.ui2.ComposeUtils.SetupStepContent((SetupStep) content, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                changed.intValue();
                int updatedFlags = R.d_2.e0(flags | 1);
                SharedHelpersKt.BuiltinLexiconGroupItem((BuiltinLexiconGroup) content, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                changed.intValue();
                int updatedFlags = R.d_2.e0(flags | 1);
                SharedHelpersKt.BuiltinTermItem((BuiltinTerm) content, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                changed.intValue();
                int updatedFlags = R.d_2.e0(flags | 1);
                app.ui2.VoiceBridgeKt.DrawSourceLabel((ProperNounCandidate) content, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                changed.getClass();
                int updatedFlags = R.d_2.e0(flags | 1);
                ComposeHelpers.ModifiedContent((d0.q_2) content, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                changed.intValue();
                int updatedFlags = R.d_2.e0(flags | 1);
                AsrSettingsUi.AsrSettingsSection((AppSettings) content, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                changed.intValue();
                int updatedFlags = R.d_2.e0(flags | 1);
                StoreUpdate.EmptyTermsPlaceholder((z.b0_2) content, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                changed.intValue();
                int updatedFlags = R.d_2.e0(flags | 1);
                AsrSettingsUi.ConnectionTestSection((ConnectionTestState) content, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            // Any kind outside 0 to 8, negative values included, lands here and requires content
            // to be a C3.d_2 for ContentHost.
            default: {
                changed.intValue();
                int updatedFlags = R.d_2.e0(flags | 1);
                AppHelpersKt.ContentHost((C3.d_2) content, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
