/*
 * Holds a case number and three captured objects, and when invoked runs one of seven composable
 * bodies chosen by caseIndex: a search bar, two padded settings containers, a clickable row entry,
 * a checked row control, a top-bar action and a multi-step export wizard. Each body reads the
 * third argument as a changed bitmask and then either emits its content or calls S() on the
 * composer. Remembered callbacks are read back with O() and rebuilt only when their inputs report
 * a change or the slot holds the R.l_2.a marker. Each case casts first, second and third to its
 * own types, so the captured objects must match the case that will run.
 */
package app.quicknote2;

import java.util.List;

import app.onboarding.ConfigLambda;
import app.backup.ExportFlowState;
import app.backup.ExportWizardViewModel;
import app.keyboard.ui.SymbolKeyAction;
import app.rewrite.AutoMode;
import app.rewrite.SettingEffect;
import hashing.HashHelper;
import app.settings.AppSettings;
import app.propernoun.ProperNounCandidate;
import app.keyboard.ActionHandler;
import app.keyboard.BackgroundTask;
import app.keyboard.ui2.SettingsScreenContent;
import app.ui2.ActionDispatcher2;
import app.util.AppUtilsKt;
import app.ui2.LanveVelSetupViewModel;
import app.ui2.UiHelpers;
import app.ui2.ComposeHelpers;
import app.ui2.ProperNounMixedComposables;
import app.ui2.ProperNounViewModel;
import app.ui2.SettingsComposables;
import app.ui.SettingsScreensKt;
import app.ui2.StateSnapshotCallback;
import app.voiceinput.QuickNoteUiKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The meaning of first, second and third depends on caseIndex, and nothing checks it when the
 * object is built; a wrong object in a slot shows up as a ClassCastException only when the
 * matching case runs.
 */
public final class ComposableContentLambda implements Function3 {
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the three objects in positional order; every field is typed Object, so the parameter
     * names do not limit what callers pass.
     */
    public ComposableContentLambda(Object platformContext, Object authManager, Object jniInitializer, int i) {
        this.caseIndex = i;
        this.first = platformContext;
        this.second = authManager;
        this.third = jniInitializer;
    }

    /**
     * Puts the function in third, which is where cases 0, 2 and 5 read a Function1, even though it
     * is the first constructor argument.
     */
    public ComposableContentLambda(Function1 function, Object obj, Object obj2, int i) {
        this.caseIndex = i;
        this.third = function;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Every case returns kotlin.Unit.INSTANCE. Every composer.Y call is matched by composer.q(false) on each
     * path, including just before the throw in the export wizard, and every c0 node is closed by
     * q(true). Keep both balanced when adding branches.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each case is the body of a different composable lambda, chosen by caseIndex.
        switch (this.caseIndex) {
            case 0:
                // Search field: leading icon, placeholder over the text field, optional clear button.
                C3.d_2 field = (C3.d_2) obj;
                R.p_2 composer = (R.p_2) obj2;
                int changed = ((Number) obj3).intValue();
                D3.l_2.f(field, "field");
                // When neither of the low bits 2 and 4 came from the caller, the bit for field is
                // filled in here: 4 if composer.i(field) reports a change, else 2.
                if ((changed & 6) == 0) {
                    changed |= composer.i(field) ? 4 : 2;
                }
                // The body is skipped only when changed & 19 equals 18 and E() returns true. For
                // example, 16 with i(field) false becomes 18 and may skip, while 16 with i(field)
                // true becomes 20 and always composes.
                if ((changed & 19) != 18 || !composer.E()) {
                    d0.n_2 companion = d0.n_2.a;
                    d0.q_2 fillWidth = androidx.compose.foundation.layout.c_2.a;
                    // The 14 clip comes before the background call on the next line, so the
                    // background is applied to the clipped modifier.
                    d0.q_2 clipped = UiHelpers.clip(fillWidth, F.e_2.a(14));
                    // first must be the color object for this case; its r field fills the row
                    // background and its s field tints the icons and placeholder text.
                    O.Q_2 color = (O.Q_2) this.first;
                    d0.q_2 rowModifier = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.a(clipped, color.r, graphics.J_2.a), 12, 0.0f, 4, 0.0f, 10), 42, 0.0f, 2);
                    z.j0_2 rowPolicy = z.i0_2.b(z.n_2.a, d0.b_2.n, composer, 48);
                    // The key hash and local map are read before c0 opens the row node, so they
                    // describe the surrounding position rather than the new node.
                    int keyHash = composer.P;
                    R.j0_2 localMap = composer.n();
                    d0.q_2 materialized = d0.a_2.d(composer, rowModifier);
                    C0.k_2.a.getClass();
                    C0.i_2 nodeFactory = C0.j.b;
                    // Opens the row node. When O is true it creates the node with m(nodeFactory);
                    // otherwise l0 takes the other path. Each node opened this way is closed by
                    // q(true).
                    composer.c0();
                    if (composer.O) {
                        composer.m(nodeFactory);
                    } else {
                        composer.l0();
                    }
                    R.d_2.a0(C0.j.f, composer, rowPolicy);
                    R.d_2.a0(C0.j.e, composer, localMap);
                    C0.h_2 setKeyHash = C0.j.g;
                    // The key hash is written through HashHelper only when O is true or the value
                    // read back by O() differs from keyHash, so recompositions where it is
                    // unchanged skip the write.
                    if (composer.O || !D3.l_2.a(composer.O(), keyHash)) {
                        HashHelper.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    R.d_2.a0(C0.j.d, composer, materialized);
                    O.D0_2.a(AppUtilsKt.getSearchIcon(), null, androidx.compose.foundation.layout.c_2.k(companion, 18), color.s, composer, 432, 0);
                    // Weight 1 lets the text area take the width left over after the fixed 18 icon
                    // and the 36 clear button.
                    d0.q_2 weighted = androidx.compose.foundation.layout.a_2.m(z.k0_2.a(1.0f), 8, 0.0f, 0.0f, 0.0f, 14);
                    A0.H_2 boxPolicy = z.r_2.e(d0.b_2.d, false);
                    int keyHash2 = composer.P;
                    R.j0_2 localMap2 = composer.n();
                    d0.q_2 materialized2 = d0.a_2.d(composer, weighted);
                    composer.c0();
                    if (composer.O) {
                        composer.m(nodeFactory);
                    } else {
                        composer.l0();
                    }
                    R.d_2.a0(C0.j.f, composer, boxPolicy);
                    R.d_2.a0(C0.j.e, composer, localMap2);
                    if (composer.O || !D3.l_2.a(composer.O(), keyHash2)) {
                        HashHelper.updateCompositeKeyHash(keyHash2, composer, keyHash2, setKeyHash);
                    }
                    R.d_2.a0(C0.j.d, composer, materialized2);
                    // This group is closed by the q(false) below whether or not the placeholder is
                    // emitted, so both paths leave the same group structure.
                    composer.Y(-1927901418);
                    String query = (String) this.second;
                    // The placeholder is emitted only for an empty query, inside the same box as
                    // the field that follows, so the field is drawn over it.
                    if (query.length() == 0) {
                        long fontSize = app.ui2.AppSupport.sp(15);
                        long lineHeight = app.ui2.AppSupport.sp(21);
                        long textColor = color.s;
                        R.p_2 noop = composer;
                        O.e3_2.b("\u641c\u7d22\u6807\u9898\u4e0e\u6b63\u6587", null, textColor, fontSize, null, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, noop, 3078, 6, 130034);
                    }
                    composer.q(false);
                    // Calls the field composable passed in obj, forwarding only changed & 14, the
                    // bits that belong to field.
                    field.k(composer, changed & 14);
                    // Closes the box node that holds the placeholder and the field.
                    composer.q(true);
                    // The group for the optional clear button is opened on every pass and closed
                    // by the first q(false) after the if, whether or not the button is shown.
                    composer.Y(1125991748);
                    if (query.length() > 0) {
                        d0.q_2 clearSize = androidx.compose.foundation.layout.c_2.k(companion, 36);
                        composer.Y(1125993331);
                        // The interaction source has no inputs, so there is no change check; it is
                        // created only when the slot holds the R.l_2.a marker.
                        Object remembered = composer.O();
                        R.T_2 empty = R.l_2.a;
                        if (remembered == empty) {
                            remembered = HashHelper.rememberInteractionSource(composer);
                        }
                        composer.q(false);
                        y.k_2 interactionSource = (y.k_2) remembered;
                        composer.Y(1125996604);
                        // third is the query callback. The clear action wraps it in
                        // SymbolKeyAction variant 25 and is rebuilt only when g(onQueryChange)
                        // reports a different callback.
                        Function1 onQueryChange = (Function1) this.third;
                        boolean queryChanged = composer.g(onQueryChange);
                        Object clearAction = composer.O();
                        if (queryChanged || clearAction == empty) {
                            clearAction = new SymbolKeyAction(25, onQueryChange);
                            composer.i0(clearAction);
                        }
                        composer.q(false);
                        // The 36 clear target is labelled with the same string that the clear icon
                        // below uses as its description.
                        d0.q_2 clickable = androidx.compose.foundation.a_2.c(clearSize, interactionSource, null, false, "\u6e05\u7a7a\u641c\u7d22", null, (C3.a_2) clearAction, 20);
                        A0.H_2 clearPolicy = z.r_2.e(d0.b_2.h, false);
                        int keyHash3 = composer.P;
                        R.j0_2 localMap3 = composer.n();
                        d0.q_2 materialized3 = d0.a_2.d(composer, clickable);
                        composer.c0();
                        if (composer.O) {
                            composer.m(nodeFactory);
                        } else {
                            composer.l0();
                        }
                        R.d_2.a0(C0.j.f, composer, clearPolicy);
                        R.d_2.a0(C0.j.e, composer, localMap3);
                        if (composer.O || !D3.l_2.a(composer.O(), keyHash3)) {
                            HashHelper.updateCompositeKeyHash(keyHash3, composer, keyHash3, setKeyHash);
                        }
                        R.d_2.a0(C0.j.d, composer, materialized3);
                        O.D0_2.a(QuickNoteUiKt.clearIcon(), "\u6e05\u7a7a\u641c\u7d22", androidx.compose.foundation.layout.c_2.k(companion, 16), color.s, composer, 432, 0);
                        // Closes the clear-button node; it is opened only inside this branch.
                        composer.q(true);
                    }
                    // The first call closes the clear-button group and the second closes the row
                    // node.
                    composer.q(false);
                    composer.q(true);
                } else {
                    composer.S();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                z.b0_2 padding = (z.b0_2) obj;
                R.p_2 composer2 = (R.p_2) obj2;
                int changed2 = ((Number) obj3).intValue();
                D3.l_2.f(padding, "padding");
                if ((changed2 & 6) == 0) {
                    changed2 |= composer2.g(padding) ? 4 : 2;
                }
                if ((changed2 & 19) != 18 || !composer2.E()) {
                    // first is the setup view model and second and third are state holders.
                    // SettingsScreenContent variant 4 is wrapped under a fixed key and passed to
                    // PaddedContainer as its content.
                    SettingsScreenContent settingsScreenContent = new SettingsScreenContent((LanveVelSetupViewModel) this.first, (R.Z_2) this.second, (R.Z_2) this.third, 4);
                    // Forwards the padding bits (changed & 14) and ORs in 384.
                    ComposeHelpers.PaddedContainer(padding, null, Z.f_2.b(1332810991, settingsScreenContent, composer2), composer2, changed2 & 14 | 384);
                } else {
                    composer2.S();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                z.k0_2 rowScope = (z.k0_2) obj;
                R.p_2 composer3 = (R.p_2) obj2;
                int changed3 = ((Number) obj3).intValue();
                D3.l_2.f(rowScope, "$this$SettingsRow");
                // rowScope is only null-checked and never read, so no bit is added for it; only
                // changed & 17 equal to 16, together with E(), leads to S().
                if ((changed3 & 17) != 16 || !composer3.E()) {
                    composer3.Y(-446250138);
                    Function1 onSelect = (Function1) this.third;
                    boolean selectChanged = composer3.g(onSelect);
                    ProperNounViewModel properNounViewModel = (ProperNounViewModel) this.first;
                    // The non-short-circuit | runs the change check for all three inputs on every
                    // pass, so the same calls always happen in the same order; a change in any of
                    // them rebuilds the click action.
                    boolean anyChanged = selectChanged | composer3.i(properNounViewModel);
                    ProperNounCandidate properNounCandidate = (ProperNounCandidate) this.second;
                    boolean allChanged = anyChanged | composer3.i(properNounCandidate);
                    Object onClick = composer3.O();
                    if (allChanged || onClick == R.l_2.a) {
                        // ActionDispatcher2 variant 1 captures the select callback, the view model
                        // and the candidate together.
                        onClick = new ActionDispatcher2(onSelect, properNounViewModel, properNounCandidate, 1);
                        composer3.i0(onClick);
                    }
                    composer3.q(false);
                    O.O0_2.i((C3.a_2) onClick, null, false, null, null, null, null, null, null, ProperNounMixedComposables.spellingComposable, composer3, 805306368, 510);
                } else {
                    composer3.S();
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                z.b0_2 padding2 = (z.b0_2) obj;
                R.p_2 composer4 = (R.p_2) obj2;
                int changed4 = ((Number) obj3).intValue();
                D3.l_2.f(padding2, "padding");
                if ((changed4 & 6) == 0) {
                    changed4 |= composer4.g(padding2) ? 4 : 2;
                }
                if ((changed4 & 19) != 18 || !composer4.E()) {
                    // Same as case 1, except second is a C3.a_2 callback and the content is
                    // SettingsScreenContent variant 7 under its own key.
                    SettingsScreenContent settingsScreenContent2 = new SettingsScreenContent((LanveVelSetupViewModel) this.first, (C3.a_2) this.second, (R.Z_2) this.third, 7);
                    ComposeHelpers.PaddedContainer(padding2, null, Z.f_2.b(-1670239091, settingsScreenContent2, composer4), composer4, changed4 & 14 | 384);
                } else {
                    composer4.S();
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                z.k0_2 rowScope2 = (z.k0_2) obj;
                R.p_2 composer5 = (R.p_2) obj2;
                int changed5 = ((Number) obj3).intValue();
                D3.l_2.f(rowScope2, "$this$SettingsListRow");
                if ((changed5 & 17) != 16 || !composer5.E()) {
                    // Checked only when markdownMode equals AutoMode.Auto; any other mode,
                    // including null, shows unchecked.
                    boolean markdownAuto = ((AppSettings) this.first).markdownMode == AutoMode.Auto;
                    composer5.Y(-1305381116);
                    LanveVelSetupViewModel lanveVelSetupViewModel = (LanveVelSetupViewModel) this.second;
                    boolean viewModelChanged = composer5.i(lanveVelSetupViewModel);
                    Object onCheckedChange = composer5.O();
                    if (viewModelChanged || onCheckedChange == R.l_2.a) {
                        // ConfigLambda variant 17 over the view model, rebuilt only when i(view
                        // model) reports a change or the slot holds the marker.
                        onCheckedChange = new ConfigLambda(lanveVelSetupViewModel, 17);
                        composer5.i0(onCheckedChange);
                    }
                    Function1 onCheckedChangeFunction = (Function1) onCheckedChange;
                    composer5.q(false);
                    // third's active value goes in as the fifth argument; the trailing 108 is
                    // passed unchanged.
                    androidx.compose.material3.a_2.a(markdownAuto, onCheckedChangeFunction, null, null, ((SettingEffect) this.third).active, null, null, composer5, 0, 108);
                } else {
                    composer5.S();
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                z.k0_2 rowScope3 = (z.k0_2) obj;
                R.p_2 composer6 = (R.p_2) obj2;
                int changed6 = ((Number) obj3).intValue();
                D3.l_2.f(rowScope3, "$this$CenterAlignedTopAppBar");
                // The skip test is written in inverted form but matches the other row-scope cases:
                // S() runs only when changed & 17 equals 16 and E() is true.
                if ((changed6 & 17) == 16 && composer6.E()) {
                    composer6.S();
                } else {
                    // first holds a list state. When the list is empty, this case emits nothing,
                    // so the bar has no action.
                    if (!((List) ((R.Z_2) this.first).getValue()).isEmpty()) {
                        composer6.Y(475388024);
                        Function1 onAction = (Function1) this.third;
                        boolean actionChanged = composer6.g(onAction);
                        Object onActionClick = composer6.O();
                        if (actionChanged || onActionClick == R.l_2.a) {
                            // StateSnapshotCallback captures onAction and the state in second, but
                            // only a change in onAction rebuilds it; a new holder in second alone
                            // keeps the old callback.
                            onActionClick = new StateSnapshotCallback(onAction, (R.Z_2) this.second, 0);
                            composer6.i0(onActionClick);
                        }
                        composer6.q(false);
                        O.O0_2.i((C3.a_2) onActionClick, null, false, null, null, null, null, null, null, SettingsComposables.lambda3, composer6, 805306368, 510);
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                z.b0_2 padding3 = (z.b0_2) obj;
                R.p_2 composer7 = (R.p_2) obj2;
                int changed7 = ((Number) obj3).intValue();
                D3.l_2.f(padding3, "padding");
                if ((changed7 & 6) == 0) {
                    changed7 |= composer7.g(padding3) ? 4 : 2;
                }
                if ((changed7 & 19) != 18 || !composer7.E()) {
                    // Fills the available space, applies the scaffold padding, then adds inner
                    // padding of 24 and 16; the column below spaces its children 16 apart.
                    d0.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.c, padding3);
                    float spacing = 16;
                    d0.q_2 contentModifier = androidx.compose.foundation.layout.a_2.j(paddedModifier, 24, spacing);
                    z.x_2 columnPolicy = z.v_2.a(z.n_2.h(spacing), d0.b_2.p, composer7, 6);
                    int keyHash4 = composer7.P;
                    R.j0_2 localMap4 = composer7.n();
                    d0.q_2 materialized4 = d0.a_2.d(composer7, contentModifier);
                    C0.k_2.a.getClass();
                    C0.i_2 nodeFactory2 = C0.j.b;
                    composer7.c0();
                    if (composer7.O) {
                        composer7.m(nodeFactory2);
                    } else {
                        composer7.l0();
                    }
                    C0.h_2 setMeasurePolicy = C0.j.f;
                    R.d_2.a0(setMeasurePolicy, composer7, columnPolicy);
                    C0.h_2 setLocalMap = C0.j.e;
                    R.d_2.a0(setLocalMap, composer7, localMap4);
                    C0.h_2 setKeyHash2 = C0.j.g;
                    if (composer7.O || !D3.l_2.a(composer7.O(), keyHash4)) {
                        HashHelper.updateCompositeKeyHash(keyHash4, composer7, keyHash4, setKeyHash2);
                    }
                    R.d_2.a0(C0.j.d, composer7, materialized4);
                    R.Q0_2 flowState = (R.Z_2) this.third;
                    // Branches on the step ordinal: 0 shows ExportOptions, 1 PasswordStep, 2 a
                    // waiting text, 3 ExportSuccess and 4 ExportPrompt. Any other ordinal opens
                    // and closes a group, then throws F1.v_2.
                    int step = ((ExportFlowState) flowState.getValue()).step.ordinal();
                    R.T_2 empty2 = R.l_2.a;
                    ExportWizardViewModel exportWizardViewModel = (ExportWizardViewModel) this.first;
                    // The outer group wraps the two remembered references, each with its own
                    // Y/q(false) pair; the q(false) after ExportOptions closes the outer group.
                    if (step == 0) {
                        composer7.Y(1345084554);
                        ExportFlowState exportFlowState = (ExportFlowState) flowState.getValue();
                        composer7.Y(1345085330);
                        boolean toggleChanged = composer7.i(exportWizardViewModel);
                        Object toggleReference = composer7.O();
                        if (toggleChanged || toggleReference == empty2) {
                            // A reference to toggleSection bound to the view model, rebuilt only
                            // when i(view model) reports a change, so the same instance is passed
                            // to ExportOptions across passes.
                            ActionHandler toggleHandler = new ActionHandler(2, exportWizardViewModel, ExportWizardViewModel.class, "toggleSection", "toggleSection(Lcom/prirofen/android/data/export/ExportSection;Z)V", 0, 9);
                            composer7.i0(toggleHandler);
                            toggleReference = toggleHandler;
                        }
                        D3.j toggleFunction = (D3.j) toggleReference;
                        composer7.q(false);
                        C3.d_2 onToggleSection = (C3.d_2) toggleFunction;
                        composer7.Y(1345086165);
                        boolean nextChanged = composer7.i(exportWizardViewModel);
                        Object nextReference = composer7.O();
                        if (nextChanged || nextReference == empty2) {
                            // A reference to goToPasswordStep, kept and rebuilt under the same
                            // rule as the toggle reference and passed as the options' next action.
                            BackgroundTask nextTask = new BackgroundTask(0, exportWizardViewModel, ExportWizardViewModel.class, "goToPasswordStep", "goToPasswordStep()V", 0, 28);
                            composer7.i0(nextTask);
                            nextReference = nextTask;
                        }
                        D3.j nextFunction = (D3.j) nextReference;
                        composer7.q(false);
                        app.ui2.AppHelpersKt.ExportOptions(exportFlowState, onToggleSection, (C3.a_2) nextFunction, composer7, 8);
                        composer7.q(false);
                    } else if (step != 1) {
                        if (step != 2) {
                            // second is read only for steps 3 and 4, where it is the shared action
                            // callback for both screens.
                            C3.a_2 actionCallback = (C3.a_2) this.second;
                            if (step == 3) {
                                composer7.Y(1345094545);
                                app.ui2.AppHelpersKt.ExportSuccess((ExportFlowState) flowState.getValue(), actionCallback, composer7, 8);
                                composer7.q(false);
                            } else if (step == 4) {
                                composer7.Y(1345096499);
                                app.ui2.AppHelpersKt.ExportPrompt((ExportFlowState) flowState.getValue(), actionCallback, composer7, 8);
                                composer7.q(false);
                            } else {
                                composer7.Y(1345082873);
                                composer7.q(false);
                                throw new F1.v_2(0);
                            }
                        } else {
                            composer7.Y(1345091231);
                            // The text color is the s field of the value returned by
                            // composer.l(O.T_2.a), not the color object used in case 0.
                            O.e3_2.b("\u7b49\u5f85\u6587\u4ef6\u9009\u62e9...", null, ((O.Q_2) composer7.l(O.T_2.a)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 6, 0, 131066);
                            composer7.q(false);
                        }
                    } else {
                        composer7.Y(1345088449);
                        composer7.Y(1345088944);
                        boolean passwordChanged = composer7.i(exportWizardViewModel);
                        Object passwordReference = composer7.O();
                        if (passwordChanged || passwordReference == empty2) {
                            // A reference to setPassword, whose descriptor takes two char arrays;
                            // it is passed to PasswordStep as a two-argument function.
                            ActionHandler passwordHandler = new ActionHandler(2, exportWizardViewModel, ExportWizardViewModel.class, "setPassword", "setPassword([C[C)V", 0, 10);
                            composer7.i0(passwordHandler);
                            passwordReference = passwordHandler;
                        }
                        D3.j passwordFunction = (D3.j) passwordReference;
                        composer7.q(false);
                        SettingsScreensKt.PasswordStep((C3.d_2) passwordFunction, composer7, 0);
                        composer7.q(false);
                    }
                    // Closes the column node opened before the step dispatch; the throwing branch
                    // never reaches it.
                    composer7.q(true);
                } else {
                    composer7.S();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
