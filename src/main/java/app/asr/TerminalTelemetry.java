/*
 * Holds the allowlists for terminal telemetry: the event names and field names it permits, a
 * pattern for permitted values, and the shared history state.
 */
package app.asr;

import java.util.Set;

import kotlin.text.Regex;
import setutil.SetBuilders;

public final class TerminalTelemetry {
    /**
     * Single shared instance; every other member of the class is static.
     */
    public static final TerminalTelemetry INSTANCE = new TerminalTelemetry();
    public static final Set ALLOWED_EVENTS = SetBuilders.setOf(new String[]{"terminal_session_start", "terminal_prewarm",
            "terminal_decode_start", "terminal_decode_done", "terminal_decode_failed", "terminal_decode_cancelled",
            "terminal_cloud_ready", "terminal_shadow", "terminal_engine_released", "terminal_fallback_landing"});
    public static final Set ALLOWED_FIELDS = SetBuilders.setOf(new String[]{"active", "ms", "pcmBytes", "chunks", "decodeMs", "queueMs",
            "postProcessMs", "stopToResultMs", "audioMs", "charsLocal", "charsCloud", "punctLocal", "punctCloud",
            "cerVsCloudRaw", "arrivedBeforeCloud", "admission", "admissionReason", "itn", "properNoun", "tailSilent",
            "error", "kind", "diagnosticCode"});
    // Short tokens of letters, digits and _ . : - only.
    public static final Regex SAFE_VALUE = new Regex("[A-Za-z0-9_.:-]{0,80}");
    /**
     * Declared volatile so that a new state written on one thread is seen by readers on other
     * threads without locking. It starts as VoiceImeHistory.tertiaryInstance.
     */
    public static volatile VoiceImeHistory state = VoiceImeHistory.tertiaryInstance;
}
