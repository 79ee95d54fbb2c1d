package app.keyboard.ui;

import app.asr.DispatchAction;
import app.asr.CallbackDispatcher;
import app.asr.DispatchLambda;
import app.asr.ResultMerger;
import app.asr.DefaultValueProvider;

import app.actions.ActionType;
import app.actions.Action;

import app.ime.TypingCandidate;
import app.ime.CompositionMode;
import app.ime.SelectionFailure;
import app.ime.TypingViewSessionLease;
import app.ime.UiLanguage;
import app.ime.ui.SettingsComposables;
import app.keyboard.ui.InputSession;

import app.keyboard.ui2.ComponentsKt;
import app.keyboard.ui2.KeyColors;
import app.keyboard.ui2.ButtonVariant;
import app.keyboard.ui2.LetterKeyGeometry;
import app.keyboard.ui2.QuickPanelLayoutSpec;
import app.keyboard.ui2.VoiceBarUi;
import app.keyboard.ui2.LetterLanguage;
import app.keyboard.ui2.LockState;
import app.keyboard.keys.SwipeModifiers;
import app.keyboard.ui2.KeyboardGestureSpec;
import app.keyboard.keys.SyllableRailRestart;

import O.Q_2;

import android.content.res.Configuration;
import android.view.ViewConfiguration;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class CandidateLayouts {
    /**
     * Width given to each of the two tabs in candidateFilterTabs through their tabModifier; both
     * tabs share this one value.
     */
    public static final float FILTER_TAB_WIDTH;
    public static final long SHORT_DURATION;
    /**
     * Weights for the third letter row. letterKeyboard uses its size() as the key count when
     * computing that row's widths and passes the list itself as the row's weights, so adding or
     * removing an entry changes both at once.
     */
    public static final ArrayList THIRD_ROW_WEIGHTS;
    public static final float ACTION_ICON_SIZE;
    /**
     * RAIL_SPACING is copied into RAIL_ITEM_PADDING and CANDIDATE_HORIZONTAL_PADDING in the static
     * block. Changing this one value therefore moves the rail spacing, the rail item padding and
     * the padding candidateSpans adds to every measured candidate width.
     */
    public static final float RAIL_SPACING;
    public static final float RAIL_ITEM_PADDING;
    public static final float CANDIDATE_HORIZONTAL_PADDING;

    static {
        FILTER_TAB_WIDTH = 80;
        int durationInit = M3.a_2.g;
        M3.c_2 unit = M3.c_2.MILLISECONDS;
        // SHORT_DURATION is derived from 120 in MILLISECONDS. Which branch runs depends on how
        // that unit compares to M3.c_2.SECONDS: one converts 120 to NANOSECONDS through n4.l_2.A
        // before n4.d_2.x, the other passes 120 and the unit straight to n4.d_2.c0.
        SHORT_DURATION = unit.compareTo(M3.c_2.SECONDS) <= 0
                ? n4.d_2.x(n4.l_2.A(120, unit, M3.c_2.NANOSECONDS)) : n4.d_2.c0(120, unit);
        // Third letter row: wide edge keys around seven regular keys.
        List edgeWeight = W2.z0.T(1.4F);
        // Seven entries of 1.0F for the regular keys, presized to their count; the two flanking
        // edge weights come from separate W2.z0.T(1.4F) lists.
        ArrayList middleWeights = new ArrayList<>(7);
        for (int index = 0; index < 7; index++) {
            middleWeights.add(Float.valueOf(1.0F));
        }
        // Order matters: first edge list, then the middle weights, then the second edge list. A
        // weight's position in this list is the position of the key it sizes in the third row.
        THIRD_ROW_WEIGHTS = p3.n_2.W0(p3.n_2.W0(edgeWeight, middleWeights), W2.z0.T(1.4F));
        ACTION_ICON_SIZE = 18;
        RAIL_SPACING = 4;
        // The three paddings are chained assignments of the same value, 4, not independent
        // constants; editing one line in the chain affects every name after it.
        RAIL_ITEM_PADDING = RAIL_SPACING;
        CANDIDATE_HORIZONTAL_PADDING = RAIL_ITEM_PADDING;
    }

    /**
     * Draws one candidate as an outer box that fills its cell, is clipped to radius 6 and is
     * clickable through onClick, holding an inner chip sized with 32. selected changes three
     * things together: the chip background (KeyColors.primaryColor or k0.t_2.f), the text color
     * (field a of the O.T_2 theme value or KeyColors.contentColor), and the weight (Q0.k_2.g, the
     * weight used for boldStyle elsewhere in this class, or Q0.k_2.f).
     */
    public static final void candidateItem(TypingCandidate candidate, int index, boolean selected, C3.a_2 onClick,
            R.p_2 composer, int changed) {
        d0.n_2 modifier = d0.n_2.a;
        composer.a0(536148550);
        int dirty;
        // Three bits per parameter: candidate in bits 1 to 3, index in 4 to 6, selected in 7 to 9,
        // onClick in 10 to 12, modifier in 13 to 15. A slot the caller already filled is trusted;
        // otherwise it gets 4 when the composer check reports true and 2 when not, and the rebuild
        // tests below treat 4 as changed.
        if ((changed & 6) == 0) {
            dirty = (composer.i(candidate) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.e(index) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(selected) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.i(onClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.g(modifier) ? 16384 : 8192;
        }
        // 0x2493 keeps bit 0 and the low bit of each of the five slots; 9362 is 2 + 16 + 128 +
        // 1024 + 8192, every slot at its unchanged value with bit 0 clear. Only then, and only if
        // composer.E() is true, is the body skipped through composer.S().
        if ((dirty & 0x2493) == 9362 && composer.E()) {
            composer.S();
        } else {
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.b;
            float cornerRadius = 6;
            d0.q_2 clickableModifier = androidx.compose.foundation.a_2.d(
                    W2.p0_2.z(fillMaxSize, F.e_2.a(cornerRadius)), false, null, null, onClick, 7);
            composer.Y(-1941349648);
            // CandidateSemanticsAction captures candidate, index and selected, so it is rebuilt
            // when the selected slot reads 256 (4 in bits 7 to 9), the index slot reads 32, or
            // composer.i reports the candidate different. onClick is not in the test because the
            // semantics constructor is not given it.
            boolean semanticsChanged = (dirty & 0x380) == 256 | (composer.i(candidate) | (dirty & 0x70) == 32);
            Object cached = composer.O();
            if (semanticsChanged || cached == R.l_2.a) {
                cached = new CandidateSemanticsAction(candidate, index, selected);
                composer.i0(cached);
            }
            Function1 semantics = (Function1) cached;
            composer.q(false);
            d0.q_2 outerModifier = J0.l_2.a(clickableModifier, semantics);
            d0.i_2 center = d0.b_2.h;
            A0.H_2 outerPolicy = z.r_2.e(center, false);
            // Node emission, repeated for every box, row and column in this class: read the key
            // hash and locals, materialize the modifier, call composer.c0(), create a node with
            // nodeFactory when composer.O is true or call composer.l0() otherwise, then apply
            // measure policy, locals, key hash and modifier through the four setters in that
            // order. Each c0() is paired with a later composer.q(true).
            int outerKeyHash = composer.P;
            R.j0_2 outerLocals = composer.n();
            d0.q_2 outerMaterialized = d0.a_2.d(composer, outerModifier);
            C0.i_2 nodeFactory = C0.j.b;
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            C0.h_2 setMeasurePolicy = C0.j.f;
            R.d_2.a0(setMeasurePolicy, composer, outerPolicy);
            C0.h_2 setLocals = C0.j.e;
            R.d_2.a0(setLocals, composer, outerLocals);
            C0.h_2 setKeyHash = C0.j.g;
            // The key-hash setter is applied only when composer.O is true or the value
            // composer.O() returns differs from outerKeyHash; the other three setters are always
            // handed to R.d_2.a0.
            if (composer.O || !Intrinsics.areEqual(composer.O(), outerKeyHash)) {
                c1.a_2.s(outerKeyHash, composer, outerKeyHash, setKeyHash);
            }
            C0.h_2 setModifier = C0.j.d;
            R.d_2.a0(setModifier, composer, outerMaterialized);
            // The chip starts from the fixed d0.n_2.a rather than from the outer box's modifier,
            // is sized with 32 and clipped with the same radius 6 as the outer box.
            d0.q_2 chipModifier = W2.p0_2.z(androidx.compose.foundation.layout.c_2.e(modifier, 32),
                    F.e_2.a(cornerRadius));
            composer.Y(1298897314);
            // Chip background: KeyColors.primaryColor when selected, otherwise k0.t_2.f. It is
            // applied before the a_2.k call that takes 10, so that call wraps the colored
            // modifier.
            long background = selected ? KeyColors.primaryColor(composer) : k0.t_2.f;
            composer.q(false);
            d0.q_2 innerModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.a_2.a(chipModifier, background, graphics.J_2.a), 10, 0.0F, 2);
            A0.H_2 innerPolicy = z.r_2.e(center, false);
            int innerKeyHash = composer.P;
            R.j0_2 innerLocals = composer.n();
            d0.q_2 innerMaterialized = d0.a_2.d(composer, innerModifier);
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            R.d_2.a0(setMeasurePolicy, composer, innerPolicy);
            R.d_2.a0(setLocals, composer, innerLocals);
            if (composer.O || !Intrinsics.areEqual(composer.O(), innerKeyHash)) {
                c1.a_2.s(innerKeyHash, composer, innerKeyHash, setKeyHash);
            }
            R.d_2.a0(setModifier, composer, innerMaterialized);
            String text = candidate.candidateText;
            long textColor;
            if (selected) {
                composer.Y(1793306741);
                // Each text-color branch opens its own group with a different composer.Y key and
                // both share the q(false) that follows, so adding calls to one branch must keep
                // that bracketing balanced.
                textColor = ((Q_2) composer.l(O.T_2.a)).a;
            } else {
                composer.Y(1793307163);
                textColor = KeyColors.contentColor(composer);
            }
            composer.q(false);
            // The text is candidateText at KeyColors.scaledTextSize(18). candidateSpans measures
            // candidate widths with candidateTextStyle at the same size and with its Q0.k_2.g
            // copy, covering both weights used here for unselected and selected chips.
            O.e3_2.b(text, null, textColor, KeyColors.scaledTextSize(18, composer), null,
                    selected ? Q0.k_2.g : Q0.k_2.f, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 0,
                    3072, 122834);
            // The first q(true) closes the inner chip node and the second the outer clickable box,
            // matching the two c0() calls in reverse order.
            composer.q(true);
            composer.q(true);
        }
        // When composer.w() returns a scope, its d field gets a DeferredInputAction holding the
        // original arguments and the incoming changed mask, not the computed dirty bits.
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new DeferredInputAction(candidate, index, selected, onClick, changed);
        }
    }

    /**
     * Lays out the expanded candidate explorer by passing to z.f_2.a the modifier extended with
     * c_2.c and labeled candidateExplorer, with a CandidateLayout as content that captures every
     * state holder and callback. The function draws nothing itself; its own work is change
     * tracking and resolving the onLongPressCandidate default.
     */
    public static final void candidateExplorer(KeyboardUiState state, B.F_2 gridState, SymbolPickerState gridWindowState,
            A.E_2 railState, RailStateHolder pagingState, Function1 onSelectCandidate, C3.a_2 onLoadMore,
            C3.a_2 onRetry, Function1 onMoveWindow, Function1 onSelectSyllableFacet, C3.a_2 onDelete,
            Function1 onLongPressCandidate, d0.q_2 modifier, R.p_2 composer, int changed, int changed1,
            int defaults) {
        composer.a0(1653445986);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 8 of the state slot chooses which of the two comparisons is used for state. The
            // same pattern recurs wherever KeyboardUiState is a parameter.
            dirty = (((changed & 8) == 0 ? composer.g(state) : composer.i(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(gridState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(gridWindowState) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(railState) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.g(pagingState) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.i(onSelectCandidate) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.i(onLoadMore) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.i(onRetry) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.i(onMoveWindow) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            dirty |= composer.i(onSelectSyllableFacet) ? 536870912 : 268435456;
        }
        int dirty1;
        // The second mask covers the last three parameters: onDelete in bits 1 to 3,
        // onLongPressCandidate in 4 to 6 and modifier in 7 to 9.
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.i(onDelete) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        // Counting parameters from 0 (state) to 12 (modifier), onLongPressCandidate is number 11,
        // so its omitted flag is bit 11 of defaults, 0x800. When it is set the slot is forced to
        // 0x30 without comparing the passed value.
        int longPressDefault = defaults & 0x800;
        if (longPressDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.i(onLongPressCandidate) ? 32 : 16;
        }
        int dirty2 = (changed1 & 0x180) == 0 ? dirty1 | (composer.g(modifier) ? 256 : 128) : dirty1;
        Function1 longPress;
        // The first mask must read 306783378, the unchanged value in all ten slots (2 + 16 + 128 +
        // ... + 268435456), and the second must read 146 = 2 + 16 + 128 for its three slots.
        if ((dirty & 0x12492493) == 306783378 && (dirty2 & 0x93) == 146 && composer.E()) {
            composer.S();
            // On the skip path the default is not applied, so longPress is whatever the caller
            // passed, and that is what the holder at the end stores.
            longPress = onLongPressCandidate;
        } else {
            // The default CallbackDispatcher(10) is tested only against the empty marker, so it is
            // built once for this call site and reused on every later pass.
            if (longPressDefault != 0) {
                composer.Y(-1307714737);
                Object cached = composer.O();
                if (cached == R.l_2.a) {
                    cached = new CallbackDispatcher(10);
                    composer.i0(cached);
                }
                longPress = (Function1) cached;
                composer.q(false);
            } else {
                longPress = onLongPressCandidate;
            }
            // CandidateLayout gets the resolved longPress, so a defaulted long press reaches the
            // layout as the cached CallbackDispatcher(10) rather than the raw argument.
            z.f_2.a(androidx.compose.ui.platform.a_2.a(modifier.h(androidx.compose.foundation.layout.c_2.c),
                    "candidateExplorer"), null, false,
                    Z.f_2.b(-310691400,
                    new CandidateLayout(state, gridWindowState, gridState, onLoadMore, pagingState,
                            onMoveWindow, onSelectCandidate, onRetry, onDelete, railState, onSelectSyllableFacet,
                            longPress),
                    composer), composer,
                    3072);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            // CandidateRowContent stores the resolved longPress together with the original
            // changed, changed1 and defaults masks.
            scope.d = new CandidateRowContent(state, gridState, gridWindowState, railState, pagingState,
                    onSelectCandidate, onLoadMore, onRetry, onMoveWindow, onSelectSyllableFacet, onDelete, longPress,
                    modifier, changed, changed1, defaults);
        }
    }

    /**
     * Draws a tappable box whose background is painted by ButtonBackgroundDraw from the key face
     * color and a border color made from contentColor with 0.1F. It holds an icon from n4.d_2.D()
     * tinted from contentColor with 0.85F, placed by the d0.b_2.h alignment that candidateItem
     * names center. onClick is attached through n4.d_2.a0 after the draw modifier, and a fixed
     * semantics lambda after that.
     */
    public static final void roundActionButton(C3.a_2 onClick, d0.q_2 modifier, R.p_2 composer, int changed) {
        composer.a0(408626897);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Two slots only: onClick in bits 1 to 3 and modifier in 4 to 6; 18 = 2 + 16 means both
        // unchanged.
        if ((((changed & 0x30) == 0 ? dirty | (composer.g(modifier) ? 32 : 16) : dirty) & 0x13) == 18
                && composer.E()) {
            composer.S();
        } else {
            long fillColor = KeyColors.keyFaceColor(composer);
            long borderColor = k0.t_2.b(0.1F, KeyColors.contentColor(composer));
            d0.q_2 drawnModifier = n4.d_2.a0(
                    androidx.compose.ui.draw.a_2.a(modifier, new ButtonBackgroundDraw(fillColor, borderColor)),
                    onClick);
            composer.Y(-963217913);
            Object cached = composer.O();
            // CallbackDispatcher(11) is given no argument of this function, so it is checked only
            // against the empty marker and built once.
            if (cached == R.l_2.a) {
                cached = new CallbackDispatcher(11);
                composer.i0(cached);
            }
            Function1 semantics = (Function1) cached;
            composer.q(false);
            d0.q_2 boxModifier = J0.l_2.a(drawnModifier, semantics);
            A0.H_2 measurePolicy = z.r_2.e(d0.b_2.h, false);
            int keyHash = composer.P;
            R.j0_2 locals = composer.n();
            d0.q_2 materialized = d0.a_2.d(composer, boxModifier);
            C0.i_2 nodeFactory = C0.j.b;
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            R.d_2.a0(C0.j.f, composer, measurePolicy);
            R.d_2.a0(C0.j.e, composer, locals);
            C0.h_2 setKeyHash = C0.j.g;
            if (composer.O || !Intrinsics.areEqual(composer.O(), keyHash)) {
                c1.a_2.s(keyHash, composer, keyHash, setKeyHash);
            }
            R.d_2.a0(C0.j.d, composer, materialized);
            q0.f_2 icon = n4.d_2.D();
            long iconTint = k0.t_2.b(0.85F, KeyColors.contentColor(composer));
            // The icon's modifier starts from d0.n_2.a with 20, so the caller's modifier shapes
            // only the outer box, never the icon.
            O.D0_2.a(icon, null, androidx.compose.foundation.layout.c_2.k(d0.n_2.a, 20), iconTint, composer, 432, 0);
            composer.q(true);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new ComposeLambdaStorage(changed, 0, onClick, modifier);
        }
    }

    /**
     * One filter tab: a clickable box filling the given modifier, holding an O.W2_2.a call with a
     * radius-16 shape whose color is field h of the theme value when this tab's filter is the
     * selected one and k0.t_2.f otherwise. The click lambda captures this tab's own filter, and
     * the semantics capture label and the selected flag.
     */
    public static final void filterTab(String label, CompositionState filter, CompositionState selectedFilter,
            Function1 onSelect, d0.q_2 modifier, R.p_2 composer, int changed) {
        composer.a0(-464051758);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(filter) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(selectedFilter) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.i(onSelect) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.g(modifier) ? 16384 : 8192;
        }
        if ((dirty & 0x2493) == 9362 && composer.E()) {
            composer.S();
        } else {
            boolean selected;
            // Selection uses ==, identity, so filter and selectedFilter must be the same object,
            // as they are when candidateFilterTabs passes CompositionState.Frequency or
            // CompositionState.SingleCharacter.
            if (filter == selectedFilter) {
                selected = true;
            } else {
                selected = false;
            }
            composer.Y(-1395365218);
            Object cached = composer.O();
            R.T_2 empty = R.l_2.a;
            // The interaction source is the cached value, or c1.a_2.q(composer) when the slot is
            // empty; the same instance goes to the clickable modifier and to the foundation e_2.a
            // call on the tab, so both calls share it.
            y.k_2 interactionSource = (y.k_2) (cached == empty ? c1.a_2.q(composer) : cached);
            composer.q(false);
            d0.q_2 filledModifier = modifier.h(androidx.compose.foundation.layout.c_2.b);
            composer.Y(-1395356509);
            // DispatchAction captures onSelect and filter, so it is rebuilt when the onSelect slot
            // reads 2048 (4 in bits 10 to 12) or the filter slot reads 32.
            int clickChanged = ((dirty & 0x1c00) == 2048 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
            Object cachedClick = composer.O();
            if (clickChanged != 0 || cachedClick == empty) {
                cachedClick = new DispatchAction(onSelect, 5, filter);
                composer.i0(cachedClick);
            }
            C3.a_2 onClick = (C3.a_2) cachedClick;
            composer.q(false);
            d0.q_2 clickableModifier = androidx.compose.foundation.a_2.c(filledModifier, interactionSource, null,
                    false, null, null, onClick, 28);
            composer.Y(-1395354577);
            // Semantics depend on label and selected. A changed label slot reads 4; selected is
            // computed here rather than passed, so it is checked directly through composer.h.
            boolean semanticsChanged = (dirty & 0xe) == 4 | composer.h(selected);
            Object cachedSemantics = composer.O();
            if (semanticsChanged || cachedSemantics == empty) {
                cachedSemantics = new FilterStateSemantics(0, label, selected);
                composer.i0(cachedSemantics);
            }
            Function1 semantics = (Function1) cachedSemantics;
            composer.q(false);
            d0.q_2 boxModifier = J0.l_2.a(clickableModifier, semantics);
            A0.H_2 measurePolicy = z.r_2.e(d0.b_2.h, false);
            int keyHash = composer.P;
            R.j0_2 locals = composer.n();
            d0.q_2 materialized = d0.a_2.d(composer, boxModifier);
            C0.i_2 nodeFactory = C0.j.b;
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            R.d_2.a0(C0.j.f, composer, measurePolicy);
            R.d_2.a0(C0.j.e, composer, locals);
            C0.h_2 setKeyHash = C0.j.g;
            if (composer.O || !Intrinsics.areEqual(composer.O(), keyHash)) {
                c1.a_2.s(keyHash, composer, keyHash, setKeyHash);
            }
            R.d_2.a0(C0.j.d, composer, materialized);
            composer.Y(-1172690243);
            // A selected tab takes field h of the O.T_2 theme value, the same field modeKey uses
            // for an active key; an unselected tab uses k0.t_2.f, as an unselected candidate chip
            // does.
            long tabColor = selected ? ((Q_2) composer.l(O.T_2.a)).h : k0.t_2.f;
            composer.q(false);
            float cornerRadius = 16;
            F.d_2 shape = F.e_2.a(cornerRadius);
            d0.q_2 tabModifier = W2.p0_2.z(androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.c_2.a, 32), F.e_2.a(cornerRadius));
            R.R0_2 rippleLocal = O.P1_2.a;
            // The O.W2_2.a call gets the shape built above, tabColor, and StatsScreenContent
            // capturing label, selected and filter as its content; the modifier it wraps starts
            // from c_2.a with 32 and is clipped with a second shape of the same radius.
            O.W2_2.a(androidx.compose.foundation.e_2.a(tabModifier, interactionSource,
                    O.P1_2.a(true, Float.NaN, k0.t_2.g)), shape, tabColor, 0L, 0.0F,
                    0.0F, null, Z.f_2.b(-1935319855, new StatsScreenContent(label, selected, filter, 0), composer),
                    composer, 12582912, 120);
            composer.q(true);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            // DeferredContentRenderer receives the original arguments, the incoming changed mask
            // and a trailing 0.
            scope.d = new DeferredContentRenderer(label, filter, selectedFilter, onSelect, modifier, changed, 0);
        }
    }

    /**
     * Draws a row of the given height with exactly two filterTab calls, Frequency first and
     * SingleCharacter second, each FILTER_TAB_WIDTH wide with 4 between them, over a background
     * drawn by StateUpdateLambda in the divider color. Which tab is selected is decided inside
     * filterTab by comparing each tab's filter with selectedFilter.
     */
    public static final void candidateFilterTabs(CompositionState selectedFilter, Function1 onSelectFilter,
            float height, d0.q_2 modifier, R.p_2 composer, int changed) {
        composer.a0(92113758);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(selectedFilter) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(onSelectFilter) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.d(height) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(modifier) ? 2048 : 1024;
        }
        if ((dirty & 0x493) == 1170 && composer.E()) {
            composer.S();
        } else {
            R.R0_2 themeColors = O.T_2.a;
            // One of two fixed color literals, picked by W2.p0_2.J(composer) and recomputed on
            // every pass through the body.
            long dividerColor = graphics.J_2.d(W2.p0_2.J(composer) ? 4282203458L : 4291218129L);
            d0.q_2 taggedModifier = androidx.compose.ui.platform.a_2.a(
                    androidx.compose.foundation.layout.c_2.e(modifier, height), "candidateFilterTabs");
            composer.Y(-358427428);
            // StateUpdateLambda captures only dividerColor, so composer.f on that long value is
            // the whole rebuild test.
            boolean colorChanged = composer.f(dividerColor);
            Object cached = composer.O();
            if (colorChanged || cached == R.l_2.a) {
                cached = new StateUpdateLambda(dividerColor, 0);
                composer.i0(cached);
            }
            Function1 drawBehind = (Function1) cached;
            composer.q(false);
            d0.q_2 drawnModifier = androidx.compose.ui.draw.a_2.a(taggedModifier, drawBehind);
            float spacing = 4;
            d0.q_2 rowModifier = androidx.compose.foundation.layout.a_2.k(drawnModifier, spacing, 0.0F, 2);
            z.j0_2 rowPolicy = z.i0_2.b(z.n_2.h(spacing), d0.b_2.m, composer, 6);
            int keyHash = composer.P;
            R.j0_2 locals = composer.n();
            d0.q_2 materialized = d0.a_2.d(composer, rowModifier);
            C0.i_2 nodeFactory = C0.j.b;
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            R.d_2.a0(C0.j.f, composer, rowPolicy);
            R.d_2.a0(C0.j.e, composer, locals);
            C0.h_2 setKeyHash = C0.j.g;
            if (composer.O || !Intrinsics.areEqual(composer.O(), keyHash)) {
                c1.a_2.s(keyHash, composer, keyHash, setKeyHash);
            }
            R.d_2.a0(C0.j.d, composer, materialized);
            CompositionState frequency = CompositionState.Frequency;
            d0.n_2 baseModifier = d0.n_2.a;
            float tabWidth = FILTER_TAB_WIDTH;
            d0.q_2 tabModifier = androidx.compose.foundation.layout.c_2.o(baseModifier, tabWidth);
            // Repacks this function's slots for filterTab: shifting left by 6 moves selectedFilter
            // from bits 1 to 3 to bits 7 to 9, filterTab's selectedFilter slot, and onSelectFilter
            // from bits 4 to 6 to bits 10 to 12, its onSelect slot. Worked: a changed
            // selectedFilter, 4, arrives as 256, the value filterTab's tests compare with.
            int shifted = dirty << 6;
            // 0x6036 fills the label, filter and modifier slots with 6, 0x30 and 0x6000, so
            // filterTab does not compare those three arguments; both tabs receive this same mask.
            int tabChanged = shifted & 0x1c00 | (shifted & 0x380 | 0x6036);
            // Labels are fixed escaped strings; each tab gets its own c_2.o modifier built from
            // baseModifier and FILTER_TAB_WIDTH.
            filterTab("\u8bcd\u9891", frequency, selectedFilter, onSelectFilter, tabModifier, composer, tabChanged);
            filterTab("\u5355\u5b57", CompositionState.SingleCharacter, selectedFilter, onSelectFilter,
                    androidx.compose.foundation.layout.c_2.o(baseModifier, tabWidth), composer,
                    tabChanged);
            composer.q(true);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new ComposableCallAdapter(selectedFilter, onSelectFilter, height, modifier, changed);
        }
    }

    /**
     * Draws the explorer grid: a box with KeyColors.surfaceColor behind the L2.t_2.m call that
     * takes gridCells of `columns`, gridState and a snapping fling behavior, and a footer row of
     * height rowHeight aligned with d0.b_2.k. The footer holds a status box given z.k0_2.a(columns
     * - 1), which shows loadingStatus while a page loads or after a failed load, then a z.f_2.b
     * box given z.k0_2.a(1.0F). Grid items come from LazyGridItemsBuilder over candidates, spans,
     * candidateKeys, the callback and two text styles.
     */
    public static final void candidateGrid(KeyboardUiState state, List candidates, String composingText,
            long candidateVersion, List candidateKeys, ArrayList spans, B.F_2 gridState, int columns, float rowHeight,
            Function1 onSelectCandidate, C3.a_2 onRetry, d0.q_2 modifier, R.p_2 composer, int changed,
            int changed1) {
        composer.a0(1108916834);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.g(state) : composer.i(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(candidates) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(composingText) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(candidateVersion) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.i(candidateKeys) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.i(spans) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.g(gridState) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.e(columns) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.d(rowHeight) ? 67108864 : 33554432;
        }
        int dirty1 = (0x30000000 & changed) == 0 ? dirty | (composer.i(onSelectCandidate) ? 536870912 : 268435456)
                : dirty;
        int dirty2;
        if ((changed1 & 6) == 0) {
            dirty2 = changed1 | (composer.i(onRetry) ? 4 : 2);
        } else {
            dirty2 = changed1;
        }
        int dirty3 = (changed1 & 0x30) == 0 ? dirty2 | (composer.g(modifier) ? 32 : 16) : dirty2;
        // Twelve parameters over two masks: dirty1 needs all ten slots unchanged (306783378) and
        // dirty3 its two (18 = 2 + 16).
        if ((dirty1 & 0x12492493) == 306783378 && (dirty3 & 0x13) == 18 && composer.E()) {
            composer.S();
        } else {
            L0.K_2 textStyle = candidateTextStyle(composer);
            // boldStyle is textStyle copied with the weight Q0.k_2.g; candidateSpans builds the
            // same pair, so the spans passed in were measured with these two styles.
            L0.K_2 boldStyle = L0.K_2.a(textStyle, 0L, 0L, Q0.k_2.g, null, 0L, 0L, null, null, 16777211);
            composer.Y(1412822715);
            d0.n_2 baseModifier = d0.n_2.a;
            composer.q(false);
            d0.q_2 backgroundModifier = androidx.compose.foundation.a_2.a(modifier,
                    KeyColors.surfaceColor(composer), graphics.J_2.a);
            d0.i_2 topStart = d0.b_2.d;
            A0.H_2 outerPolicy = z.r_2.e(topStart, false);
            int outerKeyHash = composer.P;
            R.j0_2 outerLocals = composer.n();
            d0.q_2 outerMaterialized = d0.a_2.d(composer, backgroundModifier);
            C0.i_2 nodeFactory = C0.j.b;
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            C0.h_2 setMeasurePolicy = C0.j.f;
            R.d_2.a0(setMeasurePolicy, composer, outerPolicy);
            C0.h_2 setLocals = C0.j.e;
            R.d_2.a0(setLocals, composer, outerLocals);
            C0.h_2 setKeyHash = C0.j.g;
            if (composer.O || !Intrinsics.areEqual(composer.O(), outerKeyHash)) {
                c1.a_2.s(outerKeyHash, composer, outerKeyHash, setKeyHash);
            }
            C0.h_2 setModifier = C0.j.d;
            R.d_2.a0(setModifier, composer, outerMaterialized);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            B.b_2 gridCells = new B.b_2(columns);
            x.m_2 snapPosition = x.m_2.a;
            // Moves gridState's slot from bits 19 to 21 down to bits 1 to 3 (>> 18 & 0xe) and adds
            // 0x30, giving a mask laid out as if gridState were a first parameter.
            int snapChanged = dirty1 >> 18 & 0xe | 0x30;
            // layoutInfoChanged is true when the moved slot reads 4, or when slot ^ 6 exceeds 4
            // and composer.g reports gridState different. Worked: slot 4 gives 4 ^ 6 = 2 but 4 & 6
            // = 4, so rebuild; slot 2 gives 4 and 2, so no rebuild; slot 0 gives 6 > 4, so
            // composer.g decides.
            int layoutInfoChanged = (snapChanged & 0xe ^ 6) > 4 && composer.g(gridState) || (snapChanged & 6) == 4
                    ? 1 : 0;
            Object cached = composer.O();
            R.T_2 empty = R.l_2.a;
            if (layoutInfoChanged != 0 || cached == empty) {
                cached = new x.b_2(gridState, snapPosition);
                composer.i0(cached);
            }
            x.b_2 snapLayoutInfo = (x.b_2) cached;
            float snapVelocity = x.l_2.a;
            X0.b_2 density = (X0.b_2) composer.l(D0.y0_2.f);
            t.w_2 decaySpec = s.P_2.a(composer);
            // The fling behavior depends on the snap layout info, the decay spec from s.P_2.a and
            // the density, so any of the three reported different rebuilds it, with a new snap
            // spec from t.c_2.p.
            boolean flingChanged = composer.g(snapLayoutInfo) | composer.g(decaySpec) | composer.g(density);
            Object cachedFling = composer.O();
            if (flingChanged || cachedFling == empty) {
                t.d0_2 snapSpec = t.c_2.p(0.0F, 400.0F, null, 5);
                cachedFling = new x.h_2(snapLayoutInfo, decaySpec, snapSpec);
                composer.i0(cachedFling);
            }
            x.h_2 flingBehavior = (x.h_2) cachedFling;
            FillElement fillMaxHeight = androidx.compose.foundation.layout.c_2.c;
            d0.q_2 gridModifier = androidx.compose.ui.platform.a_2.a(fillMaxHeight, "candidateExplorerGrid")
                    .h(baseModifier);
            // The grid's content padding comes from rowHeight, the same value that sets the footer
            // row's height.
            z.d0_2 contentPadding = androidx.compose.foundation.layout.a_2.c(rowHeight);
            composer.Y(1679020408);
            // LazyGridItemsBuilder captures candidates, spans, rowHeight, candidateKeys,
            // onSelectCandidate and both styles, so each is in the test: rowHeight through its
            // slot reading 67108864 (4 in bits 25 to 27), onSelectCandidate through 536870912 (4
            // in bits 28 to 30), the others through direct composer checks.
            boolean contentChanged = composer.i(candidates) | composer.i(spans)
                    | (dirty1 & 0xe000000) == 67108864 | composer.i(candidateKeys)
                    | (dirty1 & 0x70000000) == 536870912 | composer.g(boldStyle) | composer.g(textStyle);
            Object cachedContent = composer.O();
            if (contentChanged || cachedContent == empty) {
                LazyGridItemsBuilder gridContent = new LazyGridItemsBuilder(candidates, spans, rowHeight, candidateKeys,
                        onSelectCandidate, boldStyle, textStyle);
                composer.i0(gridContent);
                cachedContent = gridContent;
            }
            Function1 content = (Function1) cachedContent;
            composer.q(false);
            // dirty1 >> 12 & 0x380 moves gridState's slot from bits 19 to 21 to bits 7 to 9, the
            // third slot, matching gridState as the third argument; every other argument is left
            // for the callee to compare.
            L2.t_2.m(gridCells, gridModifier, gridState, contentPadding, false, null, null, flingBehavior, false,
                    content, composer, dirty1 >> 12 & 0x380);
            // The footer is placed inside the outer box by boxScope.a with d0.b_2.k, extended with
            // c_2.a, given height rowHeight, and lays out its children with z.i0_2.b.
            d0.q_2 footerModifier = androidx.compose.foundation.layout.c_2.e(boxScope.a(baseModifier, d0.b_2.k)
                    .h(androidx.compose.foundation.layout.c_2.a), rowHeight);
            z.j0_2 footerPolicy = z.i0_2.b(z.n_2.a, d0.b_2.m, composer, 0);
            int footerKeyHash = composer.P;
            R.j0_2 footerLocals = composer.n();
            d0.q_2 footerMaterialized = d0.a_2.d(composer, footerModifier);
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            R.d_2.a0(setMeasurePolicy, composer, footerPolicy);
            R.d_2.a0(setLocals, composer, footerLocals);
            if (composer.O || !Intrinsics.areEqual(composer.O(), footerKeyHash)) {
                c1.a_2.s(footerKeyHash, composer, footerKeyHash, setKeyHash);
            }
            R.d_2.a0(setModifier, composer, footerMaterialized);
            // Worked: with 4 columns the status box gets 3 here and the trailing box 1 below, in
            // the z.k0_2.a call that candidateStrip names weightModifier.
            d0.q_2 statusModifier = z.k0_2.a(columns - 1).h(fillMaxHeight);
            A0.H_2 statusPolicy = z.r_2.e(topStart, false);
            int statusKeyHash = composer.P;
            R.j0_2 statusLocals = composer.n();
            d0.q_2 statusMaterialized = d0.a_2.d(composer, statusModifier);
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            R.d_2.a0(setMeasurePolicy, composer, statusPolicy);
            R.d_2.a0(setLocals, composer, statusLocals);
            if (composer.O || !Intrinsics.areEqual(composer.O(), statusKeyHash)) {
                c1.a_2.s(statusKeyHash, composer, statusKeyHash, setKeyHash);
            }
            R.d_2.a0(setModifier, composer, statusMaterialized);
            composer.Y(-1696483558);
            // The status box itself is always emitted; loadingStatus is called inside it only
            // while state reports a page loading or a failed load, with candidates.isEmpty()
            // telling it whether any candidates are already on screen.
            if (state.candidatePageLoading || state.candidatePageLoadFailed) {
                // Mask for loadingStatus: dirty1 & 0xe copies state's slot, and dirty3 << 6 &
                // 0x380 moves onRetry from bits 1 to 3 to bits 7 to 9, its onRetry slot. 0x8 sets
                // value 8 in state's slot, which makes loadingStatus use composer.i for state;
                // 0xc00 fills the modifier slot so fillMaxHeight is not compared. noCandidates is
                // left for the callee.
                loadingStatus(state, candidates.isEmpty(), onRetry, fillMaxHeight, composer,
                        0xc08 | dirty1 & 0xe | dirty3 << 6 & 0x380);
            }
            // q(false) closes the group from composer.Y(-1696483558); the next q(true) closes the
            // status box, a z.f_2.b box is then added to the footer row, and the last two q(true)
            // close the footer row and the background box.
            composer.q(false);
            composer.q(true);
            z.f_2.b(composer, z.k0_2.a(1.0F).h(fillMaxHeight));
            composer.q(true);
            composer.q(true);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            // CandidatePageContent stores all twelve arguments and both incoming masks.
            scope.d = new CandidatePageContent(state, candidates, composingText, candidateVersion, candidateKeys,
                    spans, gridState, columns, rowHeight, onSelectCandidate, onRetry, modifier, changed, changed1);
        }
    }

    /**
     * Shows the grid's status text in a box clipped to radius 8: the failure message when the last
     * page load failed, the loading message only while loading with no candidates yet, and no text
     * otherwise. A tap runs onRetry through DelegatingAction, and semantics come from
     * DispatchLambda over the message and state.
     */
    public static final void loadingStatus(KeyboardUiState state, boolean noCandidates, C3.a_2 onRetry,
            d0.q_2 modifier, R.p_2 composer, int changed) {
        composer.a0(2040215510);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.g(state) : composer.i(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(noCandidates) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(onRetry) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(modifier) ? 2048 : 1024;
        }
        if ((dirty & 0x493) == 1170 && composer.E()) {
            composer.S();
        } else {
            String message;
            // Failure wins: with both candidatePageLoadFailed and candidatePageLoading set, the
            // failure text is chosen. Loading while candidates are already shown yields null, so
            // the box stays in place but draws nothing.
            if (state.candidatePageLoadFailed) {
                message = "\u5019\u9009\u52a0\u8f7d\u5931\u8d25\uff0c\u70b9\u6309\u91cd\u8bd5";
            } else if (state.candidatePageLoading && noCandidates) {
                message = "\u6b63\u5728\u52a0\u8f7d\u5019\u9009";
            } else {
                message = null;
            }
            d0.q_2 clippedModifier = W2.p0_2.z(modifier, F.e_2.a(8));
            composer.Y(1313339452);
            // DelegatingAction captures only onRetry, so it is rebuilt only when that slot reads
            // 256 (4 in bits 7 to 9).
            int retryChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object cached = composer.O();
            R.T_2 empty = R.l_2.a;
            if (retryChanged != 0 || cached == empty) {
                cached = new DelegatingAction(onRetry, 0);
                composer.i0(cached);
            }
            C3.a_2 retryClick = (C3.a_2) cached;
            composer.q(false);
            // Only clickable while the last load failed.
            d0.q_2 clickableModifier = androidx.compose.foundation.a_2.d(clippedModifier, state.candidatePageLoadFailed, null, null,
                    retryClick, 6);
            composer.Y(1313340975);
            // Rebuilt when the message changes or state does; state counts as changed when its
            // slot reads 4, or, with value 8 in its slot, when composer.i reports it different.
            boolean semanticsChanged = composer.g(message)
                    | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.i(state));
            Object cachedSemantics = composer.O();
            if (semanticsChanged || cachedSemantics == empty) {
                cachedSemantics = new DispatchLambda(message, state, 8);
                composer.i0(cachedSemantics);
            }
            Function1 semantics = (Function1) cachedSemantics;
            composer.q(false);
            d0.q_2 boxModifier = J0.l_2.b(clickableModifier, false, semantics);
            A0.H_2 measurePolicy = z.r_2.e(d0.b_2.h, false);
            int keyHash = composer.P;
            R.j0_2 locals = composer.n();
            d0.q_2 materialized = d0.a_2.d(composer, boxModifier);
            C0.i_2 nodeFactory = C0.j.b;
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            R.d_2.a0(C0.j.f, composer, measurePolicy);
            R.d_2.a0(C0.j.e, composer, locals);
            C0.h_2 setKeyHash = C0.j.g;
            if (composer.O || !Intrinsics.areEqual(composer.O(), keyHash)) {
                c1.a_2.s(keyHash, composer, keyHash, setKeyHash);
            }
            R.d_2.a0(C0.j.d, composer, materialized);
            composer.Y(588350847);
            // The text call sits in its own group from composer.Y(588350847), closed by the
            // q(false) after it whether or not a message was drawn.
            if (message != null) {
                // Text color is contentColor through k0.t_2.b with 0.7F, size
                // KeyColors.scaledTextSize(13), weight Q0.k_2.g.
                O.e3_2.b(message, null, k0.t_2.b(0.7F, KeyColors.contentColor(composer)),
                        KeyColors.scaledTextSize(13, composer), null, Q0.k_2.g, null, 0L, null, null,
                        0L, 2, false, 1, 0, null, null, composer, 196608, 3120, 120786);
            }
            composer.q(false);
            composer.q(true);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            // SwitchedComposable receives the original arguments, changed and a trailing 0.
            scope.d = new SwitchedComposable(state, noCandidates, onRetry, modifier, changed, 0);
        }
    }

    /**
     * Draws the collapsed candidate bar: a row of the given height holding a candidate list that
     * scrolls with a remembered A.E_2 and, when trailing is not null, a trailing box after it. The
     * list state is kept per candidate generation and reset when the first candidate changes
     * within the same window start page, with StripScrollSync handed to R.d_2.j over that state.
     * Scroll input reaches ScrollDragConsumer, attached to the row through the nestedscroll
     * package, which gets state, onLoadMore and onMoveWindow through R.d_2.W holders.
     */
    public static final void candidateStrip(KeyboardUiState state, C3.a_2 onLoadMore, Function1 onMoveWindow,
            Function1 onSelectCandidate, float height, C3.d_2 trailing, float trailingPadding, R.p_2 composer,
            int changed) {
        composer.a0(-1925376015);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.g(state) : composer.i(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(onLoadMore) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(onMoveWindow) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.i(onSelectCandidate) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.d(height) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.i(trailing) ? 131072 : 65536;
        }
        int dirty1 = (0x180000 & changed) == 0 ? dirty | (composer.d(trailingPadding) ? 1048576 : 524288) : dirty;
        // Seven slots, state in bits 1 to 3 through trailingPadding in 19 to 21; 599186 = 2 + 16 +
        // 128 + 1024 + 8192 + 65536 + 524288.
        if ((0x92493 & dirty1) == 599186 && composer.E()) {
            composer.S();
        } else {
            List candidates = state.candidates;
            // firstCandidate can be null, as the check below handles; firstKey is then null and
            // the key comparisons below treat null as the key.
            TypingCandidate firstCandidate = (TypingCandidate) p3.n_2.K0(candidates);
            String firstKey;
            if (firstCandidate != null) {
                firstKey = candidateKey(firstCandidate);
            } else {
                firstKey = null;
            }
            composer.Y(1610844246);
            // The remembered value is replaced only when candidateGeneration changes or the slot
            // is empty. It is built from three parts: the current candidateWindowStartPage,
            // firstKey and a fresh A.E_2 at 0, 0.
            boolean versionChanged = composer.f(state.candidateGeneration);
            Object cached = composer.O();
            R.T_2 empty = R.l_2.a;
            // generation holds candidateWindowStartPage, and that is what is stored in, and later
            // compared with, the first part of the saved value.
            int generation = state.candidateWindowStartPage;
            if (versionChanged || cached == empty) {
                cached = R.d_2.R(new o3.o_2(generation, firstKey, new A.E_2(0, 0)), R.T_2.i);
                composer.i0(cached);
            }
            // The saved A.E_2 is used when the start page differs from the saved one or when page
            // and first key both match. Worked: saved (page 2, key k1); now page 2 with key k2
            // gives a fresh A.E_2 at 0, 0; now page 3 with any key gives the saved state.
            R.Q0_2 savedScroll = (R.Z_2) cached;
            composer.q(false);
            // Same generation but a different first candidate means a new list: start from the beginning.
            A.E_2 listState = ((Number) ((o3.o_2) savedScroll.getValue()).d).intValue() == generation
                    && !Intrinsics.areEqual(((o3.o_2) savedScroll.getValue()).e, firstKey) ? new A.E_2(0, 0)
                    : (A.E_2) ((o3.o_2) savedScroll.getValue()).f;
            composer.Y(1610854763);
            boolean savedChanged = composer.g(savedScroll);
            int stateBits = dirty1 & 0xe;
            // StripScrollSync captures state, firstKey, listState and the saved value, so a change
            // in any of them rebuilds it; its last constructor argument is 1.
            boolean syncChanged = savedChanged | (stateBits == 4 || (dirty1 & 8) != 0 && composer.i(state))
                    | composer.g(firstKey) | composer.g(listState);
            Object cachedSync = composer.O();
            if (syncChanged || cachedSync == empty) {
                cachedSync = new StripScrollSync(state, firstKey, listState, savedScroll, 1);
                composer.i0(cachedSync);
            }
            C3.a_2 scrollSync = (C3.a_2) cachedSync;
            composer.q(false);
            R.d_2.j(scrollSync, composer);
            // ScrollDragConsumer below is rebuilt only when listState changes, so it reaches
            // state, onLoadMore and onMoveWindow through these R.d_2.W results instead of
            // capturing the values of this pass.
            R.Z_2 latestState = R.d_2.W(state, composer);
            R.Z_2 latestOnLoadMore = R.d_2.W(onLoadMore, composer);
            R.Z_2 latestOnMoveWindow = R.d_2.W(onMoveWindow, composer);
            composer.Y(1610865879);
            boolean listStateChanged = composer.g(listState);
            Object cachedConnection = composer.O();
            if (listStateChanged || cachedConnection == empty) {
                cachedConnection = new ScrollDragConsumer(listState, latestState, latestOnLoadMore,
                        latestOnMoveWindow);
                composer.i0(cachedConnection);
            }
            ScrollDragConsumer scrollConnection = (ScrollDragConsumer) cachedConnection;
            composer.q(false);
            d0.n_2 baseModifier = d0.n_2.a;
            // The row starts from c_2.a with the given height and carries the scroll connection;
            // its children are aligned by d0.b_2.n, the value named centerVertically.
            d0.q_2 rowModifier = androidx.compose.ui.input.nestedscroll.a_2.a(
                    androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.a,
                    height), scrollConnection, null);
            d0.h_2 centerVertically = d0.b_2.n;
            z.j0_2 rowPolicy = z.i0_2.b(z.n_2.a, centerVertically, composer, 48);
            int rowKeyHash = composer.P;
            R.j0_2 rowLocals = composer.n();
            d0.q_2 rowMaterialized = d0.a_2.d(composer, rowModifier);
            C0.i_2 nodeFactory = C0.j.b;
            composer.c0();
            d0.q_2 noModifier = baseModifier;
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            C0.h_2 setMeasurePolicy = C0.j.f;
            R.d_2.a0(setMeasurePolicy, composer, rowPolicy);
            C0.h_2 setLocals = C0.j.e;
            R.d_2.a0(setLocals, composer, rowLocals);
            C0.h_2 setKeyHash = C0.j.g;
            if (composer.O || !Intrinsics.areEqual(composer.O(), rowKeyHash)) {
                c1.a_2.s(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            C0.h_2 setModifier = C0.j.d;
            R.d_2.a0(setModifier, composer, rowMaterialized);
            // scrollState from W2.z0.U is shared: the strip adds scrollState.d() only when a
            // trailing slot exists, and the trailing box hands the same object to its gestures
            // call.
            u.q0_2 scrollState = W2.z0.U(composer);
            d0.q_2 weightModifier = z.k0_2.a(1.0F);
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.b;
            d0.q_2 stripModifier = androidx.compose.ui.platform.a_2.a(weightModifier.h(fillMaxSize)
                    .h(trailing != null ? scrollState.d() : noModifier), "candidateStrip");
            z.k_2 arrangement = z.n_2.h(0);
            composer.Y(1475481921);
            // DispatchLambda captures candidates, onSelectCandidate and state, hence the
            // three-part test: candidates through composer.i, onSelectCandidate through its slot
            // reading 2048, state through its slot or composer.i.
            boolean listChanged = composer.i(candidates) | (dirty1 & 0x1c00) == 2048;
            boolean contentChanged = (stateBits == 4 || (dirty1 & 8) != 0 && composer.i(state)) | listChanged;
            Object cachedContent = composer.O();
            if (contentChanged || cachedContent == empty) {
                cachedContent = new DispatchLambda(candidates, onSelectCandidate, state);
                composer.i0(cachedContent);
            }
            Function1 content = (Function1) cachedContent;
            composer.q(false);
            F3.a_2.c(stripModifier, listState, null, false, arrangement, centerVertically, null, false, content,
                    composer, 221184, 204);
            composer.Y(1475521499);
            // Only with a non-null trailing is a second box emitted, placed by d0.b_2.i and
            // bracketed by its own c0() and q(true); otherwise the row holds just the list.
            if (trailing != null) {
                // The trailing box's gestures call takes listState and scrollState with
                // w.b0_2.Horizontal, and its boolean argument is true unless the layout direction
                // from D0.y0_2.l is X0.k_2.Rtl. The result then goes to a_2.m with 4 and
                // trailingPadding.
                d0.q_2 trailingModifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.gestures.a_2.c(fillMaxSize, listState,
                        w.b0_2.Horizontal, scrollState, false,
                        (X0.k_2) composer.l(D0.y0_2.l) != X0.k_2.Rtl, null, null, 232), 4,
                        0.0F, trailingPadding, 0.0F, 10);
                A0.H_2 trailingPolicy = z.r_2.e(d0.b_2.i, false);
                int trailingKeyHash = composer.P;
                R.j0_2 trailingLocals = composer.n();
                d0.q_2 trailingMaterialized = d0.a_2.d(composer, trailingModifier);
                composer.c0();
                if (composer.O) {
                    composer.m(nodeFactory);
                } else {
                    composer.l0();
                }
                R.d_2.a0(setMeasurePolicy, composer, trailingPolicy);
                R.d_2.a0(setLocals, composer, trailingLocals);
                if (composer.O || !Intrinsics.areEqual(composer.O(), trailingKeyHash)) {
                    c1.a_2.s(trailingKeyHash, composer, trailingKeyHash, setKeyHash);
                }
                R.d_2.a0(setModifier, composer, trailingMaterialized);
                // dirty1 >> 15 & 0xe moves trailing's slot from bits 16 to 18 to bits 1 to 3 for
                // the call to trailing.k.
                trailing.k(composer, dirty1 >> 15 & 0xe);
                composer.q(true);
            }
            // q(false) closes the group from composer.Y(1475521499) whether or not the trailing
            // box was drawn; q(true) then closes the row.
            composer.q(false);
            composer.q(true);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new DeferredRenderer(state, onLoadMore, onMoveWindow, onSelectCandidate, height, trailing,
                    trailingPadding, changed);
        }
    }

    /**
     * Draws the syllable rail by calling u0.c_2.l with railState, a height of five items, that
     * height less two paddings, the string candidateSyllableRail, the modifier, RAIL_SPACING and
     * content from NineGridRailBuilder built over state.syllableRailItems and both callbacks.
     */
    public static final void syllableRail(KeyboardUiState state, A.E_2 railState, float itemHeight,
            Function1 onSelectFacet, Function1 onMoveWindow, d0.q_2 modifier, R.p_2 composer, int changed) {
        composer.a0(1089712746);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.g(state) : composer.i(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(railState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.d(itemHeight) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.i(onSelectFacet) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.i(onMoveWindow) ? 16384 : 8192;
        }
        int dirty1 = (0x30000 & changed) == 0 ? dirty | (composer.g(modifier) ? 131072 : 65536) : dirty;
        if ((0x12493 & dirty1) == 74898 && composer.E()) {
            composer.S();
        } else {
            List syllables = state.syllableRailItems;
            // Worked: itemHeight 40 gives railHeight 200 and innerHeight 200 - 2 * 4 = 192, with
            // RAIL_ITEM_PADDING at 4.
            float railHeight = itemHeight * 5;
            float itemPadding = RAIL_ITEM_PADDING;
            float innerHeight = railHeight - 2 * itemPadding;
            composer.Y(-2054906784);
            // NineGridRailBuilder captures syllables, state, railHeight, the fixed itemPadding and
            // both callbacks, so the test covers the varying ones: onMoveWindow through its slot
            // reading 16384 and onSelectFacet through 2048.
            boolean contentChanged = composer.i(syllables)
                    | ((dirty1 & 0xe) == 4 || (dirty1 & 8) != 0 && composer.i(state)) | composer.d(railHeight)
                    | (dirty1 & 0xe000) == 16384
                    | (dirty1 & 0x1c00) == 2048;
            Object cached = composer.O();
            if (contentChanged || cached == R.l_2.a) {
                NineGridRailBuilder railContent = new NineGridRailBuilder(syllables, state, railHeight, itemPadding,
                        onMoveWindow, onSelectFacet);
                composer.i0(railContent);
                cached = railContent;
            }
            Function1 content = (Function1) cached;
            composer.q(false);
            // shifted = dirty1 >> 3 puts railState's slot (bits 4 to 6) at bits 1 to 3 and
            // modifier's (bits 16 to 18) at 13 to 15, u0.c_2.l's first and fifth slots; 0xc00 and
            // 0x30000 fill the slots of the label string and RAIL_SPACING so they are not
            // compared.
            int shifted = dirty1 >> 3;
            u0.c_2.l(railState, railHeight, innerHeight, "candidateSyllableRail", modifier, RAIL_SPACING, content,
                    composer, shifted & 0xe000 | (shifted & 0xe | 0x30c00), 0);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            // SyllableRailRestart receives the original arguments and changed.
            scope.d = new SyllableRailRestart(state, railState, itemHeight, onSelectFacet, onMoveWindow, modifier,
                    changed);
        }
    }

    /**
     * Top-level keyboard screen. It gathers remembered state and hands it to KeyboardPanelLambda
     * inside KeyboardTheme.wrap.
     */
    public static final void keyboardScreen(R3.K_2 ui, SurfaceActions actions, Action editorAction,
            C3.a_2 onAcceptedTap, C3.a_2 onRejectedTap, QuickPanelLayoutSpec layoutSpec, KeyboardGestureSpec swipeSettings,
            RecompositionProbe hooks, R.p_2 composer, int changed) {
        // The first six parameters, ui through layoutSpec, are compared here; swipeSettings and
        // hooks are never compared, see how dirty1 fills their slots.
        composer.a0(-1852596229);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(ui) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(actions) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(editorAction) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.i(onAcceptedTap) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.i(onRejectedTap) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.g(layoutSpec) ? 131072 : 65536;
        }
        // swipeSettings' slot (bits 19 to 21) gets 0x80000, its unchanged value, when the caller
        // left it empty, and hooks' slot always gets 0xc00000. The skip test against 4793490, the
        // unchanged value in all eight slots, therefore depends on the six comparisons and on what
        // the caller put in swipeSettings' slot.
        int dirty1 = ((0x180000 & changed) == 0 ? dirty | 0x80000 : dirty) | 0xc00000;
        KeyboardGestureSpec swipe;
        RecompositionProbe screenHooks;
        if ((0x492493 & dirty1) == 4793490 && composer.E()) {
            composer.S();
            swipe = swipeSettings;
            screenHooks = hooks;
        } else {
            composer.U();
            int dirty2;
            // The passed swipeSettings and hooks are kept only when bit 0 of changed is set and
            // composer.C() is false; on every other pass they become KeyboardGestureSpec.DEFAULT
            // and RecompositionProbe.instance. Both branches clear swipeSettings' slot bits with
            // ~0x380000.
            if ((changed & 1) != 0 && !composer.C()) {
                composer.S();
                dirty2 = dirty1 & ~0x380000;
                swipe = swipeSettings;
                screenHooks = hooks;
            } else {
                swipe = KeyboardGestureSpec.DEFAULT;
                dirty2 = dirty1 & ~0x380000;
                screenHooks = RecompositionProbe.instance;
            }
            composer.r();
            // u0.c_2.E turns ui into uiState, and every value below is read from
            // uiState.getValue() cast to KeyboardUiState.
            R.Z_2 uiState = u0.c_2.E(ui, composer, dirty2 & 0xe);
            // effects comes from SettingsComposables.rememberSessionState, keyed by the rail
            // session and chineseLayout, and is passed on to KeyboardPanelLambda.
            CandidateState effects = SettingsComposables.rememberSessionState(((KeyboardUiState) uiState.getValue()).syllableRailSession,
                    ((KeyboardUiState) uiState.getValue()).chineseLayout, composer);
            composer.Y(362398605);
            // With hooks enabled, onSurfaceRecomposed is handed to R.d_2.j on each pass through
            // this body.
            if (screenHooks.enabled) {
                R.d_2.j(screenHooks.onSurfaceRecomposed, composer);
            }
            Object cached = B.a_2.e(composer, false, 362402792);
            R.T_2 empty = R.l_2.a;
            if (cached == empty) {
                // ViewConfiguration.getDoubleTapTimeout() is read once, boxed as a Long and cached
                // with no keys, so the value stays the same for as long as this slot holds it.
                cached = (long) ViewConfiguration.getDoubleTapTimeout();
                composer.i0(cached);
            }
            long doubleTapTimeout = ((Number) cached).longValue();
            composer.q(false);
            // candidateBarHeight and topBarHeight below both read layoutSpec.topBarHeight; they
            // reach KeyboardPanelLambda as separate arguments.
            float candidateBarHeight = layoutSpec.topBarHeight;
            // rememberGridState gives a new grid state at 0, 0 whenever candidateGeneration or the
            // explorer filter changes.
            B.F_2 gridState = rememberGridState((KeyboardUiState) uiState.getValue(), composer);
            composer.Y(362422778);
            Object cachedWindow = composer.O();
            if (cachedWindow == empty) {
                // SymbolPickerState is built with no keys, so one instance lives as long as this
                // call site's slot.
                cachedWindow = new SymbolPickerState();
                composer.i0(cachedWindow);
            }
            SymbolPickerState gridWindowState = (SymbolPickerState) cachedWindow;
            composer.q(false);
            TypingViewSessionLease session = ((KeyboardUiState) uiState.getValue()).syllableRailSession;
            String composingText = ((KeyboardUiState) uiState.getValue()).rawInput;
            composer.Y(362425734);
            boolean railKeysChanged = composer.g(session) | composer.g(composingText);
            Object cachedRail = composer.O();
            // The rail's A.E_2 is rebuilt when the rail session or raw input changes, seeded from
            // the first visible index and scroll offset stored in state; between those changes the
            // same instance, with its scroll position, is reused.
            if (railKeysChanged || cachedRail == empty) {
                cachedRail = new A.E_2(((KeyboardUiState) uiState.getValue()).syllableRailFirstVisibleItemIndex,
                        ((KeyboardUiState) uiState.getValue()).syllableRailFirstVisibleItemScrollOffset);
                composer.i0(cachedRail);
            }
            A.E_2 railState = (A.E_2) cachedRail;
            composer.q(false);
            long candidateVersion = ((KeyboardUiState) uiState.getValue()).candidateGeneration;
            CompositionState filter = ((KeyboardUiState) uiState.getValue()).candidateExplorerFilter;
            composer.Y(362435911);
            boolean pagingChanged = composer.f(candidateVersion) | composer.g(filter);
            Object cachedPaging = composer.O();
            // RailStateHolder is reset on the same two keys as the grid state, candidateGeneration
            // and the explorer filter, so paging starts over whenever the grid does.
            if (pagingChanged || cachedPaging == empty) {
                cachedPaging = new RailStateHolder();
                composer.i0(cachedPaging);
            }
            RailStateHolder pagingState = (RailStateHolder) cachedPaging;
            composer.q(false);
            TypingViewSessionLease effectSession = ((KeyboardUiState) uiState.getValue()).syllableRailSession;
            String effectComposingText = ((KeyboardUiState) uiState.getValue()).rawInput;
            composer.Y(362443098);
            boolean railStateChanged = composer.g(railState);
            boolean effectChanged = (dirty2 & 0x70) == 32 | railStateChanged;
            Object cachedEffect = composer.O();
            // RailScrollEffect captures railState and actions, so it is rebuilt when actions' slot
            // reads 32 or railState is reported different; R.d_2.h then receives railState, the
            // rail session and raw input as keys along with it.
            if (effectChanged || cachedEffect == empty) {
                cachedEffect = new RailScrollEffect(railState, actions, null);
                composer.i0(cachedEffect);
            }
            C3.d_2 railEffect = (C3.d_2) cachedEffect;
            composer.q(false);
            R.d_2.h(railState, effectSession, effectComposingText, railEffect, composer);
            composer.Y(362459303);
            int tapChanged = ((dirty2 & 0x1c00) == 2048 ? 1 : 0) | ((0xe000 & dirty2) == 16384 ? 1 : 0);
            Object cachedTap = composer.O();
            // ToggleSemanticsHandler captures both tap callbacks, so either slot reading changed
            // (2048 for onAcceptedTap, 16384 for onRejectedTap) rebuilds it; it reaches
            // KeyboardPanelLambda as onTapResult.
            if (tapChanged != 0 || cachedTap == empty) {
                cachedTap = new ToggleSemanticsHandler(onAcceptedTap, onRejectedTap, 0);
                composer.i0(cachedTap);
            }
            Function1 onTapResult = (Function1) cachedTap;
            composer.q(false);
            float topBarHeight = layoutSpec.topBarHeight;
            float navBarHeight = layoutSpec.keypadBottomPadding;
            float keyboardHeight = layoutSpec.panelHeight;
            float candidateGap = layoutSpec.bottomOuterGap;
            // KeyboardPanelLambda receives the layout heights, every remembered holder, the
            // resolved swipe and screenHooks and doubleTapTimeout, and it takes uiState itself
            // rather than one value read from it.
            KeyColors.KeyboardTheme(Z.f_2.b(-388707537,
                    new KeyboardPanelLambda(layoutSpec, keyboardHeight, actions, candidateBarHeight, onTapResult,
                            effects, screenHooks, uiState, candidateGap, topBarHeight, gridState, gridWindowState,
                            railState, pagingState, editorAction, navBarHeight, swipe, doubleTapTimeout),
                    composer), composer, 6);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            // SymbolRailPanel stores the resolved swipe and screenHooks, not the raw swipeSettings
            // and hooks, plus changed and 0.
            scope.d = new SymbolRailPanel(ui, actions, editorAction, onAcceptedTap, onRejectedTap, layoutSpec,
                    swipe, screenHooks, changed, 0);
        }
    }

    /**
     * Draws a function key as a ComponentsKt.TierChip: a clickable handling both onClick and
     * onLongClick over a cached interaction source, semantics from ConfigLambda over the
     * description, and FunctionKeyContent built from the resolved style, contentColor and label.
     */
    public static final void functionKey(String label, C3.a_2 onClick, long contentColor, d0.q_2 modifier,
            String description, C3.a_2 onLongClick, float cornerRadius, ButtonVariant style, R.p_2 composer, int changed,
            int defaults) {
        composer.a0(223298530);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(contentColor) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(modifier) ? 2048 : 1024;
        }
        // Bit 0x10 of defaults is parameter 4, description, and means it was omitted; the body
        // then uses null. Bit 0x80 is parameter 7, style, which then becomes ButtonVariant.Function.
        // Omitted slots are forced to static.
        int descriptionDefault = defaults & 0x10;
        String keyDescription;
        if (descriptionDefault != 0) {
            dirty |= 0x6000;
            keyDescription = description;
        } else if ((changed & 0x6000) == 0) {
            keyDescription = description;
            dirty |= composer.g(description) ? 16384 : 8192;
        } else {
            keyDescription = description;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.i(onLongClick) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.d(cornerRadius) ? 1048576 : 524288;
        }
        int styleDefault = defaults & 0x80;
        ButtonVariant keyStyle;
        if (styleDefault != 0) {
            dirty |= 0xc00000;
            keyStyle = style;
        } else if ((0xc00000 & changed) == 0) {
            keyStyle = style;
            dirty |= composer.g(style) ? 8388608 : 4194304;
        } else {
            keyStyle = style;
        }
        if ((dirty & 0x492493) == 4793490 && composer.E()) {
            composer.S();
        } else {
            // The resolved description and style feed the semantics, the content and the holder
            // below; on the skip path the holder stores the arguments exactly as passed.
            if (descriptionDefault != 0) {
                keyDescription = null;
            }
            keyStyle = styleDefault != 0 ? ButtonVariant.Function : keyStyle;
            composer.Y(1337957166);
            Object cached = composer.O();
            R.T_2 empty = R.l_2.a;
            y.k_2 interactionSource = (y.k_2) (cached == empty ? c1.a_2.q(composer) : cached);
            composer.q(false);
            d0.q_2 clickableModifier = androidx.compose.foundation.a_2.f(modifier, interactionSource, null,
                    onLongClick, onClick, 188);
            composer.Y(1337968503);
            // Rebuilt when the description slot reads 16384 (4 in bits 13 to 15). An omitted
            // description forces 0x6000 into that slot, so its semantics lambda is built only when
            // the slot is empty.
            int descriptionChanged = (dirty & 0xe000) == 16384 ? 1 : 0;
            Object cachedSemantics = composer.O();
            if (descriptionChanged != 0 || cachedSemantics == empty) {
                cachedSemantics = new ConfigLambda(keyDescription, 6);
                composer.i0(cachedSemantics);
            }
            Function1 semantics = (Function1) cachedSemantics;
            composer.q(false);
            d0.q_2 keyModifier = J0.l_2.b(clickableModifier, false, semantics);
            Z.a_2 content = Z.f_2.b(-1474536948, new FunctionKeyContent(keyStyle, contentColor, label), composer);
            // shifted = dirty >> 15 moves cornerRadius (bits 19 to 21) to bits 4 to 6 and style
            // (bits 22 to 24) to 7 to 9, TierChip's second and third slots; 0x6030000 fills the
            // slots of the interaction source and the content, the sixth and ninth arguments.
            int shifted = dirty >> 15;
            ComponentsKt.TierChip(keyModifier, cornerRadius, keyStyle, null, 0L, interactionSource, 0.0F, 0.0F, content,
                    composer, shifted & 0x70 | 0x6030000 | shifted & 0x380, 216);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            // KeyboardKeyContent stores keyDescription and keyStyle as resolved in this pass,
            // together with the original defaults mask.
            scope.d = new KeyboardKeyContent(label, onClick, contentColor, modifier, keyDescription, onLongClick,
                    cornerRadius, keyStyle, changed, defaults);
        }
    }

    /**
     * Draws the bar above the keypad in one of three forms. With no candidates and the explorer
     * collapsed it shows VoiceBarUi.showVoiceToolbar with onBackToVoice, onStayOnLetters,
     * onSwitchIme, onOpenSettings, the extra action and a message picked from
     * state.fallbackReason. Otherwise a box of the given height holds either, when expanded,
     * candidateFilterTabs plus trailing actions placed at d0.b_2.i, or a candidateStrip whose
     * trailing slot carries those actions. The actions come from one CandidateExpandToggle over
     * association mode, state, onClearAssociation, onSetExpanded and height.
     */
    public static final void candidateTopBar(KeyboardUiState state, QuickPanelLayoutSpec layoutSpec, float height,
            Function1 onSelectCandidate, C3.a_2 onLoadMore, Function1 onMoveWindow, Function1 onSetExpanded,
            C3.a_2 onClearAssociation, Function1 onSelectFilter, C3.a_2 onMessageClick, C3.a_2 onBackToVoice,
            C3.a_2 onStayOnLetters, C3.a_2 onSwitchIme, C3.a_2 onOpenSettings, C3.a_2 onExtraAction,
            RecompositionProbe hooks, R.p_2 composer, int changed, int changed1, int defaults) {
        composer.a0(-496403234);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.g(state) : composer.i(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(layoutSpec) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.d(height) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.i(onSelectCandidate) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.i(onLoadMore) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.i(onMoveWindow) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.i(onSetExpanded) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.i(onClearAssociation) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.i(onSelectFilter) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.i(onMessageClick) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.i(onBackToVoice) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.i(onStayOnLetters) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.i(onSwitchIme) ? 256 : 128;
        }
        // changed1 holds six slots: onBackToVoice, onStayOnLetters, onSwitchIme and onOpenSettings
        // in bits 1 to 12, the extra action in 13 to 15 and hooks in 16 to 18.
        int dirty2 = (changed1 & 0xc00) == 0 ? dirty1 | (composer.i(onOpenSettings) ? 2048 : 1024) : dirty1;
        // Bit 0x4000 of defaults is parameter 14, onExtraAction. When it is set, the action is
        // replaced by a single cached DefaultValueProvider(6) (a no-op).
        int extraDefault = defaults & 0x4000;
        C3.a_2 extraAction;
        if (extraDefault != 0) {
            dirty2 |= 0x6000;
            extraAction = onExtraAction;
        } else if ((changed1 & 0x6000) == 0) {
            extraAction = onExtraAction;
            dirty2 |= composer.i(onExtraAction) ? 16384 : 8192;
        } else {
            extraAction = onExtraAction;
        }
        int dirty3 = (changed1 & 0x30000) == 0 ? dirty2 | (composer.g(hooks) ? 131072 : 65536) : dirty2;
        // Both masks must read unchanged in every slot: 306783378 for the ten in dirty and 74898 =
        // 2 + 16 + 128 + 1024 + 8192 + 65536 for the six in dirty3.
        if ((0x12492493 & dirty) == 306783378 && (dirty3 & 0x12493) == 74898 && composer.E()) {
            composer.S();
        } else {
            // The default is built only when its slot is empty and reused afterwards; as with the
            // other defaults here, it is resolved only on the non-skip path.
            if (extraDefault != 0) {
                composer.Y(-914810069);
                Object cached = composer.O();
                if (cached == R.l_2.a) {
                    cached = new DefaultValueProvider(6);
                    composer.i0(cached);
                }
                extraAction = (C3.a_2) cached;
                composer.q(false);
            }
            composer.Y(-914807798);
            // hooksEnabled decides whether onTopBarRecomposed and onCandidateContentRecomposed are
            // handed to R.d_2.j and whether LayoutMeasureLambda over onTopBarMeasured is attached
            // to the bar's modifier.
            boolean hooksEnabled = hooks.enabled;
            if (hooksEnabled) {
                R.d_2.j(hooks.onTopBarRecomposed, composer);
            }
            composer.q(false);
            boolean noCandidates = state.candidates.isEmpty();
            composer.Y(-914802581);
            // onCandidateContentRecomposed is reported only when there are candidates, whether or
            // not the explorer is expanded.
            if (hooksEnabled && !noCandidates) {
                R.d_2.j(hooks.onCandidateContentRecomposed, composer);
            }
            composer.q(false);
            composer.Y(-914797404);
            d0.q_2 baseModifier = d0.n_2.a;
            Function1 onTopBarPlaced = hooks.onTopBarMeasured;
            boolean expanded = state.candidateExplorerExpanded;
            // Nothing to show: fall back to the navigation bar, with an engine status message if any.
            if (noCandidates && !expanded) {
                // A null fallbackReason gives no message; showVoiceToolbar is called either way.
                SelectionFailure engineError = state.fallbackReason;
                String message;
                if (engineError != null) {
                    // The text shown depends on the SelectionFailure ordinal, so reordering or
                    // inserting constants changes which message appears. Ordinals 0 to 2 give text
                    // only while directInput is set. Ordinals 3 to 5 give none. Ordinals 6 to 8
                    // always give text. Any other ordinal throws F1.v_2.
                    int ordinal = engineError.ordinal();
                    boolean directInput = state.directSafe;
                    switch (ordinal) {
                        case 0:
                            if (directInput) {
                                message = "\u8f93\u5165\u5f15\u64ce\u4e0d\u53ef\u7528 \u00b7 \u5df2\u5207\u6362\u76f4\u8f93 \u00b7 \u91cd\u542f\u952e\u76d8\u53ef\u6062\u590d";
                                break;
                            }
                            message = null;
                            break;
                        case 1:
                            if (directInput) {
                                message = "\u8f93\u5165\u5f15\u64ce\u6570\u636e\u5f02\u5e38 \u00b7 \u5df2\u5207\u6362\u76f4\u8f93 \u00b7 \u91cd\u542f\u952e\u76d8\u53ef\u6062\u590d";
                                break;
                            }
                            message = null;
                            break;
                        case 2:
                            if (directInput) {
                                message = "\u5185\u5b58\u4e0d\u8db3 \u00b7 \u5df2\u5207\u6362\u76f4\u8f93 \u00b7 \u66f4\u6362\u8f93\u5165\u6846\u81ea\u52a8\u6062\u590d";
                                break;
                            }
                            message = null;
                            break;
                        case 3:
                        case 4:
                        case 5:
                            message = null;
                            break;
                        case 6:
                            message = "\u8f93\u5165\u6846\u72b6\u6001\u5df2\u53d8\u5316 \u00b7 \u4e0b\u6b21\u8f93\u5165\u81ea\u52a8\u6062\u590d";
                            break;
                        case 7:
                            message = "\u8f93\u5165\u6846\u62d2\u7edd\u63d0\u4ea4 \u00b7 \u8bf7\u91cd\u8bd5";
                            break;
                        case 8:
                            message = "\u4e0a\u5c4f\u7ed3\u679c\u672a\u786e\u8ba4 \u00b7 \u8bf7\u91cd\u8bd5";
                            break;
                        default:
                            throw new F1.v_2(0);
                    }
                } else {
                    message = null;
                }
                // The message is passed twice to showVoiceToolbar, with onMessageClick alongside it.
                VoiceBarUi.showVoiceToolbar(onBackToVoice, onStayOnLetters, onSwitchIme, onOpenSettings, extraAction,
                        QuickPanelLayoutSpec.copy(layoutSpec, 0.0F, height, 0.0F, 0.0F, 0.0F, 0.0F, 8187), message, message,
                        onMessageClick,
                        null,
                        androidx.compose.ui.platform.a_2.a(!hooksEnabled ? baseModifier
                        : androidx.compose.ui.layout.a_2.b(baseModifier, new LayoutMeasureLambda(0, onTopBarPlaced)),
                        "fullKeyboardTopBar"),
                        androidx.compose.ui.platform.a_2.a(baseModifier, "fullKeyboardNav"), height, composer,
                        dirty3 & 0xfffe | dirty >> 3 & 0xe000000, dirty & 0x380 | 0x30, 512);
                // The toolbar above gets a copy of layoutSpec made with height, the bar modifier
                // labeled fullKeyboardTopBar (carrying LayoutMeasureLambda only with hooks
                // enabled) and one labeled fullKeyboardNav; its first mask keeps dirty3's five
                // callback slots (& 0xfffe) and moves onMessageClick from bits 28 to 30 to 25 to
                // 27, its ninth argument. This path then closes the group from
                // composer.Y(-914797404) and stores its own KeyboardLayoutBinder (last argument 0)
                // before returning, since the q(false) and holder further down are not reached.
                composer.q(false);
                R.n0_2 scope = composer.w();
                if (scope != null) {
                    scope.d = new KeyboardLayoutBinder(state, layoutSpec, height, onSelectCandidate, onLoadMore,
                            onMoveWindow, onSetExpanded, onClearAssociation, onSelectFilter, onMessageClick,
                            onBackToVoice, onStayOnLetters, onSwitchIme, onOpenSettings, extraAction, hooks, changed,
                            changed1, defaults, 0);
                }
                return;
            }
            composer.q(false);
            CompositionMode association = CompositionMode.Association;
            // associationMode is true when state.phase is CompositionMode.Association; it is used
            // only as an argument to CandidateExpandToggle.
            boolean associationMode = state.phase == association;
            d0.q_2 barModifier = androidx.compose.foundation.layout.c_2.e((!hooksEnabled ? baseModifier
                    : androidx.compose.ui.layout.a_2.b(baseModifier, new LayoutMeasureLambda(0, onTopBarPlaced)))
                    .h(androidx.compose.foundation.layout.c_2.a),
                    height);
            float padding = 8;
            // The third padding value is 8 only when expanded and 0 otherwise; in the collapsed
            // form the same 8 goes to candidateStrip as trailingPadding.
            d0.q_2 paddedModifier = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.a_2.m(
                    barModifier, padding, 0.0F, expanded ? padding : 0, 0.0F, 10), "fullKeyboardTopBar");
            A0.H_2 barPolicy = z.r_2.e(d0.b_2.d, false);
            int barKeyHash = composer.P;
            R.j0_2 barLocals = composer.n();
            d0.q_2 barMaterialized = d0.a_2.d(composer, paddedModifier);
            C0.i_2 nodeFactory = C0.j.b;
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            C0.h_2 setMeasurePolicy = C0.j.f;
            R.d_2.a0(setMeasurePolicy, composer, barPolicy);
            C0.h_2 setLocals = C0.j.e;
            R.d_2.a0(setLocals, composer, barLocals);
            C0.h_2 setKeyHash = C0.j.g;
            if (composer.O || !Intrinsics.areEqual(composer.O(), barKeyHash)) {
                c1.a_2.s(barKeyHash, composer, barKeyHash, setKeyHash);
            }
            C0.h_2 setModifier = C0.j.d;
            R.d_2.a0(setModifier, composer, barMaterialized);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            // trailingActions is built once per pass and used in exactly one branch: placed
            // directly in the box when expanded, or wrapped in IconContent as the strip's trailing
            // slot when collapsed.
            Z.a_2 trailingActions = Z.f_2.b(1247652305,
                    new CandidateExpandToggle(associationMode, state, onClearAssociation, onSetExpanded, height), composer);
            if (expanded) {
                composer.Y(596913978);
                FillElement fillMaxHeight = androidx.compose.foundation.layout.c_2.c;
                d0.i_2 center = d0.b_2.h;
                A0.H_2 tabsPolicy = z.r_2.e(center, false);
                int tabsKeyHash = composer.P;
                R.j0_2 tabsLocals = composer.n();
                d0.q_2 tabsMaterialized = d0.a_2.d(composer, fillMaxHeight);
                composer.c0();
                if (composer.O) {
                    composer.m(nodeFactory);
                } else {
                    composer.l0();
                }
                R.d_2.a0(setMeasurePolicy, composer, tabsPolicy);
                R.d_2.a0(setLocals, composer, tabsLocals);
                if (composer.O || !Intrinsics.areEqual(composer.O(), tabsKeyHash)) {
                    c1.a_2.s(tabsKeyHash, composer, tabsKeyHash, setKeyHash);
                }
                R.d_2.a0(setModifier, composer, tabsMaterialized);
                d0.q_2 tabsModifier = boxScope.a(baseModifier, center);
                // dirty >> 21 & 0x70 moves onSelectFilter from bits 25 to 27 to bits 4 to 6, and
                // dirty & 0x380 keeps height at bits 7 to 9, candidateFilterTabs's second and
                // third slots; selectedFilter and the modifier are left for the callee to compare.
                candidateFilterTabs(state.candidateExplorerFilter, onSelectFilter, height, tabsModifier, composer,
                        dirty >> 21 & 0x70 | dirty & 0x380);
                composer.q(true);
                // 48 is 0x30, filling the second slot of trailingActions.j, where the modifier
                // built by boxScope.a with d0.b_2.i goes.
                trailingActions.j(boxScope.a(baseModifier, d0.b_2.i), composer, 48);
                composer.q(false);
            } else {
                composer.Y(597361339);
                Z.a_2 trailingSlot = Z.f_2.b(-378829779, new IconContent(trailingActions, 0), composer);
                int shifted = dirty >> 9;
                // Mask for candidateStrip: state's slot (dirty & 0xe) and onSelectCandidate's
                // (dirty & 0x1c00) already sit where candidateStrip expects them, dirty >> 9 moves
                // onLoadMore and onMoveWindow into bits 4 to 9, and dirty << 6 & 0xe000 moves
                // height from bits 7 to 9 to 13 to 15. 0x1b0008 puts value 8 in state's slot and
                // fills the trailing and trailingPadding slots.
                candidateStrip(state, onLoadMore, onMoveWindow, onSelectCandidate, height, trailingSlot, padding,
                        composer,
                        dirty & 0xe | 0x1b0008 | shifted & 0x70 | shifted & 0x380 | dirty & 0x1c00
                                | 0xe000 & dirty << 6);
                composer.q(false);
            }
            composer.q(true);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            // On the normal path the holder is the same class with last argument 1, and it
            // receives the resolved extraAction.
            scope.d = new KeyboardLayoutBinder(state, layoutSpec, height, onSelectCandidate, onLoadMore, onMoveWindow,
                    onSetExpanded, onClearAssociation, onSelectFilter, onMessageClick, onBackToVoice, onStayOnLetters,
                    onSwitchIme, onOpenSettings, extraAction, hooks, changed, changed1, defaults, 1);
        }
    }

    /**
     * Draws the letter keypad as a column: two letter rows from fixed strings, a third row sized
     * by THIRD_ROW_WEIGHTS with KeyboardContent as content, and a bottom row of mode, punctuation,
     * space, language and action keys. It builds LetterKeyGeometry from screen size, density and
     * layoutSpec, keeps it only for the Chinese layout with gestures allowed, and hands it with
     * actions.observeTouchGeometry to a DismissCandidateJob effect. Every key handler captures
     * onKeyFeedback and actions and is rebuilt when either changes.
     */
    public static final void letterKeyboard(boolean gesturesEnabled, UiLanguage language, LockState shiftState,
            boolean gesturesSuppressed, boolean languageLocked, boolean composing, boolean lettersOnly,
            Action editorAction, QuickPanelLayoutSpec layoutSpec, float topPadding, float bottomPadding,
            KeyboardGestureSpec swipeSettings, long doubleTapTimeout, SurfaceActions actions, Function1 onKeyFeedback,
            RecompositionProbe hooks, d0.q_2 modifier, R.p_2 composer, int changed, int changed1) {
        composer.a0(1480852614);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(gesturesEnabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(language) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(shiftState) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(gesturesSuppressed) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(languageLocked) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.h(composing) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.h(lettersOnly) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.i(editorAction) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.g(layoutSpec) ? 67108864 : 33554432;
        }
        int dirty1 = (changed & 0x30000000) == 0 ? dirty | (composer.d(topPadding) ? 536870912 : 268435456) : dirty;
        int dirty2;
        if ((changed1 & 6) == 0) {
            dirty2 = (composer.d(bottomPadding) ? 4 : 2) | changed1;
        } else {
            dirty2 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty2 |= composer.g(swipeSettings) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty2 |= composer.f(doubleTapTimeout) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty2 |= composer.g(actions) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty2 |= composer.i(onKeyFeedback) ? 16384 : 8192;
        }
        if ((changed1 & 0x30000) == 0) {
            dirty2 |= composer.g(hooks) ? 131072 : 65536;
        }
        d0.q_2 baseModifier = modifier;
        if ((changed1 & 0x180000) == 0) {
            dirty2 |= composer.g(modifier) ? 1048576 : 524288;
        }
        // Twenty parameters over two masks: ten slots unchanged (306783378) in dirty1 and seven
        // (599186) in dirty2, bottomPadding through modifier.
        if ((dirty1 & 0x12492493) == 306783378 && (0x92493 & dirty2) == 599186 && composer.E()) {
            composer.S();
        } else {
            composer.Y(922963276);
            boolean hooksEnabled = hooks.enabled;
            if (hooksEnabled) {
                R.d_2.j(hooks.onKeypadRecomposed, composer);
            }
            composer.q(false);
            // Screen width and height in dp come from the Configuration local and density from
            // D0.y0_2.f; all three are keys of the cached geometry.
            Configuration configuration = (Configuration) composer.l(AndroidCompositionLocals_androidKt.a);
            float density = ((X0.b_2) composer.l(D0.y0_2.f)).c();
            int screenWidthDp = configuration.screenWidthDp;
            int screenHeightDp = configuration.screenHeightDp;
            composer.Y(922980093);
            // LetterKeyGeometry is rebuilt when screenWidthDp, screenHeightDp or density changes,
            // or when layoutSpec's slot reads 67108864 (4 in bits 25 to 27).
            boolean geometryChanged = composer.e(screenWidthDp) | composer.e(screenHeightDp) | composer.d(density)
                    | (dirty1 & 0xe000000) == 67108864;
            Object cached = composer.O();
            R.T_2 empty = R.l_2.a;
            if (geometryChanged || cached == empty) {
                cached = new LetterKeyGeometry(configuration.screenWidthDp, configuration.screenHeightDp, density,
                        layoutSpec);
                composer.i0(cached);
            }
            LetterKeyGeometry geometry = (LetterKeyGeometry) cached;
            composer.q(false);
            UiLanguage chineseLanguage = UiLanguage.Chinese;
            // Gesture geometry only applies to the Chinese layout when gestures are on.
            if (!gesturesEnabled || (language != chineseLanguage || gesturesSuppressed || lettersOnly)) {
                // Only this pass's reference is cleared; the cached geometry stays remembered.
                // DismissCandidateJob then receives null.
                geometry = null;
            }
            FilterPredicate gestureSink = actions.observeTouchGeometry;
            composer.Y(922991947);
            boolean geometryKeyChanged = composer.g(geometry);
            int actionsBits = dirty2 & 0x1c00;
            // DismissCandidateJob is rebuilt when actions (dirty2 slot 0x1c00) or geometry
            // changes. The effect itself is keyed on geometry and the gesture sink.
            boolean effectChanged = actionsBits == 2048 | geometryKeyChanged;
            Object cachedEffect = composer.O();
            if (effectChanged || cachedEffect == empty) {
                cachedEffect = new DismissCandidateJob(geometry, actions, null);
                composer.i0(cachedEffect);
            }
            DismissCandidateJob geometryEffect = (DismissCandidateJob) cachedEffect;
            composer.q(false);
            // R.d_2.g receives geometry and gestureSink as keys with the cached
            // DismissCandidateJob, so switching between the cached geometry and null changes its
            // first key.
            R.d_2.g(geometry, gestureSink, geometryEffect, composer);
            composer.Y(922996466);
            int feedbackBits = dirty2 & 0xe000;
            // ResultMerger(onKeyFeedback, 2, actions) becomes onGesture, which both letterRow
            // calls and the third row receive together with geometry.
            int gestureChanged = (feedbackBits == 16384 ? 1 : 0) | (actionsBits == 2048 ? 1 : 0);
            Object cachedGesture = composer.O();
            if (gestureChanged != 0 || cachedGesture == empty) {
                cachedGesture = new ResultMerger(onKeyFeedback, 2, actions);
                composer.i0(cachedGesture);
            }
            C3.d_2 onGesture = (C3.d_2) cachedGesture;
            composer.q(false);
            Function1 onKeyboardPlaced = hooks.onKeypadMeasured;
            // With hooks enabled the caller's modifier is extended by LayoutMeasureLambda over
            // onKeypadMeasured; baseModifier is that same modifier, so with hooks off it is used
            // unchanged.
            d0.q_2 placedModifier = !hooksEnabled ? baseModifier
                    : androidx.compose.ui.layout.a_2.b(modifier, new LayoutMeasureLambda(0, onKeyboardPlaced));
            FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
            d0.q_2 widthModifier = placedModifier.h(fillMaxWidth);
            float horizontalPadding = layoutSpec.compactKeypadHorizontalPadding;
            // The padding call receives compactKeypadHorizontalPadding twice, with topPadding and
            // bottomPadding, and the column below spaces its rows with layoutSpec.rowGap.
            d0.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.l(widthModifier, horizontalPadding,
                    topPadding, horizontalPadding, bottomPadding);
            z.e_2 topArrangement = z.n_2.a;
            z.x_2 columnPolicy = z.v_2.a(z.n_2.h(layoutSpec.rowGap), d0.b_2.p, composer, 0);
            int columnKeyHash = composer.P;
            R.j0_2 columnLocals = composer.n();
            d0.q_2 columnMaterialized = d0.a_2.d(composer, paddedModifier);
            C0.i_2 nodeFactory = C0.j.b;
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            C0.h_2 setMeasurePolicy = C0.j.f;
            R.d_2.a0(setMeasurePolicy, composer, columnPolicy);
            C0.h_2 setLocals = C0.j.e;
            R.d_2.a0(setLocals, composer, columnLocals);
            C0.h_2 setKeyHash = C0.j.g;
            if (composer.O || !Intrinsics.areEqual(composer.O(), columnKeyHash)) {
                c1.a_2.s(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            C0.h_2 setModifier = C0.j.d;
            R.d_2.a0(setModifier, composer, columnMaterialized);
            // keyLanguage mirrors the UI language: LetterLanguage.Chinese for UiLanguage.Chinese,
            // LetterLanguage.English for every other value.
            LetterLanguage keyLanguage = language == chineseLanguage ? LetterLanguage.Chinese : LetterLanguage.English;
            float swipeThreshold = swipeSettings.letterSwipeUpThreshold;
            composer.Y(379683135);
            int firstPressChanged = (feedbackBits == 16384 ? 1 : 0) | (actionsBits == 2048 ? 1 : 0);
            Object cachedFirstPress = composer.O();
            if (firstPressChanged != 0 || cachedFirstPress == empty) {
                // Each letter row gets its own press and swipe handlers, KeyActionHandler
                // instances differing only in the last argument: 1 and 2 for the first row, 3 and
                // 4 for the second, and 0 for the space key's swipe.
                cachedFirstPress = new KeyActionHandler(onKeyFeedback, actions, 1);
                composer.i0(cachedFirstPress);
            }
            Function1 firstRowPress = (Function1) cachedFirstPress;
            composer.q(false);
            composer.Y(379686031);
            int feedbackChanged;
            if (feedbackBits == 16384) {
                feedbackChanged = 1;
            } else {
                feedbackChanged = 0;
            }
            int firstSwipeChanged = feedbackChanged | (actionsBits == 2048 ? 1 : 0);
            Object cachedFirstSwipe = composer.O();
            if (firstSwipeChanged != 0 || cachedFirstSwipe == empty) {
                cachedFirstSwipe = new KeyActionHandler(onKeyFeedback, actions, 2);
                composer.i0(cachedFirstSwipe);
            }
            Function1 firstRowSwipe = (Function1) cachedFirstSwipe;
            composer.q(false);
            int shifted = dirty1 << 6;
            // rowChanged repacks slots for letterRow: dirty1 << 6 moves language from bits 4 to 6
            // to 10 to 12 and shiftState from 7 to 9 to 13 to 15, and dirty1 >> 9 & 0x70000 moves
            // layoutSpec from 25 to 27 to 16 to 18, letterRow's fourth, fifth and sixth slots. The
            // 6 fills the letters slot; geometry, handlers and the rest are compared by letterRow,
            // and both rows share this mask.
            int rowChanged = shifted & 0xe000 | (shifted & 0x1c00 | 6) | dirty1 >> 9 & 0x70000;
            // defaults 1024 (bit 10) marks inset as omitted, so the top row gets 0 and the 0.0F
            // passed here is not used. The second row passes layoutSpec.lettersMiddleRowPadding instead.
            letterRow("qwertyuiop", geometry, onGesture, language, shiftState, layoutSpec, keyLanguage,
                    swipeThreshold, firstRowPress, firstRowSwipe, 0.0F, composer, rowChanged, 0, 1024);
            composer.Y(379707199);
            int secondPressChanged = (actionsBits == 2048 ? 1 : 0) | (feedbackBits == 16384 ? 1 : 0);
            Object cachedSecondPress = composer.O();
            if (secondPressChanged != 0 || cachedSecondPress == empty) {
                cachedSecondPress = new KeyActionHandler(onKeyFeedback, actions, 3);
                composer.i0(cachedSecondPress);
            }
            Function1 secondRowPress = (Function1) cachedSecondPress;
            composer.q(false);
            composer.Y(379710095);
            int secondSwipeChanged = (actionsBits == 2048 ? 1 : 0) | (feedbackBits == 16384 ? 1 : 0);
            Object cachedSecondSwipe = composer.O();
            if (secondSwipeChanged != 0 || cachedSecondSwipe == empty) {
                cachedSecondSwipe = new KeyActionHandler(onKeyFeedback, actions, 4);
                composer.i0(cachedSecondSwipe);
            }
            Function1 secondRowSwipe = (Function1) cachedSecondSwipe;
            composer.q(false);
            // The second row gets its own handlers and layoutSpec.lettersMiddleRowPadding as
            // inset, passed explicitly with defaults 0, and reads letterSwipeUpThreshold again
            // instead of reusing swipeThreshold.
            letterRow("asdfghjkl", geometry, onGesture, language, shiftState, layoutSpec, keyLanguage,
                    swipeSettings.letterSwipeUpThreshold, secondRowPress, secondRowSwipe, layoutSpec.lettersMiddleRowPadding, composer,
                    rowChanged, 0, 0);
            ArrayList thirdRowWeights = THIRD_ROW_WEIGHTS;
            int thirdRowSize = thirdRowWeights.size();
            float keySpacing = layoutSpec.keyHorizontalGap;
            // The third row's widths come from n4.l_2.V with its key count, 0 as inset and the key
            // gap, the same call letterRow makes with its letter count and inset.
            List thirdRowWidths = n4.l_2.V(thirdRowSize, 0, keySpacing, composer, 48);
            Z.a_2 thirdRow = Z.f_2.b(-204909905,
                    new KeyboardContent(language, composing, lettersOnly, onKeyFeedback, actions, layoutSpec,
                            thirdRowWidths, shiftState, doubleTapTimeout, keyLanguage, swipeSettings, geometry,
                            onGesture),
                    composer);
            // The third row is laid out with THIRD_ROW_WEIGHTS, keyHorizontalGap and keyRowHeight
            // as in letterRow, but with inset 0 and KeyboardContent as content, which also gets
            // composing, lettersOnly, doubleTapTimeout, swipeSettings, geometry and onGesture.
            n4.l_2.n(thirdRowWeights, layoutSpec.keyHorizontalGap, layoutSpec.keyRowHeight, null, 0.0F, thirdRow, composer,
                    196608, 24);
            // actionName is field e of what u0.c_2.T returns for editorAction; it is the default
            // for both the key's label and its description.
            String actionName = (String) u0.c_2.T(editorAction).e;
            String actionDescription;
            // Only a NEWLINE action while composing gets a special description: the lettersOnly
            // branch's fixed text first, then the Chinese branch's fixed text, otherwise
            // actionName. Worked: composing in Chinese without lettersOnly gives the second text;
            // not composing gives actionName.
            if (editorAction.equals(ActionType.NEWLINE) && composing) {
                if (lettersOnly) {
                    actionDescription = "\u4e0a\u5c4f\u5b57\u6bcd";
                } else if (language == chineseLanguage) {
                    actionDescription = "\u4e0a\u5c4f\u8f93\u5165\u7801";
                } else {
                    actionDescription = actionName;
                }
            } else {
                actionDescription = actionName;
            }
            int confirmMode;
            // Composing in Chinese turns the action key into a confirm key, with a fixed label and
            // ButtonVariant.Function instead of the editor action's style.
            if (composing && language == chineseLanguage) {
                confirmMode = 1;
            } else {
                confirmMode = 0;
            }
            // actionLabel is the fixed escaped label in confirm mode and actionName otherwise.
            String actionLabel = confirmMode != 0 ? "\u786e\u5b9a" : actionName;
            d0.q_2 bottomRowModifier = androidx.compose.foundation.layout.c_2.e(fillMaxWidth, layoutSpec.keyRowHeight);
            z.j0_2 bottomRowPolicy = z.i0_2.b(z.n_2.h(keySpacing), d0.b_2.m, composer, 0);
            int bottomKeyHash = composer.P;
            R.j0_2 bottomLocals = composer.n();
            d0.q_2 bottomMaterialized = d0.a_2.d(composer, bottomRowModifier);
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            R.d_2.a0(setMeasurePolicy, composer, bottomRowPolicy);
            R.d_2.a0(setLocals, composer, bottomLocals);
            if (composer.O || !Intrinsics.areEqual(composer.O(), bottomKeyHash)) {
                c1.a_2.s(bottomKeyHash, composer, bottomKeyHash, setKeyHash);
            }
            R.d_2.a0(setModifier, composer, bottomMaterialized);
            long modeColor = KeyColors.contentColor(composer);
            // Bottom-row weights are mode 2.1, punctuation 1.2, space 3.9, language 1.1 and action
            // 2.2, 10.5 in total; worked: the space key gets 3.9 / 10.5, about 37 percent, of the
            // weighted width.
            d0.q_2 modeWeight = z.k0_2.a(2.1F);
            FillElement fillMaxHeight = androidx.compose.foundation.layout.c_2.c;
            d0.q_2 modeModifier = androidx.compose.ui.platform.a_2.a(modeWeight.h(fillMaxHeight), "bottomRowMode");
            composer.Y(1627172452);
            int modeFeedbackChanged;
            if (feedbackBits == 16384) {
                modeFeedbackChanged = 1;
            } else {
                modeFeedbackChanged = 0;
            }
            int modeClickChanged = modeFeedbackChanged | (actionsBits == 2048 ? 1 : 0);
            Object cachedModeClick = composer.O();
            if (modeClickChanged != 0 || cachedModeClick == empty) {
                // NavigationAction is built five times in this function with last arguments 2
                // (mode click), 3 (mode long click), 4 (space click), 0 (language click) and 1
                // (action long click), each in its own cached slot rebuilt on onKeyFeedback or
                // actions.
                cachedModeClick = new NavigationAction(onKeyFeedback, actions, 2);
                composer.i0(cachedModeClick);
            }
            C3.a_2 modeClick = (C3.a_2) cachedModeClick;
            composer.q(false);
            composer.Y(1627175748);
            int modeLongClickChanged = (feedbackBits == 16384 ? 1 : 0) | (actionsBits == 2048 ? 1 : 0);
            Object cachedModeLongClick = composer.O();
            if (modeLongClickChanged != 0 || cachedModeLongClick == empty) {
                cachedModeLongClick = new NavigationAction(onKeyFeedback, actions, 3);
                composer.i0(cachedModeLongClick);
            }
            C3.a_2 modeLongClick = (C3.a_2) cachedModeLongClick;
            composer.q(false);
            // changed 6 marks the label as static. defaults 144 (0x90) omits both description and
            // style, so this key has no description and uses ButtonVariant.Function.
            functionKey("?123", modeClick, modeColor, modeModifier, null, modeLongClick, layoutSpec.keyVisualHeight, null,
                    composer, 6, 144);
            // Chinese gets two escaped characters as primary and secondary punctuation; any other
            // language gets "." as primary and "," as secondary.
            String primaryPunctuation = language == chineseLanguage ? "\uff0c" : ".";
            String secondaryPunctuation = language == chineseLanguage ? "\u3002" : ",";
            composer.Y(1627197842);
            int languageBits = dirty1 & 0x70;
            // DispatchAction2 also captures language, so both punctuation handlers are
            // additionally rebuilt when language's slot reads 32.
            int punctuationClickChanged = (actionsBits == 2048 ? 1 : 0) | (feedbackBits == 16384 ? 1 : 0)
                    | (languageBits == 32 ? 1 : 0);
            Object cachedPunctuationClick = composer.O();
            if (punctuationClickChanged != 0 || cachedPunctuationClick == empty) {
                cachedPunctuationClick = new DispatchAction2(onKeyFeedback, actions, language, 0);
                composer.i0(cachedPunctuationClick);
            }
            C3.a_2 punctuationClick = (C3.a_2) cachedPunctuationClick;
            composer.q(false);
            composer.Y(1627206642);
            int punctuationSwipeChanged = (feedbackBits == 16384 ? 1 : 0) | (actionsBits == 2048 ? 1 : 0)
                    | (languageBits == 32 ? 1 : 0);
            Object cachedPunctuationSwipe = composer.O();
            if (punctuationSwipeChanged != 0 || cachedPunctuationSwipe == empty) {
                cachedPunctuationSwipe = new DispatchAction2(onKeyFeedback, actions, language, 1);
                composer.i0(cachedPunctuationSwipe);
            }
            C3.a_2 punctuationSwipe = (C3.a_2) cachedPunctuationSwipe;
            composer.q(false);
            d0.q_2 punctuationModifier = z.k0_2.a(1.2F).h(fillMaxHeight);
            // punctuationKey's parameters run swipeThreshold, cornerRadius, changed, the two
            // handlers, composer, modifier and the two strings; changed is 0 here, so every slot
            // is compared inside it.
            punctuationKey(swipeSettings.letterSwipeUpThreshold, layoutSpec.keyVisualHeight, 0, punctuationClick, punctuationSwipe,
                    composer, punctuationModifier, primaryPunctuation, secondaryPunctuation);
            composer.Y(1627224644);
            int spaceClickChanged = (actionsBits == 2048 ? 1 : 0) | (feedbackBits == 16384 ? 1 : 0);
            Object cachedSpaceClick = composer.O();
            if (spaceClickChanged != 0 || cachedSpaceClick == empty) {
                cachedSpaceClick = new NavigationAction(onKeyFeedback, actions, 4);
                composer.i0(cachedSpaceClick);
            }
            C3.a_2 spaceClick = (C3.a_2) cachedSpaceClick;
            composer.q(false);
            d0.q_2 spaceModifier = androidx.compose.ui.platform.a_2.a(z.k0_2.a(3.9F).h(fillMaxHeight),
                    "bottomRowSpace");
            composer.Y(1627235784);
            int spaceSwipeChanged = (actionsBits == 2048 ? 1 : 0) | (feedbackBits == 16384 ? 1 : 0);
            Object cachedSpaceSwipe = composer.O();
            if (spaceSwipeChanged != 0 || cachedSpaceSwipe == empty) {
                cachedSpaceSwipe = new KeyActionHandler(onKeyFeedback, actions, 0);
                composer.i0(cachedSpaceSwipe);
            }
            Function1 spaceSwipe = (Function1) cachedSpaceSwipe;
            composer.q(false);
            // The space key is a ComponentsKt.KeyChip with spaceClick, the weighted modifier
            // labeled bottomRowSpace, spaceSwipe and keyVisualHeight; changed 0 leaves every
            // comparison to KeyChip.
            ComponentsKt.KeyChip(spaceClick, spaceModifier, null, spaceSwipe, layoutSpec.keyVisualHeight, null, 0.0F,
                    composer, 0, 100);
            boolean chinese = language == chineseLanguage;
            composer.Y(1627249773);
            int languageClickChanged = (actionsBits == 2048 ? 1 : 0) | (feedbackBits == 16384 ? 1 : 0);
            Object cachedLanguageClick = composer.O();
            if (languageClickChanged != 0 || cachedLanguageClick == empty) {
                cachedLanguageClick = new NavigationAction(onKeyFeedback, actions, 0);
                composer.i0(cachedLanguageClick);
            }
            C3.a_2 languageClick = (C3.a_2) cachedLanguageClick;
            composer.q(false);
            // languageLocked is passed as disabled, and languageKey hands !disabled to its
            // clickable; dirty1 >> 12 & 0xe moves languageLocked's slot from bits 13 to 15 to
            // languageKey's first slot.
            languageKey(languageLocked, chinese, languageClick, z.k0_2.a(1.1F).h(fillMaxHeight),
                    layoutSpec.keyVisualHeight, composer, dirty1 >> 12 & 0xe);
            // description is null whenever it equals actionLabel, so the key never carries the
            // same text twice; worked: not composing, both are actionName and description is null.
            String description = !Intrinsics.areEqual(actionDescription, actionLabel) ? actionDescription : null;
            long actionColor = KeyColors.contentColor(composer);
            ButtonVariant actionStyle = confirmMode != 0 ? ButtonVariant.Function : u0.c_2.w(editorAction);
            d0.q_2 actionModifier = androidx.compose.ui.platform.a_2.a(z.k0_2.a(2.2F).h(fillMaxHeight),
                    "bottomRowAction");
            composer.Y(1627271287);
            // This is also rebuilt when editorAction changes, since DeferredAction 2 captures
            // it.
            boolean actionClickChanged = feedbackBits == 16384 | actionsBits == 2048 | composer.i(editorAction);
            Object cachedActionClick = composer.O();
            if (actionClickChanged || cachedActionClick == empty) {
                cachedActionClick = new DeferredAction(onKeyFeedback, actions, editorAction, 2);
                composer.i0(cachedActionClick);
            }
            C3.a_2 actionClick = (C3.a_2) cachedActionClick;
            composer.q(false);
            composer.Y(1627274238);
            int actionLongClickChanged = (feedbackBits == 16384 ? 1 : 0) | (actionsBits == 2048 ? 1 : 0);
            Object cachedActionLongClick = composer.O();
            if (actionLongClickChanged != 0 || cachedActionLongClick == empty) {
                cachedActionLongClick = new NavigationAction(onKeyFeedback, actions, 1);
                composer.i0(cachedActionLongClick);
            }
            C3.a_2 actionLongClick = (C3.a_2) cachedActionLongClick;
            composer.q(false);
            // Unlike the mode key, the action key passes changed 0 and defaults 0: description and
            // style are used as given, including a null description, and every slot is compared
            // inside functionKey.
            functionKey(actionLabel, actionClick, actionColor, actionModifier, description, actionLongClick,
                    layoutSpec.keyVisualHeight, actionStyle, composer, 0, 0);
            // The first q(true) closes the bottom row and the second the keypad column.
            composer.q(true);
            composer.q(true);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            // KeyboardPanelContent2 stores all twenty arguments and both incoming masks.
            scope.d = new KeyboardPanelContent2(gesturesEnabled, language, shiftState, gesturesSuppressed,
                    languageLocked, composing, lettersOnly, editorAction, layoutSpec, topPadding, bottomPadding,
                    swipeSettings, doubleTapTimeout, actions, onKeyFeedback, hooks, modifier, changed, changed1);
        }
    }

    /**
     * Draws the language switch as a TierChip in ButtonVariant.Function style. Its clickable gets
     * !disabled, and both its semantics (BottomRowLanguageSemantics) and its content
     * (ModeIndicatorContent with tag 0) are built over disabled and chinese.
     */
    public static final void languageKey(boolean disabled, boolean chinese, C3.a_2 onClick, d0.q_2 modifier,
            float cornerRadius, R.p_2 composer, int changed) {
        composer.a0(-1890123285);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(disabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(chinese) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(onClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(modifier) ? 2048 : 1024;
        }
        int dirty1 = (changed & 0x6000) == 0 ? dirty | (composer.d(cornerRadius) ? 16384 : 8192) : dirty;
        if ((dirty1 & 0x2493) == 9362 && composer.E()) {
            composer.S();
        } else {
            composer.Y(151939013);
            Object cached = composer.O();
            R.T_2 empty = R.l_2.a;
            y.k_2 interactionSource = (y.k_2) (cached == empty ? c1.a_2.q(composer) : cached);
            composer.q(false);
            d0.q_2 clickableModifier = androidx.compose.foundation.a_2.c(modifier, interactionSource, null,
                    !disabled, null, null, onClick, 24);
            composer.Y(151949626);
            // Rebuilt when disabled's slot reads 4 or chinese's reads 32; onClick is not given to
            // the semantics, so it is not part of the test.
            int semanticsChanged = ((dirty1 & 0xe) == 4 ? 1 : 0) | ((dirty1 & 0x70) == 32 ? 1 : 0);
            Object cachedSemantics = composer.O();
            if (semanticsChanged != 0 || cachedSemantics == empty) {
                cachedSemantics = new BottomRowLanguageSemantics(disabled, chinese);
                composer.i0(cachedSemantics);
            }
            Function1 semantics = (Function1) cachedSemantics;
            composer.q(false);
            // dirty1 >> 9 & 0x70 moves cornerRadius from bits 13 to 15 to TierChip's second slot;
            // 0x6030180 fills the style, interaction source and content slots, the style being the
            // fixed ButtonVariant.Function.
            ComponentsKt.TierChip(J0.l_2.a(clickableModifier, semantics), cornerRadius, ButtonVariant.Function, null, 0L,
                    interactionSource, 0.0F, 0.0F,
                    Z.f_2.b(-883722731, new ModeIndicatorContent(0, disabled, chinese), composer), composer,
                    dirty1 >> 9 & 0x70 | 0x6030180, 216);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new KeyboardPanelContent(disabled, chinese, onClick, modifier, cornerRadius, changed);
        }
    }

    /**
     * Draws a punctuation key that passes onSwipe, onClick and swipeThreshold to
     * SwipeModifiers.swipeable. The slot layout does not follow the parameter order: primary uses
     * bits 1 to 3, secondary 4 to 6, onClick 7 to 9, onSwipe 10 to 12, swipeThreshold 13 to 15,
     * modifier 16 to 18 and cornerRadius 19 to 21, so callers must pack masks in that order.
     */
    public static final void punctuationKey(float swipeThreshold, float cornerRadius, int changed, C3.a_2 onClick,
            C3.a_2 onSwipe, R.p_2 composer, d0.q_2 modifier, String primary, String secondary) {
        composer.a0(-136549549);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(primary) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(secondary) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(onClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.i(onSwipe) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.d(swipeThreshold) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.g(modifier) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.d(cornerRadius) ? 1048576 : 524288;
        }
        if ((0x92493 & dirty) == 599186 && composer.E()) {
            composer.S();
        } else {
            composer.Y(-1225741099);
            Object cached = composer.O();
            R.T_2 empty = R.l_2.a;
            y.k_2 interactionSource = (y.k_2) (cached == empty ? c1.a_2.q(composer) : cached);
            composer.q(false);
            // onClick is attached twice: once to the clickable modifier and again to
            // SwipeModifiers.swipeable, which wraps the clickable together with onSwipe and the
            // threshold.
            d0.q_2 swipeModifier = SwipeModifiers.swipeable(androidx.compose.foundation.a_2.c(modifier,
                    interactionSource, null, false, null, null, onClick, 28), onSwipe, onClick,
                    swipeThreshold);
            composer.Y(-1225726512);
            // PunctuationSemantics captures only the two strings, so the primary slot reading 4 or
            // the secondary slot reading 32 decides the rebuild.
            int semanticsChanged = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
            Object cachedSemantics = composer.O();
            if (semanticsChanged != 0 || cachedSemantics == empty) {
                cachedSemantics = new PunctuationSemantics(0, primary, secondary);
                composer.i0(cachedSemantics);
            }
            Function1 semantics = (Function1) cachedSemantics;
            composer.q(false);
            // dirty >> 15 & 0x70 moves cornerRadius from bits 19 to 21 to TierChip's second slot;
            // the style argument is null here, while the other keys in this class pass a
            // ButtonVariant, and the content is PunctuationContent(secondary, 1, primary).
            ComponentsKt.TierChip(J0.l_2.b(swipeModifier, false, semantics), cornerRadius, null, null, 0L,
                    interactionSource, 0.0F, 0.0F,
                    Z.f_2.b(-1258467843, new PunctuationContent(secondary, 1, primary), composer), composer,
                    dirty >> 15 & 0x70 | 0x6030000, 220);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new DeferredRenderer(primary, secondary, onClick, onSwipe, swipeThreshold, modifier, cornerRadius,
                    changed);
        }
    }

    /**
     * Draws one letter row with equal weights: key widths from n4.l_2.V for the letter count,
     * inset and gap, and PinyinLetterKeys as content, built from the letters, both languages,
     * shift state, layoutSpec, widths, both handlers, threshold, geometry and onGesture.
     */
    public static final void letterRow(String letters, LetterKeyGeometry geometry, C3.d_2 onGesture,
            UiLanguage language, LockState shiftState, QuickPanelLayoutSpec layoutSpec, LetterLanguage keyLanguage,
            float swipeThreshold, Function1 onKeyPress, Function1 onKeySwipe, float inset, R.p_2 composer,
            int changed, int changed1, int defaults) {
        composer.a0(901797900);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(letters) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(geometry) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(onGesture) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(language) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.g(shiftState) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.g(layoutSpec) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.g(keyLanguage) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.d(swipeThreshold) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.i(onKeyPress) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            dirty |= composer.i(onKeySwipe) ? 536870912 : 268435456;
        }
        // Counting from letters (0), inset is parameter 10, so its omitted flag is defaults bit
        // 10, 0x400; the slot is then forced to 6 and inset is set to 0 in the body.
        int insetDefault = defaults & 0x400;
        int dirty1;
        if (insetDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.d(inset) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        // dirty1 has a single slot; (dirty1 & 3) == 2 needs bit 1 set and bit 0 clear.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 3) == 2 && composer.E()) {
            composer.S();
        } else {
            if (insetDefault != 0) {
                inset = 0;
            }
            // dirty1 << 3 & 0x70 moves inset's slot into the second slot, matching inset as
            // n4.l_2.V's second argument.
            List keyWidths = n4.l_2.V(letters.length(), inset, layoutSpec.keyHorizontalGap, composer, dirty1 << 3 & 0x70);
            int letterCount = letters.length();
            composer.Y(-1602223113);
            // The weight list depends only on the letter count, so only a count change rebuilds
            // it; worked: qwertyuiop gives ten 1.0F, asdfghjkl nine.
            boolean countChanged = composer.e(letterCount);
            Object cached = composer.O();
            if (countChanged || cached == R.l_2.a) {
                int count = letters.length();
                ArrayList equalWeights = new ArrayList<>(count);
                cached = equalWeights;
                for (int index = 0; index < count; index++) {
                    equalWeights.add(Float.valueOf(1.0F));
                }
                composer.i0(cached);
            }
            List weights = (List) cached;
            composer.q(false);
            Z.a_2 content = Z.f_2.b(380165291, new PinyinLetterKeys(letters, keyLanguage, language, shiftState,
                    layoutSpec, keyWidths, onKeyPress, onKeySwipe, swipeThreshold, geometry, onGesture), composer);
            float rowHeight = layoutSpec.keyRowHeight;
            // dirty1 << 12 & 0xe000 moves inset's slot to bits 13 to 15, the fifth slot, matching
            // inset's position in n4.l_2.n; 0x30000 fills the content slot.
            n4.l_2.n(weights, layoutSpec.keyHorizontalGap, rowHeight, null, inset, content, composer,
                    dirty1 << 12 & 0xe000 | 0x30000, 8);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new KeyboardLayoutContent(letters, geometry, onGesture, language, shiftState, layoutSpec,
                    keyLanguage, swipeThreshold, onKeyPress, onKeySwipe, inset, changed, changed1, defaults);
        }
    }

    /**
     * Draws a mode chip in ButtonVariant.Function style, clickable through onClick, with
     * ModeIndicatorContent (tag 1) over active and chinese as content and the two paddings passed
     * on to TierChip.
     */
    public static final void modeKey(boolean active, boolean chinese, C3.a_2 onClick, d0.q_2 modifier,
            float cornerRadius, float horizontalPadding, float verticalPadding, R.p_2 composer, int changed) {
        composer.a0(-794469103);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(active) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(chinese) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(onClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(modifier) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.d(cornerRadius) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.d(horizontalPadding) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.d(verticalPadding) ? 1048576 : 524288;
        }
        if ((0x92493 & dirty) == 599186 && composer.E()) {
            composer.S();
        } else {
            composer.Y(329067705);
            Object cached = composer.O();
            y.k_2 interactionSource = (y.k_2) (cached == R.l_2.a ? c1.a_2.q(composer) : cached);
            composer.q(false);
            d0.q_2 clickableModifier = androidx.compose.foundation.a_2.c(modifier, interactionSource, null, false,
                    null, null, onClick, 28);
            ButtonVariant style = ButtonVariant.Function;
            composer.Y(329078962);
            k0.t_2 background;
            // Only an active key gets the scheme's secondaryContainer; otherwise null is passed as the
            // background.
            if (active) {
                R.R0_2 themeColors = O.T_2.a;
                long activeColor = ((Q_2) composer.l(themeColors)).h;
                background = new k0.t_2(activeColor);
            } else {
                background = null;
            }
            composer.q(false);
            Z.a_2 content = Z.f_2.b(1525115175, new ModeIndicatorContent(1, active, chinese), composer);
            // shifted = dirty << 3 moves horizontalPadding from bits 16 to 18 to 19 to 21 and
            // verticalPadding from 19 to 21 to 22 to 24, TierChip's seventh and eighth slots;
            // dirty >> 9 & 0x70 moves cornerRadius to its second slot.
            int shifted = dirty << 3;
            ComponentsKt.TierChip(clickableModifier, cornerRadius, style, background, 0L, interactionSource,
                    horizontalPadding, verticalPadding, content, composer,
                    dirty >> 9 & 0x70 | 0x6030180 | 0x380000 & shifted | shifted & 0x1c00000, 16);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new SurfaceComposeLambda(active, chinese, onClick, modifier, cornerRadius, horizontalPadding,
                    verticalPadding, changed);
        }
    }

    /**
     * Draws a tappable icon: the touch box is sized by size and the icon by ACTION_ICON_SIZE,
     * placed with the d0.b_2.h alignment, tinted from contentColor with 0.76F and labeled
     * candidateBarActionIcon. description is used only for semantics, through ConfigLambda; the
     * icon call itself receives null.
     */
    public static final void actionIcon(q0.f_2 icon, String description, C3.a_2 onClick, float size,
            d0.q_2 modifier, R.p_2 composer, int changed, int defaults) {
        composer.a0(-500541499);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(description) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(onClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.d(size) ? 2048 : 1024;
        }
        // Counting from icon (0), modifier is parameter 4, so bit 4 of defaults, 0x10, marks it
        // omitted; its slot is forced to 0x6000 and d0.n_2.a replaces it in the body.
        int modifierDefault = defaults & 0x10;
        d0.q_2 iconModifier;
        if (modifierDefault != 0) {
            dirty |= 0x6000;
            iconModifier = modifier;
        } else if ((changed & 0x6000) == 0) {
            iconModifier = modifier;
            dirty |= composer.g(modifier) ? 16384 : 8192;
        } else {
            iconModifier = modifier;
        }
        if ((dirty & 0x2493) == 9362 && composer.E()) {
            composer.S();
        } else {
            d0.n_2 baseModifier = d0.n_2.a;
            if (modifierDefault != 0) {
                iconModifier = baseModifier;
            }
            composer.Y(-367015240);
            Object cached = composer.O();
            R.T_2 empty = R.l_2.a;
            y.k_2 interactionSource = (y.k_2) (cached == empty ? c1.a_2.q(composer) : cached);
            composer.q(false);
            d0.q_2 clickableModifier = androidx.compose.foundation.a_2.c(
                    androidx.compose.foundation.layout.c_2.k(iconModifier, size), interactionSource, null,
                    false, null, null, onClick, 28);
            composer.Y(-367004584);
            int descriptionChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object cachedSemantics = composer.O();
            if (descriptionChanged != 0 || cachedSemantics == empty) {
                cachedSemantics = new ConfigLambda(description, 5);
                composer.i0(cachedSemantics);
            }
            Function1 semantics = (Function1) cachedSemantics;
            composer.q(false);
            d0.q_2 boxModifier = J0.l_2.b(clickableModifier, false, semantics);
            A0.H_2 measurePolicy = z.r_2.e(d0.b_2.h, false);
            int keyHash = composer.P;
            R.j0_2 locals = composer.n();
            d0.q_2 materialized = d0.a_2.d(composer, boxModifier);
            C0.i_2 nodeFactory = C0.j.b;
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            R.d_2.a0(C0.j.f, composer, measurePolicy);
            R.d_2.a0(C0.j.e, composer, locals);
            C0.h_2 setKeyHash = C0.j.g;
            if (composer.O || !Intrinsics.areEqual(composer.O(), keyHash)) {
                c1.a_2.s(keyHash, composer, keyHash, setKeyHash);
            }
            R.d_2.a0(C0.j.d, composer, materialized);
            long iconTint = k0.t_2.b(0.76F, KeyColors.contentColor(composer));
            // dirty & 0xe passes the icon's slot through, and 0x1b0 fills the second and third
            // slots, so the null description and the built modifier are not compared.
            O.D0_2.a(icon, null,
                    androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.c_2.k(baseModifier,
                    ACTION_ICON_SIZE), "candidateBarActionIcon"), iconTint, composer, dirty & 0xe | 0x1b0, 0);
            composer.q(true);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            // CandidateBarContent2 stores iconModifier as resolved in this pass, with the original
            // defaults mask.
            scope.d = new CandidateBarContent2(icon, description, onClick, size, iconModifier, changed, defaults);
        }
    }

    /**
     * Chinese letters are always upper case; otherwise lower case only while shiftState is
     * LockState.Off and upper case in every other state. Worked: English, Off, q gives q; English,
     * any other state, q gives Q; Chinese gives Q either way.
     */
    public static final String keyLabel(UiLanguage language, LockState shiftState, String letter) {
        String label;
        if (language == UiLanguage.Chinese) {
            // Locale.ROOT keeps the casing independent of the device locale, so a letter such as i
            // is not mapped to a locale-specific form.
            label = letter.toUpperCase(Locale.ROOT);
        } else if (shiftState == LockState.Off) {
            label = letter.toLowerCase(Locale.ROOT);
        } else {
            label = letter.toUpperCase(Locale.ROOT);
        }
        return label;
    }

    // Number of grid columns each candidate needs, clamped to [1, maxSpan].
    public static final List candidateSpans(List candidates, int cellWidth, int maxSpan, R.p_2 composer) {
        // Measures each candidate's text and turns the width into a span of grid cells, one span
        // per candidate in list order. The text measurer is cached on the font family resolver,
        // density and layout direction, and the spans are recomputed when the list, measurer,
        // either style, cellWidth, padding or maxSpan changes.
        composer.Y(-1681911687);
        Q0.d_2 fontFamilyResolver = (Q0.d_2) composer.l(D0.y0_2.i);
        R.R0_2 densityLocal = D0.y0_2.f;
        X0.b_2 density = (X0.b_2) composer.l(densityLocal);
        X0.k_2 layoutDirection = (X0.k_2) composer.l(D0.y0_2.l);
        boolean measurerChanged = composer.g(fontFamilyResolver) | composer.g(density) | composer.g(layoutDirection)
                | composer.e(8);
        Object cached = composer.O();
        R.T_2 empty = R.l_2.a;
        if (measurerChanged || cached == empty) {
            cached = new L0.I_2(fontFamilyResolver, density, layoutDirection, 8);
            composer.i0(cached);
        }
        L0.I_2 textMeasurer = (L0.I_2) cached;
        L0.K_2 textStyle = candidateTextStyle(composer);
        L0.K_2 boldStyle = L0.K_2.a(textStyle, 0L, 0L, Q0.k_2.g, null, 0L, 0L, null, null, 16777211);
        // Padding added to every width: density.n of CANDIDATE_HORIZONTAL_PADDING, doubled for the
        // two sides.
        int horizontalPadding = ((X0.b_2) composer.l(densityLocal)).n(CANDIDATE_HORIZONTAL_PADDING) * 2;
        composer.Y(-756625982);
        boolean spansChanged = composer.g(candidates) | composer.g(textMeasurer) | composer.g(textStyle)
                | composer.g(boldStyle) | composer.e(cellWidth) | composer.e(horizontalPadding)
                | composer.e(maxSpan);
        Object cachedSpans = composer.O();
        if (spansChanged || cachedSpans == empty) {
            ArrayList spans = new ArrayList<>(p3.p_2.q0(candidates, 10));
            cachedSpans = spans;
            // The list is cast to List<TypingCandidate>, so an element of another type throws
            // ClassCastException inside this loop; the width is the upper 32 bits of the measured
            // result's c field.
            for (TypingCandidate candidate : (List<TypingCandidate>) candidates) {
                // Widest of the regular and bold rendering, plus padding.
                long width = Math.max((int) (L0.I_2.a(textMeasurer, candidate.candidateText, textStyle).c >> 32),
                        (int) (L0.I_2.a(textMeasurer, candidate.candidateText, boldStyle).c >> 32)) + horizontalPadding;
                // cellWidth must not be 0: the long division below would then throw
                // ArithmeticException.
                long cell = cellWidth;
                // (width + cell - 1) / cell rounds up; worked: width 250 with cellWidth 100 gives
                // 349 / 100 = 3, while 200 gives exactly 2. The quotient then goes through
                // F3.a_2.u with 1 and maxSpan before narrowing to int.
                spans.add(Integer.valueOf((int) F3.a_2.u((width + cell - 1L) / cell, 1L, maxSpan)));
            }
            composer.i0(cachedSpans);
        }
        List spans = (List) cachedSpans;
        // The first q(false) closes the spans group, the second the group opened at the top of the
        // function.
        composer.q(false);
        composer.q(false);
        return spans;
    }

    /**
     * Copies the O.e3_2.a local text style with KeyColors.scaledTextSize(18) and the weight
     * Q0.k_2.f; candidateGrid and candidateSpans both start from this style, so the grid's styles
     * and the measured widths share one base.
     */
    public static final L0.K_2 candidateTextStyle(R.p_2 composer) {
        composer.Y(-2096375197);
        L0.K_2 textStyle = L0.K_2.a((L0.K_2) composer.l(O.e3_2.a), 0L, KeyColors.scaledTextSize(18, composer),
                Q0.k_2.f, null, 0L, 0L, null, null, 16777209);
        composer.q(false);
        return textStyle;
    }

    public static final String candidateKey(TypingCandidate candidate) {
        // candidateStrip compares the first candidate's key from this method to tell a new list
        // from the same one within one window start page.
        return TypingCandidate.candidateKey(candidate);
    }

    /**
     * Returns a grid state that starts at 0, 0 whenever candidateGeneration or
     * candidateExplorerFilter changes. When expanded and gridState.b.c.f() is non-zero, it also
     * moves the grid to the first visible index read from gridState with offset 0.
     */
    public static final B.F_2 rememberGridState(KeyboardUiState state, R.p_2 composer) {
        composer.Y(-8259480);
        composer.Y(2099278849);
        boolean listChanged = composer.f(state.candidateGeneration) | composer.g(state.candidateExplorerFilter);
        Object cached = composer.O();
        R.T_2 empty = R.l_2.a;
        if (listChanged || cached == empty) {
            cached = new B.F_2(0, 0);
            composer.i0(cached);
        }
        B.F_2 gridState = (B.F_2) cached;
        composer.q(false);
        composer.Y(2099281990);
        boolean gridChanged = composer.g(gridState);
        boolean expanded = state.candidateExplorerExpanded;
        // The block runs when expanded flips in either direction or gridState is replaced; it does
        // its work inline in this pass and stores kotlin.Unit.INSTANCE only so the slot is no
        // longer empty. Collapsing also runs the block, but the expanded test makes it do nothing.
        boolean expandChanged = gridChanged | composer.h(expanded);
        Object cachedEffect = composer.O();
        if (expandChanged || cachedEffect == empty) {
            // On expanding, stop any running scroll and snap back to the first visible item.
            if (expanded && gridState.b.c.f() != 0) {
                // firstVisibleIndex is read before the B.C_2 job is started through O3.w_2.u (only
                // when gridState.f.e() is true) and before gridState.i(firstVisibleIndex, 0,
                // false), so both calls use the index seen before either ran.
                int firstVisibleIndex = gridState.b.b.f();
                if (gridState.f.e()) {
                    O3.w_2.u(((B.t_2) gridState.c.getValue()).f, null, null, new B.C_2(gridState, null), 3);
                }
                gridState.i(firstVisibleIndex, 0, false);
            }
            composer.i0(kotlin.Unit.INSTANCE);
        }
        composer.q(false);
        // The two q(false) calls close the effect group and then the group opened first, at the
        // top of the function.
        composer.q(false);
        return gridState;
    }
}
