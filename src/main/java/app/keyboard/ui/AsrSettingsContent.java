/*
 * Draws one of twelve Compose bodies, picked by kind in k: eleven numbered cases and a default. A
 * constructor stores kind together with two untyped payloads, primary and secondary. k then casts
 * these payloads to whatever its branch needs, so a payload of the wrong type fails with a
 * ClassCastException only when that branch runs. The branches share one node-building sequence and
 * one pattern for caching click actions, both driven by the R.p_2 composer passed in. Case 8 hands
 * off to renderModelPanel, which reads a settings state for the local speech model and shows
 * either an evaluation-package layout or a download-and-maintenance layout.
 */
package app.keyboard.ui;

import app.quicknote2.ImeContentLambda;
import app.quicknote2.KeyboardUtils;

import android.content.Context;
import android.os.BaseBundle;

import androidx.compose.foundation.layout.FillElement;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;

import G2.K_2;
import graphics.Q_2;

import kotlin.jvm.functions.Function1;

// Composable content bodies; kind selects which one k renders.
public final class AsrSettingsContent implements C3.d_2 {
    /**
     * Chooses the branch in k. The values 0 through 10 have their own case, and any other value,
     * including a negative one, falls through to the default row body. The three-argument
     * navigation constructor fixes this field at 3.
     */
    public final int kind;
    /**
     * The type depends on kind. It is an InputMethod for 0 and a String for 1, 2 and the default.
     * It is an O1.l_2 for 3 and a C3.a_2 for 4. Case 5 expects a NoteSessionManager, case 6 a
     * ServiceHolder, cases 7 and 8 an R.Z_2 state, case 9 a DefaultServiceRedeemUiState and case
     * 10 a Context.
     */
    public final Object primary;
    /**
     * The type also depends on kind. It is a Function1 for 0 and the default, and a String for 1
     * and 6. Case 2 expects a KeyPreviewGeometry, cases 3 and 9 a C3.a_2, and case 4 an O1.C_2 nav
     * controller. Case 5 expects a ServiceHolder, case 7 a Context, case 8 a
     * LanveVelSetupViewModel and case 10 an AppSettings.
     */
    public final Object secondary;

    /**
     * Builds the case-3 body directly. navEntry's d() supplies the argument bundle that is
     * searched for "source", and callback is handed unchanged to UserTermsScreen. The marker
     * argument is not stored in any field.
     */
    public AsrSettingsContent(O1.l_2 navEntry, C3.a_2 callback, s.g_2 marker) {
        this.kind = 3;
        this.primary = navEntry;
        this.secondary = callback;
    }

    /**
     * General constructor with no checks. The caller must pair kind with payloads of the types its
     * branch casts to, or rendering throws.
     */
    public AsrSettingsContent(Object first, int kind, Object second) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Every branch returns kotlin.Unit.INSTANCE, and each starts with the same skip test on changedObj before
     * emitting anything.
     */
    @Override
    public final Object k(Object composerObj, Object changedObj) {
        // Every branch returns this same Unit value, so the switch result carries no information
        // beyond completion.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object secondValue = this.secondary;
        Object firstValue = this.primary;
        // Base modifier used by case 1 and the default branch. Other branches fetch the same
        // d0.n_2.a into a local of their own.
        d0.n_2 modifier = d0.n_2.a;
        // Sentinel that every cache check below compares by reference against composer.O(). A
        // match means the slot holds no value yet, so a fresh action has to be built.
        R.T_2 empty = R.l_2.a;
        switch (this.kind) {
            case 0: {
                R.p_2 composer = (R.p_2) composerObj;
                // Worked values for the test: changedObj 2 gives 2 & 3 = 2, so when composer.E()
                // is also true only composer.S() runs. changedObj 6 also gives 2. changedObj 3 or
                // 0 gives a value other than 2, so the body is emitted.
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    d0.n_2 modifier2 = d0.n_2.a;
                    // The outer column is measured with z.v_2.a using z.n_2.c and d0.b_2.p. Its
                    // modifier is the base modifier passed through L2.t_2.b0.
                    d0.q_2 fillModifier = L2.t_2.b0(modifier2);
                    z.x_2 measurePolicy = z.v_2.a(z.n_2.c, d0.b_2.p, composer, 0);
                    // This starts a node sequence that recurs for every layout in this file, and
                    // its order must stay the same. First read composer.P and composer.n(), then
                    // materialize the modifier and call c0(). Next call m(constructor) when the
                    // composer.O field is true, and l0() otherwise. After that come the a0 setters
                    // for measure policy (f) and local map (e), the conditional key-hash write
                    // (g), and finally the modifier setter (d).
                    int keyHash = composer.P;
                    R.j0_2 localMap = composer.n();
                    d0.q_2 materialized = d0.a_2.d(composer, fillModifier);
                    C0.k_2.a.getClass();
                    C0.i_2 constructor = C0.j.b;
                    composer.c0();
                    if (composer.O) {
                        composer.m(constructor);
                    } else {
                        composer.l0();
                    }
                    R.d_2.a0(C0.j.f, composer, measurePolicy);
                    R.d_2.a0(C0.j.e, composer, localMap);
                    C0.h_2 setCompositeKeyHash = C0.j.g;
                    // The hash setter runs when composer.O is true, or when D3.l_2.a finds that
                    // the value from composer.O() differs from keyHash. If the stored value
                    // already matches, the write is skipped.
                    if (composer.O || !D3.l_2.a(composer.O(), keyHash)) {
                        c1.a_2.s(keyHash, composer, keyHash, setCompositeKeyHash);
                    }
                    R.d_2.a0(C0.j.d, composer, materialized);
                    // Each Y(...) in this method is closed by a later composer.q(false), and each
                    // c0() by a composer.q(true). When moving or deleting UI pieces, move the
                    // whole pair so the counts stay balanced.
                    composer.Y(268634087);
                    // The list always holds exactly two entries, NineGrid first and then Pinyin.
                    // That fixes both the order on screen and the index each row gets, so NineGrid
                    // is index 0 and Pinyin is index 1.
                    Iterator iterator = p3.o_2.j0(new app.ime.InputMethod[]{app.ime.InputMethod.NineGrid, app.ime.InputMethod.Pinyin}).iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        int nextIndex = index + 1;
                        // index starts at 0 and grows by one per item, so with two items it cannot
                        // be negative. This branch is reached only if the counter wraps past
                        // Integer.MAX_VALUE.
                        if (index < 0) {
                            p3.o_2.p0();
                            throw null;
                        }
                        app.ime.InputMethod method = (app.ime.InputMethod) item;
                        // Selection is reference equality against primary. If primary is null, or
                        // is some other InputMethod constant, neither row is highlighted and no
                        // check icon is drawn.
                        boolean isSelected = ((app.ime.InputMethod) firstValue) == method;
                        long contentColor;
                        // The selected row takes the primary key color for its icon and label, and
                        // the other row takes the ordinary content color. The chosen value is
                        // reused for the label text and the check mark below.
                        if (isSelected) {
                            composer.Y(-1651570926);
                            contentColor = app.keyboard.ui2.KeyColors.primaryColor(composer);
                        } else {
                            composer.Y(-1651570535);
                            contentColor = app.keyboard.ui2.KeyColors.contentColor(composer);
                        }
                        composer.q(false);
                        composer.Y(268637836);
                        // A divider is drawn only between rows. The first row (index 0) gets none,
                        // and Pinyin at index 1 gets one above it. The divider's color is the
                        // content color at 0.08 alpha, and it is inset by the a_2.m padding call.
                        if (index > 0) {
                            O.O0_2.d(androidx.compose.foundation.layout.a_2.m(modifier2, 56, 0.0F, 16, 0.0F, 10), 0.0F, k0.t_2.b(0.08F, app.keyboard.ui2.KeyColors.contentColor(composer)), composer, 6, 2);
                        }
                        composer.q(false);
                        d0.q_2 modifier3 = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.a, 52);
                        long panelColor;
                        // The row background follows the same selection split. A selected row gets
                        // the primary color at 0.08 alpha, and an unselected row gets the surface
                        // color.
                        if (isSelected) {
                            composer.Y(-1651558785);
                            panelColor = k0.t_2.b(0.08F, app.keyboard.ui2.KeyColors.primaryColor(composer));
                        } else {
                            composer.Y(-1651557989);
                            panelColor = app.keyboard.ui2.KeyColors.surfaceColor(composer);
                        }
                        composer.q(false);
                        // The row's background is the panelColor from just above, and the row is
                        // tagged with "chineseLayout:" plus the enum constant name. For example,
                        // the Pinyin row carries "chineseLayout:Pinyin", so renaming an
                        // InputMethod constant changes this tag.
                        d0.q_2 clickable = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.a_2.a(modifier3, panelColor, graphics.J_2.a), "chineseLayout:" + method.name());
                        J0.g_2 ripple = new J0.g_2(3);
                        composer.Y(-1651552480);
                        // secondary must be a Function1. DispatchAction kind 1 pairs it with this
                        // row's method, so the callback receives the row's InputMethod when the
                        // row is chosen.
                        Function1 onSelect = (Function1) secondValue;
                        // The select action is rebuilt when either onSelect or method changes;
                        // otherwise the cached DispatchAction is reused.
                        boolean isMatch = composer.g(onSelect) | composer.g(method);
                        Object matchTarget = composer.O();
                        if (isMatch || matchTarget == empty) {
                            matchTarget = new app.asr.DispatchAction(onSelect, 1, method);
                            composer.i0(matchTarget);
                        }
                        C3.a_2 selectAction = (C3.a_2) matchTarget;
                        composer.q(false);
                        // The selectable modifier wraps the tagged background and receives
                        // isSelected, the J0.g_2(3) role object and the cached select action.
                        d0.q_2 selectable = androidx.compose.foundation.selection.b_2.b(clickable, isSelected, ripple, selectAction, 2);
                        // The value 16 serves both as the horizontal row padding and as the
                        // spacing between the icon, label and check mark in the inner row.
                        float horizontal = 16;
                        d0.q_2 padded = androidx.compose.foundation.layout.a_2.k(selectable, horizontal, 0.0F, 2);
                        d0.h_2 centeredAlignment = d0.b_2.n;
                        z.j0_2 rowPolicy = z.i0_2.b(z.n_2.h(horizontal), centeredAlignment, composer, 54);
                        int rowHash = composer.P;
                        R.j0_2 rowLocalMap = composer.n();
                        d0.q_2 rowMaterialized = d0.a_2.d(composer, padded);
                        C0.k_2.a.getClass();
                        C0.i_2 rowConstructor = C0.j.b;
                        composer.c0();
                        if (composer.O) {
                            composer.m(rowConstructor);
                        } else {
                            composer.l0();
                        }
                        R.d_2.a0(C0.j.f, composer, rowPolicy);
                        R.d_2.a0(C0.j.e, composer, rowLocalMap);
                        C0.h_2 rowSetCompositeKeyHash = C0.j.g;
                        if (composer.O || !D3.l_2.a(composer.O(), rowHash)) {
                            c1.a_2.s(rowHash, composer, rowHash, rowSetCompositeKeyHash);
                        }
                        R.d_2.a0(C0.j.d, composer, rowMaterialized);
                        app.ime.InputMethod nineGrid = app.ime.InputMethod.NineGrid;
                        q0.f_2 layoutIcon;
                        // Each icon vector is built lazily. When its static holder field is null,
                        // the vector is assembled path by path, finished with builder.b() and
                        // stored back into that field. Later renders then reuse the stored vector:
                        // a.a_2.c for the NineGrid icon and n4.d_2.d for the keyboard icon.
                        if (method == nineGrid) {
                            layoutIcon = a.a_2.c;
                            if (layoutIcon == null) {
                                // Both icon builders declare a 24 by 24 viewport and size under
                                // the name passed as the first argument.
                                q0.e_2 builder = new q0.e_2("Outlined.Dialpad", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                int defaultFillType = q0.G_2.a;
                                Q_2 brush = new Q_2(k0.t_2.b);
                                K_2 pathBuilder = B.a_2.d(12.0F, 19.0F);
                                pathBuilder.k(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                                pathBuilder.x(0.9F, 2.0F, 2.0F, 2.0F);
                                pathBuilder.x(2.0F, -0.9F, 2.0F, -2.0F);
                                pathBuilder.x(-0.9F, -2.0F, -2.0F, -2.0F);
                                pathBuilder.e();
                                pathBuilder.s(6.0F, 1.0F);
                                pathBuilder.k(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                                pathBuilder.x(0.9F, 2.0F, 2.0F, 2.0F);
                                pathBuilder.x(2.0F, -0.9F, 2.0F, -2.0F);
                                pathBuilder.x(-0.9F, -2.0F, -2.0F, -2.0F);
                                pathBuilder.e();
                                pathBuilder.s(6.0F, 7.0F);
                                pathBuilder.k(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                                pathBuilder.x(0.9F, 2.0F, 2.0F, 2.0F);
                                pathBuilder.x(2.0F, -0.9F, 2.0F, -2.0F);
                                pathBuilder.x(-0.9F, -2.0F, -2.0F, -2.0F);
                                pathBuilder.e();
                                pathBuilder.s(6.0F, 13.0F);
                                pathBuilder.k(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                                pathBuilder.x(0.9F, 2.0F, 2.0F, 2.0F);
                                pathBuilder.x(2.0F, -0.9F, 2.0F, -2.0F);
                                pathBuilder.x(-0.9F, -2.0F, -2.0F, -2.0F);
                                pathBuilder.e();
                                pathBuilder.s(18.0F, 5.0F);
                                pathBuilder.k(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                                pathBuilder.x(-0.9F, -2.0F, -2.0F, -2.0F);
                                pathBuilder.x(-2.0F, 0.9F, -2.0F, 2.0F);
                                pathBuilder.x(0.9F, 2.0F, 2.0F, 2.0F);
                                pathBuilder.e();
                                pathBuilder.s(12.0F, 13.0F);
                                pathBuilder.k(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                                pathBuilder.x(0.9F, 2.0F, 2.0F, 2.0F);
                                pathBuilder.x(2.0F, -0.9F, 2.0F, -2.0F);
                                pathBuilder.x(-0.9F, -2.0F, -2.0F, -2.0F);
                                pathBuilder.e();
                                pathBuilder.s(18.0F, 13.0F);
                                pathBuilder.k(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                                pathBuilder.x(0.9F, 2.0F, 2.0F, 2.0F);
                                pathBuilder.x(2.0F, -0.9F, 2.0F, -2.0F);
                                pathBuilder.x(-0.9F, -2.0F, -2.0F, -2.0F);
                                pathBuilder.e();
                                pathBuilder.s(18.0F, 7.0F);
                                pathBuilder.k(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                                pathBuilder.x(0.9F, 2.0F, 2.0F, 2.0F);
                                pathBuilder.x(2.0F, -0.9F, 2.0F, -2.0F);
                                pathBuilder.x(-0.9F, -2.0F, -2.0F, -2.0F);
                                pathBuilder.e();
                                pathBuilder.s(12.0F, 7.0F);
                                pathBuilder.k(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                                pathBuilder.x(0.9F, 2.0F, 2.0F, 2.0F);
                                pathBuilder.x(2.0F, -0.9F, 2.0F, -2.0F);
                                pathBuilder.x(-0.9F, -2.0F, -2.0F, -2.0F);
                                pathBuilder.e();
                                pathBuilder.s(12.0F, 1.0F);
                                pathBuilder.k(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                                pathBuilder.x(0.9F, 2.0F, 2.0F, 2.0F);
                                pathBuilder.x(2.0F, -0.9F, 2.0F, -2.0F);
                                pathBuilder.x(-0.9F, -2.0F, -2.0F, -2.0F);
                                pathBuilder.e();
                                // The collected path nodes are attached with a solid Q_2 brush
                                // built from k0.t_2.b. The remaining numeric arguments are passed
                                // unchanged to q0.e_2.a.
                                q0.e_2.a(builder, pathBuilder.e, "", brush, 1.0F, null, 1.0F, 1.0F, 0, 2, 1.0F, 14336);
                                layoutIcon = builder.b();
                                a.a_2.c = layoutIcon;
                            }
                        } else {
                            layoutIcon = n4.d_2.d;
                            if (layoutIcon == null) {
                                q0.e_2 builder = new q0.e_2("Outlined.Keyboard", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                int defaultFillType = q0.G_2.a;
                                Q_2 brush = new Q_2(k0.t_2.b);
                                K_2 pathBuilder = new K_2(6);
                                pathBuilder.s(20.0F, 7.0F);
                                pathBuilder.B(10.0F);
                                pathBuilder.p(4.0F, 17.0F);
                                pathBuilder.p(4.0F, 7.0F);
                                pathBuilder.o(16.0F);
                                ArrayList nodes = pathBuilder.e;
                                nodes.add(new q0.v_2(0.0F, -2.0F));
                                pathBuilder.p(4.0F, 5.0F);
                                pathBuilder.k(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                                pathBuilder.p(2.0F, 17.0F);
                                pathBuilder.k(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                                pathBuilder.o(16.0F);
                                pathBuilder.k(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                                pathBuilder.p(22.0F, 7.0F);
                                pathBuilder.k(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                                pathBuilder.e();
                                pathBuilder.s(11.0F, 8.0F);
                                pathBuilder.o(2.0F);
                                pathBuilder.B(2.0F);
                                pathBuilder.o(-2.0F);
                                pathBuilder.e();
                                pathBuilder.s(11.0F, 11.0F);
                                pathBuilder.o(2.0F);
                                pathBuilder.B(2.0F);
                                pathBuilder.o(-2.0F);
                                pathBuilder.e();
                                pathBuilder.s(8.0F, 8.0F);
                                pathBuilder.o(2.0F);
                                pathBuilder.B(2.0F);
                                pathBuilder.p(8.0F, 10.0F);
                                pathBuilder.e();
                                pathBuilder.s(8.0F, 11.0F);
                                pathBuilder.o(2.0F);
                                pathBuilder.B(2.0F);
                                pathBuilder.p(8.0F, 13.0F);
                                pathBuilder.e();
                                pathBuilder.s(5.0F, 11.0F);
                                pathBuilder.o(2.0F);
                                pathBuilder.B(2.0F);
                                pathBuilder.p(5.0F, 13.0F);
                                pathBuilder.e();
                                pathBuilder.s(5.0F, 8.0F);
                                pathBuilder.o(2.0F);
                                pathBuilder.B(2.0F);
                                pathBuilder.p(5.0F, 10.0F);
                                pathBuilder.e();
                                pathBuilder.s(8.0F, 14.0F);
                                pathBuilder.o(8.0F);
                                pathBuilder.B(2.0F);
                                pathBuilder.p(8.0F, 16.0F);
                                pathBuilder.e();
                                pathBuilder.s(14.0F, 11.0F);
                                pathBuilder.o(2.0F);
                                pathBuilder.B(2.0F);
                                pathBuilder.o(-2.0F);
                                pathBuilder.e();
                                pathBuilder.s(14.0F, 8.0F);
                                pathBuilder.o(2.0F);
                                pathBuilder.B(2.0F);
                                pathBuilder.o(-2.0F);
                                pathBuilder.e();
                                pathBuilder.s(17.0F, 11.0F);
                                pathBuilder.o(2.0F);
                                pathBuilder.B(2.0F);
                                pathBuilder.o(-2.0F);
                                pathBuilder.e();
                                pathBuilder.s(17.0F, 8.0F);
                                pathBuilder.o(2.0F);
                                pathBuilder.B(2.0F);
                                pathBuilder.o(-2.0F);
                                pathBuilder.e();
                                q0.e_2.a(builder, nodes, "", brush, 1.0F, null, 1.0F, 1.0F, 0, 2, 1.0F, 14336);
                                layoutIcon = builder.b();
                                n4.d_2.d = layoutIcon;
                            }
                        }
                        // The layout icon is drawn at 24 with no content description, tinted with
                        // the selection-dependent contentColor.
                        O.D0_2.a(layoutIcon, null, androidx.compose.foundation.layout.c_2.k(modifier2, 24), contentColor, composer, 432, 0);
                        // The label is chosen by comparing against NineGrid alone. Any method
                        // other than NineGrid, which with this list means only Pinyin, shows "26
                        // 键".
                        String label = method == nineGrid ? "九宫格" : "26 键";
                        long fontSize = app.keyboard.ui2.KeyColors.scaledTextSize(15, composer);
                        // Label weight g marks the selected row and f marks the unselected one.
                        // The label takes weight 1 in the row, so it pushes the optional check
                        // mark to the trailing edge.
                        Q0.k_2 labelWeight = isSelected ? Q0.k_2.g : Q0.k_2.f;
                        O.e3_2.b(label, z.k0_2.a(1.0F), contentColor, fontSize, null, labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131024);
                        composer.Y(1843064155);
                        // The check icon from n4.d_2.E() is drawn at size 18, with content
                        // description "已选择", and only on the selected row.
                        if (isSelected) {
                            O.D0_2.a(n4.d_2.E(), "已选择", androidx.compose.foundation.layout.c_2.k(modifier2, 18), contentColor, composer, 432, 0);
                        }
                        composer.q(false);
                        composer.q(true);
                        // index advances only after the row is finished, so the divider test above
                        // sees 0 for the first row and 1 for the second.
                        index = nextIndex;
                    }
                    composer.q(false);
                    composer.q(true);
                }
                return unit;
            }
            case 1: {
                R.p_2 composer = (R.p_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    // The box fills the maximum size and centers its content. The first text is
                    // aligned with boxScope.a at center and padded by a_2.m, while u0.c_2.k draws
                    // secondary across the full box.
                    FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
                    d0.i_2 centerAlignment = d0.b_2.d;
                    A0.H_2 boxMeasurePolicy = z.r_2.e(centerAlignment, false);
                    int keyHash = composer.P;
                    R.j0_2 localMap = composer.n();
                    d0.q_2 materialized = d0.a_2.d(composer, fillMaxSize);
                    C0.k_2.a.getClass();
                    C0.i_2 constructor = C0.j.b;
                    composer.c0();
                    if (composer.O) {
                        composer.m(constructor);
                    } else {
                        composer.l0();
                    }
                    R.d_2.a0(C0.j.f, composer, boxMeasurePolicy);
                    R.d_2.a0(C0.j.e, composer, localMap);
                    C0.h_2 setCompositeKeyHash = C0.j.g;
                    if (composer.O || !D3.l_2.a(composer.O(), keyHash)) {
                        c1.a_2.s(keyHash, composer, keyHash, setCompositeKeyHash);
                    }
                    R.d_2.a0(C0.j.d, composer, materialized);
                    androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
                    // The primary string is shown at half-alpha content color, using the sizes
                    // from AppSupport.packIntBits(11) and packIntBits(12). The secondary string
                    // uses packIntBits(19) and full content color.
                    long secondaryColor = k0.t_2.b(0.5F, app.keyboard.ui2.KeyColors.contentColor(composer));
                    long sizeSpecifier = app.ui2.AppSupport.packIntBits(11);
                    long subtitleSize = app.ui2.AppSupport.packIntBits(12);
                    d0.q_2 gridModifier = androidx.compose.foundation.layout.a_2.m(boxScope.a(modifier, centerAlignment), 5, 2, 0.0F, 0.0F, 12);
                    O.e3_2.b((String) firstValue, gridModifier, secondaryColor, sizeSpecifier, null, null, null, 0L, null, null, subtitleSize, 0, false, 0, 0, null, null, composer, 3072, 6, 130032);
                    long iconSize = app.ui2.AppSupport.packIntBits(19);
                    long hintColor = app.keyboard.ui2.KeyColors.contentColor(composer);
                    u0.c_2.k((String) secondValue, iconSize, hintColor, fillMaxSize, composer, 3120, 0);
                    composer.q(true);
                }
                return unit;
            }
            case 2: {
                R.p_2 composer = (R.p_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    // Case 2 forwards primary as the text and secondary as the geometry to
                    // KeyPressBubble. It adds nothing else around the bubble.
                    app.keyboard.ui2.KeyPreviewGeometry geometry = (app.keyboard.ui2.KeyPreviewGeometry) secondValue;
                    KeyboardUtils.KeyPressBubble((String) firstValue, geometry, composer, 0);
                }
                return unit;
            }
            case 3: {
                R.p_2 composer = (R.p_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    // A null argument bundle and a missing "source" key both leave source as null.
                    // UserTermsScreen is still shown in those cases, just without a source.
                    BaseBundle arguments = ((O1.l_2) firstValue).d();
                    String rawSource = arguments != null ? arguments.getString("source") : null;
                    String source;
                    if (rawSource != null) {
                        Object decoded;
                        try {
                            // URLDecoder turns "a%20b" into "a b" and "+" into a space. A
                            // malformed escape such as "%zz" throws, and the catch turns that
                            // error into a Failure, so source becomes null instead of crashing the
                            // screen.
                            decoded = URLDecoder.decode(rawSource, L3.a_2.a.name());
                        } catch (Throwable error) {
                            decoded = o3.a_2.b(error);
                        }
                        // Only a successful decode passes through as a String. A Failure value is
                        // mapped to null before the cast, which keeps the cast from failing.
                        source = (String) (decoded instanceof kotlin.Result.Failure ? null : decoded);
                    } else {
                        source = null;
                    }
                    app.ui2.StoreUpdate.UserTermsScreen((C3.a_2) secondValue, source, null, composer, 0, 4);
                }
                return unit;
            }
            case 4: {
                R.p_2 composer = (R.p_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    composer.Y(-1845728750);
                    O1.C_2 navController = (O1.C_2) secondValue;
                    // The navigation action is rebuilt only when composer.i reports a change in
                    // the controller. Otherwise the TermsNavigationAction (kind 1) held in the
                    // slot is reused and passed to HistoryScreen together with primary.
                    boolean changed = composer.i(navController);
                    Object targetRef = composer.O();
                    if (changed || targetRef == empty) {
                        targetRef = new app.navigation.TermsNavigationAction(navController, 1);
                        composer.i0(targetRef);
                    }
                    Function1 navigateAction = (Function1) targetRef;
                    composer.q(false);
                    history.HistoryScreenKt.HistoryScreen((C3.a_2) firstValue, navigateAction, null, composer, 0);
                }
                return unit;
            }
            case 5: {
                R.p_2 composer = (R.p_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    composer.Y(1852347350);
                    app.quicknote2.NoteSessionManager controller = (app.quicknote2.NoteSessionManager) firstValue;
                    // The action is rebuilt when either the controller or the request changes,
                    // with DispatchAction kind 19 binding both. The button's content lambda,
                    // ImeContentLambda(0, request), is wrapped by Z.f_2.b under a fixed key.
                    boolean controllerChanged = composer.i(controller);
                    app.quicknote2.ServiceHolder request = (app.quicknote2.ServiceHolder) secondValue;
                    boolean changed = controllerChanged | composer.i(request);
                    Object targetRef = composer.O();
                    if (changed || targetRef == empty) {
                        targetRef = new app.asr.DispatchAction(controller, 19, request);
                        composer.i0(targetRef);
                    }
                    C3.a_2 actionCallback = (C3.a_2) targetRef;
                    composer.q(false);
                    O.O0_2.i(actionCallback, null, false, null, null, null, null, null, null, Z.f_2.b(619829846, new ImeContentLambda(0, request), composer), composer, 805306368, 510);
                }
                return unit;
            }
            case 6: {
                R.p_2 composer = (R.p_2) composerObj;
                // Example: with a non-null label and secondary "S", the text reads "排版会把文稿标题和正文发送到
                // S。". With a null label it reads "整理会把文字发送到 S。", and B.a_2.j joins the three
                // pieces.
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    // The prefix depends only on whether the request's label (the laid-out note) is non-null. secondary
                    // is placed between the prefix and the closing "。".
                    O.e3_2.b(B.a_2.j((((app.quicknote2.ServiceHolder) firstValue).label != null ? 1 : 0) != 0 ? "排版会把文稿标题和正文发送到 " : "整理会把文字发送到 ", (String) secondValue, "。"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 7: {
                R.p_2 composer = (R.p_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    composer.Y(-513930975);
                    R.Z_2 state = (R.Z_2) firstValue;
                    // state is checked with composer.g and context with composer.i. A change in
                    // either rebuilds DispatchAction kind 20, which receives context first and
                    // then state.
                    boolean stateChanged = composer.g(state);
                    Context context = (Context) secondValue;
                    boolean changed = stateChanged | composer.i(context);
                    Object actionReference = composer.O();
                    if (changed || actionReference == empty) {
                        actionReference = new app.asr.DispatchAction(context, 20, state);
                        composer.i0(actionReference);
                    }
                    C3.a_2 actionCallback = (C3.a_2) actionReference;
                    composer.q(false);
                    // The button content is the shared slot ButtonComposables.slotOpenSettings,
                    // not a lambda built here, so it needs no cache slot.
                    O.O0_2.i(actionCallback, null, false, null, null, null, null, null, null, app.quicknote2.ButtonComposables.slotOpenSettings, composer, 805306368, 510);
                }
                return unit;
            }
            case 8:
                return this.renderModelPanel(composerObj, changedObj);
            case 9: {
                R.p_2 composer = (R.p_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    app.ui2.DefaultServiceRedeemUiState finalizeState = (app.ui2.DefaultServiceRedeemUiState) firstValue;
                    // Nothing is emitted once completed is true, so the whole button disappears.
                    // While completed is false, the button runs secondary, and its content is a
                    // ConfirmButtonLambda (kind 1) over the same state.
                    if (!finalizeState.completed) {
                        Z.a_2 scaffoldContent = Z.f_2.b(918443705, new app.ui2.ConfirmButtonLambda(finalizeState, 1), composer);
                        O.O0_2.i((C3.a_2) secondValue, null, false, null, null, null, null, null, null, scaffoldContent, composer, 805306368, 510);
                    }
                }
                return unit;
            }
            case 10: {
                R.p_2 composer = (R.p_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    d0.n_2 modifier2 = d0.n_2.a;
                    // The column is padded 20 horizontally and 24 vertically, centers its children
                    // with d0.b_2.q, and spaces them by 8. The same 8 is reused later as the inner
                    // clickable's vertical padding.
                    d0.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a, 20, 24);
                    d0.g_2 horizontalAlignment = d0.b_2.q;
                    float spacing = 8;
                    z.x_2 columnPolicy = z.v_2.a(z.n_2.h(spacing), horizontalAlignment, composer, 54);
                    int keyHash = composer.P;
                    R.j0_2 localMap = composer.n();
                    d0.q_2 materialized = d0.a_2.d(composer, paddedModifier);
                    C0.k_2.a.getClass();
                    C0.i_2 constructor = C0.j.b;
                    composer.c0();
                    if (composer.O) {
                        composer.m(constructor);
                    } else {
                        composer.l0();
                    }
                    C0.h_2 setMeasurePolicy = C0.j.f;
                    R.d_2.a0(setMeasurePolicy, composer, columnPolicy);
                    C0.h_2 setLocalMap = C0.j.e;
                    R.d_2.a0(setLocalMap, composer, localMap);
                    C0.h_2 setCompositeKeyHash = C0.j.g;
                    if (composer.O || !D3.l_2.a(composer.O(), keyHash)) {
                        c1.a_2.s(keyHash, composer, keyHash, setCompositeKeyHash);
                    }
                    C0.h_2 setModifier = C0.j.d;
                    R.d_2.a0(setModifier, composer, materialized);
                    // The app image is drawn at size 72, followed by the title "Vime" in weight h
                    // and a tagline. Both text colors come from O.O0_2.k(composer).
                    app.ime.ui.SettingsComposables.image(L2.t_2.S(2131230809, composer), androidx.compose.foundation.layout.c_2.k(modifier2, 72), null, null, 0.0F, null, composer, 432, 120);
                    L0.K_2 titleStyle = O.O0_2.l(composer).f;
                    Q0.k_2 titleWeight = Q0.k_2.h;
                    O.e3_2.b("Vime", null, O.O0_2.k(composer).q, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196614, 0, 65498);
                    L0.K_2 taglineStyle = O.O0_2.l(composer).k;
                    O.e3_2.b("让表达更自然", null, O.O0_2.k(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, taglineStyle, composer, 6, 0, 65530);
                    J0.g_2 role = new J0.g_2(0);
                    composer.Y(-1124409588);
                    Context context = (Context) firstValue;
                    boolean contextChanged = composer.i(context);
                    app.settings.AppSettings appSettings = (app.settings.AppSettings) secondValue;
                    // The copy action is rebuilt when primary (Context) or secondary (AppSettings)
                    // changes. DispatchAction kind 28 receives both, and the clickable around it
                    // has the accessibility label "复制设备与配置信息" and role J0.g_2(0).
                    boolean changed = contextChanged | composer.i(appSettings);
                    Object copyAction = composer.O();
                    if (changed || copyAction == empty) {
                        copyAction = new app.asr.DispatchAction(context, 28, appSettings);
                        composer.i0(copyAction);
                    }
                    C3.a_2 actionCallback = (C3.a_2) copyAction;
                    composer.q(false);
                    d0.q_2 clickableModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.d(modifier2, false, "复制设备与配置信息", role, actionCallback, 1), 12, spacing);
                    z.x_2 innerPolicy = z.v_2.a(z.n_2.h(4), horizontalAlignment, composer, 54);
                    int innerHash = composer.P;
                    R.j0_2 innerLocalMap = composer.n();
                    d0.q_2 innerMaterialized = d0.a_2.d(composer, clickableModifier);
                    // The inner column reuses the constructor and setter handles fetched for the
                    // outer column. Only its measure policy, local map, hash and modifier are its
                    // own.
                    composer.c0();
                    if (composer.O) {
                        composer.m(constructor);
                    } else {
                        composer.l0();
                    }
                    R.d_2.a0(setMeasurePolicy, composer, innerPolicy);
                    R.d_2.a0(setLocalMap, composer, innerLocalMap);
                    if (composer.O || !D3.l_2.a(composer.O(), innerHash)) {
                        c1.a_2.s(innerHash, composer, innerHash, setCompositeKeyHash);
                    }
                    R.d_2.a0(setModifier, composer, innerMaterialized);
                    L0.K_2 versionStyle = O.O0_2.l(composer).l;
                    // The version line and the hint below it sit inside the clickable column, so
                    // tapping either one runs the copy action.
                    O.e3_2.b("v1.9.42 (374) · release", null, O.O0_2.k(composer).s, 0L, null, null, null, 0L, null, new W0.i_2(3), 0L, 0, false, 0, 0, null, versionStyle, composer, 0, 0, 65018);
                    L0.K_2 hintStyle = O.O0_2.l(composer).o;
                    O.e3_2.b("点击复制诊断信息", null, O.O0_2.k(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 6, 0, 65530);
                    // The first q(true) closes the inner clickable column and the second closes
                    // the outer padded column, in the reverse of their c0() order.
                    composer.q(true);
                    composer.q(true);
                }
                return unit;
            }
            default: {
                R.p_2 composer = (R.p_2) composerObj;
                // The same skip test as the other branches, written with its operands reversed. It
                // is true for exactly the same values.
                if ((3 & ((Number) changedObj).intValue()) == 2 && composer.E()) {
                    composer.S();
                } else {
                    d0.h_2 verticalAlignment = d0.b_2.n;
                    float dp4 = 4;
                    // The row is padded 10 at the start and 4 on the other sides, centers its
                    // children vertically, and uses the z.n_2.a arrangement.
                    d0.q_2 paddingModifier = androidx.compose.foundation.layout.a_2.l(modifier, 10, dp4, dp4, dp4);
                    z.j0_2 rowMeasurePolicy = z.i0_2.b(z.n_2.a, verticalAlignment, composer, 48);
                    int keyHash = composer.P;
                    R.j0_2 localMap = composer.n();
                    d0.q_2 rowModifier = d0.a_2.d(composer, paddingModifier);
                    C0.k_2.a.getClass();
                    C0.i_2 constructor = C0.j.b;
                    composer.c0();
                    if (composer.O) {
                        composer.m(constructor);
                    } else {
                        composer.l0();
                    }
                    R.d_2.a0(C0.j.f, composer, rowMeasurePolicy);
                    R.d_2.a0(C0.j.e, composer, localMap);
                    C0.h_2 setCompositeKeyHash = C0.j.g;
                    if (composer.O || !D3.l_2.a(composer.O(), keyHash)) {
                        c1.a_2.s(keyHash, composer, keyHash, setCompositeKeyHash);
                    }
                    R.d_2.a0(C0.j.d, composer, rowModifier);
                    long textSize = app.ui2.AppSupport.packIntBits(12);
                    String labelToken = (String) firstValue;
                    // Primary is shown as 12-sized text. The extra arguments 2, false and 1 are
                    // passed through to O.e3_2.b unchanged.
                    O.e3_2.b(labelToken, null, 0L, textSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120822);
                    composer.Y(443968177);
                    Function1 labelCallback = (Function1) secondValue;
                    // Both the callback and the token are compared with composer.g.
                    // StringCallbackAction kind 13 then binds them, so each distinct token gets
                    // its own action.
                    boolean changed = composer.g(labelCallback) | composer.g(labelToken);
                    Object labelAction = composer.O();
                    if (changed || labelAction == empty) {
                        labelAction = new StringCallbackAction(labelCallback, labelToken, 13);
                        composer.i0(labelAction);
                    }
                    C3.a_2 actionCallback = (C3.a_2) labelAction;
                    composer.q(false);
                    // The trailing button is size 20, runs the cached action, and draws its
                    // content through KeyRowContent(labelToken, 10) wrapped by Z.f_2.b.
                    O.O0_2.e(actionCallback, androidx.compose.foundation.layout.c_2.k(modifier, 20), false, null, null, Z.f_2.b(-362319913, new KeyRowContent(labelToken, 10), composer), composer, 196656, 28);
                    composer.q(true);
                }
                return unit;
            }
        }
    }

    // Local speech model status, actions and notes.
    private final Object renderModelPanel(Object composerObj, Object changedObj) {
        // primary must be a state holding LanveVelUiState and secondary the LanveVelSetupViewModel.
        // Case 8 of k routes here.
        R.p_2 composer = (R.p_2) composerObj;
        // The same skip test as k's branches. Case 8 relies on it here, because k itself does no
        // check before delegating.
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.E()) {
            composer.S();
        } else {
            float spacing = 10;
            z.k_2 rowSpacing = z.n_2.h(spacing);
            d0.n_2 modifier2 = d0.n_2.a;
            d0.g_2 horizontalAlignment = d0.b_2.p;
            z.x_2 measurePolicy = z.v_2.a(rowSpacing, horizontalAlignment, composer, 6);
            int keyHash = composer.P;
            R.j0_2 localMap = composer.n();
            d0.q_2 materialized = d0.a_2.d(composer, modifier2);
            C0.k_2.a.getClass();
            C0.i_2 constructor = C0.j.b;
            composer.c0();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.l0();
            }
            C0.h_2 setMeasurePolicy = C0.j.f;
            R.d_2.a0(setMeasurePolicy, composer, measurePolicy);
            C0.h_2 setLocalMap = C0.j.e;
            R.d_2.a0(setLocalMap, composer, localMap);
            C0.h_2 setCompositeKeyHash = C0.j.g;
            if (composer.O || !D3.l_2.a(composer.O(), keyHash)) {
                c1.a_2.s(keyHash, composer, keyHash, setCompositeKeyHash);
            }
            C0.h_2 setModifier = C0.j.d;
            R.d_2.a0(setModifier, composer, materialized);
            app.ime.ui.SettingsComposables.textHeader("模型状态", composer, 6);
            q0.f_2 statusIcon = n4.d_2.F();
            // primary is cast to R.Z_2 and must also be usable as R.Q0_2. Each getValue() call
            // below reads the state again, not a saved copy.
            R.Q0_2 uiState = (R.Z_2) this.primary;
            app.ui2.LanveVelSettingsUiState currentState = (app.ui2.LanveVelSettingsUiState) uiState.getValue();
            String modelStatusLabel;
            if (currentState.privateEvalPackage) {
                // Mapping by ordinal: 0 shows "待准备", 1 "准备中", 2 "已就绪" and 3 "准备失败". Any other
                // ordinal throws F1.v_2(0). Adding or reordering PrivateEvalState constants
                // therefore changes these labels or triggers the throw.
                int ordinal = currentState.privateEvalStatus.state.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                throw new F1.v_2(0);
                            }
                            modelStatusLabel = "准备失败";
                        } else {
                            modelStatusLabel = "已就绪";
                        }
                    } else {
                        modelStatusLabel = "准备中";
                    }
                } else {
                    modelStatusLabel = "待准备";
                }
            } else {
                // The download state works the same way. For example, ordinal 5 shows "有可用更新" and
                // ordinal 7 shows "当前设备不支持", while ordinal 8 or higher throws. Enum order and this
                // table must change together.
                switch (currentState.downloadState.ordinal()) {
                    case 0:
                        modelStatusLabel = "未安装";
                        break;
                    case 1:
                        modelStatusLabel = "下载中";
                        break;
                    case 2:
                        modelStatusLabel = "校验中";
                        break;
                    case 3:
                        modelStatusLabel = "安装中";
                        break;
                    case 4:
                        modelStatusLabel = "已安装";
                        break;
                    case 5:
                        modelStatusLabel = "有可用更新";
                        break;
                    case 6:
                        modelStatusLabel = "需修复";
                        break;
                    case 7:
                        modelStatusLabel = "当前设备不支持";
                        break;
                    default:
                        throw new F1.v_2(0);
                }
            }
            app.ui2.AppSupport.textRow("当前模型", null, statusIcon, modelStatusLabel, false, null, null, 0L, null, composer, 6, 498);
            String libraryEntriesContent;
            // The first condition that holds decides the detail line. The evaluation package comes
            // first, then a packaged model, then the selected artifact's name, version and size,
            // and finally the waiting text when there is no artifact.
            if (((app.ui2.LanveVelSettingsUiState) uiState.getValue()).privateEvalPackage) {
                libraryEntriesContent = "内置评测模型";
            } else if (((app.ui2.LanveVelSettingsUiState) uiState.getValue()).packagedModelIncluded) {
                libraryEntriesContent = "已包含在安装包内";
            } else {
                app.lanvibex.LanveVelModelArtifact selectedArtifact = ((app.ui2.LanveVelSettingsUiState) uiState.getValue()).selectedArtifact;
                if (selectedArtifact != null) {
                    // Worked sizes: 0 or a negative value shows "大小未知", and 524288 bytes gives
                    // 524288 / 1024 = "512 KB". At 1048576 and above, both divisions truncate, so
                    // 1572864 bytes gives 1536 / 1024 = "1 MB" and 3145728 gives "3 MB".
                    long bytes = selectedArtifact.archiveBytes;
                    String sizeText = bytes <= 0L ? "大小未知"
                            : bytes < 1048576L ? bytes / 1024L + " KB" : bytes / 1024L / 1024L + " MB";
                    libraryEntriesContent = selectedArtifact.displayName + " · " + selectedArtifact.version + " · " + sizeText;
                    if (libraryEntriesContent == null) {
                        libraryEntriesContent = "等待模型清单";
                    }
                } else {
                    libraryEntriesContent = "等待模型清单";
                }
            }
            L0.K_2 statsContent = O.O0_2.l(composer).l;
            O.e3_2.b(libraryEntriesContent, null, O.O0_2.k(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, statsContent, composer, 0, 0, 65530);
            composer.Y(-1646963512);
            // The installed model id and version are shown only outside the evaluation package,
            // and only when downloadState is exactly Installed. UpdateAvailable or Broken states
            // do not show this line.
            if (!((app.ui2.LanveVelSettingsUiState) uiState.getValue()).privateEvalPackage && ((app.ui2.LanveVelSettingsUiState) uiState.getValue()).downloadState == app.lanvibex.DownloadState.Installed) {
                String installedText = "已安装：" + ((app.ui2.LanveVelSettingsUiState) uiState.getValue()).installedMetadata.installedModelId + " · "
                        + ((app.ui2.LanveVelSettingsUiState) uiState.getValue()).installedMetadata.installedModelVersion;
                L0.K_2 installedStyle = O.O0_2.l(composer).l;
                O.e3_2.b(installedText, null, O.O0_2.k(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, installedStyle, composer, 0, 0, 65530);
            }
            composer.q(false);
            composer.Y(-1646949162);
            // The error line appears only for Broken outside the evaluation package. When
            // L3.q_2.I0 returns true for lastInstallError, the generic failure text replaces it,
            // and the line uses the w color.
            if (!((app.ui2.LanveVelSettingsUiState) uiState.getValue()).privateEvalPackage && ((app.ui2.LanveVelSettingsUiState) uiState.getValue()).downloadState == app.lanvibex.DownloadState.Broken) {
                String lastError = ((app.ui2.LanveVelSettingsUiState) uiState.getValue()).installedMetadata.lastInstallError;
                String errorText = L3.q_2.I0(lastError) ? "模型校验或安装失败" : lastError;
                L0.K_2 errorStyle = O.O0_2.l(composer).l;
                O.e3_2.b(errorText, null, O.O0_2.k(composer).w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, errorStyle, composer, 0, 0, 65530);
            }
            composer.q(false);
            composer.Y(-1646936500);
            // The catalog error row is added when L3.q_2.I0 returns false for catalogError.
            // c1.a_2.h builds its text from "加载失败：" and that error.
            if (!((app.ui2.LanveVelSettingsUiState) uiState.getValue()).privateEvalPackage && !L3.q_2.I0(((app.ui2.LanveVelSettingsUiState) uiState.getValue()).catalogError)) {
                q0.f_2 manifestIcon = app.ime.ui.SettingsComposables.manifestIcon();
                app.ui2.AppSupport.textRow("模型清单",
                        c1.a_2.h("加载失败：", ((app.ui2.LanveVelSettingsUiState) uiState.getValue()).catalogError), manifestIcon, null, false, null,
                        null, 0L, null, composer, 6, 504);
            }
            composer.q(false);
            composer.q(true);
            // The two action sections are under distinct Y keys, so switching privateEvalPackage
            // between renders replaces the whole group rather than reusing its slots.
            boolean privateEval = ((app.ui2.LanveVelSettingsUiState) uiState.getValue()).privateEvalPackage;
            R.T_2 empty = R.l_2.a;
            app.ui2.LanveVelSetupViewModel viewModel = (app.ui2.LanveVelSetupViewModel) this.secondary;
            if (privateEval) {
                composer.Y(-2089268661);
                // Each section repeats the node sequence, reusing the constructor and setter
                // handles from the top column, with the same spacing 10 and start alignment.
                z.x_2 sectionPolicy = z.v_2.a(z.n_2.h(spacing), horizontalAlignment, composer, 6);
                int sectionHash = composer.P;
                R.j0_2 sectionLocalMap = composer.n();
                d0.q_2 sectionModifier = d0.a_2.d(composer, modifier2);
                composer.c0();
                if (composer.O) {
                    composer.m(constructor);
                } else {
                    composer.l0();
                }
                R.d_2.a0(setMeasurePolicy, composer, sectionPolicy);
                R.d_2.a0(setLocalMap, composer, sectionLocalMap);
                if (composer.O || !D3.l_2.a(composer.O(), sectionHash)) {
                    c1.a_2.s(sectionHash, composer, sectionHash, setCompositeKeyHash);
                }
                R.d_2.a0(setModifier, composer, sectionModifier);
                app.ime.ui.SettingsComposables.textHeader("评测模型", composer, 6);
                app.ui2.LanveVelSettingsUiState evalState = (app.ui2.LanveVelSettingsUiState) uiState.getValue();
                composer.Y(-1646918023);
                // These three no-op (DefaultValueProvider 5) slots are keyed on nothing. Each one is built once and
                // kept for as long as its slot lives.
                Object firstCached = composer.O();
                if (firstCached == empty) {
                    firstCached = new app.asr.DefaultValueProvider(5);
                    composer.i0(firstCached);
                }
                C3.a_2 primaryAction = (C3.a_2) firstCached;
                composer.q(false);
                composer.Y(-1646916767);
                // Only the prepare action depends on the view model. When composer.i reports a new
                // viewModel, BackgroundTask 18 is rebuilt, bound to the method named in the
                // strings below.
                boolean viewModelChanged = composer.i(viewModel);
                Object prepareCached = composer.O();
                if (viewModelChanged || prepareCached == empty) {
                    // The name and signature strings describe the bound LanveVelSetupViewModel method.
                    // Keep them in step if that method is renamed.
                    prepareCached = new app.keyboard.BackgroundTask(0, viewModel, app.ui2.LanveVelSetupViewModel.class, "prepareLanveVelPrivateEvalModel",
                            "prepareLanveVelPrivateEvalModel()V", 0, 18);
                    // The other three actions in this section ignore viewModel, so replacing the
                    // view model leaves them untouched.
                    composer.i0(prepareCached);
                }
                D3.j prepareReference = (D3.j) prepareCached;
                composer.q(false);
                C3.a_2 prepareAction = (C3.a_2) prepareReference;
                composer.Y(-1646914279);
                Object cancelCached = composer.O();
                if (cancelCached == empty) {
                    cancelCached = new app.asr.DefaultValueProvider(5);
                    composer.i0(cancelCached);
                }
                C3.a_2 cancelAction = (C3.a_2) cancelCached;
                // B.a_2.e takes the place of the q(false)/Y(...)/O() calls used elsewhere. Its
                // result is treated like an O() value, compared with empty and replaced when
                // needed.
                Object deleteCached = B.a_2.e(composer, false, -1646913031);
                if (deleteCached == empty) {
                    deleteCached = new app.asr.DefaultValueProvider(5);
                    composer.i0(deleteCached);
                }
                C3.a_2 deleteAction = (C3.a_2) deleteCached;
                composer.q(false);
                // The evaluation section passes "无需下载。" as its hint to ModelActionButton, along
                // with the four actions in primary, prepare, cancel and delete order.
                app.ui2.SharedHelpersKt.ModelActionButton(evalState, "无需下载。", primaryAction, prepareAction, cancelAction, deleteAction, composer, 221616);
                composer.Y(-1646911214);
                // The retry note, shown in the w color, appears only when the evaluation status is
                // Failed. Other states show no extra text under the button.
                if (((app.ui2.LanveVelSettingsUiState) uiState.getValue()).privateEvalStatus.state == app.ui2.PrivateEvalState.Failed) {
                    L0.K_2 retryStyle = O.O0_2.l(composer).l;
                    O.e3_2.b("请重新准备；不会下载或修改生产模型。",
                            null, O.O0_2.k(composer).w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, retryStyle,
                            composer, 6, 0, 65530);
                }
                composer.q(false);
                composer.q(true);
                composer.q(false);
            } else {
                composer.Y(-2088376047);
                z.x_2 sectionPolicy = z.v_2.a(z.n_2.h(spacing), horizontalAlignment, composer, 6);
                int sectionHash = composer.P;
                R.j0_2 sectionLocalMap = composer.n();
                d0.q_2 sectionModifier = d0.a_2.d(composer, modifier2);
                composer.c0();
                if (composer.O) {
                    composer.m(constructor);
                } else {
                    composer.l0();
                }
                R.d_2.a0(setMeasurePolicy, composer, sectionPolicy);
                R.d_2.a0(setLocalMap, composer, sectionLocalMap);
                if (composer.O || !D3.l_2.a(composer.O(), sectionHash)) {
                    c1.a_2.s(sectionHash, composer, sectionHash, setCompositeKeyHash);
                }
                R.d_2.a0(setModifier, composer, sectionModifier);
                // The header and hint follow packagedModelIncluded: a packaged model shows "准备与维护"
                // and "无需下载。", and the download path shows "下载与维护" and the Wi-Fi advice.
                app.ime.ui.SettingsComposables.textHeader(((app.ui2.LanveVelSettingsUiState) uiState.getValue()).packagedModelIncluded ? "准备与维护"
                        : "下载与维护", composer, 0);
                app.ui2.LanveVelSettingsUiState productionState = (app.ui2.LanveVelSettingsUiState) uiState.getValue();
                String downloadHint = ((app.ui2.LanveVelSettingsUiState) uiState.getValue()).packagedModelIncluded ? "无需下载。"
                        : "需下载模型，文件较大，建议使用 Wi-Fi。";
                composer.Y(-1646882992);
                // All four production actions are keyed only on viewModel through composer.i. A
                // new view model rebuilds ActionDispatcher 4 and 5 and BackgroundTask 19 and 20,
                // while state changes reuse them.
                boolean firstChanged = composer.i(viewModel);
                Object firstCached = composer.O();
                if (firstChanged || firstCached == empty) {
                    firstCached = new app.ui2.ActionDispatcher(viewModel, 4);
                    composer.i0(firstCached);
                }
                C3.a_2 primaryAction = (C3.a_2) firstCached;
                composer.q(false);
                composer.Y(-1646877885);
                boolean secondChanged = composer.i(viewModel);
                Object secondCached = composer.O();
                if (secondChanged || secondCached == empty) {
                    secondCached = new app.ui2.ActionDispatcher(viewModel, 5);
                    composer.i0(secondCached);
                }
                C3.a_2 secondaryAction = (C3.a_2) secondCached;
                composer.q(false);
                composer.Y(-1646870339);
                boolean cancelChanged = composer.i(viewModel);
                Object cancelCached = composer.O();
                if (cancelChanged || cancelCached == empty) {
                    // The same naming rule applies here: the string pair must match
                    // cancelLanveVelModelDownload.
                    cancelCached = new app.keyboard.BackgroundTask(0, viewModel, app.ui2.LanveVelSetupViewModel.class, "cancelLanveVelModelDownload",
                            "cancelLanveVelModelDownload()V", 0, 19);
                    composer.i0(cancelCached);
                }
                D3.j cancelReference = (D3.j) cancelCached;
                composer.q(false);
                C3.a_2 cancelAction = (C3.a_2) cancelReference;
                composer.Y(-1646867947);
                boolean deleteChanged = composer.i(viewModel);
                Object deleteCached = composer.O();
                if (deleteChanged || deleteCached == empty) {
                    deleteCached = new app.keyboard.BackgroundTask(0, viewModel, app.ui2.LanveVelSetupViewModel.class, "deleteLanveVelModel", "deleteLanveVelModel()V", 0, 20);
                    composer.i0(deleteCached);
                }
                D3.j deleteReference = (D3.j) deleteCached;
                composer.q(false);
                // Argument order matches the evaluation call: primary, secondary, cancel, delete.
                // Swapping them changes which view-model method each button runs.
                app.ui2.SharedHelpersKt.ModelActionButton(productionState, downloadHint, primaryAction, secondaryAction, cancelAction, (C3.a_2) deleteReference, composer, 0);
                composer.Y(-1646865206);
                // The manifest refresh button appears only when the model is not packaged. It runs
                // ActionDispatcher kind 6 on the view model and shows the manifest and u0.c_2.Q()
                // icons.
                if (!((app.ui2.LanveVelSettingsUiState) uiState.getValue()).packagedModelIncluded) {
                    q0.f_2 manifestIcon = app.ime.ui.SettingsComposables.manifestIcon();
                    q0.f_2 refreshIcon = u0.c_2.Q();
                    composer.Y(-1646856079);
                    boolean refreshChanged = composer.i(viewModel);
                    Object refreshCached = composer.O();
                    if (refreshChanged || refreshCached == empty) {
                        refreshCached = new app.ui2.ActionDispatcher(viewModel, 6);
                        composer.i0(refreshCached);
                    }
                    C3.a_2 refreshAction = (C3.a_2) refreshCached;
                    composer.q(false);
                    app.ui2.AppSupport.actionButton("刷新清单", refreshAction, null, null, manifestIcon, refreshIcon, false, false, composer, 6, 204);
                }
                composer.q(false);
                composer.Y(-1646851699);
                // The cloud-service hint appears whenever cloudAsrConfigured is false, in both the
                // packaged and download paths of this section.
                if (!((app.ui2.LanveVelSettingsUiState) uiState.getValue()).cloudAsrConfigured) {
                    L0.K_2 cloudHintStyle = O.O0_2.l(composer).l;
                    O.e3_2.b("尚未配置云端语音服务。实时预览的最终文本仍由云端产出，请先在「服务配置」完成配置。",
                            null, O.O0_2.k(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, cloudHintStyle,
                            composer, 6, 0, 65530);
                }
                composer.q(false);
                composer.q(true);
                composer.q(false);
            }
            // The notes section comes after the evaluation actions and reads privateEvalPackage
            // again. It holds a header and one warning row using the L2.t_2.K() icon.
            if (((app.ui2.LanveVelSettingsUiState) uiState.getValue()).privateEvalPackage) {
                z.x_2 notesPolicy = z.v_2.a(z.n_2.h(spacing), horizontalAlignment, composer, 6);
                int notesHash = composer.P;
                R.j0_2 notesLocalMap = composer.n();
                d0.q_2 notesModifier = d0.a_2.d(composer, modifier2);
                composer.c0();
                if (composer.O) {
                    composer.m(constructor);
                } else {
                    composer.l0();
                }
                R.d_2.a0(setMeasurePolicy, composer, notesPolicy);
                R.d_2.a0(setLocalMap, composer, notesLocalMap);
                if (composer.O || !D3.l_2.a(composer.O(), notesHash)) {
                    c1.a_2.s(notesHash, composer, notesHash, setCompositeKeyHash);
                }
                R.d_2.a0(setModifier, composer, notesModifier);
                app.ime.ui.SettingsComposables.textHeader("评测说明", composer, 6);
                app.ui2.AppSupport.textRow("模型就绪不代表准确率通过", null, L2.t_2.K(),
                        null, false, null, null, 0L, null, composer, 6, 506);
                composer.q(true);
            }
        }
        // The same Unit value as k's branches, so case 8 returns exactly what the other cases
        // return.
        return kotlin.Unit.INSTANCE;
    }
}
