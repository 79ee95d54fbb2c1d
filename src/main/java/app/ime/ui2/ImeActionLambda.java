package app.ime.ui2;

import app.asr.VoiceSessionController;
import app.keyboard.ui.KeyboardViewToken;
import app.keyboard.ui.Releasable;
import app.voice.Alignment;

import com.prirofen.android.ime.VImeInputMethodService;
import com.prirofen.android.ime.typing.FullKeyboardDogfoodExtensionImpl;

import kotlin.jvm.functions.Function1;

import D3.Intrinsics;


import vibration.HapticFeedback;

/**
 * The keyboard's one-argument actions for VImeInputMethodService, as KeyActionRunnable's: with an
 * extension and a token, the typing extension decides first (handleAction), otherwise the service
 * acts directly; a refusal ends in the performVoiceStart haptic. Kinds 0 and 2 take the key layout
 * the user picks (an Alignment: the quick panel's and the full keyboard's mode keys) and set it on
 * the voice session; kind 1 commits the quick panel's text.
 */
public final class ImeActionLambda implements Function1 {
    public final int kind;
    public final Releasable extension;
    public final KeyboardViewToken target;
    public final VImeInputMethodService service;

    public ImeActionLambda(Releasable extension, KeyboardViewToken target, VImeInputMethodService service, int kind) {
        this.kind = kind;
        this.extension = extension;
        this.target = target;
        this.service = service;
    }

    /** This constructor always builds kind 1. */
    public ImeActionLambda(Releasable extension, KeyboardViewToken target, VImeInputMethodService service) {
        this(extension, target, service, 1);
    }

    @Override
    public final Object invoke(Object arg) {
        Alignment mode = this.kind == 1 ? null : (Alignment) arg;
        Releasable extension = this.extension;
        KeyboardViewToken token = this.target;
        boolean accepted = extension == null || token == null
                || ((FullKeyboardDogfoodExtensionImpl) extension).handleAction(token, mode);
        HapticFeedback haptics = this.service.haptics;
        if (haptics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("haptics");
            throw null;
        }
        if (!accepted) {
            haptics.performVoiceStart();
            return kotlin.Unit.INSTANCE;
        }
        if (this.kind == 1) {
            this.service.commitDirectText((String) arg, null);
            return kotlin.Unit.INSTANCE;
        }
        haptics.performKeyboardTap();
        VoiceSessionController controller = this.service.controller == null ? null : this.service.controller.getVoice();
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("controller");
            throw null;
        }
        controller.setLayoutMode(mode);
        return kotlin.Unit.INSTANCE;
    }
}
