/*
 * Captures up to three objects, three callbacks and a flags word. On k it re-calls one of six
 * composables with them, plus the composer and flags with the low bit set through R.d_2.e0. The
 * four typed constructors fix caseId to 2, 3, 4 or 5, and each takes its parameters in the order
 * its branch passes them on. The untyped constructor takes caseId directly and is the only way to
 * reach cases 0 and 1. Because the fields are plain Object, each branch casts them back, so a
 * field of the wrong type fails with ClassCastException only when k runs.
 */
package app.quicknote2;

import app.ui2.DefaultServiceRedeemUiState;
import app.ui2.LanveVelSettingsUiState;
import app.ui2.LanveVelSetupViewModel;
import app.ui2.AppHelpersKt;
import app.ui2.AsrSettingsUi;
import app.ui2.SharedHelpersKt;
import app.settings.AppSettings;
import app.update.UpdateState;
import app.update.UpdateViewModel;
import app.voiceinput.QuickNoteUiKt;
import kotlin.jvm.functions.Function1;

// Restart lambda for several composables; caseId selects which one is recomposed
public final class SwitchLambda implements C3.d_2 {
    public final Object target;
    public final Object argument;
    public final Object extra;
    public final C3.a_2 first;
    public final C3.a_2 second;
    /**
     * Typed as kotlin.Function so it can hold either a C3.a_2 or a Function1, and each branch
     * casts it to the type it needs.
     */
    public final kotlin.Function third;
    /**
     * Never changed after construction. Each branch passes flags | 1 through R.d_2.e0, so 6
     * becomes 7 before e0.
     */
    public final int flags;
    public final int caseId;

    /**
     * caseId 3 stores a second String in extra and a Function1 in third, matching the types that
     * AppHelpersKt.ConfirmDialog is called with.
     */
    public SwitchLambda(DefaultServiceRedeemUiState target,
            String argument, String extra,
            Function1 third, C3.a_2 first,
            C3.a_2 second, int flags) {
        this.caseId = 3;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
        this.third = third;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    /**
     * caseId 5 reaches the default branch, with the fourth callback held in target and the two
     * view models in argument and extra.
     */
    public SwitchLambda(C3.a_2 first, C3.a_2 second,
            C3.a_2 third, C3.a_2 target,
            LanveVelSetupViewModel argument, UpdateViewModel extra, int flags) {
        this.caseId = 5;
        this.first = first;
        this.second = second;
        this.third = third;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
        this.flags = flags;
    }

    public SwitchLambda(LanveVelSettingsUiState target,
            String argument, C3.a_2 first,
            C3.a_2 second, C3.a_2 third,
            C3.a_2 extra, int flags) {
        // Case 2 recomposes SharedHelpersKt.ModelActionButton. The fourth callback is kept in extra.
        this.caseId = 2;
        this.target = target;
        this.argument = argument;
        this.first = first;
        this.second = second;
        this.third = third;
        this.extra = extra;
        this.flags = flags;
    }

    /**
     * caseId 4 keeps a Function1 in extra, which SettingsContent receives between first and
     * second.
     */
    public SwitchLambda(AppSettings target,
            UpdateState argument, C3.a_2 first,
            Function1 extra, C3.a_2 second,
            C3.a_2 third, int flags) {
        this.caseId = 4;
        this.target = target;
        this.argument = argument;
        this.first = first;
        this.extra = extra;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * caseId values above 5 or below 0 also land in the default AboutScreen branch, so callers
     * must pair caseId with fields of the types that branch casts to.
     */
    public SwitchLambda(Object target,
            Object argument, Object extra,
            C3.a_2 first, C3.a_2 second,
            C3.a_2 third, int flags, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    @Override
    public Object k(Object p0, Object p1) {
        switch (this.caseId) {
            case 0: {
                // Every branch casts p0 to the composer and unboxes p1 without using it, so a null
                // p1 throws.
                R.p_2 composer = (R.p_2) p0;
                ((Integer) p1).intValue();
                int updatedFlags = R.d_2.e0(this.flags | 1);
                // Case 0 needs target, argument and extra to be a QuickNoteRecordingState, an
                // R3.K_2 and a QuickNote.
                QuickNoteUiKt.RecordingControls(
                        (QuickNoteRecordingState) this.target,
                        (R3.K_2) this.argument,
                        (QuickNote) this.extra,
                        this.first, this.second,
                        (C3.a_2) this.third,
                        composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                R.p_2 composer = (R.p_2) p0;
                ((Integer) p1).intValue();
                int updatedFlags = R.d_2.e0(this.flags | 1);
                VoiceNoteScreens.NoteScreen(
                        (NoteSessionManager) this.target,
                        (String) this.argument,
                        (Long) this.extra,
                        this.first, this.second,
                        (C3.a_2) this.third,
                        composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                R.p_2 composer = (R.p_2) p0;
                ((Integer) p1).intValue();
                int updatedFlags = R.d_2.e0(this.flags | 1);
                app.ui2.SharedHelpersKt.ModelActionButton(
                        (LanveVelSettingsUiState) this.target,
                        (String) this.argument,
                        this.first, this.second,
                        (C3.a_2) this.third,
                        (C3.a_2) this.extra,
                        composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                R.p_2 composer = (R.p_2) p0;
                ((Integer) p1).intValue();
                int updatedFlags = R.d_2.e0(this.flags | 1);
                // ConfirmDialog receives the Function1 before the two callbacks, the same order in
                // which the caseId 3 constructor takes them.
                AppHelpersKt.ConfirmDialog(
                        (DefaultServiceRedeemUiState) this.target,
                        (String) this.argument,
                        (String) this.extra,
                        (Function1) this.third,
                        this.first, this.second,
                        composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                R.p_2 composer = (R.p_2) p0;
                ((Integer) p1).intValue();
                int updatedFlags = R.d_2.e0(this.flags | 1);
                AsrSettingsUi.SettingsContent(
                        (AppSettings) this.target,
                        (UpdateState) this.argument,
                        this.first,
                        (Function1) this.extra,
                        this.second,
                        (C3.a_2) this.third,
                        composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                R.p_2 composer = (R.p_2) p0;
                ((Integer) p1).intValue();
                int updatedFlags = R.d_2.e0(this.flags | 1);
                // The default branch passes the three callbacks first, then target cast to a
                // callback, then the two view models.
                AsrSettingsUi.AboutScreen(
                        this.first, this.second,
                        (C3.a_2) this.third,
                        (C3.a_2) this.target,
                        (LanveVelSetupViewModel) this.argument,
                        (UpdateViewModel) this.extra,
                        composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
