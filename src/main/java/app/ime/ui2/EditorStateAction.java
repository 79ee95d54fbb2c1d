/*
 * Runs one of two editor actions chosen by kind, and each starts typing input on the extension
 * with the current EditorInfo and InputConnection when an extension is present. Kind 0 plays a
 * keyboard tap first. It then switches the voice controller's layout mode between numbers and
 * letters, based on the current scene's input type. Any other kind publishes a new
 * PendingSurfaceRetry in the service's voiceState instead, bumping its epoch and recording whether
 * beginInput produced no token. Service fields are read at call time, so kind 0 needs haptics and
 * controller already set.
 */
package app.ime.ui2;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import app.asr.CharacterSet;
import app.asr.NoteItem;
import app.asr.VoiceImeHistory;
import app.asr.VoiceSessionController;
import app.keyboard.ui.KeyboardViewToken;
import app.keyboard.ui.PendingSurfaceRetry;
import app.keyboard.ui.Releasable;

import com.prirofen.android.ime.VImeInputMethodService;
import com.prirofen.android.ime.typing.FullKeyboardDogfoodExtensionImpl;


import D3.Intrinsics;

import app.capture.CaptureConfig;

import R.Q0_2;
import R.Z_2;
import R.g0_2;

import app.voice.Alignment;


import vibration.HapticFeedback;

public final class EditorStateAction implements C3.a_2
{
    /**
     * Selects the branch in b(): 0 runs the tap-and-layout action, and any other value runs the
     * retry-state action.
     */
    public final int kind;
    public final VImeInputMethodService service;
    public final Releasable extension;
    /**
     * Read through getValue() each time b() runs and cast to EditorInfo, so beginInput gets the
     * value current at call time.
     */
    public final Z_2 editorInfo;

    public EditorStateAction(VImeInputMethodService vImeInputMethodService, Releasable releasable, Z_2 state, int i) {
        this.kind = i;
        this.service = vImeInputMethodService;
        this.extension = releasable;
        this.editorInfo = state;
    }

    @Override
    public final Object b()
    {
        KeyboardViewToken token;

        switch (this.kind)
        {
            case 0:
            {
                VImeInputMethodService service = this.service;
                Releasable extension = this.extension;
                Q0_2 editorInfoState = this.editorInfo;
                // haptics must be set: a null value ends the branch at the throw below, before any
                // input is begun.
                HapticFeedback haptics = service.haptics;
                if (haptics != null)
                {
                    haptics.performKeyboardTap();
                    if (extension != null)
                    {
                        EditorInfo value = (EditorInfo) editorInfoState.getValue();
                        InputConnection currentInputConnection = service.getCurrentInputConnection();
                        ((FullKeyboardDogfoodExtensionImpl) extension).beginInput(value, currentInputConnection);
                    }

                    VoiceSessionController controller = service.controller == null ? null : service.controller.getVoice();
                    if (controller != null)
                    {
                        VoiceImeHistory modeHelper = controller.modeHelper;
                        CaptureConfig captureConfig = controller.currentScene;
                        int keyCode;
                        if (captureConfig == null)
                        {
                            // With no current scene, the input type passed to classification is 0.
                            keyCode = 0;
                        }
                        else
                        {
                            keyCode = captureConfig.inputType;
                        }

                        // getClass() only acts as a null check: a null modeHelper throws
                        // NullPointerException here.
                        modeHelper.getClass();
                        CharacterSet characterSet = NoteItem.classify(keyCode);
                        final Alignment alignment;
                        // Only a Numbers classification picks the numeric layout, and every other
                        // character set falls back to Letters.
                        if (characterSet == CharacterSet.Numbers)
                        {
                            alignment = Alignment.Numbers;
                        }
                        else
                        {
                            alignment = Alignment.Letters;
                        }

                        controller.setLayoutMode(alignment);
                        return kotlin.Unit.INSTANCE;
                    }
                    else
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("controller");
                        throw null;
                    }
                }
                else
                {
                    Intrinsics.throwUninitializedPropertyAccessException("haptics");
                    throw null;
                }
            }
            default:
            {
                VImeInputMethodService service = this.service;
                Releasable extension = this.extension;
                if (extension != null)
                {
                    EditorInfo value = (EditorInfo) this.editorInfo.getValue();
                    InputConnection currentInputConnection = service.getCurrentInputConnection();
                    // The token is kept because whether it is null decides the flag published
                    // below.
                    token = ((FullKeyboardDogfoodExtensionImpl) extension).beginInput(value, currentInputConnection);
                }
                else
                {
                    token = null;
                }

                g0_2 voiceState = service.voiceState;
                // Replaces the state with an epoch one higher, e.g. 4 becomes 5, and sets the flag
                // to true when there is no extension or beginInput returned null. The old value is
                // cast, so it must already be a PendingSurfaceRetry.
                voiceState.setValue(new PendingSurfaceRetry(((PendingSurfaceRetry) voiceState.getValue()).epoch + 1, token == null));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
