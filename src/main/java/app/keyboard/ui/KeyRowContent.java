/*
 * Supplies composable content built around one captured string. k(composer, changed) casts its two
 * arguments, and the kind fixed at construction picks how the text is drawn. It is drawn through
 * MeasuredLabel, through O.e3_2.b with a chosen color and packed value, alongside spaceLambda, or
 * with a close icon. Every branch first tests the low two bits of the second argument together
 * with composer.E(). When the bits equal 2 and E() is true, the branch only calls composer.S() and
 * draws nothing. Each call returns Unit.
 */
package app.keyboard.ui;

import O.Q_2;

import androidx.compose.foundation.layout.FillElement;

import app.keyboard.ui2.ButtonVariant;
import app.keyboard.ui2.ComponentsKt;
import app.keyboard.ui2.KeyColors;
import app.keyboard.ui2.SpaceLambdas;
import app.quicknote2.VoiceNoteScreens;
import app.ui2.AppSupport;
import app.ui2.SettingsDimens;
import app.ui2.ComposeUtils;
import app.voiceinput.QuickNoteUiKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/** Composable key and label content for the given text, selected by kind. */
public final class KeyRowContent implements C3.d_2 {
    /**
     * Chooses the branch in k. Values 0 to 9 have their own case; any other value, including
     * negatives, gets the close-icon default.
     */
    public final int kind;
    /**
     * Only kind 2 tests this for null.
     */
    public final String text;

    public KeyRowContent(String string, int n) {
        this.kind = n;
        this.text = string;
    }

    @Override
    public final Object k(Object object, Object object2) {
        switch (kind) {
            case 0: {
                R.p_2 composer = (R.p_2)object;
                // For example, changed = 6 gives 6 & 3 = 2, so the label is skipped when
                // composer.E() is true. changed = 7 gives 3, so the label is always drawn.
                if ((((Number)object2).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    // Kinds 0 and 3 run identical code with packIntBits(18); kind 4 differs only
                    // in using 19.
                    long l = AppSupport.packIntBits(18);
                    long l2 = KeyColors.surfaceColor(composer);
                    ComposeUtils.MeasuredLabel(this.text, l, l2, null, composer, 48, 8);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                R.p_2 composer = (R.p_2)object;
                if ((((Number)object2).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    // This passes the Function variant's tier background color and
                    // packIntBits(14), with weight Q0.k_2.g.
                    long l = ComponentsKt.tierBackgroundColor(ButtonVariant.Function, composer);
                    long l3 = AppSupport.packIntBits(14);
                    Q0.k_2 fontWeight = Q0.k_2.g;
                    O.e3_2.b(this.text, null, l, l3, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                R.p_2 composer = (R.p_2)object;
                if ((((Number)object2).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    Z.a_2 composableLambda = SpaceLambdas.spaceLambda;
                    // A null text draws only spaceLambda. Otherwise the lambda and a label are
                    // placed together in one container built with FillElement.
                    if (this.text == null) {
                        // Each branch opens with composer.Y and its own key and closes with
                        // composer.q(false). The non-null branch also calls q(true) just before
                        // that. Added content must keep these calls in the same order and count.
                        composer.Y(-318839637);
                        composableLambda.k(composer, 6);
                        composer.q(false);
                    } else {
                        composer.Y(-318782752);
                        d0.n_2 modifierCompanion = d0.n_2.a;
                        FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
                        A0.H_2 measurePolicy = z.r_2.e(d0.b_2.h, false);
                        int n = composer.P;
                        R.j0_2 localMap = composer.n();
                        d0.q_2 modifier = d0.a_2.d(composer, fillElement);
                        C0.i_2 constructor = C0.j.b;
                        composer.c0();
                        // composer.O picks between composer.m(constructor) and composer.l0(). This
                        // happens before the measure policy, locals and modifier are set through
                        // R.d_2.a0.
                        if (composer.O) {
                            composer.m(constructor);
                        } else {
                            composer.l0();
                        }
                        R.d_2.a0(C0.j.f, composer, measurePolicy);
                        R.d_2.a0(C0.j.e, composer, localMap);
                        C0.h_2 setCompositeKeyHash = C0.j.g;
                        // c1.a_2.s receives the value read earlier from composer.P. It is called
                        // only when composer.O is true or composer.O() differs from that value.
                        if (composer.O || !Intrinsics.areEqual(composer.O(), n)) {
                            c1.a_2.s(n, composer, n, setCompositeKeyHash);
                        }
                        R.d_2.a0(C0.j.d, composer, modifier);
                        androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
                        composableLambda.k(composer, 6);
                        // The label takes k0.t_2.b(0.5F, surface color), packIntBits(11) and
                        // weight Q0.k_2.g. It is positioned by boxScope.a with d0.b_2.d, plus the
                        // values 8 and 3, and is emitted after spaceLambda in the same container.
                        long l = k0.t_2.b(0.5F, KeyColors.surfaceColor(composer));
                        long l4 = AppSupport.packIntBits(11);
                        Q0.k_2 fontWeight = Q0.k_2.g;
                        d0.q_2 labelModifier = androidx.compose.foundation.layout.a_2.m(boxScope.a(modifierCompanion, d0.b_2.d), 8, 3, 0.0F, 0.0F, 12);
                        O.e3_2.b(this.text, labelModifier, l, l4, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131024);
                        composer.q(true);
                        composer.q(false);
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                R.p_2 composer = (R.p_2)object;
                if ((((Number)object2).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    long l = AppSupport.packIntBits(18);
                    long l5 = KeyColors.surfaceColor(composer);
                    ComposeUtils.MeasuredLabel(this.text, l, l5, null, composer, 48, 8);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                R.p_2 composer = (R.p_2)object;
                if ((((Number)object2).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    long l = AppSupport.packIntBits(19);
                    long l6 = KeyColors.surfaceColor(composer);
                    ComposeUtils.MeasuredLabel(this.text, l, l6, null, composer, 48, 8);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                R.p_2 composer = (R.p_2)object;
                if ((((Number)object2).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    // Kind 5 passes SettingsDimens.fontSize and VoiceNoteScreens.textColor, with
                    // packIntBits(30) in a later argument slot than the other text branches use.
                    long l = SettingsDimens.fontSize;
                    long l7 = AppSupport.packIntBits(30);
                    long l8 = VoiceNoteScreens.textColor;
                    O.e3_2.b(this.text, null, l8, l, null, null, null, 0L, null, null, l7, 0, false, 0, 0, null, null, composer, 384, 6, 130034);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                R.p_2 composer = (R.p_2)object;
                if ((((Number)object2).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    long l = AppSupport.packIntBits(13);
                    // The color is k0.t_2.b(0.4F, ...) applied to field q of the value composer.l
                    // returns for O.T_2.a. The default branch uses 0.55F on the same field.
                    long l9 = k0.t_2.b(0.4F, ((Q_2)composer.l(O.T_2.a)).q);
                    O.e3_2.b(this.text, null, l9, l, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                R.p_2 composer = (R.p_2)object;
                if ((((Number)object2).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    // object and object2 are reused as locals here. The output is the fixed
                    // escaped prefix, then the text, then " Key".
                    object2 = this.text;
                    object = new StringBuilder("\u5220\u9664 ");
                    ((StringBuilder)object).append((String)object2);
                    ((StringBuilder)object).append(" Key");
                    object = ((StringBuilder)object).toString();
                    O.e3_2.b((String)object, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                R.p_2 composer = (R.p_2)object;
                if ((((Number)object2).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    // Kind 8 passes only the text and leaves every other argument at zero or null.
                    O.e3_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                R.p_2 composer = (R.p_2)object;
                if ((((Number)object2).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    // Kind 9 pairs packIntBits(17) with weight Q0.k_2.h, instead of the g weight
                    // used by kinds 1 and 2.
                    long l = AppSupport.packIntBits(17);
                    Q0.k_2 fontWeight = Q0.k_2.h;
                    O.e3_2.b(this.text, null, 0L, l, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030);
                }
                return Unit.INSTANCE;
            }
            default: {
                R.p_2 composer = (R.p_2)object;
                if ((((Number)object2).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    // The same escaped prefix as kind 7, joined to the text with +, becomes the
                    // second argument of O.D0_2.a. The icon is also given c_2.k(d0.n_2.a, 14).
                    q0.f_2 closeIcon = QuickNoteUiKt.getCloseIcon();
                    String string = "\u5220\u9664 " + this.text;
                    long tint = k0.t_2.b(0.55F, ((Q_2)composer.l(O.T_2.a)).q);
                    O.D0_2.a(closeIcon, string, androidx.compose.foundation.layout.c_2.k(d0.n_2.a, 14), tint, composer, 384, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
