/*
 * A singleton holding a value pattern, fixed sets of event names and attribute keys, and a shared,
 * replaceable history reference.
 */
package app.asr;

import collections.ArrayFactory;
import kotlin.text.Regex;
import java.util.Set;

public final class PreviewConstants {
    public static final PreviewConstants INSTANCE = new PreviewConstants();
    /**
     * Allows 0 to 127 characters, each a letter, digit, underscore, dot, plus, colon or hyphen;
     * matched whole, cold_start fits and a value containing a space does not.
     */
    public static final Regex VALUE_PATTERN = new Regex("[A-Za-z0-9_.+:-]{0,127}");
    /**
     * Twenty-eight event names, among them preview_poststop_target_check and
     * preview_target_consumed_by_host, which PostStopTargetCheck emits.
     */
    public static final Set EVENT_NAMES = ArrayFactory.setOf(new String[]{"preview_capture_stopped", "preview_cloud_transcript", "preview_cloud_draft_retained", "preview_commit_boundary", "preview_commit_skipped_target_consumed", "preview_commit_target_check", "preview_commit_target_unreadable", "preview_composing_lost", "preview_decode", "preview_decode_failed", "preview_engine_release", "preview_engine_release_failed", "preview_engine_release_skipped", "preview_extinguished", "preview_gate_blocked", "preview_late_commit_mismatch", "preview_late_commit_replace", "preview_late_commit_unreadable", "preview_local_fallback", "preview_prewarm_failed", "preview_provider_unavailable", "preview_session_end", "preview_poststop_target_check", "preview_session_start", "preview_streaming_failed", "preview_target_consumed_by_host", "preview_tick_skipped", "preview_watchdog_fired"});
    public static final Set ATTRIBUTE_KEYS = ArrayFactory.setOf(new String[]{"cause", "chars", "elapsedMs", "error", "failureKind", "qualityReason", "pcmBytes", "previewLive", "reason", "sessionMode", "state", "stillThere", "timeoutMs", "admission", "admissionReason", "itn", "rewritten", "source", "modelId"});
    /**
     * Volatile so a replacement is visible to other threads; starts as
     * VoiceImeHistory.defaultInstance.
     */
    public static volatile VoiceImeHistory history = VoiceImeHistory.defaultInstance;
}
