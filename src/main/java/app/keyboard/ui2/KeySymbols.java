/*
 * Maps letter keys to secondary symbols and renders a single letter key that can also produce its
 * symbol. Two static tables map each of the 26 letters to a symbol: letterToSymbol, and
 * shiftedSymbols, which overrides ten letters with ASCII punctuation. LetterKey settles its
 * optional arguments and keeps, in keyed replace groups, a drag state, drag start and end
 * callbacks, several boolean states and the key's content lambda. It then hands the label, the
 * symbol overlay and remapped change flags to KeyPressText. letterSwipeUpDrag adds pointer input
 * driven by a swipe-up handler to a modifier.
 */
package app.keyboard.ui2;

import app.asr.StateCallbacks;
import kotlin.jvm.internal.Intrinsics;
import app.gesture.DragCallbacks;
import app.quicknote2.KeyboardUtils;
import strings.StringUtils;
import hashing.HashHelper;
import collections.MapFactory;
import common.TextUnits;
import app.state2.ComposableLambda;
import composable.ComposableLambdas;
import functions.ActionCallback;
import input.PointerInputs;
import interaction.InteractionSource;
import kotlin.Pair;
import runtime.ComposeHelpers;
import androidx.compose.runtime.Composer;
import runtime.Composers;
import androidx.compose.runtime.MutableState;
import runtime.RecomposeScope;
import runtime.StateMarker;
import text.TextUtils;
import androidx.compose.ui.Modifier;
import unit.Dp;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public abstract class KeySymbols {
    /**
     * Built from 26 pairs, one per letter in keyboard row order.
     */
    public static final Object letterToSymbol;
    /**
     * Letters missing from the ten overrides, such as q, keep their letterToSymbol value "1",
     * while d becomes ":".
     */
    public static final LinkedHashMap shiftedSymbols;

    static {
        Pair[] pairs = new Pair[26];
        pairs[0] = new Pair("q", "1");
        pairs[1] = new Pair("w", "2");
        pairs[2] = new Pair("e", "3");
        pairs[3] = new Pair("r", "4");
        pairs[4] = new Pair("t", "5");
        pairs[5] = new Pair("y", "6");
        pairs[6] = new Pair("u", "7");
        pairs[7] = new Pair("i", "8");
        pairs[8] = new Pair("o", "9");
        pairs[9] = new Pair("p", "0");
        pairs[10] = new Pair("a", "-");
        pairs[11] = new Pair("s", "/");
        pairs[12] = new Pair("d", "\uff1a");
        pairs[13] = new Pair("f", "\uff1b");
        pairs[14] = new Pair("g", "\uff08");
        pairs[15] = new Pair("h", "\uff09");
        pairs[16] = new Pair("j", "~");
        pairs[17] = new Pair("k", "\u201c");
        pairs[18] = new Pair("l", "\u201d");
        pairs[19] = new Pair("z", "@");
        pairs[20] = new Pair("x", ".");
        pairs[21] = new Pair("c", "#");
        pairs[22] = new Pair("v", "\u3001");
        pairs[23] = new Pair("b", "\uff1f");
        pairs[24] = new Pair("n", "\uff01");
        pairs[25] = new Pair("m", "\u2026");
        letterToSymbol = MapFactory.mapOf(pairs);

        // Same mapping with ASCII punctuation in place of the full-width symbols
        shiftedSymbols = MapFactory.plus((Map) letterToSymbol,
                MapFactory.mapOf(new Pair("d", ":"), new Pair("f", ";"), new Pair("g", "("), new Pair("h", ")"),
                        new Pair("k", "'"), new Pair("l", "\""), new Pair("x", "_"), new Pair("v", "&"),
                        new Pair("b", "?"), new Pair("n", "!")));
    }

    /**
     * Composable for one letter key. Parameters from longPress onward are optional. A set bit in
     * defaultMask at the parameter's index (0x100 for longPress, index 8, up to 0x10000 for
     * keyVgap, index 16) means the caller left it out and the default below applies. changed holds
     * the 3-bit slots of the first ten parameters and changed1 those of the last seven.
     */
    public static final void LetterKey(String letterLabel, String symbolLabel, ActionCallback primaryTap,
            ActionCallback swipeUp, String keyTag, float typingAreaScale, Modifier modifier, float typingAreaHeight,
            ActionCallback longPress, boolean shifted, boolean pressed, boolean swipeUpEnabled, long labelTextSize,
            LetterKeyGeometry lastGeometry, Function1 manualDragConsumer, float keyHgap, float keyVgap,
            Composer composer, int changed, int changed1, int defaultMask) {
        // A null required argument throws before any group is opened, so no group is left open.
        Intrinsics.checkNotNullParameter(letterLabel, "letterLabel");
        Intrinsics.checkNotNullParameter(symbolLabel, "symbolLabel");
        Intrinsics.checkNotNullParameter(primaryTap, "onTapLetter");
        Intrinsics.checkNotNullParameter(swipeUp, "onSwipeUpSymbol");
        Intrinsics.checkNotNullParameter(keyTag, "keyTag");
        composer.startRestartGroup(-1318612092);
        int dirty;
        // Each slot the caller left unset is filled by comparing with the last call. The higher
        // value (4, 32, 256 and so on) means changed and the lower one (2, 16, 128 and so on)
        // means unchanged. changedInstance is used for callbacks and changed for plain values.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(letterLabel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(symbolLabel) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(primaryTap) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(swipeUp) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(keyTag) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changed(typingAreaScale) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changed(modifier) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(typingAreaHeight) ? 8388608 : 4194304;
        }
        // An omitted parameter gets both bits of its slot, e.g. 0x6000000, marking it static,
        // because its default below is a constant.
        int longPressDefault = defaultMask & 0x100;
        if (longPressDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.changedInstance(longPress) ? 67108864 : 33554432;
        }
        int shiftedDefault = defaultMask & 0x200;
        if (shiftedDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composer.changed(shifted) ? 536870912 : 268435456;
        }
        int pressedDefault = defaultMask & 0x400;
        int dirty1;
        if (pressedDefault != 0) {
            // pressed opens the second flags word, at bits 1-3 of dirty1; changed1 | 6 marks it
            // static when it is omitted.
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changed(pressed) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int swipeUpEnabledDefault = defaultMask & 0x800;
        if (swipeUpEnabledDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changed(swipeUpEnabled) ? 32 : 16;
        }
        // The label text size is always replaced below, so its slot counts as static.
        dirty1 |= 0x180;
        int geometryDefault = defaultMask & 0x2000;
        if (geometryDefault != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.changed(lastGeometry) ? 2048 : 1024;
        }
        int dragConsumerDefault = defaultMask & 0x4000;
        if (dragConsumerDefault != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            dirty1 |= composer.changedInstance(manualDragConsumer) ? 16384 : 8192;
        }
        int keyHgapDefault = defaultMask & 0x8000;
        if (keyHgapDefault != 0) {
            dirty1 |= 0x30000;
        } else if ((changed1 & 0x30000) == 0) {
            dirty1 |= composer.changed(keyHgap) ? 131072 : 65536;
        }
        int keyVgapDefault = defaultMask & 0x10000;
        if (keyVgapDefault != 0) {
            dirty1 |= 0x180000;
        } else if ((changed1 & 0x180000) == 0) {
            dirty1 |= composer.changed(keyVgap) ? 1048576 : 524288;
        }
        // 0x12492493 picks bit 0 and the low bit of each 3-bit slot. That bit is set for 2
        // (unchanged) and 6 (static) but not for 4 (changed). The body is skipped only when all 17
        // slots are unchanged or static, bit 0 of both words is clear, and the composer allows
        // skipping.
        if ((dirty & 0x12492493) == 306783378 && (0x92493 & dirty1) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Defaults for omitted parameters: pressed becomes true, the other booleans false, the
            // callbacks and geometry null, and both gaps 0.
            if (longPressDefault != 0) {
                longPress = null;
            }
            if (shiftedDefault != 0) {
                shifted = false;
            }
            if (pressedDefault != 0) {
                pressed = true;
            }
            if (swipeUpEnabledDefault != 0) {
                swipeUpEnabled = false;
            }
            labelTextSize = TextUnits.sp(20);
            if (geometryDefault != 0) {
                lastGeometry = null;
            }
            if (dragConsumerDefault != 0) {
                manualDragConsumer = null;
            }
            if (keyHgapDefault != 0) {
                keyHgap = 0;
            }
            if (keyVgapDefault != 0) {
                keyVgap = 0;
            }
            composer.startReplaceGroup(337676865);
            // The drag state is rebuilt when keyTag (dirty bits 13-15 equal to 16384) or
            // lastGeometry (dirty1 bits 10-12 equal to 2048) was reported changed. It is also
            // built on first composition, while the slot still holds EMPTY.
            int dragStateInvalid = ((dirty & 0xe000) == 16384 ? 1 : 0) | ((dirty1 & 0x1c00) == 2048 ? 1 : 0);
            Object object = composer.rememberedValue();
            StateMarker empty = Composers.EMPTY;
            if (dragStateInvalid != 0 || object == empty) {
                object = new KeyDragState();
                composer.updateRememberedValue(object);
            }
            KeyDragState primaryTapDrag = (KeyDragState) object;
            composer.end(false);
            composer.startReplaceGroup(337680146);
            // The drag-start callback captures the drag state, manualDragConsumer and primaryTap,
            // so it is rebuilt when any of them changes; a slot value of 16384 or 256 means
            // changed.
            boolean dragStartInvalid = composer.changedInstance(primaryTapDrag) | (dirty1 & 0xe000) == 16384
                    | (dirty & 0x380) == 256;
            Object dragStartValue = composer.rememberedValue();
            if (dragStartInvalid || dragStartValue == empty) {
                dragStartValue = new DragCallbacks(primaryTapDrag, manualDragConsumer, primaryTap, 5);
                composer.updateRememberedValue(dragStartValue);
            }
            ActionCallback manualDragStart = (ActionCallback) dragStartValue;
            composer.end(false);
            composer.startReplaceGroup(337685924);
            // The drag-end callback depends only on the drag state and on swipeUp (slot value
            // 2048).
            boolean dragEndInvalid = composer.changedInstance(primaryTapDrag) | (dirty & 0x1c00) == 2048;
            Object dragEndValue = composer.rememberedValue();
            if (dragEndInvalid || dragEndValue == empty) {
                dragEndValue = new StateCallbacks(primaryTapDrag, 9, swipeUp);
                composer.updateRememberedValue(dragEndValue);
            }
            ActionCallback manualDragEnd = (ActionCallback) dragEndValue;
            composer.end(false);
            boolean supportsSwipeSymbol;
            // A shifted key or an empty symbol never offers the swipe symbol; otherwise the first
            // letter decides. Letter "q" with symbol "1" gives true, while an empty letterLabel
            // gets null from firstOrNull and so gives false.
            if (!shifted && symbolLabel.length() > 0) {
                Character first = TextUtils.firstOrNull(letterLabel);
                if (first != null) {
                    char letter = first;
                    // Only ASCII letters offer the swipe-up symbol.
                    supportsSwipeSymbol = 'a' <= letter && letter <= 'z' || 'A' <= letter && letter <= 'Z';
                } else {
                    supportsSwipeSymbol = false;
                }
            } else {
                supportsSwipeSymbol = false;
            }
            composer.startReplaceGroup(337697349);
            Object sourceValue = composer.rememberedValue();
            // An interaction source already stored in the slot is reused; on first composition one
            // is obtained from HashHelper.rememberInteractionSource.
            InteractionSource interactionSourceSwipe = (InteractionSource) (sourceValue == empty
                    ? HashHelper.rememberInteractionSource(composer) : sourceValue);
            // The returned object serves as the next group's remembered value and is replaced only
            // while it is EMPTY, so the pressed flag starts false and survives recomposition.
            Object pressedValue = StringUtils.endAndStartGroup(composer, false, 337699552);
            StateMarker policy = StateMarker.structuralEquality;
            if (pressedValue == empty) {
                pressedValue = ComposeHelpers.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(pressedValue);
            }
            MutableState keyPressedVisual = (MutableState) pressedValue;
            // The swipe-up armed flag follows the same pattern and also starts false.
            Object armedValue = StringUtils.endAndStartGroup(composer, false, 337705568);
            if (armedValue == empty) {
                armedValue = ComposeHelpers.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(armedValue);
            }
            MutableState isSwipeUpArmed = (MutableState) armedValue;
            composer.end(false);
            // Showing the symbol while pressed needs no long-press handler, swipe-up enabled and a
            // non-empty symbol; any non-null longPress turns it off.
            boolean showSymbolOnPress = longPress == null && swipeUpEnabled && symbolLabel.length() > 0;
            composer.startReplaceGroup(337710816);
            Object shiftedValue = composer.rememberedValue();
            if (shiftedValue == empty) {
                shiftedValue = ComposeHelpers.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(shiftedValue);
            }
            // This remembered flag is separate from the shifted parameter, and it is what
            // showSymbolOverlay reads below.
            MutableState isShifted = (MutableState) shiftedValue;
            composer.end(false);
            composer.startReplaceGroup(337713269);
            // Rebuilt only when longPress is reported changed (slot value 67108864) or the slot is
            // EMPTY, because this callback captures longPress together with isShifted.
            int longPressInvalid = (dirty & 0xe000000) == 67108864 ? 1 : 0;
            Object longPressValue = composer.rememberedValue();
            if (longPressInvalid != 0 || longPressValue == empty) {
                longPressValue = new FlagAction((C3.a_2) longPress, (R.Z_2) isShifted, 0);
                composer.updateRememberedValue(longPressValue);
            }
            ActionCallback longPressWiredForDoubleTap = (ActionCallback) longPressValue;
            composer.end(false);
            // An empty symbolLabel becomes null, so KeyPressText gets no overlay text.
            String symbolOverlay = symbolLabel.length() > 0 ? symbolLabel : null;
            // The overlay shows when the remembered flag is on, or while the key is pressed if
            // showSymbolOnPress holds. With the flag off and the key released it stays hidden.
            boolean showSymbolOverlay = (Boolean) isShifted.getValue()
                    || showSymbolOnPress && (Boolean) keyPressedVisual.getValue();
            composer.startReplaceGroup(337727610);
            Object toggledValue = composer.rememberedValue();
            // Built once and never rebuilt, since it captures only the remembered isShifted state;
            // this is the callback whose slot is marked static when KeyPressText is called.
            if (toggledValue == empty) {
                toggledValue = new StateCallback((R.Z_2) isShifted, 0);
                composer.updateRememberedValue(toggledValue);
            }
            C3.a_2 toggledRetainingAlpha = (C3.a_2) toggledValue;
            composer.end(false);
            // The key's content is a remembered composable lambda under a fixed key, capturing the
            // callbacks, states and sizes computed above.
            Z.a_2 keyContent = ComposableLambdas.rememberLambda(-542615901,
                    new LetterKeyContent(longPress, showSymbolOnPress, keyTag, interactionSourceSwipe, manualDragEnd,
                            manualDragStart, typingAreaScale, primaryTap, swipeUp, longPressWiredForDoubleTap,
                            letterLabel, lastGeometry, primaryTapDrag, keyHgap, keyVgap, typingAreaHeight,
                            keyPressedVisual, isSwipeUpArmed, symbolLabel, shifted, supportsSwipeSymbol,
                            labelTextSize),
                    composer);
            int dirty1Shifted = dirty1 << 9;
            // The flags are remapped into KeyPressText's slots. letterLabel stays in slot 0.
            // typingAreaScale moves from bits 16-18 to 4-6, and modifier from 19-21 to 10-12.
            // pressed moves from dirty1 bits 1-3 to 13-15. typingAreaHeight stays at 22-24.
            // keyHgap and keyVgap move from dirty1 bits 16-21 to 25-30. 0x180000 marks slot 6, the
            // key-less toggle callback, as static. symbolOverlay and showSymbolOverlay are left at
            // 0, so KeyPressText compares them.
            KeyboardUtils.KeyPressText(letterLabel, (d0.q_2) modifier, symbolOverlay, typingAreaScale, pressed, showSymbolOverlay,
                    toggledRetainingAlpha, typingAreaHeight, keyHgap, keyVgap, keyContent, (R.p_2) composer,
                    dirty & 0xe | 0x180000 | dirty >> 15 & 0x70 | dirty >> 6 & 0x1c00 | dirty1 << 12 & 0xe000
                    | dirty & 0x1c00000 | dirty1Shifted & 0xe000000 | dirty1Shifted & 0x70000000, 6, 0);
        }
        // The restart block keeps the original arguments and the caller's changed, changed1 and
        // defaultMask, so a re-run applies the same defaults again.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SymbolPickerSheet(letterLabel, symbolLabel, (C3.a_2) primaryTap, (C3.a_2) swipeUp, keyTag, typingAreaScale,
                    (d0.q_2) modifier, typingAreaHeight, (C3.a_2) longPress, shifted, pressed, swipeUpEnabled, labelTextSize,
                    lastGeometry, manualDragConsumer, keyHgap, keyVgap, changed, changed1, defaultMask);
        }
    }

    /**
     * Returns the modifier with pointer input driven by a SwipeUpDragHandler built from threshold
     * and both callbacks.
     */
    public static final Modifier letterSwipeUpDrag(Modifier modifier, ActionCallback onSwipeUp,
            ActionCallback onFallbackTap, float threshold) {
        Intrinsics.checkNotNullParameter(modifier, "$this$letterSwipeUpDrag");
        Intrinsics.checkNotNullParameter(onSwipeUp, "onSwipeUp");
        Intrinsics.checkNotNullParameter(onFallbackTap, "onFallbackTap");

        // All three values the handler is built from are passed as keys with it; the threshold is
        // boxed as a Dp to fit the Object array.
        Object[] arrayOfKeys = new Object[3];
        arrayOfKeys[0] = onSwipeUp;
        arrayOfKeys[1] = onFallbackTap;
        arrayOfKeys[2] = new Dp(threshold);

        SwipeUpDragHandler handler = new SwipeUpDragHandler(threshold, onSwipeUp, onFallbackTap, null);

        return PointerInputs.pointerInput(modifier, arrayOfKeys, handler);
    }
}
