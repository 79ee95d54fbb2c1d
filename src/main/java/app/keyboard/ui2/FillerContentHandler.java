/*
 * Renders a key's content from values captured at construction: either an icon or a text label,
 * each centered in a box and drawn in textColor. k first decides whether to reuse the previous
 * output, using the low bits of p1 and E(); if it draws, showIcon picks the branch. Both branches
 * build their box through the same sequence of composer calls and differ only in the box modifier
 * and the child they emit. The icon branch keeps a PressScaleLayer in a remembered slot, so the
 * layer survives redraws while animatable stays the same.
 */
package app.keyboard.ui2;

import androidx.compose.foundation.layout.FillElement;

import app.ui2.AppSupport;
import hashing.HashHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FillerContentHandler implements C3.d_2 {
    public final boolean showIcon;
    public final t.b_2 animatable;
    public final q0.f_2 icon;
    public final String label;
    public final long textColor;

    public FillerContentHandler(boolean showIcon, t.b_2 animatable, q0.f_2 icon, String label, long textColor) {
        this.showIcon = showIcon;
        this.animatable = animatable;
        this.icon = icon;
        this.label = label;
        this.textColor = textColor;
    }

    @Override
    public final Object k(Object p0, Object p1) {
        // Only the low two bits of p1 matter to the skip test. With p1 = 2, 2 & 3 = 2, so output
        // is reused when E() is true. With p1 = 3 the result is 3, so the content is always drawn.
        R.p_2 composer = (R.p_2) p0;
        // Nothing changed and the composer may skip: reuse the previous content
        if ((((Number) p1).intValue() & 3) == 2 && composer.E()) {
            composer.S();
        } else {
            d0.i_2 center = d0.b_2.h;
            d0.n_2 companion = d0.n_2.a;
            if (showIcon) {
                // Each branch opens with Y and a key of its own and closes with q(true) and then
                // q(false); keep these calls balanced with the branch when editing it.
                composer.Y(-955296921);
                FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
                A0.H_2 measurePolicy = z.r_2.e(center, false);
                // P is read before n() and d0.a_2.d run, and this captured value is what the later
                // comparison with O() checks.
                int compoundKeyHash = composer.P;
                R.j0_2 localMap = composer.n();
                d0.q_2 materialized = d0.a_2.d(composer, fillMaxSize);
                C0.i_2 factory = C0.j.b;
                composer.c0();
                // When the flag O is set, m receives the factory C0.j.b; otherwise l0 runs
                // instead.
                if (composer.O) {
                    composer.m(factory);
                } else {
                    composer.l0();
                }
                // The measure policy, the local map and, last, the materialized modifier each go
                // to R.d_2.a0 with their own C0.j setter. Between them, the composite key hash is
                // reapplied only when O is set or O() differs from the captured P.
                R.d_2.a0(C0.j.f, composer, measurePolicy);
                R.d_2.a0(C0.j.e, composer, localMap);
                C0.h_2 setCompositeKeyHash = C0.j.g;
                if (composer.O || !Intrinsics.areEqual(composer.O(), compoundKeyHash)) {
                    HashHelper.applyCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
                }
                R.d_2.a0(C0.j.d, composer, materialized);
                // The size of 18 is applied to d0.n_2.a, not to the box modifier.
                d0.q_2 iconSize = androidx.compose.foundation.layout.c_2.k(companion, 18);
                composer.Y(-1736651);
                t.b_2 animatable = this.animatable;
                boolean changed = composer.i(animatable);
                Object rememberedValue = composer.O();
                // A new PressScaleLayer(animatable, 8) is built only when i(animatable) returns
                // true or the slot read by O() holds the sentinel R.l_2.a; it is then stored with
                // i0. Later passes reuse the stored object, so the Function1 stays the same while
                // animatable does.
                if (changed || rememberedValue == R.l_2.a) {
                    rememberedValue = new PressScaleLayer(animatable, 8);
                    composer.i0(rememberedValue);
                }
                Function1 fn = (Function1) rememberedValue;
                composer.q(false);
                d0.q_2 iconModifier = androidx.compose.ui.graphics.a_2.a(iconSize, fn);
                // The remembered layer reaches the icon through the modifier built by graphics
                // a_2.a; label and textColor are passed along with the icon.
                O.D0_2.a(this.icon, this.label, iconModifier, this.textColor, composer, 0, 0);
                composer.q(true);
                composer.q(false);
            } else {
                composer.Y(-954781577);
                // Text branch: the box uses a padding of 22 from a_2.k instead of the FillElement
                // used by the icon branch.
                d0.q_2 paddingValues = androidx.compose.foundation.layout.a_2.k(companion, 22, 0.0F, 2);
                A0.H_2 measurePolicy = z.r_2.e(center, false);
                int compoundKeyHash = composer.P;
                R.j0_2 localMap = composer.n();
                d0.q_2 materialized = d0.a_2.d(composer, paddingValues);
                C0.i_2 factory = C0.j.b;
                composer.c0();
                if (composer.O) {
                    composer.m(factory);
                } else {
                    composer.l0();
                }
                R.d_2.a0(C0.j.f, composer, measurePolicy);
                R.d_2.a0(C0.j.e, composer, localMap);
                C0.h_2 setCompositeKeyHash = C0.j.g;
                if (composer.O || !Intrinsics.areEqual(composer.O(), compoundKeyHash)) {
                    HashHelper.applyCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
                }
                R.d_2.a0(C0.j.d, composer, materialized);
                // The label is drawn at 15 sp from AppSupport.toSp, in textColor, with weight
                // Q0.k_2.h.
                long fontSize = AppSupport.toSp(15);
                Q0.k_2 fontWeight = Q0.k_2.h;
                O.e3_2.b(this.label, null, this.textColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                composer.q(true);
                composer.q(false);
            }
        }
        return Unit.INSTANCE;
    }
}
