/*
 * Stores the arguments of one of two composable calls and repeats that call when k gets a
 * composer. The first constructor records a SettingsComposables.CategoryTabs call and sets mode 0;
 * the second records a StoreUpdate.UserTermsScreen call and sets mode 1. content, value and state
 * are kept as general types and cast back in k, so each branch must only meet objects from its own
 * constructor, or the casts can throw ClassCastException.
 */
package app.keyboard.ui2;

import app.ime.ui.SettingsComposables;
import app.ui2.ComposeUtils;
import app.ui2.UserTermsViewModel;

import kotlin.jvm.functions.Function1;

// Recomposition lambda shared by two composables; mode selects the one that is re-invoked.
public final class DualModeFunction implements C3.d_2 {
    public final int mode;
    public final int variant;
    public final int changedFlags;
    public final kotlin.Function content;
    public final Object value;
    public final Object state;

    /**
     * Here mode is always 0, and the parameter named mode is stored in variant and passed as the
     * first argument of CategoryTabs.
     */
    public DualModeFunction(int mode, Function1 content, d0.q_2 value, G.G0_2 state, int changedFlags) {
        this.mode = 0;
        this.variant = mode;
        this.content = content;
        this.value = value;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    public DualModeFunction(C3.a_2 content, String value, UserTermsViewModel state, int variant, int changedFlags) {
        this.mode = 1;
        this.content = content;
        this.value = value;
        this.state = state;
        this.variant = variant;
        this.changedFlags = changedFlags;
    }

    /**
     * The int that comes with the composer is unboxed and ignored; both branches take their flags
     * from the stored fields.
     */
    @Override public final Object k(Object obj, Object obj2) { switch (mode) { case 0: {
        R.p_2 composer = (R.p_2) obj;
        ((Integer) obj2).intValue();
        int updatedChangedFlags = R.d_2.e0(changedFlags | 1);
        SettingsComposables.CategoryTabs(variant, (Function1) content, (d0.q_2) value, (G.G0_2) state, composer, updatedChangedFlags);
        return kotlin.Unit.INSTANCE;
    }

        default: {
        R.p_2 composer2 = (R.p_2) obj;
        ((Integer) obj2).intValue();
        // Here variant holds UserTermsScreen's first flag int, so it gets the OR with 1 and
        // changedFlags is passed unchanged; for example, variant 4 becomes 5 before R.d_2.e0.
        int updatedChangedFlags2 = R.d_2.e0(variant | 1);
        UserTermsViewModel state2 = (UserTermsViewModel) state;
        int changed = changedFlags;
        app.ui2.StoreUpdate.UserTermsScreen((C3.a_2) content, (String) value, state2, composer2, updatedChangedFlags2, changed);
        return kotlin.Unit.INSTANCE;
    }
    }}
}
