/*
 * Builds the Compose keyboard UI for a nine-grid layout: the digit-key panel, candidate chips and
 * a hint rail, the symbol side panel, the action column with backspace, newline and confirm keys,
 * and the top-level layout that reads a KeyboardUiState. Every composable here takes a composer
 * and one or two int bit fields that hold a three-bit slot per parameter, and fills any zero slot
 * from composer.g, h, d or i. It may then replace its body with composer.S(), and it ends by
 * storing a wrapper that carries its own arguments in the scope from composer.w(). Callbacks are
 * read back with composer.O() and rebuilt, then handed to composer.i0, only when the flag bits or
 * comparisons for the values they capture say so, or when the read value is the R.l_2.a marker.
 * KeyboardLayout hands its derived state to NineGridPanelContent, and CandidateRow wraps
 * CandidateBarContent in ContentBox.
 */
package app.keyboard.ui;

import androidx.compose.foundation.layout.FillElement;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;

import hashing.HashHelper;
import app.actions.Action;
import app.asr.DefaultValueProvider;
import app.asr.SymbolKeyHandler;
import app.ime.InputMethod;
import app.ime.UiLanguage;
import app.ime.TypingViewSessionLease;
import app.ime.ui.SettingsComposables;
import app.keyboard.ui2.SymbolCatalog;
import app.keyboard.ui2.SymbolPage;
import app.keyboard.ui2.ComponentsKt;
import app.keyboard.ui2.KeySymbols;
import app.keyboard.ui2.KeyColors;
import app.keyboard.ui2.QuickPanelLayoutSpec;
import app.keyboard.ui2.KeyboardGestureSpec;
import app.keyboard.ui2.ButtonVariant;
import app.ui2.ComposeUtils;
import app.ui2.ComposableWrapper;

/**
 * Holds only static members: two shared lists and a set of composable functions that pass values
 * and flag bits down to the key and rail components in app.keyboard.ui2.
 */
public abstract class NineGridKt {
    /**
     * Eight digit-to-letters pairs, "2"/"ABC" through "9"/"WXYZ", in keypad order. NineGridPanel
     * turns them into digit keys, reading each pair's d field as the digit and its e field as the
     * letter label. The row splits depend on this order, so reordering or adding pairs moves keys
     * between rows.
     */
    public static final List keyLetters = p3.o_2.j0(new o3.i_2[]{new o3.i_2("2", "ABC"), new o3.i_2("3", "DEF"),
            new o3.i_2("4", "GHI"), new o3.i_2("5", "JKL"), new o3.i_2("6", "MNO"), new o3.i_2("7", "PQRS"),
            new o3.i_2("8", "TUV"), new o3.i_2("9", "WXYZ")});
    /**
     * Filled once by the static block below. If that block throws, the class fails to initialise,
     * and every later use of NineGridKt fails along with it.
     */
    public static final List punctuation;

    static {
        // Nine-grid extras, followed by the items of the "common" symbol page
        List leadingSymbols = p3.o_2.j0(new String[]{"@", "#", "*", "+", "…", "～", "（", "、"});
        // Walks SymbolCatalog.symbolSets in order and takes the first page whose id equals
        // "common". A later page with the same id is never looked at.
        Iterator it = SymbolCatalog.symbolSets.iterator();
        List symbols;
        while (true) {
            // No "common" page is a hard error. The exception is thrown during class
            // initialisation, so a catalog without that id makes the whole class unusable, not
            // just this list.
            if (!it.hasNext()) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            SymbolPage page = (SymbolPage) it.next();
            if (page.id.equals("common")) {
                symbols = p3.n_2.D0(p3.n_2.W0(leadingSymbols, page.items));
                break;
            }
        }
        punctuation = symbols;
    }

    /**
     * Draws the nine-grid key panel as a column of rows. The first row holds key "1" followed by
     * digit keys from keyLetters. The next two rows are built from slices of keyLetters. The last
     * row holds the "123" mode key, the "0" space chip and the language key. i holds slots 0 to 9
     * for language through onAction, three bits each starting at bit 1. i2 holds slot 0 for onTap
     * and slot 1 for modifier. Every tap and long-tap handler is built here from onAction, actions
     * or onTap and cached through the composer.
     */
    public static final void NineGridPanel(UiLanguage language, boolean showModeToggle, boolean showHashLabel,
            float horizontalPadding, float keyHeight, float rowSpacing, float columnSpacing, float modeButtonWidth,
            SurfaceActions actions, Function1 onAction, C3.a_2 onTap, d0.q_2 modifier, R.p_2 composer, int i, int i2) {
        composer.a0(192055729);
        int flags;
        // Each slot is filled only when its two low bits in i are zero. The slot gets the high
        // code (4 shifted into the slot) when composer.g, h, d or i returns true for the argument,
        // and the low code (2 shifted) otherwise. For example, with i = 0, a true result for
        // language gives slot 0 the value 4, and a false result for showModeToggle adds 16.
        if ((i & 6) == 0) {
            flags = (composer.g(language) ? 4 : 2) | i;
        } else {
            flags = i;
        }
        if ((i & 0x30) == 0) {
            flags |= composer.h(showModeToggle) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            flags |= composer.h(showHashLabel) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            flags |= composer.d(horizontalPadding) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            flags |= composer.d(keyHeight) ? 16384 : 8192;
        }
        if ((i & 0x30000) == 0) {
            flags |= composer.d(rowSpacing) ? 131072 : 65536;
        }
        if ((i & 0x180000) == 0) {
            flags |= composer.d(columnSpacing) ? 1048576 : 524288;
        }
        if ((i & 0xc00000) == 0) {
            flags |= composer.d(modeButtonWidth) ? 8388608 : 4194304;
        }
        if ((i & 0x6000000) == 0) {
            flags |= composer.g(actions) ? 67108864 : 33554432;
        }
        if ((i & 0x30000000) == 0) {
            flags |= composer.i(onAction) ? 536870912 : 268435456;
        }
        int flags2;
        if ((i2 & 6) == 0) {
            flags2 = i2 | (composer.i(onTap) ? 4 : 2);
        } else {
            flags2 = i2;
        }
        if ((i2 & 0x30) == 0) {
            flags2 |= composer.g(modifier) ? 32 : 16;
        }
        // The body is skipped only when all ten slots of flags hold the low code (2, 16, 128, …,
        // 0x10000000), bit 0 of flags is clear, onTap and modifier in flags2 are both low (0x13
        // masked to 18), and composer.E() is true. A single high code or a set bit 0 forces the
        // full body to run.
        if ((flags & 0x12492493) == 306783378 && (flags2 & 0x13) == 18 && composer.E()) {
            composer.S();
        } else {
            composer.Y(-1701863151);
            int onActionBits = 0x70000000 & flags;
            int actionsBits = flags & 0xe000000;
            // onActionBits equals 536870912 when onAction's slot (bits 28-30) holds the high code,
            // and actionsBits equals 67108864 when the actions slot (bits 25-27) does. Either one
            // rebuilds the KeyActionHandler that the long-press symbol actions below are built on.
            int changedHandler = (actionsBits == 67108864 ? 1 : 0) | (onActionBits == 536870912 ? 1 : 0);
            Object it = composer.O();
            R.T_2 empty = R.l_2.a;
            if (changedHandler != 0 || it == empty) {
                // The trailing number is the only constructor argument that separates this handler
                // from the one built for the space chip, which passes 13 with the same onAction
                // and actions.
                it = new KeyActionHandler(onAction, actions, 12);
                composer.i0(it);
            }
            Function1 actionHandler = (Function1) it;
            composer.q(false);
            FillElement fill = androidx.compose.foundation.layout.c_2.c;
            // The outer column gets the caller's modifier plus the fill element, and columnPolicy
            // puts rowSpacing between the rows.
            d0.q_2 outerModifier = modifier.h(fill);
            z.x_2 columnPolicy = z.v_2.a(z.n_2.h(rowSpacing), d0.b_2.p, composer, 0);
            int compositeKeyHash = composer.P;
            R.j0_2 localMap = composer.n();
            d0.q_2 materialized = d0.a_2.d(composer, outerModifier);
            C0.k_2.a.getClass();
            C0.i_2 nodeFactory = C0.j.b;
            composer.c0();
            // Every layout node in this file is created the same way. composer.c0() opens the
            // node, then composer.m(nodeFactory) runs when composer.O is true and composer.l0()
            // runs otherwise. After that the measure policy, the local map, the composite key hash
            // and the materialized modifier are applied in this order.
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            C0.h_2 setMeasurePolicy = C0.j.f;
            R.d_2.a0(setMeasurePolicy, composer, columnPolicy);
            C0.h_2 setLocalMap = C0.j.e;
            R.d_2.a0(setLocalMap, composer, localMap);
            C0.h_2 setKeyHash = C0.j.g;
            // The key hash is written only when composer.O is true or the value from composer.O()
            // does not match compositeKeyHash according to D3.l_2.a. Otherwise the existing value
            // is kept.
            if (composer.O || !D3.l_2.a(composer.O(), compositeKeyHash)) {
                HashHelper.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            C0.h_2 setModifier = C0.j.d;
            R.d_2.a0(setModifier, composer, materialized);
            // The first row is a row node whose policy uses columnSpacing and rowAlignment, with
            // horizontalPadding applied through c_2.e. The next three rows repeat the same
            // construction.
            d0.q_2 rowModifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.a,
                    horizontalPadding);
            z.k_2 keySpacing = z.n_2.h(columnSpacing);
            d0.h_2 rowAlignment = d0.b_2.m;
            z.j0_2 rowPolicy = z.i0_2.b(keySpacing, rowAlignment, composer, 0);
            int compositeKeyHash2 = composer.P;
            R.j0_2 localMap2 = composer.n();
            d0.q_2 materialized2 = d0.a_2.d(composer, rowModifier);
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            R.d_2.a0(setMeasurePolicy, composer, rowPolicy);
            R.d_2.a0(setLocalMap, composer, localMap2);
            if (composer.O || !D3.l_2.a(composer.O(), compositeKeyHash2)) {
                HashHelper.setCompositeKeyHash(compositeKeyHash2, composer, compositeKeyHash2, setKeyHash);
            }
            R.d_2.a0(setModifier, composer, materialized2);
            // Key "1" shows "'词" when showHashLabel is true and "@#" otherwise. ActionCallback
            // also captures showHashLabel, which is why the key's tap handler is rebuilt when that
            // flag changes.
            String labelApostrophe = showHashLabel ? "'词" : "@#";
            composer.Y(6178519);
            // This is also rebuilt when showHashLabel (flags & 0x380 == 256) or onTap (flags2 &
            // 0xe == 4) is Different, since ActionCallback captures both.
            int changedTap = ((flags & 0x380) == 256 ? 1 : 0) | (onActionBits == 536870912 ? 1 : 0)
                    | (actionsBits == 67108864 ? 1 : 0) | ((flags2 & 0xe) == 4 ? 1 : 0);
            Object it2 = composer.O();
            if (changedTap != 0 || it2 == empty) {
                it2 = new ActionCallback(showHashLabel, onAction, onTap, actions);
                composer.i0(it2);
            }
            C3.a_2 onTap1 = (C3.a_2) it2;
            // Both long-press handlers for key "1" wrap actionHandler. They differ only in the
            // first argument, 0 for onLongTap and 1 for onLongTap2, and each is rebuilt only when
            // the comparison against actionHandler reports a change.
            boolean changedFunction = HashHelper.replaceGroupChanged(6186665, composer, actionHandler, false);
            Object it3 = composer.O();
            if (changedFunction || it3 == empty) {
                it3 = new SymbolKeyAction(0, actionHandler);
                composer.i0(it3);
            }
            C3.a_2 onLongTap = (C3.a_2) it3;
            composer.q(false);
            // The weight modifier receives 1.0F and the fill element, the same value each digit
            // key gets, while modeButtonWidth is passed separately as the key width.
            d0.q_2 weight = z.k0_2.a(1.0F).h(fill);
            composer.Y(6194761);
            boolean changedFunction2 = composer.g(actionHandler);
            Object it4 = composer.O();
            if (changedFunction2 || it4 == empty) {
                it4 = new SymbolKeyAction(1, actionHandler);
                composer.i0(it4);
            }
            C3.a_2 onLongTap2 = (C3.a_2) it4;
            composer.q(false);
            // The flag word moves slots from this function into LetterKey's slots. flags >> 6 &
            // 0x70000 moves modeButtonWidth (bits 22-24) into slot 5 (bits 16-18), and flags << 9
            // & 0x1c00000 moves keyHeight (bits 13-15) into slot 7. The constant 0x30006030 sets
            // both low bits of slots 1, 4 and 9, which hold the literals "1", "nineGridKey:1" and
            // true.
            KeySymbols.LetterKey(labelApostrophe, "1", onTap1, onLongTap, "nineGridKey:1", modeButtonWidth, weight,
                    keyHeight, onLongTap2, true, false, false, 0L, null, null, 0.0F, 0.0F, composer,
                    flags >> 6 & 0x70000 | 0x30006030 | flags << 9 & 0x1c00000, 6, 129024);
            composer.Y(6200117);
            List letters = keyLetters;
            // Fills the rest of the first row from keyLetters through p3.n_2.e1(letters, 2). Each
            // pair gets its own composer.Y group, and its tap and long-tap handlers are cached per
            // digit.
            for (o3.i_2 pair : (List<o3.i_2>) p3.n_2.e1(letters, 2)) {
                String digit = (String) pair.d;
                String letterLabel = (String) pair.e;
                composer.Y(-673735548);
                // digit is a key here as well, because StringInputAction captures it.
                boolean changedKey = onActionBits == 536870912 | actionsBits == 67108864 | composer.g(digit);
                Object it5 = composer.O();
                if (changedKey || it5 == empty) {
                    it5 = new StringInputAction(onAction, actions, digit, 1);
                    composer.i0(it5);
                }
                C3.a_2 onKeyTap = (C3.a_2) it5;
                boolean changedFunction3 = HashHelper.replaceGroupChanged(-673732790, composer, actionHandler, false);
                boolean changedLongTap = composer.g(digit) | changedFunction3;
                Object it6 = composer.O();
                if (changedLongTap || it6 == empty) {
                    it6 = new DispatchAction(actionHandler, digit, 1);
                    composer.i0(it6);
                }
                C3.a_2 onKeyLongTap = (C3.a_2) it6;
                composer.q(false);
                // Only two slots are forwarded to KeyButton. flags >> 15 & 0x380 moves
                // modeButtonWidth into KeyButton's slot 2 (keyWidth), and flags >> 3 & 0x1c00
                // moves keyHeight into slot 3. All other KeyButton slots stay zero, so KeyButton
                // compares digit, letters, both callbacks and modifier itself.
                KeyButton(modeButtonWidth, keyHeight, flags >> 15 & 0x380 | flags >> 3 & 0x1c00, onKeyTap, onKeyLongTap,
                        composer, z.k0_2.a(1.0F).h(androidx.compose.foundation.layout.c_2.c), digit, letterLabel);
            }
            composer.q(false);
            composer.q(true);
            composer.Y(-781992846);
            // The two middle rows come from p3.n_2.b1 applied to keyLetters with I3.g_2(2, 4, 1)
            // and I3.g_2(5, 7, 1). Each resulting list becomes one row node built the same way as
            // the first row.
            Iterator rows = p3.o_2.j0(new List[]{p3.n_2.b1(letters, new I3.g_2(2, 4, 1)),
                    p3.n_2.b1(letters, new I3.g_2(5, 7, 1))}).iterator();
            while (rows.hasNext()) {
                Iterable row = (List) rows.next();
                d0.q_2 rowModifier2 = androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.c_2.a, horizontalPadding);
                z.j0_2 rowPolicy2 = z.i0_2.b(z.n_2.h(columnSpacing), rowAlignment, composer, 0);
                int compositeKeyHash3 = composer.P;
                R.j0_2 localMap3 = composer.n();
                d0.q_2 materialized3 = d0.a_2.d(composer, rowModifier2);
                C0.k_2.a.getClass();
                C0.i_2 rowFactory = C0.j.b;
                composer.c0();
                if (composer.O) {
                    composer.m(rowFactory);
                } else {
                    composer.l0();
                }
                R.d_2.a0(C0.j.f, composer, rowPolicy2);
                R.d_2.a0(C0.j.e, composer, localMap3);
                C0.h_2 rowSetKeyHash = C0.j.g;
                if (composer.O || !D3.l_2.a(composer.O(), compositeKeyHash3)) {
                    HashHelper.setCompositeKeyHash(compositeKeyHash3, composer, compositeKeyHash3, rowSetKeyHash);
                }
                R.d_2.a0(C0.j.d, composer, materialized3);
                composer.Y(-673718404);
                // Middle-row keys are built like the first row's, but StringInputAction and
                // DispatchAction receive 2 instead of 1.
                for (o3.i_2 pair : (Iterable<o3.i_2>) row) {
                    String digit = (String) pair.d;
                    String letterLabel = (String) pair.e;
                    composer.Y(1971608867);
                    boolean changedKey = onActionBits == 536870912 | actionsBits == 67108864 | composer.g(digit);
                    Object it5 = composer.O();
                    if (changedKey || it5 == empty) {
                        it5 = new StringInputAction(onAction, actions, digit, 2);
                        composer.i0(it5);
                    }
                    C3.a_2 onKeyTap = (C3.a_2) it5;
                    boolean changedLongTap = HashHelper.replaceGroupChanged(1971611753, composer, actionHandler, false)
                            | composer.g(digit);
                    Object it6 = composer.O();
                    if (changedLongTap || it6 == empty) {
                        it6 = new DispatchAction(actionHandler, digit, 2);
                        composer.i0(it6);
                    }
                    C3.a_2 onKeyLongTap = (C3.a_2) it6;
                    composer.q(false);
                    KeyButton(modeButtonWidth, keyHeight, flags >> 15 & 0x380 | flags >> 3 & 0x1c00, onKeyTap,
                            onKeyLongTap, composer, z.k0_2.a(1.0F).h(androidx.compose.foundation.layout.c_2.c), digit,
                            letterLabel);
                }
                composer.q(false);
                composer.q(true);
            }
            composer.q(false);
            // The last row holds three controls: the mode key, the space chip and the language
            // key. The mode and language keys each pass 140.0F to z.k0_2.a, and the space chip
            // passes 350.0F.
            d0.q_2 lastRowModifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.a,
                    horizontalPadding);
            z.j0_2 lastRowPolicy = z.i0_2.b(z.n_2.h(columnSpacing), rowAlignment, composer, 0);
            int compositeKeyHash4 = composer.P;
            R.j0_2 localMap4 = composer.n();
            d0.q_2 materialized4 = d0.a_2.d(composer, lastRowModifier);
            C0.k_2.a.getClass();
            C0.i_2 lastRowFactory = C0.j.b;
            composer.c0();
            if (composer.O) {
                composer.m(lastRowFactory);
            } else {
                composer.l0();
            }
            R.d_2.a0(C0.j.f, composer, lastRowPolicy);
            R.d_2.a0(C0.j.e, composer, localMap4);
            C0.h_2 lastRowSetKeyHash = C0.j.g;
            if (composer.O || !D3.l_2.a(composer.O(), compositeKeyHash4)) {
                HashHelper.setCompositeKeyHash(compositeKeyHash4, composer, compositeKeyHash4, lastRowSetKeyHash);
            }
            R.d_2.a0(C0.j.d, composer, materialized4);
            // KeyColors.toolKeyFaceColor supplies the face colour of the "123" mode key. The key
            // is tagged "nineGridMode" through androidx.compose.ui.platform.a_2.a.
            long modeButtonColor = KeyColors.toolKeyFaceColor(composer);
            d0.q_2 modeWeight = z.k0_2.a(140.0F);
            FillElement fill2 = androidx.compose.foundation.layout.c_2.c;
            d0.q_2 modeModifier = androidx.compose.ui.platform.a_2.a(modeWeight.h(fill2), "nineGridMode");
            composer.Y(6250705);
            int changedMode = (onActionBits == 536870912 ? 1 : 0) | (actionsBits == 67108864 ? 1 : 0);
            Object it11 = composer.O();
            if (changedMode != 0 || it11 == empty) {
                // The tap (14) and long-tap (15) handlers of the mode key are the same
                // NavigationAction class with the same captures and differ only in this number.
                // Both are rebuilt under the same onAction and actions conditions.
                it11 = new NavigationAction(onAction, actions, 14);
                composer.i0(it11);
            }
            C3.a_2 onModeTap = (C3.a_2) it11;
            composer.q(false);
            composer.Y(6253617);
            int changedModeLong = (onActionBits == 536870912 ? 1 : 0) | (actionsBits == 67108864 ? 1 : 0);
            Object it12 = composer.O();
            if (changedModeLong != 0 || it12 == empty) {
                it12 = new NavigationAction(onAction, actions, 15);
                composer.i0(it12);
            }
            C3.a_2 onModeLongTap = (C3.a_2) it12;
            composer.q(false);
            // flags << 6 & 0x380000 moves keyHeight from bits 13-15 into functionKey's slot 6
            // (bits 19-21), and the 6 marks the literal "123" in slot 0. The mode key's other
            // slots are left for functionKey to compare.
            CandidateLayouts.functionKey("123", onModeTap, modeButtonColor, modeModifier, null, onModeLongTap, keyHeight,
                    null, composer, flags << 6 & 0x380000 | 6, 144);
            // The space chip's label is the digit "0". Its tap handler is a NavigationAction
            // tagged 20, its Function1 handler is a KeyActionHandler tagged 13, and its long press
            // is the third SymbolKeyAction variant (2) over actionHandler.
            d0.q_2 spaceModifier = androidx.compose.ui.platform.a_2.a(z.k0_2.a(350.0F).h(fill2), "nineGridSpace");
            composer.Y(6265361);
            int changedSpace = (actionsBits == 67108864 ? 1 : 0) | (onActionBits == 536870912 ? 1 : 0);
            Object it13 = composer.O();
            if (changedSpace != 0 || it13 == empty) {
                it13 = new NavigationAction(onAction, actions, 20);
                composer.i0(it13);
            }
            C3.a_2 onSpaceTap = (C3.a_2) it13;
            composer.q(false);
            composer.Y(6272185);
            int changedSpaceHandler = (actionsBits == 67108864 ? 1 : 0) | (onActionBits == 536870912 ? 1 : 0);
            Object it14 = composer.O();
            if (changedSpaceHandler != 0 || it14 == empty) {
                it14 = new KeyActionHandler(onAction, actions, 13);
                composer.i0(it14);
            }
            Function1 spaceHandler = (Function1) it14;
            boolean changedFunction5 = HashHelper.replaceGroupChanged(6277801, composer, actionHandler, false);
            Object it15 = composer.O();
            if (changedFunction5 || it15 == empty) {
                it15 = new SymbolKeyAction(2, actionHandler);
                composer.i0(it15);
            }
            C3.a_2 onSpaceLongTap = (C3.a_2) it15;
            composer.q(false);
            int keyHeightBits = flags & 0xe000;
            int shifted = flags >> 3;
            // keyHeightBits keeps keyHeight in slot 4, which is KeyChip's keyHeight slot. 0x180
            // marks the literal "0" in slot 2. 0x380000 & shifted moves modeButtonWidth from bits
            // 22-24 down to slot 6 (bits 19-21), where KeyChip takes it.
            ComponentsKt.KeyChip(onSpaceTap, spaceModifier, "0", spaceHandler, keyHeight, onSpaceLongTap,
                    modeButtonWidth, composer, keyHeightBits | 0x180 | 0x380000 & shifted, 0);
            // The language key receives only whether the UI language is Chinese. Other UiLanguage
            // values are all passed as false.
            boolean isChinese = language == UiLanguage.Chinese;
            composer.Y(6285946);
            int changedToggle = (actionsBits == 67108864 ? 1 : 0) | (onActionBits == 536870912 ? 1 : 0);
            Object it16 = composer.O();
            if (changedToggle != 0 || it16 == empty) {
                it16 = new NavigationAction(onAction, actions, 13);
                composer.i0(it16);
            }
            C3.a_2 onModeToggleTap = (C3.a_2) it16;
            composer.q(false);
            // 0xe & shifted moves showModeToggle from slot 1 (bits 4-6) into slot 0, and
            // keyHeightBits keeps keyHeight in slot 4. The remaining slots are passed as zero.
            CandidateLayouts.languageKey(showModeToggle, isChinese, onModeToggleTap, z.k0_2.a(140.0F).h(fill2),
                    keyHeight, composer, 0xe & shifted | keyHeightBits);
            composer.q(true);
            composer.q(true);
        }
        // When composer.w() returns a scope, its d field gets a KeyboardPanelWrapper holding every
        // argument together with the incoming i and i2, not the computed flags.
        R.n0_2 recomposeScope = composer.w();
        if (recomposeScope != null) {
            recomposeScope.d = new KeyboardPanelWrapper(language, showModeToggle, showHashLabel, horizontalPadding,
                    keyHeight, rowSpacing, columnSpacing, modeButtonWidth, actions, onAction, onTap, modifier, i, i2);
        }
    }

    /**
     * Draws one digit key. It computes its own flag word over seven slots (digit, letters,
     * keyWidth, keyHeight, both callbacks and modifier) and forwards the digit-derived tag and the
     * callbacks to KeySymbols.LetterKey. Note that the slot order of i differs from the parameter
     * order of this Java method.
     */
    public static final void KeyButton(float keyWidth, float keyHeight, int i, C3.a_2 actionCallback,
            C3.a_2 actionCallback2, R.p_2 composer, d0.q_2 modifier, String digit, String letters) {
        composer.a0(1523031444);
        int i2;
        // With i = 0 and every comparison false, i2 becomes 2 | 16 | 128 | 1024 | 8192 | 65536 |
        // 524288 = 599186. That is exactly the value the skip check below looks for.
        if ((i & 6) == 0) {
            i2 = (composer.g(digit) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 0x30) == 0) {
            i2 |= composer.g(letters) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i2 |= composer.d(keyWidth) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            i2 |= composer.d(keyHeight) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            i2 |= composer.i(actionCallback) ? 16384 : 8192;
        }
        if ((0x30000 & i) == 0) {
            i2 |= composer.i(actionCallback2) ? 131072 : 65536;
        }
        if ((0x180000 & i) == 0) {
            i2 |= composer.g(modifier) ? 1048576 : 524288;
        }
        // 0x92493 masks bit 0 plus the low-code bit of each of the seven slots. The body is
        // skipped only when all seven hold the low code, bit 0 is clear and composer.E() is true.
        if ((0x92493 & i2) == 599186 && composer.E()) {
            composer.S();
        } else {
            // The test tag is built from the "nineGridKey:" prefix and the digit through
            // HashHelper.concat. Key "1" in NineGridPanel passes the literal tag instead.
            String labelTag = HashHelper.concat("nineGridKey:", digit);
            int i21 = i2 >> 6;
            int i22 = i2 << 9;
            // The flag word remaps slots into LetterKey's order. letters moves from slot 1 to slot
            // 0 and digit from slot 0 to slot 1. actionCallback goes to slot 2, actionCallback2 to
            // slots 3 and 8, keyWidth to slot 5, modifier stays in slot 6 and keyHeight goes to
            // slot 7. The constant 0x30000000 marks the literal true in slot 9. actionCallback2 is
            // passed as both long-press arguments.
            KeySymbols.LetterKey(letters, digit, actionCallback, actionCallback2, labelTag, keyWidth, modifier,
                    keyHeight, actionCallback2, true, false, false, 0L, null, null, 0.0F, 0.0F, composer,
                    i2 << 12 & 0x1c00000 | (i2 >> 3 & 0xe | 0x30000000 | i2 << 3 & 0x70 | i21 & 0x380 | i21 & 0x1c00
                    | 0x70000 & i22 | 0x380000 & i2) | 0xe000000 & i22, 6, 129024);
        }
        R.n0_2 recomposeScope = composer.w();
        if (recomposeScope != null) {
            recomposeScope.d = new DeferredRenderer(digit, letters, keyWidth, keyHeight, actionCallback,
                    actionCallback2, modifier, i);
        }
    }

    /**
     * Draws one candidate chip as a rail cell. The cell is made clickable through
     * androidx.compose.foundation.a_2.c with an interaction source and onTap, semantics come from
     * a hint lambda, and the content is a grouped ContentLambda that renders the candidate. Five
     * slots in i cover candidate, isBusy, onTap, width and selected.
     */
    public static final void CandidateChip(CandidateSyllableRailItem candidate, boolean isBusy, C3.a_2 onTap, float width,
            boolean selected, R.p_2 composer, int i) {
        composer.a0(540277289);
        int flags;
        if ((i & 6) == 0) {
            flags = (composer.g(candidate) ? 4 : 2) | i;
        } else {
            flags = i;
        }
        if ((i & 0x30) == 0) {
            flags |= composer.h(isBusy) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            flags |= composer.i(onTap) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            flags |= composer.d(width) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            flags |= composer.h(selected) ? 16384 : 8192;
        }
        // 0x2493 masks bit 0 and the low-code bit of the five slots. The body is skipped only when
        // all five are low, bit 0 is clear and composer.E() is true.
        if ((flags & 0x2493) == 9362 && composer.E()) {
            composer.S();
        } else {
            String inputText = candidate.queryInput;
            composer.Y(172278563);
            boolean changedText = composer.g(inputText);
            Object it = composer.O();
            R.T_2 empty = R.l_2.a;
            // The interaction source follows candidate.queryInput. When composer.g reports a
            // change for that text, or the read value is the R.l_2.a marker, a fresh one comes
            // from HashHelper.createInteractionSource. Otherwise the read value is used.
            y.k_2 interactionSource = (y.k_2) (changedText || it == empty
                    ? HashHelper.createInteractionSource(composer) : it);
            composer.q(false);
            // !isBusy is passed where the clickable call takes its enabled flag. J0.g_2(0) and
            // onTap are passed alongside it, and 8 is the call's trailing int argument.
            d0.q_2 androidBase = androidx.compose.foundation.a_2.c(d0.n_2.a, interactionSource, null, !isBusy, null,
                    new J0.g_2(0), onTap, 8);
            composer.Y(172297261);
            // The hint lambda captures candidate and isBusy, so a Different state for either
            // (flags & 0xe == 4, flags & 0x70 == 32) rebuilds it.
            int changedHint = ((flags & 0xe) == 4 ? 1 : 0) | ((flags & 0x70) != 32 ? 0 : 1);
            Object it2 = composer.O();
            if (changedHint != 0 || it2 == empty) {
                it2 = new NineGridHintLambda(candidate, isBusy);
                composer.i0(it2);
            }
            Function1 hintLambda = (Function1) it2;
            composer.q(false);
            // The hint lambda is attached to the clickable modifier through J0.l_2.a. The combined
            // modifier is then passed to railCell along with both selection flags: the chip's
            // selected argument and candidate.selected.
            d0.q_2 semanticsModifier = J0.l_2.a(androidBase, hintLambda);
            Z.a_2 grouped = Z.f_2.b(-1466060087, new ContentLambda(0, candidate), composer);
            // flags >> 6 moves width (bits 10–12) to railCell's slot 1 and selected (13–15)
            // to slot 2. 0x30000 marks the grouped content in slot 5 as Static.
            int shifted = flags >> 6;
            ComposeUtils.railCell(interactionSource, width, selected, candidate.selected, semanticsModifier,
                    grouped, composer, shifted & 0x70 | 0x30000 | shifted & 0x380);
        }
        R.n0_2 recomposeScope = composer.w();
        if (recomposeScope != null) {
            recomposeScope.d = new KeyboardPanelContent(candidate, isBusy, onTap, width, selected, i);
        }
    }

    /**
     * Shows the candidate list in a scrolling rail tagged "nineGridHintRail". The rail extents are
     * computed from the three size arguments, and NineGridRailLambda builds the items with the
     * query text and the click handler. Seven slots in i cover the seven parameters in order.
     */
    public static final void HintRail(List candidateList, String queryInput, A.E_2 scrollPosition, float visibleWidth,
            float itemWidth, float itemHeight, Function1 onHintClick, R.p_2 composer, int i) {
        composer.a0(-134507897);
        int flags;
        if ((i & 6) == 0) {
            flags = (composer.i(candidateList) ? 4 : 2) | i;
        } else {
            flags = i;
        }
        if ((i & 0x30) == 0) {
            flags |= composer.g(queryInput) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            flags |= composer.g(scrollPosition) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            flags |= composer.d(visibleWidth) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            flags |= composer.d(itemWidth) ? 16384 : 8192;
        }
        if ((0x30000 & i) == 0) {
            flags |= composer.d(itemHeight) ? 131072 : 65536;
        }
        if ((0x180000 & i) == 0) {
            flags |= composer.i(onHintClick) ? 1048576 : 524288;
        }
        // The body is skipped only when all seven slots hold the low code, bit 0 is clear and
        // composer.E() is true. The mask and value are the same as in KeyButton.
        if ((0x92493 & flags) == 599186 && composer.E()) {
            composer.S();
        } else {
            // Worked example: with visibleWidth 60, itemWidth 50 and itemHeight 8, itemSize = 180
            // + 16 = 196 and viewportExtent = 196 − (60 − 50) = 186. viewportExtent drops below
            // itemSize whenever visibleWidth exceeds itemWidth.
            float itemSize = 3.0F * visibleWidth + 2.0F * itemHeight;
            float viewportExtent = itemSize - (visibleWidth - itemWidth);
            composer.Y(1219436955);
            // The rail lambda captures candidateList, queryInput, onHintClick and viewportExtent.
            // It is rebuilt when queryInput's slot is high (32), onHintClick's slot is high
            // (1048576), or composer.i or composer.d reports a change for the list or the extent.
            // Width changes reach it only through viewportExtent.
            boolean changed = (flags & 0x70) == 32 | composer.i(candidateList) | (0x380000 & flags) == 1048576
                    | composer.d(viewportExtent);
            Object it = composer.O();
            if (changed || it == R.l_2.a) {
                it = new NineGridRailLambda(candidateList, queryInput, onHintClick, viewportExtent);
                composer.i0(it);
            }
            Function1 railContent = (Function1) it;
            composer.q(false);
            // flags >> 6 & 0xe moves scrollPosition from slot 2 to slot 0 of u0.c_2.l. 0xc00 marks
            // the literal tag in slot 3, and 48 is the call's last int argument.
            u0.c_2.l(scrollPosition, itemSize, viewportExtent, "nineGridHintRail", null, 0.0F,
                    railContent, composer, flags >> 6 & 0xe | 0xc00, 48);
        }
        R.n0_2 recomposeScope = composer.w();
        if (recomposeScope != null) {
            recomposeScope.d = new ContentRenderer(candidateList, queryInput, scrollPosition, visibleWidth, itemWidth,
                    itemHeight, onHintClick, i);
        }
    }

    /**
     * Runs content with a derived flag word. Its own flags use slot 1 for content, and the clip
     * argument is not compared. clip is used only when the re-run wrapper is built.
     */
    public static final void ContentBox(int flags, R.p_2 composer, Z.a_2 content, boolean clip) {
        composer.a0(-219666087);
        int i;
        if ((flags & 0x30) == 0) {
            i = (composer.i(content) ? 32 : 16) | flags;
        } else {
            i = flags;
        }
        // Only bit 0 and content's low-code bit are tested. Worked example with flags = 54 (0x36),
        // as CandidateRow passes it: slot 1 is already set, so i = 54 and 54 & 0x11 = 16, and the
        // outcome then depends only on composer.E().
        if ((i & 0x11) == 16 && composer.E()) {
            composer.S();
        } else {
            // i >> 3 & 0xe moves content's slot down to slot 0 for content.k. With i = 54 this
            // passes 6.
            content.k(composer, i >> 3 & 0xe);
        }
        R.n0_2 recomposeScope = composer.w();
        if (recomposeScope != null) {
            // The wrapper is given the incoming flags, not i. The 2 is a constructor argument of
            // ComposableWrapper.
            recomposeScope.d = new ComposableWrapper(clip, content, flags, 2);
        }
    }

    /**
     * Wraps CandidateBarContent in ContentBox. It reads keyRowHeight and
     * compactKeypadHorizontalPadding from keySize and hands them over, along with every other
     * argument except the probe, inside a grouped lambda. i carries slots for the first ten
     * parameters and i2 for gestureSpec through modifier.
     */
    public static final void CandidateRow(UiLanguage language, boolean focusOnQuery, boolean autoExpand, List hintList,
            String primaryLabel, A.E_2 scrollPosition, Action action, QuickPanelLayoutSpec keySize, float topPadding,
            float bottomPadding, KeyboardGestureSpec gestureSpec, SurfaceActions actions, Function1 onHintSelect,
            boolean resetOnSettle, C3.a_2 onReset, RecompositionProbe keypadRecompositionProbe, d0.q_2 modifier,
            R.p_2 composer, int i, int i2) {
        composer.a0(-1209800553);
        int i3;
        if ((i & 6) == 0) {
            i3 = (composer.g(language) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 0x30) == 0) {
            i3 |= composer.h(focusOnQuery) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i3 |= composer.h(autoExpand) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            i3 |= composer.i(hintList) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            i3 |= composer.g(primaryLabel) ? 16384 : 8192;
        }
        if ((i & 0x30000) == 0) {
            i3 |= composer.g(scrollPosition) ? 131072 : 65536;
        }
        if ((i & 0x180000) == 0) {
            i3 |= composer.i(action) ? 1048576 : 524288;
        }
        if ((i & 0xc00000) == 0) {
            i3 |= composer.g(keySize) ? 8388608 : 4194304;
        }
        if ((i & 0x6000000) == 0) {
            i3 |= composer.d(topPadding) ? 67108864 : 33554432;
        }
        if ((i & 0x30000000) == 0) {
            i3 |= composer.d(bottomPadding) ? 536870912 : 268435456;
        }
        int flags;
        if ((i2 & 6) == 0) {
            flags = (composer.g(gestureSpec) ? 4 : 2) | i2;
        } else {
            flags = i2;
        }
        if ((i2 & 0x30) == 0) {
            flags |= composer.g(actions) ? 32 : 16;
        }
        if ((i2 & 0x180) == 0) {
            flags |= composer.i(onHintSelect) ? 256 : 128;
        }
        if ((i2 & 0xc00) == 0) {
            flags |= composer.h(resetOnSettle) ? 2048 : 1024;
        }
        if ((i2 & 0x6000) == 0) {
            flags |= composer.i(onReset) ? 16384 : 8192;
        }
        if ((i2 & 0x30000) == 0) {
            flags |= composer.g(keypadRecompositionProbe) ? 131072 : 65536;
        }
        if ((i2 & 0x180000) == 0) {
            flags |= composer.g(modifier) ? 1048576 : 524288;
        }
        // The body is skipped only when i3 shows all ten slots low with bit 0 clear, flags shows
        // all seven low with bit 0 clear, and composer.E() is true.
        if ((i3 & 0x12492493) == 306783378 && (0x92493 & flags) == 599186 && composer.E()) {
            composer.S();
        } else {
            composer.Y(341476804);
            // When the probe is enabled, its onKeypadRecomposed value goes to R.d_2.j during each
            // run of this body. When the probe is disabled, nothing is passed.
            if (keypadRecompositionProbe.enabled) {
                R.d_2.j(keypadRecompositionProbe.onKeypadRecomposed, composer);
            }
            composer.q(false);
            // itemHeight and horizontalPad are read fresh from keySize on every run of the body,
            // so a changed keySize reaches CandidateBarContent as soon as the body runs again.
            float itemHeight = keySize.keyRowHeight;
            float horizontalPad = keySize.compactKeypadHorizontalPadding;
            // 54 sets both low bits of slots 0 and 1, so ContentBox does not re-compare the
            // content lambda. Grouping under a fixed key with Z.f_2.b lets CandidateBarContent
            // capture all of the arguments.
            ContentBox(54, composer, Z.f_2.b(-1354463356, new CandidateBarContent(modifier, keySize, topPadding,
                    bottomPadding, autoExpand, hintList, primaryLabel, scrollPosition, horizontalPad, itemHeight,
                    actions, onHintSelect, resetOnSettle, action, language, focusOnQuery, gestureSpec, onReset),
                    composer), false);
        }
        R.n0_2 recomposeScope = composer.w();
        if (recomposeScope != null) {
            recomposeScope.d = new CandidateFilterScreen(language, focusOnQuery, autoExpand, hintList, primaryLabel,
                    scrollPosition, action, keySize, topPadding, bottomPadding, gestureSpec, actions, onHintSelect,
                    resetOnSettle, onReset, keypadRecompositionProbe, modifier, i, i2);
        }
    }

    /**
     * Lays out a column whose top part is either the hint rail (showQuickRail true) or
     * NineGridRailKt.QuickSymbolRail (false), followed by a "符号" text action tagged
     * "nineGridSymbols". i covers all ten parameters, from showQuickRail through modifier.
     */
    public static final void SymbolPanel(boolean showQuickRail, List hintList, String primaryLabel,
            A.E_2 scrollPosition, float visibleWidth, float itemWidth, float itemHeight, SurfaceActions actions,
            Function1 onHintSelect, d0.q_2 modifier, R.p_2 composer, int i) {
        composer.a0(-1853062480);
        int flags2;
        if ((i & 6) == 0) {
            flags2 = (composer.h(showQuickRail) ? 4 : 2) | i;
        } else {
            flags2 = i;
        }
        if ((i & 0x30) == 0) {
            flags2 |= composer.i(hintList) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            flags2 |= composer.g(primaryLabel) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            flags2 |= composer.g(scrollPosition) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            flags2 |= composer.d(visibleWidth) ? 16384 : 8192;
        }
        if ((0x30000 & i) == 0) {
            flags2 |= composer.d(itemWidth) ? 131072 : 65536;
        }
        if ((0x180000 & i) == 0) {
            flags2 |= composer.d(itemHeight) ? 1048576 : 524288;
        }
        if ((0xc00000 & i) == 0) {
            flags2 |= composer.g(actions) ? 8388608 : 4194304;
        }
        if ((0x6000000 & i) == 0) {
            flags2 |= composer.i(onHintSelect) ? 67108864 : 33554432;
        }
        // modifier's slot (bits 28-30) is filled the same way as the others, with a true result
        // giving 536870912. After that the ten-slot skip check is the same as in NineGridPanel.
        int flags = (0x30000000 & i) == 0 ? flags2 | (composer.g(modifier) ? 536870912 : 268435456) : flags2;
        if ((flags & 0x12492493) == 306783378 && composer.E()) {
            composer.S();
        } else {
            d0.q_2 outerModifier = modifier.h(androidx.compose.foundation.layout.c_2.c);
            // The column spacing comes from itemHeight, which is also passed to the rails as their
            // item height.
            z.x_2 columnPolicy = z.v_2.a(z.n_2.h(itemHeight), d0.b_2.p, composer, 0);
            int compositeKeyHash = composer.P;
            R.j0_2 localMap = composer.n();
            d0.q_2 materialized = d0.a_2.d(composer, outerModifier);
            C0.k_2.a.getClass();
            C0.i_2 nodeFactory = C0.j.b;
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            R.d_2.a0(C0.j.f, composer, columnPolicy);
            R.d_2.a0(C0.j.e, composer, localMap);
            C0.h_2 setKeyHash = C0.j.g;
            if (composer.O || !D3.l_2.a(composer.O(), compositeKeyHash)) {
                HashHelper.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            R.d_2.a0(C0.j.d, composer, materialized);
            R.T_2 empty = R.l_2.a;
            // Both branches build a KeyActionHandler over onHintSelect and actions, tagged 10 for
            // the hint rail and 11 for the quick rail. Each is rebuilt when onHintSelect's slot is
            // high (67108864) or actions' slot is high (8388608).
            if (showQuickRail) {
                composer.Y(18741820);
                composer.Y(-830669678);
                int changed = ((flags & 0xe000000) == 67108864 ? 1 : 0) | ((flags & 0x1c00000) == 8388608 ? 1 : 0);
                Object it = composer.O();
                if (changed != 0 || it == empty) {
                    it = new KeyActionHandler(onHintSelect, actions, 10);
                    composer.i0(it);
                }
                Function1 onRailSelect = (Function1) it;
                composer.q(false);
                // flags >> 3 moves every slot down by one, and 0x7fffe keeps bits 1-18. HintRail's
                // slots 0-5 therefore receive hintList through itemHeight, while slot 6
                // (onRailSelect) stays zero and HintRail compares it itself.
                HintRail(hintList, primaryLabel, scrollPosition, visibleWidth, itemWidth, itemHeight, onRailSelect,
                        composer, flags >> 3 & 0x7fffe);
                composer.q(false);
            } else {
                composer.Y(19184066);
                composer.Y(-830659504);
                int changed = ((flags & 0x1c00000) == 8388608 ? 1 : 0) | ((flags & 0xe000000) == 67108864 ? 1 : 0);
                Object it = composer.O();
                if (changed != 0 || it == empty) {
                    it = new KeyActionHandler(onHintSelect, actions, 11);
                    composer.i0(it);
                }
                Function1 onRailSelect = (Function1) it;
                composer.q(false);
                // flags >> 12 & 0x3fe moves visibleWidth, itemWidth and itemHeight from slots 4-6
                // into QuickSymbolRail's slots 0-2. The handler's slot is left for QuickSymbolRail
                // to compare.
                NineGridRailKt.QuickSymbolRail(visibleWidth, itemWidth, itemHeight, onRailSelect, composer,
                        flags >> 12 & 0x3fe);
                composer.q(false);
            }
            composer.Y(-830653948);
            int changedSymbols = ((flags & 0x1c00000) == 8388608 ? 1 : 0) | ((flags & 0xe000000) == 67108864 ? 1 : 0);
            Object it4 = composer.O();
            if (changedSymbols != 0 || it4 == empty) {
                it4 = new NavigationAction(onHintSelect, actions, 16);
                composer.i0(it4);
            }
            C3.a_2 onSymbolsTap = (C3.a_2) it4;
            composer.q(false);
            // flags >> 3 & 0xe000 moves itemWidth from slot 5 into TextAction's slot 4, and 6
            // marks the literal label in slot 0. The tap handler is a NavigationAction tagged 16.
            ComponentsKt.TextAction("符号", onSymbolsTap,
                    androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.c_2.a, visibleWidth), "nineGridSymbols"), null, itemWidth,
                    0.0F, 0.0F, composer, flags >> 3 & 0xe000 | 6, 104);
            composer.q(true);
        }
        R.n0_2 recomposeScope = composer.w();
        if (recomposeScope != null) {
            recomposeScope.d = new RailPanelComposable(showQuickRail, hintList, primaryLabel, scrollPosition,
                    visibleWidth, itemWidth, itemHeight, actions, onHintSelect, modifier, i);
        }
    }

    /**
     * Top-level nine-grid composable. It reads a KeyboardUiState from ui through u0.c_2.E and
     * derives a pinyin-panel flag, the rail scroll position, a rail state holder and several
     * handlers, then runs KeyColors.KeyboardTheme around NineGridPanelContent with all of them.
     * Slots 0-5 of i cover ui through keySize. gestureSpec and recompositionProbe have default
     * values in the code below.
     */
    public static final void KeyboardLayout(R3.K_2 ui, SurfaceActions actions, Action action, C3.a_2 onAcceptedTap,
            C3.a_2 onRejectedTap, QuickPanelLayoutSpec keySize, KeyboardGestureSpec gestureSpec,
            RecompositionProbe recompositionProbe, R.p_2 composer, int i) {
        composer.a0(-2076977673);
        int i5;
        if ((i & 6) == 0) {
            i5 = (composer.i(ui) ? 4 : 2) | i;
        } else {
            i5 = i;
        }
        if ((i & 0x30) == 0) {
            i5 |= composer.g(actions) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i5 |= composer.i(action) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            i5 |= composer.i(onAcceptedTap) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            i5 |= composer.i(onRejectedTap) ? 16384 : 8192;
        }
        if ((0x30000 & i) == 0) {
            i5 |= composer.g(keySize) ? 131072 : 65536;
        }
        // gestureSpec's slot gets the low code 0x80000 when unset, and recompositionProbe's slot
        // always gets 0xc00000. The eight-slot check below (0x492493 against 4793490) therefore
        // depends only on the first six arguments, bit 0 and composer.E().
        int i2 = ((0x180000 & i) == 0 ? i5 | 0x80000 : i5) | 0xc00000;
        KeyboardGestureSpec gestureSpec1;
        RecompositionProbe recompositionProbe1;
        if ((0x492493 & i2) == 4793490 && composer.E()) {
            composer.S();
            gestureSpec1 = gestureSpec;
            recompositionProbe1 = recompositionProbe;
        } else {
            composer.U();
            int i3;
            // The passed gestureSpec and recompositionProbe are kept only when bit 0 of i is set
            // and composer.C() is false. Otherwise KeyboardGestureSpec.DEFAULT and
            // RecompositionProbe.instance are used. In both cases i3 clears slot 6 (0x380000).
            if ((i & 1) != 0 && !composer.C()) {
                composer.S();
                gestureSpec1 = gestureSpec;
                recompositionProbe1 = recompositionProbe;
                i3 = i2 & ~0x380000;
            } else {
                gestureSpec1 = KeyboardGestureSpec.DEFAULT;
                recompositionProbe1 = RecompositionProbe.instance;
                i3 = i2 & ~0x380000;
            }
            composer.r();
            // Every field below is read through uiStateState.getValue(), so each run of this body
            // uses whatever state that holder has at the time of the read.
            R.Z_2 uiStateState = u0.c_2.E(ui, composer, i3 & 0xe);
            CandidateState sessionState = SettingsComposables.rememberSessionState(
                    ((KeyboardUiState) uiStateState.getValue()).syllableRailSession,
                    ((KeyboardUiState) uiStateState.getValue()).chineseLayout, composer);
            composer.Y(1293340569);
            if (recompositionProbe1.enabled) {
                R.d_2.j(recompositionProbe1.onTopBarRecomposed, composer);
            }
            composer.q(false);
            float gridWidth = keySize.topBarHeight;
            String query = ((KeyboardUiState) uiStateState.getValue()).queryInput;
            TypingViewSessionLease typingViewSessionLease = ((KeyboardUiState) uiStateState.getValue()).syllableRailSession;
            composer.Y(1293351572);
            // The pinyin-panel flag is created as false from R.d_2.R and replaced by a new false
            // flag whenever composer.g reports a different syllableRailSession. A new session
            // therefore starts with the panel hidden.
            boolean changedLease = composer.g(typingViewSessionLease);
            Object it = composer.O();
            R.T_2 empty = R.l_2.a;
            if (changedLease || it == empty) {
                it = R.d_2.R(Boolean.FALSE, R.T_2.i);
                composer.i0(it);
            }
            R.Z_2 pinyinPanelVisible = (R.Z_2) it;
            composer.q(false);
            // The panel is shown only when the flag is true, the language is Chinese, rawInput is
            // empty, the candidate explorer is collapsed and the input method is NineGrid. Any one
            // failing condition hides it without clearing the flag.
            boolean shouldShowPinyin = ((Boolean) pinyinPanelVisible.getValue()).booleanValue()
                    && ((KeyboardUiState) uiStateState.getValue()).language == UiLanguage.Chinese
                    && ((KeyboardUiState) uiStateState.getValue()).rawInput.length() == 0
                    && !((KeyboardUiState) uiStateState.getValue()).candidateExplorerExpanded
                    && ((KeyboardUiState) uiStateState.getValue()).inputCode == InputMethod.NineGrid;
            // The five state values form the key array for the ResetFlagContinuation effect passed
            // to R.d_2.i. The continuation itself is rebuilt when shouldShowPinyin or the flag
            // holder changes.
            Object[] objArrB = new Object[5];
            objArrB[0] = ((KeyboardUiState) uiStateState.getValue()).rawInput;
            objArrB[1] = ((KeyboardUiState) uiStateState.getValue()).language;
            objArrB[2] = ((KeyboardUiState) uiStateState.getValue()).candidateExplorerExpanded;
            objArrB[3] = ((KeyboardUiState) uiStateState.getValue()).inputCode;
            objArrB[4] = ((KeyboardUiState) uiStateState.getValue()).syllableRailSession;
            composer.Y(1293365821);
            boolean changedReset = composer.h(shouldShowPinyin) | composer.g(pinyinPanelVisible);
            Object it2 = composer.O();
            if (changedReset || it2 == empty) {
                it2 = new ResetFlagContinuation(shouldShowPinyin, pinyinPanelVisible, null);
                composer.i0(it2);
            }
            C3.d_2 resetEffect = (C3.d_2) it2;
            composer.q(false);
            R.d_2.i(objArrB, resetEffect, composer);
            B.F_2 pinyinQueryState = CandidateLayouts.rememberGridState((KeyboardUiState) uiStateState.getValue(),
                    composer);
            composer.Y(1293375366);
            Object it3 = composer.O();
            // SymbolPickerState is created only when the read value is the R.l_2.a marker. No
            // argument or state value leads to a new one.
            if (it3 == empty) {
                it3 = new SymbolPickerState();
                composer.i0(it3);
            }
            SymbolPickerState symbolPickerState = (SymbolPickerState) it3;
            composer.q(false);
            TypingViewSessionLease railSession = ((KeyboardUiState) uiStateState.getValue()).syllableRailSession;
            String inputText = ((KeyboardUiState) uiStateState.getValue()).rawInput;
            composer.Y(1293382921);
            boolean changedQuery = composer.g(railSession) | composer.g(inputText) | composer.g(query);
            Object it4 = composer.O();
            // The rail position holder is built from syllableRailFirstVisibleItemIndex and
            // syllableRailFirstVisibleItemScrollOffset. It is rebuilt when the session, rawInput
            // or queryInput changes, and at those points it restarts from the position stored in
            // the UI state.
            if (changedQuery || it4 == empty) {
                it4 = new A.E_2(((KeyboardUiState) uiStateState.getValue()).syllableRailFirstVisibleItemIndex,
                        ((KeyboardUiState) uiStateState.getValue()).syllableRailFirstVisibleItemScrollOffset);
                composer.i0(it4);
            }
            A.E_2 speechController = (A.E_2) it4;
            composer.q(false);
            long version = ((KeyboardUiState) uiStateState.getValue()).candidateGeneration;
            CompositionState compositionState = ((KeyboardUiState) uiStateState.getValue()).candidateExplorerFilter;
            composer.Y(1293393811);
            // RailStateHolder is replaced when composer.f reports a changed candidateGeneration or
            // composer.g a changed candidateExplorerFilter. A new generation number alone is
            // enough to replace it.
            boolean changedVersion = composer.f(version);
            boolean changedComposition = composer.g(compositionState) | changedVersion;
            Object it5 = composer.O();
            if (changedComposition || it5 == empty) {
                it5 = new RailStateHolder();
                composer.i0(it5);
            }
            RailStateHolder recognitionController = (RailStateHolder) it5;
            composer.q(false);
            // RailScrollEffect is keyed on the position holder, session, rawInput, query and
            // candidates. The effect object is rebuilt when the state holder, the position holder,
            // query or the actions slot (value 32) changes.
            Object[] objArrB2 = {speechController, ((KeyboardUiState) uiStateState.getValue()).syllableRailSession,
                    ((KeyboardUiState) uiStateState.getValue()).rawInput, query,
                    ((KeyboardUiState) uiStateState.getValue()).candidates};
            composer.Y(1293404054);
            boolean changedState = composer.g(uiStateState) | composer.g(speechController);
            int actionsBits = i3 & 0x70;
            boolean changedScroll = changedState | actionsBits == 32 | composer.g(query);
            Object it6 = composer.O();
            if (changedScroll || it6 == empty) {
                it6 = new RailScrollEffect(uiStateState, speechController, actions, query, null);
                composer.i0(it6);
            }
            C3.d_2 scrollEffect = (C3.d_2) it6;
            composer.q(false);
            R.d_2.i(objArrB2, scrollEffect, composer);
            TypingViewSessionLease handlerSession = ((KeyboardUiState) uiStateState.getValue()).syllableRailSession;
            composer.Y(1293429453);
            int acceptedBits = i3 & 0x1c00;
            int rejectedBits = i3 & 0xe000;
            // acceptedBits == 2048 and rejectedBits == 16384 mean the onAcceptedTap and
            // onRejectedTap slots hold the high code. Either one, or a different session, rebuilds
            // the SymbolKeyHandler that captures both taps and the pinyin flag.
            boolean changedTaps = acceptedBits == 2048 | rejectedBits == 16384;
            boolean changedConfig = composer.g(handlerSession) | changedTaps;
            Object it7 = composer.O();
            if (changedConfig || it7 == empty) {
                it7 = new SymbolKeyHandler(onAcceptedTap, onRejectedTap, pinyinPanelVisible, 3);
                composer.i0(it7);
            }
            Function1 function1 = (Function1) it7;
            composer.q(false);
            composer.Y(1293442393);
            // ActionTask captures actions, both taps, the state holder and the pinyin flag, and is
            // rebuilt when any of them is reported changed. It is passed on as the mode-switch
            // handler.
            boolean changedTask = actionsBits == 32 | composer.g(uiStateState) | composer.g(pinyinPanelVisible)
                    | acceptedBits == 2048 | rejectedBits == 16384;
            Object it8 = composer.O();
            if (changedTask || it8 == empty) {
                ActionTask actionTask = new ActionTask(actions, onAcceptedTap, onRejectedTap, uiStateState,
                        pinyinPanelVisible, 0);
                composer.i0(actionTask);
                it8 = actionTask;
            }
            C3.a_2 modeSwitchHandler = (C3.a_2) it8;
            composer.q(false);
            // NineGridPanelContent receives keySize.topBarHeight twice, once as gridWidth and once
            // directly, plus keypadTopPadding. The last constructor argument is 1, and
            // KeyboardTheme gets 6 as its flag word.
            KeyColors.KeyboardTheme(Z.f_2.b(1914941995, new NineGridPanelContent(keySize, shouldShowPinyin, function1,
                    actions, gridWidth, sessionState, recompositionProbe1, uiStateState, keySize.keypadTopPadding,
                    pinyinQueryState, symbolPickerState, speechController, recognitionController, action,
                    keySize.topBarHeight, gestureSpec1, modeSwitchHandler, 1), composer), composer, 6);
        }
        R.n0_2 recomposeScope = composer.w();
        if (recomposeScope != null) {
            // The wrapper receives gestureSpec1 and recompositionProbe1, the values actually used,
            // so a re-run starts from them rather than from the original arguments.
            recomposeScope.d = new SymbolRailPanel(ui, actions, action, onAcceptedTap, onRejectedTap, keySize,
                    gestureSpec1, recompositionProbe1, i, 1);
        }
    }

    /**
     * Draws the action column: a backspace icon key, a "换行" newline text key and a confirm
     * function key, spaced by padding. The confirm key's label, corner label, long press, test tag
     * and variant all change with atMode and pinyinMode. i holds nine slots, from pinyinMode
     * through modifier.
     */
    public static final void ActionBar(boolean pinyinMode, boolean atMode, Action action, float horizontalPadding,
            float rowHeight, float padding, SurfaceActions actions, Function1 onAction, d0.q_2 modifier,
            R.p_2 composer, int i) {
        composer.a0(28168942);
        int flags2;
        if ((i & 6) == 0) {
            flags2 = (composer.h(pinyinMode) ? 4 : 2) | i;
        } else {
            flags2 = i;
        }
        if ((i & 0x30) == 0) {
            flags2 |= composer.h(atMode) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            flags2 |= composer.i(action) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            flags2 |= composer.d(horizontalPadding) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            flags2 |= composer.d(rowHeight) ? 16384 : 8192;
        }
        if ((0x30000 & i) == 0) {
            flags2 |= composer.d(padding) ? 131072 : 65536;
        }
        if ((0x180000 & i) == 0) {
            flags2 |= composer.g(actions) ? 1048576 : 524288;
        }
        if ((0xc00000 & i) == 0) {
            flags2 |= composer.i(onAction) ? 8388608 : 4194304;
        }
        int flags = (0x6000000 & i) == 0 ? flags2 | (composer.g(modifier) ? 67108864 : 33554432) : flags2;
        // The nine-slot check (0x2492493 against 38347922) skips the body only when every slot is
        // low, bit 0 is clear and composer.E() is true.
        if ((flags & 0x2492493) == 38347922 && composer.E()) {
            composer.S();
        } else {
            String keyLabel = (String) u0.c_2.T(action).e;
            // keyLabel comes from the e field of u0.c_2.T(action). It is shown only when neither
            // mode is on, and otherwise the label is "确定".
            boolean showConfirmLabel = atMode || pinyinMode;
            String label = showConfirmLabel ? "确定" : keyLabel;
            String cornerLabel = null;
            // atMode takes precedence over pinyinMode: with both true the corner reads "上屏 @".
            // With neither true it stays null.
            if (atMode) {
                cornerLabel = "上屏 @";
            } else if (pinyinMode) {
                cornerLabel = "上屏拼音";
            }
            d0.q_2 fillColumn = modifier.h(androidx.compose.foundation.layout.c_2.c);
            z.x_2 measurePolicy = z.v_2.a(z.n_2.h(padding), d0.b_2.p, composer, 0);
            int compositeKeyHash = composer.P;
            R.j0_2 localMap = composer.n();
            d0.q_2 materialized = d0.a_2.d(composer, fillColumn);
            C0.k_2.a.getClass();
            C0.i_2 layoutFactory = C0.j.b;
            composer.c0();
            if (composer.O) {
                composer.m(layoutFactory);
            } else {
                composer.l0();
            }
            R.d_2.a0(C0.j.f, composer, measurePolicy);
            R.d_2.a0(C0.j.e, composer, localMap);
            C0.h_2 hashSetter = C0.j.g;
            if (composer.O || !D3.l_2.a(composer.O(), compositeKeyHash)) {
                HashHelper.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, hashSetter);
            }
            R.d_2.a0(C0.j.d, composer, materialized);
            q0.f_2 backspaceIcon = n4.d_2.D();
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            d0.q_2 backspaceModifier = androidx.compose.ui.platform.a_2.a(
                    androidx.compose.foundation.layout.c_2.e(fillWidth, horizontalPadding), "nineGridBackspace");
            float iconSize = 22;
            composer.Y(1829430182);
            Object backspaceOnTap = composer.O();
            R.T_2 empty = R.l_2.a;
            // The backspace tap handler is created only when the read value is the R.l_2.a marker.
            // It captures no argument, so nothing ever rebuilds it.
            if (backspaceOnTap == empty) {
                backspaceOnTap = new DefaultValueProvider(8);
                composer.i0(backspaceOnTap);
            }
            C3.a_2 onTapAction = (C3.a_2) backspaceOnTap;
            composer.q(false);
            composer.Y(1829431272);
            int onActionBits = flags & 0x1c00000;
            int actionsBits = flags & 0x380000;
            // In this function onAction sits in slot 7 (high code 8388608) and actions in slot 6
            // (high code 1048576). Every NavigationAction here is rebuilt when either of them is
            // high, and the tags 17, 18 and 19 tell the backspace hold, newline tap and confirm
            // hold apart.
            int changedBackspace = (onActionBits == 8388608 ? 1 : 0) | (actionsBits == 1048576 ? 1 : 0);
            Object longTapAction = composer.O();
            if (changedBackspace != 0 || longTapAction == empty) {
                longTapAction = new NavigationAction(onAction, actions, 17);
                composer.i0(longTapAction);
            }
            C3.a_2 onHoldAction = (C3.a_2) longTapAction;
            composer.q(false);
            // flags << 15 & 0x70000000 moves rowHeight from slot 4 into IconTapTarget's slot 9.
            // 0x6c001b0 marks slots 1, 2, 7 and 8, which hold "Backspace", the backspace tap
            // handler, the local iconSize of 22 and 1.0F.
            ComponentsKt.IconTapTarget(backspaceIcon, "Backspace", onTapAction, backspaceModifier, null, onHoldAction, null,
                    iconSize, 1.0F, rowHeight, null, null, 0.0F, 0.0F, composer,
                    flags << 15 & 0x70000000 | 0x6c001b0, 0, 15440);
            composer.Y(1829455517);
            int changedNewline = (onActionBits == 8388608 ? 1 : 0) | (actionsBits == 1048576 ? 1 : 0);
            Object newlineOnTap = composer.O();
            if (changedNewline != 0 || newlineOnTap == empty) {
                newlineOnTap = new NavigationAction(onAction, actions, 18);
                composer.i0(newlineOnTap);
            }
            C3.a_2 newlineNavigation = (C3.a_2) newlineOnTap;
            composer.q(false);
            // flags & 0xe000 keeps rowHeight in slot 4, which is TextAction's slot for it, and 6
            // marks the literal label.
            ComponentsKt.TextAction("换行", newlineNavigation,
                    androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.c_2.e(fillWidth,
                    horizontalPadding), "nineGridNewline"), null, rowHeight, 0.0F, 0.0F, composer,
                    flags & 0xe000 | 6, 104);
            long confirmColor = KeyColors.toolKeyFaceColor(composer);
            // u0.c_2.w(action) picks the confirm key's variant only when both modes are off. In
            // either mode the variant is fixed to ButtonVariant.Function.
            ButtonVariant confirmActionType = !atMode && !pinyinMode ? u0.c_2.w(action)
                    : ButtonVariant.Function;
            composer.Y(1829485951);
            C3.a_2 confirmLongTap;
            // In atMode the confirm key gets no long-press handler. Otherwise it gets the
            // NavigationAction tagged 19, which is cached inside its own composer.Y group.
            if (atMode) {
                confirmLongTap = null;
            } else {
                composer.Y(1829488541);
                int changedConfirmLong = (onActionBits == 8388608 ? 1 : 0) | (actionsBits == 1048576 ? 1 : 0);
                Object confirmLongAction = composer.O();
                if (changedConfirmLong != 0 || confirmLongAction == empty) {
                    confirmLongAction = new NavigationAction(onAction, actions, 19);
                    composer.i0(confirmLongAction);
                }
                confirmLongTap = (C3.a_2) confirmLongAction;
                composer.q(false);
            }
            composer.q(false);
            // The confirm key's width argument is 2 × horizontalPadding + padding. Its test tag is
            // "nineGridIdleSymbol:confirm" in atMode and "nineGridAction" otherwise.
            d0.q_2 confirmButtonModifier = androidx.compose.ui.platform.a_2.a(
                    androidx.compose.foundation.layout.c_2.e(fillWidth, 2.0F * horizontalPadding + padding),
                    atMode ? "nineGridIdleSymbol:confirm" : "nineGridAction");
            // Worked example: with rowHeight 44, horizontalPadding 40 and padding 4, the confirm
            // key gets a height argument of 88 and a width argument of 84.
            float confirmRowHeight = rowHeight + horizontalPadding + padding;
            composer.Y(1829475073);
            // ActionCallback captures onAction, atMode, actions and action, so a Different
            // state for any of them rebuilds it. flags & 0x70 == 32 is the check for atMode.
            boolean changedConfirm = onActionBits == 8388608 | (flags & 0x70) == 32 | actionsBits == 1048576
                    | composer.i(action);
            Object confirmResult = composer.O();
            if (changedConfirm || confirmResult == empty) {
                confirmResult = new ActionCallback(onAction, atMode, actions, action);
                composer.i0(confirmResult);
            }
            C3.a_2 confirmAction = (C3.a_2) confirmResult;
            composer.q(false);
            // functionKey receives 0 for both flag ints, so it compares all of its arguments
            // itself.
            CandidateLayouts.functionKey(label, confirmAction, confirmColor, confirmButtonModifier, cornerLabel,
                    confirmLongTap, confirmRowHeight, confirmActionType, composer, 0, 0);
            composer.q(true);
        }
        R.n0_2 recomposeScope = composer.w();
        if (recomposeScope != null) {
            // As in the other functions, the wrapper gets the original arguments and the incoming
            // i, not the computed flags.
            recomposeScope.d = new ComposableCallWrapper(pinyinMode, atMode, action, horizontalPadding, rowHeight,
                    padding, actions, onAction, modifier, i);
        }
    }
}
