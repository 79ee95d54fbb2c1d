/*
 * Builds a letter keyboard from static functions. Keyboard keeps two holders, one starting at
 * LockState.Off and one at null, and hands them, the system double-tap timeout and all callbacks
 * to KeyboardPanelBox. LetterRow and KeyRow lay out a list of keys in list order, and LetterKey
 * turns one letter into a KeySymbols key whose label case follows the LockState. Each composing
 * function first folds the caller's flags into a dirty mask of 3-bit slots, one per parameter in
 * argument order. It then passes down only the slots a callee shares, and at the end stores a
 * handler holding its own arguments on the object composer.w() returns. resolveShiftTap is the
 * pure rule for the next LockState after a shift tap.
 */
package app.keyboard.ui2;

import android.view.ViewConfiguration;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Has only static members, and nothing here creates an instance.
 */
public abstract class KeyboardLayout {

    /**
     * The three letter rows as lowercase strings. LetterKey derives the uppercase label itself,
     * and the "letterKey:" id uses these strings as given.
     */
    public static final List topRowKeys = p3.o_2.j0(
        new String[]{"q", "w", "e", "r", "t", "y", "u", "i", "o", "p"});

    public static final List middleRowKeys = p3.o_2.j0(
        new String[]{"a", "s", "d", "f", "g", "h", "j", "k", "l"});

    public static final List bottomRowKeys = p3.o_2.j0(
        new String[]{"z", "x", "c", "v", "b", "n", "m"});

    /**
     * Lays out ShiftKey, then one LetterKey per entry of keys, then a backspace IconTapTarget. The
     * two end keys use z.k0_2.a(1.5f) where letters use 1.0f. Slot n of dirty sits at bits 3n+1 to
     * 3n+3, with keys at slot 0 and onLongPress at slot 7. A slot gets 4 when composer.i or
     * composer.g returned true and 2 when it returned false.
     */
    public static final void LetterRow(List keys, LockState shiftState, C3.a_2 onShift, C3.a_2 onBackspace, QuickPanelLayoutSpec layout, KeyboardGestureSpec gestureSpec, Function1 onCharCommit, Function1 onLongPress, R.p_2 composer, int i) {
        composer.a0(818506556);
        int dirty;
        // A slot the caller left at 0 in i is filled from the check. A slot with any bit set in i
        // is kept as given.
        if ((i & 6) == 0) {
            dirty = (composer.i(keys) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composer.g(shiftState) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= composer.i(onShift) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            dirty |= composer.i(onBackspace) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            dirty |= composer.g(layout) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            dirty |= composer.g(gestureSpec) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            dirty |= composer.i(onCharCommit) ? 1048576 : 524288;
        }
        if ((12582912 & i) == 0) {
            dirty |= composer.i(onLongPress) ? 8388608 : 4194304;
        }
        // 4793490 is 2+16+128+1024+8192+65536+524288+4194304, the 2-bit of all eight slots, and
        // the mask adds bit 0. The body is skipped only when bit 0 is clear, every slot has its
        // 2-bit set, and composer.E() returns true. A single slot at 4, such as a changed keys
        // list, sends control to the else branch.
        if ((4793491 & dirty) == 4793490 && composer.E()) {
            composer.S();
        } else {
            d0.q_2 e = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.a, layout.keyRowHeight);
            z.e_2 column = z.n_2.a;
            z.j0_2 columnMeasurePolicy = z.i0_2.b(z.n_2.h(layout.keyHorizontalGap), d0.b_2.m, composer, 0);
            int rem = composer.P;
            R.j0_2 compositionLocalMap = composer.n();
            d0.q_2 materialized = d0.a_2.d(composer, e);
            C0.k_2.a.getClass();
            C0.i_2 composeUiNodeFactory = C0.j.b;
            composer.c0();
            if (composer.O) {
                composer.m(composeUiNodeFactory);
            } else {
                composer.l0();
            }
            R.d_2.a0(C0.j.f, composer, columnMeasurePolicy);
            R.d_2.a0(C0.j.e, composer, compositionLocalMap);
            C0.h_2 composeUiNodeSetter = C0.j.g;
            if (composer.O || !D3.l_2.a(composer.O(), rem)) {
                c1.a_2.s(rem, composer, rem, composeUiNodeSetter);
            }
            R.d_2.a0(C0.j.d, composer, materialized);
            d0.q_2 h = z.k0_2.a(1.5f).h(androidx.compose.foundation.layout.c_2.c);
            // Shifting right by 3 moves shiftState from slot 1 and onShift from slot 2 into slots
            // 0 and 1. The mask 126 keeps just those two bits groups for ShiftKey's first two
            // parameters.
            int shifted = dirty >> 3;
            ShiftKey(shiftState, onShift, h, layout.keyVisualHeight, composer, shifted & 126);
            composer.Y(1535419729);
            // Keys are emitted in list order. An empty list leaves only the shift key and
            // backspace in the row.
            for (String str : (List<String>) keys) {
                d0.q_2 h2 = z.k0_2.a(1.0f).h(androidx.compose.foundation.layout.c_2.c);
                int i8 = dirty >> 9;
                // The shiftState slot (112) stays in place. dirty >> 9 moves gestureSpec,
                // onCharCommit and onLongPress from slots 5-7 into LetterKey's slots 2-4. The
                // key's slot 0 is left at 0, so LetterKey checks each key itself.
                LetterKey(str, shiftState, gestureSpec, onCharCommit, onLongPress, layout.keyVisualHeight, h2, composer, (dirty & 112) | (i8 & 896) | (i8 & 7168) | (i8 & 57344));
            }
            composer.q(false);
            // onBackspace is passed twice, as argument 2 and argument 5, so its slot 3 bits go to
            // both. shifted & 896 puts them in slot 2, and (dirty << 6) & 458752 puts them in slot
            // 5.
            ComponentsKt.IconTapTarget(n4.d_2.D(), "Backspace", onBackspace, z.k0_2.a(1.5f).h(androidx.compose.foundation.layout.c_2.c), null, onBackspace, null, 20, 0.85f, layout.keyVisualHeight, null, null, 0.0f, 0.0f, composer, 0x6c00030 | (shifted & 896) | ((dirty << 6) & 458752), 0, 15440);
            composer.q(true);
        }
        R.n0_2 recomposeScope = composer.w();
        if (recomposeScope != null) {
            // The handler gets i rather than dirty, so it holds the flags this call received.
            recomposeScope.d = new KeyboardContentHandler(keys, shiftState, onShift, onBackspace, layout, gestureSpec, onCharCommit, onLongPress, i);
        }
    }

    /**
     * A letter row without the shift and backspace keys (KeyboardPanel's top and middle rows): its keys share the
     * row's width, inset by horizontalPadding at both ends; defaults bit 2 leaves the padding at 0.
     */
    public static final void LetterRow(List keys, LockState shiftState, float horizontalPadding, QuickPanelLayoutSpec layout,
            KeyboardGestureSpec gestureSpec, Function1 onCharCommit, Function1 onLongPress, R.p_2 composer, int changed,
            int defaults) {
        composer.a0(818506557);
        if ((defaults & 4) != 0) {
            horizontalPadding = 0.0f;
        }
        d0.q_2 rowModifier = androidx.compose.foundation.layout.a_2.j(
                androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.a, layout.keyRowHeight),
                horizontalPadding, 0.0f);
        z.j0_2 rowMeasurePolicy = z.i0_2.b(z.n_2.h(layout.keyHorizontalGap), d0.b_2.m, composer, 0);
        int rem = composer.P;
        R.j0_2 compositionLocalMap = composer.n();
        d0.q_2 materialized = d0.a_2.d(composer, rowModifier);
        C0.k_2.a.getClass();
        C0.i_2 composeUiNodeFactory = C0.j.b;
        composer.c0();
        if (composer.O) {
            composer.m(composeUiNodeFactory);
        } else {
            composer.l0();
        }
        R.d_2.a0(C0.j.f, composer, rowMeasurePolicy);
        R.d_2.a0(C0.j.e, composer, compositionLocalMap);
        if (composer.O || !D3.l_2.a(composer.O(), rem)) {
            c1.a_2.s(rem, composer, rem, C0.j.g);
        }
        R.d_2.a0(C0.j.d, composer, materialized);
        // Each LetterKey gets changed 0, so every one of its slots is computed there afresh. No
        // dirty mask is built in this overload.
        for (String key : (List<String>) keys) {
            d0.q_2 keyModifier = z.k0_2.a(1.0f).h(androidx.compose.foundation.layout.c_2.c);
            LetterKey(key, shiftState, gestureSpec, onCharCommit, onLongPress, layout.keyVisualHeight, keyModifier, composer, 0);
        }
        composer.q(true);
        composer.w();
    }

    /**
     * One letter key. It looks up the key's symbol, sets the label case from shiftState, and
     * builds two StringCallbackAction objects: one from onCharCommit and key, and one from symbol
     * and onLongPress. It then hands all of them to KeySymbols.LetterKey. Slots run key 0,
     * shiftState 1, gestureSpec 2, onCharCommit 3, onLongPress 4, keyHeight 5, modifier 6.
     */
    public static final void LetterKey(
        String key,
        LockState shiftState,
        KeyboardGestureSpec gestureSpec,
        Function1 onCharCommit,
        Function1 onLongPress,
        float keyHeight,
        d0.q_2 modifier,
        R.p_2 composer,
        int changed) {
        composer.a0(1222299106);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(key) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.g(shiftState) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.g(gestureSpec) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.i(onCharCommit) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.i(onLongPress) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer.d(keyHeight) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composer.g(modifier) ? 1048576 : 524288;
        }
        // 599186 is the 2-bit of the seven slots (2+16+128+1024+8192+65536+524288), and the same
        // skip rule as LetterRow applies.
        if ((599187 & dirty) == 599186 && composer.E()) {
            composer.S();
        } else {
            String symbol = (String) ((Map) KeySymbols.letterToSymbol).get(key);
            // A letter with no entry in letterToSymbol gets an empty symbol rather than null, so
            // composer.g(symbol) and the long-press action always receive a String.
            if (symbol == null) {
                symbol = "";
            }
            // Letter shown on the key follows the shift state.
            int ordinal = shiftState.ordinal();
            String label;
            if (ordinal != 0) {
                if (ordinal != 1 && ordinal != 2) {
                    throw new F1.v_2(0);
                }
                // Ordinals 1 and 2 both give uppercase. Locale.ROOT keeps the mapping independent
                // of the device locale, so "i" becomes "I" even where a Turkish default locale
                // would give a dotted capital.
                label = key.toUpperCase(Locale.ROOT);
            } else {
                label = key.toLowerCase(Locale.ROOT);
            }
            composer.Y(-447762837);
            // The commit action is rebuilt only when key's slot is exactly 4, onCharCommit's slot
            // is exactly 2048 (the 4 of slot 3), or composer.O() returns the R.l_2.a marker.
            // Otherwise the object composer.O() returned is used.
            int changedInstance = ((dirty & 14) == 4 ? 1 : 0) | ((dirty & 3072) == 2048 ? 1 : 0);
            Object next = composer.O();
            R.T_2 emptyMarker = R.l_2.a;
            if (changedInstance != 0 || next == emptyMarker) {
                next = new app.keyboard.ui.StringCallbackAction(onCharCommit, key, 3);
                composer.i0(next);
            }
            C3.a_2 callback = (C3.a_2) next;
            composer.q(false);
            composer.Y(-447761177);
            // The long-press action follows the same rule, keyed on composer.g(symbol) and on
            // onLongPress's slot equalling 16384. The non-short-circuit | calls composer.g(symbol)
            // even when the slot already matched.
            boolean z = composer.g(symbol) | (dirty & 57344) == 16384;
            Object next2 = composer.O();
            if (z || next2 == emptyMarker) {
                next2 = new app.keyboard.ui.StringCallbackAction(symbol, onLongPress, 4);
                composer.i0(next2);
            }
            composer.q(false);
            // The id is "letterKey:" plus key as passed, for example "letterKey:q" for "q" in any
            // shift state. The flags forward two slots. Modifier's bits 19-21 (0x380000) stay put
            // for argument 6, and keyHeight's bits 16-18 shifted left by 6 land at 22-24
            // (0x1c00000) for argument 7.
            KeySymbols.LetterKey(
                label, symbol, callback, (C3.a_2) next2,
                "letterKey:".concat(key), gestureSpec.letterSwipeUpThreshold, modifier, keyHeight,
                null, false, false, true, 0L,
                null, null, 0.0f, 0.0f,
                composer,
                (0x380000 & dirty) | ((dirty << 6) & 0x1c00000), 48, 128768);
        }
        R.n0_2 recomposeScope = composer.w();
        if (recomposeScope != null) {
            recomposeScope.d = new TextFieldHandler(key, shiftState, gestureSpec, onCharCommit, onLongPress, keyHeight, modifier, changed);
        }
    }

    /**
     * Lays out only letter keys, with horizontalPadding applied through a_2.k. When bit 2 of i2 is
     * set the padding slot is not checked, and the body uses 0 instead of the argument.
     */
    public static final void KeyRow(List keys, LockState shiftState, float horizontalPadding, QuickPanelLayoutSpec layout, KeyboardGestureSpec gestureSpec, Function1 onCharCommit, Function1 onLongPress, R.p_2 composer, int i, int i2) {
        composer.a0(-1888907055);
        int dirty;
        if ((i & 6) == 0) {
            dirty = (composer.i(keys) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composer.g(shiftState) ? 32 : 16;
        }
        int paddingDefault = i2 & 4;
        if (paddingDefault != 0) {
            // 384 sets both bits 128 and 256 of slot 2, so the 2-bit the skip test reads is
            // present and a defaulted padding never forces the body.
            dirty |= 384;
        } else if ((i & 384) == 0) {
            dirty |= composer.d(horizontalPadding) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            dirty |= composer.g(layout) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            dirty |= composer.g(gestureSpec) ? 16384 : 8192;
        }
        if ((i & 196608) == 0) {
            dirty |= composer.i(onCharCommit) ? 131072 : 65536;
        }
        if ((i & 1572864) == 0) {
            dirty |= composer.i(onLongPress) ? 1048576 : 524288;
        }
        if ((599187 & dirty) == 599186 && composer.E()) {
            composer.S();
        } else {
            if (paddingDefault != 0) {
                horizontalPadding = 0;
            }
            d0.q_2 k = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.a, layout.keyRowHeight), horizontalPadding, 0.0f, 2);
            z.e_2 column = z.n_2.a;
            z.j0_2 rowMeasurePolicy = z.i0_2.b(z.n_2.h(layout.keyHorizontalGap), d0.b_2.m, composer, 0);
            int rem = composer.P;
            R.j0_2 compositionLocalMap = composer.n();
            d0.q_2 materialized = d0.a_2.d(composer, k);
            C0.k_2.a.getClass();
            C0.i_2 composeUiNodeFactory = C0.j.b;
            composer.c0();
            if (composer.O) {
                composer.m(composeUiNodeFactory);
            } else {
                composer.l0();
            }
            R.d_2.a0(C0.j.f, composer, rowMeasurePolicy);
            R.d_2.a0(C0.j.e, composer, compositionLocalMap);
            C0.h_2 composeUiNodeSetter = C0.j.g;
            if (composer.O || !D3.l_2.a(composer.O(), rem)) {
                c1.a_2.s(rem, composer, rem, composeUiNodeSetter);
            }
            R.d_2.a0(C0.j.d, composer, materialized);
            composer.Y(617508188);
            for (String str : (List<String>) keys) {
                d0.q_2 h = z.k0_2.a(1.0f).h(androidx.compose.foundation.layout.c_2.c);
                int i3 = dirty >> 6;
                // dirty >> 6 moves gestureSpec, onCharCommit and onLongPress from slots 4-6 into
                // LetterKey's slots 2-4. shiftState's slot 1 is masked by 112 without shifting.
                LetterKey(str, shiftState, gestureSpec, onCharCommit, onLongPress, layout.keyVisualHeight, h, composer, (dirty & 112) | (i3 & 896) | (i3 & 7168) | (i3 & 57344));
            }
            composer.q(false);
            composer.q(true);
        }
        R.n0_2 recomposeScope = composer.w();
        if (recomposeScope != null) {
            recomposeScope.d = new PanelHandler(keys, shiftState, horizontalPadding, layout, gestureSpec, onCharCommit, onLongPress, i, i2);
        }
    }

    /**
     * Entry point for the letter keyboard. It passes the two holders, the timeout, every callback,
     * layout and gestureSpec to a KeyboardPanelBox, which is wrapped by Z.f_2.b and rendered
     * through KeyColors.KeyboardTheme. Ten parameters fill the slots of i, and modifier, layout
     * and gestureSpec fill slots 0-2 of i2.
     */
    public static final void Keyboard(
        Function1 onCharCommit,
        C3.a_2 onBackspace,
        C3.a_2 onBackToVoice,
        Function1 onSelectMode,
        C3.a_2 onShift,
        C3.a_2 onDelete,
        C3.a_2 onEnter,
        app.actions.Action imeOptionsAction,
        C3.a_2 onAction,
        C3.a_2 onActionLongPress,
        d0.q_2 modifier,
        QuickPanelLayoutSpec layout,
        KeyboardGestureSpec gestureSpec,
        R.p_2 composer,
        int i, int i2) {
        D3.l_2.f(onCharCommit, "onCharCommit");
        D3.l_2.f(onBackspace, "onBackspace");
        D3.l_2.f(onBackToVoice, "onBackToVoice");
        D3.l_2.f(onSelectMode, "onSelectMode");
        D3.l_2.f(onAction, "onAction");
        D3.l_2.f(onActionLongPress, "onActionLongPress");
        composer.a0(-1196475348);
        int dirty;
        if ((i & 6) == 0) {
            dirty = (composer.i(onCharCommit) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composer.i(onBackspace) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= composer.i(onBackToVoice) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            dirty |= composer.i(onSelectMode) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            dirty |= composer.i(onShift) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            dirty |= composer.i(onDelete) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            dirty |= composer.i(onEnter) ? 1048576 : 524288;
        }
        if ((12582912 & i) == 0) {
            dirty |= composer.i(imeOptionsAction) ? 8388608 : 4194304;
        }
        if ((100663296 & i) == 0) {
            dirty |= composer.i(onAction) ? 67108864 : 33554432;
        }
        if ((805306368 & i) == 0) {
            dirty |= composer.i(onActionLongPress) ? 536870912 : 268435456;
        }
        // The modifier slot is treated as static: the body always uses the default modifier.
        int dirty1 = i2 | 6;
        if ((i2 & 48) == 0) {
            dirty1 |= composer.g(layout) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            dirty1 |= composer.g(gestureSpec) ? 256 : 128;
        }
        d0.q_2 usedModifier;
        // 306783378 is the 2-bit of all ten slots of dirty, and 146 (2+16+128) is that of dirty1's
        // three slots. Because dirty1 starts with 6 in slot 0, the modifier slot never blocks the
        // skip.
        if ((306783379 & dirty) == 306783378 && (dirty1 & 147) == 146 && composer.E()) {
            composer.S();
            usedModifier = modifier;
        } else {
            R.T_2 emptyMarker = R.l_2.a;
            d0.n_2 companion = d0.n_2.a;
            composer.Y(880905754);
            Object next = composer.O();
            R.T_2 policy = R.T_2.i;
            // The shift holder is built from LockState.Off only when composer.O() returns the
            // R.l_2.a marker. Otherwise the object composer.O() returned is used.
            if (next == emptyMarker) {
                next = R.d_2.R(LockState.Off, policy);
                composer.i0(next);
            }
            R.Z_2 shiftStateHolder = (R.Z_2) next;
            Object next2 = B.a_2.e(composer, false, 880908119);
            if (next2 == emptyMarker) {
                // This holder starts at null, matching resolveShiftTap's nullable lastTapMillis,
                // where null never counts as a double tap.
                next2 = R.d_2.R(null, policy);
                composer.i0(next2);
            }
            R.Z_2 lastShiftTap = (R.Z_2) next2;
            composer.q(false);
            // Android's double-tap timeout in milliseconds, read again each time this branch runs.
            long doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
            KeyColors.KeyboardTheme(
                Z.f_2.b(
                    -2001017224,
                    new KeyboardPanelBox(companion, layout, onBackToVoice, onSelectMode, onShift, onDelete, onEnter, onCharCommit, gestureSpec, doubleTapTimeout, onBackspace, imeOptionsAction, shiftStateHolder, lastShiftTap, onAction, onActionLongPress),
                    composer),
                composer, 6);
            // When the body runs, the handler receives d0.n_2.a instead of the modifier argument.
            // When skipped, it receives the argument.
            usedModifier = companion;
        }
        R.n0_2 recomposeScope = composer.w();
        if (recomposeScope != null) {
            recomposeScope.d = new GestureKeyHandler(onCharCommit, onBackspace, onBackToVoice, onSelectMode, onShift, onDelete, onEnter, imeOptionsAction, onAction, onActionLongPress, usedModifier, layout, gestureSpec, i, i2);
        }
    }

    /**
     * Shows the shift key as a ButtonVariant.Function TierChip whose colorValues, fill and label
     * color each depend on shiftState. onShift goes into the modifier built by a_2.c. Slots run
     * shiftState 0, onShift 1, modifier 2, keyHeight 3.
     */
    public static final void ShiftKey(
        LockState shiftState,
        C3.a_2 onShift,
        d0.q_2 modifier,
        float keyHeight,
        R.p_2 composer,
        int changed) {
        composer.a0(2088922);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(shiftState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.i(onShift) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.g(modifier) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.d(keyHeight) ? 2048 : 1024;
        }
        // 1170 is 2+16+128+1024, the 2-bit of the four slots.
        if ((dirty & 1171) == 1170 && composer.E()) {
            composer.S();
        } else {
            composer.Y(1972522319);
            LockState shiftState2 = LockState.Off;
            LockState shiftState3 = LockState.Once;
            k0.t_2 colorValues = null;
            // Only Locked gets colorValues, built by k0.t_2.b from 0.2f and the .a color. Off and
            // Once leave it null, and any other state throws F1.v_2.
            if (shiftState != shiftState2 && shiftState != shiftState3) {
                if (shiftState != LockState.Locked) {
                    throw new F1.v_2(0);
                }
                colorValues = new k0.t_2(
                    k0.t_2.b(0.2f, ((O.Q_2) composer.l(O.T_2.a)).a));
            }
            composer.q(false);
            long labelColor;
            int ordinal = shiftState.ordinal();
            // Off uses k0.t_2.b with 0.7f and the surface color for the label. Once and Locked
            // both use the plain .a color, so the label color alone does not tell those two apart.
            if (ordinal == 0) {
                composer.Y(1972530070);
                long lblOff = k0.t_2.b(0.7f, KeyColors.surfaceColor(composer));
                composer.q(false);
                labelColor = lblOff;
            } else if (ordinal == 1) {
                composer.Y(1972532363);
                long lblOnce = ((O.Q_2) composer.l(O.T_2.a)).a;
                composer.q(false);
                labelColor = lblOnce;
            } else if (ordinal == 2) {
                composer.Y(1972534379);
                long lblLocked = ((O.Q_2) composer.l(O.T_2.a)).a;
                composer.q(false);
                labelColor = lblLocked;
            } else {
                composer.Y(1972528340);
                composer.q(false);
                throw new F1.v_2(0);
            }

            composer.Y(1972535664);
            long fillColor;
            // Only Once gets a fill, made from 0.65f and .a, while Off and Locked use k0.t_2.f.
            // Taken together, Off has neither extra, Once has the fill, and Locked has
            // colorValues.
            if (shiftState == shiftState3) {
                fillColor = k0.t_2.b(0.65f, ((O.Q_2) composer.l(O.T_2.a)).a);
            } else {
                fillColor = k0.t_2.f;
            }
            Object next = B.a_2.e(composer, false, 1972540971);
            if (next == R.l_2.a) {
                next = c1.a_2.q(composer);
            }
            composer.q(false);
            // The same object from composer.O(), or from c1.a_2.q, goes to both the a_2.c modifier
            // and TierChip. (dirty >> 6) & 112 moves keyHeight from slot 3 into slot 1, matching
            // TierChip's second argument.
            ComponentsKt.TierChip(
                androidx.compose.foundation.a_2.c(modifier, (y.k_2) next, null, false, null, null, onShift, 28),
                keyHeight, ButtonVariant.Function, colorValues, fillColor, (y.k_2) next, 0.0f, 0.0f,
                Z.f_2.b(8527984, new ShiftLabelContent(shiftState, labelColor), composer),
                composer, (dirty >> 6) & 112 | 0x6030180, 192);
        }
        R.n0_2 recomposeScope = composer.w();
        if (recomposeScope != null) {
            recomposeScope.d = new app.keyboard.ui.ComposableCallAdapter(shiftState, onShift, modifier, keyHeight, changed, 1);
        }
    }

    /**
     * A second tap within the double-tap timeout locks shift; otherwise a tap
     * turns Off into Once and any other state into Off. The tap time is kept
     * only for the Once state.
     */
    public static final ShiftTapResolution resolveShiftTap(LockState shiftState, Long lastTapMillis, long nowMs, long doubleTapTimeoutMs) {
        D3.l_2.f(shiftState, "shiftState");
        // Take a 300 ms timeout and a last tap at 1000. A tap at 1250 locks, and one at 1300 also
        // locks because the bound is inclusive. A tap at 1301 from Off gives Once and keeps 1301.
        // A nowMs earlier than the last tap, or a null last tap, never counts as a double tap.
        if (lastTapMillis != null && nowMs >= lastTapMillis && nowMs - lastTapMillis <= doubleTapTimeoutMs) {
            return new ShiftTapResolution(LockState.Locked, null);
        }
        LockState newState;
        int ordinal = shiftState.ordinal();
        if (ordinal == 0) {
            newState = LockState.Once;
        } else if (ordinal != 1) {
            if (ordinal != 2) {
                throw new F1.v_2(0);
            }
            newState = LockState.Off;
        } else {
            newState = LockState.Off;
        }
        // A double tap always returns a null time, and only a single tap that lands on Once keeps
        // nowMs.
        return new ShiftTapResolution(newState, newState == LockState.Once ? Long.valueOf(nowMs) : null);
    }
}
