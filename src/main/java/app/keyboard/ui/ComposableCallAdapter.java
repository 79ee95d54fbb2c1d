/*
 * Packs the arguments of one of three composable calls so that k can replay them later with a
 * composer. The kind field selects the target: 0 the candidate filter tabs, 1 the shift key, and
 * any other value the settings text button. Receiver and callback are cast to the types that
 * target expects, so they must match the kind given at construction.
 */
package app.keyboard.ui;

import app.ime.ui.SettingsComposables;
import app.keyboard.ui2.KeyboardLayout;
import app.keyboard.ui2.LockState;

import kotlin.jvm.functions.Function1;

public final class ComposableCallAdapter implements C3.d_2 {
    public final int kind;
    public final Object receiver;
    public final kotlin.Function callback;
    public final float size;
    public final d0.q_2 modifier;
    public final int flags;

    /**
     * Always builds kind 0, so receiver must stay a CompositionState and callback a Function1 for
     * the casts in k.
     */
    public ComposableCallAdapter(CompositionState compositionState, Function1 function1, float f, d0.q_2 modifier, int i) {
        this.kind = 0;
        this.receiver = compositionState;
        this.callback = function1;
        this.size = f;
        this.modifier = modifier;
        this.flags = i;
    }

    /**
     * The caller chooses the kind; kind 1 needs a LockState receiver and any other nonzero kind a
     * String receiver, both with a C3.a_2 callback.
     */
    public ComposableCallAdapter(Object obj, C3.a_2 actionCallback, d0.q_2 modifier, float f, int i, int i2) {
        this.kind = i2;
        this.receiver = obj;
        this.callback = actionCallback;
        this.modifier = modifier;
        this.size = f;
        this.flags = i;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        int i;
        // obj is taken as the composer, and obj2 must be a non-null Integer, since getClass or
        // intValue on null throws before any call is made.
        R.p_2 composer = (R.p_2) obj;
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                // Each branch passes the stored flags, with bit 0 forced on, through R.d_2.e0 and
                // hands the result over as the last argument.
                i = R.d_2.e0(this.flags | 1);
                float f = this.size;
                d0.q_2 modifier = this.modifier;
                CandidateLayouts.candidateFilterTabs((CompositionState) this.receiver, (Function1) this.callback, f, modifier, composer, i);
                return kotlin.Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                i = R.d_2.e0(this.flags | 1);
                d0.q_2 modifier2 = this.modifier;
                float f2 = this.size;
                // ShiftKey and textButton take the modifier before the size, while
                // candidateFilterTabs takes the size first.
                KeyboardLayout.ShiftKey((LockState) this.receiver, (C3.a_2) this.callback, modifier2, f2, composer, i);
                return kotlin.Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                i = R.d_2.e0(this.flags | 1);
                SettingsComposables.textButton((String) this.receiver, (C3.a_2) this.callback, this.modifier, this.size, composer, i);
                return kotlin.Unit.INSTANCE;
        }
    }
}
