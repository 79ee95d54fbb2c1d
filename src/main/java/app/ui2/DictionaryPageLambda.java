/*
 * Draws one of two screen bodies from seven fields captured at construction, with k choosing the
 * body by variant. Each body follows the same sequence for every nested layout node: compute a
 * measure policy, read composer.P and composer.n(), compose a modifier, then either create a node
 * or call l0, and apply the four setters. Callbacks handed to child content are cached in the
 * composer's slots. They are rebuilt only when their inputs report a change or the slot still
 * holds the R.l_2.a marker, so repeated redraws with the same inputs reuse the same callback
 * objects.
 */
package app.ui2;

import O.e3_2;
import O.l3;
import O.m3_2;

import androidx.compose.foundation.layout.FillElement;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Composable content chosen by {@code variant}: 0 draws the update download card
 * (progress, status text and the two action buttons), any other value draws the
 * proper-noun dictionary page (confirmed, pending and ignored words).
 */
public final class DictionaryPageLambda implements C3.d_2 {
    /**
     * Fixed at construction and read only by the switch in k, so one instance always draws the
     * same body.
     */
    public final int variant;
    /**
     * In variant 0 it means a download is running: it shows the progress and status line, hides
     * the error line and disables the main button. In the other variant it is passed unchanged to
     * both SwitchRow and TermsEditor.
     */
    public final boolean enabled;
    /**
     * Cast to UpdateDownloadState in variant 0 and to ProperNounViewModel otherwise, so the caller
     * must pair the object type with the variant or the cast throws ClassCastException.
     */
    public final Object state;
    /**
     * Optional error text in variant 0 (a String or null). Otherwise an R.Z_2 holder that is
     * passed into every SettingChangeHandler and into SettingsPageContent.
     */
    public final Object extra;
    /**
     * UpdateChannelInfo (possibly null) in variant 0. Otherwise the word List shown by TermsEditor
     * and also given to SettingsPageContent.
     */
    public final Object items;
    /**
     * Callback of the first button in variant 0. Otherwise the R.Z_2 holder whose value is the
     * ProperNounCandidatesState.
     */
    public final Object pending;
    /**
     * Callback of the main button in variant 0. Otherwise a Function1 passed to both candidate
     * card contents.
     */
    public final kotlin.Function action;

    /**
     * The parameter order differs from the field order, with variant last, so call sites must pass
     * the seven values in this exact order.
     */
    public DictionaryPageLambda(boolean enabled, Object state, Object extra, Object items, Object pending, kotlin.Function action, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.state = state;
        this.extra = extra;
        this.items = items;
        this.pending = pending;
        this.action = action;
    }

    /**
     * p1 must be the R.p_2 composer and p2 a Number of flags. Both bodies draw only through the
     * composer and return Unit.
     */
    @Override
    public final Object k(Object p1, Object p2) {
        switch (variant) {
            case 0: {
                R.p_2 composer = (R.p_2) p1;
                // When the low two bits of p2 equal 2 and composer.E() is true, only composer.S()
                // runs and nothing is emitted. Any other flag value redraws the whole card.
                if ((((Number) p2).intValue() & 0x3) == 0x2 && composer.E()) {
                    composer.S();
                } else {
                    d0.n_2 modifierCompanion = d0.n_2.a;
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
                    // The outer modifier starts from the same FillElement that is later passed to
                    // both progress indicators, and is then wrapped with z.M(3, 4) and with 16.
                    d0.q_2 modifier = androidx.compose.foundation.layout.a_2.i(d0.a_2.b(fillElement, new z.M(3, 4)), 16);
                    z.x_2 measurePolicy = z.v_2.a(z.n_2.h(12), d0.b_2.p, composer, 6);
                    int compoundKeyHash = composer.P;
                    R.j0_2 compositionContext = composer.n();
                    d0.q_2 composedModifier = d0.a_2.d(composer, modifier);
                    C0.k_2.a.getClass();
                    C0.i_2 constructor = C0.j.b;
                    composer.c0();
                    // This branch-and-setter block is repeated for the button node below, reusing
                    // the constructor and setters captured here.
                    if (composer.O) {
                        composer.m(constructor);
                    } else {
                        composer.l0();
                    }
                    C0.h_2 setMeasurePolicy = C0.j.f;
                    R.d_2.a0(setMeasurePolicy, composer, measurePolicy);
                    C0.h_2 setCompositionContext = C0.j.e;
                    R.d_2.a0(setCompositionContext, composer, compositionContext);
                    C0.h_2 setCompoundKeyHash = C0.j.g;
                    // The key-hash setter runs only on the creating path or when the stored value
                    // differs from compoundKeyHash according to D3.l_2.a, so an unchanged hash is
                    // not reapplied.
                    if (composer.O || !D3.l_2.a(composer.O(), compoundKeyHash)) {
                        c1.a_2.s(compoundKeyHash, composer, compoundKeyHash, setCompoundKeyHash);
                    }
                    C0.h_2 setModifier = C0.j.d;
                    R.d_2.a0(setModifier, composer, composedModifier);
                    O.O0_2.d(null, 0.0f, 0L, composer, 0, 7);
                    composer.Y(-498180479);
                    app.update.UpdateDownloadState download = (app.update.UpdateDownloadState) this.state;
                    boolean isEnabled = this.enabled;
                    String message = download.message;
                    app.update.DownloadPhase phase = download.phase;
                    // With no running download, the progress indicator and the status line are
                    // skipped entirely, and only the error line and buttons remain.
                    if (isEnabled) {
                        long total = download.total;
                        // A positive total selects the determinate indicator. Zero or a negative
                        // total falls to the indeterminate one, which also makes the status text
                        // skip the percentage.
                        if (total > 0L) {
                            composer.Y(-498179140);
                            composer.Y(-498177341);
                            // A new ActionRunner(6, download) is built and stored with i0 only
                            // when i(download) reports a change or the slot holds the marker.
                            // Otherwise the stored runner is reused as the progress source.
                            boolean changed = composer.i(download);
                            Object rememberedValue = composer.O();
                            if (changed || rememberedValue == R.l_2.a) {
                                rememberedValue = new app.keyboard.ui2.ActionRunner(6, download);
                                composer.i0(rememberedValue);
                            }
                            C3.a_2 progress = (C3.a_2) rememberedValue;
                            composer.q(false);
                            O.L1_2.b(progress, fillElement, 0L, 0L, 0, 0.0f, null, composer, 48);
                            composer.q(false);
                        } else {
                            // Total size unknown: indeterminate progress
                            composer.Y(-498172514);
                            O.L1_2.c(0.0f, 0, 6, 30, 0L, 0L, composer, fillElement);
                            composer.q(false);
                        }
                        // The verifying phase text wins, then a non-null message, then a
                        // percentage when total is known. With 512 bytes and total 2048 this
                        // gives 512*100/2048 = 25. Multiplying before dividing keeps small
                        // fractions from dropping to 0, and the integer division rounds down.
                        e3_2.b(phase == app.update.DownloadPhase.Verifying ? "\u6b63\u5728\u6821\u9a8c\u5b89\u88c5\u5305\u2026" : message == null ? total > 0L ? "\u6b63\u5728\u4e0b\u8f7d " + download.bytes * 100 / total + "%" : "\u6b63\u5728\u4e0b\u8f7d\u2026" : message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((l3) composer.l(m3_2.a)).k, composer, 0, 0, 65534);
                    }
                    composer.q(false);
                    // extra takes precedence over the download message. For example, extra null
                    // and message non-null uses the message. When both are null, no error line is
                    // drawn.
                    String errorText = (String) this.extra;
                    if (errorText == null) {
                        errorText = message;
                    }
                    composer.Y(-498158854);
                    // A null info both hides the error line and turns actionEnabled off, whatever
                    // the download state.
                    app.update.UpdateChannelInfo info = (app.update.UpdateChannelInfo) this.items;
                    if (errorText != null) {
                        composer.Y(-498158066);
                        // The error line needs no running download and non-null info. While
                        // downloading, the message can still appear, but only through the status
                        // line above.
                        if (!isEnabled && info != null) {
                            L0.K_2 textStyle = ((l3) composer.l(m3_2.a)).k;
                            long color;
                            // A Failed phase takes colour field w of the theme value read from
                            // O.T_2.a. Every other phase takes field s, so only failures get the
                            // distinct colour.
                            if (phase == app.update.DownloadPhase.Failed) {
                                composer.Y(-1611120089);
                                color = ((O.Q_2) composer.l(O.T_2.a)).w;
                                composer.q(false);
                            } else {
                                composer.Y(-1611118126);
                                color = ((O.Q_2) composer.l(O.T_2.a)).s;
                                composer.q(false);
                            }
                            e3_2.b(errorText, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
                        }
                        composer.q(false);
                    }
                    composer.q(false);
                    // A second node with spacing 12 and alignment d0.b_2.m holds the two buttons.
                    // Its modifier starts from the bare companion, not from the padded fill
                    // modifier.
                    z.j0_2 rowLayout = z.i0_2.b(z.n_2.h(12), d0.b_2.m, composer, 6);
                    int rowHash = composer.P;
                    R.j0_2 rowContext = composer.n();
                    d0.q_2 rowModifier = d0.a_2.d(composer, modifierCompanion);
                    composer.c0();
                    if (composer.O) {
                        composer.m(constructor);
                    } else {
                        composer.l0();
                    }
                    R.d_2.a0(setMeasurePolicy, composer, rowLayout);
                    R.d_2.a0(setCompositionContext, composer, rowContext);
                    if (composer.O || !D3.l_2.a(composer.O(), rowHash)) {
                        c1.a_2.s(rowHash, composer, rowHash, setCompoundKeyHash);
                    }
                    R.d_2.a0(setModifier, composer, rowModifier);
                    // Each button gets its own z.k0_2.a(1.0f) modifier with the same argument, so
                    // the two are laid out with equal settings.
                    d0.q_2 firstWeight = z.k0_2.a(1.0f);
                    // The first button is labelled 稍后 (later), the second 更新 or, while updating, 更新中.
                    Z.a_2 outlinedLabel = app.keyboard.ui2.PanelLambdas.LAMBDA_SYMBOL;
                    // pending must be a C3.a_2. This call passes a constant false as its third
                    // argument, while the main button below passes actionEnabled there.
                    O.O0_2.g((C3.a_2) this.pending, firstWeight, false, null, null, null, null, null, null, outlinedLabel, composer, 805306368, 508);
                    // The main action is only available once info exists and nothing is in progress
                    boolean actionEnabled = info != null && !isEnabled;
                    d0.q_2 secondWeight = z.k0_2.a(1.0f);
                    // The label content captures isEnabled through SettingsButtonContent2(0, …),
                    // so its text follows the running state and not actionEnabled.
                    Z.a_2 buttonLabel = Z.f_2.b(383218533, new SettingsButtonContent2(0, isEnabled), composer);
                    // action must be a C3.a_2. For example, info present with no running download
                    // gives actionEnabled true. A running download gives false even when info
                    // exists.
                    O.O0_2.b((C3.a_2) this.action, secondWeight, actionEnabled, null, null, null, null, null, null, buttonLabel, composer, 805306368, 504);
                    composer.q(true);
                    composer.q(true);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                R.p_2 composer = (R.p_2) p1;
                if ((((Number) p2).intValue() & 0x3) == 0x2 && composer.E()) {
                    composer.S();
                } else {
                    // alignment and modifierCompanion are reused by every node in this branch. The
                    // spacing of 10 is recomputed with z.n_2.h(10) for each later node.
                    z.k_2 spacing = z.n_2.h(10);
                    d0.n_2 modifierCompanion = d0.n_2.a;
                    d0.g_2 alignment = d0.b_2.p;
                    z.x_2 measurePolicy = z.v_2.a(spacing, alignment, composer, 6);
                    int compoundKeyHash = composer.P;
                    R.j0_2 compositionContext = composer.n();
                    d0.q_2 composedModifier = d0.a_2.d(composer, modifierCompanion);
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
                    C0.h_2 setCompositionContext = C0.j.e;
                    R.d_2.a0(setCompositionContext, composer, compositionContext);
                    C0.h_2 setCompoundKeyHash = C0.j.g;
                    if (composer.O || !D3.l_2.a(composer.O(), compoundKeyHash)) {
                        c1.a_2.s(compoundKeyHash, composer, compoundKeyHash, setCompoundKeyHash);
                    }
                    C0.h_2 setModifier = C0.j.d;
                    R.d_2.a0(setModifier, composer, composedModifier);
                    AppHelpersKt.CaptionText("\u5df2\u786e\u8ba4", composer, 6);
                    composer.Y(920925024);
                    // The view model and the extra holder together form the inputs that decide
                    // whether each cached handler is rebuilt.
                    ProperNounViewModel viewModel = (ProperNounViewModel) this.state;
                    // The non-short-circuit | makes both i and g run on every pass. A change in
                    // either one rebuilds the handler.
                    boolean changed = composer.i((Object) viewModel) | composer.g(this.extra);
                    Object rememberedValue = composer.O();
                    R.T_2 emptyMarker = R.l_2.a;
                    if (changed || rememberedValue == emptyMarker) {
                        // Kind 0 of SettingChangeHandler becomes the switch callback. Kind 1 below
                        // becomes the editor callback, and the two are cached in separate slots.
                        rememberedValue = new SettingChangeHandler(viewModel, (R.Z_2) this.extra, 0);
                        composer.i0(rememberedValue);
                    }
                    Function1 onToggle = (Function1) rememberedValue;
                    composer.q(false);
                    VoiceBridgeKt.SwitchRow(3078, 0, composer, "\u4e13\u540d\u7ea0\u6b63", "\u6309\u8bcd\u8868\u7ea0\u6b63\u4e13\u540d\uff0c\u8bcd\u8868\u4e2d\u7684\u8bcd\u4e0d\u4f1a\u88ab\u6539\u5199\uff1b\u4ec5\u5b58\u672c\u673a\u3002", onToggle, this.enabled);
                    composer.Y(920930799);
                    // changedElsewhere is read on each redraw. When it is true, a notice text is
                    // inserted between the switch and the word editor.
                    if (((Boolean) viewModel.changedElsewhere.getValue()).booleanValue()) {
                        e3_2.b("\u8bcd\u8868\u5df2\u5728\u5176\u4ed6\u7a97\u53e3\u66f4\u6539\u3002\u518d\u6b21\u4fdd\u5b58\u5c06\u4f7f\u7528\u672c\u9875\u7684\u8bcd\u8868\uff0c\u653e\u5f03\u66f4\u6539\u53ef\u4fdd\u7559\u6700\u65b0\u8bcd\u8868\u3002", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    }
                    composer.q(false);
                    composer.Y(920939631);
                    boolean changed1 = composer.i((Object) viewModel) | composer.g(this.extra);
                    Object rememberedValue1 = composer.O();
                    if (changed1 || rememberedValue1 == emptyMarker) {
                        rememberedValue1 = new SettingChangeHandler(viewModel, (R.Z_2) this.extra, 1);
                        composer.i0(rememberedValue1);
                    }
                    Function1 onWordsChange = (Function1) rememberedValue1;
                    composer.q(false);
                    // The same items list reaches TermsEditor here and SettingsPageContent later,
                    // so both views work from one list object.
                    VoiceBridgeKt.TermsEditor((List) this.items, this.enabled, onWordsChange, composer, 0);
                    composer.q(true);
                    // The pending section is a separate node with the same spacing and alignment,
                    // built with the constructor and setters captured above.
                    z.x_2 pendingPolicy = z.v_2.a(z.n_2.h(10), alignment, composer, 6);
                    int pendingHash = composer.P;
                    R.j0_2 pendingContext = composer.n();
                    d0.q_2 pendingModifier = d0.a_2.d(composer, modifierCompanion);
                    composer.c0();
                    if (composer.O) {
                        composer.m(constructor);
                    } else {
                        composer.l0();
                    }
                    R.d_2.a0(setMeasurePolicy, composer, pendingPolicy);
                    R.d_2.a0(setCompositionContext, composer, pendingContext);
                    if (composer.O || !D3.l_2.a(composer.O(), pendingHash)) {
                        c1.a_2.s(pendingHash, composer, pendingHash, setCompoundKeyHash);
                    }
                    R.d_2.a0(setModifier, composer, pendingModifier);
                    AppHelpersKt.CaptionText("\u5f85\u786e\u8ba4", composer, 6);
                    // Each secondary text in this branch takes its style from O.O0_2.l(composer).l
                    // and its colour from O.O0_2.k(composer).s.
                    L0.K_2 textStyle = O.O0_2.l(composer).l;
                    e3_2.b("\u7edf\u8ba1\u4f60\u4fee\u6539\u6216\u8f93\u5165\u7684\u82f1\u6587\u8bcd\uff0c\u4ec5\u5b58\u672c\u673a\uff0c\u4e0d\u4ece\u804a\u5929\u5185\u5bb9\u6316\u6398\uff0c\u4e0d\u968f\u914d\u7f6e\u5bfc\u51fa。" , null, O.O0_2.k(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 6, 0, 65530);
                    // The holder's getValue is called again at every check instead of being kept
                    // in a local, so each check reads the value at that point.
                    R.Z_2 stateHolder = (R.Z_2) this.pending;
                    // An empty shown list draws a placeholder line. Otherwise one SettingsCard
                    // receives SettingsPageContent, built from the holder, action, word list, view
                    // model and extra.
                    if (((ProperNounCandidatesState) stateHolder.getValue()).shown.isEmpty()) {
                        composer.Y(-1515141642);
                        L0.K_2 textStyle1 = O.O0_2.l(composer).l;
                        e3_2.b("\u6682\u65f6\u6ca1\u6709\u5f85\u786e\u8ba4的词。" , null, O.O0_2.k(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle1, composer, 6, 0, 65530);
                        composer.q(false);
                    } else {
                        composer.Y(-1514845995);
                        VoiceBridgeKt.SettingsCard(null, Z.f_2.b(1822744521, new app.navigation.SettingsPageContent(stateHolder, (Function1) this.action, (List) this.items, (ProperNounViewModel) this.state, (R.Z_2) this.extra), composer), composer, 48);
                        // Only part of the candidates is shown; report how many are held back
                        if (((ProperNounCandidatesState) stateHolder.getValue()).foldedCount > 0) {
                            // B.a_2.h gets foldedCount first, followed by the literal prefix and
                            // suffix pieces of the notice. This runs only when the count is
                            // positive, so a count of 0 adds no line.
                            String st = B.a_2.h(((ProperNounCandidatesState) stateHolder.getValue()).foldedCount, "\u8fd8有 " , " 条，处理完这几条后再显示。" );
                            L0.K_2 textStyle2 = O.O0_2.l(composer).l;
                            e3_2.b(st, null, O.O0_2.k(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer, 0, 0, 65530);
                        }
                        composer.q(false);
                    }
                    composer.q(true);
                    // The ignored section exists only when its list is non-empty. Unlike the
                    // pending section, it draws no placeholder when the list is empty.
                    if (!((ProperNounCandidatesState) stateHolder.getValue()).ignored.isEmpty()) {
                        z.x_2 measurePolicy1 = z.v_2.a(z.n_2.h(10), alignment, composer, 6);
                        int ignoredHash = composer.P;
                        R.j0_2 ignoredContext = composer.n();
                        d0.q_2 ignoredModifier = d0.a_2.d(composer, modifierCompanion);
                        composer.c0();
                        if (composer.O) {
                            composer.m(constructor);
                        } else {
                            composer.l0();
                        }
                        R.d_2.a0(setMeasurePolicy, composer, measurePolicy1);
                        R.d_2.a0(setCompositionContext, composer, ignoredContext);
                        if (composer.O || !D3.l_2.a(composer.O(), ignoredHash)) {
                            c1.a_2.s(ignoredHash, composer, ignoredHash, setCompoundKeyHash);
                        }
                        R.d_2.a0(setModifier, composer, ignoredModifier);
                        AppHelpersKt.CaptionText("\u5df2\u5ffd\u7565", composer, 6);
                        L0.K_2 textStyle3 = O.O0_2.l(composer).l;
                        e3_2.b("\u5ffd\u7565后停止统计，可恢复至待确认。" , null, O.O0_2.k(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle3, composer, 6, 0, 65530);
                        // SettingsScreenContent gets kind 5 with the holder, action and view
                        // model, but neither the word list nor the extra holder.
                        VoiceBridgeKt.SettingsCard(null, Z.f_2.b(-2115018935, new app.keyboard.ui2.SettingsScreenContent(stateHolder, (Function1) this.action, (ProperNounViewModel) this.state, 5), composer), composer, 48);
                        composer.q(true);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
