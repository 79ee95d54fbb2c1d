/*
 * Serves as three callbacks, depending on what target holds. a() runs a stored Function1, onEvent
 * records a snapshot into a Ref, and landingFor decides whether a terminal-decode result may
 * replace the streamed preview text. Each path casts target to its own type, so one instance is
 * only usable in the role matching the object it was built with.
 */
package app.asr;

import app.asr2.EventCallback;

import app.quicknote2.KeyboardUtils;

import app.reflect.MemberFunctionReference;

import app.rewrite.RewriteContextSidecarSnapshot;

import app.settings.AsrModelPreset;

import com.prirofen.android.ime.VImeInputMethodService;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class TerminalFallbackHook implements EventCallback, e.b_2, LandingPolicy {
    /**
     * Holds a state holder, an ObjectRef, an input method service, or an observer, depending on
     * the constructor and role.
     */
    public final Object target;

    /**
     * The observer must be a D3.m_2, or the constructor throws ClassCastException; dispose later
     * takes it back out.
     */
    public TerminalFallbackHook(C3.d_2 observer) {
        target = (D3.m_2) observer;
    }

    public TerminalFallbackHook(Object target) {
        this.target = target;
    }

    @Override
    public void a(Object result) {
        ((Function1) ((R.Z_2) target).getValue()).invoke(result);
    }

    @Override
    public void onEvent(RewriteContextSidecarSnapshot snapshot) {
        ((Ref.ObjectRef) target).element = snapshot;
    }

    @Override
    public VoicePreviewLanding landingFor(long timestampMs, String streamText) {
        VImeInputMethodService service = (VImeInputMethodService) this.target;
        VoiceSessionController session = service.controller == null ? null : service.controller.getVoice();
        VoicePreviewLanding result;
        if (session != null) {
            TerminalDecoder source = session.terminalOutcomes;
            TerminalDecodeOutcome outcome;
            // A terminal outcome is looked up only when a decoder exists and the terminal mode is
            // Fallback; otherwise the outcome stays null.
            if (source != null && session.settings.lanveVelTerminalMode == AsrModelPreset.Fallback) {
                outcome = source.outcomeFor(session.sessionId);
            } else {
                outcome = null;
            }
            TerminalDecodeOutcome admitted;
            // An outcome is admitted only when its admission decision is exactly "Pass" and the I0
            // check rejects its text.
            if (outcome != null && Intrinsics.areEqual(outcome.landing.admissionDecision, "Pass")
                    && !L3.q_2.I0(outcome.landing.text)) {
                admitted = outcome;
            } else {
                admitted = null;
            }
            FailureReason quality = admitted != null
                    ? KeyboardUtils.evaluateTranscriptQuality(timestampMs, admitted.landing.text, streamText)
                    : null;
            // Only a ConsistencyStatus or NoPreview quality verdict lets the terminal text land.
            // Any other verdict falls through to buildPreviewLanding.
            boolean pickTerminal = admitted != null && quality != null
                    && (quality instanceof ConsistencyStatus || quality instanceof NoPreview);
            // The admission field becomes "" when there is no outcome or no decision, so the perf
            // map never holds null.
            String admission;
            if (outcome == null || (admission = outcome.landing.admissionDecision) == null) {
                admission = "";
            }
            o3.i_2[] perfFields = new o3.i_2[]{
                    new o3.i_2("mode", session.settings.lanveVelTerminalMode.name()),
                    new o3.i_2("terminalDone", String.valueOf(outcome != null)),
                    new o3.i_2("admission", admission),
                    new o3.i_2("landed", String.valueOf(pickTerminal)),
                    new o3.i_2("decodeMs", outcome != null ? Long.valueOf(outcome.decodeMs).toString() : ""),
                    new o3.i_2("chunks", outcome != null ? Integer.valueOf(outcome.chunks).toString() : ""),
            };
            // The perf event is recorded on every path that has a session, even when the terminal
            // text is not used. decodeMs and chunks are "" when there is no outcome.
            session.markPerf("terminal_fallback_landing",
                    p3.B_2.Z(p3.B_2.Y(perfFields), quality != null ? KeyboardUtils.toReportMap(quality) : p3.w_2.d));
            // 终态结果已准入且判定可落地时直接返回，否则交给 buildPreviewLanding
            if (admitted != null) {
                VoicePreviewLanding hit = pickTerminal ? admitted.landing : null;
                if (hit != null) {
                    return VoicePreviewLanding.copy(hit, null, true, 31);
                }
            }
            // The decode applies ITN and the user's proper-noun corrections as the settings say.
            boolean primaryOption = session.settings.lanveVelItnEnabled;
            boolean secondaryOption = session.settings.asrProperNounCorrectionEnabled;
            List terms = p3.n_2.i1(session.settings.asrProperNounTerms);
            String modelId = session.settings.lanveVelTerminalModelId;
            result = VoiceSessionController.buildPreviewLanding(streamText, timestampMs,
                    new LocalLandingOptions(modelId, terms, primaryOption, secondaryOption, false),
                    new MemberFunctionReference(2, session, VoiceSessionController.class, "markPerf",
                            "markPerf(Ljava/lang/String;Ljava/util/Map;)V", 0, 2));
        } else {
            // With no controller or voice session, the stream text is returned as a "Pass"
            // landing.
            result = new VoicePreviewLanding(0, 48, streamText, "Pass", null, false);
        }
        return result;
    }

    /**
     * Inside a lock on b0.m_2.b, b0.m_2.g is replaced with p3.n_2.V0 applied to it and this
     * observer.
     */
    public void dispose() {
        D3.m_2 observer = (D3.m_2) this.target;
        synchronized (b0.m_2.b) {
            b0.m_2.g = p3.n_2.V0((List) b0.m_2.g, observer);
        }
    }
}
