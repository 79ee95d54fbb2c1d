/*
 * Holds four captured objects and a variant number, and k uses them to run one of five bodies
 * against the R.p_2 passed as obj. Variant 0 emits up to two buttons whose click actions are a5
 * objects kept in composer slots. Variant 1 sets up a measure policy, local map and modifier, then
 * writes either result texts or a code input form. Variant 2 passes settings state to two screen
 * calls, variant 3 caches a DeferredAction2 for one button, and any other variant builds content
 * lambdas for O.w_2.a. Every branch first checks the flags in obj2 and returns Unit.
 */
package app.quicknote2;

import kotlin.jvm.functions.Function1;

public final class ContentLambda implements C3.d_2 {
    /**
     * Picks the branch in k: 0 to 3 each have a case, and any other value, for example 4, falls to
     * default.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ContentLambda(Object first, Object second, Object third, Object fourth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Here fourth comes before third in the parameter list, but each is still stored in the field
     * of its own name.
     */
    public ContentLambda(Object first, kotlin.Function second, R.Z_2 fourth, R.Z_2 third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        // Compared by identity with the value from O() in variants 0 and 3 to decide whether a new
        // click action has to be built.
        R.T_2 emptyMarker = R.l_2.a;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object third = this.third;
        Object fourth = this.fourth;
        Object second = this.second;
        Object first = this.first;
        switch (this.variant) {
            case 0: {
                R.p_2 composer = (R.p_2) obj;
                // When the low two bits of obj2 equal 2 and composer.E() returns true, only S is
                // called. For example obj2 = 6 gives 6 & 3 = 2 and may take that path, while 7
                // gives 3 and always takes the else branch. Every variant repeats this check.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    // This Y is paired with the q(false) after the entry block, so it runs whether
                    // or not entry is null.
                    composer.Y(-1146350932);
                    R.Z_2 state = (R.Z_2) fourth;
                    C2 controller = (C2) third;
                    QuickNote screenState = (QuickNote) second;
                    QuickNoteLayoutEntry entry = (QuickNoteLayoutEntry) first;
                    if (entry != null) {
                        Z.a_2 content = Z.f_2.b(2068531400, new app.keyboard.ui.ContentLambda(1, entry), composer);
                        composer.Y(-840767989);
                        // Uses | rather than || so i is called for both controller and screenState
                        // on every pass, even when the first already reports a change.
                        boolean zChanged = composer.i(controller) | composer.i(screenState);
                        Object objNextSlot = composer.O();
                        // A new a5 with tag 0 goes into the slot only when either argument changed
                        // or the slot still holds emptyMarker. state is captured but not checked,
                        // so a new state alone keeps the old a5.
                        if (zChanged || objNextSlot == emptyMarker) {
                            objNextSlot = new a5(controller, screenState, state, 0);
                            composer.i0(objNextSlot);
                        }
                        C3.a_2 onClick = (C3.a_2) objNextSlot;
                        composer.q(false);
                        // The sixth argument carries entry.enabled, while the second button passes
                        // false in the same position.
                        O.o_2.b(content, onClick, null, null, null, entry.enabled, null, null, null, composer, 6, 476);
                    }
                    composer.q(false);
                    // The second button depends only on screenState.layout being non-null, whatever
                    // entry was.
                    if (screenState.layout != null) {
                        Z.a_2 content2 = q_2.e;
                        composer.Y(-1146334489);
                        boolean zChanged2 = composer.i(controller) | composer.i(screenState);
                        Object objNextSlot2 = composer.O();
                        if (zChanged2 || objNextSlot2 == emptyMarker) {
                            // Same caching as the first button with tag 1, so the two a5 actions
                            // differ only in that tag.
                            objNextSlot2 = new a5(controller, screenState, state, 1);
                            composer.i0(objNextSlot2);
                        }
                        C3.a_2 onClick2 = (C3.a_2) objNextSlot2;
                        composer.q(false);
                        O.o_2.b(content2, onClick2, null, null, null, false, null, null, null, composer, 6, 508);
                    }
                }
                return unit;
            }
            case 1: {
                R.p_2 composer2 = (R.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.E()) {
                    composer2.S();
                } else {
                    // The measure policy is built from z.n_2.h(8), d0.b_2.p and the composer, then
                    // written with the local map and modifier through R.d_2.a0 using the C0.j
                    // setters f, e and d.
                    z.k_2 arrangement = z.n_2.h(8);
                    d0.n_2 companion = d0.n_2.a;
                    z.x_2 measurePolicy = z.v_2.a(arrangement, d0.b_2.p, composer2, 6);
                    int compoundKeyHash = composer2.P;
                    R.j0_2 localMap = composer2.n();
                    d0.q_2 modifier = d0.a_2.d(composer2, companion);
                    C0.k_2.a.getClass();
                    C0.i_2 constructor = C0.j.b;
                    composer2.c0();
                    // After c0, m receives the constructor from C0.j.b when composer2.O is true;
                    // otherwise l0 is called instead.
                    if (composer2.O) {
                        composer2.m(constructor);
                    } else {
                        composer2.l0();
                    }
                    R.d_2.a0(C0.j.f, composer2, measurePolicy);
                    R.d_2.a0(C0.j.e, composer2, localMap);
                    C0.h_2 keyHashSetter = C0.j.g;
                    // Runs c1.a_2.s when composer2.O is true or D3.l_2.a finds the value from O()
                    // unequal to compoundKeyHash, which was taken from composer2.P above; a
                    // matching value skips it.
                    if (composer2.O || !D3.l_2.a(composer2.O(), compoundKeyHash)) {
                        c1.a_2.s(compoundKeyHash, composer2, compoundKeyHash, keyHashSetter);
                    }
                    R.d_2.a0(C0.j.d, composer2, modifier);
                    app.ui2.DefaultServiceRedeemUiState redeemState = (app.ui2.DefaultServiceRedeemUiState) first;
                    // redeemState.completed chooses between the result texts and the input form. Each
                    // branch closes its own Y with q(false), and the final q(true) follows both.
                    if (redeemState.completed) {
                        composer2.Y(-570552075);
                        // Literal texts pass 6 in this flags position, while texts taken from
                        // second, third or redeemState.error pass 0.
                        O.e3_2.b("\u5151\u6362\u5b8c\u6210", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                        O.e3_2.b((String) second, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                        String detail = (String) third;
                        // third is optional: a null detail adds no third line.
                        if (detail != null) {
                            O.e3_2.b(detail, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                        }
                        composer2.q(false);
                    } else {
                        composer2.Y(-570400981);
                        O.e3_2.b("\u5151\u6362\u5c06\u5f00\u542f\u65b0\u7684\u65f6\u957f\u5468\u671f\uff0c\u539f\u5468\u671f\u4f59\u989d\u4e0d\u7ed3\u8f6c\u3002\u5151\u6362\u540e\u65f6\u957f\u548c\u6709\u6548\u671f\u4ee5\u5b9e\u9645\u72b6\u6001\u4e3a\u51c6\uff1b\u6fc0\u6d3b\u7801\u53ef\u5151\u6362\u622a\u6b62\u65f6\u95f4\u4ee5\u53d1\u7801\u8bf4\u660e\u4e3a\u51c6\u3002", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                        // The input field is disabled while redeemState.busy is true.
                        boolean enabled = !redeemState.busy;
                        G.Z_2 fieldOptions = new G.Z_2(Boolean.FALSE, 0, 124);
                        Z.a_2 labelContent = W2.b0_2.d;
                        // Text comes from redeemState.code, and fourth, cast to Function1, is
                        // passed as the second argument.
                        O.A1_2.a(redeemState.code, (Function1) fourth, null, enabled, false, null, labelContent, null, null, null, null, null, null, false, null, fieldOptions, null, true, 0, 0, null, null, null, composer2, 1572864, 12779520, 0, 8224692);
                        String message = redeemState.error;
                        // The message line appears only when redeemState.error is non-null. Its last
                        // argument, 131066, is 131070 with the 4 bit cleared, and this is the one
                        // call that passes a third argument instead of 0L.
                        if (message != null) {
                            O.e3_2.b(message, null, ((O.Q_2) composer2.l(O.T_2.a)).w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131066);
                        }
                        composer2.q(false);
                    }
                    // This q(true) pairs with the c0 above and runs after whichever text branch
                    // closed its own Y.
                    composer2.q(true);
                }
                return unit;
            }
            case 2: {
                R.p_2 composer3 = (R.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.E()) {
                    composer3.S();
                } else {
                    // fourth must hold the AppSettings; getValue is called again for the second
                    // screen call instead of reusing value.
                    R.Q0_2 settingsState = (R.Z_2) fourth;
                    app.settings.AppSettings value = (app.settings.AppSettings) settingsState.getValue();
                    app.ui2.LanveVelSetupViewModel viewModel = (app.ui2.LanveVelSetupViewModel) first;
                    app.ui2.AsrSettingsUi.TranscribeModeSection(value, viewModel, composer3, 0);
                    // second, cast to C3.a_2, is the last object argument, and third is read as a
                    // separate R.Z_2 holding the LanveVelSettingsUiState.
                    app.ui.SettingsScreensKt.LanveVelSettings((app.settings.AppSettings) settingsState.getValue(), viewModel, (app.ui2.LanveVelSettingsUiState) ((R.Z_2) third).getValue(), (C3.a_2) second, composer3, 0);
                }
                return unit;
            }
            case 3: {
                R.p_2 composer4 = (R.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.E()) {
                    composer4.S();
                } else {
                    composer4.Y(475489804);
                    Function1 onChange = (Function1) first;
                    // The function is checked with g, while model and item are checked with i. Any
                    // change, or an empty slot, rebuilds DeferredAction2 with tag 5, and fourth is not
                    // compared.
                    boolean functionChanged = composer4.g(onChange);
                    app.ui2.UserTermsViewModel model = (app.ui2.UserTermsViewModel) second;
                    boolean modelChanged = composer4.i(model) | functionChanged;
                    app.lexicon.UserTerm item = (app.lexicon.UserTerm) third;
                    boolean zChanged3 = composer4.i(item) | modelChanged;
                    Object objNextSlot3 = composer4.O();
                    if (zChanged3 || objNextSlot3 == emptyMarker) {
                        // When nothing changed, the cast below reuses the DeferredAction2 stored
                        // on an earlier pass, which still holds that pass's fourth.
                        objNextSlot3 = new app.keyboard.ui.DeferredAction2(onChange, model, item, (R.Z_2) fourth, 5);
                        composer4.i0(objNextSlot3);
                    }
                    C3.a_2 onClick3 = (C3.a_2) objNextSlot3;
                    composer4.q(false);
                    O.O0_2.i(onClick3, null, false, null, null, null, null, null, null, W2.h0_2.h, composer4, 805306368, 510);
                }
                return unit;
            }
            default: {
                R.p_2 composer5 = (R.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.E()) {
                    composer5.S();
                } else {
                    Z.a_2 headerContent = W2.h0_2.a;
                    // first, cast to C3.a_2, goes into SettingsContentBuilder with tag 13 and is
                    // the only field used for primaryContent.
                    Z.a_2 primaryContent = Z.f_2.b(1095001050, new app.navigation.SettingsContentBuilder((C3.a_2) first, 13), composer5);
                    // second, fourth and third go to ComposableContentLambda in that order, not in field order.
                    Z.a_2 secondaryContent = Z.f_2.b(-1254204335, new ComposableContentLambda((Function1) second, (R.Z_2) fourth, (R.Z_2) third, 5), composer5);
                    float defaultValue = O.k3_2.a;
                    // The seventh argument comes from field p of the O.Q_2 read through
                    // composer5.l(O.T_2.a), passed through O.k3_2.a; variant 1's error text reads
                    // field w of the same lookup.
                    O.w_2.a(headerContent, null, primaryContent, secondaryContent, 0.0F, null, O.k3_2.a(((O.Q_2) composer5.l(O.T_2.a)).p, composer5), composer5, 3462, 178);
                }
                return unit;
            }
        }
    }
}
