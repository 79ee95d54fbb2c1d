/*
 * Filters telemetry attributes against fixed schemas. sanitizeEvent and sanitizeOutcome look up a
 * per-name schema in the static maps. They drop every attribute whose key is undeclared or whose
 * value fails its rule, then pass the survivors to B_2.c0. sanitizeValue is the single value check
 * both methods rely on. It dispatches on the FieldKind ordinal to the three patterns, a boolean
 * literal test, a '|'-separated token list or UUID parsing. All schemas are built once in the
 * static initializer and read by every call, and the methods keep no other state.
 */
package app.asr;

import app.asr2.FailureReason;
import app.asr2.HttpStatusClass;
import com.prirofen.android.ime.connectivity.NetworkTransport;
import app.asr.SessionPhase;
import D3.l_2;
import F1.v_2;
import L3.n_2;
import L3.q_2;
import L3.x_2;
import o3.i_2;
import p3.B_2;
import p3.D_2;
import p3.w_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Holds no instance state: every member is static, and the schemas are shared by all callers.
 */
public final class AsrViewModel {
    /**
     * Per event, the FieldKind each attribute must have, with no value restriction; read only for
     * events absent from eventAttributeSpecs.
     */
    public static final Map<String, Map<String, FieldKind>> eventAttributeTypes;
    /**
     * Per event, an AttributeRule of kind plus an optional allowed set for each attribute; checked
     * before eventAttributeTypes.
     */
    public static final Map<String, Map<String, AttributeRule>> eventAttributeSpecs;
    /**
     * Accepted errorCode values for the outcome schemas that reference this set.
     */
    public static final Set<String> errorCodes;
    /**
     * Attribute rules accepted for every outcome that outcomeAttributes lists, in addition to that
     * outcome's own rules.
     */
    public static final Map<String, AttributeRule> commonAttributes;
    /**
     * Per outcome, the rules added to commonAttributes; an outcome missing here loses all its
     * attributes.
     */
    public static final Map<String, Map<String, AttributeRule>> outcomeAttributes;
    /**
     * digitsPattern serves ordinal 0, signedIntegerPattern ordinal 1, and tokenPattern ordinals 3
     * and 4, where ordinal 4 checks each segment separately.
     */
    public static final n_2 digitsPattern;
    public static final n_2 signedIntegerPattern;
    public static final n_2 tokenPattern;

    // Returns the value when it fits the kind, null otherwise; UUIDs come back in canonical form.
    public static final String sanitizeValue(final FieldKind spec, final String value) {
        // Dispatch is by ordinal, so reordering FieldKind constants changes which check a kind
        // gets; ordinal 5 breaks out of the switch to the UUID parse below it.
        switch (spec.ordinal()) {
            case 0:
                // The check uses the unsigned pattern [0-9]+, while case 1 adds an optional
                // leading minus.
                return digitsPattern.h(value) ? value : null;
            case 1:
                return signedIntegerPattern.h(value) ? value : null;
            case 2:
                return (l_2.a(value, "true") || l_2.a(value, "false")) ? value : null;
            case 3:
                // Empty is accepted explicitly because the token pattern's {1,127} bound demands
                // at least one character; tokens are otherwise limited to letters, digits and _ .
                // + : -.
                return (value.isEmpty() || tokenPattern.h(value)) ? value : null;
            case 4:
                // '|'-separated list of tokens
                if (value.isEmpty()) {
                    // An empty list is valid, matching the empty-string rule of case 3.
                    return value;
                }
                final List<String> segments = q_2.c1(value, new char[]{'|'});
                // If q_2.c1 yields no segments, the raw value is kept without any token check.
                if (segments.isEmpty()) {
                    return value;
                }
                final Iterator<String> it = segments.iterator();
                while (it.hasNext()) {
                    // One bad segment rejects the whole value; nothing is trimmed or partly kept.
                    if (!tokenPattern.h(it.next())) {
                        return null;
                    }
                }
                return value;
            case 5:
                break;
            default:
                // Any ordinal past 5 reaches this throw instead of returning null, so a new
                // FieldKind constant needs its own case here.
                throw new v_2(0);
        }
        try {
            // UUID.fromString throws IllegalArgumentException on malformed text, which the catch
            // turns into null; toString yields the lowercase hyphenated form.
            final String normalized = UUID.fromString(value).toString();
            // The normalized text is returned only when x_2.g0 accepts it against the original
            // with the true flag; otherwise the value is rejected.
            return x_2.g0(normalized, value, true) ? normalized : null;
        }
        catch (IllegalArgumentException ignored) {
            return null;
        }
    }

    // Keeps only the attributes declared for the event; events without a schema pass through unchanged.
    public static final Map sanitizeEvent(final String eventName, final Map attributes) {
        l_2.f(eventName, "eventName");
        l_2.f(attributes, "attributes");

        // eventAttributeSpecs is checked first, so for an event named in both maps only its
        // AttributeRule entries apply and its eventAttributeTypes entry is never read.
        final Map<String, AttributeRule> specs = (Map)eventAttributeSpecs.get((Object)eventName);
        if (specs != null) {
            final List<i_2> result = new ArrayList<i_2>();
            // Each key and value is cast to String, so a non-String entry throws
            // ClassCastException rather than being dropped.
            for (final Map.Entry entry : (Set<Map.Entry>)attributes.entrySet()) {
                final String key = (String)entry.getKey();
                final String value = (String)entry.getValue();
                final AttributeRule spec = specs.get(key);
                final String sanitized;
                final i_2 pair;
                // An attribute survives only if its key is declared, its value passes the kind
                // check and, when an allowed set exists, the sanitized value is in it. Comparing
                // the sanitized value rather than the raw one matters for UUIDs. Example: for
                // asr_message_service_event, event=Foo is dropped because Foo is not in
                // allowedEventNames, and any key other than event is dropped.
                if (spec == null || (sanitized = sanitizeValue(spec.shape, value)) == null || (spec.allowedValues != null && !spec.allowedValues.contains(sanitized))) {
                    pair = null;
                }
                else {
                    pair = new i_2(key, sanitized);
                }
                if (pair != null) {
                    result.add(pair);
                }
            }
            // Only survivors reach B_2.c0, so a declared event never gets the caller's map back
            // even when every attribute fails.
            return B_2.c0(result);
        }

        final Map<String, FieldKind> types = (Map)eventAttributeTypes.get((Object)eventName);
        // Events absent from both maps skip filtering, and the caller's own map object is
        // returned.
        if (types == null) {
            return attributes;
        }
        final List<i_2> result = new ArrayList<i_2>();
        for (final Map.Entry entry : (Set<Map.Entry>)attributes.entrySet()) {
            final String key2 = (String)entry.getKey();
            final String value2 = (String)entry.getValue();
            final FieldKind spec2 = (FieldKind)types.get((Object)key2);
            final String currentDefaultValue;
            // Same filtering as above but with kind checks only; eventAttributeTypes carries no
            // allowed-value sets, so any value of the right shape is kept.
            final i_2 pair2 = (spec2 == null) ? null : ((currentDefaultValue = sanitizeValue(spec2, value2)) == null) ? null : new i_2(key2, currentDefaultValue);

            i_2 currentPair2 = pair2;
            if (currentPair2 != null) {
                result.add(currentPair2);
            }
        }
        return B_2.c0(result);
    }

    // Unknown outcomes yield no attributes; known ones also accept the common network attributes.
    public static final Map sanitizeOutcome(final String outcome, final Map attributes) {
        l_2.f(outcome, "outcome");
        l_2.f(attributes, "attributes");

        final Map<String, AttributeRule> eventSpecs = outcomeAttributes.get(outcome);
        // When adding a name, note the contrast with sanitizeEvent: an outcome missing here loses
        // all attributes, while an event missing from both event maps keeps all of them.
        if (eventSpecs == null) {
            return w_2.d;
        }

        // B_2.Z combines the shared network rules with the outcome's own, in that order. None of
        // the current outcome keys overlap commonAttributes, so no key depends on how B_2.Z
        // resolves a clash.
        final Map<String, AttributeRule> specs = B_2.Z(
            commonAttributes,
            eventSpecs
        );
        final List<i_2> result = new ArrayList<i_2>();
        for (final Map.Entry entry : (Set<Map.Entry>)attributes.entrySet()) {
            final String key = (String)entry.getKey();
            final String value = (String)entry.getValue();
            final AttributeRule spec = specs.get(key);
            final String currentDefaultValue;
            final i_2 pair;
            // Example: for outcome error, errorCode=BOGUS is dropped because it is not in
            // errorCodes, while networkOfflineAtStop is kept only if it passes its
            // FieldKind.Boolean check.
            if (spec == null || (currentDefaultValue = sanitizeValue(spec.shape, value)) == null || (spec.allowedValues != null && !spec.allowedValues.contains(currentDefaultValue))) {
                pair = null;
            }
            else {
                pair = new i_2(key, currentDefaultValue);
            }
            if (pair != null) {
                result.add(pair);
            }
        }
        return B_2.c0(result);
    }

    static {
        // Events paired with w_2.d are still listed, so sanitizeEvent filters their attributes
        // against that entry instead of returning the caller's map.
        eventAttributeTypes = B_2.Y(new i_2[]{
            new i_2("mic_down_received", w_2.d),
            new i_2("mic_press_feedback_called", w_2.d),
            new i_2("voice_start_requested", w_2.d),
            new i_2("voice_start_preflight_begin", w_2.d),
            new i_2("voice_start_preflight_done", w_2.d),
            new i_2("voice_listening", w_2.d),
            new i_2("audio_engine_start_called", w_2.d),
            new i_2("terminal_fallback_landing", B_2.Y(new i_2[]{
                new i_2("mode", FieldKind.Category),
                new i_2("terminalDone", FieldKind.Boolean),
                new i_2("admission", FieldKind.Category),
                new i_2("landed", FieldKind.Boolean),
                new i_2("decodeMs", FieldKind.Count),
                new i_2("chunks", FieldKind.Count),
                new i_2("consistency", FieldKind.Category),
                new i_2("cerVsPreviewPct", FieldKind.Count),
                new i_2("ups10", FieldKind.Count)
            })),
            new i_2("terminal_offline_fallback", B_2.Y(new i_2[]{
                new i_2("reason", FieldKind.Category),
                new i_2("terminalDone", FieldKind.Boolean),
                new i_2("admission", FieldKind.Category),
                new i_2("previewLandable", FieldKind.Boolean),
                new i_2("stale", FieldKind.Boolean),
                new i_2("landed", FieldKind.Boolean),
                new i_2("waitCapMs", FieldKind.Count),
                new i_2("consistency", FieldKind.Category),
                new i_2("cerVsPreviewPct", FieldKind.Count),
                new i_2("ups10", FieldKind.Count)
            })),
            new i_2("asr_input_lexicon_normalized", B_2.X(new i_2("tokenCount", FieldKind.Count))),
            new i_2("edit_noop", B_2.X(new i_2("transcriptChars", FieldKind.Count))),
            new i_2("translation_noop", B_2.X(new i_2("transcriptChars", FieldKind.Count))),
            new i_2("asr_chunk_call_failed", B_2.Y(new i_2[]{
                new i_2("idx", FieldKind.Count),
                new i_2("error", FieldKind.Category),
                new i_2("callLatencyMs", FieldKind.Count),
                new i_2("tail", FieldKind.Boolean),
                new i_2("statusCode", FieldKind.SignedInteger),
                new i_2("providerErrorCategory", FieldKind.Category),
                new i_2("swallowed", FieldKind.Category)
            })),
            new i_2("asr_provider_retry", B_2.Y(new i_2[]{
                new i_2("idx", FieldKind.Count),
                new i_2("tail", FieldKind.Boolean),
                new i_2("enqueueReason", FieldKind.Category),
                new i_2("attempt", FieldKind.Count),
                new i_2("nextAttempt", FieldKind.Count),
                new i_2("statusCode", FieldKind.SignedInteger),
                new i_2("errorCategory", FieldKind.Category),
                new i_2("failureKind", FieldKind.Category),
                new i_2("delayMs", FieldKind.Count)
            })),
            new i_2("asr_request_failed_network", B_2.Y(new i_2[]{
                new i_2("error", FieldKind.Category),
                new i_2("statusCode", FieldKind.SignedInteger),
                new i_2("swallowed", FieldKind.Category)
            })),
            new i_2("asr_await_failed", B_2.X(new i_2("error", FieldKind.Category))),
            new i_2("llm_request_failed_network", B_2.Y(new i_2[]{
                new i_2("kind", FieldKind.Category),
                new i_2("error", FieldKind.Category),
                new i_2("statusCode", FieldKind.SignedInteger)
            })),
            new i_2("llm_request_failed", B_2.Y(new i_2[]{
                new i_2("kind", FieldKind.Category),
                new i_2("error", FieldKind.Category),
                new i_2("cause", FieldKind.Category)
            })),
            new i_2("llm_provider_returned", B_2.X(new i_2("kind", FieldKind.Category))),
            new i_2("llm_finalization_done", B_2.X(new i_2("kind", FieldKind.Category))),
            new i_2("llm_finalization_sanity", B_2.Y(new i_2[]{
                new i_2("accepted", FieldKind.Boolean),
                new i_2("category", FieldKind.Category),
                new i_2("units", FieldKind.Count),
                new i_2("sourceLength", FieldKind.Category),
                new i_2("outputLength", FieldKind.Category)
            }))
        });

        // Must be built before eventAttributeSpecs, which captures it as the allowed set for
        // asr_message_service_event.
        final Set<String> allowedEventNames = D_2.D0(new String[]{
            "TaskStarted", "ResultGenerated", "Heartbeat", "TaskFinished", "TaskFailed"
        });

        // Entries here override eventAttributeTypes for the same event name and may restrict
        // values to a set.
        eventAttributeSpecs = B_2.Y(new i_2[]{
            new i_2("asr_message_attempt_started", B_2.X(
                new i_2("retryParentTraceId", new AttributeRule(FieldKind.Uuid, null))
            )),
            new i_2("asr_message_stop_wait_started", w_2.d),
            new i_2("asr_message_capture_drained", w_2.d),
            new i_2("asr_message_ready", w_2.d),
            new i_2("asr_message_finish_called", w_2.d),
            new i_2("asr_message_finish_queued", w_2.d),
            new i_2("asr_message_returned", w_2.d),
            new i_2("asr_message_service_event", B_2.X(
                new i_2("event", new AttributeRule(FieldKind.Category, allowedEventNames))
            )),
            new i_2("asr_message_failed", B_2.Y(new i_2[]{
                new i_2("failure", new AttributeRule(FieldKind.Category, new LinkedHashSet<String>() {{
                        // Allowed failure values are the FailureReason constant names, so renaming
                        // or adding a constant changes what sanitizeEvent accepts; the
                        // LinkedHashSet keeps declaration order.
                        for (final FailureReason v : FailureReason.values()) {
                            add(v.name());
                        }
                    }})),
                new i_2("httpStatus", new AttributeRule(FieldKind.Category, new LinkedHashSet<String>() {{
                        // httpStatus accepts exactly the HttpStatusClass constant names.
                        for (final HttpStatusClass v : HttpStatusClass.values()) {
                            add(v.name());
                        }
                    }}))
            }))
        });

        // Shared by the error and voice_retry_available outcomes, so it must be assigned before
        // outcomeAttributes reads it.
        errorCodes = D_2.D0(new String[]{
            "NO_TRANSCRIPT", "ASR_TIMEOUT", "INJECTION_FAILED", "MIC_NOT_FOUND",
            "MIC_PERMISSION_DENIED", "PASSWORD_FIELD", "PROVIDER_UNREACHABLE",
            "NETWORK_UNAVAILABLE", "INPUT_INTERRUPTED", "LISTENING_TIMEOUT",
            "CONFIG_MISSING", "LOCAL_ASR_NO_COMMIT"
        });

        // Consulted by sanitizeOutcome for every listed outcome and never by sanitizeEvent.
        commonAttributes = B_2.Y(new i_2[]{
            new i_2("networkOfflineDuringCapture", new AttributeRule(FieldKind.Boolean, null)),
            new i_2("networkOfflineAtStop", new AttributeRule(FieldKind.Boolean, null)),
            new i_2("offlineDurationMs", new AttributeRule(FieldKind.Count, null)),
            new i_2("networkTransitionCount", new AttributeRule(FieldKind.Count, null)),
            new i_2("stopNetworkOnline", new AttributeRule(FieldKind.Boolean, null)),
            new i_2("stopNetworkInternet", new AttributeRule(FieldKind.Boolean, null)),
            new i_2("stopNetworkTransport", new AttributeRule(FieldKind.Category, new LinkedHashSet<String>() {{
                    // Transport values are restricted to the StopTransport constant names.
                    for (final NetworkTransport v : NetworkTransport.values()) {
                        add(v.name());
                    }
                }})),
            new i_2("finalState", new AttributeRule(FieldKind.Category, new LinkedHashSet<String>() {{
                    // finalState accepts only the SessionPhase constant names.
                    for (final SessionPhase v : SessionPhase.values()) {
                        add(v.name());
                    }
                }})),
            new i_2("totalCapturedBytes", new AttributeRule(FieldKind.Count, null))
        });

        // Outcomes paired with w_2.d still count as known, so their common network attributes are
        // kept.
        outcomeAttributes = B_2.Y(new i_2[]{
            new i_2("cancelled", w_2.d),
            new i_2("accepted_current_draft", w_2.d),
            new i_2("current_draft_accept_failed", w_2.d),
            new i_2("completed", B_2.Y(new i_2[]{
                new i_2("transcriptChars", new AttributeRule(FieldKind.Count, null)),
                new i_2("outputChars", new AttributeRule(FieldKind.Count, null)),
                new i_2("matchedTermCount", new AttributeRule(FieldKind.Count, null))
            })),
            new i_2("clipboard_fallback", B_2.Y(new i_2[]{
                new i_2("transcriptChars", new AttributeRule(FieldKind.Count, null)),
                new i_2("outputChars", new AttributeRule(FieldKind.Count, null)),
                new i_2("matchedTermCount", new AttributeRule(FieldKind.Count, null))
            })),
            new i_2("edit_fallback_cancelled", B_2.X(new i_2("transcriptChars", new AttributeRule(FieldKind.Count, null)))),
            new i_2("translation_fallback_cancelled", B_2.X(new i_2("transcriptChars", new AttributeRule(FieldKind.Count, null)))),
            new i_2("error", B_2.X(new i_2("errorCode", new AttributeRule(FieldKind.Category, errorCodes)))),
            new i_2("input_lost_empty", B_2.Y(new i_2[]{
                new i_2("trigger", new AttributeRule(FieldKind.Category, D_2.D0(new String[]{"detach_editor", "service_destroy"}))),
                new i_2("capturedBytes", new AttributeRule(FieldKind.Count, null)),
                new i_2("audioSignalSeen", new AttributeRule(FieldKind.Boolean, null))
            })),
            new i_2("voice_retry_available", B_2.Y(new i_2[]{
                new i_2("retryReason", new AttributeRule(FieldKind.Category, new LinkedHashSet<String>() {{
                        // retryReason accepts the AsrErrorType constant names, while errorCode
                        // below reuses errorCodes.
                        for (final AsrErrorType v : AsrErrorType.values()) {
                            add(v.name());
                        }
                    }})),
                new i_2("capturedBytes", new AttributeRule(FieldKind.Count, null)),
                new i_2("durationMs", new AttributeRule(FieldKind.Count, null)),
                new i_2("errorCode", new AttributeRule(FieldKind.Category, errorCodes))
            })),
            new i_2("voice_retry_init_failed", B_2.Y(new i_2[]{
                new i_2("error", new AttributeRule(FieldKind.Category, null)),
                new i_2("statusCode", new AttributeRule(FieldKind.SignedInteger, null))
            }))
        });

        // The patterns are assigned last, so no earlier statement in this block may call
        // sanitizeValue, because it would read them while they are still null.
        digitsPattern = new n_2("[0-9]+");
        signedIntegerPattern = new n_2("-?[0-9]+");
        tokenPattern = new n_2("[A-Za-z0-9_.+:-]{1,127}");
    }
}
