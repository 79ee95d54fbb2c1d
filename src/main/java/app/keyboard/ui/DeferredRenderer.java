/*
 * Stores the arguments of one of three layout calls and replays that call each time k runs. The
 * constructor that ran fixes kind: 0 replays CandidateLayouts.punctuationKey, 1
 * NineGridKt.KeyButton and 2 CandidateLayouts.candidateStrip. The fields are shared by all kinds
 * and hold different types per kind, so each branch of k casts them back to what its constructor
 * stored. k casts its first argument to R.p_2, reads the second as a Number without using it, and
 * returns Unit.
 */
package app.keyboard.ui;

import kotlin.jvm.functions.Function1;

public final class DeferredRenderer implements C3.d_2
{
    public final float primaryAction;
    public final Object second;
    public final float secondaryAction;
    public final kotlin.Function extra;
    public final C3.a_2 yValue;
    public final Object first;
    public final Object third;
    /**
     * On every run of k this is OR-ed with 1 and passed through R.d_2.e0 before the call; the
     * stored value itself never changes.
     */
    public final int changedBits;
    public final int kind;
    
    public DeferredRenderer(final String first, final String second, final float primaryAction, final float secondaryAction, final C3.a_2 yValue, final C3.a_2 extra, final d0.q_2 modifier, final int changedBits) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.yValue = yValue;
        this.extra = extra;
        this.third = modifier;
        this.changedBits = changedBits;
    }
    
    /**
     * Kind 0 takes its arguments in a different order from kind 1 but stores them in the same
     * fields, so only kind tells the two apart.
     */
    public DeferredRenderer(final String first, final String second, final C3.a_2 yValue, final C3.a_2 extra, final float primaryAction, final d0.q_2 modifier, final float secondaryAction, final int changedBits) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.yValue = yValue;
        this.extra = extra;
        this.third = modifier;
        this.changedBits = changedBits;
    }
    
    /**
     * Kind 2: first holds the KeyboardUiState, second and extra the two Function1 callbacks, and
     * third the C3.d_2 content.
     */
    public DeferredRenderer(final KeyboardUiState first, final C3.a_2 yValue, final Function1 second, final Function1 extra, final float primaryAction, final C3.d_2 content, final float secondaryAction, final int changedBits) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.yValue = yValue;
        this.extra = extra;
        this.third = content;
        this.changedBits = changedBits;
    }
    
    @Override
    public final Object k(final Object o, final Object o2) {
        final int kind = this.kind;
        switch (kind) {
            // Reached for kind 2, the only kind any constructor sets that has no case of its own.
            default: {
                final R.p_2 composer = (R.p_2)o;
                ((Number)o2).intValue();
                final int updatedFlags = R.d_2.e0(this.changedBits | 1);
                CandidateLayouts.candidateStrip((KeyboardUiState)this.first, this.yValue, (Function1)this.second, (Function1)this.extra, this.primaryAction, (C3.d_2)this.third, this.secondaryAction, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                final R.p_2 composer2 = (R.p_2)o;
                ((Number)o2).intValue();
                final int updatedFlags2 = R.d_2.e0(this.changedBits | 1);
                final C3.a_2 extra = (C3.a_2)this.extra;
                final d0.q_2 modifier = (d0.q_2)this.third;
                NineGridKt.KeyButton(this.primaryAction, this.secondaryAction, updatedFlags2, this.yValue, extra, composer2, modifier, (String)this.first, (String)this.second);
                return kotlin.Unit.INSTANCE;
            }
            case 0: {
                final R.p_2 composer3 = (R.p_2)o;
                ((Number)o2).intValue();
                final int updatedFlags3 = R.d_2.e0(this.changedBits | 1);
                CandidateLayouts.punctuationKey(this.primaryAction, this.secondaryAction, updatedFlags3, this.yValue, (C3.a_2)this.extra, composer3, (d0.q_2)this.third, (String)this.first, (String)this.second);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
