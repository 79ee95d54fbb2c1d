/*
 * Packs the arguments for one composable call into a Function2, so a composer can run it later by
 * passing itself and an Integer. Each typed constructor fixes the mode and places its arguments
 * into the shared Object slots in the layout its branch expects. The last constructor takes the
 * mode from the caller and stores the slots in plain order. The Integer argument to invoke is read
 * and dropped; every branch instead passes R.d_2.e0 of the stored bits with the lowest bit set.
 */
package app.keyboard.ui;

import app.navigation.NoteUiUtils;
import history.HistoryScreenKt;
import app.history.dao.ConfigEntry;
import app.quicknote2.KeyboardUtils;
import app.settings.ProviderId;
import app.ui2.AsrSettingsUi;
import app.ui2.ComposeHelpers2;
import app.ui2.RecognitionMode;
import app.ui2.ComposeUtils;
import app.update.UpdateChannelInfo;
import app.update.UpdateDownloadState;
import app.update.UpdateState;
import java.util.List;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Calls one of several composables with the captured arguments; the mode picks which.
public final class DeferredContentRenderer implements Function2 {
    /**
     * Bits captured at construction. Every branch of invoke ORs in 1 before passing them through
     * R.d_2.e0.
     */
    public final int modifierBits;
    /**
     * Typed as kotlin.Function so it can hold callbacks of different arity. Each branch casts it
     * to the type its composable takes: Function1 for mode 1, Function0 for mode 4, C3.a_2 in the
     * default branch.
     */
    public final Function handler;
    /**
     * Selects the branch in invoke. The typed constructors set 1, 3, 4, 5 and 6; modes 0, 2 and
     * any other value come only through the generic constructor.
     */
    public final int mode;
    /**
     * The four Object slots have no fixed meaning; what each holds depends on the constructor.
     * Invoke casts them back, so a slot filled with the wrong type fails with ClassCastException
     * only when invoke runs.
     */
    public final Object tertiary;
    public final Object primary;
    public final Object secondary;
    public final Object quaternary;

    /**
     * Mode 1: the list goes to secondary and the string to primary, because case 1 passes
     * secondary first.
     */
    public DeferredContentRenderer(List list, String str, Function1 function1, Function0 actionCallback, d0.q_2 modifier, int i) {
        this.mode = 1;
        this.secondary = list;
        this.primary = str;
        this.handler = function1;
        this.tertiary = actionCallback;
        this.quaternary = modifier;
        this.modifierBits = i;
    }

    /**
     * Mode 3: stored in plain order, matching the argument order case 3 uses for
     * ComposeUtils.ProviderList.
     */
    public DeferredContentRenderer(RecognitionMode a, ProviderId b, Function1 c, Function0 d, Function0 e, int i) {
        this.mode = 3;
        this.primary = a;
        this.secondary = b;
        this.handler = c;
        this.tertiary = d;
        this.quaternary = e;
        this.modifierBits = i;
    }

    /**
     * Mode 5: the provider goes to secondary, the strings to primary and tertiary, and the first
     * callback to handler. This matches DraftItemRow's order of provider, two strings, two
     * callbacks.
     */
    public DeferredContentRenderer(ProviderId a, String b, String c, Function0 d, Function0 e, int i) {
        this.mode = 5;
        this.secondary = a;
        this.primary = b;
        this.tertiary = c;
        this.handler = d;
        this.quaternary = e;
        this.modifierBits = i;
    }

    /**
     * Mode 4: the channel info, download state and string land in secondary, tertiary and primary,
     * which case 4 reads in that order.
     */
    public DeferredContentRenderer(UpdateChannelInfo a, UpdateDownloadState b, String c, Function0 d, Function0 e, int i) {
        this.mode = 4;
        this.secondary = a;
        this.tertiary = b;
        this.primary = c;
        this.handler = d;
        this.quaternary = e;
        this.modifierBits = i;
    }

    /**
     * Mode 6: the Function1 is kept in handler and passed last, after the two leading callbacks,
     * the update state and the third callback.
     */
    public DeferredContentRenderer(Function0 actionCallback, Function0 actionCallback2, UpdateState updateState, Function0 actionCallback3, Function1 function1, int i) {
        this.mode = 6;
        this.primary = actionCallback;
        this.secondary = actionCallback2;
        this.tertiary = updateState;
        this.quaternary = actionCallback3;
        this.handler = function1;
        this.modifierBits = i;
    }

    /**
     * Generic form used for modes 0, 2 and the default branch. The bits come before the mode here,
     * so callers must not swap the two ints.
     */
    public DeferredContentRenderer(Object obj, Object obj2, Object obj3, Function function1, Object obj4, int i, int i2) {
        this.mode = i2;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
        this.handler = function1;
        this.quaternary = obj4;
        this.modifierBits = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Each branch casts the first argument to R.p_2, hands it on with the captured values and
        // returns Unit.
        switch (this.mode) {
            case 0:
                R.p_2 composer = (R.p_2) p0;
                ((Integer) p1).intValue();
                CandidateLayouts.filterTab((String) this.primary, (CompositionState) this.secondary, (CompositionState) this.tertiary, (Function1) this.handler, (d0.q_2) this.quaternary, composer, R.d_2.e0(this.modifierBits | 1));
                return Unit.INSTANCE;
            case 1:
                R.p_2 composer2 = (R.p_2) p0;
                ((Integer) p1).getClass();
                NoteUiUtils.ActionsMenu((List) this.secondary, (String) this.primary, (Function1) this.handler, (Function0) this.tertiary, (d0.q_2) this.quaternary, composer2, R.d_2.e0(this.modifierBits | 1));
                return Unit.INSTANCE;
            case 2:
                R.p_2 composer3 = (R.p_2) p0;
                ((Integer) p1).getClass();
                KeyboardUtils.ProviderCard((String) this.primary, (ProviderId) this.secondary, (List) this.tertiary, (Function1) this.handler, (Function1) this.quaternary, composer3, R.d_2.e0(this.modifierBits | 1));
                return Unit.INSTANCE;
            case 3:
                R.p_2 composer4 = (R.p_2) p0;
                ((Integer) p1).intValue();
                ComposeUtils.ProviderList((RecognitionMode) this.primary, (ProviderId) this.secondary, (Function1) this.handler, (Function0) this.tertiary, (Function0) this.quaternary, composer4, R.d_2.e0(this.modifierBits | 1));
                return Unit.INSTANCE;
            case 4:
                R.p_2 composer5 = (R.p_2) p0;
                ((Integer) p1).intValue();
                AsrSettingsUi.UpdateDialog((UpdateChannelInfo) this.secondary, (UpdateDownloadState) this.tertiary, (String) this.primary, (Function0) this.handler, (Function0) this.quaternary, composer5, R.d_2.e0(this.modifierBits | 1));
                return Unit.INSTANCE;
            case 5:
                R.p_2 composer6 = (R.p_2) p0;
                ((Integer) p1).intValue();
                ComposeHelpers2.DraftItemRow((ProviderId) this.secondary, (String) this.primary, (String) this.tertiary, (Function0) this.handler, (Function0) this.quaternary, composer6, R.d_2.e0(this.modifierBits | 1));
                return Unit.INSTANCE;
            case 6:
                R.p_2 composer7 = (R.p_2) p0;
                ((Integer) p1).intValue();
                AsrSettingsUi.SetupGuideScreen((Function0) this.primary, (Function0) this.secondary, (UpdateState) this.tertiary, (Function0) this.quaternary, (Function1) this.handler, composer7, R.d_2.e0(this.modifierBits | 1));
                return Unit.INSTANCE;
            default:
                R.p_2 composer8 = (R.p_2) p0;
                ((Integer) p1).intValue();
                // Reached by any mode other than 0 through 6. Every callback slot here, handler
                // included, is cast to C3.a_2.
                HistoryScreenKt.ItemSurface((ConfigEntry) this.primary, (C3.a_2) this.secondary, (C3.a_2) this.tertiary, (C3.a_2) this.handler, (C3.a_2) this.quaternary, (R.p_2) composer8, R.d_2.e0(this.modifierBits | 1));
                return Unit.INSTANCE;
        }
    }
}
