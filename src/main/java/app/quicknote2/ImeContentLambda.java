/*
 * Draws several Compose pieces of the note input method through a single Function3 whose int kind
 * decides how the three invoke arguments are cast and used. Kinds 0 and 3 draw button labels, and
 * kind 1 draws a list of lexicon terms. Kind 2 passes padding through to a wrapped lambda, and
 * every other kind builds the full keyboard root for a VImeInputMethodService. That root reads the
 * voice session snapshot and the editor info as composition state. It caches one handler object
 * per callback in composer slots, each rebuilt only when its own inputs change, and hands all of
 * them to VoiceInputComposables.VoiceInputRouter in one positional call.
 */
package app.quicknote2;

import android.content.res.Configuration;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.prirofen.android.ime.VImeInputMethodService;
import com.prirofen.android.ime.typing.FullKeyboardDogfoodExtensionImpl;

import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.actions.Action;
import app.voice.Alignment;
import app.ui2.BuiltinLexiconGroup;
import app.ui2.ComposeUtils;
import app.ui2.DispatchTask;
import app.ui2.SharedHelpersKt;
import X2.ApiKeyHolder;
import app.ime.UiLanguage;
import D3.Intrinsics;
import app.asr.NoteItem;
import app.asr.SessionSnapshot;
import app.asr.VoiceSessionController;
import app.keyboard.ui.DeferredAction2;
import app.keyboard.ui.KeyboardUiState;
import app.keyboard.ui.KeyboardViewToken;
import app.keyboard.ui.PendingSurfaceRetry;
import app.keyboard.ui.Releasable;
import app.keyboard.ui2.ComposeContent;
import app.keyboard.ui2.KeyboardGestureSpec;
import app.keyboard.ui2.KeyboardLayoutSpec;
import app.keyboard.ui2.KeyboardLayouts;
import app.keyboard.ui2.QuickPanelLayoutSpec;
import app.keyboard.ui2.VoiceInputComposables;
import app.keyboard.ui2.VoiceKeyboardLayoutSpec;
import app.navigation.NavigationSideEffect;
import app.navigation.NoteUiUtils;
import app.navigation.SettingsContentLambda;
import a1.FunctionReferenceAdapter;
import b.ZeroArgReference;
import kotlin.Unit;
import app.rewrite.BuiltinTerm;
import app.ime.ui2.AccentThemeComposeView;
import app.ime.ui2.EditorStateAction;
import app.ime.ui2.ImeActionLambda;
import app.ime.ui2.ImeActionSupplier;
import app.ime.ui2.KeepScreenOnJob;
import app.ime.ui2.KeyActionRunnable;
import app.ime.ui2.SessionStateAction;
import app.ime.ui2.VoiceActionHandler;
import z.PaddingValues;
import z.RowScope;

/**
 * One class serves several call sites: the meaning of scope, composer and changedFlags, and the
 * type expected in captured, both depend on kind. A captured value of the wrong type for its kind
 * fails with ClassCastException on the first cast.
 */
public final class ImeContentLambda implements Function3 {
    /**
     * Selects the branch in invoke. Values 0 to 3 have their own branches, and any other value,
     * negative ones included, falls to the keyboard-root branch.
     */
    public final int kind;
    /**
     * The single value the chosen branch works on: a ServiceHolder, a BuiltinLexiconGroup, a Z.a_2
     * lambda, an ApiKeyHolder or the input method service, matched to kind.
     */
    public final Object captured;

    /**
     * Stores both values as given, with no check that captured fits kind; a mismatch only shows
     * when invoke casts it.
     */
    public ImeContentLambda(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

/**
 * Always returns Unit.INSTANCE. The third argument must be a Number, because every branch calls
 * intValue on it, even the root branch, which then ignores the result.
 */
@Override public final Object invoke(Object scope, Object composer, Object changedFlags) {
    Unit unit = Unit.INSTANCE;
    Object capturedValue = this.captured;
    // Each branch first checks its receiver with D3.Intrinsics.f and a receiver name, and only
    // then touches capturedValue.
    switch (this.kind) {
        case 0: {
            RowScope rowScope = (RowScope) scope;
            R.p_2 composerImpl = (R.p_2) composer;
            int flags = ((Number) changedFlags).intValue();
            D3.Intrinsics.f(rowScope, "$this$TextButton");
            // Nothing changed: skip this group.
            if ((flags & 17) == 16 && composerImpl.E()) {
                composerImpl.S();
            } else {
                ServiceHolder ctx = (ServiceHolder) capturedValue;
                // The label depends only on whether the consent request names a layout (a typeset
                // rather than an organise), so the two texts are never mixed within one button.
                String text = ctx.label != null ? "确认并排版" : "确认并整理";
                // Only the text argument and composerImpl vary. The rest are zero or null
                // defaults, with 131070 passed as the final int.
                O.e3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
            }
            return unit;
        }
        case 1: {
            z.y_2 cardScope = (z.y_2) scope;
            R.p_2 composerImpl = (R.p_2) composer;
            int mask = ((Number) changedFlags).intValue();
            D3.Intrinsics.f(cardScope, "$this$SettingCard");
            // The same bit test as the button branch: mask 16 may skip when composerImpl.E() is
            // true, and any mask with bit 1 set redraws the whole list.
            if ((mask & 17) == 16 && composerImpl.E()) {
                composerImpl.S();
            } else {
                // Walks terms in iteration order. index counts the rows already drawn, so row n
                // draws after n earlier rows.
                Iterator terms = ((BuiltinLexiconGroup) capturedValue).terms.iterator();
                int index = 0;
                while (terms.hasNext()) {
                    Object element = terms.next();
                    int i = index + 1;
                    // index can only turn negative after int overflow, past Integer.MAX_VALUE
                    // terms. That path calls p3.o_2.p0 and then throws, so it never draws a row.
                    if (index < 0) {
                        p3.o_2.p0();
                        throw null;
                    }
                    // Each element must be a BuiltinTerm, or the cast throws partway through the
                    // list, after earlier rows have drawn.
                    BuiltinTerm term = (BuiltinTerm) element;
                    composerImpl.Y(1027885730);
                    // EmptyStatePanel goes before every row except the first. Three terms give
                    // row, panel, row, panel, row, so two panels and never a leading or trailing
                    // one.
                    if (index > 0) {
                        SharedHelpersKt.EmptyStatePanel(0, composerImpl);
                    }
                    // The group opened with key 1027885730 closes here on every pass, whether or
                    // not a panel was drawn, so the Y and q calls stay paired.
                    composerImpl.q(false);
                    SharedHelpersKt.ModelInfoRow(term, composerImpl, 0);
                    index = i;
                }
            }
            return unit;
        }
        case 2: {
            PaddingValues padding = (PaddingValues) scope;
            R.p_2 composerImpl = (R.p_2) composer;
            int mask = ((Number) changedFlags).intValue();
            D3.Intrinsics.f(padding, "padding");
            // When neither bit 1 nor bit 2 is set, the mask is filled in from
            // composerImpl.g(padding): 4 if that call returns true, 2 if not. A caller that
            // already set bit 2 or 4 keeps its own answer.
            if ((mask & 6) == 0) {
                mask |= composerImpl.g(padding) ? 4 : 2;
            }
            // 19 is bits 1, 2 and 16, and the skip needs exactly 18. Mask 18 with E() true skips,
            // while mask 20 (16 plus 4) always calls the wrapped lambda.
            if ((mask & 19) == 18 && composerImpl.E()) {
                composerImpl.S();
            } else {
                // Only the padding bits of the changed flags are passed on.
                Z.a_2 lambda = (Z.a_2) capturedValue;
                // Keeps bits 1, 2 and 3 and drops bit 16. Mask 22 (16, 4 and 2) becomes 6.
                Integer dirtyFlags = mask & 0xE;
                // The wrapped lambda receives the same padding object and composer, so this branch
                // only adapts the flags.
                lambda.j(padding, composerImpl, dirtyFlags);
            }
            return unit;
        }
        case 3: {
            RowScope rowScope = (RowScope) scope;
            R.p_2 composerImpl = (R.p_2) composer;
            int mask = ((Number) changedFlags).intValue();
            D3.Intrinsics.f(rowScope, "$this$TextButton");
            if ((mask & 17) == 16 && composerImpl.E()) {
                composerImpl.S();
            } else {
                ((ApiKeyHolder) capturedValue).getClass();
                O.e3_2.b("获取 API Key", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                // The icon follows the text in the same row. Its modifier comes from c_2.k applied
                // to d0.n_2.a and 18, and it is passed 432 and 8 as its trailing ints.
                O.D0_2.a(ComposeUtils.getOpenInNewIcon(), null, androidx.compose.foundation.layout.c_2.k(d0.n_2.a, 18), 0L, composerImpl, 432, 8);
            }
            return unit;
        }
        default: {
            AccentThemeComposeView composeView = (AccentThemeComposeView) scope;
            R.p_2 composerImpl = (R.p_2) composer;
            ((Number) changedFlags).intValue();
            // From here on, one pass builds all callbacks for the keyboard. Each cached object
            // sits between a composerImpl.Y group key and a q(false), and is rebuilt only when its
            // change test is true or the slot holds R.l_2.a.
            D3.Intrinsics.f(composeView, "$this$ImeRootComposeView");
            VImeInputMethodService ime = (VImeInputMethodService) capturedValue;
            // ime.controller and its voice controller are looked up again before each use in this
            // branch, not kept in one variable. Any null ends the pass at the Intrinsics.j call or
            // the throw null after it.
            VoiceSessionController controller = ime.controller == null ? null : ime.controller.getVoice();
            if (controller == null) {
                Intrinsics.j("controller");
                throw null;
            }
            // safeCollectAsState always holds a SessionSnapshot. Its alignment, phase and
            // debounceMs are each read from getValue at the point of use rather than copied once.
            R.Z_2 safeCollectAsState = R.d_2.y(controller.commandFlow, composerImpl, 0);
            R.Z_2 safeCollectAsState2 = R.d_2.y(ime.getEditorInfoFlow(), composerImpl, 0);
            // The extension may be null. When it is not, later lines cast it to
            // FullKeyboardDogfoodExtensionImpl, so any other Releasable would fail at that cast.
            Releasable fullKeyboardExtension = (Releasable) ime.getFullKeyboardExtension();
            KeyboardViewToken token;
            // A token is read only when the snapshot has an alignment and an extension exists, so
            // token != null implies that fullKeyboardExtension is non-null.
            if (((SessionSnapshot) safeCollectAsState.getValue()).alignment != null && fullKeyboardExtension != null) {
                token = (KeyboardViewToken) ((FullKeyboardDogfoodExtensionImpl) fullKeyboardExtension).tokenState.getValue();
            } else {
                token = null;
            }
            // bl is true only for Letters alignment with an extension present but no token yet:
            // the state in which a letter keyboard is wanted but has not been handed a view token.
            boolean bl = ((SessionSnapshot) safeCollectAsState.getValue()).alignment == Alignment.Letters && fullKeyboardExtension != null && token == null;
            composerImpl.Y(-760197401);
            boolean bl2 = composerImpl.i(composeView) | composerImpl.h(bl);
            Object sideEffectValue = composerImpl.O();
            R.T_2 emptyMarker = R.l_2.a;
            // NavigationSideEffect is rebuilt when composeView or bl changes, then given to
            // R.d_2.j on every pass, so a flip of bl always reaches it with the new value.
            if (bl2 || sideEffectValue == emptyMarker) {
                sideEffectValue = new NavigationSideEffect(4, composeView, bl);
                composerImpl.i0(sideEffectValue);
            }
            C3.a_2 actionCallback = (C3.a_2) sideEffectValue;
            composerImpl.q(false);
            R.d_2.j(actionCallback, composerImpl);
            // This group key opens and closes at once with nothing stored, which leaves an empty
            // group in the slot order.
            composerImpl.Y(-760195124);
            composerImpl.q(false);
            View view = (View) composerImpl.l(AndroidCompositionLocals_androidKt.f);
            // The screen stays tied to the voice phase: bl3 is true only while the phase belongs
            // to VImeInputMethodService.ACTIVE_STATES.
            boolean bl3 = VImeInputMethodService.ACTIVE_STATES.contains(((SessionSnapshot) safeCollectAsState.getValue()).phase);
            Boolean effectKey = bl3;
            composerImpl.Y(-760170502);
            // KeepScreenOnJob holds the view and bl3, so it is rebuilt when either changes.
            // R.d_2.f also receives bl3 as effectKey, which lets a phase change restart the effect
            // with the new value.
            boolean changedOrEmpty = composerImpl.i(view) | composerImpl.h(bl3);
            Object keepScreenOnValue = composerImpl.O();
            if (changedOrEmpty || keepScreenOnValue == emptyMarker) {
                keepScreenOnValue = new KeepScreenOnJob(view, bl3, null);
                composerImpl.i0(keepScreenOnValue);
            }
            C3.d_2 keepScreenOnEffect = (C3.d_2) keepScreenOnValue;
            composerImpl.q(false);
            R.d_2.f(keepScreenOnEffect, composerImpl, effectKey);
            // The width comes from the Configuration composition local, and its int value alone
            // keys the layout cache, so a width change rebuilds the spec on the next pass.
            int screenWidthDp = ((Configuration) composerImpl.l(AndroidCompositionLocals_androidKt.a)).screenWidthDp;
            composerImpl.Y(-760161607);
            boolean bl4 = composerImpl.e(screenWidthDp);
            Object layoutValue = composerImpl.O();
            if (bl4 || layoutValue == emptyMarker) {
                KeyboardLayoutSpec defaultSpec = KeyboardLayouts.DEFAULT;
                // Narrow screens clamp the width to 360..412dp; wider ones use 360dp.
                int i = screenWidthDp < 600 ? F3.a_2.t(screenWidthDp, 360, 412) : 360;
                // The width i chosen just above feeds only rowHeight, and every other size is
                // scaled from the DEFAULT spec, never from an earlier result.
                KeyboardLayoutSpec baseLayout = KeyboardLayouts.DEFAULT;
                QuickPanelLayoutSpec qp = baseLayout.quickPanel;
                // Row height scales with i and is floored. i of 400 gives floor(58.33) = 58, and i
                // of 412 gives floor(60.08) = 60.
                float rowHeight = (float) Math.floor(i * 0.14583333F);
                float currentRowHeight = qp.keyRowHeight;
                // When X0.e_2.a(rowHeight, currentRowHeight) is true, the DEFAULT spec object is
                // reused as is, and no derived spec is built.
                if (X0.e_2.a(rowHeight, currentRowHeight)) {
                    layoutValue = baseLayout;
                } else {
                    QuickPanelLayoutSpec qp2 = baseLayout.quickPanel;
                    // Visual key height keeps its ratio to row height and is rounded to the
                    // nearest whole value. With a visual height of 44, a row height of 52 and a
                    // new row height of 58, it gives rint(49.08) = 49.
                    float visualHeight = (float) Math.rint(qp2.keyVisualHeight * rowHeight / currentRowHeight);
                    // The change per row is multiplied by 4. Going from 52 to 58 gives a delta of
                    // 24 and a half-delta of 12.
                    float heightDelta = (rowHeight - currentRowHeight) * 4.0F;
                    float halfDelta = heightDelta / 2.0F;
                    // sp is derived from the DEFAULT fullKeyboard spec and ps from the DEFAULT
                    // quickPanel spec, both with the same delta and heights.
                    QuickPanelLayoutSpec sp = KeyboardLayouts.shiftQuickPanel(baseLayout.fullKeyboard, heightDelta, rowHeight, visualHeight);
                    // The panel grows by the whole delta. In the voice spec, candidateMicGap and
                    // micActionGap each take half of it, so with a delta of 24 both gaps grow by
                    // 12 and together match the panel's growth.
                    float panelHeight = baseLayout.panelHeight + heightDelta;
                    VoiceKeyboardLayoutSpec voice = baseLayout.voice;
                    float candidateMicGap = voice.candidateMicGap + halfDelta;
                    float micActionGap = voice.micActionGap + halfDelta;
                    VoiceKeyboardLayoutSpec voiceSpec = new VoiceKeyboardLayoutSpec(voice.topOuterGap, voice.topShellHeight, voice.candidateTopGap, voice.candidateBarHeight, candidateMicGap, voice.micDiameter, voice.micTouchDiameter, voice.micIconSize, voice.micHaloContainerSize, micActionGap, voice.actionRowHeight, voice.actionBottomGap);
                    QuickPanelLayoutSpec ps = KeyboardLayouts.shiftQuickPanel(qp2, heightDelta, rowHeight, visualHeight);
                    // ps2 and ps3 come from two separate layoutFullKeyboard(sp) calls, so they are
                    // two results of the same input rather than one shared object.
                    QuickPanelLayoutSpec ps2 = KeyboardLayouts.layoutFullKeyboard(sp);
                    QuickPanelLayoutSpec ps3 = KeyboardLayouts.layoutFullKeyboard(sp);
                    KeyboardGestureSpec ps4 = baseLayout.gestures;
                    Intrinsics.f(ps4, "gestures");
                    // The constructor order is panelHeight, voiceSpec, ps, ps2, sp, ps3, gestures.
                    // Gestures are copied from DEFAULT after a non-null check.
                    layoutValue = new KeyboardLayoutSpec(panelHeight, voiceSpec, ps, ps2, sp, ps3, ps4);
                }
                composerImpl.i0(layoutValue);
            }
            KeyboardLayoutSpec keyboardLayoutSpec = (KeyboardLayoutSpec) layoutValue;
            composerImpl.q(false);
            EditorInfo value = (EditorInfo) safeCollectAsState2.getValue();
            composerImpl.Y(-760144676);
            // DispatchTask keeps the EditorInfo it was built with, so it is rebuilt whenever the
            // editor value or ime changes. It is only passed to the router near the end, as
            // onEditorStateChanged.
            boolean bl6 = composerImpl.i(ime) | composerImpl.i(value);
            Object editorChangeValue = composerImpl.O();
            if (bl6 || editorChangeValue == emptyMarker) {
                editorChangeValue = new DispatchTask(ime, 12, value);
                composerImpl.i0(editorChangeValue);
            }
            C3.a_2 onEditorStateChanged = (C3.a_2) editorChangeValue;
            composerImpl.q(false);
            VoiceSessionController acceptController = ime.controller == null ? null : ime.controller.getVoice();
            if (acceptController == null) {
                Intrinsics.j("controller");
                throw null;
            }
            composerImpl.Y(-760134598);
            // Keyed only on the controller instance, so the same bound acceptCurrentDraft
            // reference survives recompositions until getVoice returns a different object. The
            // reference takes a String and returns a boolean.
            boolean bl5 = composerImpl.i(acceptController);
            Object acceptDraftValue = composerImpl.O();
            if (bl5 || acceptDraftValue == emptyMarker) {
                FunctionReferenceAdapter acceptDraftReference = new FunctionReferenceAdapter(1, acceptController, VoiceSessionController.class, "acceptCurrentDraft", "acceptCurrentDraft(Ljava/lang/String;)Z", 0, 4);
                composerImpl.i0(acceptDraftReference);
                acceptDraftValue = acceptDraftReference;
            }
            D3.j ref = (D3.j) acceptDraftValue;
            composerImpl.q(false);
            VoiceSessionController safeController = ime.controller == null ? null : ime.controller.getVoice();
            if (safeController == null) {
                Intrinsics.j("controller");
                throw null;
            }
            // listeningIdle is read once per pass and passed on as a plain boolean. A later change
            // reaches the router only if something else triggers a new pass.
            boolean listeningIdle = safeController.isListeningIdle();
            SessionSnapshot snapshot = (SessionSnapshot) safeCollectAsState.getValue();
            Set kc = NoteItem.letterCodes;
            // A null EditorInfo counts as input type 0, so numberInput is false. An input type of
            // 0x2002 gives 0x2002 & 0xF = 2, so numberInput is true.
            EditorInfo editorInfo = (EditorInfo) safeCollectAsState2.getValue();
            // Input class 2 is a number field.
            boolean numberInput = ((editorInfo != null ? editorInfo.inputType : 0) & 0xF) == 2;
            // english stays true whenever there is no extension or no token. It turns false only
            // when the extension no longer holds this token as current, or its typing engine
            // reports a language other than English.
            boolean english;
            if (fullKeyboardExtension != null && token != null) {
                FullKeyboardDogfoodExtensionImpl ext = (FullKeyboardDogfoodExtensionImpl) fullKeyboardExtension;
                if (!ext.isCurrentToken(token) || ((KeyboardUiState) ext.typingEngine.uiState.getValue()).language != UiLanguage.English) {
                    english = false;
                } else {
                    english = true;
                }
            } else {
                english = true;
            }
            // The voice key's long-press threshold, which the session takes from the settings.
            long elapsedMillis = ((SessionSnapshot) safeCollectAsState.getValue()).debounceMs;
            VoiceSessionController enhancementController = ime.controller == null ? null : ime.controller.getVoice();
            if (enhancementController == null) {
                Intrinsics.j("controller");
                throw null;
            }
            // The cycle reference takes no arguments and calls cycleEnhancementModeForSession on
            // the controller it was bound to, so a new controller gives a new reference.
            composerImpl.Y(-760103066);
            boolean changed = composerImpl.i(enhancementController);
            Object cycleValue = composerImpl.O();
            if (changed || cycleValue == emptyMarker) {
                cycleValue = new ZeroArgReference(0, enhancementController, VoiceSessionController.class, "cycleEnhancementModeForSession", "cycleEnhancementModeForSession()V", 0, 4);
                composerImpl.i0(cycleValue);
            }
            D3.j onCycleEnhancement = (D3.j) cycleValue;
            composerImpl.q(false);
            VoiceSessionController micTapController = ime.controller == null ? null : ime.controller.getVoice();
            if (micTapController == null) {
                Intrinsics.j("controller");
                throw null;
            }
            composerImpl.Y(-760069786);
            boolean thenComposable = composerImpl.i(micTapController);
            Object micTapValue = composerImpl.O();
            if (thenComposable || micTapValue == emptyMarker) {
                // Bound like the accept reference but to completeImmediateMicTapGesture, which
                // takes a String and returns nothing; it is keyed only on its controller.
                micTapValue = new FunctionReferenceAdapter(1, micTapController, VoiceSessionController.class, "completeImmediateMicTapGesture", "completeImmediateMicTapGesture(Ljava/lang/String;)V", 0, 5);
                composerImpl.i0(micTapValue);
            }
            D3.j completeImmediateMicTap = (D3.j) micTapValue;
            composerImpl.q(false);
            // The editor action is mapped again on every pass from the current EditorInfo, and
            // nothing caches it.
            Action action = app.editorinfo.EditorActionMapper.fromEditorInfo((EditorInfo) safeCollectAsState2.getValue());
            ControllerStateHolder statusSource = ime.quickNoteStatusSource;
            // quickNoteStatusSource must be set before the keyboard first composes; a null ends
            // the pass just like a missing controller.
            if (statusSource == null) {
                Intrinsics.j("quickNoteStatusSource");
                throw null;
            }
            composerImpl.Y(-759617834);
            Z.a_2 lambda;
            // The settings content lambda exists only with both extension and token, and is
            // otherwise passed to the router as null. It is stored under its own key -2004152524.
            if (fullKeyboardExtension != null && token != null) {
                lambda = Z.f_2.b(-2004152524, new SettingsContentLambda(fullKeyboardExtension, token, ime, 3), composerImpl);
            } else {
                lambda = null;
            }
            composerImpl.q(false);
            // hasSettings depends only on the extension, so it can be true while the settings
            // lambda above is null, namely when there is no token.
            boolean hasSettings = fullKeyboardExtension != null;
            // retryRejected is true only when voiceState reports a rejection and no token has been
            // assigned; once a token exists it reads false.
            boolean retryRejected = ((PendingSurfaceRetry) ime.voiceState.getValue()).rejected && token == null;
            composerImpl.Y(-759574483);
            // Built under the same condition as the settings lambda, with its own key -1520513710.
            // It also captures the editor info state holder, so it reads the current editor when
            // invoked rather than when built.
            Z.a_2 extensionContent = fullKeyboardExtension != null && token != null
                    ? Z.f_2.b(-1520513710, new ComposeContent(fullKeyboardExtension, token, ime, safeCollectAsState2, 5), composerImpl) : null;
            composerImpl.q(false);
            C3.a_2 cycle = (C3.a_2) onCycleEnhancement;
            composerImpl.Y(-760097140);
            boolean proxyAdded = composerImpl.i(ime);
            Object handler1Value = composerImpl.O();
            if (proxyAdded || handler1Value == emptyMarker) {
                // Handler kinds 2 to 9 all capture only ime and are keyed only on it, so each
                // object survives every pass until the service instance changes.
                handler1Value = new VoiceActionHandler(ime, 2);
                composerImpl.i0(handler1Value);
            }
            Function1 handler1 = (Function1) handler1Value;
            composerImpl.q(false);
            composerImpl.Y(-760086270);
            boolean face = composerImpl.i(ime);
            Object handler2Value = composerImpl.O();
            if (face || handler2Value == emptyMarker) {
                handler2Value = new VoiceActionHandler(ime, 3);
                composerImpl.i0(handler2Value);
            }
            Function1 handler2 = (Function1) handler2Value;
            composerImpl.q(false);
            // The mic-tap reference goes to the router between handler2 and handler3. The order in
            // which these objects are built does not match the order in which they are passed.
            Function1 micTapHandler = (Function1) completeImmediateMicTap;
            composerImpl.Y(-760066965);
            boolean requestRecovery = composerImpl.i(ime);
            Object handler3Value = composerImpl.O();
            if (requestRecovery || handler3Value == emptyMarker) {
                handler3Value = new VoiceActionHandler(ime, 4);
                composerImpl.i0(handler3Value);
            }
            Function1 handler3 = (Function1) handler3Value;
            composerImpl.q(false);
            composerImpl.Y(-760052303);
            boolean triggerRecordingFallbackIfNeeded = composerImpl.i(ime);
            Object handler4Value = composerImpl.O();
            if (triggerRecordingFallbackIfNeeded || handler4Value == emptyMarker) {
                handler4Value = new VoiceActionHandler(ime, 5);
                composerImpl.i0(handler4Value);
            }
            Function1 handler4 = (Function1) handler4Value;
            composerImpl.q(false);
            composerImpl.Y(-760035399);
            boolean usePreview = composerImpl.i(ime);
            Object handler5Value = composerImpl.O();
            if (usePreview || handler5Value == emptyMarker) {
                handler5Value = new VoiceActionHandler(ime, 6);
                composerImpl.i0(handler5Value);
            }
            Function1 handler5 = (Function1) handler5Value;
            composerImpl.q(false);
            composerImpl.Y(-760020462);
            boolean handler6 = composerImpl.i(ime);
            Object handler6Value = composerImpl.O();
            if (handler6 || handler6Value == emptyMarker) {
                handler6Value = new VoiceActionHandler(ime, 7);
                composerImpl.i0(handler6Value);
            }
            Function1 handler6f = (Function1) handler6Value;
            composerImpl.q(false);
            Function1 acceptDraftHandler = (Function1) ref;
            composerImpl.Y(-760128897);
            boolean handler7 = composerImpl.i(ime);
            Object editorStateValue = composerImpl.O();
            if (handler7 || editorStateValue == emptyMarker) {
                // Kind 8 is built here, after the accept reference, and is passed to the router in
                // the slot after listeningIdle.
                editorStateValue = new VoiceActionHandler(ime, 8);
                composerImpl.i0(editorStateValue);
            }
            Function1 editorStateAction = (Function1) editorStateValue;
            composerImpl.q(false);
            composerImpl.Y(-760003038);
            boolean hasQuickNote = composerImpl.i(ime);
            Object handler8Value = composerImpl.O();
            if (hasQuickNote || handler8Value == emptyMarker) {
                handler8Value = new VoiceActionHandler(ime, 9);
                composerImpl.i0(handler8Value);
            }
            Function1 handler8 = (Function1) handler8Value;
            composerImpl.q(false);
            composerImpl.Y(-759975963);
            // Handlers that capture the token are keyed on ime, extension and token together, so
            // assigning or clearing a token rebuilds them with the new value.
            boolean keyActionChanged = composerImpl.i(ime) | composerImpl.i(fullKeyboardExtension) | composerImpl.g(token);
            Object handler11Value = composerImpl.O();
            if (keyActionChanged || handler11Value == emptyMarker) {
                handler11Value = new KeyActionRunnable(ime, fullKeyboardExtension, token, 3);
                composerImpl.i0(handler11Value);
            }
            C3.a_2 handler11 = (C3.a_2) handler11Value;
            composerImpl.q(false);
            composerImpl.Y(-759934194);
            boolean handler12 = composerImpl.i(ime);
            Object keepJobValue = composerImpl.O();
            if (handler12 || keepJobValue == emptyMarker) {
                // ImeActionSupplier kinds 10 to 16 capture only ime; each sits under its own group
                // key and is cached like the VoiceActionHandler kinds.
                keepJobValue = new ImeActionSupplier(ime, 14);
                composerImpl.i0(keepJobValue);
            }
            C3.a_2 keepJob = (C3.a_2) keepJobValue;
            composerImpl.q(false);
            composerImpl.Y(-759942241);
            boolean clearAll = composerImpl.i(ime);
            Object editorInfo2Value = composerImpl.O();
            if (clearAll || editorInfo2Value == emptyMarker) {
                editorInfo2Value = new ImeActionSupplier(ime, 15);
                composerImpl.i0(editorInfo2Value);
            }
            C3.a_2 editorInfo2 = (C3.a_2) editorInfo2Value;
            composerImpl.q(false);
            composerImpl.Y(-759927858);
            boolean supplierChanged = composerImpl.i(ime);
            Object candidatePresentationValue = composerImpl.O();
            if (supplierChanged || candidatePresentationValue == emptyMarker) {
                candidatePresentationValue = new ImeActionSupplier(ime, 16);
                composerImpl.i0(candidatePresentationValue);
            }
            C3.a_2 candidatePresentation = (C3.a_2) candidatePresentationValue;
            composerImpl.q(false);
            composerImpl.Y(-759895992);
            boolean diagnostics = composerImpl.i(ime) | composerImpl.i(fullKeyboardExtension) | composerImpl.g(token) | composerImpl.g(safeCollectAsState2);
            Object handlerCandidateValue = composerImpl.O();
            if (diagnostics || handlerCandidateValue == emptyMarker) {
                // DeferredAction2 captures the editor info state holder, not one EditorInfo value,
                // so it reads whatever editor is current at the moment it runs.
                handlerCandidateValue = new DeferredAction2(ime, fullKeyboardExtension, token, safeCollectAsState2);
                composerImpl.i0(handlerCandidateValue);
            }
            C3.a_2 handlerCandidate = (C3.a_2) handlerCandidateValue;
            composerImpl.q(false);
            composerImpl.Y(-759875970);
            boolean requestDeleteRelease = composerImpl.i(ime) | composerImpl.i(fullKeyboardExtension) | composerImpl.g(token);
            Object startsWithValue = composerImpl.O();
            if (requestDeleteRelease || startsWithValue == emptyMarker) {
                startsWithValue = new KeyActionRunnable(ime, fullKeyboardExtension, token, 4);
                composerImpl.i0(startsWithValue);
            }
            C3.a_2 startsWith = (C3.a_2) startsWithValue;
            composerImpl.q(false);
            composerImpl.Y(-759852779);
            boolean openCandidateBarFromQuickPanel = composerImpl.g(safeCollectAsState) | composerImpl.i(ime);
            Object firstSessionValue = composerImpl.O();
            if (openCandidateBarFromQuickPanel || firstSessionValue == emptyMarker) {
                // Kinds 0 and 1 of SessionStateAction capture the snapshot state holder and ime,
                // and are rebuilt when either instance changes.
                firstSessionValue = new SessionStateAction(ime, safeCollectAsState, 0);
                composerImpl.i0(firstSessionValue);
            }
            C3.a_2 firstSessionAction = (C3.a_2) firstSessionValue;
            composerImpl.q(false);
            composerImpl.Y(-759839673);
            boolean lparam = composerImpl.g(safeCollectAsState) | composerImpl.i(ime);
            Object currentTop2Value = composerImpl.O();
            if (lparam || currentTop2Value == emptyMarker) {
                currentTop2Value = new SessionStateAction(ime, safeCollectAsState, 1);
                composerImpl.i0(currentTop2Value);
            }
            C3.a_2 currentTop2 = (C3.a_2) currentTop2Value;
            composerImpl.q(false);
            composerImpl.Y(-759827163);
            boolean stopExtension = composerImpl.i(fullKeyboardExtension) | composerImpl.g(token) | composerImpl.i(ime);
            Object openSettingsValue = composerImpl.O();
            if (stopExtension || openSettingsValue == emptyMarker) {
                // These KeyActionRunnable builds pass the extension first and ime last, unlike
                // kinds 3 and 4 above, which pass ime first; each call keeps its own argument
                // order.
                openSettingsValue = new KeyActionRunnable(fullKeyboardExtension, token, ime, 5);
                composerImpl.i0(openSettingsValue);
            }
            C3.a_2 openSettings = (C3.a_2) openSettingsValue;
            composerImpl.q(false);
            composerImpl.Y(-759818586);
            boolean firstMarkwonOrNull = composerImpl.i(fullKeyboardExtension) | composerImpl.g(token) | composerImpl.i(ime);
            Object smartProofreadingValue = composerImpl.O();
            if (firstMarkwonOrNull || smartProofreadingValue == emptyMarker) {
                smartProofreadingValue = new KeyActionRunnable(fullKeyboardExtension, token, ime, 0);
                composerImpl.i0(smartProofreadingValue);
            }
            C3.a_2 smartProofreading = (C3.a_2) smartProofreadingValue;
            composerImpl.q(false);
            composerImpl.Y(-759803392);
            boolean dismissLgStandard = composerImpl.i(fullKeyboardExtension) | composerImpl.g(token) | composerImpl.i(ime);
            Object handleShiftKeyValue = composerImpl.O();
            if (dismissLgStandard || handleShiftKeyValue == emptyMarker) {
                handleShiftKeyValue = new KeyActionRunnable(fullKeyboardExtension, token, ime, 1);
                composerImpl.i0(handleShiftKeyValue);
            }
            C3.a_2 handleShiftKey = (C3.a_2) handleShiftKeyValue;
            composerImpl.q(false);
            composerImpl.Y(-759810019);
            boolean toggleOverflowMenuFromQuickPanel = composerImpl.i(ime);
            Object imeSupplierValue = composerImpl.O();
            if (toggleOverflowMenuFromQuickPanel || imeSupplierValue == emptyMarker) {
                imeSupplierValue = new ImeActionSupplier(ime, 10);
                composerImpl.i0(imeSupplierValue);
            }
            C3.a_2 imeSupplierAction = (C3.a_2) imeSupplierValue;
            composerImpl.q(false);
            composerImpl.Y(-759807810);
            boolean irConstructorIntrinsicHelper = composerImpl.i(ime);
            Object body2Value = composerImpl.O();
            if (irConstructorIntrinsicHelper || body2Value == emptyMarker) {
                body2Value = new ImeActionSupplier(ime, 11);
                composerImpl.i0(body2Value);
            }
            C3.a_2 body2 = (C3.a_2) body2Value;
            composerImpl.q(false);
            composerImpl.Y(-759760539);
            boolean element = composerImpl.i(ime) | composerImpl.i(fullKeyboardExtension) | composerImpl.g(safeCollectAsState2);
            Object body3Value = composerImpl.O();
            if (element || body3Value == emptyMarker) {
                // EditorStateAction kind 0 is passed to the router right after statusSource, and
                // kind 1, built further down, is passed right after hasSettings.
                body3Value = new EditorStateAction(ime, fullKeyboardExtension, safeCollectAsState2, 0);
                composerImpl.i0(body3Value);
            }
            C3.a_2 body3 = (C3.a_2) body3Value;
            composerImpl.q(false);
            composerImpl.Y(-759737373);
            boolean microphoneRedemptionError = composerImpl.i(fullKeyboardExtension) | composerImpl.g(token) | composerImpl.i(ime);
            Object microphoneAccessFailureValue = composerImpl.O();
            if (microphoneRedemptionError || microphoneAccessFailureValue == emptyMarker) {
                microphoneAccessFailureValue = new ImeActionLambda(fullKeyboardExtension, token, ime, 0);
                composerImpl.i0(microphoneAccessFailureValue);
            }
            Function1 microphoneAccessFailure = (Function1) microphoneAccessFailureValue;
            composerImpl.q(false);
            composerImpl.Y(-759716301);
            boolean isTerminal = composerImpl.g(token) | composerImpl.i(ime) | composerImpl.i(fullKeyboardExtension);
            Object isTerminal2Value = composerImpl.O();
            if (isTerminal || isTerminal2Value == emptyMarker) {
                // Built with no kind argument, unlike the other KeyActionRunnable calls. Its
                // change test checks the same three inputs as theirs, in a different order.
                isTerminal2Value = new KeyActionRunnable(fullKeyboardExtension, token, ime);
                composerImpl.i0(isTerminal2Value);
            }
            C3.a_2 isTerminal2 = (C3.a_2) isTerminal2Value;
            composerImpl.q(false);
            composerImpl.Y(-759678719);
            boolean anyAllowedMutation = composerImpl.i(ime) | composerImpl.i(fullKeyboardExtension) | composerImpl.g(token);
            Object replaceLeadingMarkdownContextValue = composerImpl.O();
            if (anyAllowedMutation || replaceLeadingMarkdownContextValue == emptyMarker) {
                // ImeActionLambda is also built once with kind 0 and once with no kind. Both
                // variants capture extension, token and ime and are keyed on all three.
                replaceLeadingMarkdownContextValue = new ImeActionLambda(fullKeyboardExtension, token, ime);
                composerImpl.i0(replaceLeadingMarkdownContextValue);
            }
            Function1 replaceLeadingMarkdownContext = (Function1) replaceLeadingMarkdownContextValue;
            composerImpl.q(false);
            composerImpl.Y(-759786408);
            boolean enqueueCleanup = composerImpl.i(ime);
            Object enqueueCleanup2Value = composerImpl.O();
            if (enqueueCleanup || enqueueCleanup2Value == emptyMarker) {
                enqueueCleanup2Value = new ImeActionSupplier(ime, 12);
                composerImpl.i0(enqueueCleanup2Value);
            }
            C3.a_2 enqueueCleanup2 = (C3.a_2) enqueueCleanup2Value;
            composerImpl.q(false);
            composerImpl.Y(-759788898);
            boolean enqueueQuickNoteFinalPolish = composerImpl.i(ime);
            Object lastImeSupplierValue = composerImpl.O();
            if (enqueueQuickNoteFinalPolish || lastImeSupplierValue == emptyMarker) {
                lastImeSupplierValue = new ImeActionSupplier(ime, 13);
                composerImpl.i0(lastImeSupplierValue);
            }
            C3.a_2 lastImeSupplierAction = (C3.a_2) lastImeSupplierValue;
            composerImpl.q(false);
            composerImpl.Y(-759593472);
            // This last cached action shares its inputs and change test with body3 but uses kind 1
            // and its own group key, so the two are kept and rebuilt separately.
            boolean dominant = composerImpl.i(ime) | composerImpl.i(fullKeyboardExtension) | composerImpl.g(safeCollectAsState2);
            Object quickPanelMaterial2Value = composerImpl.O();
            if (dominant || quickPanelMaterial2Value == emptyMarker) {
                quickPanelMaterial2Value = new EditorStateAction(ime, fullKeyboardExtension, safeCollectAsState2, 1);
                composerImpl.i0(quickPanelMaterial2Value);
            }
            C3.a_2 quickPanelMaterial2 = (C3.a_2) quickPanelMaterial2Value;
            composerImpl.q(false);
            // All arguments are positional. Swapping two handlers of the same type still compiles
            // but wires the wrong action, so the order must follow the VoiceInputRouter parameter
            // list.
            VoiceInputComposables.VoiceInputRouter(
                    snapshot,
                    elapsedMillis,
                    cycle,
                    handler1,
                    handler2,
                    micTapHandler,
                    handler3,
                    handler4,
                    handler5,
                    handler6f,
                    acceptDraftHandler,
                    listeningIdle,
                    editorStateAction,
                    handler8,
                    handler11,
                    keepJob,
                    editorInfo2,
                    candidatePresentation,
                    action,
                    handlerCandidate,
                    startsWith,
                    firstSessionAction,
                    currentTop2,
                    openSettings,
                    smartProofreading,
                    handleShiftKey,
                    imeSupplierAction,
                    body2,
                    statusSource,
                    body3,
                    microphoneAccessFailure,
                    isTerminal2,
                    replaceLeadingMarkdownContext,
                    numberInput,
                    english,
                    ime.quickPanelState,
                    onEditorStateChanged,
                    enqueueCleanup2,
                    lastImeSupplierAction,
                    extensionContent,
                    hasSettings,
                    quickPanelMaterial2,
                    retryRejected,
                    lambda,
                    keyboardLayoutSpec,
                    composerImpl,
                    0,
                    0,
                    0,
                    0x40000,
                    0);
            // The router call is the last thing drawn in this branch, so anything the keyboard
            // shows comes from the arguments collected above. Unit is returned whatever the router
            // did.
            return unit;
        }
    }
}
}
