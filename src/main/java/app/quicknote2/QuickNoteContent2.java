/*
 * Builds one layout node and, inside it, calls O.O0_2.i with ButtonComposables' slotEdit and
 * slotDelete contents on every emitting pass. It adds slotShare only when the note is Ready with a
 * non-blank body. The three click actions (ResetAndRefreshAction, QuickNoteAction2,
 * ResetStateAction2) are remembered in the composer beside the inputs they are checked against.
 * The third argument of the edit and share calls, the busy check and isShareIdle, is recomputed on
 * every pass.
 */
package app.quicknote2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Emits up to three O.O0_2.i calls, one per button label from ButtonComposables (edit, share, delete). Each
 * action is cached in the composer and rebuilt only when its checked inputs change.
 */
public final class QuickNoteContent2 implements Function2 {
    /**
     * Read by all three cached actions, and part of every change check.
     */
    public final R.Z_2 textState;
    public final O3.u_2 scope;
    public final boolean enabled;
    public final R.Z_2 linesState;
    public final R.Z_2 bodyHashState;
    public final R.Z_2 promptState;
    public final R.Z_2 appliedState;
    public final R.Z_2 automaticState;
    public final R.Z_2 generatedAtState;
    public final NoteSessionManager session;
    public final QuickNote quickNoteState;
    public final RecordViewModel tracker;
    public final R.Z_2 recordingState;
    public final R.Z_2 errorState;
    public final R.Z_2 permissionState;
    public final Function0 onAction;
    public final O.I2_2 options;
    public final R.Z_2 stateLabel;

    public QuickNoteContent2(R.Z_2 mutableState, O3.u_2 scope, boolean z, R.Z_2 mutableState2, R.Z_2 mutableState3, R.Z_2 mutableState4, R.Z_2 mutableState5, R.Z_2 mutableState6, R.Z_2 mutableState7, NoteSessionManager noteSessionManager, QuickNote quickNote, RecordViewModel recordViewModel, R.Z_2 mutableState8, R.Z_2 mutableState9, R.Z_2 mutableState10, Function0 actionCallback, O.I2_2 options, R.Z_2 mutableState11) {
        this.textState = mutableState;
        this.scope = scope;
        this.enabled = z;
        this.linesState = mutableState2;
        this.bodyHashState = mutableState3;
        this.promptState = mutableState4;
        this.appliedState = mutableState5;
        this.automaticState = mutableState6;
        this.generatedAtState = mutableState7;
        this.session = noteSessionManager;
        this.quickNoteState = quickNote;
        this.tracker = recordViewModel;
        this.recordingState = mutableState8;
        this.errorState = mutableState9;
        this.permissionState = mutableState10;
        this.onAction = actionCallback;
        this.options = options;
        this.stateLabel = mutableState11;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        R.p_2 composer = (R.p_2) p1;
        int i = ((Number) p2).intValue();
        // When the low two bits of the flags equal 2 and composer.E() returns true, all the work
        // below is skipped and composer.S() is called instead.
        if ((i & 3) != 2 || !composer.E()) {
            d0.n_2 modifierCompanion = d0.n_2.a;
            z.x_2 measurePolicy = z.v_2.a(z.n_2.c, d0.b_2.p, composer, 0);
            int compositeKeyHash = composer.P;
            R.j0_2 localMap = composer.n();
            d0.q_2 modifier = d0.a_2.d(composer, modifierCompanion);
            C0.k_2.a.getClass();
            C0.i_2 nodeFactory = C0.j.b;
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            R.d_2.a0(C0.j.f, composer, measurePolicy);
            R.d_2.a0(C0.j.e, composer, localMap);
            C0.h_2 setter = C0.j.g;
            // The key hash setter runs only when composer.O is true or the stored value differs
            // from compositeKeyHash, so an unchanged hash is not written again.
            if (composer.O || !Intrinsics.areEqual(composer.O(), compositeKeyHash)) {
                c1.a_2.s(compositeKeyHash, composer, compositeKeyHash, setter);
            }
            R.d_2.a0(C0.j.d, composer, modifier);
            composer.Y(1852229930);
            R.Z_2 mutableState = this.textState;
            boolean changed = composer.g(mutableState);
            O3.u_2 asrScope = this.scope;
            // Plain | rather than || makes every check call run on every pass, even after an
            // earlier one has returned true.
            boolean changed2 = changed | composer.i(asrScope);
            boolean enabledNow = this.enabled;
            boolean changed3 = changed2 | composer.h(enabledNow);
            R.Z_2 mutableState2 = this.linesState;
            boolean changed4 = changed3 | composer.g(mutableState2);
            R.Z_2 mutableState3 = this.bodyHashState;
            boolean changed5 = changed4 | composer.g(mutableState3);
            R.Z_2 mutableState4 = this.promptState;
            boolean changed6 = changed5 | composer.g(mutableState4);
            R.Z_2 mutableState5 = this.appliedState;
            boolean changed7 = changed6 | composer.g(mutableState5);
            R.Z_2 mutableState6 = this.automaticState;
            boolean changed8 = changed7 | composer.g(mutableState6);
            R.Z_2 mutableState7 = this.generatedAtState;
            boolean changed9 = changed8 | composer.g(mutableState7);
            NoteSessionManager noteSessionManager = this.session;
            boolean changed10 = changed9 | composer.i(noteSessionManager);
            QuickNote quickNote = this.quickNoteState;
            boolean changed11 = changed10 | composer.i(quickNote);
            // The stored value is reused unless a checked input changed; a stored value that is
            // the same reference as R.l_2.a also forces creation.
            Object rememberedValue = composer.O();
            R.T_2 empty = R.l_2.a;
            // options and stateLabel go into the actions but are not checked, so a cached action
            // keeps the values it was built with until another input changes.
            O.I2_2 currentOptions = this.options;
            R.Z_2 labelState = this.stateLabel;
            if (changed11 || rememberedValue == empty) {
                rememberedValue = new ResetAndRefreshAction(quickNote, mutableState, enabledNow, asrScope, currentOptions, mutableState2, mutableState3, mutableState4, noteSessionManager, mutableState5, mutableState6, labelState, mutableState7, 1);
                composer.i0(rememberedValue);
            }
            Function0 refreshAction = (Function0) rememberedValue;
            composer.q(false);
            // Status is read on every pass, so the edit flag follows the note even when the cached
            // action is reused.
            NoteWorkflowState noteWorkflowState = quickNote.status;
            O.O0_2.i(refreshAction, null, !VoiceNoteScreens.isBusy(noteWorkflowState), null, null, null, null, null, null, ButtonComposables.slotEdit, composer, 805306368, 506);
            composer.Y(1852233401);
            // A blank body (e.g. only spaces) or any status other than Ready leaves the share call
            // out entirely.
            if (noteWorkflowState == NoteWorkflowState.Ready && !StringsKt.isBlank(quickNote.body)) {
                RecordViewModel recordViewModel = this.tracker;
                R.Z_2 recording = this.recordingState;
                R.Z_2 error = this.errorState;
                // Computed outside the cache, so the share flag tracks recording and error state
                // on every pass.
                boolean shareIdle = VoiceNoteScreens.isShareIdle(recordViewModel, recording, error);
                composer.Y(1852237707);
                // The share checks cover textState, recordViewModel, recording, error, permission,
                // onAction and quickNote; a change in any of them rebuilds QuickNoteAction2.
                boolean changed12 = composer.g(mutableState) | composer.i(recordViewModel) | composer.g(recording) | composer.g(error);
                R.Z_2 permission = this.permissionState;
                boolean changed13 = changed12 | composer.g(permission);
                Function0 action = this.onAction;
                boolean changed14 = changed13 | composer.g(action) | composer.i(quickNote);
                Object rememberedValue2 = composer.O();
                if (changed14 || rememberedValue2 == empty) {
                    rememberedValue2 = new QuickNoteAction2(quickNote, mutableState, recordViewModel, recording, error, permission, action);
                    composer.i0(rememberedValue2);
                }
                Function0 shareAction = (Function0) rememberedValue2;
                composer.q(false);
                O.O0_2.i(shareAction, null, shareIdle, null, null, null, null, null, null, ButtonComposables.slotShare, composer, 805306368, 506);
            }
            // Pairs with Y(1852233401) above, and runs whether or not the share call was emitted.
            composer.q(false);
            composer.Y(1852241267);
            // This check set leaves out linesState, bodyHashState and promptState, which
            // ResetStateAction2 does not receive.
            boolean changed15 = composer.g(mutableState) | composer.i(asrScope) | composer.h(enabledNow) | composer.g(mutableState5) | composer.g(mutableState6) | composer.g(mutableState7) | composer.i(noteSessionManager) | composer.i(quickNote);
            Object rememberedValue3 = composer.O();
            if (changed15 || rememberedValue3 == empty) {
                // Receives the same options and label state as the refresh action, also unchecked
                // here.
                rememberedValue3 = new ResetStateAction2(quickNote, mutableState, enabledNow, noteSessionManager, asrScope, currentOptions, mutableState5, mutableState6, labelState, mutableState7, 1);
                composer.i0(rememberedValue3);
            }
            Function0 resetAction = (Function0) rememberedValue3;
            composer.q(false);
            // The delete call passes false where the others pass computed flags, and 510 instead
            // of 506 as its last argument.
            O.O0_2.i(resetAction, null, false, null, null, null, null, null, null, ButtonComposables.slotDelete, composer, 805306368, 510);
            composer.q(true);
        } else {
            // Skip path: nothing below the condition runs.
            composer.S();
        }
        return Unit.INSTANCE;
    }
}
