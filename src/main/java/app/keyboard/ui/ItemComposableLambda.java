/*
 * Draws one candidate row of a list. Given an item scope, an index, a composer and an integer
 * mask, it fetches the TypingCandidate at that index and keeps a click action built from onClick
 * and that candidate. It then renders the row with CandidateLayouts.candidateItem and passes along
 * whether the index is 0.
 */
package app.keyboard.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.ime.TypingCandidate;

public final class ItemComposableLambda extends D3.m_2 implements C3.e_2 {

    public final List items;
    public final Function1 onClick;

    public ItemComposableLambda(List list, Function1 function1) {
        super(4);
        this.items = list;
        this.onClick = function1;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3, Object obj4) {
        A.c_2 LazyItemScope = (A.c_2) obj;
        int intValue = ((Number) obj2).intValue();
        R.p_2 Composer = (R.p_2) obj3;
        int intValue2 = ((Number) obj4).intValue();

        // Bits 2 and 4 of the mask record the scope. When both are clear, one of them is set
        // according to Composer.g.
        if ((intValue2 & 6) == 0) {
            intValue2 |= Composer.g(LazyItemScope) ? 4 : 2;
        }
        // Bits 16 and 32 record the index in the same way, set according to Composer.e.
        if ((intValue2 & 48) == 0) {
            intValue2 |= Composer.e(intValue) ? 32 : 16;
        }
        // Mask 147 keeps bits 1, 2, 16 and 128. For example, 2|16|128 = 146 matches, and when
        // Composer.E() is also true the row is skipped through Composer.S().
        if ((intValue2 & 147) == 146 && Composer.E()) {
            Composer.S();
        } else {
            // items.get throws for an index outside the list.
            TypingCandidate TypingCandidate = (TypingCandidate) items.get(intValue);
            Composer.Y(1714880156);

            boolean z = intValue == 0;
            Composer.Y(470965129);

            Function1 function1 = onClick;
            boolean changed = Composer.g(function1) | Composer.i(TypingCandidate);

            Object rememberedValue = Composer.O();
            // A new DeferredAction4 is built only when onClick or the candidate changed, or when
            // the stored value is R.l_2.a. Otherwise the previously stored action object is
            // reused.
            if (changed || rememberedValue == R.l_2.a) {
                rememberedValue = new DeferredAction4(function1, 0, TypingCandidate);
                Composer.i0(rememberedValue);
            }

            final C3.a_2 action = (C3.a_2) rememberedValue;

            Composer.q(false);

            Composer.Y(470968039);
            Composer.q(false);

            // Only the bits under 112 (16, 32 and 64) of the mask are passed on to candidateItem.
            CandidateLayouts.candidateItem(TypingCandidate, intValue, z, action, Composer, (intValue2 & 112));
            Composer.q(false);
        }

        return kotlin.Unit.INSTANCE;
    }
}
