/*
 * Lays out the symbol panel body in a full-size column. The column holds, in order: a topOuterGap
 * spacer, a header block, a padded grid column, and a bottomOuterGap spacer. The header block is
 * wrapped by footer when one is given. The grid column shows either an empty-recents hint or rows
 * of recent symbols, followed by a numbers row (the "123" key, six more recent symbols and
 * backspace) and a bottom row (an action key and category tabs). Each layout node here is built
 * through the same inline sequence on the composer. Click callbacks are cached in composer slots
 * and rebuilt only when the values they capture change.
 */
package app.keyboard.ui2;

import androidx.compose.foundation.layout.FillElement;

import app.keyboard.ui.StringCallbackAction;
import app.keyboard.ui.SymbolKeyAction;
import app.asr.ActionLambda;
import app.asr.DefaultValueProvider;
import app.ime.ui.SettingsComposables;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SymbolPanelContent2 implements C3.d_2 {

    public final QuickPanelLayoutSpec config;
    public final C3.e_2 footer;
    public final C3.a_2 headerContent;
    public final Function1 onSymbolClick;
    public final C3.a_2 recentsContent;
    public final C3.a_2 numbersContent;
    public final C3.a_2 backspaceContent;
    /**
     * Only its items list is read, under the local name recents. It feeds the grid rows and the
     * six extra slots in the numbers row.
     */
    public final SymbolPage symbolGroups;
    public final float spacing;
    /**
     * Read twice per pass (for the empty-hint check and for the tabs' current page) and also
     * captured by the tab selection callback.
     */
    public final R.g0_2 pageIndexState;
    public final boolean showEmptyHint;
    /**
     * Captured by every recent-symbol key's click action, in both the grid rows and the numbers
     * row.
     */
    public final Function1 onPageChange;
    public final float symbolFontSize;
    /**
     * Passed to every SymbolKey, to the "123" TextAction, to the backspace IconTapTarget and to
     * the ActionKey.
     */
    public final C3.a_2 backspaceSlot;
    public final C3.a_2 pagerContent;
    public final G.G0_2 pagerModifier;

    public SymbolPanelContent2(QuickPanelLayoutSpec config, C3.e_2 footer, C3.a_2 headerContent, Function1 onSymbolClick,
            C3.a_2 recentsContent, C3.a_2 numbersContent, C3.a_2 backspaceContent, SymbolPage symbolGroups,
            float spacing, R.g0_2 pageIndexState, boolean showEmptyHint, Function1 onPageChange, float symbolFontSize,
            C3.a_2 backspaceSlot, C3.a_2 pagerContent, G.G0_2 pagerModifier) {
        this.config = config;
        this.footer = footer;
        this.headerContent = headerContent;
        this.onSymbolClick = onSymbolClick;
        this.recentsContent = recentsContent;
        this.numbersContent = numbersContent;
        this.backspaceContent = backspaceContent;
        this.symbolGroups = symbolGroups;
        this.spacing = spacing;
        this.pageIndexState = pageIndexState;
        this.showEmptyHint = showEmptyHint;
        this.onPageChange = onPageChange;
        this.symbolFontSize = symbolFontSize;
        this.backspaceSlot = backspaceSlot;
        this.pagerContent = pagerContent;
        this.pagerModifier = pagerModifier;
    }

    @Override
    public final Object k(Object o, Object o1) {
        R.p_2 composer = (R.p_2) o;
        // The skip test is the same as in SymbolPanel: low two bits equal to 2 and composer.E()
        // true means composer.S() is called and nothing is laid out.
        if ((((Number) o1).intValue() & 3) == 2 && composer.E()) {
            composer.S();
        } else {
            d0.n_2 companion = d0.n_2.a;
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            z.g_2 columnArrangement = z.n_2.c;
            d0.g_2 horizontalAlignment = d0.b_2.p;
            // horizontalAlignment is reused for the grid column's policy, so both columns share
            // one horizontal alignment.
            z.x_2 columnPolicy = z.v_2.a(columnArrangement, horizontalAlignment, composer, 0);
            int hash = composer.P;
            R.j0_2 localMap = composer.n();
            d0.q_2 materialized = d0.a_2.d(composer, fillMaxSize);
            C0.k_2.a.getClass();
            C0.i_2 nodeFactory = C0.j.b;
            // The node sequence repeated for each layout below is: composer.c0(); then
            // composer.m(nodeFactory) when composer.O is true, or composer.l0() otherwise; then
            // the policy, local map, hash and modifier setters. The hash setter is skipped only
            // when composer.O is false and composer.O() already returns the same hash.
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }

            C0.h_2 setPolicy = C0.j.f;
            R.d_2.a0(setPolicy, composer, columnPolicy);
            C0.h_2 setLocalMap = C0.j.e;
            R.d_2.a0(setLocalMap, composer, localMap);
            C0.h_2 setHash = C0.j.g;
            if (composer.O || !D3.l_2.a(composer.O(), hash)) {
                c1.a_2.s(hash, composer, hash, setHash);
            }

            C0.h_2 setModifier = C0.j.d;
            R.d_2.a0(setModifier, composer, materialized);
            QuickPanelLayoutSpec config = this.config;
            // The top gap is a spacer of height config.topOuterGap placed before the header block.
            z.f_2.b(composer, androidx.compose.foundation.layout.c_2.e(companion, config.topOuterGap));
            C3.a_2 recentsContent = this.recentsContent;
            C3.a_2 headerContent = this.headerContent;
            Function1 onSymbolClick = this.onSymbolClick;
            C3.a_2 numbersContent = this.numbersContent;
            C3.a_2 backspaceContent = this.backspaceContent;
            // The header block is built once per pass with the fixed key 556414674. It captures
            // config and the four header-related callbacks, not the recents list.
            Z.a_2 content = Z.f_2.b(556414674, new ContentBlockFunction(headerContent, onSymbolClick, recentsContent, numbersContent, backspaceContent, config), composer);
            C3.e_2 footer = this.footer;
            // With a footer, the footer receives config and the header block and decides where the
            // block is invoked. Without one, the block is invoked directly. Each branch opens its
            // own composer.Y key, and both paths share the closing composer.q(false) below.
            if (footer != null) {
                composer.Y(-1493823909);
                footer.h(config, content, composer, 48);
            } else {
                composer.Y(-1493822685);
                content.k(composer, 6);
            }

            composer.q(false);
            // The grid column is the weighted companion modifier, filled to full width and then
            // padded. compactKeypadHorizontalPadding appears at both the first and third padding
            // positions, keypadTopPadding second and keypadBottomPadding fourth.
            d0.q_2 weighted = z.y_2.b(companion);
            FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
            d0.q_2 gridModifier = weighted.h(fillMaxWidth);
            float paddingBottom = config.keypadBottomPadding;
            float paddingHorizontal = config.compactKeypadHorizontalPadding;
            gridModifier = androidx.compose.foundation.layout.a_2.l(gridModifier, paddingHorizontal, config.keypadTopPadding, paddingHorizontal, paddingBottom);
            // Children of the grid column are separated by config.rowGap.
            z.x_2 gridPolicy = z.v_2.a(z.n_2.h(config.rowGap), horizontalAlignment, composer, 0);
            int gridHash = composer.P;
            R.j0_2 gridLocalMap = composer.n();
            d0.q_2 gridMaterialized = d0.a_2.d(composer, gridModifier);
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }

            R.d_2.a0(setPolicy, composer, gridPolicy);
            R.d_2.a0(setLocalMap, composer, gridLocalMap);
            if (composer.O || !D3.l_2.a(composer.O(), gridHash)) {
                c1.a_2.s(gridHash, composer, gridHash, setHash);
            }

            R.d_2.a0(setModifier, composer, gridMaterialized);
            R.g0_2 pageIndexState = this.pageIndexState;
            // The page index is read here only for the empty check. The bottom row reads
            // pageIndexState again rather than reusing this value.
            int pageIndex = ((Number) pageIndexState.getValue()).intValue();
            d0.h_2 centerVertically = d0.b_2.m;
            R.T_2 empty = R.l_2.a;
            List recents = this.symbolGroups.items;
            float spacing = this.spacing;
            Function1 onPageChange = this.onPageChange;
            float symbolFontSize = this.symbolFontSize;
            float keySpacing = config.keyHorizontalGap;
            // The hint shows only on page 0 with an empty recents list. Any other page index, or a
            // non-empty list, takes the grid branch.
            if (pageIndex == 0 && recents.isEmpty()) {
                composer.Y(-1206617782);
                // The hint box is twice the height of each grid row below; for example, spacing 40
                // gives an 80-high box. It is tagged "symbolRecentsEmpty".
                d0.q_2 emptyModifier = androidx.compose.ui.platform.a_2.a(
                    androidx.compose.foundation.layout.c_2.e(fillMaxWidth, 2.0F * spacing),
                    "symbolRecentsEmpty"
                );
                A0.H_2 boxPolicy = z.r_2.e(d0.b_2.h, false);
                int boxHash = composer.P;
                R.j0_2 boxLocalMap = composer.n();
                d0.q_2 boxMaterialized = d0.a_2.d(composer, emptyModifier);
                composer.c0();
                if (composer.O) {
                    composer.m(nodeFactory);
                } else {
                    composer.l0();
                }

                R.d_2.a0(setPolicy, composer, boxPolicy);
                R.d_2.a0(setLocalMap, composer, boxLocalMap);
                if (composer.O || !D3.l_2.a(composer.O(), boxHash)) {
                    c1.a_2.s(boxHash, composer, boxHash, setHash);
                }

                R.d_2.a0(setModifier, composer, boxMaterialized);
                String hint;
                // When showEmptyHint is true, the hint says recently used symbols will appear
                // here. When it is false, it says sensitive fields such as passwords do not record
                // recent use.
                if (this.showEmptyHint) {
                    hint = "最近使用的符号会出现在这里";
                } else {
                    hint = "密码等敏感字段不记录最近使用";
                }

                // The text color is KeyColors.contentColor at 0.55 alpha, and the size is 14
                // passed through W2.A0_2.v.
                O.e3_2.b(
                    hint,
                    null,
                    k0.t_2.b(0.55F, KeyColors.contentColor(composer)),
                    W2.A0_2.v(14),
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    3072,
                    0,
                    131058
                );
                // The first q(true) matches the box node; the following q(false) matches
                // composer.Y(-1206617782).
                composer.q(true);
                composer.q(false);
            } else {
                composer.Y(-1205969603);
                // The first twenty recent symbols, laid out as two rows of ten
                Iterator iterator = p3.o_2.j0(new List[]{p3.n_2.e1(p3.n_2.e1(recents, 20), 10), p3.n_2.e1(p3.n_2.E0(p3.n_2.e1(recents, 20), 10), 10)}).iterator();
                // rowIndex numbers the rows from 0, giving the tags symbolGridRow0,
                // symbolGridRow1, and so on.
                int rowIndex = 0;

                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int nextRowIndex = rowIndex + 1;
                    if (rowIndex < 0) {
                        p3.o_2.p0();
                        throw null;
                    }

                    List row = (List) next;
                    // Each grid row fills the width and is given height spacing. Its keys are
                    // separated by keyHorizontalGap and centered vertically.
                    d0.q_2 rowModifier = androidx.compose.ui.platform.a_2.a(
                        androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.a, spacing),
                        "symbolGridRow" + rowIndex
                    );
                    z.j0_2 rowPolicy = z.i0_2.b(
                        z.n_2.h(keySpacing),
                        centerVertically,
                        composer,
                        0
                    );
                    int rowHash = composer.P;
                    R.j0_2 rowLocalMap = composer.n();
                    d0.q_2 rowMaterialized = d0.a_2.d(composer, rowModifier);
                    C0.k_2.a.getClass();
                    C0.i_2 rowNodeFactory = C0.j.b;
                    composer.c0();
                    if (composer.O) {
                        composer.m(rowNodeFactory);
                    } else {
                        composer.l0();
                    }

                    R.d_2.a0(C0.j.f, composer, rowPolicy);
                    R.d_2.a0(C0.j.e, composer, rowLocalMap);
                    C0.h_2 rowSetHash = C0.j.g;
                    if (composer.O || !D3.l_2.a(composer.O(), rowHash)) {
                        c1.a_2.s(rowHash, composer, rowHash, rowSetHash);
                    }

                    R.d_2.a0(C0.j.d, composer, rowMaterialized);
                    composer.Y(-1416594659);

                    // Every row renders exactly ten cells. When the lookup gives null for a
                    // column, an empty spacer is drawn using the same 1.0F factor as a key's
                    // modifier.
                    for (int column = 0; column < 10; column++) {
                        String symbol = (String) p3.n_2.L0(column, row);
                        if (symbol == null) {
                            composer.Y(629428206);
                            z.f_2.b(composer, z.k0_2.a(1.0F).h(androidx.compose.foundation.layout.c_2.b));
                            composer.q(false);
                        } else {
                            composer.Y(629567706);
                            composer.Y(435955240);
                            // The click action is rebuilt when onPageChange or the symbol changes,
                            // or when the slot still holds empty. Otherwise the stored
                            // StringCallbackAction, built from onPageChange, the symbol and 7, is
                            // reused.
                            boolean changed = composer.g(onPageChange) | composer.g(symbol);
                            Object remembered = composer.O();
                            if (changed || remembered == empty) {
                                remembered = new StringCallbackAction(onPageChange, symbol, 7);
                                composer.i0(remembered);
                            }

                            C3.a_2 onClick = (C3.a_2) remembered;
                            composer.q(false);
                            d0.q_2 keyModifier = z.k0_2.a(1.0F).h(androidx.compose.foundation.layout.c_2.c);
                            SettingsComposables.SymbolKey(symbol, onClick, keyModifier, symbolFontSize, composer, 0);
                            composer.q(false);
                        }
                    }

                    // The q(false) matches composer.Y(-1416594659); the q(true) closes the row
                    // node.
                    composer.q(false);
                    composer.q(true);
                    rowIndex = nextRowIndex;
                }

                // This matches composer.Y(-1205969603), so both branches of the recents check
                // close their group.
                composer.q(false);
            }

            // The numbers row has the same height, key gap and vertical centering as a grid row.
            d0.q_2 numbersRowModifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.a, spacing);
            z.j0_2 numbersRowPolicy = z.i0_2.b(z.n_2.h(keySpacing), centerVertically, composer, 0);
            int numbersRowHash = composer.P;
            R.j0_2 numbersRowLocalMap = composer.n();
            d0.q_2 numbersRowMaterialized = d0.a_2.d(composer, numbersRowModifier);
            C0.k_2.a.getClass();
            C0.i_2 numbersRowNodeFactory = C0.j.b;
            composer.c0();
            if (composer.O) {
                composer.m(numbersRowNodeFactory);
            } else {
                composer.l0();
            }

            R.d_2.a0(C0.j.f, composer, numbersRowPolicy);
            R.d_2.a0(C0.j.e, composer, numbersRowLocalMap);
            C0.h_2 numbersRowSetHash = C0.j.g;
            if (composer.O || !D3.l_2.a(composer.O(), numbersRowHash)) {
                c1.a_2.s(numbersRowHash, composer, numbersRowHash, numbersRowSetHash);
            }

            R.d_2.a0(C0.j.d, composer, numbersRowMaterialized);
            composer.Y(1263899104);
            // The "123" action, a SymbolKeyAction built from 19 and onSymbolClick, is rebuilt only
            // when onSymbolClick changes or the slot is empty.
            boolean numbersChanged = composer.g(onSymbolClick);
            Object numbersRemembered = composer.O();
            if (numbersChanged || numbersRemembered == empty) {
                numbersRemembered = new SymbolKeyAction(19, onSymbolClick);
                composer.i0(numbersRemembered);
            }

            C3.a_2 onNumbersClick = (C3.a_2) numbersRemembered;
            composer.q(false);
            // The row's factors are 1.3 for "123", 6 × 1.2 = 7.2 for the six slots and 1.5 for
            // backspace, totalling 10.0, the same as ten 1.0 cells in a grid row.
            d0.q_2 numbersWeight = z.k0_2.a(1.3F).h(androidx.compose.foundation.layout.c_2.c);
            d0.q_2 numbersModifier = androidx.compose.ui.platform.a_2.a(numbersWeight, "symbolNumbers");
            ComponentsKt.TextAction("123", onNumbersClick, numbersModifier, null, symbolFontSize, 0.0F, 0.0F, composer, 6, 104);
            composer.Y(1263907730);

            // Six further recent symbols after the first twenty
            for (int slot = 0; slot < 6; slot++) {
                // Each of the six slots always renders. A null symbol becomes a spacer with the
                // same 1.2F factor as a filled slot.
                String symbol = (String) p3.n_2.L0(slot, p3.n_2.e1(p3.n_2.E0(recents, 20), 6));
                if (symbol == null) {
                    composer.Y(-963193549);
                    z.f_2.b(
                        composer,
                        z.k0_2.a(1.2F).h(androidx.compose.foundation.layout.c_2.b)
                    );
                    composer.q(false);
                } else {
                    composer.Y(-963060621);
                    composer.Y(-1416535543);
                    // Uses the same caching rule as the grid keys, but the StringCallbackAction
                    // here is built with 8 instead of 7.
                    boolean changed = composer.g(onPageChange) | composer.g(symbol);
                    Object remembered = composer.O();
                    if (changed || remembered == empty) {
                        remembered = new StringCallbackAction(onPageChange, symbol, 8);
                        composer.i0(remembered);
                    }

                    C3.a_2 onClick = (C3.a_2) remembered;
                    composer.q(false);
                    d0.q_2 keyModifier = z.k0_2.a(1.2F).h(androidx.compose.foundation.layout.c_2.c);
                    SettingsComposables.SymbolKey(symbol, onClick, keyModifier, symbolFontSize, composer, 0);
                    composer.q(false);
                }
            }

            composer.q(false);
            q0.f_2 backspaceIcon = n4.d_2.D();
            d0.q_2 backspaceWeight = z.k0_2.a(1.5F);
            FillElement keyFill = androidx.compose.foundation.layout.c_2.c;
            d0.q_2 backspaceModifier = backspaceWeight.h(keyFill);
            float iconSize = 20;
            composer.Y(1263935162);
            Object backspaceRemembered = composer.O();
            // No inputs are compared, so the DefaultValueProvider(5) stored on the first pass is
            // reused on every later pass.
            if (backspaceRemembered == empty) {
                backspaceRemembered = new DefaultValueProvider(5);
                composer.i0(backspaceRemembered);
            }

            C3.a_2 onBackspaceClick = (C3.a_2) backspaceRemembered;
            composer.q(false);
            // The backspace key is labelled "Backspace". It receives backspaceSlot, an icon size
            // of 20 and 0.85F.
            ComponentsKt.IconTapTarget(
                backspaceIcon,
                "Backspace",
                onBackspaceClick,
                backspaceModifier,
                null,
                this.backspaceSlot,
                null,
                iconSize,
                0.85F,
                symbolFontSize,
                null,
                null,
                0.0F,
                0.0F,
                composer,
                113246640,
                0,
                15440
            );
            // Closes the numbers row node.
            composer.q(true);
            d0.q_2 bottomRowModifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.a, spacing);
            z.j0_2 bottomRowPolicy = z.i0_2.b(z.n_2.h(keySpacing), centerVertically, composer, 0);
            int bottomRowHash = composer.P;
            R.j0_2 bottomRowLocalMap = composer.n();
            d0.q_2 bottomRowMaterialized = d0.a_2.d(composer, bottomRowModifier);
            C0.k_2.a.getClass();
            C0.i_2 bottomRowNodeFactory = C0.j.b;
            composer.c0();
            if (composer.O) {
                composer.m(bottomRowNodeFactory);
            } else {
                composer.l0();
            }

            R.d_2.a0(C0.j.f, composer, bottomRowPolicy);
            R.d_2.a0(C0.j.e, composer, bottomRowLocalMap);
            C0.h_2 bottomRowSetHash = C0.j.g;
            if (composer.O || !D3.l_2.a(composer.O(), bottomRowHash)) {
                c1.a_2.s(bottomRowHash, composer, bottomRowHash, bottomRowSetHash);
            }

            R.d_2.a0(C0.j.d, composer, bottomRowMaterialized);
            // The bottom row splits 1.3 for the action key and 8.7 for the tabs, totalling 10.0
            // like the rows above.
            d0.q_2 actionKeyModifier = z.k0_2.a(1.3F).h(keyFill);
            SettingsComposables.ActionKey(this.pagerContent, actionKeyModifier, symbolFontSize, composer, 0);
            int currentPage = ((Number) pageIndexState.getValue()).intValue();
            d0.q_2 tabsModifier = z.k0_2.a(8.7F).h(androidx.compose.foundation.layout.c_2.b);
            composer.Y(1263966828);
            // The selection callback is an ActionLambda built from 7 and pageIndexState. It is
            // rebuilt only when a different pageIndexState instance arrives, and the tabs receive
            // the freshly read currentPage.
            boolean stateChanged = composer.g(pageIndexState);
            Object tabsRemembered = composer.O();
            if (stateChanged || tabsRemembered == empty) {
                tabsRemembered = new ActionLambda(7, pageIndexState);
                composer.i0(tabsRemembered);
            }

            Function1 onTabSelected = (Function1) tabsRemembered;
            composer.q(false);
            SettingsComposables.CategoryTabs(
                currentPage,
                onTabSelected,
                tabsModifier,
                this.pagerModifier,
                composer,
                0
            );
            // These two closes match the bottom row node and then the grid column node.
            composer.q(true);
            composer.q(true);
            // The bottom gap spacer uses config.bottomOuterGap; the final q(true) closes the outer
            // full-size column.
            z.f_2.b(composer, androidx.compose.foundation.layout.c_2.e(companion, config.bottomOuterGap));
            composer.q(true);
        }

        return kotlin.Unit.INSTANCE;
    }
}
