/*
 * Runs one keyboard button action chosen by kind, such as opening settings, hiding the keyboard,
 * switching input method, deleting, committing a newline or leaving typing mode. Kinds 0, 1, 2 and
 * 5 go ahead when there is no extension or token, or when handleAction accepts the token. Kinds 6
 * and up act only while the token is still current. Kinds 3 and 4 cancel the voice preview first,
 * then edit through the InputConnection or the service when no extension is present. An action
 * that is refused ends at the shared tail, which plays the voice-start haptic.
 */
package app.ime.ui2;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;

import app.asr.SessionSnapshot;
import app.asr.VoiceSessionController;
import app.ime.FinishReason;
import app.keyboard.ui.KeyboardViewToken;
import app.keyboard.ui.Releasable;

import com.prirofen.android.ime.VImeInputMethodService;
import com.prirofen.android.ime.typing.FullKeyboardDogfoodExtensionImpl;

import java.util.Set;

import kotlin.jvm.functions.Function0;

import D3.Intrinsics;

import app.feedback.FeedbackSource;

import R3.e0_2;


import vibration.HapticFeedback;

/**
 * Holds nothing beyond its constructor arguments, and each b() call reads the service's haptics
 * and controller fresh.
 */
public final class KeyActionRunnable implements C3.a_2
{
    /**
     * Branch selector for b(): 0 to 8 are distinct actions, and every other value hides the
     * keyboard when the token is current.
     */
    public final int kind;
    public final Releasable extension;
    /**
     * Compared against the extension's current token, so an action whose token is no longer
     * current is skipped or refused.
     */
    public final KeyboardViewToken target;
    public final VImeInputMethodService service;

    /**
     * The two constructors that take a kind differ only in parameter order.
     */
    public KeyActionRunnable(Releasable releasable, KeyboardViewToken keyboardViewToken, VImeInputMethodService vImeInputMethodService, int i) {
        this.kind = i;
        this.extension = releasable;
        this.target = keyboardViewToken;
        this.service = vImeInputMethodService;
    }

    public KeyActionRunnable(VImeInputMethodService vImeInputMethodService, Releasable releasable, KeyboardViewToken keyboardViewToken, int i) {
        this.kind = i;
        this.service = vImeInputMethodService;
        this.extension = releasable;
        this.target = keyboardViewToken;
    }

    /**
     * Always builds kind 2, which finishes composition and clears the voice controller's letter
     * mode.
     */
    public KeyActionRunnable(Releasable releasable, KeyboardViewToken keyboardViewToken, VImeInputMethodService vImeInputMethodService) {
        this.kind = 2;
        this.target = keyboardViewToken;
        this.service = vImeInputMethodService;
        this.extension = releasable;
    }

    @Override
    public final Object b()
    {
        FeedbackSource fallbackMode;
        VImeInputMethodService service;
        KeyboardViewToken token;
        switch (this.kind)
        {
            case 0:
            {
                service = this.service;
                Releasable extension = this.extension;
                token = this.target;
                // Short-circuit order matters here. handleAction is only called when both
                // extension and token exist, and a false result skips opening settings and reaches
                // the tail haptic.
                if (extension == null || token == null || ((FullKeyboardDogfoodExtensionImpl) extension).handleAction(token, null))
                {
                    Set set = VImeInputMethodService.ACTIVE_STATES;
                    service.openMainActivity("settings");
                    return kotlin.Unit.INSTANCE;
                }
                break;
            }
            case 1:
                service = this.service;
                Releasable extension2 = this.extension;
                token = this.target;
                if (extension2 == null || token == null || ((FullKeyboardDogfoodExtensionImpl) extension2).handleAction(token, null))
                {
                    // Flag 0 passes no hide flags to requestHideSelf.
                    service.requestHideSelf(0);
                    return kotlin.Unit.INSTANCE;
                }
                break;
            case 2:
            {
                service = this.service;
                Releasable extension3 = this.extension;
                token = this.target;
                if (extension3 != null && token != null)
                {
                    FullKeyboardDogfoodExtensionImpl impl = (FullKeyboardDogfoodExtensionImpl) extension3;
                    // Both checks are needed: handleAction must accept the token and the token
                    // must still be current. Otherwise nothing is finished and the tail haptic
                    // plays.
                    if (!impl.handleAction(token, null) || !impl.isCurrentToken(token))
                    {
                        break;
                    }
                    // Finishing composition runs before the checks on quickPanelTapTrace, haptics
                    // and controller, so it still happens if one of those throws.
                    impl.finishComposition(FinishReason.WindowHidden);
                }
                Set set = VImeInputMethodService.ACTIVE_STATES;
                // quickPanelTapTrace is only checked for being set; a null value throws before the
                // haptic and controller steps.
                if (service.quickPanelTapTrace == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("quickPanelTapTrace");
                    throw null;
                }
                HapticFeedback haptics = service.haptics;
                if (haptics != null)
                {
                    haptics.performKeyboardTap();
                    VoiceSessionController controller = service.controller == null ? null : service.controller.getVoice();
                    if (controller != null)
                    {
                        // These are the same two controller steps as kind 6, run here after the
                        // tap haptic.
                        controller.commitPending = false;
                        controller.clearLetterMode();
                        return kotlin.Unit.INSTANCE;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException("controller");
                }
                else
                {
                    Intrinsics.throwUninitializedPropertyAccessException("haptics");
                }

                throw null;
            }
            case 3:
            {
                // The voice preview is cancelled before either branch, so even a refused delete
                // stops it.
                this.service.cancelVoicePreview();
                service = this.service;
                Releasable extension4 = this.extension;
                token = this.target;
                if (extension4 != null && token != null)
                {
                    FullKeyboardDogfoodExtensionImpl impl = (FullKeyboardDogfoodExtensionImpl) extension4;
                    // handleDelete runs only for the current token. When the token is not current
                    // or handleDelete returns false, the branch falls to the break and the tail
                    // voice-start haptic plays instead of the tap.
                    if (impl.isCurrentToken(token) && impl.typingEngine.handleDelete())
                    {
                        HapticFeedback haptics4 = service.haptics;
                        if (haptics4 != null)
                        {
                            haptics4.performKeyboardTap();
                        }
                        else
                        {
                            Intrinsics.throwUninitializedPropertyAccessException("haptics");
                        }

                        return kotlin.Unit.INSTANCE;
                    }
                }
                else
                {
                    // Without an extension or token, deletion goes straight to the
                    // InputConnection. The controller must still be set, even though only its
                    // snapshot is read.
                    VoiceSessionController controller5 = service.controller == null ? null : service.controller.getVoice();
                    if (controller5 == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("controller");
                        throw null;
                    }
                    // quickPanelTapTrace is only required while the controller snapshot holds a
                    // pending action.
                    if (((SessionSnapshot) ((e0_2) controller5.commandFlow.d).getValue()).pendingAction != null && service.quickPanelTapTrace == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("quickPanelTapTrace");
                        throw null;
                    }

                    InputConnection currentInputConnection4 = service.getCurrentInputConnection();
                    // With no InputConnection nothing is deleted, and only the voice-start haptic
                    // plays.
                    if (currentInputConnection4 == null)
                    {
                        HapticFeedback haptics3 = service.haptics;
                        if (haptics3 != null)
                        {
                            haptics3.performVoiceStart();
                        }
                        else
                        {
                            Intrinsics.throwUninitializedPropertyAccessException("haptics");
                        }
                    }
                    else
                    {
                        CharSequence selectedText = currentInputConnection4.getSelectedText(0);
                        // A non-empty selection is deleted by committing an empty string over it.
                        // The tap haptic means the commit succeeded, and voice-start means it
                        // failed.
                        if (selectedText != null && selectedText.length() != 0)
                        {
                            if (currentInputConnection4.commitText("", 1))
                            {
                                HapticFeedback haptics2 = service.haptics;
                                if (haptics2 != null)
                                {
                                    haptics2.performKeyboardTap();
                                }
                                else
                                {
                                    Intrinsics.throwUninitializedPropertyAccessException("haptics");
                                }
                            }
                            else
                            {
                                HapticFeedback haptics3 = service.haptics;
                                if (haptics3 != null)
                                {
                                    haptics3.performVoiceStart();
                                }
                                else
                                {
                                    Intrinsics.throwUninitializedPropertyAccessException("haptics");
                                }
                            }
                        }
                        else
                        {
                            // One character before the cursor is read before the key events are
                            // sent, so it reflects the text as it was before the deletion.
                            CharSequence textBeforeCursor = currentInputConnection4.getTextBeforeCursor(1, 0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // Simulated DEL key press: down then up, sharing the same down time
                            KeyEvent downEvent = new KeyEvent(uptimeMillis, uptimeMillis, 0, 67, 0);
                            boolean down = currentInputConnection4.sendKeyEvent(downEvent);
                            // The up event keeps the earlier down time but takes a fresh event
                            // time, and action 1 marks it as the release.
                            KeyEvent upEvent = new KeyEvent(uptimeMillis, SystemClock.uptimeMillis(), 1, 67, 0);
                            boolean up = currentInputConnection4.sendKeyEvent(upEvent);
                            boolean allSent;
                            // Feedback counts as success only when both key events were accepted.
                            if (down && up)
                            {
                                allSent = true;
                            }
                            else
                            {
                                allSent = false;
                            }

                            // An empty string before the cursor, such as at the start of the
                            // field, still sends the DEL events but plays no haptic. A null read
                            // is treated like existing text and still gets feedback.
                            if (textBeforeCursor == null || textBeforeCursor.length() > 0)
                            {
                                if (allSent)
                                {
                                    HapticFeedback haptics2 = service.haptics;
                                    if (haptics2 != null)
                                    {
                                        haptics2.performKeyboardTap();
                                    }
                                    else
                                    {
                                        Intrinsics.throwUninitializedPropertyAccessException("haptics");
                                    }
                                }
                                else
                                {
                                    HapticFeedback haptics3 = service.haptics;
                                    if (haptics3 != null)
                                    {
                                        haptics3.performVoiceStart();
                                    }
                                    else
                                    {
                                        Intrinsics.throwUninitializedPropertyAccessException("haptics");
                                    }
                                }
                            }
                        }
                    }
                    // Every path through the InputConnection branch returns here, whatever the key
                    // events reported.
                    return kotlin.Unit.INSTANCE;
                }
                break;
            }
            case 4:
                // As in kind 3, the preview is cancelled before either path.
                this.service.cancelVoicePreview();
                service = this.service;
                Releasable extension5 = this.extension;
                token = this.target;
                if (extension5 == null || token == null)
                {
                    FeedbackSource actionMode = FeedbackSource.Action;
                    VoiceSessionController controller6 = service.controller == null ? null : service.controller.getVoice();
                    if (controller6 == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("controller");
                        throw null;
                    }
                    // Without an extension, the newline uses FeedbackSource.Action only while the
                    // controller snapshot has a pending value. Otherwise the mode is null.
                    if (((SessionSnapshot) ((e0_2) controller6.commandFlow.d).getValue()).pendingAction == null)
                    {
                        fallbackMode = null;
                    }
                    else
                    {
                        fallbackMode = actionMode;
                    }
                    service.commitTextWithFeedback("\n", fallbackMode);
                    return kotlin.Unit.INSTANCE;
                }
                // With an extension, the newline is committed through the token. A false result
                // skips the tap and reaches the tail voice-start haptic.
                if (((FullKeyboardDogfoodExtensionImpl) extension5).commitText(token, "\n"))
                {
                    HapticFeedback haptics2 = service.haptics;
                    if (haptics2 != null)
                    {
                        haptics2.performKeyboardTap();
                    }
                    else
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("haptics");
                    }
                    return kotlin.Unit.INSTANCE;
                }

                break;
            case 5:
                service = this.service;
                Releasable extension6 = this.extension;
                token = this.target;
                // Same gating as kinds 0 and 1: switching input method is refused only when
                // handleAction rejects an existing token.
                if (extension6 == null || token == null || ((FullKeyboardDogfoodExtensionImpl) extension6).handleAction(token, null))
                {
                    service.switchInputMethod();
                    return kotlin.Unit.INSTANCE;
                }
                break;
            case 6:
            {
                // Kind 6 and the later kinds assume a non-null extension. Here getClass() throws
                // NullPointerException for a null one, and the later kinds fail on their first
                // method call.
                FullKeyboardDogfoodExtensionImpl impl = (FullKeyboardDogfoodExtensionImpl) this.extension;
                impl.getClass();
                token = this.target;
                // A token that is no longer current makes this a silent no-op, with no tail
                // haptic, unlike kinds 0 to 5.
                if (!impl.isCurrentToken(token))
                {
                    return kotlin.Unit.INSTANCE;
                }
                // Unlike kind 2, no haptic plays here and quickPanelTapTrace is not checked before
                // the controller steps.
                impl.finishComposition(FinishReason.WindowHidden);
                service = this.service;
                VoiceSessionController controller7 = service.controller == null ? null : service.controller.getVoice();
                if (controller7 != null)
                {
                    controller7.commitPending = false;
                    controller7.clearLetterMode();
                    return kotlin.Unit.INSTANCE;
                }

                Intrinsics.throwUninitializedPropertyAccessException("controller");
                throw null;
            }
            case 7:
                token = this.target;
                // Kinds 7, 8 and the default mirror kinds 5, 0 and 1, but they only check that the
                // token is current. They never call handleAction and stay silent when the token is
                // not current.
                if (((FullKeyboardDogfoodExtensionImpl) this.extension).isCurrentToken(token))
                {
                    service = this.service;
                    service.switchInputMethod();
                }

                return kotlin.Unit.INSTANCE;
            case 8:
            {
                token = this.target;
                if (((FullKeyboardDogfoodExtensionImpl) this.extension).isCurrentToken(token))
                {
                    service = this.service;
                    Set set = VImeInputMethodService.ACTIVE_STATES;
                    service.openMainActivity("settings");
                }

                return kotlin.Unit.INSTANCE;
            }
            default:
                token = this.target;
                if (((FullKeyboardDogfoodExtensionImpl) this.extension).isCurrentToken(token))
                {
                    service = this.service;
                    service.requestHideSelf(0);
                }

                return kotlin.Unit.INSTANCE;
        }

        // Shared tail for every refused action from kinds 0 to 5: it plays the voice-start haptic,
        // and a null haptics ends in the throw below.
        service = this.service;
        HapticFeedback haptics = service.haptics;
        if (haptics != null)
        {
            haptics.performVoiceStart();
            return kotlin.Unit.INSTANCE;
        }

        Intrinsics.throwUninitializedPropertyAccessException("haptics");
        throw null;
    }
}
