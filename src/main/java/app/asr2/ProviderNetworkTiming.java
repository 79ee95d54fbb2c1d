/*
 * Immutable record of one HTTP attempt: phase timings, byte counts, connection identity and
 * category labels, with value equality over all seventeen fields.
 * ProviderNetworkTimingListener.report builds it from its readings and hands it to a
 * NetworkTimingListener. A null Long means that phase or count was not observed; totalMs is the
 * only timing held as a primitive.
 */
package app.asr2;

public final class ProviderNetworkTiming {
    public final int attempt;
    /**
     * As built by report, either a route that passed categoryPattern or the label "invalid".
     */
    public final String routeCategory;
    public final Long dnsMs;
    public final Long tcpMs;
    public final Long tlsMs;
    public final Long uploadMs;
    /**
     * Milliseconds from call start to the end of the request body, whereas uploadMs starts at the
     * request start reading.
     */
    public final Long requestBodyEndAtMs;
    /**
     * Milliseconds from the end of the request to the response headers.
     */
    public final Long ttfbMs;
    /**
     * Measured to the end-of-call reading, starting from the response headers or, when no headers
     * were seen, from the response body start.
     */
    public final Long responseMs;
    /**
     * 0 when report had no call start reading, because durationMs then returned null.
     */
    public final long totalMs;
    /**
     * Null in report's output when the listener was given null or a negative count.
     */
    public final Long requestBytes;
    public final Long responseBytes;
    /**
     * True when the call that acquired the connection recorded no connect start.
     */
    public final boolean connectionReused;
    /**
     * A random UUID string shared by calls that acquire the same connection object.
     */
    public final String connectionToken;
    /**
     * One of "unknown", "http_1_0", "http_1_1", "h2" or "h2_prior", as produced by protocolName.
     */
    public final String protocolCategory;
    /**
     * "none" or a status class such as "4xx"; codes outside 100 to 599 also give "none".
     */
    public final String statusCategory;
    /**
     * From the listener this is "success", "timeout", "cancelled" or "network_io".
     */
    public final String outcomeCategory;

    public ProviderNetworkTiming(int attempt, String routeCategory, Long dnsMs, Long tcpMs, Long tlsMs, Long uploadMs,
            Long requestBodyEndAtMs, Long ttfbMs, Long responseMs, long totalMs, Long requestBytes, Long responseBytes,
            boolean connectionReused, String connectionToken, String protocolCategory, String statusCategory,
            String outcomeCategory) {
        D3.l_2.f(protocolCategory, "protocolCategory");
        D3.l_2.f(statusCategory, "statusCategory");
        this.attempt = attempt;
        this.routeCategory = routeCategory;
        this.dnsMs = dnsMs;
        this.tcpMs = tcpMs;
        this.tlsMs = tlsMs;
        this.uploadMs = uploadMs;
        this.requestBodyEndAtMs = requestBodyEndAtMs;
        this.ttfbMs = ttfbMs;
        this.responseMs = responseMs;
        this.totalMs = totalMs;
        this.requestBytes = requestBytes;
        this.responseBytes = responseBytes;
        this.connectionReused = connectionReused;
        this.connectionToken = connectionToken;
        this.protocolCategory = protocolCategory;
        this.statusCategory = statusCategory;
        this.outcomeCategory = outcomeCategory;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProviderNetworkTiming)) {
            return false;
        }
        ProviderNetworkTiming timing = (ProviderNetworkTiming) other;
        if (attempt != timing.attempt) {
            return false;
        }
        if (!D3.l_2.a(routeCategory, timing.routeCategory)) {
            return false;
        }
        if (!D3.l_2.a(dnsMs, timing.dnsMs)) {
            return false;
        }
        if (!D3.l_2.a(tcpMs, timing.tcpMs)) {
            return false;
        }
        if (!D3.l_2.a(tlsMs, timing.tlsMs)) {
            return false;
        }
        if (!D3.l_2.a(uploadMs, timing.uploadMs)) {
            return false;
        }
        if (!D3.l_2.a(requestBodyEndAtMs, timing.requestBodyEndAtMs)) {
            return false;
        }
        if (!D3.l_2.a(ttfbMs, timing.ttfbMs)) {
            return false;
        }
        if (!D3.l_2.a(responseMs, timing.responseMs)) {
            return false;
        }
        if (totalMs != timing.totalMs) {
            return false;
        }
        if (!D3.l_2.a(requestBytes, timing.requestBytes)) {
            return false;
        }
        if (!D3.l_2.a(responseBytes, timing.responseBytes)) {
            return false;
        }
        if (connectionReused != timing.connectionReused) {
            return false;
        }
        if (!D3.l_2.a(connectionToken, timing.connectionToken)) {
            return false;
        }
        if (!D3.l_2.a(protocolCategory, timing.protocolCategory)) {
            return false;
        }
        if (!D3.l_2.a(statusCategory, timing.statusCategory)) {
            return false;
        }
        if (!D3.l_2.a(outcomeCategory, timing.outcomeCategory)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order that equals checks them, multiplying by 31 at each
        // step; null Long fields add 0, while routeCategory, protocolCategory, statusCategory and
        // outcomeCategory are hashed directly.
        int result = Integer.hashCode(attempt);
        result = result * 31 + routeCategory.hashCode();
        result = result * 31 + (dnsMs == null ? 0 : dnsMs.hashCode());
        result = result * 31 + (tcpMs == null ? 0 : tcpMs.hashCode());
        result = result * 31 + (tlsMs == null ? 0 : tlsMs.hashCode());
        result = result * 31 + (uploadMs == null ? 0 : uploadMs.hashCode());
        result = result * 31 + (requestBodyEndAtMs == null ? 0 : requestBodyEndAtMs.hashCode());
        result = result * 31 + (ttfbMs == null ? 0 : ttfbMs.hashCode());
        result = result * 31 + (responseMs == null ? 0 : responseMs.hashCode());
        result = result * 31 + Long.hashCode(totalMs);
        result = result * 31 + (requestBytes == null ? 0 : requestBytes.hashCode());
        result = result * 31 + (responseBytes == null ? 0 : responseBytes.hashCode());
        result = result * 31 + Boolean.hashCode(connectionReused);
        result = result * 31 + (connectionToken == null ? 0 : connectionToken.hashCode());
        result = result * 31 + protocolCategory.hashCode();
        result = result * 31 + statusCategory.hashCode();
        return result * 31 + outcomeCategory.hashCode();
    }

    @Override
    public final String toString() {
        return "ProviderNetworkTiming(attempt=" + attempt + ", routeCategory=" + routeCategory + ", dnsMs=" + dnsMs
                + ", tcpMs=" + tcpMs + ", tlsMs=" + tlsMs + ", uploadMs=" + uploadMs + ", requestBodyEndAtMs="
                + requestBodyEndAtMs + ", ttfbMs=" + ttfbMs + ", responseMs=" + responseMs + ", totalMs=" + totalMs
                + ", requestBytes=" + requestBytes + ", responseBytes=" + responseBytes + ", connectionReused="
                + connectionReused + ", connectionToken=" + connectionToken + ", protocolCategory=" + protocolCategory
                + ", statusCategory=" + statusCategory + ", outcomeCategory=" + outcomeCategory + ")";
    }
}
