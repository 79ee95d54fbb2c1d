/*
 * Draws one candidate cell in a lazy row for a TypingCandidate at a given index. A fixed-width
 * outer box gets a click action and a semantics block, each cached through O() and i0 and rebuilt
 * when its inputs change. Inside it a filling box draws a DrawBehindGradient from the primary
 * colour and a faint content colour, and holds the candidate text. Index 0 is styled apart from
 * all others.
 */
package app.keyboard.ui;

import O.Q_2;

import androidx.compose.foundation.layout.FillElement;

import app.asr.DispatchAction;
import app.ime.TypingCandidate;
import app.keyboard.ui2.KeyColors;
import hashing.HashHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class HintRowItem implements Function3 {
    public final TypingCandidate candidate;
    public final int index;
    public final Function1 onClick;
    public final L0.K_2 selectedStyle;
    public final L0.K_2 normalStyle;
    public final float width;

    public HintRowItem(float f, Function1 function1, TypingCandidate typingCandidate, int i, L0.K_2 textStyle, L0.K_2 textStyle2) {
        this.width = f;
        this.onClick = function1;
        this.candidate = typingCandidate;
        this.index = i;
        this.selectedStyle = textStyle;
        this.normalStyle = textStyle2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        B.m_2 lazyItemScope = (B.m_2) obj;
        R.p_2 composer = (R.p_2) obj2;
        int iIntValue = ((Number) obj3).intValue();
        D3.l_2.f(lazyItemScope, "$this$item");
        // Bits 16 under mask 17 with a true composer.E() take the S() path; flags 0 or 17, for
        // example, emit the cell.
        if ((iIntValue & 17) == 16 && composer.E()) {
            composer.S();
        } else {
            d0.n_2 companion = d0.n_2.a;
            d0.q_2 modifierE = androidx.compose.foundation.layout.c_2.e(companion, this.width);
            composer.Y(-754189249);
            Function1 function1 = this.onClick;
            boolean zChangedInstance = composer.g(function1);
            TypingCandidate typingCandidate = this.candidate;
            // The click action is rebuilt when composer.g reports onClick changed, composer.i
            // reports the candidate changed, or O() returns the R.l_2.a sentinel; otherwise the
            // cached DispatchAction is reused.
            boolean zChanged = zChangedInstance | composer.i(typingCandidate);
            Object objRememberedValue = composer.O();
            R.T_2 empty = R.l_2.a;
            if (zChanged || objRememberedValue == empty) {
                objRememberedValue = new DispatchAction(function1, 8, typingCandidate);
                composer.i0(objRememberedValue);
            }
            C3.a_2 clickAction = (C3.a_2) objRememberedValue;
            composer.q(false);
            d0.q_2 modifierD = androidx.compose.foundation.a_2.d(modifierE, false, null, null, clickAction, 7);
            composer.Y(-754186021);
            boolean zCandidateChanged = composer.i(typingCandidate);
            int i = this.index;
            // The semantics block depends on both the candidate and the index, so a candidate
            // moving to another position gets a new CandidateItemLambda.
            boolean zChanged2 = zCandidateChanged | composer.e(i);
            Object objRememberedValue2 = composer.O();
            if (zChanged2 || objRememberedValue2 == empty) {
                objRememberedValue2 = new CandidateItemLambda(i, 1, typingCandidate);
                composer.i0(objRememberedValue2);
            }
            Function1 semantics = (Function1) objRememberedValue2;
            composer.q(false);
            // Semantics are layered on after the click modifier, and the result becomes the outer
            // box's modifier.
            d0.q_2 modifierA = J0.l_2.a(modifierD, semantics);
            d0.i_2 alignment = d0.b_2.h;
            A0.H_2 measurePolicyE = z.r_2.e(alignment, false);
            int iCompoundKeyHash = composer.P;
            R.j0_2 compositionLocals = composer.n();
            d0.q_2 modifierD2 = d0.a_2.d(composer, modifierA);
            C0.k_2.a.getClass();
            C0.i_2 constructor = C0.j.b;
            // Same node sequence for both boxes: c0, m(constructor) or l0 by composer.O, then
            // measure policy, locals, key hash when O is true or the stored hash differs, and
            // modifier; both boxes use alignment d0.b_2.h.
            composer.c0();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.l0();
            }
            C0.h_2 setMeasurePolicy = C0.j.f;
            R.d_2.a0(setMeasurePolicy, composer, measurePolicyE);
            C0.h_2 setCompositionLocals = C0.j.e;
            R.d_2.a0(setCompositionLocals, composer, compositionLocals);
            C0.h_2 setKeyHash = C0.j.g;
            if (composer.O || !D3.l_2.a(composer.O(), iCompoundKeyHash)) {
                HashHelper.updateKeyHash(iCompoundKeyHash, composer, iCompoundKeyHash, setKeyHash);
            }
            C0.h_2 setModifier = C0.j.d;
            R.d_2.a0(setModifier, composer, modifierD2);
            FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
            long backgroundColor = KeyColors.primaryColor(composer);
            // The divider colour is the content colour passed through k0.t_2.b with 0.1F; it and
            // the primary colour feed the gradient behind the filling inner box.
            long dividerColor = k0.t_2.b(0.1F, KeyColors.contentColor(composer));
            d0.q_2 modifierA2 = androidx.compose.ui.draw.a_2.a(fillElement, new DrawBehindGradient(backgroundColor, dividerColor));
            A0.H_2 measurePolicyE2 = z.r_2.e(alignment, false);
            int iCompoundKeyHash2 = composer.P;
            R.j0_2 compositionLocals2 = composer.n();
            d0.q_2 modifierD3 = d0.a_2.d(composer, modifierA2);
            composer.c0();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.l0();
            }
            R.d_2.a0(setMeasurePolicy, composer, measurePolicyE2);
            R.d_2.a0(setCompositionLocals, composer, compositionLocals2);
            if (composer.O || !D3.l_2.a(composer.O(), iCompoundKeyHash2)) {
                HashHelper.updateKeyHash(iCompoundKeyHash2, composer, iCompoundKeyHash2, setKeyHash);
            }
            R.d_2.a0(setModifier, composer, modifierD3);
            d0.q_2 modifierAlign = androidx.compose.foundation.layout.a_2.k(companion, CandidateLayouts.CANDIDATE_HORIZONTAL_PADDING, 0.0F, 2);
            long textColor;
            // Index 0 takes the scheme's a colour and selectedStyle, every other index
            // contentColor and normalStyle, so indexes 1 and 3 look alike while index 0 differs
            // from both.
            if (i == 0) {
                // Each arm's Y has its own constant, and both pair with the q(false) after the if.
                composer.Y(-1211822335);
                textColor = ((Q_2) composer.l(O.T_2.a)).a;
            } else {
                composer.Y(-1211821913);
                textColor = KeyColors.contentColor(composer);
            }
            composer.q(false);
            L0.K_2 textStyle = i == 0 ? this.selectedStyle : this.normalStyle;
            O.e3_2.b(typingCandidate.candidateText, modifierAlign, textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle, composer, 48, 3504,
                    51192);
            // The two q(true) calls pair with the two node sequences, inner box first, then outer.
            composer.q(true);
            composer.q(true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
