/*
 * Builds one space-separated key=value line per network event from a ProviderNetworkTiming.
 * Category strings go through sanitizeToken, and timings and byte sizes go through F3.a_2.p with
 * 0L. Optional values that are null are left out rather than logged. The connection token appears
 * only in UUID form. The finished line is measured in bytes, so callers get either a bounded line
 * or an IllegalStateException.
 */
package app.asr;

import java.util.UUID;

import app.asr2.ProviderNetworkTiming;

/**
 * Builds single-line network performance log entries from sanitized timing data.
 */
public abstract class NetPerfLog {
    /**
     * The regex describes a lowercase letter or digit followed by up to 31 lowercase letters,
     * digits or underscores, so at most 32 characters. For example, "wifi_5g" fits it and "WiFi"
     * does not.
     */
    public static final L3.n_2 connectionTokenPattern = new L3.n_2("[a-z0-9][a-z0-9_]{0,31}");

    /**
     * Appends " name=value" only when value is non-null, after passing the value through F3.a_2.p
     * with 0L.
     */
    public static void appendOptional(StringBuilder builder, String name, Long value) {
        if (value != null) {
            long byteCount = value;
            builder.append(' ').append(name).append('=').append(F3.a_2.p(byteCount, 0L));
        }
    }

    public static String formatPerfLine(String event, ProviderNetworkTiming timing, Integer receivedResponses,
            Boolean hadFiniteScore) {
        StringBuilder builder = new StringBuilder(320);
        builder.append("event=").append(event);
        if (receivedResponses != null) {
            int responses = receivedResponses;
            // A negative response count is written as 0.
            builder.append(" idx=").append(responses < 0 ? 0 : responses);
        }
        if (hadFiniteScore != null) {
            boolean finiteScore = hadFiniteScore;
            builder.append(" tail=").append(finiteScore);
        }
        int attempt = timing.attempt;
        // An attempt below 1 is written as 1, so attempt 0 logs attempt=1.
        builder.append(" attempt=").append(attempt < 1 ? 1 : attempt);
        builder.append(" route=").append(NetPerfLog.sanitizeToken(timing.routeCategory));
        appendOptional(builder, "dnsMs", timing.dnsMs);
        appendOptional(builder, "tcpMs", timing.tcpMs);
        appendOptional(builder, "tlsMs", timing.tlsMs);
        appendOptional(builder, "uploadMs", timing.uploadMs);
        appendOptional(builder, "requestBodyEndAtMs", timing.requestBodyEndAtMs);
        appendOptional(builder, "ttfbMs", timing.ttfbMs);
        appendOptional(builder, "responseMs", timing.responseMs);
        builder.append(" totalMs=").append(F3.a_2.p(timing.totalMs, 0L));
        Number requestLength = timing.requestBytes;
        if (requestLength != null) {
            long byteCount = requestLength.longValue();
            builder.append(" requestBytes=").append(F3.a_2.p(byteCount, 0L));
        }
        Number responseLength = timing.responseBytes;
        if (responseLength != null) {
            long byteCount = responseLength.longValue();
            builder.append(" responseBytes=").append(F3.a_2.p(byteCount, 0L));
        }
        builder.append(" reused=").append(timing.connectionReused);
        String token = timing.connectionToken;
        if (token != null) {
            // Only a well-formed UUID is logged as connection token.
            String canonicalToken = null;
            try {
                String candidate = UUID.fromString(token).toString();
                // The token is kept only when L3.x_2.g0 with true holds between the re-rendered
                // UUID and the original text. If UUID.fromString throws, the token is dropped.
                if (L3.x_2.g0(candidate, token, true)) {
                    canonicalToken = candidate;
                }
            } catch (IllegalArgumentException discard) {
                canonicalToken = null;
            }
            if (canonicalToken != null) {
                builder.append(" connectionToken=").append(canonicalToken);
            }
        }
        String line = builder.append(" protocol=").append(NetPerfLog.sanitizeToken(timing.protocolCategory)).append(" status=")
                .append(NetPerfLog.sanitizeToken(timing.statusCategory)).append(" outcome=")
                .append(NetPerfLog.sanitizeToken(timing.outcomeCategory))
                .toString();
        // Length is counted in bytes in the L3.a_2.a charset rather than in chars, and a line of
        // 1024 bytes or more throws instead of being returned.
        byte[] bytes = line.getBytes(L3.a_2.a);
        if (bytes.length >= 1024) {
            throw new IllegalStateException("ZentrixNetPerf line exceeded privacy-safe size bound");
        }
        return line;
    }

    public static String sanitizeToken(String value) {
        // Whenever connectionTokenPattern.h returns false, the literal "invalid" is written in
        // place of the value.
        if (!connectionTokenPattern.h(value)) {
            value = null;
        }
        return value == null ? "invalid" : value;
    }
}
