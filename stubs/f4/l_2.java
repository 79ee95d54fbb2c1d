// Stands in for okhttp3.EventListener (minified): a callEnd, b callFailed, c callStart, d connectEnd, e connectFailed,
// f connectStart, g connectionAcquired, h dnsEnd, i dnsStart, j request end (headers or body), k requestHeadersStart,
// l responseBodyEnd, m responseBodyStart, n responseHeadersEnd, o secureConnectEnd, p secureConnectStart.
package f4;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public abstract class l_2 extends EventListener {
    public void a(Call call) {
    }

    public void b(Call call, IOException e) {
    }

    public void c(Call call) {
    }

    public void d(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol) {
    }

    public void e(Call call, InetSocketAddress address, Proxy proxy, IOException e) {
    }

    public void f(Call call, InetSocketAddress address, Proxy proxy) {
    }

    public void g(Call call, Connection connection) {
    }

    public void h(Call call, String domainName, List addresses) {
    }

    public void i(Call call, String domainName) {
    }

    public void j(Call call) {
    }

    public void k(Call call) {
    }

    public void l(Call call, long byteCount) {
    }

    public void m(Call call) {
    }

    public void n(Call call, Response response) {
    }

    public void o(Call call) {
    }

    public void p(Call call) {
    }

    @Override
    public void callEnd(Call call) {
        a(call);
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        b(call, ioe);
    }

    @Override
    public void callStart(Call call) {
        c(call);
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol) {
        d(call, address, proxy, protocol);
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol, IOException ioe) {
        // The Protocol that OkHttp passes to connectFailed is dropped here.
        e(call, address, proxy, ioe);
    }

    @Override
    public void connectStart(Call call, InetSocketAddress address, Proxy proxy) {
        f(call, address, proxy);
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        g(call, connection);
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> addresses) {
        h(call, domainName, addresses);
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        i(call, domainName);
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        // requestHeadersEnd and requestBodyEnd below both land in j without the Request or the
        // byte count, so a subclass cannot tell them apart; OkHttp reports them as two separate
        // callbacks that carry those arguments.
        j(call);
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        j(call);
    }

    @Override
    public void requestHeadersStart(Call call) {
        k(call);
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        l(call, byteCount);
    }

    @Override
    public void responseBodyStart(Call call) {
        m(call);
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        n(call, response);
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        // The Handshake that OkHttp passes to secureConnectEnd is dropped here.
        o(call);
    }

    @Override
    public void secureConnectStart(Call call) {
        p(call);
    }
}
