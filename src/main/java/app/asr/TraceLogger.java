/*
 * Turns session performance snapshots and provider network timings into single-line JSON records
 * of type "message", "network" or "session", each keyed by a trace id that must parse as a
 * canonical UUID. Each log method normalizes the id, picks the relevant events from elapsedMs
 * offsets bounded by the snapshot's durationMs, and maps free-form strings onto fixed allow-lists.
 * Values outside a list become "other", "unknown" or JSON null. The record is built on baseEvent
 * and passed to write, which launches an appender coroutine in the supplied scope, so the file
 * append runs outside the caller's flow.
 */
package app.asr;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import org.json.JSONException;
import org.json.JSONObject;
import app.asr2.ProviderNetworkTiming;

public final class TraceLogger implements TraceSink {

    /**
     * Outcomes in which the user ended the session; logMessage and logSession report an unfinished
     * attempt or request with one of these outcomes as "user_ended".
     */
    public static final Set<String> USER_ENDED_OUTCOMES = new LinkedHashSet<>(Arrays.asList("accepted_current_draft", "cancelled", "current_draft_accept_failed"));
    // Session outcomes reported as they are; any other outcome is reported as "other".
    public static final LinkedHashSet<String> KNOWN_OUTCOMES = Stream.concat(USER_ENDED_OUTCOMES.stream(), Stream.of("error", "input_lost_empty", "voice_retry_available", "clipboard_fallback")).collect(Collectors.toCollection(LinkedHashSet::new));
    /**
     * Service event names that logMessage counts; asr_message_service_event entries carrying any
     * other "event" value are ignored.
     */
    public static final Set<String> SERVICE_EVENTS = new LinkedHashSet<>(Arrays.asList("TaskStarted", "ResultGenerated", "Heartbeat", "TaskFinished", "TaskFailed"));
    /**
     * An asr_message_failed event counts as a failure only when its "failure" attribute is one of
     * these kinds.
     */
    public static final Set<String> FAILURE_KINDS = new LinkedHashSet<>(Arrays.asList("Timeout", "Dns", "Connect", "Tls", "NetworkIo", "Protocol", "SendQueue", "ClosedBeforeFinal", "Service", "Other"));
    /**
     * The failure event's httpStatus is copied into the message record only when it is in this
     * set; otherwise the key is omitted.
     */
    public static final Set<String> HTTP_STATUS_CLASSES = new LinkedHashSet<>(Arrays.asList("OneXx", "TwoXx", "ThreeXx", "FourXx", "FiveXx", "None"));
    /**
     * Allow-lists for logNetwork: a protocol outside this set is written as "unknown", and a
     * status or outcome outside the next two sets is written as "other".
     */
    public static final Set<String> PROTOCOLS = new LinkedHashSet<>(Arrays.asList("http_1_0", "http_1_1", "h2", "h2_prior", "unknown"));
    public static final Set<String> STATUS_BUCKETS = new LinkedHashSet<>(Arrays.asList("1xx", "2xx", "3xx", "4xx", "5xx", "none"));
    public static final Set<String> NETWORK_OUTCOMES = new LinkedHashSet<>(Arrays.asList("success", "timeout", "cancelled", "network_io"));
    public static final Object LOCK = new Object();
    public final File file;
    public final CoroutineScope scope;
    public final long appVersion;
    /**
     * Source of wall-clock milliseconds for the atMs header field.
     */
    public final Function0 clock;

    public TraceLogger(File file, CoroutineScope scope, long appVersion) {
        // The clock is fixed to System.currentTimeMillis; the constructor takes no other time
        // source.
        Function0 asrEngine = System::currentTimeMillis;
        this.file = file;
        this.scope = scope;
        this.appVersion = appVersion;
        this.clock = asrEngine;
    }

    // Time from start to end, or null when either is missing or end lies before start.
    public static Long durationBetween(SessionPerfEvent start, SessionPerfEvent end) {
        long j;
        // Example: start at 120 and end at 450 give 330; an end at 100 gives null, so negative
        // spans are never written.
        if (start != null && end != null && end.elapsedMs >= (j = start.elapsedMs)) {
            return Long.valueOf(end.elapsedMs - j);
        }
        return null;
    }

    /**
     * Returns JSONObject.NULL rather than a Java null because org.json's put removes the key for
     * null, and the network record keeps every timing key present with an explicit null.
     */
    public static Object nonNegativeOrNull(Long l) {
        if (l != null) {
            if (l.longValue() < 0) {
                l = null;
            }
            if (l != null) {
                return l;
            }
            Object obj = JSONObject.NULL;
            return obj;
        }
        Object obj2 = JSONObject.NULL;
        return obj2;
    }

    /**
     * Linear scan returning the first event named str in list order, or null. logMessage passes an
     * already sorted and windowed list.
     */
    public static final SessionPerfEvent findFirst(String str, ArrayList arrayList) {
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (Objects.equals(((SessionPerfEvent) next).name, str)) {
                return (SessionPerfEvent) next;
            }
        }
        return null;
    }

    /**
     * A failure is either an asr_message_failed event with a recognized failure kind or a service
     * event reporting TaskFailed.
     */
    public static final boolean isFailure(SessionPerfEvent sessionPerfEvent) {
        String str = sessionPerfEvent.name;
        if (Objects.equals(str, "asr_message_failed") && FAILURE_KINDS.contains(sessionPerfEvent.attributes.get("failure"))) {
            return true;
        }
        return Objects.equals(str, "asr_message_service_event") && Objects.equals(sessionPerfEvent.attributes.get("event"), "TaskFailed");
    }

    // First event with the given name between the start event and the end of the snapshot.
    public static final SessionPerfEvent findAfter(SessionPerfSnapshot sessionPerfSnapshot, SessionPerfEvent sessionPerfEvent, String str) {
        Iterator it = sessionPerfSnapshot.events.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            SessionPerfEvent candidate = (SessionPerfEvent) next;
            // Scans in snapshot order, not sorted order, so when events are out of order it
            // returns the first match in the list rather than the earliest. The start event itself
            // qualifies if it has the searched name.
            if (Objects.equals(candidate.name, str) && sessionPerfEvent.elapsedMs <= candidate.elapsedMs && candidate.elapsedMs <= sessionPerfSnapshot.durationMs) {
                return candidate;
            }
        }
        return null;
    }

    // Canonical UUID form of the trace id, or null when it is not a UUID.
    public static String normalizeTraceId(String str) {
        try {
            String uuid = UUID.fromString(str).toString();
            // UUID.fromString accepts shortened groups such as "1-1-1-1-1", so the round-trip
            // comparison rejects anything except the full 8-4-4-4-12 form. Uppercase input passes
            // and comes back lowercased.
            if (uuid.equalsIgnoreCase(str)) {
                return uuid;
            }
            return null;
        } catch (IllegalArgumentException unused) {
            return null;
        }
    }

    // Hands the event as one JSON line to the file appender.
    public final void write(JSONObject jSONObject) {
        // Each record becomes one newline-terminated UTF-8 line. This method returns at once, and
        // the append happens in the launched MetricsFileAppender coroutine.
        String str = jSONObject + "\n";
        byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
        BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MetricsFileAppender(this, bytes, null));
    }

    public final JSONObject baseEvent(String str, String str2) throws JSONException {
        // Common header of every record: schema version 1, the current clock time, the app
        // version, the record type and the normalized trace id.
        JSONObject put = new JSONObject().put("schema", 1).put("atMs", ((Number) this.clock.invoke()).longValue()).put("appVersion", this.appVersion).put("type", str).put("traceId", str2);
        return put;
    }

    /**
     * Describes only the first ASR message attempt in the snapshot: what it ended in, how long it
     * took, which stage it was still waiting in and the gaps between its milestones.
     */
    public final void logMessage(String str, SessionPerfSnapshot sessionPerfSnapshot) throws JSONException {
        Object obj;
        Object obj2;
        Object baseline;
        Object obj3;
        Object obj4;
        Object obj5;
        String str3;
        String pendingStage;
        Long pendingSince;
        // An id that is not a canonical UUID drops the whole record.
        String traceId = normalizeTraceId(str);
        if (traceId == null) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        for (Object t : sessionPerfSnapshot.events) {
            SessionPerfEvent event = (SessionPerfEvent) t;
            long j = event.elapsedMs;
            // Events with negative offsets or offsets past the snapshot's duration are discarded
            // before any search.
            if (0 <= j && j <= sessionPerfSnapshot.durationMs) {
                arrayList.add(t);
            }
        }
        List sorted = new ArrayList(arrayList);
        // Every later first-match search depends on this order.
        sorted.sort(new SortKeyComparator(0));
        Iterator it = sorted.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (Objects.equals(((SessionPerfEvent) obj).name, "asr_message_attempt_started")) {
                break;
            }
        }
        SessionPerfEvent attemptStart = (SessionPerfEvent) obj;
        // Without an attempt start there is nothing to measure, so nothing is written.
        if (attemptStart == null) {
            return;
        }
        long j2 = attemptStart.elapsedMs;
        Iterator it2 = sorted.iterator();
        while (true) {
            if (!it2.hasNext()) {
                obj2 = null;
                break;
            }
            obj2 = it2.next();
            SessionPerfEvent candidate = (SessionPerfEvent) obj2;
            // The strict comparison keeps a second start at the same offset inside the current
            // attempt instead of treating it as the next one.
            if (Objects.equals(candidate.name, "asr_message_attempt_started") && candidate.elapsedMs > j2) {
                break;
            }
        }
        SessionPerfEvent nextAttempt = (SessionPerfEvent) obj2;
        // Only events of this attempt, up to the start of the next one
        ArrayList arrayList2 = new ArrayList();
        Iterator it3 = sorted.iterator();
        while (it3.hasNext()) {
            SessionPerfEvent event = (SessionPerfEvent) it3.next();
            long j3 = event.elapsedMs;
            // Half-open window. With a start at 100 and the next attempt at 900, an event at 899
            // belongs to this attempt and one at 900 does not.
            if (j3 >= j2 && (nextAttempt == null || j3 < nextAttempt.elapsedMs)) {
                arrayList2.add(event);
            }
        }
        Iterator it4 = arrayList2.iterator();
        while (true) {
            if (!it4.hasNext()) {
                baseline = null;
                break;
            }
            baseline = it4.next();
            SessionPerfEvent event = (SessionPerfEvent) baseline;
            // The terminal event is the first "returned" or failure event in the window; later
            // ones are ignored.
            if (!Objects.equals(event.name, "asr_message_returned") && !isFailure(event)) {
                baseline = null;
            }
            if (baseline != null) {
                break;
            }
        }
        SessionPerfEvent terminal = (SessionPerfEvent) baseline;
        // End of the attempt, chosen in priority order. With a terminal event at 640 the end is
        // 640; with none and a next attempt at 900 it is 900; otherwise it is the snapshot's
        // duration.
        long endMs = sessionPerfSnapshot.durationMs;
        if (terminal != null) {
            endMs = terminal.elapsedMs;
        } else if (nextAttempt != null) {
            endMs = nextAttempt.elapsedMs;
        }
        ArrayList arrayList3 = new ArrayList();
        Iterator it5 = arrayList2.iterator();
        while (it5.hasNext()) {
            SessionPerfEvent event = (SessionPerfEvent) it5.next();
            // Events after the chosen end are dropped, so milestones logged after the terminal
            // event do not affect stages or durations.
            if (event.elapsedMs <= endMs) {
                arrayList3.add(event);
            }
        }
        SessionPerfEvent stopWaitStarted = findFirst("asr_message_stop_wait_started", arrayList3);
        SessionPerfEvent captureDrained = findFirst("asr_message_capture_drained", arrayList3);
        SessionPerfEvent ready = findFirst("asr_message_ready", arrayList3);
        SessionPerfEvent finishCalled = findFirst("asr_message_finish_called", arrayList3);
        SessionPerfEvent finishQueued = findFirst("asr_message_finish_queued", arrayList3);
        ArrayList arrayList4 = new ArrayList();
        Iterator it6 = arrayList3.iterator();
        while (it6.hasNext()) {
            SessionPerfEvent event = (SessionPerfEvent) it6.next();
            // Only service events with a recognized name are counted and used for TaskStarted,
            // TaskFinished and the last service event.
            if (Objects.equals(event.name, "asr_message_service_event") && SERVICE_EVENTS.contains(event.attributes.get("event"))) {
                arrayList4.add(event);
            }
        }
        Iterator it7 = arrayList4.iterator();
        while (true) {
            if (!it7.hasNext()) {
                obj3 = null;
                break;
            }
            obj3 = it7.next();
            if (Objects.equals(((SessionPerfEvent) obj3).attributes.get("event"), "TaskStarted")) {
                break;
            }
        }
        SessionPerfEvent taskStarted = (SessionPerfEvent) obj3;
        Iterator it8 = arrayList4.iterator();
        while (true) {
            if (!it8.hasNext()) {
                obj4 = null;
                break;
            }
            obj4 = it8.next();
            if (Objects.equals(((SessionPerfEvent) obj4).attributes.get("event"), "TaskFinished")) {
                break;
            }
        }
        SessionPerfEvent taskFinished = (SessionPerfEvent) obj4;
        SessionPerfEvent failureEvent;
        // A "returned" terminal never yields a failure, so failure fields appear only for failed
        // attempts.
        if (terminal == null || !isFailure(terminal)) {
            failureEvent = null;
        } else {
            failureEvent = terminal;
        }
        // A TaskFailed service event is reported as failure "Service"; an asr_message_failed event
        // reports its own failure attribute.
        String str5 = failureEvent != null ? Objects.equals(failureEvent.name, "asr_message_service_event") ? "Service" : (String) failureEvent.attributes.get("failure") : null;
        boolean returned = Objects.equals(terminal != null ? terminal.name : null, "asr_message_returned");
        // The result checks "returned" first, then a Timeout failure, then any other failure.
        // Without a terminal event, the session outcome decides between "user_ended" and
        // "unfinished".
        if (returned) {
            str3 = "returned";
        } else if (Objects.equals(str5, "Timeout")) {
            str3 = "timeout";
        } else if (failureEvent != null) {
            str3 = "failed";
        } else {
            str3 = USER_ENDED_OUTCOMES.contains(sessionPerfSnapshot.outcome) ? "user_ended" : "unfinished";
        }
        // Stage the attempt was still waiting in, and since when
        if (returned) {
            pendingStage = null;
            pendingSince = null;
        } else if (taskFinished != null) {
            pendingStage = "return_wait";
            pendingSince = taskFinished.elapsedMs;
        } else if (finishQueued != null) {
            pendingStage = "task_finished_wait";
            pendingSince = finishQueued.elapsedMs;
        } else if (finishCalled != null) {
            pendingStage = "finish_enqueue";
            pendingSince = finishCalled.elapsedMs;
        } else if (stopWaitStarted == null && ready == null) {
            pendingStage = "message_ready";
            pendingSince = j2;
        } else if (stopWaitStarted == null) {
            pendingStage = "capturing";
            pendingSince = ready.elapsedMs;
        } else if (captureDrained == null) {
            pendingStage = "capture_drain";
            pendingSince = stopWaitStarted.elapsedMs;
        } else if (ready == null) {
            pendingStage = "message_ready";
            pendingSince = captureDrained.elapsedMs;
        } else {
            pendingStage = "finish_enqueue";
            // Both drain and readiness happened, so waiting counts from whichever came later. For
            // example, drained at 500 and ready at 520 give 520.
            pendingSince = Math.max(captureDrained.elapsedMs, ready.elapsedMs);
        }
        // Last counted service event in sorted order; its name and offset are written, or JSON
        // null when there are none.
        SessionPerfEvent lastServiceEvent = arrayList4.isEmpty() ? null : (SessionPerfEvent) arrayList4.get(arrayList4.size() - 1);
        // For example, a start at 100 and an end at 640 give messageElapsedMs 540. A null stage is
        // written as "finished".
        JSONObject put2 = baseEvent("message", traceId).put("messageResult", str3).put("messageElapsedMs", endMs - j2).put("pendingStage", pendingStage != null ? pendingStage : "finished").put("finishQueued", finishQueued != null);
        String str6 = (String) attemptStart.attributes.get("retryParentTraceId");
        Object retryParent;
        // A retry parent id that is missing or not a canonical UUID is written as JSON null.
        if (str6 == null || (retryParent = normalizeTraceId(str6)) == null) {
            retryParent = JSONObject.NULL;
        }
        JSONObject put3 = put2.put("retryParentTraceId", retryParent).put("serviceEventCount", arrayList4.size());
        if (lastServiceEvent != null) {
            obj5 = (String) lastServiceEvent.attributes.get("event");
            if (obj5 == null) {
                obj5 = JSONObject.NULL;
            }
        } else {
            obj5 = JSONObject.NULL;
        }
        JSONObject put = put3.put("lastServiceEvent", obj5);
        Object baseline2;
        if (lastServiceEvent != null) {
            baseline2 = Long.valueOf(lastServiceEvent.elapsedMs);
        } else {
            baseline2 = JSONObject.NULL;
        }
        put.put("lastServiceEventAtMs", baseline2);
        if (pendingSince != null) {
            // Time spent in the pending stage up to the attempt's end. TaskFinished at 600 with an
            // end of 900 gives 300.
            put.put("pendingMs", endMs - pendingSince.longValue());
        }
        // Each of these optional gaps is omitted when either event is missing or the end precedes
        // the start.
        Long k = durationBetween(stopWaitStarted, captureDrained);
        if (k != null) {
            put.put("captureDrainMs", k.longValue());
        }
        Long k2 = durationBetween(attemptStart, taskStarted);
        if (k2 != null) {
            put.put("handshakeMs", k2.longValue());
        }
        Long k3 = durationBetween(attemptStart, ready);
        if (k3 != null) {
            put.put("readyMs", k3.longValue());
        }
        Long k4 = durationBetween(finishCalled, finishQueued);
        if (k4 != null) {
            put.put("finishQueueMs", k4.longValue());
        }
        Long k5 = durationBetween(finishQueued, taskFinished);
        if (k5 != null) {
            put.put("finalWaitMs", k5.longValue());
        }
        if (stopWaitStarted != null) {
            // Measured to the attempt's end, not to the capture drain, so it also covers the time
            // after the drain.
            put.put("stopWaitMs", endMs - stopWaitStarted.elapsedMs);
        }
        if (str5 != null) {
            put.put("failure", str5);
        }
        if (failureEvent != null) {
            String str7 = (String) failureEvent.attributes.get("httpStatus");
            if (str7 != null) {
                // A status that is not in the recognized set is dropped, not replaced.
                if (!HTTP_STATUS_CLASSES.contains(str7)) {
                    str7 = null;
                }
                if (str7 != null) {
                    put.put("httpStatus", str7);
                }
            }
        }
        write(put);
    }

    /**
     * Writes a network record only for the llm_chat route; timings for any other route category
     * are dropped silently.
     */
    public final void logNetwork(String str, ProviderNetworkTiming providerNetworkTiming) throws JSONException {
        Object attempt;
        String traceId = normalizeTraceId(str);
        if (traceId == null || !providerNetworkTiming.routeCategory.equals("llm_chat")) {
            return;
        }
        JSONObject put = baseEvent("network", traceId).put("route", "llm_chat");
        int i = providerNetworkTiming.attempt;
        // Attempt numbers below 1 are written as JSON null.
        if (i >= 1) {
            attempt = Integer.valueOf(i);
        } else {
            attempt = null;
        }
        if (attempt == null) {
            Object obj = JSONObject.NULL;
            attempt = obj;
        }
        // Negative timings and byte counts become explicit nulls. totalMs is a primitive and is
        // boxed before the same check.
        JSONObject put2 = put.put("attempt", attempt).put("dnsMs", nonNegativeOrNull(providerNetworkTiming.dnsMs)).put("tcpMs", nonNegativeOrNull(providerNetworkTiming.tcpMs)).put("tlsMs", nonNegativeOrNull(providerNetworkTiming.tlsMs)).put("uploadMs", nonNegativeOrNull(providerNetworkTiming.uploadMs)).put("requestBodyEndAtMs", nonNegativeOrNull(providerNetworkTiming.requestBodyEndAtMs)).put("ttfbMs", nonNegativeOrNull(providerNetworkTiming.ttfbMs)).put("responseMs", nonNegativeOrNull(providerNetworkTiming.responseMs)).put("totalMs", nonNegativeOrNull(Long.valueOf(providerNetworkTiming.totalMs))).put("requestBytes", nonNegativeOrNull(providerNetworkTiming.requestBytes)).put("responseBytes", nonNegativeOrNull(providerNetworkTiming.responseBytes)).put("reused", providerNetworkTiming.connectionReused);
        String str2 = providerNetworkTiming.connectionToken;
        Object token;
        if (str2 != null) {
            // The connection token is written only in canonical UUID form; any other value becomes
            // JSON null.
            token = normalizeTraceId(str2);
            if (token == null) {
                Object obj2 = JSONObject.NULL;
                token = obj2;
            }
        } else {
            Object obj3 = JSONObject.NULL;
            token = obj3;
        }
        JSONObject put3 = put2.put("connectionToken", token);
        Set<String> set = PROTOCOLS;
        String str3 = providerNetworkTiming.protocolCategory;
        String str4 = set.contains(str3) ? str3 : null;
        Object o = str4;
        if (str4 == null) {
            o = "unknown";
        }
        JSONObject put4 = put3.put("protocol", o);
        Set<String> set2 = STATUS_BUCKETS;
        String str5 = providerNetworkTiming.statusCategory;
        // The fallback here is "other", which is not one of the bucket names, so an unrecognized
        // status stays distinguishable from "none".
        String str6 = set2.contains(str5) ? str5 : null;
        Object o2 = str6;
        if (str6 == null) {
            o2 = "other";
        }
        JSONObject put5 = put4.put("status", o2);
        Set<String> set3 = NETWORK_OUTCOMES;
        String str7 = providerNetworkTiming.outcomeCategory;
        String str8 = set3.contains(str7) ? str7 : null;
        Object o3 = str8;
        if (str8 == null) {
            o3 = "other";
        }
        JSONObject put6 = put5.put("outcome", o3);
        write(put6);
    }

    /**
     * Describes the first LLM request in the snapshot, and only when it is a Normal request in
     * Clean mode, starts at a non-negative offset and does not start after the snapshot ends.
     */
    public final void logSession(String str, SessionPerfSnapshot sessionPerfSnapshot) throws JSONException {
        Object obj;
        String traceId = normalizeTraceId(str);
        if (traceId == null) {
            return;
        }
        Iterator it = sessionPerfSnapshot.events.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            // First request start in snapshot list order; later requests in the same session are
            // never logged.
            if (Objects.equals(((SessionPerfEvent) obj).name, "llm_request_start")) {
                break;
            }
        }
        SessionPerfEvent requestStart = (SessionPerfEvent) obj;
        if (requestStart == null) {
            return;
        }
        Map attributes = requestStart.attributes;
        if (Objects.equals(attributes.get("kind"), "Normal") && Objects.equals(attributes.get("mode"), "Clean")) {
            long startMs = requestStart.elapsedMs;
            if (startMs >= 0L) {
                long endMs = sessionPerfSnapshot.durationMs;
                if (endMs >= startMs) {
                    // Each phase event is searched from the request start up to the snapshot's
                    // duration.
                    SessionPerfEvent promptReady = findAfter(sessionPerfSnapshot, requestStart, "llm_prompt_ready");
                    SessionPerfEvent providerReturned = findAfter(sessionPerfSnapshot, requestStart, "llm_provider_returned");
                    SessionPerfEvent finalizationDone = findAfter(sessionPerfSnapshot, requestStart, "llm_finalization_done");
                    SessionPerfEvent responseDone = findAfter(sessionPerfSnapshot, requestStart, "llm_response_done");
                    SessionPerfEvent requestFailed = findAfter(sessionPerfSnapshot, requestStart, "llm_request_failed");
                    String outcome = sessionPerfSnapshot.outcome;
                    boolean completed = Objects.equals(outcome, "completed");
                    String failureCause = "other";
                    // "completed" and any "completed_"-prefixed outcome collapse to "completed";
                    // outcomes outside the known list become "other".
                    if (!completed && !outcome.startsWith("completed_")) {
                        if (!KNOWN_OUTCOMES.contains(outcome)) {
                            outcome = "other";
                        }
                    } else {
                        outcome = "completed";
                    }
                    // A provider failure outranks a response, and the user_ended check uses the
                    // already normalized outcome.
                    String rewriteResult = requestFailed != null ? "provider_failed"
                            : responseDone != null ? "returned" : USER_ENDED_OUTCOMES.contains(outcome) ? "user_ended" : "unfinished";
                    String pendingStage;
                    Long pendingSince;
                    // The request is pending only if it neither responded, failed nor finalized.
                    // The stage is then read from the latest phase reached: provider returned,
                    // prompt ready, or only started.
                    if (responseDone == null && requestFailed == null && finalizationDone == null) {
                        if (providerReturned != null) {
                            pendingStage = "finalizing";
                            pendingSince = providerReturned.elapsedMs;
                        } else if (promptReady != null) {
                            pendingStage = "provider";
                            pendingSince = promptReady.elapsedMs;
                        } else {
                            pendingStage = "preparing";
                            pendingSince = startMs;
                        }
                    } else {
                        pendingStage = null;
                        pendingSince = null;
                    }
                    JSONObject put = baseEvent("session", traceId).put("outcome", outcome).put("rewriteResult", rewriteResult);
                    JSONObject put2 = put.put("pendingStage", pendingStage != null ? pendingStage : "finished");
                    // For example, a start at 200 and a response at 1400 give 1200. Without a
                    // response, the time runs to the snapshot's end.
                    put2.put("cleanElapsedMs", (responseDone != null ? responseDone.elapsedMs : endMs) - startMs);
                    Long prepare = durationBetween(requestStart, promptReady);
                    if (prepare != null) {
                        put2.put("prepareMs", prepare.longValue());
                    }
                    Long provider = durationBetween(promptReady, providerReturned);
                    if (provider != null) {
                        put2.put("providerMs", provider.longValue());
                    }
                    Long finalize = durationBetween(providerReturned, finalizationDone);
                    if (finalize != null) {
                        put2.put("finalizeMs", finalize.longValue());
                    }
                    if (pendingSince != null) {
                        // Time since the pending stage began, measured to the snapshot's end.
                        put2.put("pendingMs", endMs - pendingSince.longValue());
                    }
                    if (requestFailed != null) {
                        // A missing or unlisted exception name leaves failureCause as "other"; the
                        // key is written only for failed requests.
                        String cause = (String) requestFailed.attributes.get("cause");
                        if (cause != null) {
                            // Exception class names grouped into coarse failure causes
                            switch (cause) {
                                case "UnknownHostException":
                                case "ConnectException":
                                case "SocketException":
                                case "SSLHandshakeException":
                                case "SSLProtocolException":
                                case "SSLException":
                                case "SSLPeerUnverifiedException":
                                case "NoRouteToHostException":
                                    failureCause = "network";
                                    break;
                                case "HttpTimeoutException":
                                case "SocketTimeoutException":
                                case "InterruptedIOException":
                                case "TimeoutException":
                                    failureCause = "timeout";
                                    break;
                                default:
                                    break;
                            }
                        }
                        put2.put("failureCause", failureCause);
                    }
                    write(put2);
                }
            }
        }
    }
}
