/*
 * Per-call timing recorder. Each override either stores a clock reading in a start field or turns
 * a start reading into a duration. report then assembles the fields into a ProviderNetworkTiming
 * for the NetworkTimingListener. The finished flag lets only the first of the success or failure
 * handlers report. Connections get a UUID token through the shared connectionIds map so that calls
 * on the same connection can be matched, and one instance holds the state of one call only, since
 * nothing resets it.
 */
package app.asr2;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

// Records raw clock readings for each phase of a call and reports them once as a ProviderNetworkTiming.
public final class ProviderNetworkTimingListener extends f4.l_2 {
    /**
     * Weak keys let a connection's entry go once the connection is unreachable; the lookup in g
     * synchronizes on the map.
     */
    public static final WeakHashMap connectionIds = new WeakHashMap<>();
    /**
     * Read as a regex: a lowercase letter followed by up to 31 lowercase letters, digits or
     * underscores, so 1 to 32 characters in all.
     */
    public static final L3.n_2 categoryPattern = new L3.n_2("[a-z][a-z0-9_]{0,31}");
    /**
     * callStartMs, dnsStartMs, connectStartMs, secureStartMs, requestStartMs, requestEndMs,
     * responseHeadersMs and responseBodyStartMs hold raw readings; dnsMs, tcpMs, tlsMs and
     * uploadMs already hold milliseconds from durationMs.
     */
    public Long callStartMs;
    public Long dnsStartMs;
    public Long dnsMs;
    public Long connectStartMs;
    public Long tcpMs;
    public Long secureStartMs;
    public Long tlsMs;
    public Long requestStartMs;
    public Long requestEndMs;
    public Long uploadMs;
    public Long responseHeadersMs;
    public Long responseBodyStartMs;
    public Long responseBytes;
    public boolean connectionReused;
    public String connectionToken;
    public final int attempt;
    public final String routeCategory;
    public final Long requestBytes;
    public final NetworkTimingListener listener;
    public final C3.a_2 clock;
    public final AtomicBoolean finished;
    public String protocolCategory;
    public String statusCategory;

    public ProviderNetworkTimingListener(int attempt, String routeCategory, Long requestBytes, NetworkTimingListener listener) {
        super();
        NanoTimeReference defaultClock = NanoTimeReference.INSTANCE;
        D3.l_2.f(routeCategory, "routeCategory");
        D3.l_2.f(listener, "listener");
        this.attempt = attempt;
        this.routeCategory = routeCategory;
        this.requestBytes = requestBytes;
        this.listener = listener;
        // Every reading comes from this clock, so all start and end fields share one time base.
        clock = defaultClock;
        finished = new AtomicBoolean(false);
        protocolCategory = "unknown";
        statusCategory = "none";
    }

    // Difference between two clock readings divided by 1,000,000 and clamped at zero; null if either is missing.
    public static Long durationMs(Long start, Long end) {
        if (start != null && end != null) {
            // A difference of 12,500,000 gives 12, because long division drops the remainder.
            return F3.a_2.p(end - start, 0L) / 1000000L;
        }
        return null;
    }

    public static String protocolName(okhttp3.Protocol protocol) {
        int branch;
        if (protocol == null) {
            branch = -1;
        } else {
            // Unmapped ordinals hold 0, which matches no branch below and leaves "unknown".
            branch = ProtocolWhenMappings.protocolSwitchMap[protocol.ordinal()];
        }
        String name = "unknown";
        if (branch != -1) {
            if (branch != 1) {
                if (branch != 2) {
                    if (branch != 3) {
                        if (branch == 4) {
                            name = "h2_prior";
                        }
                    } else {
                        name = "h2";
                    }
                } else {
                    name = "http_1_1";
                }
            } else {
                name = "http_1_0";
            }
        }
        return name;
    }

    // Call finished successfully.
    @Override
    public final void a(okhttp3.Call call) {
        D3.l_2.f(call, "call");
        report(((Number) clock.b()).longValue(), "success");
    }

    // Call failed.
    @Override
    public final void b(okhttp3.Call call, IOException e) {
        D3.l_2.f(call, "call");
        report(((Number) clock.b()).longValue(),
                e instanceof InterruptedIOException ? "timeout" : call.isCanceled() ? "cancelled" : "network_io");
    }

    // Call started.
    @Override
    public final void c(okhttp3.Call call) {
        D3.l_2.f(call, "call");
        callStartMs = (Long) clock.b();
    }

    @Override
    public final void d(okhttp3.Call call, InetSocketAddress inetSocketAddress, Proxy proxy, okhttp3.Protocol protocol) {
        D3.l_2.f(call, "call");
        D3.l_2.f(inetSocketAddress, "inetSocketAddress");
        // p may already have set tcpMs when a TLS phase ran, and that value is kept.
        if (tcpMs == null) {
            tcpMs = durationMs(connectStartMs, (Long) clock.b());
        }
        protocolCategory = protocolName(protocol);
    }

    @Override
    public final void e(okhttp3.Call call, InetSocketAddress inetSocketAddress, Proxy proxy, IOException e) {
        D3.l_2.f(call, "call");
        D3.l_2.f(inetSocketAddress, "inetSocketAddress");
        long now = ((Number) clock.b()).longValue();
        // When a TLS start exists and tlsMs is still unset, the failure time closes the TLS span;
        // in every other case it closes tcpMs, and only if tcpMs is unset.
        Long secureStart = this.secureStartMs;
        if (secureStart != null && tlsMs == null) {
            tlsMs = durationMs(secureStart, now);
        } else if (tcpMs == null) {
            tcpMs = durationMs(connectStartMs, now);
        }
        // The failed attempt has no negotiated protocol, so the category returns to "unknown".
        protocolCategory = protocolName(null);
    }

    @Override
    public final void f(okhttp3.Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        D3.l_2.f(call, "call");
        D3.l_2.f(inetSocketAddress, "inetSocketAddress");
        connectStartMs = (Long) clock.b();
    }

    @Override
    public final void g(okhttp3.Call call, okhttp3.Connection connection) {
        D3.l_2.f(call, "call");
        D3.l_2.f(connection, "connection");
        // A connection handed over with no connect start recorded in this call is treated as
        // reused.
        connectionReused = connectStartMs == null;
        // A fresh UUID is made on every call but stored only when the connection has no token yet,
        // so later calls on that connection get the first token.
        Object token = UUID.randomUUID().toString();
        D3.l_2.e(token, "toString(...)");
        WeakHashMap ids = ProviderNetworkTimingListener.connectionIds;
        String resolvedToken;
        synchronized (ids) {
            Object existing = ids.get(connection);
            if (existing == null) {
                ids.put(connection, token);
            } else {
                token = existing;
            }
            resolvedToken = (String) token;
        }
        connectionToken = resolvedToken;
        okhttp3.Protocol protocol = connection.protocol();
        D3.l_2.c(protocol);
        protocolCategory = protocolName(protocol);
    }

    @Override
    public final void h(okhttp3.Call call, String domainName, List addresses) {
        D3.l_2.f(call, "call");
        dnsMs = durationMs(dnsStartMs, (Long) clock.b());
    }

    @Override
    public final void i(okhttp3.Call call, String domainName) {
        D3.l_2.f(call, "call");
        dnsStartMs = (Long) clock.b();
    }

    @Override
    public final void j(okhttp3.Call call) {
        D3.l_2.f(call, "call");
        long now = ((Number) clock.b()).longValue();
        // requestEndMs stays a raw reading because report measures both requestBodyEndAtMs and
        // ttfbMs from it.
        requestEndMs = now;
        uploadMs = durationMs(requestStartMs, now);
    }

    @Override
    public final void k(okhttp3.Call call) {
        D3.l_2.f(call, "call");
        requestStartMs = (Long) clock.b();
    }

    @Override
    public final void l(okhttp3.Call call, long byteCount) {
        D3.l_2.f(call, "call");
        responseBytes = F3.a_2.p(byteCount, 0L);
    }

    @Override
    public final void m(okhttp3.Call call) {
        D3.l_2.f(call, "call");
        responseBodyStartMs = (Long) clock.b();
    }

    @Override
    public final void n(okhttp3.Call call, okhttp3.Response response) {
        D3.l_2.f(call, "call");
        responseHeadersMs = (Long) clock.b();
        protocolCategory = protocolName(response.protocol());
        int code = response.code();
        // For example, code 204 gives "2xx" and 404 gives "4xx"; anything outside 100 to 599 gives
        // "none".
        statusCategory = 100 <= code && code < 200 ? "1xx"
                : 200 <= code && code < 300 ? "2xx"
                : 300 <= code && code < 400 ? "3xx" : 400 <= code && code < 500 ? "4xx" : 500 <= code && code < 600 ? "5xx" : "none";
    }

    @Override
    public final void o(okhttp3.Call call) {
        D3.l_2.f(call, "call");
        tlsMs = durationMs(secureStartMs, (Long) clock.b());
    }

    @Override
    public final void p(okhttp3.Call call) {
        D3.l_2.f(call, "call");
        long now = ((Number) clock.b()).longValue();
        // A single reading both ends the TCP span and starts the TLS span, so the two durations
        // meet with no gap.
        tcpMs = durationMs(connectStartMs, now);
        secureStartMs = now;
    }

    public final void report(long endMs, String outcomeCategory) {
        // compareAndSet lets exactly one caller through even if a and b race, so the listener gets
        // at most one timing per instance.
        if (!finished.compareAndSet(false, true)) {
            return;
        }
        Long responseHeadersAt = this.responseHeadersMs;
        Long requestEndAt = this.requestEndMs;
        L3.n_2 pattern = ProviderNetworkTimingListener.categoryPattern;
        String route = this.routeCategory;
        if (!pattern.h(route)) {
            route = null;
        }
        // A route rejected by categoryPattern is reported as "invalid" instead of being passed on.
        String routeLabel = route == null ? "invalid" : route;
        Long dns = this.dnsMs;
        Long tcp = this.tcpMs;
        Long tls = tlsMs;
        Long upload = this.uploadMs;
        // Example with readings in units of 1,000,000: call start 0, request end 40, headers 90
        // and end 120 give requestBodyEndAt 40, ttfb 50, response 30 and total 120.
        Long requestBodyEndAt = durationMs(callStartMs, requestEndAt);
        Long ttfb = durationMs(requestEndAt, responseHeadersAt);
        // Without response headers the response span starts at the body start reading, and it is
        // null if neither reading exists.
        Long responseDuration = durationMs(responseHeadersAt == null ? this.responseBodyStartMs : responseHeadersAt, endMs);
        Long total = durationMs(callStartMs, endMs);
        // With no call start reading total is null, and it is reported as 0.
        long totalMs = total != null ? total.longValue() : 0L;
        Long bytesSent = this.requestBytes;
        Long validRequestBytes = bytesSent != null && bytesSent.longValue() >= 0L ? bytesSent : null;
        Long bytesReceived = this.responseBytes;
        boolean reused = this.connectionReused;
        String token = this.connectionToken;
        String protocol = protocolCategory;
        String status = this.statusCategory;
        ProviderNetworkTiming timing = new ProviderNetworkTiming(attempt, routeLabel, dns, tcp, tls, upload, requestBodyEndAt,
                ttfb, responseDuration, totalMs, validRequestBytes, bytesReceived, reused, token, protocol, status, outcomeCategory);
        // The listener runs synchronously on whichever thread called report.
        listener.onNetworkTiming(timing);
    }
}
