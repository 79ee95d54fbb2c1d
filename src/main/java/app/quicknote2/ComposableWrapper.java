/*
 * Captures a receiver, three arguments and a flags int so that a composable call can be repeated
 * later through k, which takes the composer and an int it does not use. k chooses one of eight
 * screen-level composables by caseIndex and passes R.d_2.e0(changedFlags | 1) as the last
 * argument. The three constructors fill arg0, arg1 and arg2 in different orders, so which slot
 * holds what depends on the constructor used.
 */
package app.quicknote2;

import java.util.List;

import app.settings.AppSettings;
import app.lexicon.UserTerm;
import app.ui2.LanveVelSetupViewModel;
import app.ui.ModelSelectionKey;
import app.ui.PaddedContainer;
import app.ui.SettingsItem;
import app.ui.SettingsScreensKt;
import app.ui2.StoreUpdate;
import app.widgets.ModelSelectorKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ComposableWrapper implements C3.d_2 {
    public final int caseIndex;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final int changedFlags;
    public final Object receiver;

    /**
     * changedFlags is stored as given and caseIndex comes from the last parameter; stateFlow goes
     * to arg0, which case 1 casts to a modifier.
     */
    public ComposableWrapper(Object platformContext, C3.a_2 callback, C3.a_2 dispatch, Object stateFlow, int changedFlags, int i) {
        this.caseIndex = i;
        this.receiver = platformContext;
        this.arg1 = callback;
        this.arg2 = dispatch;
        this.arg0 = stateFlow;
        this.changedFlags = changedFlags;
    }

    /**
     * The function lands in arg2, where cases 2, 4 and 6 read a Function1 and case 7 reads a
     * Function3.
     */
    public ComposableWrapper(Object stateFlow, Object editState, Object value, kotlin.Function function, int i, int i2) {
        this.caseIndex = i2;
        this.receiver = stateFlow;
        this.arg0 = editState;
        this.arg1 = value;
        this.arg2 = function;
        this.changedFlags = i;
    }

    /**
     * actionCallback goes to arg1 and fmt to arg2, which matches case 3 reading the settings UI
     * state from arg2 and the callback from arg1.
     */
    public ComposableWrapper(AppSettings settings, Object resHolder, Object fmt, C3.a_2 actionCallback, int i, int i2) {
        this.caseIndex = i2;
        this.receiver = settings;
        this.arg0 = resHolder;
        this.arg2 = fmt;
        this.arg1 = actionCallback;
        this.changedFlags = i;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        // Re-invokes the composable chosen by caseIndex with the captured arguments.
        switch (this.caseIndex) {
            case 0:
                R.p_2 composer = (R.p_2) obj;
                ((Integer) obj2).intValue();
                // Bit 1 is always set before e0, so changedFlags 8 becomes 9. The incoming int is
                // unboxed only for its side effect: a null there throws.
                int key = R.d_2.e0(this.changedFlags | 1);
                VoiceNoteScreens.NoteDetailScaffold((QuickNote) this.receiver, (Candidate) this.arg0, (C3.a_2) this.arg1, (C3.a_2) this.arg2, composer, key);
                return kotlin.Unit.INSTANCE;
            case 1:
                R.p_2 composer2 = (R.p_2) obj;
                ((Integer) obj2).getClass();
                int key2 = R.d_2.e0(this.changedFlags | 1);
                // The recording bar takes arg0 last, as a modifier, after the two callbacks in
                // arg1 and arg2.
                VoiceNoteScreens.RecordingBar((RecordingState) this.receiver, (C3.a_2) this.arg1, (C3.a_2) this.arg2, (d0.q_2) this.arg0, composer2, key2);
                return kotlin.Unit.INSTANCE;
            case 2:
                R.p_2 composer3 = (R.p_2) obj;
                ((Integer) obj2).intValue();
                int key3 = R.d_2.e0(this.changedFlags | 1);
                ModelSelectorKt.ModelSelector((ModelSelectionKey) this.receiver, (AppSettings) this.arg0, (LanveVelSetupViewModel) this.arg1, (Function1) this.arg2, composer3, key3);
                return kotlin.Unit.INSTANCE;
            case 3:
                R.p_2 composer4 = (R.p_2) obj;
                ((Integer) obj2).intValue();
                int key4 = R.d_2.e0(this.changedFlags | 1);
                SettingsScreensKt.LanveVelSettings((AppSettings) this.receiver, (LanveVelSetupViewModel) this.arg0, (app.ui2.LanveVelSettingsUiState) this.arg2, (C3.a_2) this.arg1, composer4, key4);
                return kotlin.Unit.INSTANCE;
            case 4:
                R.p_2 composer5 = (R.p_2) obj;
                ((Integer) obj2).intValue();
                int key5 = R.d_2.e0(this.changedFlags | 1);
                PaddedContainer.SettingsPanel((AppSettings) this.receiver, (Function1) this.arg0, (Function1) this.arg2, (C3.a_2) this.arg1, composer5, key5);
                return kotlin.Unit.INSTANCE;
            case 5:
                R.p_2 composer6 = (R.p_2) obj;
                ((Integer) obj2).intValue();
                int key6 = R.d_2.e0(this.changedFlags | 1);
                SettingsScreensKt.SettingsItemRow((SettingsItem) this.receiver, (C3.a_2) this.arg1, (C3.a_2) this.arg2, (C3.a_2) this.arg0, composer6, key6);
                return kotlin.Unit.INSTANCE;
            case 6:
                R.p_2 composer7 = (R.p_2) obj;
                ((Integer) obj2).intValue();
                int key7 = R.d_2.e0(this.changedFlags | 1);
                // arg0 here is padding, and both term callbacks come from arg1 and arg2.
                StoreUpdate.TermList((List) this.receiver, (z.b0_2) this.arg0, (Function1) this.arg1, (Function1) this.arg2, composer7, key7);
                return kotlin.Unit.INSTANCE;
            default:
                R.p_2 composer8 = (R.p_2) obj;
                ((Integer) obj2).intValue();
                int key8 = R.d_2.e0(this.changedFlags | 1);
                // The edit sheet receives the term, a String from arg0, a callback from arg1 and a
                // three-argument function from arg2.
                StoreUpdate.TermEditSheet((UserTerm) this.receiver, (String) this.arg0, (C3.a_2) this.arg1, (Function3) this.arg2, composer8, key8);
                return kotlin.Unit.INSTANCE;
        }
    }
}
