/*
 * Composable functions that draw the voice-input keyboard. VoiceInputRouter picks what to show
 * from uiState.alignment: the voice surface, or the quick, keyboard-mode or symbol panels.
 * VoiceInputContent turns a SessionSnapshot and an optional controller into hover flags, fade
 * targets, a panel mode and capsule actions, then passes them all to InputBarContent. Smaller
 * composables draw the status line, the press-animated action slot and action buttons, the header,
 * the banner used while a full keyboard is pending, and an error box over a backdrop;
 * isVoiceInputActive and withClickIf are plain helpers. Each composable here fills one three-bit
 * slot per parameter into dirty words and bypasses its body when every tested slot carries the 2
 * marker and composer.E() returns true. Otherwise it remembers values in the composer, emits
 * layout nodes, and finally registers a scope object that holds the same arguments.
 */
package app.keyboard.ui2;

import app.asr.DefaultValueProvider;
import app.asr.DispatchAction;
import app.asr.DispatchLambda;
import app.asr.CallbackDispatcher;
import app.asr.SessionSnapshot;
import app.asr.StateReducerFunction;
import app.asr.LlmFailureAlertUi;
import app.actions.Action;
import app.navigation.NoteUiUtils;
import app.ui2.ComposeUtils;
import app.ime.ui.SettingsComposables;
import app.quicknote2.ControllerStateHolder;
import app.quicknote2.KeyboardUtils;
import app.recording.RecordingStatus;
import app.asr.ErrorInfo;
import app.voice.Alignment;
import app.keyboard.ui.ModeEnumMapping;
import app.asr.SessionPhase;
import app.asr.SessionMode;
import vibration.StateHolder;
import com.prirofen.android.ime.connectivity.NetworkStatus;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class VoiceInputComposables {
    public static final o3.n_2 defaultLocal = o3.a_2.d(new DefaultValueProvider(10));

    /**
     * Shows errorInfo inside a full-size box. Its modifier chains the fill element with a call
     * given alpha 0.28 and a layout call given 20. The content block is SettingsScreenContent,
     * built from errorInfo, onEditConfig and onDismiss. Only these three arguments are compared,
     * one three-bit slot each in changed. The content block is wrapped by Z.f_2.b under a fixed
     * key, so it stays tied to the same three arguments on every pass.
     */
    public static final void SuggestionBox(ErrorInfo errorInfo, C3.a_2 onEditConfig, C3.a_2 onDismiss, R.p_2 composer,
            int changed) {
        composer.a0(-328681216);
        int dirty;
        // Bits 1-3 of changed belong to errorInfo. When the caller left them at zero, the slot is
        // filled here: 4 when composer.i(errorInfo) returns true, 2 when it returns false. A
        // nonzero slot from the caller is kept as given. The next two checks do the same for
        // onEditConfig at bits 4-6 (32 or 16) and onDismiss at bits 7-9 (256 or 128).
        if ((changed & 6) == 0) {
            dirty = (composer.i(errorInfo) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(onEditConfig) ? 32 : 16;
        }
        // The onDismiss slot is merged inline before the test. Masking with 0x93 keeps bit 0 and
        // the lowest bit of each of the three slots; equality with 146 (0x92) needs bit 0 clear
        // and every slot holding the 2 marker. Example: errorInfo marked 4 sets bit 2 but not bit
        // 1, so dirty & 0x93 is 0x90 and the body runs even when composer.E() returns true.
        if ((((changed & 0x180) == 0 ? dirty | (composer.i(onDismiss) ? 256 : 128) : dirty) & 0x93) == 146
                && composer.E()) {
            composer.S();
        } else {
            d0.n_2 companion = d0.n_2.a;
            d0.q_2 scrimModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.c,
                    k0.t_2.b(0.28F, k0.t_2.b), graphics.J_2.a), 20, 0.0F, 2);
            A0.H_2 measurePolicy = z.r_2.e(d0.b_2.h, false);
            int compositeKeyHash = composer.P;
            R.j0_2 localMap = composer.n();
            d0.q_2 materialized = d0.a_2.d(composer, scrimModifier);
            C0.k_2.a.getClass();
            C0.i_2 constructor = C0.j.b;
            // Node creation: composer.m receives the constructor C0.j.b only when composer.O is
            // true, otherwise composer.l0() is called. Then the setters C0.j.f, C0.j.e, C0.j.g and
            // C0.j.d receive the measure policy, the local map, the composite key hash and the
            // materialized modifier, in that order. Every box and row in this class repeats this
            // sequence.
            composer.c0();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.l0();
            }
            R.d_2.a0(C0.j.f, composer, measurePolicy);
            R.d_2.a0(C0.j.e, composer, localMap);
            C0.h_2 setCompositeKeyHash = C0.j.g;
            // The hash setter runs only when composer.O is true or when composer.O() differs from
            // compositeKeyHash, so an existing node whose stored hash already matches skips this
            // call.
            if (composer.O || !D3.l_2.a(composer.O(), compositeKeyHash)) {
                c1.a_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            R.d_2.a0(C0.j.d, composer, materialized);
            O.W2_2.a(androidx.compose.foundation.layout.c_2.p(companion, 0.0F, 360, 1), F.e_2.a(8),
                    KeyColors.contentColor(composer), 0L, 6, 10, null,
                    Z.f_2.b(-102302465, new SettingsScreenContent(errorInfo, onEditConfig, onDismiss, 0), composer),
                    composer, 12804102, 72);
            // Closes the node opened by composer.c0() above. Each c0 in this class is paired with
            // a later q(true), and inner boxes close before their parent.
            composer.q(true);
        }
        // When composer.w() returns a scope, its d field gets a ComposableDispatcher holding the
        // same three arguments and the caller's changed value, not the dirty bits computed here. A
        // re-entry through that object therefore fills its slots again from scratch.
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new ComposableDispatcher((Object) errorInfo, (Object) onEditConfig, (Object) onDismiss, changed, 0);
        }
    }

    /**
     * Draws the banner that VoiceInputRouter shows when the keyboard mode resolves to its pending
     * case. Everything is delegated to KeyColors.KeyboardTheme with a StatsScreenContent block
     * over metrics, onRequestStart and enabled. The three arguments fill slots 0-2 as in
     * SuggestionBox, but metrics is compared with composer.g and the boolean with composer.h
     * rather than composer.i.
     */
    public static final void MicBanner(QuickPanelLayoutSpec metrics, boolean enabled, C3.a_2 onRequestStart,
            R.p_2 composer, int changed) {
        composer.a0(507083802);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(metrics) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(enabled) ? 32 : 16;
        }
        // Same three-slot test as SuggestionBox: 0x93 keeps bit 0 and the lowest bit of each slot,
        // and 146 requires all three to carry the 2 marker.
        if ((((changed & 0x180) == 0 ? dirty | (composer.i(onRequestStart) ? 256 : 128) : dirty) & 0x93) == 146
                && composer.E()) {
            composer.S();
        } else {
            KeyColors.KeyboardTheme(Z.f_2.b(373582694, new app.keyboard.ui.StatsScreenContent(metrics, onRequestStart, enabled), composer),
                    composer, 6);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            // The scope object is SwitchableComposableSimple with the original changed word. The
            // trailing 1 is passed unchanged to that constructor.
            scope.d = new SwitchableComposableSimple(metrics, enabled, onRequestStart, changed, 1);
        }
    }

    /**
     * Chooses what the panel area shows from uiState.alignment. A null page shows the voice input
     * surface. Otherwise it is the symbol panel, the keyboard-mode panel or the quick panel. Five
     * changed ints cover the 47 parameters, ten per int.
     */
    public static final void VoiceInputRouter(SessionSnapshot uiState, long actionColor,
            C3.a_2 onCycleEnhancementMode, Function1 onTap, Function1 onImmediateStart, Function1 onHoldStart,
            Function1 onHoldMove, Function1 onPendingHoldCancel, Function1 onPressEnd, Function1 onSwipeUpCancel,
            Function1 onAcceptCurrentDraft, boolean translationAvailable, Function1 onSwipeAccept,
            Function1 onHoldCancelled, C3.a_2 onBackspace, C3.a_2 onSpace, C3.a_2 onPostLayout, C3.a_2 onAtSymbol,
            Action keyboardInput, C3.a_2 onAction, C3.a_2 onActionLongPress, C3.a_2 onToggleTranslation,
            C3.a_2 onToggleEdit, C3.a_2 onSwitchIme, C3.a_2 onOpenSettings, C3.a_2 onOpenMore,
            C3.a_2 onOpenServiceConfig, C3.a_2 onOpenHelp, ControllerStateHolder controller,
            C3.a_2 onEnterQuickPanelAutoSelect, Function1 onSelectQuickPanelMode, C3.a_2 onExitQuickPanel,
            Function1 onQuickPanelCommit, boolean numericMode, boolean compactMode, StateHolder navigator,
            C3.a_2 onQuickPanelClear, C3.a_2 onShortcutPrimary, C3.a_2 onShortcutSecondary, Function3 fullKeyboard,
            boolean pendingFullKeyboard, C3.a_2 onFullKeyboardPendingTap, boolean pendingTapEnabled,
            C3.e_2 keyPopupContent, KeyboardLayoutSpec layoutSpec, R.p_2 composer, int changed, int changed1,
            int changed2, int changed3, int changed4) {
        // Each of these calls passes an argument and its name to D3.l_2.f before composer.a0 opens
        // the function's group, so they run on every pass, including passes that end up bypassing
        // the body.
        D3.l_2.f(uiState, "uiState");
        D3.l_2.f(onCycleEnhancementMode, "onCycleEnhancementMode");
        D3.l_2.f(onTap, "onTap");
        D3.l_2.f(onImmediateStart, "onImmediateStart");
        D3.l_2.f(onPendingHoldCancel, "onPendingHoldCancel");
        D3.l_2.f(onPressEnd, "onPressEnd");
        D3.l_2.f(onSwipeUpCancel, "onSwipeUpCancel");
        D3.l_2.f(onAcceptCurrentDraft, "onAcceptCurrentDraft");
        D3.l_2.f(onHoldCancelled, "onHoldCancelled");
        D3.l_2.f(onBackspace, "onBackspace");
        D3.l_2.f(onSpace, "onSpace");
        D3.l_2.f(onPostLayout, "onPostLayout");
        D3.l_2.f(onAtSymbol, "onAtSymbol");
        D3.l_2.f(onAction, "onAction");
        D3.l_2.f(onActionLongPress, "onActionLongPress");
        D3.l_2.f(onToggleTranslation, "onToggleTranslation");
        D3.l_2.f(onToggleEdit, "onToggleEdit");
        D3.l_2.f(onSwitchIme, "onSwitchIme");
        D3.l_2.f(onOpenSettings, "onOpenSettings");
        D3.l_2.f(onOpenServiceConfig, "onOpenServiceConfig");
        D3.l_2.f(onEnterQuickPanelAutoSelect, "onEnterQuickPanelAutoSelect");
        D3.l_2.f(onSelectQuickPanelMode, "onSelectQuickPanelMode");
        D3.l_2.f(onExitQuickPanel, "onExitQuickPanel");
        D3.l_2.f(onQuickPanelCommit, "onQuickPanelCommit");
        D3.l_2.f(onFullKeyboardPendingTap, "onFullKeyboardPendingTap");
        composer.a0(-588379141);
        int dirty;
        // dirty holds the slots for uiState through onSwipeUpCancel at bits 1-30. actionColor is
        // compared with composer.f, booleans with composer.h, and objects with composer.i.
        // Wherever the caller passed a nonzero value under a slot's two-bit mask, that value is
        // kept and no comparison is made.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.i(uiState) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(actionColor) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(onCycleEnhancementMode) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.i(onTap) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.i(onImmediateStart) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.i(onHoldStart) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.i(onHoldMove) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.i(onPendingHoldCancel) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.i(onPressEnd) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.i(onSwipeUpCancel) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.i(onAcceptCurrentDraft) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.h(translationAvailable) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.i(onSwipeAccept) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.i(onHoldCancelled) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty1 |= composer.i(onBackspace) ? 16384 : 8192;
        }
        if ((changed1 & 0x30000) == 0) {
            dirty1 |= composer.i(onSpace) ? 131072 : 65536;
        }
        if ((changed1 & 0x180000) == 0) {
            dirty1 |= composer.i(onPostLayout) ? 1048576 : 524288;
        }
        // Bits 22-24 of dirty1 are not filled here, and the bypass test below masks them out with
        // 0x12092493 instead of 0x12492493. keyboardInput sits at bits 25-27 and onAction at
        // 28-30.
        if ((changed1 & 0x6000000) == 0) {
            dirty1 |= composer.i(keyboardInput) ? 67108864 : 33554432;
        }
        if ((changed1 & 0x30000000) == 0) {
            dirty1 |= composer.i(onAction) ? 536870912 : 268435456;
        }
        int dirty2;
        if ((changed2 & 6) == 0) {
            dirty2 = changed2 | (composer.i(onActionLongPress) ? 4 : 2);
        } else {
            dirty2 = changed2;
        }
        if ((changed2 & 0x30) == 0) {
            dirty2 |= composer.i(onToggleTranslation) ? 32 : 16;
        }
        if ((changed2 & 0x180) == 0) {
            dirty2 |= composer.i(onToggleEdit) ? 256 : 128;
        }
        if ((changed2 & 0xc00) == 0) {
            dirty2 |= composer.i(onSwitchIme) ? 2048 : 1024;
        }
        if ((changed2 & 0x6000) == 0) {
            dirty2 |= composer.i(onOpenSettings) ? 16384 : 8192;
        }
        if ((changed2 & 0x30000) == 0) {
            dirty2 |= composer.i(onOpenMore) ? 131072 : 65536;
        }
        if ((changed2 & 0x180000) == 0) {
            dirty2 |= composer.i(onOpenServiceConfig) ? 1048576 : 524288;
        }
        if ((changed2 & 0xc00000) == 0) {
            dirty2 |= composer.i(onOpenHelp) ? 8388608 : 4194304;
        }
        if ((changed2 & 0x6000000) == 0) {
            // For controller, bit 27 of changed2, the third bit of its slot, chooses the
            // comparison: composer.g when the bit is clear, composer.i when the caller set it.
            // navigator below uses bit 18 of changed3 in the same way.
            dirty2 |= ((changed2 & 0x8000000) == 0 ? composer.g(controller) : composer.i(controller)) ? 67108864
                    : 33554432;
        }
        if ((changed2 & 0x30000000) == 0) {
            dirty2 |= composer.i(onEnterQuickPanelAutoSelect) ? 536870912 : 268435456;
        }
        int dirty3Base;
        if ((changed3 & 6) == 0) {
            dirty3Base = changed3 | (composer.i(onSelectQuickPanelMode) ? 4 : 2);
        } else {
            dirty3Base = changed3;
        }
        if ((changed3 & 0x30) == 0) {
            dirty3Base |= composer.i(onExitQuickPanel) ? 32 : 16;
        }
        if ((changed3 & 0x180) == 0) {
            dirty3Base |= composer.i(onQuickPanelCommit) ? 256 : 128;
        }
        if ((changed3 & 0xc00) == 0) {
            dirty3Base |= composer.h(numericMode) ? 2048 : 1024;
        }
        if ((changed3 & 0x6000) == 0) {
            dirty3Base |= composer.h(compactMode) ? 16384 : 8192;
        }
        if ((changed3 & 0x30000) == 0) {
            dirty3Base |= ((changed3 & 0x40000) == 0 ? composer.g(navigator) : composer.i(navigator)) ? 131072 : 65536;
        }
        if ((changed3 & 0x180000) == 0) {
            dirty3Base |= composer.i(onQuickPanelClear) ? 1048576 : 524288;
        }
        if ((changed3 & 0xc00000) == 0) {
            dirty3Base |= composer.i(onShortcutPrimary) ? 8388608 : 4194304;
        }
        if ((changed3 & 0x6000000) == 0) {
            dirty3Base |= composer.i(onShortcutSecondary) ? 67108864 : 33554432;
        }
        // fullKeyboard's slot occupies bits 28-30 of dirty3. The keyboard-mode branch and the
        // VoiceInputContent call both shift it from there into the callee's own slot positions.
        int dirty3 = (changed3 & 0x30000000) == 0
                ? dirty3Base | (composer.i(fullKeyboard) ? 536870912 : 268435456) : dirty3Base;
        int dirty4Base;
        if ((changed4 & 6) == 0) {
            dirty4Base = changed4 | (composer.h(pendingFullKeyboard) ? 4 : 2);
        } else {
            dirty4Base = changed4;
        }
        if ((changed4 & 0x30) == 0) {
            // The condition is written reversed but the encoding is the same: 16 when composer.i
            // returns false, 32 when it returns true. layoutSpec below uses the same reversed form
            // with 8192 and 16384.
            dirty4Base |= !composer.i(onFullKeyboardPendingTap) ? 16 : 32;
        }
        if ((changed4 & 0x180) == 0) {
            dirty4Base |= composer.h(pendingTapEnabled) ? 256 : 128;
        }
        if ((changed4 & 0xc00) == 0) {
            dirty4Base |= composer.i(keyPopupContent) ? 2048 : 1024;
        }
        int dirty4 = (changed4 & 0x6000) == 0 ? dirty4Base | (!composer.g(layoutSpec) ? 8192 : 16384) : dirty4Base;
        // The body is bypassed only when all five words pass and composer.E() returns true. Each
        // mask keeps bit 0 and the lowest bit of every tested slot, and the expected value needs
        // bit 0 clear with each of those bits set. dirty4 is tested over its five slots with
        // 0x2493 against 0x2492. Example: uiState marked 4 sets bit 2 and leaves bit 1 clear, so
        // dirty & 0x12492493 differs from 0x12492492 and the router body runs.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x12092493) == 302589074
                && (dirty2 & 0x12492493) == 306783378 && (0x12492493 & dirty3) == 306783378
                && (dirty4 & 0x2493) == 9362 && composer.E()) {
            composer.S();
        } else {
            composer.U();
            R.T_2 empty = R.l_2.a;
            // This check sits inside the composer.U() / composer.r() bracket. It looks only at bit
            // 0 of the caller's changed word, not at the dirty bits, and it runs before any
            // remembered value is read.
            if ((changed & 1) != 0 && !composer.C()) {
                composer.S();
            }
            composer.r();
            composer.Y(-460399192);
            // XORs navigator's three-bit slot (bits 16-18 of dirty3) with 0x30000. Whenever the
            // slot's third bit (0x40000) is set, the result exceeds 0x20000 and
            // composer.i(navigator) decides. Without that bit, a slot of 0x20000 (the 4 marker) is
            // caught by the second test. A slot of 0x10000 (the 2 marker) becomes 0x20000, so
            // neither test fires and only uiState's comparison can rebuild the effect.
            int navigatorBits = dirty3 & 0x70000 ^ 0x30000;
            boolean effectChanged = (navigatorBits > 131072 && composer.i(navigator) || (dirty3 & 0x30000) == 131072)
                    | composer.i(uiState);
            Object pageEffectValue = composer.O();
            // Follows the pattern used for every remembered value in this class. A new object is
            // stored through composer.i0 when its inputs changed, or when composer.O() returns the
            // marker R.l_2.a, which is how the first pass creates it. The effect block captures
            // navigator and uiState.
            if (effectChanged || pageEffectValue == empty) {
                pageEffectValue = new FetchSymbolsContinuation(navigator, uiState, null);
                composer.i0(pageEffectValue);
            }
            C3.d_2 pageEffect = (C3.d_2) pageEffectValue;
            composer.u();
            // uiState.alignment goes into this call alongside the block, so a page change reaches
            // it even when the block itself is reused.
            R.d_2.f(pageEffect, composer, uiState.alignment);
            // The page stack is read from navigator.owner through R.g0_2.getValue on each pass
            // through the body. It is then passed with its name to D3.l_2.f before its
            // second-to-last position is looked up.
            List stack = (List) ((R.g0_2) navigator.owner).getValue();
            D3.l_2.f(stack, "stack");
            Alignment previousPage = (Alignment) p3.n_2.L0(stack.size() - 2, stack);
            composer.Y(-460393589);
            int navigatorChanged = navigatorBits > 131072 && composer.i(navigator) || (dirty3 & 0x30000) == 131072 ? 1
                    : 0;
            int selectModeBits = dirty3 & 0xe;
            // onSelectMode wraps onSelectQuickPanelMode and navigator in a DispatchLambda with tag
            // 10. It is rebuilt when navigator's slot tests as changed, or when
            // onSelectQuickPanelMode's slot (dirty3 bits 1-3) holds exactly 4. The back callback
            // below uses the same two conditions with a DispatchAction tagged 11.
            int selectChanged = navigatorChanged | (selectModeBits == 4 ? 1 : 0);
            Object selectCallback = composer.O();
            if (selectChanged != 0 || selectCallback == empty) {
                selectCallback = new DispatchLambda(navigator, 10, onSelectQuickPanelMode);
                composer.i0(selectCallback);
            }
            Function1 onSelectMode = (Function1) selectCallback;
            composer.u();
            composer.Y(-460389426);
            int backChanged = (selectModeBits == 4 ? 1 : 0)
                    | (navigatorBits > 131072 && composer.i(navigator) || (0x30000 & dirty3) == 131072 ? 1 : 0);
            Object backCallback = composer.O();
            if (backChanged != 0 || backCallback == empty) {
                backCallback = new DispatchAction(onSelectQuickPanelMode, 11, navigator);
                composer.i0(backCallback);
            }
            C3.a_2 onQuickPanelBack = (C3.a_2) backCallback;
            composer.u();
            Alignment page = uiState.alignment;
            int pageCase;
            // A null alignment maps to -1 without touching ModeEnumMapping. Otherwise the page's
            // ordinal indexes ModeEnumMapping.alignmentCases, and the value found there picks the
            // branch below.
            if (page == null) {
                pageCase = -1;
            } else {
                pageCase = ModeEnumMapping.alignmentCases[page.ordinal()];
            }
            // Branch map: -1 renders VoiceInputContent; 1 renders the numeric toolbar or the voice
            // panel, depending on numericMode; 2 renders the keyboard area resolved from
            // fullKeyboard and pendingFullKeyboard; 3 renders SettingsComposables.symbolPanel. Any
            // other value opens and closes an empty group, then throws F1.v_2.
            if (pageCase != -1) {
                if (pageCase != 1) {
                    if (pageCase != 2) {
                        if (pageCase != 3) {
                            composer.Y(-460382116);
                            composer.u();
                            throw new F1.v_2();
                        }
                        composer.Y(-1384295035);
                        // This branch reads its list state from navigator.registry, cast to
                        // app.text.PrivateEvalState, and its metrics from layoutSpec.quickPanel.
                        // The numeric and voice-panel branch uses layoutSpec.quickPanelNumbers
                        // instead.
                        app.text.PrivateEvalState listState = (app.text.PrivateEvalState) navigator.registry;
                        QuickPanelLayoutSpec panelMetrics = layoutSpec.quickPanel;
                        int shifted3 = dirty3 << 6;
                        int shifted2 = dirty2 << 9;
                        // The packed words move each slot from this method's dirty words to the
                        // callee's parameter position. Example: onQuickPanelCommit sits at dirty3
                        // bits 7-9 and is the first argument here, so dirty3 >> 6 & 0xe puts it at
                        // bits 1-3. onQuickPanelClear moves from bits 19-21 to bits 4-6 through >>
                        // 15 & 0x70. The slots for onSelectMode and onQuickPanelBack are left
                        // zero, and listState's slot receives only the constant 0x40000.
                        SettingsComposables.symbolPanel(onQuickPanelCommit, onQuickPanelClear, onBackspace,
                                onExitQuickPanel, onSelectMode, onQuickPanelBack, onSwitchIme, onOpenSettings,
                                onOpenMore, keyboardInput, onAction, onActionLongPress, null, panelMetrics,
                                layoutSpec.gestures, listState, compactMode, keyPopupContent, composer,
                                dirty3 >> 6 & 0xe | dirty3 >> 15 & 0x70 | dirty1 >> 6 & 0x380 | shifted3 & 0x1c00
                                | shifted2 & 0x380000 | shifted2 & 0x1c00000 | shifted2 & 0xe000000
                                | dirty1 << 3 & 0x70000000,
                                shifted3 & 0x380000 | (dirty1 >> 27 & 0xe | dirty2 << 3 & 0x70 | 0x40000)
                                | dirty4 << 12 & 0x1c00000);
                        composer.u();
                    } else {
                        composer.Y(-1385512963);
                        // The mode is chosen by priority: a non-null fullKeyboard gives
                        // FullKeyboard, else pendingFullKeyboard gives Pending, else Legacy. The
                        // switch then goes by ordinal. Ordinal 0 invokes fullKeyboard, ordinal 1
                        // shows MicBanner, ordinal 2 shows KeyboardLayout.Keyboard, and any other
                        // ordinal closes its group and throws F1.v_2.
                        int ordinal = ((fullKeyboard != null ? 1 : 0) != 0 ? KeyboardMode.FullKeyboard
                                : pendingFullKeyboard ? KeyboardMode.Pending : KeyboardMode.Legacy).ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    composer.Y(-460335963);
                                    composer.u();
                                    throw new F1.v_2();
                                }
                                composer.Y(-460317776);
                                composer.Y(-460316758);
                                // commitChanged is set only when onQuickPanelCommit's slot (dirty3
                                // bits 7-9) equals 256, the 4 marker. The ForwardingCallback tag
                                // differs by branch: 2 here, 0 for the numeric toolbar, 1 for the
                                // voice panel. Each branch remembers its own wrapper inside its
                                // own group.
                                int commitChanged = (dirty3 & 0x380) == 256 ? 1 : 0;
                                Object commitCallback = composer.O();
                                if (commitChanged != 0 || commitCallback == empty) {
                                    commitCallback = new ForwardingCallback(2, onQuickPanelCommit);
                                    composer.i0(commitCallback);
                                }
                                Function1 onCommit = (Function1) commitCallback;
                                composer.u();
                                QuickPanelLayoutSpec panelMetrics = layoutSpec.quickPanel;
                                int shifted2 = dirty2 << 3;
                                int shifted1 = dirty1 >> 3;
                                // Unlike the symbol panel and the numeric and voice panels, this
                                // keyboard receives onSelectQuickPanelMode directly rather than
                                // the navigator-wrapped onSelectMode, and it gets no back
                                // callback. Its last argument is 0.
                                KeyboardLayout.Keyboard(onCommit, onBackspace, onExitQuickPanel,
                                        onSelectQuickPanelMode, onSwitchIme, onOpenSettings, onOpenMore, keyboardInput,
                                        onAction, onActionLongPress, null, panelMetrics, layoutSpec.gestures, composer,
                                        dirty1 >> 9 & 0x70 | dirty3 << 3 & 0x380 | dirty3 << 9 & 0x1c00
                                        | 0xe000 & shifted2 | 0x70000 & shifted2 | shifted2 & 0x380000
                                        | shifted1 & 0x1c00000 | shifted1 & 0xe000000 | dirty2 << 27 & 0x70000000, 0);
                                composer.u();
                            } else {
                                composer.Y(-460325862);
                                // Flag example: pendingTapEnabled sits at dirty4 bits 7-9, and >>
                                // 3 & 0x70 moves it to bits 4-6, MicBanner's enabled slot.
                                // onFullKeyboardPendingTap sits at bits 4-6, and << 3 & 0x380
                                // moves it to bits 7-9, the onRequestStart slot. The metrics slot
                                // stays zero, so MicBanner compares layoutSpec.fullKeyboard
                                // itself.
                                MicBanner(layoutSpec.fullKeyboard, pendingTapEnabled, onFullKeyboardPendingTap,
                                        composer, dirty4 >> 3 & 0x70 | dirty4 << 3 & 0x380);
                                composer.u();
                            }
                        } else {
                            composer.Y(-1385274573);
                            if (fullKeyboard != null) {
                                // fullKeyboard receives layoutSpec.fullKeyboard. Its own slot
                                // moves from dirty3 bits 28-30 to bits 4-6 of the flag word. A
                                // null fullKeyboard draws nothing, though the group is still
                                // opened and closed.
                                fullKeyboard.invoke(layoutSpec.fullKeyboard, composer, dirty3 >> 24 & 0x70);
                            }
                            composer.u();
                        }
                        composer.u();
                    }
                } else {
                    composer.Y(-460383765);
                    // numericMode picks ComposeKeyboardLayout.InputToolbar; otherwise
                    // KeyboardUtils.VoiceInputPanel is used, which also takes gestures,
                    // compactMode and keyPopupContent. Both read their metrics from
                    // layoutSpec.quickPanelNumbers. Both get the navigator-wrapped onSelectMode
                    // and onQuickPanelBack instead of the raw callback.
                    if (numericMode) {
                        composer.Y(-1386998886);
                        composer.Y(-460382326);
                        int commitChanged = (dirty3 & 0x380) == 256 ? 1 : 0;
                        Object commitCallback = composer.O();
                        if (commitChanged != 0 || commitCallback == empty) {
                            commitCallback = new ForwardingCallback(0, onQuickPanelCommit);
                            composer.i0(commitCallback);
                        }
                        Function1 onCommit = (Function1) commitCallback;
                        composer.u();
                        QuickPanelLayoutSpec voicePanelMetrics = layoutSpec.quickPanelNumbers;
                        int shifted2 = dirty2 << 6;
                        ComposeKeyboardLayout.InputToolbar(onCommit, onBackspace, onExitQuickPanel, onSelectMode,
                                onQuickPanelBack, onSwitchIme, onOpenSettings, onOpenMore, keyboardInput, onAction,
                                onActionLongPress, null, voicePanelMetrics, composer,
                                dirty3 << 3 & 0x380 | dirty1 >> 9 & 0x70 | 0x70000 & shifted2 | 0x380000 & shifted2
                                | shifted2 & 0x1c00000 | dirty1 & 0xe000000 | dirty1 & 0x70000000, dirty2 & 0xe);
                        composer.u();
                    } else {
                        composer.Y(-1386360565);
                        QuickPanelLayoutSpec voicePanelMetrics = layoutSpec.quickPanelNumbers;
                        composer.Y(-460360054);
                        int commitChanged = (dirty3 & 0x380) == 256 ? 1 : 0;
                        Object commitCallback = composer.O();
                        if (commitChanged != 0 || commitCallback == empty) {
                            commitCallback = new ForwardingCallback(1, onQuickPanelCommit);
                            composer.i0(commitCallback);
                        }
                        Function1 onCommit = (Function1) commitCallback;
                        composer.u();
                        int shifted2 = dirty2 << 6;
                        KeyboardUtils.VoiceInputPanel(onCommit, onBackspace, onExitQuickPanel, onSelectMode,
                                onQuickPanelBack, onSwitchIme, onOpenSettings, onOpenMore, keyboardInput, onAction,
                                onActionLongPress, null, voicePanelMetrics, layoutSpec.gestures, compactMode,
                                keyPopupContent, composer,
                                dirty1 >> 9 & 0x70 | dirty3 << 3 & 0x380 | shifted2 & 0x70000 | 0x380000 & shifted2
                                | shifted2 & 0x1c00000 | dirty1 & 0xe000000 | dirty1 & 0x70000000,
                                dirty3 & 0xe000 | dirty2 & 0xe | dirty4 << 6 & 0x70000);
                        composer.u();
                    }
                    composer.u();
                }
            } else {
                composer.Y(-460269344);
                int shifted1 = dirty1 >> 3;
                // VoiceInputContent lacks onAtSymbol, so the slots after it shift. dirty1 &
                // 0x3ffffe keeps onAcceptCurrentDraft through onPostLayout in place. keyboardInput
                // and onAction move down one slot through >> 3. onActionLongPress moves from
                // dirty2 bits 1-3 to bits 28-30 of the second word through << 27. The last word
                // takes onShortcutSecondary from dirty3 bits 25-27 and layoutSpec from dirty4 bits
                // 13-15.
                VoiceInputContent(uiState, actionColor, onCycleEnhancementMode, onTap, onImmediateStart, onHoldStart,
                        onHoldMove, onPendingHoldCancel, onPressEnd, onSwipeUpCancel, onAcceptCurrentDraft,
                        translationAvailable, onSwipeAccept, onHoldCancelled, onBackspace, onSpace, onPostLayout,
                        keyboardInput, onAction, onActionLongPress, onToggleTranslation, onToggleEdit, onSwitchIme,
                        onOpenSettings, onOpenMore, onOpenServiceConfig, onOpenHelp, controller,
                        onEnterQuickPanelAutoSelect, onShortcutPrimary, onShortcutSecondary, layoutSpec, composer,
                        dirty & 0x7ffffffe,
                        dirty1 & 0x3ffffe | shifted1 & 0x1c00000 | shifted1 & 0xe000000 | dirty2 << 27 & 0x70000000,
                        dirty2 >> 3 & 0xffffffe | dirty3 << 6 & 0x70000000, dirty3 >> 24 & 0xe | dirty4 >> 9 & 0x70);
                composer.u();
            }
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            // The other composables here assign their re-entry object to scope.d, but this one
            // hands ScreenFunction to scope.f. It carries every argument, including onAtSymbol,
            // together with the five original changed words.
            scope.f(new ScreenFunction(uiState, actionColor, onCycleEnhancementMode, onTap, onImmediateStart,
                    onHoldStart, onHoldMove, onPendingHoldCancel, onPressEnd, onSwipeUpCancel, onAcceptCurrentDraft,
                    translationAvailable, onSwipeAccept, onHoldCancelled, onBackspace, onSpace, onPostLayout,
                    onAtSymbol, keyboardInput, onAction, onActionLongPress, onToggleTranslation, onToggleEdit,
                    onSwitchIme, onOpenSettings, onOpenMore, onOpenServiceConfig, onOpenHelp, controller,
                    onEnterQuickPanelAutoSelect, onSelectQuickPanelMode, onExitQuickPanel, onQuickPanelCommit,
                    numericMode, compactMode, navigator, onQuickPanelClear, onShortcutPrimary, onShortcutSecondary,
                    fullKeyboard, pendingFullKeyboard, onFullKeyboardPendingTap, pendingTapEnabled, keyPopupContent,
                    layoutSpec, changed, changed1, changed2, changed3, changed4));
        }
    }

    /**
     * A round, pressable slot whose label and content depend on quickNoteMode. Press handling is
     * attached only when disabled is false. A press scale, running from 0 upward, shrinks the
     * shadow and feeds a graphics layer on the surface.
     */
    public static final void VoiceActionSlot(boolean disabled, C3.a_2 onToggle, boolean quickNoteMode,
            d0.q_2 modifier, R.p_2 composer, int changed, int defaults) {
        composer.a0(-1181322429);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(disabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(onToggle) ? 32 : 16;
        }
        // Bit 0x4 of defaults marks quickNoteMode as omitted. Its slot is then forced to 0x180,
        // both marker bits, without any comparison, and the body replaces the argument with false.
        int quickNoteDefault = defaults & 4;
        if (quickNoteDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.h(quickNoteMode) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(modifier) ? 2048 : 1024;
        }
        // The mask 0x493 keeps bit 0 and the lowest bit of the four slots, and 1170 (0x492)
        // requires all of them set with bit 0 clear. An omitted quickNoteMode's 0x180 includes bit
        // 7, so that slot alone never forces the body to run.
        if ((dirty & 0x493) == 1170 && composer.E()) {
            composer.S();
        } else {
            if (quickNoteDefault != 0) {
                quickNoteMode = false;
            }
            // The press handler and the semantics block capture the holder returned by R.d_2.W,
            // not onToggle itself, and compare that holder with composer.g in their keys.
            R.Z_2 currentOnToggle = R.d_2.W(onToggle, composer);
            Context context = (Context) composer.l(AndroidCompositionLocals_androidKt.b);
            // label is one of two fixed strings chosen by quickNoteMode. Both the press handler
            // and the semantics block capture it and include composer.g(label) in their change
            // tests, so switching mode rebuilds both.
            String label = quickNoteMode ? "AI \u901f\u8bb0" : "\u589e\u5f3a\u6574\u7406";
            composer.Y(-1824530668);
            Object pressScaleValue = composer.O();
            R.T_2 empty = R.l_2.a;
            // pressScale is created once from t.c_2.a(0.0F) with no key, so the same object
            // survives every later pass. The shadow elevation, the PressScaleLayer block and
            // RewriteLambda all read or drive it.
            if (pressScaleValue == empty) {
                pressScaleValue = t.c_2.a(0.0F);
                composer.i0(pressScaleValue);
            }
            t.b_2 pressScale = (t.b_2) pressScaleValue;
            composer.q(false);
            Object scopeHolderValue = composer.O();
            // The scope object comes from R.d_2.C(composer), is wrapped in R.x_2 and remembered
            // without a key. It is read back through field d, so RewriteLambda receives the same
            // scope on every pass.
            if (scopeHolderValue == empty) {
                T3.c_2 rememberedScope = R.d_2.C(composer);
                R.x_2 scopeHolder = new R.x_2(rememberedScope);
                composer.i0(scopeHolder);
                scopeHolderValue = scopeHolder;
            }
            T3.c_2 coroutineScope = ((R.x_2) scopeHolderValue).d;
            composer.Y(-1824527360);
            Object pressJobValue = composer.O();
            // pressJob starts as a holder of null under policy R.T_2.i and is remembered without a
            // key. RewriteLambda receives it along with the scope and pressScale.
            if (pressJobValue == empty) {
                pressJobValue = R.d_2.R(null, R.T_2.i);
                composer.i0(pressJobValue);
            }
            R.Z_2 pressJob = (R.Z_2) pressJobValue;
            composer.q(false);
            boolean enabled = !disabled;
            composer.Y(-1824510633);
            d0.n_2 companion = d0.n_2.a;
            d0.q_2 pressModifier;
            // Only a slot that is not disabled gets a press block. The block is rebuilt when the
            // scope, pressScale, the toggle holder, context or label changes. It is passed to
            // w0.u_2.b together with enabledKey and modeKey. A disabled slot keeps the bare
            // companion modifier and has no press block.
            if (!disabled) {
                Boolean enabledKey = enabled;
                Boolean modeKey = quickNoteMode;
                composer.Y(-1824508328);
                boolean pressChanged = composer.i(coroutineScope) | composer.i(pressScale) | composer.g(currentOnToggle)
                        | composer.i(context) | composer.g(label);
                Object pressHandler = composer.O();
                if (pressChanged || pressHandler == empty) {
                    pressHandler = new RewriteLambda(coroutineScope, pressJob, pressScale, currentOnToggle, context,
                            label, null);
                    composer.i0(pressHandler);
                }
                C3.d_2 pressBlock = (C3.d_2) pressHandler;
                composer.q(false);
                pressModifier = w0.u_2.b(companion, enabledKey, modeKey, pressBlock);
            } else {
                pressModifier = companion;
            }
            composer.q(false);
            composer.Y(-1824485572);
            // (dirty & 0x380) == 256 is quickNoteMode's 4 marker and (dirty & 0xe) == 4 is
            // disabled's. When quickNoteMode is omitted, its slot is 0x180, so the first test
            // gives 0x180 instead of 0x100 and contributes nothing. The other terms still rebuild
            // the semantics block when enabled, the toggle holder, context or label changes.
            boolean semanticsChanged = (dirty & 0x380) == 256 | (dirty & 0xe) == 4 | composer.h(enabled)
                    | composer.g(currentOnToggle) | composer.i(context) | composer.g(label);
            Object semanticsValue = composer.O();
            if (semanticsChanged || semanticsValue == empty) {
                RewriteMessageContinuation semanticsBlock = new RewriteMessageContinuation(quickNoteMode, disabled,
                        enabled, currentOnToggle, context, label);
                composer.i0(semanticsBlock);
                semanticsValue = semanticsBlock;
            }
            Function1 semanticsProperties = (Function1) semanticsValue;
            composer.q(false);
            // The semantics call wraps the caller's modifier first and pressModifier is chained
            // after it. The caller's own modifiers therefore sit outermost on the slot's box.
            d0.q_2 slotModifier = J0.l_2.b(modifier, false, semanticsProperties).h(pressModifier);
            A0.H_2 measurePolicy = z.r_2.e(d0.b_2.h, false);
            int compositeKeyHash = composer.P;
            R.j0_2 localMap = composer.n();
            d0.q_2 materialized = d0.a_2.d(composer, slotModifier);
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
            if (composer.O || !D3.l_2.a(composer.O(), compositeKeyHash)) {
                c1.a_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            R.d_2.a0(C0.j.d, composer, materialized);
            F.d_2 defaultShape = F.e_2.a;
            F.c_2 cornerSize = new F.c_2(50);
            // The same corner size F.c_2(50) is used for all four corners of pillShape.
            F.d_2 pillShape = new F.d_2(cornerSize, cornerSize, cornerSize, cornerSize);
            long surfaceColor = KeyColors.surfaceColor(composer);
            float elevation = ShadowDimens.elevation;
            // The shadow shrinks linearly with pressScale. At 0 it equals ShadowDimens.elevation,
            // at 0.5 it is half of that, and at 1 it is zero.
            float shadowElevation = (1.0F - ((Number) pressScale.d()).floatValue()) * elevation;
            d0.q_2 sizeModifier = androidx.compose.foundation.layout.c_2.o(companion, 40)
                    .h(androidx.compose.foundation.layout.c_2.b);
            composer.Y(2117751149);
            boolean scaleChanged = composer.i(pressScale);
            Object scaleLayerValue = composer.O();
            // The layer block is PressScaleLayer with tag 1; VoiceActionButton builds the same
            // class with tag 0 for its icon. It is rebuilt only when composer.i(pressScale)
            // reports a change.
            if (scaleChanged || scaleLayerValue == empty) {
                scaleLayerValue = new PressScaleLayer(pressScale, 1);
                composer.i0(scaleLayerValue);
            }
            Function1 scaleLayer = (Function1) scaleLayerValue;
            composer.q(false);
            // The surface is built from the 40-sized modifier plus the scale layer, pillShape,
            // KeyColors.surfaceColor and the computed shadow. Its content is VoiceActionAnimation
            // over disabled, quickNoteMode and pressScale.
            O.W2_2.a(androidx.compose.ui.graphics.a_2.a(sizeModifier, scaleLayer), pillShape, surfaceColor, 0L, 0.0F,
                    shadowElevation, null,
                    Z.f_2.b(1923995300, new VoiceActionAnimation(disabled, quickNoteMode, pressScale), composer),
                    composer, 12582912, 88);
            composer.q(true);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new ScreenContentFunction(disabled, onToggle, quickNoteMode, modifier, changed, defaults);
        }
    }

    /**
     * Draws the line above the voice key. It shows a typesetting notice, a typeset row with a
     * chip, a gesture hint, or the session status handlers, whichever comes first in that order.
     * Ten slots in changed cover uiState through layoutSpec, and modifier takes slot 0 of
     * changed1.
     */
    public static final void VoiceStateLabel(SessionSnapshot uiState, boolean cancelArmed, boolean acceptArmed,
            boolean translateArmed, boolean holdToCancel, boolean releaseToFinish, C3.a_2 onOpenStatus,
            C3.a_2 onTypesetChipTap, C3.a_2 onStatusAction, VoiceKeyboardLayoutSpec layoutSpec, d0.q_2 modifier,
            R.p_2 composer, int changed, int changed1) {
        composer.a0(-1360885193);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(uiState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(cancelArmed) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(acceptArmed) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(translateArmed) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(holdToCancel) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(releaseToFinish) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.i(onOpenStatus) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.i(onTypesetChipTap) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.i(onStatusAction) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.g(layoutSpec) ? 536870912 : 268435456;
        }
        int dirty1 = (changed1 & 6) == 0 ? changed1 | (composer.g(modifier) ? 4 : 2) : changed1;
        // modifier is the only slot in dirty1. (dirty1 & 3) == 2 needs bit 0 clear and its lowest
        // bit set, alongside the same ten-slot test used for dirty.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 3) == 2 && composer.E()) {
            composer.S();
        } else {
            String hint;
            // Hint priority: acceptArmed beats translateArmed, then cancelArmed, holdToCancel and
            // releaseToFinish. Example: with cancelArmed and releaseToFinish both true, the
            // cancelArmed string is chosen. When none is set, hint stays null and the status
            // branch can be reached.
            if (acceptArmed) {
                hint = "\u677e\u5f00\u76f4\u63a5\u4e0a\u5c4f";
            } else if (translateArmed) {
                hint = "\u677e\u5f00\u5207\u6362\u7ffb\u8bd1";
            } else if (cancelArmed) {
                hint = "\u677e\u624b\u53d6\u6d88";
            } else if (holdToCancel) {
                hint = "\u7ee7\u7eed\u6309\u4f4f\u53d6\u6d88";
            } else if (releaseToFinish) {
                hint = "\u677e\u5f00\u5b8c\u6210";
            } else {
                hint = null;
            }
            // The chip's semantics block and its tap handler capture this holder and are keyed on
            // it with composer.g, not on the raw onTypesetChipTap.
            R.Z_2 currentOnTypesetChipTap = R.d_2.W(onTypesetChipTap, composer);
            A0.H_2 measurePolicy = z.r_2.e(d0.b_2.d, false);
            int compositeKeyHash = composer.P;
            R.j0_2 localMap = composer.n();
            d0.q_2 materialized = d0.a_2.d(composer, modifier);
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
            if (composer.O || !D3.l_2.a(composer.O(), compositeKeyHash)) {
                c1.a_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            C0.h_2 setModifier = C0.j.d;
            R.d_2.a0(setModifier, composer, materialized);
            // Display order is isTypesetting first, then isTypeset, then a non-null hint, then the
            // status handlers. A typesetting or typeset session hides any armed hint, because the
            // hint is checked only after both flags are false.
            boolean typesetting = uiState.isTypesetting;
            d0.i_2 center = d0.b_2.h;
            // The typesetting notice gets a full-size inner box centred with alignment d0.b_2.h,
            // and it reuses the setters and constructor captured for the outer box.
            if (typesetting) {
                composer.Y(2143602015);
                FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
                A0.H_2 innerPolicy = z.r_2.e(center, false);
                int innerHash = composer.P;
                R.j0_2 innerLocalMap = composer.n();
                d0.q_2 innerModifier = d0.a_2.d(composer, fillMaxSize);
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
                R.d_2.a0(setModifier, composer, innerModifier);
                O.e3_2.b("\u6392\u7248\u4e2d\u2026", null, KeyColors.contentColor(composer), W2.A0_2.v(14), null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                composer.q(true);
                composer.q(false);
            } else if (uiState.isTypeset) {
                composer.Y(2143857021);
                d0.n_2 companion = d0.n_2.a;
                FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
                // The typeset branch lays out a row of the fixed text, a spacer built from 8, and
                // the chip. The chip's surface gets NoOpBlock.content as its content, and the tap
                // goes through the modifier chain.
                z.j0_2 rowPolicy = z.i0_2.b(z.n_2.e, d0.b_2.n, composer, 54);
                int rowHash = composer.P;
                R.j0_2 rowLocalMap = composer.n();
                d0.q_2 rowModifier = d0.a_2.d(composer, fillMaxSize);
                composer.c0();
                if (composer.O) {
                    composer.m(constructor);
                } else {
                    composer.l0();
                }
                R.d_2.a0(setMeasurePolicy, composer, rowPolicy);
                R.d_2.a0(setLocalMap, composer, rowLocalMap);
                if (composer.O || !D3.l_2.a(composer.O(), rowHash)) {
                    c1.a_2.s(rowHash, composer, rowHash, setCompositeKeyHash);
                }
                R.d_2.a0(setModifier, composer, rowModifier);
                O.e3_2.b("\u5df2\u6392\u7248", null, KeyColors.contentColor(composer), W2.A0_2.v(14), null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                z.f_2.b(composer, androidx.compose.foundation.layout.c_2.o(companion, 8));
                F.d_2 chipShape = F.e_2.a;
                long chipColor = k0.t_2.b(0.12F, KeyColors.primaryColor(composer));
                composer.Y(1730306527);
                boolean semanticsChanged = composer.g(currentOnTypesetChipTap);
                Object semanticsValue = composer.O();
                R.T_2 empty = R.l_2.a;
                // The semantics block, ControllerUnit with tag 1, and the tap handler,
                // StateUpdateContinuation, are remembered separately. Each is rebuilt only when
                // composer.g reports the holder changed. The tap handler goes to w0.u_2.a with
                // Unit as its key.
                if (semanticsChanged || semanticsValue == empty) {
                    semanticsValue = new ControllerUnit(currentOnTypesetChipTap, 1);
                    composer.i0(semanticsValue);
                }
                Function1 semanticsProperties = (Function1) semanticsValue;
                composer.q(false);
                d0.q_2 chipModifier = J0.l_2.b(companion, false, semanticsProperties);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                composer.Y(1730314536);
                boolean tapChanged = composer.g(currentOnTypesetChipTap);
                Object tapHandlerValue = composer.O();
                if (tapChanged || tapHandlerValue == empty) {
                    tapHandlerValue = new StateUpdateContinuation(currentOnTypesetChipTap, null);
                    composer.i0(tapHandlerValue);
                }
                C3.d_2 tapHandler = (C3.d_2) tapHandlerValue;
                composer.q(false);
                O.W2_2.a(w0.u_2.a(chipModifier, unit, tapHandler), chipShape, chipColor, 0L, 0.0F, 0.0F, null,
                        NoOpBlock.content, composer, 12582912, 120);
                composer.q(true);
                composer.q(false);
            } else if (hint != null) {
                composer.Y(2145301869);
                // The hint box takes its height from layoutSpec.candidateBarHeight, so it lines up
                // with the status handlers that receive the same height in the last branch.
                d0.q_2 hintModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.a,
                        layoutSpec.candidateBarHeight), 16, 0.0F, 2);
                A0.H_2 innerPolicy = z.r_2.e(center, false);
                int innerHash = composer.P;
                R.j0_2 innerLocalMap = composer.n();
                d0.q_2 innerModifier = d0.a_2.d(composer, hintModifier);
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
                R.d_2.a0(setModifier, composer, innerModifier);
                long hintColor;
                // Hints raised while cancelArmed or holdToCancel is set take field w of the color
                // scheme read through O.T_2.a; the rest use KeyColors.contentColor. The color
                // follows the flags, not the chosen text. Example: acceptArmed and cancelArmed
                // both true show the accept string in the scheme color.
                if (!cancelArmed && !holdToCancel) {
                    composer.Y(1730350241);
                    hintColor = KeyColors.contentColor(composer);
                } else {
                    composer.Y(1730349788);
                    R.R0_2 colorScheme = O.T_2.a;
                    hintColor = ((O.Q_2) composer.l(O.T_2.a)).w;
                }
                composer.q(false);
                O.e3_2.b(hint, null, hintColor, W2.A0_2.v(14), null, Q0.k_2.h, null, 0L, null, new W0.i_2(3), 0L, 0,
                        false, 0, 0, null, null, composer, 199680, 0, 130514);
                composer.q(true);
                composer.q(false);
            } else {
                composer.Y(2145920815);
                int shifted = dirty >> 15;
                boolean hasOverlay = uiState.hasOverlay;
                // The status handler gets the remaining uiState fields, so it is reached only when
                // no typesetting state is active and no hint is set: the session's status (its phase's
                // hint, the kept dictation's notice, the output mode), then its text.
                VoiceOverlayKt.voiceStatus(uiState.phase, uiState.enhancementMode, uiState.mode, uiState.holdMode, false, false,
                        uiState.pendingRetry, false, false, hasOverlay, onStatusAction, onOpenStatus, onTypesetChipTap,
                        layoutSpec.candidateBarHeight, composer, 0, 0);
                SettingsComposables.ReturnToSettingsHandler(uiState.phase, uiState.partialText, uiState.mode,
                        uiState.enhancementMode, uiState.finalText, uiState.translationEnabled, uiState.pendingAction,
                        uiState.isBusy(), uiState.notice != null, hasOverlay, onStatusAction, onOpenStatus,
                        onTypesetChipTap, layoutSpec.candidateBarHeight, composer, 0,
                        dirty >> 24 & 0xe | shifted & 0x70 | shifted & 0x380);
                composer.q(false);
            }
            composer.q(true);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            // FormContentFunction receives every argument and both original changed words, so a
            // re-entry recomputes the hint and branch from the same flags.
            scope.d = new FormContentFunction(uiState, cancelArmed, acceptArmed, translateArmed, holdToCancel,
                    releaseToFinish, onOpenStatus, onTypesetChipTap, onStatusAction, layoutSpec, modifier, changed,
                    changed1);
        }
    }

    /**
     * The voice input surface. It derives gesture, panel and capsule state from uiState and the
     * optional controller, then hands everything to InputBarContent inside the keyboard theme.
     */
    public static final void VoiceInputContent(SessionSnapshot uiState, long actionColor,
            C3.a_2 onCycleEnhancementMode, Function1 onTap, Function1 onImmediateStart, Function1 onHoldStart,
            Function1 onHoldMove, Function1 onPendingHoldCancel, Function1 onPressEnd, Function1 onSwipeUpCancel,
            Function1 onAcceptCurrentDraft, boolean translationAvailable, Function1 onSwipeAccept,
            Function1 onHoldCancelled, C3.a_2 onBackspace, C3.a_2 onSpace, C3.a_2 onPostLayout,
            Action keyboardInput, C3.a_2 onAction, C3.a_2 onActionLongPress, C3.a_2 onToggleTranslation,
            C3.a_2 onToggleEdit, C3.a_2 onSwitchIme, C3.a_2 onOpenSettings, C3.a_2 onOpenMore,
            C3.a_2 onOpenServiceConfig, C3.a_2 onOpenHelp, ControllerStateHolder controller,
            C3.a_2 onEnterQuickPanelAutoSelect, C3.a_2 onShortcutPrimary, C3.a_2 onShortcutSecondary,
            KeyboardLayoutSpec layoutSpec, R.p_2 composer, int changed, int changed1, int changed2, int changed3) {
        D3.l_2.f(uiState, "uiState");
        D3.l_2.f(onCycleEnhancementMode, "onCycleEnhancementMode");
        D3.l_2.f(onTap, "onTap");
        D3.l_2.f(onImmediateStart, "onImmediateStart");
        D3.l_2.f(onPendingHoldCancel, "onPendingHoldCancel");
        D3.l_2.f(onPressEnd, "onPressEnd");
        D3.l_2.f(onSwipeUpCancel, "onSwipeUpCancel");
        D3.l_2.f(onAcceptCurrentDraft, "onAcceptCurrentDraft");
        D3.l_2.f(onHoldCancelled, "onHoldCancelled");
        D3.l_2.f(onBackspace, "onBackspace");
        D3.l_2.f(onSpace, "onSpace");
        D3.l_2.f(onPostLayout, "onPostLayout");
        D3.l_2.f(onAction, "onAction");
        D3.l_2.f(onActionLongPress, "onActionLongPress");
        D3.l_2.f(onToggleTranslation, "onToggleTranslation");
        D3.l_2.f(onToggleEdit, "onToggleEdit");
        D3.l_2.f(onSwitchIme, "onSwitchIme");
        D3.l_2.f(onOpenSettings, "onOpenSettings");
        D3.l_2.f(onOpenServiceConfig, "onOpenServiceConfig");
        D3.l_2.f(onEnterQuickPanelAutoSelect, "onEnterQuickPanelAutoSelect");
        // layoutSpec is checked here, and its fields are read both in the bypass test's slot and
        // when InputBarContent is built.
        D3.l_2.f(layoutSpec, "layoutSpec");
        composer.a0(-1862195435);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.i(uiState) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(actionColor) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(onCycleEnhancementMode) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.i(onTap) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.i(onImmediateStart) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.i(onHoldStart) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.i(onHoldMove) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.i(onPendingHoldCancel) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.i(onPressEnd) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.i(onSwipeUpCancel) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.i(onAcceptCurrentDraft) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.h(translationAvailable) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.i(onSwipeAccept) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.i(onHoldCancelled) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty1 |= composer.i(onBackspace) ? 16384 : 8192;
        }
        if ((changed1 & 0x30000) == 0) {
            dirty1 |= composer.i(onSpace) ? 131072 : 65536;
        }
        if ((changed1 & 0x180000) == 0) {
            dirty1 |= composer.i(onPostLayout) ? 1048576 : 524288;
        }
        if ((changed1 & 0xc00000) == 0) {
            dirty1 |= composer.i(keyboardInput) ? 8388608 : 4194304;
        }
        if ((changed1 & 0x6000000) == 0) {
            dirty1 |= composer.i(onAction) ? 67108864 : 33554432;
        }
        if ((changed1 & 0x30000000) == 0) {
            dirty1 |= composer.i(onActionLongPress) ? 536870912 : 268435456;
        }
        int dirty2;
        if ((changed2 & 6) == 0) {
            dirty2 = changed2 | (composer.i(onToggleTranslation) ? 4 : 2);
        } else {
            dirty2 = changed2;
        }
        if ((changed2 & 0x30) == 0) {
            dirty2 |= composer.i(onToggleEdit) ? 32 : 16;
        }
        if ((changed2 & 0x180) == 0) {
            dirty2 |= composer.i(onSwitchIme) ? 256 : 128;
        }
        if ((changed2 & 0xc00) == 0) {
            dirty2 |= composer.i(onOpenSettings) ? 2048 : 1024;
        }
        if ((changed2 & 0x6000) == 0) {
            dirty2 |= composer.i(onOpenMore) ? 16384 : 8192;
        }
        if ((changed2 & 0x30000) == 0) {
            dirty2 |= composer.i(onOpenServiceConfig) ? 131072 : 65536;
        }
        if ((changed2 & 0x180000) == 0) {
            dirty2 |= composer.i(onOpenHelp) ? 1048576 : 524288;
        }
        if ((changed2 & 0xc00000) == 0) {
            // controller's slot is bits 22-24 of dirty2. The caller-set bit 24 (0x1000000)
            // switches the comparison from composer.g to composer.i, and the status-flow and
            // capsule keys below test those same bits.
            dirty2 |= ((changed2 & 0x1000000) == 0 ? composer.g(controller) : composer.i(controller)) ? 8388608
                    : 4194304;
        }
        if ((changed2 & 0x6000000) == 0) {
            dirty2 |= composer.i(onEnterQuickPanelAutoSelect) ? 67108864 : 33554432;
        }
        if ((changed2 & 0x30000000) == 0) {
            dirty2 |= composer.i(onShortcutPrimary) ? 536870912 : 268435456;
        }
        int dirty3Base;
        if ((changed3 & 6) == 0) {
            // The reversed form still writes 2 when composer.i returns false and 4 when it returns
            // true. layoutSpec then takes the next slot with 16 or 32.
            dirty3Base = changed3 | (!composer.i(onShortcutSecondary) ? 2 : 4);
        } else {
            dirty3Base = changed3;
        }
        int dirty3 = (changed3 & 0x30) == 0 ? dirty3Base | (composer.g(layoutSpec) ? 32 : 16) : dirty3Base;
        // dirty3 has only two slots, so its mask is 0x13 against 0x12: bit 0 clear, and the lowest
        // bits of onShortcutSecondary's and layoutSpec's slots both set.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x12492493) == 306783378
                && (dirty2 & 0x12492493) == 306783378 && (dirty3 & 0x13) == 18 && composer.E()) {
            composer.S();
        } else {
            R.T_2 empty = R.l_2.a;
            SessionPhase listening = SessionPhase.Listening;
            SessionPhase phase = uiState.phase;
            boolean recording;
            // recording is true for Listening, Stopping, Transcribing, Enhancing and Inserting,
            // and false for every other phase. It drives the top-shell and satellite fades and is
            // one of the inputs to idle.
            if (phase != listening && phase != SessionPhase.Stopping && phase != SessionPhase.Transcribing
                    && phase != SessionPhase.Enhancing && phase != SessionPhase.Inserting) {
                recording = false;
            } else {
                recording = true;
            }
            // The top shell targets 0.2 while recording and 1 otherwise. The satellite fade below
            // targets 0 and 1, so satellites disappear fully while the shell only dims. Both pass
            // 200 as the first argument of the spec.
            R.Q0_2 topShellAlpha = t.f_2.b(recording ? 0.2F : 1.0F, t.c_2.q(200, 0, null, 6), "topShellAlpha",
                    composer, 3120, 20);
            R.Q0_2 satelliteAlpha = t.f_2.b(recording ? 0.0F : 1.0F, t.c_2.q(200, 0, null, 6), "satelliteAlpha",
                    composer, 3120, 20);
            composer.Y(313625705);
            String sessionId = uiState.sessionId;
            // The five hover and gesture flags are each remembered under sessionId, compared with
            // composer.g. A new sessionId creates fresh holders that start at false, so a hover
            // left on at the end of one session does not carry over to the next.
            boolean cancelHoverChanged = composer.g(sessionId);
            Object cancelHoverValue = composer.O();
            R.T_2 structuralPolicy = R.T_2.i;
            if (cancelHoverChanged || cancelHoverValue == empty) {
                cancelHoverValue = R.d_2.R(Boolean.FALSE, structuralPolicy);
                composer.i0(cancelHoverValue);
            }
            R.Z_2 cancelHover = (R.Z_2) cancelHoverValue;
            composer.q(false);
            composer.Y(313628169);
            boolean acceptHoverChanged = composer.g(sessionId);
            Object acceptHoverValue = composer.O();
            if (acceptHoverChanged || acceptHoverValue == empty) {
                acceptHoverValue = R.d_2.R(Boolean.FALSE, structuralPolicy);
                composer.i0(acceptHoverValue);
            }
            R.Z_2 acceptHover = (R.Z_2) acceptHoverValue;
            composer.q(false);
            composer.Y(313630793);
            boolean translationHoverChanged = composer.g(sessionId);
            Object translationHoverValue = composer.O();
            if (translationHoverChanged || translationHoverValue == empty) {
                translationHoverValue = R.d_2.R(Boolean.FALSE, structuralPolicy);
                composer.i0(translationHoverValue);
            }
            R.Z_2 translationHover = (R.Z_2) translationHoverValue;
            composer.q(false);
            composer.Y(313633545);
            boolean holdActiveChanged = composer.g(sessionId);
            Object holdActiveValue = composer.O();
            if (holdActiveChanged || holdActiveValue == empty) {
                holdActiveValue = R.d_2.R(Boolean.FALSE, structuralPolicy);
                composer.i0(holdActiveValue);
            }
            R.Z_2 holdActive = (R.Z_2) holdActiveValue;
            composer.q(false);
            composer.Y(313637577);
            boolean swipeActiveChanged = composer.g(sessionId);
            Object swipeActiveValue = composer.O();
            if (swipeActiveChanged || swipeActiveValue == empty) {
                swipeActiveValue = R.d_2.R(Boolean.FALSE, structuralPolicy);
                composer.i0(swipeActiveValue);
            }
            R.Z_2 swipeActive = (R.Z_2) swipeActiveValue;
            composer.q(false);
            composer.Y(313640659);
            // PhaseEffect gets uiState and all five flag holders. It is rebuilt when any of them
            // changes and is run under the key phase, so a phase change reaches it even if the
            // block object is reused.
            boolean phaseEffectChanged = composer.i(uiState) | composer.g(holdActive) | composer.g(swipeActive)
                    | composer.g(acceptHover) | composer.g(translationHover) | composer.g(cancelHover);
            Object phaseEffectValue = composer.O();
            if (phaseEffectChanged || phaseEffectValue == empty) {
                PhaseEffect phaseEffect = new PhaseEffect(uiState, holdActive, swipeActive, acceptHover,
                        translationHover, cancelHover, null);
                composer.i0(phaseEffect);
                phaseEffectValue = phaseEffect;
            }
            C3.d_2 phaseBlock = (C3.d_2) phaseEffectValue;
            composer.q(false);
            R.d_2.f(phaseBlock, composer, phase);
            composer.Y(313651652);
            // The error holder is remembered without a key, unlike the hover flags, so its value
            // persists across sessionId changes. It starts at null.
            Object errorDialogValue = composer.O();
            if (errorDialogValue == empty) {
                errorDialogValue = R.d_2.R(null, structuralPolicy);
                composer.i0(errorDialogValue);
            }
            R.Z_2 errorDialog = (R.Z_2) errorDialogValue;
            composer.q(false);
            ErrorInfo error = uiState.error;
            // A null error gives null for all three strings. They key the ConfigMissingCheck block
            // through R.d_2.h, so the block is run again only when code, message or detail
            // changes, while the block object itself is rebuilt whenever uiState changes.
            String errorTitle = error != null ? error.code : null;
            String errorMessage = error != null ? error.message : null;
            String errorDetail = error != null ? error.detail : null;
            composer.Y(313657415);
            boolean stateChanged = composer.i(uiState);
            Object errorEffectValue = composer.O();
            if (stateChanged || errorEffectValue == empty) {
                errorEffectValue = new ConfigMissingCheck(uiState, errorDialog, null);
                composer.i0(errorEffectValue);
            }
            C3.d_2 errorBlock = (C3.d_2) errorEffectValue;
            composer.q(false);
            R.d_2.h(errorTitle, errorMessage, errorDetail, errorBlock, composer);
            boolean listeningNormal;
            // listeningNormal is true only for phase Listening with mode Normal. translationActive
            // also needs translationAvailable; any other phase or mode turns translation off.
            if (phase == listening) {
                SessionMode normal = SessionMode.Normal;
                if (uiState.mode == normal) {
                    listeningNormal = true;
                } else {
                    listeningNormal = false;
                }
            } else {
                listeningNormal = false;
            }
            boolean translationActive;
            if (listeningNormal && translationAvailable) {
                translationActive = true;
            } else {
                translationActive = false;
            }
            long highlightColor = KeyColors.primaryColor(composer);
            boolean voiceActive = isVoiceInputActive(uiState);
            // cancelAvailable starts from pendingAction != null. Phase ordinals 1 to 4 force it
            // true and ordinal 5 forces it false; other ordinals keep the starting value. Example:
            // pendingAction set with ordinal 5 gives false, and pendingAction null with ordinal 2
            // gives true.
            boolean cancelAvailable = uiState.pendingAction != null;
            D3.l_2.f(phase, "state");
            int ordinal = phase.ordinal();
            if (ordinal != 1 && ordinal != 2 && ordinal != 3 && ordinal != 4) {
                if (ordinal == 5) {
                    cancelAvailable = false;
                }
            } else {
                cancelAvailable = true;
            }
            boolean idle;
            // idle holds only when not recording and no cancel is available. It sets the
            // idle-actions fade target and is passed to InputBarContent.
            if (!recording && !cancelAvailable) {
                idle = true;
            } else {
                idle = false;
            }
            composer.Y(313684635);
            int controllerBits = dirty2 & 0x1c00000;
            // The status flow is rebuilt when controller's slot equals exactly 0x800000, the 4
            // marker without bit 24, or when bit 24 is set and composer.g(controller) returns
            // true. Otherwise the stored flow, which may be null, is reused.
            int controllerChanged = controllerBits != 8388608 && ((dirty2 & 0x1000000) == 0 || !composer.g(controller))
                    ? 0 : 1;
            Object statusFlowValue = composer.O();
            if (controllerChanged != 0 || statusFlowValue == empty) {
                R3.K_2 statusHolder;
                R3.f_2 mappedFlow;
                // A null controller or a null controller.uiState stores a null flow. Otherwise the
                // flow is built from FlowMapper with tag 0 over that holder and passed through
                // R3.P_2.k.
                if (controller != null && (statusHolder = controller.uiState) != null) {
                    mappedFlow = R3.P_2.k(new FlowMapper(statusHolder, 0));
                } else {
                    mappedFlow = null;
                }
                composer.i0(mappedFlow);
                statusFlowValue = mappedFlow;
            }
            R3.f_2 statusFlow = (R3.f_2) statusFlowValue;
            composer.q(false);
            composer.Y(313693366);
            R.Q0_2 statusState;
            if (statusFlow == null) {
                statusState = null;
            } else {
                R3.K_2 statusHolder;
                RecordingStatus initialStatus;
                // The initial value comes from the controller's holder through field d. When
                // controller, its holder or that value is null, a fresh RecordingStatus is used
                // instead.
                if (controller == null || (statusHolder = controller.uiState) == null
                        || (initialStatus = (RecordingStatus) ((R3.e0_2) statusHolder.d).getValue()) == null) {
                    initialStatus = new RecordingStatus();
                }
                statusState = R.d_2.x(statusFlow, initialStatus, null, composer, 0, 2);
            }
            composer.q(false);
            RecordingStatus recordingStatus;
            // With no flow, or a null current value, a fresh RecordingStatus is used. From this
            // point recordingStatus is never null, so its fields can be read directly.
            if (statusState == null || (recordingStatus = (RecordingStatus) statusState.getValue()) == null) {
                recordingStatus = new RecordingStatus();
            }
            // idlePhase holds for Idle, Completed, Cancelled and CopiedFallback. Any other phase
            // leaves the panel hidden.
            boolean idlePhase = p3.D_2.D0(new SessionPhase[]{SessionPhase.Idle, SessionPhase.Completed, SessionPhase.Cancelled,
                    SessionPhase.CopiedFallback}).contains(phase);
            PanelMode panelMode = PanelMode.Hidden;
            // The panel leaves Hidden only when the phase is idle, mode is Normal, and there is no
            // pending action, busy state, error, notice, typeset result, overlay or typesetting.
            // Then it is Capsule while recordingStatus.recording is true, else Open when
            // canOpenPanel is true. Example: an idle session with a notice stays Hidden.
            if (idlePhase && uiState.pendingAction == null && !uiState.isBusy() && uiState.error == null
                    && uiState.notice == null && !uiState.isTypeset && !uiState.hasOverlay && !uiState.isTypesetting) {
                SessionMode normal = SessionMode.Normal;
                if (uiState.mode == normal) {
                    if (recordingStatus.recording) {
                        panelMode = PanelMode.Capsule;
                    } else if (uiState.canOpenPanel) {
                        panelMode = PanelMode.Open;
                    }
                }
            }
            composer.Y(313703783);
            // capsuleExpanded is reset to false whenever panelMode, recordingStatus.closing or
            // controller changes. controller counts as changed by the same slot rules as the
            // status flow.
            boolean expandedChanged = composer.g(panelMode) | composer.h(recordingStatus.closing)
                    | (controllerBits == 8388608 || (dirty2 & 0x1000000) != 0 && composer.g(controller));
            Object expandedValue = composer.O();
            if (expandedChanged || expandedValue == empty) {
                expandedValue = R.d_2.R(Boolean.FALSE, structuralPolicy);
                composer.i0(expandedValue);
            }
            R.Z_2 capsuleExpanded = (R.Z_2) expandedValue;
            composer.q(false);
            List capsuleActions;
            // Actions are listed only when the capsule is expanded, in Capsule mode, recording and
            // closing. The list starts with Resume when paused or Pause otherwise, then Finish,
            // then Open when canOpenPanel is true. Example: paused with canOpenPanel false gives
            // Resume and Finish.
            if ((Boolean) capsuleExpanded.getValue() && panelMode == PanelMode.Capsule && recordingStatus.recording
                    && recordingStatus.closing) {
                q3.b_2 actions = W2.z0.J();
                actions.add(recordingStatus.paused ? CapsuleAction.Resume : CapsuleAction.Pause);
                actions.add(CapsuleAction.Finish);
                if (uiState.canOpenPanel) {
                    actions.add(CapsuleAction.Open);
                }
                capsuleActions = W2.z0.H(actions);
            } else {
                capsuleActions = p3.v_2.d;
            }
            // idleActionsVisible is true only when idle, and hasIdleActions or isTypesetting is
            // true. Example: idle with neither flag set gives false, although idleActionsAlpha
            // below still targets 1.
            boolean idleActionsVisible = !idle || !uiState.hasIdleActions && !uiState.isTypesetting ? false : true;
            float idleTarget = idle ? 1.0F : 0.0F;
            R.Q0_2 idleActionsAlpha = t.f_2.b(idleTarget, t.c_2.q(220, 0, null, 6), "voiceIdleActions", composer, 3120,
                    20);
            // Each region targets 0.7 only when its gesture is possible and its hover flag is set.
            // Accept needs voiceActive and hasDraft, translation needs translationActive, and
            // cancel needs cancelAvailable. Otherwise the target is 0.
            R.Q0_2 acceptAlpha = t.f_2.b(voiceActive && uiState.hasDraft && ((Boolean) acceptHover.getValue()).booleanValue()
                    ? 0.7F : 0.0F, t.c_2.q(100, 0, null, 6), "voiceAcceptRegion", composer, 3120, 20);
            R.Q0_2 translationAlpha = t.f_2.b(translationActive && ((Boolean) translationHover.getValue()).booleanValue()
                    ? 0.7F : 0.0F, t.c_2.q(100, 0, null, 6), "voiceTranslationRegion", composer, 3120, 20);
            R.Q0_2 cancelAlpha = t.f_2.b(cancelAvailable && ((Boolean) cancelHover.getValue()).booleanValue()
                    ? 0.7F : 0.0F, t.c_2.q(100, 0, null, 6), "voiceCancelRegion", composer, 3120, 20);
            // All derived values and callbacks go into one InputBarContent block, wrapped by
            // Z.f_2.b under a fixed key inside KeyColors.KeyboardTheme. A new derived value must
            // be added both here and in InputBarContent.
            KeyColors.KeyboardTheme(Z.f_2.b(2068364641,
                    new InputBarContent(layoutSpec.voice, translationAlpha, highlightColor,
                    acceptAlpha, cancelAlpha, recording, topShellAlpha, uiState, onEnterQuickPanelAutoSelect,
                    onSwitchIme, onOpenSettings, onOpenMore, capsuleActions, controller, recordingStatus,
                    capsuleExpanded, onOpenHelp, panelMode, idleActionsVisible, cancelAvailable, voiceActive,
                    translationActive, onCycleEnhancementMode, onShortcutPrimary, onShortcutSecondary, onPostLayout,
                    cancelHover, acceptHover, translationHover, holdActive, swipeActive, onAcceptCurrentDraft,
                    onSwipeAccept, onTap, onPendingHoldCancel, onPressEnd, onImmediateStart, onHoldStart, onHoldMove,
                    onSwipeUpCancel, onHoldCancelled, actionColor, satelliteAlpha, onToggleTranslation, onToggleEdit,
                    listeningNormal, idleActionsAlpha, idle, onSpace, keyboardInput, onAction, onActionLongPress,
                    onBackspace, errorDialog, onOpenServiceConfig), composer), composer, 6);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            // SymbolKeyboardContent receives every argument and the four original changed words,
            // so a re-entry computes the flags again from the same inputs.
            scope.d = new SymbolKeyboardContent(uiState, actionColor, onCycleEnhancementMode, onTap, onImmediateStart,
                    onHoldStart, onHoldMove, onPendingHoldCancel, onPressEnd, onSwipeUpCancel, onAcceptCurrentDraft,
                    translationAvailable, onSwipeAccept, onHoldCancelled, onBackspace, onSpace, onPostLayout,
                    keyboardInput, onAction, onActionLongPress, onToggleTranslation, onToggleEdit, onSwitchIme,
                    onOpenSettings, onOpenMore, onOpenServiceConfig, onOpenHelp, controller,
                    onEnterQuickPanelAutoSelect, onShortcutPrimary, onShortcutSecondary, layoutSpec, changed, changed1,
                    changed2, changed3);
        }
    }

    /**
     * Draws one action button that can be revealed, selected and swiped onto. The reveal,
     * selection, background and icon color each follow their own target. Semantics and the swipe
     * handler are attached only while the button is revealed.
     */
    public static final void VoiceActionButton(String command, boolean revealed, boolean enabled, boolean selected,
            q0.f_2 icon, String label, boolean showLabel, long selectedColor, float offsetX, float offsetY,
            Function1 onSelect, R.p_2 composer, int changed, int changed1, int defaults) {
        // swipeModifier starts as the companion modifier d0.n_2.a, and its slot in changed1 (bits
        // 4-6) is filled and tested like a parameter's. It is rebound to the swipe modifier only
        // when the button is revealed and enabled.
        d0.q_2 swipeModifier = d0.n_2.a;
        composer.a0(476688531);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(command) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(revealed) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(selected) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.g(icon) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.g(label) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.h(showLabel) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.f(selectedColor) ? 8388608 : 4194304;
        }
        // Bits 0x100 and 0x200 of defaults mark offsetX and offsetY, the ninth and tenth
        // parameters, as omitted. Their slots are forced to both marker bits without comparison,
        // and the body sets them to 0.
        int offsetXDefault = defaults & 0x100;
        if (offsetXDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.d(offsetX) ? 67108864 : 33554432;
        }
        int offsetYDefault = defaults & 0x200;
        if (offsetYDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composer.d(offsetY) ? 536870912 : 268435456;
        }
        int dirty1Base;
        if ((changed1 & 6) == 0) {
            dirty1Base = changed1 | (composer.i(onSelect) ? 4 : 2);
        } else {
            dirty1Base = changed1;
        }
        int dirty1 = (changed1 & 0x30) == 0 ? dirty1Base | (composer.g(swipeModifier) ? 32 : 16) : dirty1Base;
        // Ten slots are tested in dirty, and swipeModifier's slot in dirty1 is tested with 0x13
        // against 0x12.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x13) == 18 && composer.E()) {
            composer.S();
        } else {
            offsetX = offsetXDefault != 0 ? 0 : offsetX;
            offsetY = offsetYDefault != 0 ? 0 : offsetY;
            // selectable holds revealed && enabled as a holder. The semantics and swipe blocks
            // read it, so they see the current value even when they are not rebuilt.
            R.Z_2 selectable = R.d_2.W(revealed && enabled, composer);
            R.Z_2 currentOnSelect = R.d_2.W(onSelect, composer);
            float revealTarget = revealed ? 1.0F : 0.0F;
            R.Q0_2 revealAlpha = t.f_2.b(revealTarget, t.c_2.q(220, 0, t.z_2.a, 2), "voiceActionReveal", composer, 3072,
                    20);
            // Selection shows only when revealed, enabled and selected are all true. The
            // background and icon targets below use the same three-way test.
            float selectionTarget = revealed && enabled && selected ? 1.0F : 0.0F;
            R.Q0_2 selectionAlpha = t.f_2.b(selectionTarget, t.c_2.q(100, 0, null, 6), "voiceActionSelection",
                    composer, 3120, 20);
            composer.Y(419430034);
            // The background target is selectedColor when selected, otherwise
            // KeyColors.surfaceColor.
            long backgroundTarget = revealed && enabled && selected ? selectedColor : KeyColors.surfaceColor(composer);
            composer.q(false);
            R.Q0_2 backgroundColor = s.M.a(backgroundTarget, t.c_2.q(100, 0, null, 6), "voiceActionBackground",
                    composer, 432, 8);
            composer.Y(419436462);
            // A selected button's icon targets k0.t_2.c. Otherwise the content color is used at
            // alpha 1.0 when enabled and 0.38 when disabled.
            long iconTarget = revealed && enabled && selected ? k0.t_2.c
                    : k0.t_2.b(enabled ? 1.0F : 0.38F, KeyColors.contentColor(composer));
            composer.q(false);
            R.Q0_2 iconColor = s.M.a(iconTarget, t.c_2.q(100, 0, null, 6), "voiceActionIcon", composer, 432, 8);
            composer.Y(419443342);
            Object pressScaleValue = composer.O();
            R.T_2 empty = R.l_2.a;
            if (pressScaleValue == empty) {
                pressScaleValue = t.c_2.a(0.0F);
                composer.i0(pressScaleValue);
            }
            t.b_2 pressScale = (t.b_2) pressScaleValue;
            composer.q(false);
            Object scopeHolderValue = composer.O();
            if (scopeHolderValue == empty) {
                T3.c_2 rememberedScope = R.d_2.C(composer);
                R.x_2 scopeHolder = new R.x_2(rememberedScope);
                composer.i0(scopeHolder);
                scopeHolderValue = scopeHolder;
            }
            T3.c_2 coroutineScope = ((R.x_2) scopeHolderValue).d;
            composer.Y(419446650);
            Object pressJobValue = composer.O();
            if (pressJobValue == empty) {
                pressJobValue = R.d_2.R(null, R.T_2.i);
                composer.i0(pressJobValue);
            }
            R.Z_2 pressJob = (R.Z_2) pressJobValue;
            composer.q(false);
            d0.q_2 companion;
            d0.q_2 semanticsModifier;
            if (revealed) {
                composer.Y(419471825);
                composer.Y(419464953);
                // (0x70000 & dirty) == 131072 is label's 4 marker, (dirty & 0x380) == 256 is
                // enabled's, and commandBits == 4 is command's. Any of these, or a changed holder,
                // rebuilds StateReducerFunction.
                boolean semanticsChanged = (0x70000 & dirty) == 131072 | (dirty & 0x380) == 256
                        | composer.g(selectable) | composer.g(currentOnSelect);
                int commandBits = dirty & 0xe;
                boolean semanticsOrCommandChanged = semanticsChanged | commandBits == 4;
                Object semanticsValue = composer.O();
                if (semanticsOrCommandChanged || semanticsValue == empty) {
                    semanticsValue = new StateReducerFunction(label, enabled, command, selectable, currentOnSelect);
                    composer.i0(semanticsValue);
                }
                Function1 semanticsProperties = (Function1) semanticsValue;
                composer.q(false);
                d0.q_2 describedModifier = J0.l_2.a(swipeModifier, semanticsProperties);
                // companion receives the original empty modifier before swipeModifier is rebound.
                // Every later box, column and icon is built on companion, so the swipe handler
                // lands only on the semantics chain and not on those inner modifiers.
                if (enabled) {
                    composer.Y(419473391);
                    boolean swipeChanged = composer.i(coroutineScope) | composer.i(pressScale) | composer.g(selectable)
                            | composer.g(currentOnSelect) | commandBits == 4;
                    Object swipeHandlerValue = composer.O();
                    if (!swipeChanged && swipeHandlerValue != empty) {
                        companion = swipeModifier;
                    } else {
                        companion = swipeModifier;
                        // RefreshRequest receives command, the scope, pressJob, pressScale and
                        // both holders. command is also the key given to w0.u_2.a, so a different
                        // command uses a new key.
                        RefreshRequest swipeHandler = new RefreshRequest(command, coroutineScope, pressJob, pressScale,
                                selectable, currentOnSelect, null);
                        composer.i0(swipeHandler);
                        swipeHandlerValue = swipeHandler;
                    }
                    C3.d_2 swipeBlock = (C3.d_2) swipeHandlerValue;
                    composer.q(false);
                    swipeModifier = w0.u_2.a(companion, command, swipeBlock);
                } else {
                    companion = swipeModifier;
                }
                semanticsModifier = describedModifier.h(swipeModifier);
                composer.q(false);
            } else {
                companion = swipeModifier;
                composer.Y(419485162);
                composer.Y(419485813);
                Object semanticsValue = composer.O();
                if (semanticsValue == empty) {
                    semanticsValue = new CallbackDispatcher(18);
                    composer.i0(semanticsValue);
                }
                Function1 semanticsProperties = (Function1) semanticsValue;
                composer.q(false);
                semanticsModifier = J0.l_2.a(companion, semanticsProperties);
                composer.q(false);
            }
            R.R0_2 densityLocal = D0.y0_2.f;
            // Both offsets are converted through the value read from densityLocal. The converted
            // values key the layer block, so a change in either rebuilds it.
            float offsetXPx = ((X0.b_2) composer.l(densityLocal)).Q(offsetX);
            float offsetYPx = ((X0.b_2) composer.l(densityLocal)).Q(offsetY);
            float buttonSize = ActionButtonDimens.size;
            d0.q_2 outerModifier = androidx.compose.foundation.layout.c_2.k(companion, buttonSize).h(semanticsModifier);
            d0.i_2 center = d0.b_2.h;
            A0.H_2 outerPolicy = z.r_2.e(center, false);
            int outerHash = composer.P;
            R.j0_2 outerLocalMap = composer.n();
            d0.q_2 outerMaterialized = d0.a_2.d(composer, outerModifier);
            C0.k_2.a.getClass();
            C0.i_2 constructor = C0.j.b;
            composer.c0();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.l0();
            }
            C0.h_2 setMeasurePolicy = C0.j.f;
            R.d_2.a0(setMeasurePolicy, composer, outerPolicy);
            C0.h_2 setLocalMap = C0.j.e;
            R.d_2.a0(setLocalMap, composer, outerLocalMap);
            C0.h_2 setCompositeKeyHash = C0.j.g;
            if (composer.O || !D3.l_2.a(composer.O(), outerHash)) {
                c1.a_2.s(outerHash, composer, outerHash, setCompositeKeyHash);
            }
            C0.h_2 setModifier = C0.j.d;
            R.d_2.a0(setModifier, composer, outerMaterialized);
            // The column height is 64 when showLabel is true and buttonSize otherwise. The call
            // given showLabel ? 8 : 0 adds 8 only when a label is drawn.
            d0.q_2 columnModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.c_2.l(androidx.compose.foundation.layout.c_2.r(companion,
                    null, true, 1), buttonSize, showLabel ? 64 : buttonSize), 0.0F, showLabel ? (float) 8 : 0, 1);
            composer.Y(-286220284);
            boolean showLabelChanged;
            // showLabelChanged is true only when showLabel's slot (bits 19-21) holds exactly
            // 0x100000, the 4 marker. The layer is also rebuilt when revealAlpha, either offset or
            // pressScale changes.
            if ((dirty & 0x380000) == 1048576) {
                showLabelChanged = true;
            } else {
                showLabelChanged = false;
            }
            boolean layerChanged = showLabelChanged | composer.g(revealAlpha) | composer.d(offsetXPx)
                    | composer.d(offsetYPx) | composer.i(pressScale);
            Object layerValue = composer.O();
            if (layerChanged || layerValue == empty) {
                KeyPressLayerBlock layerBlock = new KeyPressLayerBlock(showLabel, offsetXPx, offsetYPx, pressScale,
                        revealAlpha);
                composer.i0(layerBlock);
                layerValue = layerBlock;
            }
            Function1 layerProperties = (Function1) layerValue;
            composer.q(false);
            d0.q_2 layeredModifier = androidx.compose.ui.graphics.a_2.a(columnModifier, layerProperties);
            d0.i_2 topCenter = d0.b_2.e;
            A0.H_2 columnPolicy = z.r_2.e(topCenter, false);
            int columnHash = composer.P;
            R.j0_2 columnLocalMap = composer.n();
            d0.q_2 columnMaterialized = d0.a_2.d(composer, layeredModifier);
            composer.c0();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.l0();
            }
            R.d_2.a0(setMeasurePolicy, composer, columnPolicy);
            R.d_2.a0(setLocalMap, composer, columnLocalMap);
            if (composer.O || !D3.l_2.a(composer.O(), columnHash)) {
                c1.a_2.s(columnHash, composer, columnHash, setCompositeKeyHash);
            }
            R.d_2.a0(setModifier, composer, columnMaterialized);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            d0.q_2 circleModifier = androidx.compose.foundation.layout.c_2.k(androidx.compose.foundation.layout.a_2.g(companion, 0.0F, 4,
                    1), 40);
            composer.Y(1931810503);
            boolean selectionChanged = composer.g(selectionAlpha);
            Object selectionLayerValue = composer.O();
            if (selectionChanged || selectionLayerValue == empty) {
                // GraphicsLayerBlock with tag 0 reads selectionAlpha, so the selected background
                // appears only as the selection target approaches 1.
                selectionLayerValue = new GraphicsLayerBlock(selectionAlpha, 0);
                composer.i0(selectionLayerValue);
            }
            Function1 selectionLayer = (Function1) selectionLayerValue;
            composer.q(false);
            d0.q_2 selectedModifier = androidx.compose.ui.graphics.a_2.a(circleModifier, selectionLayer);
            // The same linear rule as VoiceActionSlot: the elevation falls from
            // ShadowDimens.elevation at pressScale 0 to zero at 1.
            float shadowElevation = ShadowDimens.elevation * (1.0F - ((Number) pressScale.d()).floatValue());
            F.d_2 circleShape = F.e_2.a;
            d0.q_2 backgroundModifier = W2.p0_2.z(androidx.compose.foundation.a_2.a(W2.v0_2.Z(selectedModifier,
                    shadowElevation, circleShape, 24), ((k0.t_2) backgroundColor.getValue()).a, circleShape),
                    circleShape);
            A0.H_2 backgroundPolicy = z.r_2.e(center, false);
            int backgroundHash = composer.P;
            R.j0_2 backgroundLocalMap = composer.n();
            d0.q_2 backgroundMaterialized = d0.a_2.d(composer, backgroundModifier);
            composer.c0();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.l0();
            }
            R.d_2.a0(setMeasurePolicy, composer, backgroundPolicy);
            R.d_2.a0(setLocalMap, composer, backgroundLocalMap);
            if (composer.O || !D3.l_2.a(composer.O(), backgroundHash)) {
                c1.a_2.s(backgroundHash, composer, backgroundHash, setCompositeKeyHash);
            }
            R.d_2.a0(setModifier, composer, backgroundMaterialized);
            A0.H_2 iconBoxPolicy = z.r_2.e(center, false);
            int iconBoxHash = composer.P;
            R.j0_2 iconBoxLocalMap = composer.n();
            d0.q_2 iconBoxMaterialized = d0.a_2.d(composer, companion);
            composer.c0();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.l0();
            }
            R.d_2.a0(setMeasurePolicy, composer, iconBoxPolicy);
            R.d_2.a0(setLocalMap, composer, iconBoxLocalMap);
            if (composer.O || !D3.l_2.a(composer.O(), iconBoxHash)) {
                c1.a_2.s(iconBoxHash, composer, iconBoxHash, setCompositeKeyHash);
            }
            R.d_2.a0(setModifier, composer, iconBoxMaterialized);
            long iconTint = ((k0.t_2) iconColor.getValue()).a;
            d0.q_2 iconModifier = androidx.compose.foundation.layout.c_2.k(companion, 18);
            composer.Y(1351801852);
            boolean scaleChanged = composer.i(pressScale);
            Object scaleLayerValue = composer.O();
            if (scaleChanged || scaleLayerValue == empty) {
                scaleLayerValue = new PressScaleLayer(pressScale, 0);
                composer.i0(scaleLayerValue);
            }
            Function1 scaleLayer = (Function1) scaleLayerValue;
            composer.q(false);
            // Flag example: icon sits at dirty bits 13-15, and >> 12 & 0xe moves it to bits 1-3
            // for the first argument. 0x30 sets both bits of the second slot for the null
            // argument.
            O.D0_2.a(icon, null, androidx.compose.ui.graphics.a_2.a(iconModifier, scaleLayer), iconTint, composer,
                    dirty >> 12 & 0xe | 0x30, 0);
            composer.q(true);
            composer.q(true);
            composer.Y(1931835699);
            // The label is drawn only when showLabel is true. Its slot moves from dirty bits 16-18
            // to bits 1-3 through >> 15 & 0xe.
            if (showLabel) {
                long labelColor = KeyColors.contentColor(composer);
                long fontSize = W2.A0_2.v(10);
                long lineHeight = W2.A0_2.v(12);
                O.e3_2.b(label, androidx.compose.foundation.layout.a_2.g(boxScope.a(companion, topCenter), 0.0F, 48, 1),
                        labelColor, fontSize, null, null, null, 0L, null, null, lineHeight, 0, false, 1, 0, null, null,
                        composer, dirty >> 15 & 0xe | 0xc00, 3078, 121840);
            }
            composer.q(false);
            composer.q(true);
            composer.q(true);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            // CandidateRowContent receives every argument, including the offsets after the
            // defaults were applied, together with both original changed words and defaults.
            scope.d = new CandidateRowContent(command, revealed, enabled, selected, icon, label, showLabel,
                    selectedColor, offsetX, offsetY, onSelect, changed, changed1, defaults);
        }
    }

    /**
     * Header row on a box sized from layoutSpec.topShellHeight. The leading group holds the
     * settings button, the network banner and the toolbar layer; the centre holds the mode switch
     * bar; the trailing group holds the collapse button. enabled decides whether the mode bar's
     * secondary action and the collapse button receive a callback.
     */
    public static final void VoiceInputHeader(NetworkStatus toolbarHost, LlmFailureAlertUi toolbarLayer, boolean enabled,
            C3.a_2 onModeSecondary, C3.a_2 onModeSelect, C3.a_2 onOpenSettings, C3.a_2 onCollapseKeyboard,
            VoiceKeyboardLayoutSpec layoutSpec, R.p_2 composer, int changed) {
        composer.a0(729639524);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(toolbarHost) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(toolbarLayer) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.i(onModeSecondary) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.i(onModeSelect) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.i(onOpenSettings) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.i(onCollapseKeyboard) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.g(layoutSpec) ? 8388608 : 4194304;
        }
        // Eight slots are tested: mask 0x492493 against 0x492492 (4793490). A single 4 marker on
        // any argument runs the body.
        if ((0x492493 & dirty) == 4793490 && composer.E()) {
            composer.S();
        } else {
            d0.n_2 companion = d0.n_2.a;
            d0.q_2 headerModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.a,
                    layoutSpec.topShellHeight), 12, 0.0F, 2);
            d0.i_2 center = d0.b_2.h;
            A0.H_2 measurePolicy = z.r_2.e(center, false);
            int compositeKeyHash = composer.P;
            R.j0_2 localMap = composer.n();
            d0.q_2 materialized = d0.a_2.d(composer, headerModifier);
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
            if (composer.O || !D3.l_2.a(composer.O(), compositeKeyHash)) {
                c1.a_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            C0.h_2 setModifier = C0.j.d;
            R.d_2.a0(setModifier, composer, materialized);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            d0.q_2 leadingModifier = boxScope.a(companion, d0.b_2.g);
            d0.h_2 centerVertically = d0.b_2.n;
            z.j0_2 rowPolicy = z.i0_2.b(z.n_2.a, centerVertically, composer, 48);
            int rowHash = composer.P;
            R.j0_2 rowLocalMap = composer.n();
            d0.q_2 rowMaterialized = d0.a_2.d(composer, leadingModifier);
            composer.c0();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.l0();
            }
            R.d_2.a0(setMeasurePolicy, composer, rowPolicy);
            R.d_2.a0(setLocalMap, composer, rowLocalMap);
            if (composer.O || !D3.l_2.a(composer.O(), rowHash)) {
                c1.a_2.s(rowHash, composer, rowHash, setCompositeKeyHash);
            }
            R.d_2.a0(setModifier, composer, rowMaterialized);
            // The flag words move each argument's slot to bits 1-3 of the callee. onOpenSettings
            // goes from bits 16-18 through >> 15, toolbarHost stays in place, and toolbarLayer
            // goes from bits 4-6 through >> 3.
            NoteUiUtils.OpenSettingsButton(onOpenSettings, composer, dirty >> 15 & 0xe);
            ComposeUtils.NetworkStatusBanner(toolbarHost, composer, dirty & 0xe);
            ComposeUtils.render(toolbarLayer, composer, dirty >> 3 & 0xe);
            composer.q(true);
            Facet voiceFacet = Facet.Voice;
            C3.a_2 secondaryAction;
            // When disabled, the secondary action is null rather than a no-op. onModeSelect is
            // passed as given in both cases.
            if (enabled) {
                secondaryAction = onModeSecondary;
            } else {
                secondaryAction = null;
            }
            // Facet.Voice and the null second argument fill slots 0 and 1 with both marker bits
            // (0x36). onModeSelect moves from dirty bits 13-15 to bits 7-9 through >> 6 & 0x380.
            app.ime.ui.SettingsComposables.modeSwitchBar(voiceFacet, null, onModeSelect, secondaryAction, boxScope.a(companion, center),
                    null, 0.0F, composer, dirty >> 6 & 0x380 | 0x36, 96);
            d0.q_2 trailingModifier = androidx.compose.foundation.layout.a_2.g(boxScope.a(companion, d0.b_2.i), 4, 0.0F,
                    2);
            A0.H_2 trailingPolicy = z.r_2.e(d0.b_2.d, false);
            int trailingHash = composer.P;
            R.j0_2 trailingLocalMap = composer.n();
            d0.q_2 trailingMaterialized = d0.a_2.d(composer, trailingModifier);
            composer.c0();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.l0();
            }
            R.d_2.a0(setMeasurePolicy, composer, trailingPolicy);
            R.d_2.a0(setLocalMap, composer, trailingLocalMap);
            if (composer.O || !D3.l_2.a(composer.O(), trailingHash)) {
                c1.a_2.s(trailingHash, composer, trailingHash, setCompositeKeyHash);
            }
            R.d_2.a0(setModifier, composer, trailingMaterialized);
            // The collapse button receives onCollapseKeyboard only when enabled is true, and null
            // otherwise. The remaining arguments, including the fixed label string and 26, are
            // constants.
            ComposeUtils.ServiceCard(enabled ? onCollapseKeyboard : null, null,
                    KeyboardUtils.getKeyboardArrowDownIcon(), "\u6536\u8d77\u952e\u76d8", false, 26, true, composer,
                    1797168, 0);
            composer.q(true);
            composer.q(true);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new ToolbarWrapper(toolbarHost, toolbarLayer, enabled, onModeSecondary, onModeSelect,
                    onOpenSettings, onCollapseKeyboard, layoutSpec, changed);
        }
    }

    /**
     * Returns modifier unchanged when enabled is false. Otherwise it chains w0.u_2.a with the key
     * Unit and a new TimedBlock tagged 2, creating a new block object on each call.
     */
    public static final d0.q_2 withClickIf(d0.q_2 modifier, boolean enabled) {
        return enabled ? w0.u_2.a(modifier, kotlin.Unit.INSTANCE, new TimedBlock(2, null)) : modifier;
    }

    /**
     * Active means mode Normal and either phase ordinal 1, or ordinals 2 to 4 with a transcript or
     * draft present. Any other mode or phase gives false.
     */
    public static final boolean isVoiceInputActive(SessionSnapshot uiState) {
        D3.l_2.f(uiState, "uiState");
        SessionMode normal = SessionMode.Normal;
        if (uiState.mode == normal) {
            int ordinal = uiState.phase.ordinal();
            boolean active = true;
            // && binds tighter than ||, so ordinal 1 alone suffices, while ordinals 2 to 4 also
            // need hasTranscript or hasDraft. Example: ordinal 3 with neither flag set returns
            // false.
            if (ordinal == 1 || (ordinal == 2 || ordinal == 3 || ordinal == 4)
                    && (uiState.hasTranscript || uiState.hasDraft)) {
                return active;
            }
        }
        return false;
    }
}
