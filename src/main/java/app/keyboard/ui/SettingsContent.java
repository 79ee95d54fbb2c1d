/*
 * Supplies four small composable bodies selected by kind, each taking its content from the untyped
 * data field and its variant from enabled. kind 0 passes a syllable rail item's label to O.e3_2.b.
 * kind 1 passes a close or back icon with a String from data to O.D0_2.a. kind 2 emits only when
 * enabled. Every other kind lays out an update-notes section as a titled column with one bulleted
 * row per item. Each branch casts data without checking, so a mismatched kind and data pair throws
 * ClassCastException.
 */
package app.keyboard.ui;

import java.util.List;

import app.ime.ui.SettingsComposables;
import app.keyboard.ui2.KeyColors;
import app.voiceinput.QuickNoteUiKt;
import hashing.HashHelper;
import app.ui2.EditorLambdas;
import app.ui2.UiStateLambda;
import app.ui2.UpdateNotesSection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsContent implements C3.d_2 {
    public final int kind;
    public final boolean enabled;
    public final Object data;

    /**
     * kind and data must match: a CandidateSyllableRailItem for 0, a String for 1, a C3.a_2 for 2
     * and an UpdateNotesSection otherwise.
     */
    public SettingsContent(int kind, Object data, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
        this.data = data;
    }

    /**
     * Fixes kind to 0, so the item always reaches the label branch.
     */
    public SettingsContent(CandidateSyllableRailItem candidateSyllableRailItem, boolean enabled) {
        this.kind = 0;
        this.data = candidateSyllableRailItem;
        this.enabled = enabled;
    }

    @Override
    public final Object k(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    R.p_2 composer = (R.p_2) composerArg;
                    // When the low two bits of changedArg equal 2 and composer.E() is true, only
                    // composer.S() runs. Every branch uses this same check.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
                        composer.S();
                    } else {
                        CandidateSyllableRailItem item = (CandidateSyllableRailItem) this.data;
                        boolean enabled = this.enabled;
                        long color;
                        // Enabled labels use KeyColors.primaryColor. Disabled labels pass the
                        // content color with 0.78 to k0.t_2.b. The chosen color is read inside a
                        // branch-specific Y key.
                        if (enabled) {
                            composer.Y(-1411612222);
                            color = KeyColors.primaryColor(composer);
                        } else {
                            composer.Y(-1411611377);
                            color = k0.t_2.b(0.78F, KeyColors.contentColor(composer));
                        }
                        composer.q(false);
                        long fontSize = KeyColors.scaledTextSize(16, composer);
                        // The weight also follows enabled: Q0.k_2.g when enabled, Q0.k_2.f
                        // otherwise.
                        Q0.k_2 fontWeight = enabled ? Q0.k_2.g : Q0.k_2.f;
                        O.e3_2.b(item.label, null, color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 2, false, 1,
                                0, null, null, composer, 0, 3120, 120786);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    R.p_2 composer = (R.p_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
                        composer.S();
                    } else {
                        // enabled picks the close icon and disabled picks the back arrow. data is
                        // cast to String and passed next to the icon.
                        q0.f_2 icon = this.enabled ? QuickNoteUiKt.getCloseIcon() : SettingsComposables.getArrowBackIcon();
                        d0.q_2 iconModifier = androidx.compose.foundation.layout.c_2.k(d0.n_2.a, 21);
                        O.D0_2.a(icon, (String) this.data, iconModifier, 0L, composer, 384, 8);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    R.p_2 composer = (R.p_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
                        composer.S();
                    } else if (this.enabled) {
                        Z.a_2 iconContent = app.keyboard.ui2.ComposableSingletons.lambda1;
                        O.O0_2.e((C3.a_2) this.data, null, false, null, null, iconContent, composer, 196608, 30);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    R.p_2 composer = (R.p_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
                        composer.S();
                    } else {
                        boolean enabled = this.enabled;
                        d0.n_2 modifier = d0.n_2.a;
                        // Only enabled sections get the modifier wrapped by a_2.i with 12;
                        // disabled ones use the bare modifier.
                        d0.q_2 columnModifier = enabled ? androidx.compose.foundation.layout.a_2.i(modifier, 12) : modifier;
                        // The same spacing of 8 goes to the column policy and to every row policy.
                        float spacing = 8;
                        z.x_2 columnPolicy = z.v_2.a(z.n_2.h(spacing), d0.b_2.p, composer, 6);
                        int keyHash = composer.P;
                        R.j0_2 locals = composer.n();
                        d0.q_2 materializedColumn = d0.a_2.d(composer, columnModifier);
                        C0.k_2.a.getClass();
                        C0.i_2 nodeFactory = C0.j.b;
                        composer.c0();
                        if (composer.O) {
                            composer.m(nodeFactory);
                        } else {
                            composer.l0();
                        }
                        R.d_2.a0(C0.j.f, composer, columnPolicy);
                        R.d_2.a0(C0.j.e, composer, locals);
                        C0.h_2 setKeyHash = C0.j.g;
                        if (composer.O || !Intrinsics.areEqual(composer.O(), keyHash)) {
                            HashHelper.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        R.d_2.a0(C0.j.d, composer, materializedColumn);
                        UpdateNotesSection section = (UpdateNotesSection) this.data;
                        composer.Y(-2077073566);
                        // The UiStateLambda is built once: there is no input check, only the
                        // comparison with the R.l_2.a marker, so later passes reuse the first
                        // instance.
                        Object remembered = composer.O();
                        if (remembered == R.l_2.a) {
                            remembered = new UiStateLambda(3);
                            composer.i0(remembered);
                        }
                        Function1 semantics = (Function1) remembered;
                        composer.q(false);
                        // The title gets the semantics lambda through J0.l_2.b, the theme style
                        // from field i, and weight Q0.k_2.h.
                        d0.q_2 titleModifier = J0.l_2.b(modifier, false, semantics);
                        L0.K_2 titleStyle = ((O.l3) composer.l(O.m3_2.a)).i;
                        Q0.k_2 titleWeight = Q0.k_2.h;
                        O.e3_2.b(section.title, titleModifier, 0L, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, titleStyle, composer, 196608, 0, 65500);
                        composer.Y(-2077067571);
                        // The unchecked cast means an element that is not a String throws
                        // ClassCastException when the loop reaches it. An empty items list leaves
                        // only the title.
                        for (String line : (List<String>) section.items) {
                            z.j0_2 rowPolicy = z.i0_2.b(z.n_2.h(spacing), d0.b_2.m, composer, 6);
                            int rowKeyHash = composer.P;
                            R.j0_2 rowLocals = composer.n();
                            d0.q_2 materializedRow = d0.a_2.d(composer, modifier);
                            C0.k_2.a.getClass();
                            C0.i_2 rowNodeFactory = C0.j.b;
                            composer.c0();
                            if (composer.O) {
                                composer.m(rowNodeFactory);
                            } else {
                                composer.l0();
                            }
                            R.d_2.a0(C0.j.f, composer, rowPolicy);
                            R.d_2.a0(C0.j.e, composer, rowLocals);
                            C0.h_2 setRowKeyHash = C0.j.g;
                            if (composer.O || !Intrinsics.areEqual(composer.O(), rowKeyHash)) {
                                HashHelper.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setRowKeyHash);
                            }
                            R.d_2.a0(C0.j.d, composer, materializedRow);
                            // Each row holds a bullet, colored from O.T_2.a, and the line itself.
                            // The line gets a weight of 1.0 through z.k0_2.a and the theme style
                            // from field k.
                            O.e3_2.b("\u2022", null, ((O.Q_2) composer.l(O.T_2.a)).a, 0L, null, null, null, 0L, null,
                                    null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                            O.e3_2.b(line, z.k0_2.a(1.0F), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    null, ((O.l3) composer.l(O.m3_2.a)).k, composer, 0, 0, 65532);
                            // Each row ends with its own q(true) inside the loop, before the next
                            // row starts.
                            composer.q(true);
                        }
                        composer.q(false);
                        // Ends the column after the loop's q(false).
                        composer.q(true);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
