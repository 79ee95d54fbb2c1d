/*
 * Draws one mode tab, chosen by invoke's first argument, inside a node whose modifier is built
 * from half of padding. invoke reads the index, the composer and a changed mask, and the mask
 * decides whether only composer.S() runs or the node is built. Tabs 0 and 1 hand a draw lambda to
 * W2.D_2.g, and the other tabs pass an icon with a PressScaleLayer block to O.D0_2.a. Each lambda
 * is stored with composer.i0 and reused from composer.O() while composer.g or composer.i reports
 * no change in its inputs.
 */
package app.keyboard.ui2;

import app.asr.DispatchLambda;
import app.asr.AsrSegmentState;
import app.compose.HashHelper;
import app.util.AppUtilsKt;
import app.voiceinput.QuickNoteUiKt;
import app.voiceinput.VoiceInputUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ModeTabsContent implements Function3 {
    public final float padding;
    /**
     * Holds the constructor's colors parameter. Its fg color is the icon tabs' color argument, and
     * both draw lambdas receive it.
     */
    public final CircleColors state;
    public final R.Q0_2 theme;
    public final t.F_2 onTabSelected;
    public final t.F_2 onTabClick;
    public final VoiceKeyboardLayoutSpec modifier;
    public final t.b_2 onItemClick;

    public ModeTabsContent(float padding, CircleColors colors, R.Q0_2 theme, t.F_2 onTabSelected,
            t.F_2 onTabClick, VoiceKeyboardLayoutSpec modifier, t.b_2 onItemClick) {
        this.padding = padding;
        this.state = colors;
        this.theme = theme;
        this.onTabSelected = onTabSelected;
        this.onTabClick = onTabClick;
        this.modifier = modifier;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int index = ((Number) obj).intValue();
        R.p_2 composer = (R.p_2) obj2;
        int changed = ((Number) obj3).intValue();
        // If neither value 2 nor value 4 is set in changed, composer.e(index) sets 4 when it
        // returns true and 2 when it returns false. For example, 0 becomes 4 when it returns true.
        if ((changed & 6) == 0) {
            changed |= composer.e(index) ? 4 : 2;
        }
        // Mask 19 keeps the values 16, 2 and 1. Only a result of 18 with composer.E() true runs
        // composer.S() alone, so changed 18 can skip, but 20 (16|4) masks to 16 and always builds
        // the node.
        if ((changed & 19) == 18 && composer.E()) {
            composer.S();
        } else {
            d0.n_2 modifierCompanion = d0.n_2.a;
            float halfPadding = this.padding * 0.5f;
            d0.q_2 boxModifier = androidx.compose.foundation.layout.c_2.k(modifierCompanion, halfPadding);
            A0.H_2 measurePolicy = z.r_2.e(d0.b_2.h, false);
            int compositeKeyHash = composer.P;
            R.j0_2 localMap = composer.n();
            d0.q_2 materializedModifier = d0.a_2.d(composer, boxModifier);
            C0.k_2.a.getClass();
            C0.i_2 nodeFactory = C0.j.b;
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            R.d_2.a0(C0.j.f, composer, measurePolicy);
            R.d_2.a0(C0.j.e, composer, localMap);
            C0.h_2 hashSetter = C0.j.g;
            // The hash goes to HashHelper.updateCompositeKeyHash when composer.O is set, or when
            // D3.l_2.a returns false for composer.O() and the hash read from composer.P before c0.
            if (composer.O || !D3.l_2.a(composer.O(), Integer.valueOf(compositeKeyHash))) {
                HashHelper.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, hashSetter);
            }
            R.d_2.a0(C0.j.d, composer, materializedModifier);
            R.T_2 emptyMarker = R.l_2.a;
            CircleColors colors = this.state;
            // Tabs 0 and 1 are drawn on a canvas, the others show an icon.
            if (index != 0) {
                if (index != 1) {
                    composer.Y(41547848);
                    // Index 2 takes the quick-note icon and 3 the voice-input icon. Any other
                    // value, including negatives and 4 or more, gets the mic icon.
                    q0.f_2 icon = index != 2 ? index != 3 ? (q0.f_2) AppUtilsKt.getMicIcon() : VoiceInputUtils.getVoiceInputIcon() : QuickNoteUiKt.getQuickNoteIcon();
                    d0.q_2 iconModifier = androidx.compose.foundation.layout.c_2.k(modifierCompanion, this.modifier.micIconSize);
                    composer.Y(971193182);
                    t.b_2 animatable = this.onItemClick;
                    boolean animatableChanged = composer.i(animatable);
                    Object remembered = composer.O();
                    // PressScaleLayer is rebuilt only when composer.i reports a change in
                    // onItemClick or the slot holds R.l_2.a. Otherwise the stored layer block is
                    // reused.
                    if (animatableChanged || remembered == emptyMarker) {
                        remembered = new PressScaleLayer(animatable, 3);
                        composer.i0(remembered);
                    }
                    Function1 layerBlock = (Function1) remembered;
                    composer.q(false);
                    O.D0_2.a(icon, null, androidx.compose.ui.graphics.a_2.a(iconModifier, layerBlock), colors.fg, composer, 48, 0);
                    composer.q(false);
                } else {
                    composer.Y(40378745);
                    d0.q_2 canvasModifier = androidx.compose.foundation.layout.c_2.k(modifierCompanion, halfPadding);
                    composer.Y(971141740);
                    boolean colorsChanged = composer.g(colors);
                    t.F_2 tabClick = this.onTabClick;
                    boolean anyChanged = colorsChanged | composer.g(tabClick);
                    Object remembered = composer.O();
                    // The DispatchLambda is rebuilt when colors or onTabClick changes. The
                    // non-short-circuit | keeps both composer.g calls running even after the first
                    // reports a change.
                    if (anyChanged || remembered == emptyMarker) {
                        remembered = new DispatchLambda(colors, 12, tabClick);
                        composer.i0(remembered);
                    }
                    Function1 onDraw = (Function1) remembered;
                    composer.q(false);
                    W2.D_2.g(canvasModifier, onDraw, composer, 0);
                    composer.q(false);
                }
            } else {
                composer.Y(38276914);
                d0.q_2 canvasModifier = androidx.compose.foundation.layout.c_2.k(modifierCompanion, halfPadding);
                composer.Y(971076667);
                boolean colorsChanged = composer.g(colors);
                R.Q0_2 theme = this.theme;
                boolean themeChanged = colorsChanged | composer.g(theme);
                t.F_2 tabSelected = this.onTabSelected;
                boolean anyChanged = themeChanged | composer.g(tabSelected);
                Object remembered = composer.O();
                if (anyChanged || remembered == emptyMarker) {
                    remembered = new AsrSegmentState(colors, theme, tabSelected, 5);
                    composer.i0(remembered);
                }
                Function1 onDraw = (Function1) remembered;
                composer.q(false);
                W2.D_2.g(canvasModifier, onDraw, composer, 0);
                composer.q(false);
            }
            // composer.q(true) follows every built node, after each branch has matched its two
            // composer.Y calls with two composer.q(false) calls.
            composer.q(true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
