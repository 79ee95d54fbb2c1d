// Stand-in for okhttp3.OkHttpClient under the invented name http.HttpClient2 (its builder's switches as fields);
// the calls go to a real OkHttpClient built with those switches.
package http;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class HttpClient2 {
    private final OkHttpClient client;

    public HttpClient2(Builder builder) {
        this.client = builder.base.newBuilder()
                .retryOnConnectionFailure(builder.retryOnFailure)
                .followRedirects(builder.followRedirects)
                .followSslRedirects(builder.followSslRedirects)
                .build();
    }

    public Builder newBuilder() {
        return new Builder(client);
    }

    public WebSocket newWebSocket(Request request, WebSocketListener listener) {
        return client.newWebSocket(request, listener);
    }

    public static final class Builder {
        final OkHttpClient base;
        public boolean retryOnFailure = true;
        public boolean followRedirects = true;
        public boolean followSslRedirects = true;

        public Builder() {
            this(new OkHttpClient());
        }

        Builder(OkHttpClient base) {
            this.base = base;
        }
    }
}
