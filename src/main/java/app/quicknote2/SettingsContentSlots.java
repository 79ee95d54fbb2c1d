/*
 * Supplies six slot bodies for rows, buttons and a note header, picked by kind and all reading the
 * single state holder given to the constructor. invoke casts its three arguments for the chosen
 * case and, unless the change flags allow skipping, draws text or a switch derived from the
 * state's current value: an elapsed timer, a save or replace-all label, two settings switches, a
 * hide or show label, or a connection-test label. The holder must contain what each case casts to,
 * QuickNoteRecordingState, AppSettings, Boolean or ConnectionTestState, or that case fails with
 * ClassCastException.
 */
package app.quicknote2;

import app.navigation.NoteUiUtils;
import app.settings.AppSettings;
import app.state.ConnectionTestFailed;
import app.state.ConnectionTestIdle;
import app.state.ConnectionTestPassed;
import app.state.ConnectionTestState;
import app.state.ConnectionTesting;
import app.ui2.AppSupport;
import app.ui2.FontSizes;
import app.keyboard.ui.JoinTransform;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SettingsContentSlots implements Function3 {
    public final int kind;
    public final R.Z_2 state;

    /**
     * Arguments arrive as state then kind, opposite to the field order.
     */
    public SettingsContentSlots(R.Z_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        R.T_2 empty = R.l_2.a;
        d0.n_2 modifierCompanion = d0.n_2.a;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        R.Z_2 state = this.state;
        // Every case has the same shape: cast the three arguments, run the 0x11/16 skip check, and
        // otherwise draw; only the drawn content differs.
        switch (kind) {
            case 0: {
                z.k0_2 noteHeader = (z.k0_2) scopeArg;
                R.p_2 composer = (R.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                D3.l_2.f(noteHeader, "$this$NoteHeader");
                // When the 0x11 bits of changed equal 16 and composer.E() is true, composer.S()
                // runs instead and nothing is drawn in this pass.
                if ((changed & 0x11) == 16 && composer.E()) {
                    composer.S();
                } else {
                    R.R0_2 recordingLocal = VoiceNoteScreens.localRecordingScope;
                    // The text is derived from the current QuickNoteRecordingState's elapsedMs
                    // through F3.a_2.K on each drawing pass, and drawn with the timer font size,
                    // an 18 sp line height and timerColor.
                    String elapsed = F3.a_2.K(((QuickNoteRecordingState) state.getValue()).elapsedMs);
                    d0.q_2 endPadding = androidx.compose.foundation.layout.a_2.m(d0.n_2.a, 0.0F, 0.0F, 14, 0.0F, 11);
                    long fontSize = FontSizes.timer;
                    long lineHeight = AppSupport.toSp(18);
                    O.e3_2.b(elapsed, endPadding, VoiceNoteScreens.timerColor, fontSize, null, null, null, 0L, null,
                            null, lineHeight, 0, false, 0, 0, null, null, composer, 432, 6, 130032);
                }
                return unit;
            }
            case 1: {
                z.k0_2 button = (z.k0_2) scopeArg;
                R.p_2 composer = (R.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                D3.l_2.f(button, "$this$Button");
                if ((changed & 0x11) == 16 && composer.E()) {
                    composer.S();
                } else {
                    // 正在保存… (saving) while the value NoteUiUtils.isTrue reads is true, otherwise
                    // 全部替换 (replace all); ReplaceSheetContent uses this as its confirm button
                    // label.
                    O.e3_2.b(NoteUiUtils.isTrue(state) ? "正在保存…" : "全部替换", null, 0L, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 2: {
                z.k0_2 settingsListRow = (z.k0_2) scopeArg;
                R.p_2 composer = (R.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                D3.l_2.f(settingsListRow, "$this$SettingsListRow");
                if ((changed & 0x11) == 16 && composer.E()) {
                    composer.S();
                } else {
                    // The switch reflects experimentalQwenMessageEnabled; its semantics block
                    // JoinTransform(19) is created only when the empty sentinel comes back, since
                    // nothing else keys it.
                    boolean enabled = ((AppSettings) state.getValue()).experimentalQwenMessageEnabled;
                    composer.Y(-1526260916);
                    Object semanticsBlock = composer.O();
                    if (semanticsBlock == empty) {
                        semanticsBlock = new JoinTransform(19);
                        composer.i0(semanticsBlock);
                    }
                    Function1 semantics = (Function1) semanticsBlock;
                    composer.q(false);
                    androidx.compose.material3.a_2.a(enabled, null, J0.l_2.a(modifierCompanion, semantics), null,
                            false, null, null, composer, 48, 120);
                }
                return unit;
            }
            case 3: {
                z.k0_2 settingsListRow = (z.k0_2) scopeArg;
                R.p_2 composer = (R.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                D3.l_2.f(settingsListRow, "$this$SettingsListRow");
                if ((changed & 0x11) == 16 && composer.E()) {
                    composer.S();
                } else {
                    // Same as case 2 but for wholeEditorVoiceEditEnabled, with JoinTransform(20)
                    // and its own group key.
                    boolean enabled = ((AppSettings) state.getValue()).wholeEditorVoiceEditEnabled;
                    composer.Y(-1526217748);
                    Object semanticsBlock = composer.O();
                    if (semanticsBlock == empty) {
                        semanticsBlock = new JoinTransform(20);
                        composer.i0(semanticsBlock);
                    }
                    Function1 semantics = (Function1) semanticsBlock;
                    composer.q(false);
                    androidx.compose.material3.a_2.a(enabled, null, J0.l_2.a(modifierCompanion, semantics), null,
                            false, null, null, composer, 48, 120);
                }
                return unit;
            }
            case 4: {
                z.k0_2 textButton = (z.k0_2) scopeArg;
                R.p_2 composer = (R.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                D3.l_2.f(textButton, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.E()) {
                    composer.S();
                } else {
                    // 隐藏 (hide) when the Boolean state is true, 显示 (show) when false, at 12 sp; a
                    // non-Boolean value fails the cast.
                    O.e3_2.b(((Boolean) state.getValue()).booleanValue() ? "隐藏" : "显示", null, 0L, AppSupport.toSp(12),
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0,
                            131062);
                }
                return unit;
            }
            default: {
                z.k0_2 textButton = (z.k0_2) scopeArg;
                R.p_2 composer = (R.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                D3.l_2.f(textButton, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.E()) {
                    composer.S();
                } else {
                    ConnectionTestState testState = (ConnectionTestState) state.getValue();
                    String label;
                    // States are matched in order: idle, testing and passed by equality with their
                    // singletons, then failed by type, so a ConnectionTestFailed with any content
                    // yields 测试连接 · 未连通.
                    if (D3.l_2.a(testState, ConnectionTestIdle.INSTANCE)) {
                        label = "测试连接";
                    } else if (D3.l_2.a(testState, ConnectionTesting.INSTANCE)) {
                        label = "测试连接 · 测试中…";
                    } else if (D3.l_2.a(testState, ConnectionTestPassed.INSTANCE)) {
                        label = "测试连接 · 已连通";
                    } else {
                        // A ConnectionTestState matching none of the four cases throws F1.v_2
                        // instead of drawing a label.
                        if (!(testState instanceof ConnectionTestFailed)) {
                            throw new F1.v_2(0);
                        }
                        label = "测试连接 · 未连通";
                    }
                    O.e3_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                }
                return unit;
            }
        }
    }
}
