/*
 * Draws one of twelve composable bodies from a single k call, according to the stored index. The
 * bodies are: a missing-API-key notice with two buttons, an anonymous daily-statistics consent
 * panel, a named lexicon slot, a note-loading effect, the built-in lexicon list, ignored
 * proper-noun candidates, a redeem confirm button, the input settings page, two terms-related
 * controls, a history top bar and a history confirm button. The three untyped argument fields hold
 * whatever each body casts them to, so whoever constructs an instance must pass the types that the
 * chosen case expects. Every body starts with the same flag test against the composer. Several
 * bodies keep their click callbacks in the composer and rebuild them only when an input reports a
 * change.
 */
package app.keyboard.ui2;

import O.m3_2;

import app.quicknote2.LoadNoteCoroutine;
import app.quicknote2.LexiconMode;
import app.quicknote2.NoteSessionManager;
import app.quicknote2.ComposableContentLambda;

import app.ui2.AppSupport;
import app.ui2.LanveVelSetupViewModel;
import app.ui2.SharedHelpersKt;
import app.ui2.UiHelpers;
import app.ui2.DefaultServiceRedeemUiState;
import app.ui2.ConfirmButtonLambda;
import app.ui2.ComposeUtils;
import app.ui2.AppHelpersKt;
import app.ui2.AsrSettingsUi;
import app.ui2.UserTermsViewModel;
import app.ui2.StoreUpdate;
import app.ui2.ProperNounViewModel;
import app.ui2.ProperNounCandidatesState;
import app.ui2.BuiltinLexiconGroup;
import app.ui2.RedeemPrepareLambdas;
import app.ui2.TermsDialogLambdas;

import app.propernoun.ProperNounCandidate;
import app.asr.ErrorInfo;
import app.quicknote.ConsentButtonContent;
import app.onboarding.ConfigLambda;
import app.onboarding.SettingsLambda;
import app.presence.CacheState;
import app.settings.AppSettings;
import app.backup.FlowActionCallback;
import app.navigation.NoteUiUtils;
import app.navigation.SettingsContentBuilder;
import app.keyboard.ui.SymbolKeyAction;
import app.keyboard.ui.DeferredAction;
import history.HistoryComposables;
import history.ConfigViewModel;

import androidx.compose.foundation.layout.FillElement;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Composable content bodies shared by several screens; caseIndex selects the body that runs.
 */
public final class SettingsScreenContent implements C3.d_2 {
    /**
     * The field is final. Values 0 to 10 pick a case, and any other value, such as 11 or -1, runs
     * the default branch.
     */
    public final int caseIndex;
    /**
     * The three argument fields are cast per case. In case 0, for example, firstArg is an
     * ErrorInfo and secondArg and thirdArg are the two button actions. Passing another type fails
     * with ClassCastException when that body runs.
     */
    public final Object secondArg;
    public final Object firstArg;
    public final Object thirdArg;

    /**
     * This constructor is fixed to case 10. The action goes into secondArg and the callback into
     * firstArg, the reverse of the parameter order, which matches how case 10 reads second as the
     * back action and first as the actions callback.
     */
    public SettingsScreenContent(C3.a_2 action, Function1 callback, R.Z_2 state) {
        this.caseIndex = 10;
        this.secondArg = action;
        this.firstArg = callback;
        this.thirdArg = state;
    }

    /**
     * This is the general form. The index is stored without any check, so the caller must supply
     * the argument types that its case casts to.
     */
    public SettingsScreenContent(Object first, Object second, Object third, int index) {
        this.caseIndex = index;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
    }

    /**
     * Runs the selected body against the composer passed as composerObject and returns Unit from
     * every branch. changedFlags must be a Number.
     */
    @Override
    public final Object k(Object composerObject, Object changedFlags) {
        d0.n_2 modifier = d0.n_2.a;
        // empty is the sentinel that the cache checks below compare composer.O() against. When a
        // check matches it, or an input reports a change, a new object is built and stored with
        // i0.
        R.T_2 empty = R.l_2.a;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (this.caseIndex) {
            case 0:
                R.p_2 composer = (R.p_2) composerObject;
                // The body runs unless the low two bits of changedFlags equal 2 and composer.E()
                // is true; otherwise only composer.S() is called. For example, flags 6 gives 6 & 3
                // = 2, so E() decides, while flags 1 gives 1 and the body runs. Every case repeats
                // this test.
                if ((((Number) changedFlags).intValue() & 3) != 2 || !composer.E()) {
                    d0.q_2 padded = androidx.compose.foundation.layout.a_2.i(modifier, 18);
                    z.x_2 columnPolicy = z.v_2.a(z.n_2.h(12), d0.b_2.p, composer, 6);
                    int keyHash = composer.P;
                    R.j0_2 localMap = composer.n();
                    d0.q_2 materialized = d0.a_2.d(composer, padded);
                    C0.k_2.a.getClass();
                    C0.i_2 nodeFactory = C0.j.b;
                    // Node setup runs in this order: c0, then m with nodeFactory when composer.O
                    // is set or l0 otherwise, then the measure-policy, local-map, key-hash and
                    // modifier setters. The row below repeats the same sequence with the setters
                    // captured here.
                    composer.c0();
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
                    // The key hash is written only when composer.O is set or the stored value
                    // differs from keyHash, so an equal stored value skips c1.a_2.s.
                    if (composer.O || !D3.l_2.a(composer.O(), keyHash)) {
                        c1.a_2.s(keyHash, composer, keyHash, setKeyHash);
                    }
                    C0.h_2 setModifier = C0.j.d;
                    R.d_2.a0(setModifier, composer, materialized);
                    R.R0_2 colorSchemeLocal = O.T_2.a;
                    // The title reads "API Key needs configuring" and is coloured with field q of
                    // the colour scheme.
                    O.e3_2.b("需要配置 API Key", null, ((O.Q_2) composer.l(colorSchemeLocal)).q, AppSupport.packIntBits(17), null, Q0.k_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
                    // firstArg must be an ErrorInfo here. Its message opens the second text, which
                    // then asks the user to add a provider API Key before using voice input.
                    ErrorInfo providerStatus = (ErrorInfo) first;
                    // The error message comes first, and the fixed sentence is appended
                    // directly after it.
                    O.e3_2.b(B.a_2.o(new StringBuilder(), providerStatus.message, "。请先添加服务商 API Key 后再使用语音输入。"), null, ((O.Q_2) composer.l(colorSchemeLocal)).s, AppSupport.packIntBits(14), null, null, null, 0L, null, null, AppSupport.packIntBits(20), 0, false, 0, 0, null, null, composer, 3072, 6, 130034);
                    // The button row fills the width. secondArg drives the first button, built
                    // with O.O0_2.i and LAMBDA_SYMBOL, and thirdArg drives the second, built with
                    // O.O0_2.b and LAMBDA_NUMERIC, with an 8-unit spacer between them.
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
                    z.j0_2 rowPolicy = z.i0_2.b(z.n_2.b, d0.b_2.n, composer, 54);
                    int rowKeyHash = composer.P;
                    R.j0_2 rowLocalMap = composer.n();
                    d0.q_2 rowMaterialized = d0.a_2.d(composer, fillElement);
                    composer.c0();
                    if (composer.O) {
                        composer.m(nodeFactory);
                    } else {
                        composer.l0();
                    }
                    R.d_2.a0(setMeasurePolicy, composer, rowPolicy);
                    R.d_2.a0(setLocalMap, composer, rowLocalMap);
                    if (composer.O || !D3.l_2.a(composer.O(), rowKeyHash)) {
                        c1.a_2.s(rowKeyHash, composer, rowKeyHash, setKeyHash);
                    }
                    R.d_2.a0(setModifier, composer, rowMaterialized);
                    Z.a_2 firstButtonContent = PanelLambdas.LAMBDA_SYMBOL;
                    O.O0_2.i((C3.a_2) second, null, false, null, null, null, null, null, null, firstButtonContent, composer, 805306368, 510);
                    z.f_2.b(composer, androidx.compose.foundation.layout.c_2.o(modifier, 8));
                    Z.a_2 secondButtonContent = PanelLambdas.LAMBDA_NUMERIC;
                    O.O0_2.b((C3.a_2) third, null, false, null, null, null, null, null, null, secondButtonContent, composer, 805306368, 510);
                    // One q(true) is made for each of the two c0 calls above, the row's first and
                    // then the column's.
                    composer.q(true);
                    composer.q(true);
                } else {
                    composer.S();
                }
                return unit;
            case 1:
                R.p_2 composer2 = (R.p_2) composerObject;
                if ((((Number) changedFlags).intValue() & 3) != 2 || !composer2.E()) {
                    d0.q_2 padded = androidx.compose.foundation.layout.a_2.i(modifier, 16);
                    float spacing = 8;
                    z.x_2 columnPolicy = z.v_2.a(z.n_2.h(spacing), d0.b_2.p, composer2, 6);
                    int keyHash = composer2.P;
                    R.j0_2 localMap = composer2.n();
                    d0.q_2 materialized = d0.a_2.d(composer2, padded);
                    C0.k_2.a.getClass();
                    C0.i_2 nodeFactory = C0.j.b;
                    composer2.c0();
                    if (composer2.O) {
                        composer2.m(nodeFactory);
                    } else {
                        composer2.l0();
                    }
                    C0.h_2 setMeasurePolicy = C0.j.f;
                    R.d_2.a0(setMeasurePolicy, composer2, columnPolicy);
                    C0.h_2 setLocalMap = C0.j.e;
                    R.d_2.a0(setLocalMap, composer2, localMap);
                    C0.h_2 setKeyHash = C0.j.g;
                    if (composer2.O || !D3.l_2.a(composer2.O(), keyHash)) {
                        c1.a_2.s(keyHash, composer2, keyHash, setKeyHash);
                    }
                    C0.h_2 setModifier = C0.j.d;
                    R.d_2.a0(setModifier, composer2, materialized);
                    R.R0_2 typographyLocal = m3_2.a;
                    // The title reads "Anonymous daily active statistics". The text below says at
                    // most one anonymous record a day is sent, holding only the date, platform,
                    // version and a random id valid for that day, with no audio, text or
                    // identifying data.
                    O.e3_2.b("匿名日活统计", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((O.l3) composer2.l(typographyLocal)).h, composer2, 6, 0, 65534);
                    O.e3_2.b("每天最多发送一条匿名记录，只含日期、平台、版本和当天有效的随机编号，用于了解每天的使用规模。不含录音、文字或任何可识别你的信息。", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((O.l3) composer2.l(typographyLocal)).k, composer2, 6, 0, 65534);
                    // This group wraps an optional notice, "you turned anonymous stats off before,
                    // so this stays off". The notice shows only when statsPreviouslyDisabled is
                    // true, and q(false) closes the group either way.
                    composer2.Y(-44187313);
                    CacheState cacheState = (CacheState) first;
                    if (cacheState.statsPreviouslyDisabled) {
                        O.e3_2.b("你之前关闭过匿名统计，这项也保持关闭。", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                    }
                    composer2.q(false);
                    // The button row uses the same 8 spacing as the column but, unlike case 0,
                    // does not fill the width.
                    z.j0_2 rowPolicy = z.i0_2.b(z.n_2.h(spacing), d0.b_2.m, composer2, 6);
                    int rowKeyHash = composer2.P;
                    R.j0_2 rowLocalMap = composer2.n();
                    d0.q_2 rowMaterialized = d0.a_2.d(composer2, modifier);
                    composer2.c0();
                    if (composer2.O) {
                        composer2.m(nodeFactory);
                    } else {
                        composer2.l0();
                    }
                    R.d_2.a0(setMeasurePolicy, composer2, rowPolicy);
                    R.d_2.a0(setLocalMap, composer2, rowLocalMap);
                    if (composer2.O || !D3.l_2.a(composer2.O(), rowKeyHash)) {
                        c1.a_2.s(rowKeyHash, composer2, rowKeyHash, setKeyHash);
                    }
                    R.d_2.a0(setModifier, composer2, rowMaterialized);
                    boolean previouslyDisabled = cacheState.statsPreviouslyDisabled;
                    Function1 onChoice = (Function1) third;
                    // The two branches open groups under different keys and build different button
                    // pairs. When stats were previously disabled, the buttons are keep-closed then
                    // participate (SymbolKeyAction codes 21 and 22); otherwise they are OK then
                    // decline (codes 23 and 24).
                    if (previouslyDisabled) {
                        composer2.Y(468047001);
                        composer2.Y(-1370374012);
                        // Each action is rebuilt only when onChoice reports a change or nothing is
                        // cached, so an unchanged onChoice reuses the stored object. Both buttons
                        // take their enabled flag from NoteUiUtils.isReadyState(cacheState).
                        boolean firstChanged = composer2.g(onChoice);
                        Object firstCached = composer2.O();
                        if (firstChanged || firstCached == empty) {
                            firstCached = new SymbolKeyAction(21, onChoice);
                            composer2.i0(firstCached);
                        }
                        C3.a_2 firstAction = (C3.a_2) firstCached;
                        composer2.q(false);
                        O.O0_2.b(firstAction, null, NoteUiUtils.isReadyState(cacheState), null, null, null, null, null, null, ConsentButtonContent.keepClosedContent, composer2, 805306368, 506);
                        composer2.Y(-1370370269);
                        boolean secondChanged = composer2.g(onChoice);
                        Object secondCached = composer2.O();
                        if (secondChanged || secondCached == empty) {
                            secondCached = new SymbolKeyAction(22, onChoice);
                            composer2.i0(secondCached);
                        }
                        C3.a_2 secondAction = (C3.a_2) secondCached;
                        composer2.q(false);
                        O.O0_2.i(secondAction, null, NoteUiUtils.isReadyState(cacheState), null, null, null, null, null, null, ConsentButtonContent.participateContent, composer2, 805306368, 506);
                        composer2.q(false);
                    } else {
                        composer2.Y(468296954);
                        composer2.Y(-1370365949);
                        boolean firstChanged = composer2.g(onChoice);
                        Object firstCached = composer2.O();
                        if (firstChanged || firstCached == empty) {
                            firstCached = new SymbolKeyAction(23, onChoice);
                            composer2.i0(firstCached);
                        }
                        C3.a_2 firstAction = (C3.a_2) firstCached;
                        composer2.q(false);
                        O.O0_2.b(firstAction, null, NoteUiUtils.isReadyState(cacheState), null, null, null, null, null, null, ConsentButtonContent.okContent, composer2, 805306368, 506);
                        composer2.Y(-1370362300);
                        boolean secondChanged = composer2.g(onChoice);
                        Object secondCached = composer2.O();
                        if (secondChanged || secondCached == empty) {
                            secondCached = new SymbolKeyAction(24, onChoice);
                            composer2.i0(secondCached);
                        }
                        C3.a_2 secondAction = (C3.a_2) secondCached;
                        composer2.q(false);
                        O.O0_2.i(secondAction, null, NoteUiUtils.isReadyState(cacheState), null, null, null, null, null, null, ConsentButtonContent.declineContent, composer2, 805306368, 506);
                        composer2.q(false);
                    }
                    // Closes the button row. The footer text says the setting can be turned off at
                    // any time in settings, and TranscriptionStatus then receives cacheState with
                    // secondArg as its action.
                    composer2.q(true);
                    O.e3_2.b("可随时在设置中关闭。", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((O.l3) composer2.l(typographyLocal)).l, composer2, 6, 0, 65534);
                    NoteUiUtils.TranscriptionStatus(cacheState, (C3.a_2) second, composer2, 0);
                    // Closes the outer column opened at the start of this case.
                    composer2.q(true);
                } else {
                    composer2.S();
                }
                return unit;
            case 2:
                R.p_2 composer3 = (R.p_2) composerObject;
                if ((((Number) changedFlags).intValue() & 3) != 2 || !composer3.E()) {
                    // Passes the enum constant's declared name, so renaming a LexiconMode constant
                    // changes the string handed to e together with the thirdArg content.
                    String name = ((LexiconMode) second).name();
                    Z.a_2 content = (Z.a_2) third;
                    ((a0.g_2) first).e(name, content, composer3, 0);
                } else {
                    composer3.S();
                }
                return unit;
            case 3:
                R.p_2 composer4 = (R.p_2) composerObject;
                if ((((Number) changedFlags).intValue() & 3) != 2 || !composer4.E()) {
                    composer4.Y(1852304169);
                    NoteSessionManager sessionManager = (NoteSessionManager) second;
                    // The | operator, rather than ||, makes both composer4.i and composer4.g run
                    // on every pass even when the first already reports a change. The
                    // LoadNoteCoroutine captures thirdArg's state, sessionManager and key, and is
                    // rebuilt only on a change or when nothing is cached.
                    boolean managerChanged = composer4.i(sessionManager);
                    String key = (String) first;
                    boolean changed = managerChanged | composer4.g(key);
                    Object cached = composer4.O();
                    if (changed || cached == empty) {
                        R.Z_2 state = (R.Z_2) third;
                        cached = new LoadNoteCoroutine(state, sessionManager, key, null);
                        composer4.i0(cached);
                    }
                    C3.d_2 effect = (C3.d_2) cached;
                    composer4.q(false);
                    // The stored effect is handed to R.d_2.f with key as the last argument, so a
                    // new key both rebuilds the effect and is passed along with it.
                    R.d_2.f(effect, composer4, key);
                } else {
                    composer4.S();
                }
                return unit;
            case 4:
                R.p_2 composer5 = (R.p_2) composerObject;
                if ((((Number) changedFlags).intValue() & 3) != 2 || !composer5.E()) {
                    // secondArg and thirdArg are state holders read here with getValue(). The
                    // settings flag drives the toggle, and the list yields one ModelTitleRow per
                    // group, or none when the list is empty.
                    boolean builtinLexiconEnabled = ((AppSettings) ((R.Z_2) second).getValue()).builtinLexiconEnabled;
                    composer5.Y(1149095990);
                    LanveVelSetupViewModel viewModel = (LanveVelSetupViewModel) first;
                    boolean changed = composer5.i(viewModel);
                    Object cached = composer5.O();
                    if (changed || cached == empty) {
                        // This is ConfigLambda variant 1, bound to the view model. It is rebuilt
                        // only when viewModel differs or nothing is cached.
                        cached = new ConfigLambda(viewModel, 1);
                        composer5.i0(cached);
                    }
                    Function1 onToggle = (Function1) cached;
                    composer5.q(false);
                    SharedHelpersKt.DictEnableToggle(0, composer5, onToggle, builtinLexiconEnabled);
                    Iterator it = ((List) ((R.Z_2) third).getValue()).iterator();
                    while (it.hasNext()) {
                        SharedHelpersKt.ModelTitleRow((BuiltinLexiconGroup) it.next(), composer5, 8);
                    }
                } else {
                    composer5.S();
                }
                return unit;
            case 5:
                R.p_2 composer6 = (R.p_2) composerObject;
                if ((((Number) changedFlags).intValue() & 3) != 2 || !composer6.E()) {
                    // Walks the ignored candidates held in firstArg's state. An empty list draws
                    // nothing.
                    Iterator it = ((ProperNounCandidatesState) ((R.Z_2) first).getValue()).ignored.iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int nextIndex = index + 1;
                        // index starts at 0 and grows by one per item, so it can go negative only
                        // after an int overflow past Integer.MAX_VALUE items. In that case
                        // p3.o_2.p0() runs and null is thrown.
                        if (index < 0) {
                            p3.o_2.p0();
                            throw null;
                        }
                        ProperNounCandidate candidate = (ProperNounCandidate) next;
                        composer6.Y(-1908813109);
                        // Spacers appear only between items. For example, three candidates give
                        // two spacers, one before the second item and one before the third.
                        if (index > 0) {
                            UiHelpers.VerticalSpacer(null, 0.0f, composer6, 0, 3);
                        }
                        composer6.q(false);
                        String term = candidate.term;
                        String origin = app.ui2.VoiceBridgeKt.describeOrigin(candidate);
                        ProperNounViewModel viewModel = (ProperNounViewModel) third;
                        Function1 onAction = (Function1) second;
                        // Each section's content lambda captures onAction from secondArg, the view
                        // model from thirdArg and the current candidate, using variant 2.
                        // DrawSourceLabel follows each section.
                        app.ui2.VoiceBridgeKt.TitledSection(term, origin, null, null, false, null, Z.f_2.b(247436985, new ComposableContentLambda(onAction, viewModel, candidate, 2), composer6), composer6, 1572864);
                        app.ui2.VoiceBridgeKt.DrawSourceLabel(candidate, composer6, 0);
                        index = nextIndex;
                    }
                } else {
                    composer6.S();
                }
                return unit;
            case 6:
                R.p_2 composer7 = (R.p_2) composerObject;
                if ((((Number) changedFlags).intValue() & 3) != 2 || !composer7.E()) {
                    DefaultServiceRedeemUiState uiState = (DefaultServiceRedeemUiState) first;
                    boolean completed = uiState.completed;
                    // The click action is secondArg when completed is true and thirdArg otherwise.
                    // For example, completed true uses secondArg even when busy is also true. The
                    // label comes from ConfirmButtonLambda with uiState.
                    Object action = third;
                    if (completed) {
                        action = second;
                    }
                    // Enabled when completed. Otherwise enabled only when not busy and
                    // L3.q_2.I0(code) is false. For example, with completed false and busy true
                    // the button is disabled.
                    O.O0_2.i((C3.a_2) action, null, completed || (!uiState.busy && !completed && !L3.q_2.I0(uiState.code)), null, null, null, null, null, null, Z.f_2.b(-1697441994, new ConfirmButtonLambda(uiState, 0), composer7), composer7, 805306368, 506);
                } else {
                    composer7.S();
                }
                return unit;
            case 7:
                R.p_2 composer8 = (R.p_2) composerObject;
                if ((((Number) changedFlags).intValue() & 3) != 2 || !composer8.E()) {
                    // settingsState.getValue() is called separately for each section below rather
                    // than once, so each section receives whatever value its own call returns.
                    R.Q0_2 settingsState = (R.Z_2) third;
                    AppSettings settings = (AppSettings) settingsState.getValue();
                    LanveVelSetupViewModel viewModel = (LanveVelSetupViewModel) first;
                    StoreUpdate.KeyboardAppearanceSettings(settings, viewModel, composer8, 0);
                    // This column holds the caption, the fuzzy pinyin section, the divider and the
                    // voice timing settings. KeyboardAppearanceSettings, drawn above, sits outside
                    // it.
                    z.x_2 columnPolicy = z.v_2.a(z.n_2.c, d0.b_2.p, composer8, 0);
                    int keyHash = composer8.P;
                    R.j0_2 localMap = composer8.n();
                    d0.q_2 materialized = d0.a_2.d(composer8, modifier);
                    C0.k_2.a.getClass();
                    C0.i_2 nodeFactory = C0.j.b;
                    composer8.c0();
                    if (composer8.O) {
                        composer8.m(nodeFactory);
                    } else {
                        composer8.l0();
                    }
                    R.d_2.a0(C0.j.f, composer8, columnPolicy);
                    R.d_2.a0(C0.j.e, composer8, localMap);
                    C0.h_2 setKeyHash = C0.j.g;
                    if (composer8.O || !D3.l_2.a(composer8.O(), keyHash)) {
                        c1.a_2.s(keyHash, composer8, keyHash, setKeyHash);
                    }
                    R.d_2.a0(C0.j.d, composer8, materialized);
                    // The caption reads "Input behaviour".
                    AppHelpersKt.CaptionText("输入行为", composer8, 6);
                    // The group opened here is closed by the q(false) after the divider. The inner
                    // group around the cached ConfigLambda (variant 15) closes right after the
                    // cache check.
                    composer8.Y(-700119962);
                    AppSettings currentSettings = (AppSettings) settingsState.getValue();
                    composer8.Y(-700116706);
                    boolean changed = composer8.i(viewModel);
                    Object cached = composer8.O();
                    if (changed || cached == empty) {
                        cached = new ConfigLambda(viewModel, 15);
                        composer8.i0(cached);
                    }
                    Function1 onFuzzyPinyinChange = (Function1) cached;
                    composer8.q(false);
                    AsrSettingsUi.fuzzyPinyinSection(currentSettings, onFuzzyPinyinChange, composer8, 0);
                    AppSupport.verticalDivider(0.0f, composer8, 0, 1);
                    composer8.q(false);
                    StoreUpdate.VoiceTimingSettings((AppSettings) settingsState.getValue(), viewModel, composer8, 0);
                    // Closes the column before InputHabitScreen, which is then drawn in its own
                    // group outside the column.
                    composer8.q(true);
                    composer8.Y(-1785819500);
                    AppHelpersKt.InputHabitScreen((AppSettings) settingsState.getValue(), viewModel, composer8, 0);
                    composer8.q(false);
                    // Built once and cached for later compositions.
                    q0.f_2 playCircleIcon = AsrSettingsUi.cachedContent;
                    // The check reads and writes a static field, so the vector is shared through
                    // AsrSettingsUi.cachedContent rather than kept per instance.
                    if (playCircleIcon == null) {
                        q0.e_2 iconBuilder = new q0.e_2("Filled.PlayCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = q0.G_2.a;
                        long fillColor = k0.t_2.b;
                        graphics.Q_2 fill = new graphics.Q_2(fillColor);
                        G2.K_2 path = B.a_2.d(12.0f, 2.0f);
                        path.i(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                        path.x(4.48f, 10.0f, 10.0f, 10.0f);
                        path.x(10.0f, -4.48f, 10.0f, -10.0f);
                        path.t(17.52f, 2.0f, 12.0f, 2.0f);
                        path.e();
                        path.s(9.5f, 16.5f);
                        path.B(-9.0f);
                        path.q(7.0f, 4.5f);
                        path.p(9.5f, 16.5f);
                        path.e();
                        q0.e_2.a(iconBuilder, path.e, "", fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 14336);
                        playCircleIcon = iconBuilder.b();
                        AsrSettingsUi.cachedContent = playCircleIcon;
                    }
                    Z.a_2 trailingContent = RedeemPrepareLambdas.trailingContent;
                    // The row is titled "Trial and verification". It shows the play-circle icon,
                    // uses secondArg as its click action and ends with
                    // RedeemPrepareLambdas.trailingContent.
                    AppSupport.textRow("试用与验证", null, playCircleIcon, null, false, (C3.a_2) second, null, 0L, trailingContent, composer8, 100663302, 218);
                } else {
                    composer8.S();
                }
                return unit;
            case 8:
                R.p_2 composer9 = (R.p_2) composerObject;
                if ((((Number) changedFlags).intValue() & 3) != 2 || !composer9.E()) {
                    composer9.Y(-312985709);
                    Object cached = composer9.O();
                    // Only an empty cache triggers building, with no change check on the three
                    // states. The DeferredAction (variant 26) made on the first pass therefore
                    // keeps its original states.
                    if (cached == empty) {
                        R.Z_2 thirdState = (R.Z_2) third;
                        R.Z_2 firstState = (R.Z_2) first;
                        R.Z_2 secondState = (R.Z_2) second;
                        cached = new DeferredAction(firstState, secondState, thirdState, 26);
                        composer9.i0(cached);
                    }
                    C3.a_2 onClick = (C3.a_2) cached;
                    composer9.q(false);
                    // The container colour is field a of the colour scheme read through O.T_2.a.
                    long containerColor = ((O.Q_2) composer9.l(O.T_2.a)).a;
                    Z.a_2 iconContent = TermsDialogLambdas.iconContent;
                    O.y0_2.a(onClick, null, null, containerColor, 0L, null, iconContent, composer9, 12582918);
                } else {
                    composer9.S();
                }
                return unit;
            case 9:
                R.p_2 composer10 = (R.p_2) composerObject;
                if ((((Number) changedFlags).intValue() & 3) != 2 || !composer10.E()) {
                    composer10.Y(-312932696);
                    Function1 callback = (Function1) first;
                    boolean callbackChanged = composer10.g(callback);
                    UserTermsViewModel viewModel = (UserTermsViewModel) second;
                    // The action is rebuilt when callback or viewModel changes, or when nothing is
                    // cached, and | keeps both checks running as in case 3. thirdArg's state is
                    // captured but not compared.
                    boolean changed = callbackChanged | composer10.i(viewModel);
                    Object cached = composer10.O();
                    if (changed || cached == empty) {
                        R.Z_2 state = (R.Z_2) third;
                        cached = new DeferredAction(callback, viewModel, state, 27);
                        composer10.i0(cached);
                    }
                    C3.a_2 onConfirm = (C3.a_2) cached;
                    composer10.q(false);
                    // The third argument is fixed at false here, whereas case 6 passes a computed
                    // value.
                    O.O0_2.i(onConfirm, null, false, null, null, null, null, null, null, app.ui2.ProperNounComposables.nameComposable, composer10, 805306368, 510);
                } else {
                    composer10.S();
                }
                return unit;
            case 10:
                R.p_2 composer11 = (R.p_2) composerObject;
                if ((((Number) changedFlags).intValue() & 3) != 2 || !composer11.E()) {
                    Z.a_2 historyTitle = HistoryComposables.historyTitle;
                    // Reached through the three-argument constructor. onBack drives the navigation
                    // icon content (SettingsContentBuilder variant 16), and firstArg with thirdArg
                    // drive the actions content (SettingsLambda variant 9).
                    C3.a_2 onBack = (C3.a_2) second;
                    Z.a_2 navigationIcon = Z.f_2.b(371865277, new SettingsContentBuilder(onBack, 16), composer11);
                    Function1 callback = (Function1) first;
                    R.Z_2 state = (R.Z_2) third;
                    Z.a_2 actions = Z.f_2.b(-555154764, new SettingsLambda(callback, state, 9), composer11);
                    float defaultHeight = O.k3_2.a;
                    // The top bar colours come from O.k3_2.a, given field p of the colour scheme.
                    O.w_2.a(historyTitle, null, navigationIcon, actions, 0.0f, null, O.k3_2.a(((O.Q_2) composer11.l(O.T_2.a)).p, composer11), composer11, 3462, 178);
                } else {
                    composer11.S();
                }
                return unit;
            default:
                // Any caseIndex outside 0 to 10 lands here. For example, 11 builds a confirm
                // button whose FlowActionCallback (variant 5) captures firstArg, secondArg and
                // thirdArg. The callback is rebuilt when the callback or view model changes.
                R.p_2 composer12 = (R.p_2) composerObject;
                if ((((Number) changedFlags).intValue() & 3) != 2 || !composer12.E()) {
                    composer12.Y(-896814745);
                    Function1 callback = (Function1) first;
                    boolean callbackChanged = composer12.g(callback);
                    ConfigViewModel viewModel = (ConfigViewModel) second;
                    boolean changed = callbackChanged | composer12.i(viewModel);
                    Object cached = composer12.O();
                    if (changed || cached == empty) {
                        R.Z_2 state = (R.Z_2) third;
                        cached = new FlowActionCallback(callback, viewModel, state, 5);
                        composer12.i0(cached);
                    }
                    C3.a_2 onConfirm = (C3.a_2) cached;
                    composer12.q(false);
                    // The label is HistoryComposables.confirmButtonLabel, and as in case 9 the
                    // third argument is fixed at false.
                    O.O0_2.i(onConfirm, null, false, null, null, null, null, null, null, HistoryComposables.confirmButtonLabel, composer12, 805306368, 510);
                } else {
                    composer12.S();
                }
                return unit;
        }
    }
}
