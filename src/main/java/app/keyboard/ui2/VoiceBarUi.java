/*
 * Composes the voice toolbar and its optional hint popup. showVoiceToolbar nests a row with the
 * settings button and hint popup, the mode switch bar, and a collapse button inside one root
 * container; the switch bar's width goes into remembered state and comes back as showHintPopup's
 * widthPx. Both functions fold per-parameter checks into bit masks, bypass their body when those
 * masks and composer.E() allow, and put a restart object into the scope from composer.w() when one
 * exists.
 */
package app.keyboard.ui2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.ime.ui.SettingsComposables;
import app.navigation.NoteUiUtils;
import app.quicknote2.KeyboardUtils;
import app.ui2.ComposeUtils;

import kotlin.jvm.functions.Function1;

public abstract class VoiceBarUi {
    public static final float POPUP_SIZE;
    public static final float PADDING;
    public static final float ICON_SIZE;
    public static final float SMALL_PADDING;

    static {
        // POPUP_SIZE, PADDING and SMALL_PADDING are subtracted from the available width in
        // showHintPopup; PADDING also feeds the modifier passed to z.f_2.b.
        POPUP_SIZE = 40;
        PADDING = 8;
        ICON_SIZE = 18;
        SMALL_PADDING = 4;
    }

    public static final void showHintPopup(String text, String displayText, C3.a_2 onClick, Function1 textAction,
            Integer widthPx, float offset, R.p_2 composer, int changed) {
        Function1 action = textAction;
        composer.a0(312700740);
        int dirty;
        // Each parameter owns a 3-bit slot of dirty from bit 1 up, text at bits 1-3 through offset
        // at 16-18. A slot that changed leaves at zero is filled from composer.g, i or d: 4 when
        // it returns true, 2 otherwise.
        if ((changed & 6) == 0) {
            dirty = (composer.g(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(displayText) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(onClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.i(textAction) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.g(widthPx) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.d(offset) ? 131072 : 65536;
        }
        // 0x12493 keeps bit 0 plus the low bit of every slot; the result is 74898 (0x12492) only
        // when bit 0 is clear and every slot has that bit, as 2 does and 4 does not. If
        // composer.E() also holds, only composer.S() runs.
        if ((dirty & 0x12493) == 74898 && composer.E()) {
            composer.S();
        } else {
            X0.b_2 density = (X0.b_2) composer.l(D0.y0_2.f);
            Context context = (Context) composer.l(AndroidCompositionLocals_androidKt.b);
            float padding = PADDING;
            X0.e_2 maxWidth;
            if (widthPx != null) {
                // With density.m0 giving 100, maxWidth is 100 - 40 - 8 - 4 = 48; any result up to
                // 52 leaves no positive width.
                float width = density.m0(widthPx.intValue()) - POPUP_SIZE - padding - SMALL_PADDING;
                maxWidth = new X0.e_2(width);
            } else {
                maxWidth = null;
            }
            // Nothing is shown when there is no room left for the popup.
            if (maxWidth == null || Float.compare(maxWidth.d, 0) <= 0) {
                // The early exit also stores a HintPopupRestart built from the same arguments,
                // marked 0 where the normal exit uses 1; a null widthPx ends here too.
                R.n0_2 scope = composer.w();
                if (scope != null) {
                    scope.d = new HintPopupRestart(text, displayText, onClick, textAction, widthPx, offset, changed, 0);
                }
                return;
            }
            String shownText = displayText == null ? text : displayText;
            composer.Y(-455164139);
            R.T_2 empty = R.l_2.a;
            // Without a textAction a ContextAction is kept: the value from composer.O() is
            // replaced by a new one, stored with composer.i0, only when composer.i(context) is
            // true or the slot still holds the R.l_2.a marker.
            if (textAction == null) {
                composer.Y(-455163643);
                boolean contextChanged = composer.i(context);
                Object remembered = composer.O();
                if (contextChanged || remembered == empty) {
                    remembered = new ContextAction(context, 0);
                    composer.i0(remembered);
                }
                action = (Function1) remembered;
                composer.q(false);
            }
            composer.q(false);
            R.R0_2 local = D0.y0_2.q;
            D0.i1_2 current = (D0.i1_2) composer.l(local);
            // KeyboardSettingsProvider follows the same rule, keyed on composer.g(current);
            // local.a(provider) and the RewriteResult content are then handed together to R.d_2.a.
            composer.Y(-455155254);
            boolean currentChanged = composer.g(current);
            Object remembered = composer.O();
            if (currentChanged || remembered == empty) {
                remembered = new KeyboardSettingsProvider(current);
                composer.i0(remembered);
            }
            KeyboardSettingsProvider provider = (KeyboardSettingsProvider) remembered;
            composer.q(false);
            z.f_2.b(composer, androidx.compose.foundation.layout.c_2.o(d0.n_2.a, padding));
            R.d_2.a(local.a(provider), Z.f_2.b(-1684991356,
                    new RewriteResult(maxWidth, offset, action, shownText, onClick, text), composer), composer, 56);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new HintPopupRestart(text, displayText, onClick, textAction, widthPx, offset, changed, 1);
        }
    }

    public static final void showVoiceToolbar(C3.a_2 onBackToVoice, C3.a_2 onSelectLetters, C3.a_2 onSwitchIme,
            C3.a_2 onOpenSettings, C3.a_2 onCollapse, QuickPanelLayoutSpec layout, String hint, String hintDisplayText,
            C3.a_2 onHintClick, Function1 hintAction, d0.q_2 modifier, d0.q_2 switchBarModifier, float switchBarHeight,
            R.p_2 composer, int changed, int changed1, int defaults) {
        D3.l_2.f(onBackToVoice, "onBackToVoice");
        D3.l_2.f(onSelectLetters, "onSelectLetters");
        D3.l_2.f(onSwitchIme, "onSwitchIme");
        D3.l_2.f(onOpenSettings, "onOpenSettings");
        composer.a0(1524933014);
        int dirty;
        // Slots run in parameter order, onBackToVoice at bits 1-3 through onHintClick at 25-27;
        // modifier, switchBarModifier and switchBarHeight take the first three slots of dirty1.
        if ((changed & 6) == 0) {
            dirty = (composer.i(onBackToVoice) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(onSelectLetters) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(onSwitchIme) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.i(onOpenSettings) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.i(onCollapse) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.g(layout) ? 131072 : 65536;
        }
        // Bits of defaults mark left-out parameters: 0x40 hint, 0x80 hintDisplayText, 0x100
        // onHintClick, 0x400 modifier, 0x800 switchBarModifier, 0x1000 switchBarHeight. A left-out
        // parameter gets a fixed slot value with both low bits set, such as 0x180000 for hint,
        // instead of a composer check.
        int hintDefault = defaults & 0x40;
        if (hintDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.g(hint) ? 1048576 : 524288;
        }
        int displayTextDefault = defaults & 0x80;
        if (displayTextDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.g(hintDisplayText) ? 8388608 : 4194304;
        }
        int hintClickDefault = defaults & 0x100;
        if (hintClickDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.i(onHintClick) ? 67108864 : 33554432;
        }
        // Bits 28-29 fill the slot after onHintClick, so that slot always passes the bypass test
        // whatever hintAction is.
        int dirtyAll = dirty | 0x30000000;
        int modifierDefault = defaults & 0x400;
        int dirty1;
        if (modifierDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.g(modifier) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int switchBarModifierDefault = defaults & 0x800;
        if (switchBarModifierDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.g(switchBarModifier) ? 32 : 16;
        }
        int switchBarHeightDefault = defaults & 0x1000;
        if (switchBarHeightDefault != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.d(switchBarHeight) ? 256 : 128;
        }
        String hintArg;
        String displayTextArg;
        C3.a_2 hintClickArg;
        Function1 hintActionArg;
        d0.q_2 modifierArg;
        d0.q_2 switchBarModifierArg;
        // Bypass needs dirtyAll & 0x12492493 to equal 306783378 (0x12492492), the low bit in all
        // ten slots with bit 0 clear, and dirty1 & 0x93 to equal 146 (0x92) for its three slots;
        // the arguments then pass through unchanged to the restart below.
        if ((dirtyAll & 0x12492493) == 306783378 && (dirty1 & 0x93) == 146 && composer.E()) {
            composer.S();
            hintArg = hint;
            displayTextArg = hintDisplayText;
            hintClickArg = onHintClick;
            hintActionArg = hintAction;
            modifierArg = modifier;
            switchBarModifierArg = switchBarModifier;
        } else {
            // Left-out parameters resolve here: the three hint arguments to null, both modifiers
            // to d0.n_2.a, and switchBarHeight to 40.
            if (hintDefault != 0) {
                hintArg = null;
            } else {
                hintArg = hint;
            }
            if (displayTextDefault != 0) {
                displayTextArg = null;
            } else {
                displayTextArg = hintDisplayText;
            }
            if (hintClickDefault != 0) {
                hintClickArg = null;
            } else {
                hintClickArg = onHintClick;
            }
            d0.q_2 empty = d0.n_2.a;
            if (modifierDefault != 0) {
                modifierArg = empty;
            } else {
                modifierArg = modifier;
            }
            switchBarModifierArg = switchBarModifierDefault != 0 ? empty : switchBarModifier;
            if (switchBarHeightDefault != 0) {
                switchBarHeight = 40;
            }
            d0.q_2 rootModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.e(
                    modifierArg.h(androidx.compose.foundation.layout.c_2.a), layout.topBarHeight), 12, 0.0F, 2);
            d0.i_2 center = d0.b_2.h;
            A0.H_2 rootPolicy = z.r_2.e(center, false);
            int rootHash = composer.P;
            R.j0_2 rootLocals = composer.n();
            d0.q_2 rootMaterialized = d0.a_2.d(composer, rootModifier);
            C0.k_2.a.getClass();
            C0.i_2 nodeFactory = C0.j.b;
            // Each container repeats these node steps: composer.c0(), then composer.m(nodeFactory)
            // when composer.O is set or composer.l0() otherwise, then measure policy, locals, hash
            // and materialized modifier in that order. The hash setter runs only when composer.O
            // is set or composer.O() differs from the hash read from composer.P.
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            C0.h_2 setMeasurePolicy = C0.j.f;
            R.d_2.a0(setMeasurePolicy, composer, rootPolicy);
            C0.h_2 setLocals = C0.j.e;
            R.d_2.a0(setLocals, composer, rootLocals);
            C0.h_2 setHash = C0.j.g;
            if (composer.O || !D3.l_2.a(composer.O(), rootHash)) {
                c1.a_2.s(rootHash, composer, rootHash, setHash);
            }
            C0.h_2 setModifier = C0.j.d;
            R.d_2.a0(setModifier, composer, rootMaterialized);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            composer.Y(-1350391934);
            // Made once: the state from R.d_2.R(null, R.T_2.i) is only replaced while the slot
            // holds the marker, so a stored width survives later passes.
            Object remembered = composer.O();
            R.T_2 emptyMarker = R.l_2.a;
            if (remembered == emptyMarker) {
                remembered = R.d_2.R(null, R.T_2.i);
                composer.i0(remembered);
            }
            // Measured width of the mode switch bar, fed to the hint popup.
            R.Z_2 switchBarWidth = (R.Z_2) remembered;
            composer.q(false);
            d0.q_2 rowModifier = boxScope.a(empty, d0.b_2.g);
            d0.h_2 centerVertically = d0.b_2.n;
            z.j0_2 rowPolicy = z.i0_2.b(z.n_2.a, centerVertically, composer, 48);
            int rowHash = composer.P;
            R.j0_2 rowLocals = composer.n();
            d0.q_2 rowMaterialized = d0.a_2.d(composer, rowModifier);
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            R.d_2.a0(setMeasurePolicy, composer, rowPolicy);
            R.d_2.a0(setLocals, composer, rowLocals);
            if (composer.O || !D3.l_2.a(composer.O(), rowHash)) {
                c1.a_2.s(rowHash, composer, rowHash, setHash);
            }
            R.d_2.a0(setModifier, composer, rowMaterialized);
            // dirtyAll >> 9 & 0xe moves the onOpenSettings slot from bits 10-12 down to bits 1-3.
            NoteUiUtils.OpenSettingsButton(onOpenSettings, composer, dirtyAll >> 9 & 0xe);
            composer.Y(-1234996548);
            if (hintArg != null) {
                // Shifting by 18 and masking with 0x1ffe hands hint, hintDisplayText, onHintClick
                // and the next slot to the popup's first four slots. The popup receives null as
                // textAction, so it uses its ContextAction, and half of layout.topBarHeight as
                // offset; while widthPx is still null it shows nothing.
                showHintPopup(hintArg, displayTextArg, hintClickArg, null, (Integer) switchBarWidth.getValue(),
                        layout.topBarHeight / 2, composer, dirtyAll >> 18 & 0x1ffe);
            }
            composer.q(false);
            composer.q(true);
            Facet mode = Facet.Abc;
            d0.q_2 switchBarAligned = boxScope.a(switchBarModifierArg, center);
            composer.Y(-1350358160);
            // Made once like the state it wraps, and attached to the switch bar through
            // androidx.compose.ui.layout.a_2.e.
            Object sizeCallback = composer.O();
            if (sizeCallback == emptyMarker) {
                sizeCallback = new StateSetter(switchBarWidth, 9);
                composer.i0(sizeCallback);
            }
            Function1 onSized = (Function1) sizeCallback;
            composer.q(false);
            // Mask for modeSwitchBar: 6 fills the slot of the constant mode, onBackToVoice moves
            // from bits 1-3 to 4-6, onSwitchIme stays at 7-9, onSelectLetters moves from 4-6 to
            // 10-12, and switchBarHeight moves from dirty1 bits 7-9 to 19-21.
            SettingsComposables.modeSwitchBar(mode, onBackToVoice, onSwitchIme, onSelectLetters,
                    androidx.compose.ui.layout.a_2.e(switchBarAligned, onSized), null, switchBarHeight, composer,
                    dirtyAll << 3 & 0x70 | 6 | dirtyAll & 0x380 | dirtyAll << 6 & 0x1c00 | 0x380000 & dirty1 << 12, 32);
            d0.q_2 collapseModifier = androidx.compose.foundation.layout.a_2.g(boxScope.a(empty, d0.b_2.i), 4, 0.0F, 2);
            A0.H_2 collapsePolicy = z.r_2.e(d0.b_2.d, false);
            int collapseHash = composer.P;
            R.j0_2 collapseLocals = composer.n();
            d0.q_2 collapseMaterialized = d0.a_2.d(composer, collapseModifier);
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            R.d_2.a0(setMeasurePolicy, composer, collapsePolicy);
            R.d_2.a0(setLocals, composer, collapseLocals);
            if (composer.O || !D3.l_2.a(composer.O(), collapseHash)) {
                c1.a_2.s(collapseHash, composer, collapseHash, setHash);
            }
            R.d_2.a0(setModifier, composer, collapseMaterialized);
            // dirtyAll >> 12 & 0xe hands the onCollapse slot, bits 13-15, to ServiceCard as its
            // first slot.
            ComposeUtils.ServiceCard(onCollapse, null, KeyboardUtils.getKeyboardArrowDownIcon(), "收起键盘", false, 26, false,
                    composer, dirtyAll >> 12 & 0xe | 0x36c30, 64);
            composer.q(true);
            composer.q(true);
            hintActionArg = null;
        }
        // Runs after the full body and the bypass alike, storing a SessionUiState with the
        // resolved arguments and the caller's original changed, changed1 and defaults.
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new SessionUiState(onBackToVoice, onSelectLetters, onSwitchIme, onOpenSettings, onCollapse, layout,
                    hintArg, displayTextArg, hintClickArg, hintActionArg, modifierArg, switchBarModifierArg,
                    switchBarHeight, changed, changed1, defaults);
        }
    }
}
