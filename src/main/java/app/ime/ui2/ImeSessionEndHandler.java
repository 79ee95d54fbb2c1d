/*
 * Handles the end of a voice preview. It takes, in order, the text, a SessionOutcome, an optional
 * VoicePreviewLanding and a model id string. It records ASR metadata on the voice controller, then
 * schedules the text as a result keyed by the session id. Nothing happens when no voice controller
 * exists.
 */
package app.ime.ui2;

import app.asr.SessionOutcome;
import app.asr.VoicePreviewLanding;
import app.asr.VoiceSessionController;
import app.asr2.RewriteAsrMetadata;
import app.history.dao.HistoryRewriteEvidence;
import app.history.dao.ObservationStatus;
import app.rewrite.FallbackProvenance;

import com.prirofen.android.ime.VImeInputMethodService;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class ImeSessionEndHandler implements Function4 {
    public final VImeInputMethodService service;

    public ImeSessionEndHandler(VImeInputMethodService vImeInputMethodService) {
        this.service = vImeInputMethodService;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        VImeInputMethodService vImeInputMethodService = this.service;
        String str = (String) obj;
        SessionOutcome sessionOutcome = (SessionOutcome) obj2;
        VoicePreviewLanding voicePreviewLanding = (VoicePreviewLanding) obj3;
        String str2 = (String) obj4;
        // text and reason must be non-null or checkNotNullParameter throws; the landing and model
        // id may be null.
        Intrinsics.checkNotNullParameter(str, "text");
        Intrinsics.checkNotNullParameter(sessionOutcome, "reason");
        VoiceSessionController voiceSessionController = vImeInputMethodService.controller == null ? null : vImeInputMethodService.controller.getVoice();
        if (voiceSessionController != null) {
            String name = sessionOutcome.name();
            Intrinsics.checkNotNullParameter(name, "endReason");
            // The terminal source applies only when a landing exists and came from the terminal
            // layer, and then the model id comes from the controller's settings. For example, a
            // null landing yields local_preview with the fourth argument as model id and null
            // admission fields.
            boolean fromTerminal = voicePreviewLanding != null && voicePreviewLanding.fromTerminalLayer;
            String str3 = !fromTerminal ? "local_preview" : "local_terminal";
            voiceSessionController.updateAsrConfig(new RewriteAsrMetadata(str3, !fromTerminal ? str2 : voiceSessionController.settings.lanveVelTerminalModelId, voicePreviewLanding != null ? voicePreviewLanding.admissionDecision : null, voicePreviewLanding != null ? voicePreviewLanding.admissionReason : null, 0, 0, null, null, name, 240));
            String str4 = voiceSessionController.sessionId;
            // A session id for which L3.q_2.I0 holds gives no key. Otherwise the id gains a
            // ':preview' suffix, so "abc" becomes "abc:preview".
            if (L3.q_2.I0(str4)) {
                str4 = null;
            }
            // The same text is passed as both text arguments, with empty evidence marked
            // FallbackProvenance.None and ObservationStatus.NotApplicable.
            VoiceSessionController.launchScheduledResult$default(voiceSessionController, str, str, true, false, null, new HistoryRewriteEvidence(null, null, FallbackProvenance.None, ObservationStatus.NotApplicable, null, null, null), str4 != null ? str4.concat(":preview") : null, null, null, 400);
        }
        return Unit.INSTANCE;
    }
}
