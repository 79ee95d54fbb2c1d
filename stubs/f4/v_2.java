// Stands in for okhttp3.OkHttpClient (minified): a = newBuilder, b = newCall; the builder's a/b/c set the call/read/
// connect timeouts, e is the event listener factory, f / h / i retryOnConnectionFailure / followRedirects /
// followSslRedirects. b takes an okhttp3.Request, or an object that supplies one (Supplier<okhttp3.Request>).
package f4;

import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class v_2 extends OkHttpClient {
    public v_2() {
        super();
    }

    public v_2(Builder builder) {
        super(builder.build());
    }

    public v_2(OkHttpClient.Builder builder) {
        super(builder);
    }

    public final Builder a() {
        return new Builder(this);
    }

    @SuppressWarnings("unchecked")
    public final j4.i_2 b(Object request) {
        Request real = request instanceof Request ? (Request) request : ((Supplier<Request>) request).get();
        return new j4.i_2(newCall(real));
    }

    /** OkHttpClient.Builder as the files set it. */
    public static final class Builder {
        private final OkHttpClient.Builder real;
        public EventListener.Factory e;
        public boolean f;
        public boolean h;
        public boolean i;

        Builder(OkHttpClient client) {
            this.real = client.newBuilder();
            this.e = client.eventListenerFactory();
            this.f = client.retryOnConnectionFailure();
            this.h = client.followRedirects();
            this.i = client.followSslRedirects();
        }

        public final Builder a(long timeout, TimeUnit unit) {
            real.callTimeout(timeout, unit);
            return this;
        }

        public final Builder b(long timeout, TimeUnit unit) {
            real.readTimeout(timeout, unit);
            return this;
        }

        public final Builder c(long timeout, TimeUnit unit) {
            real.connectTimeout(timeout, unit);
            return this;
        }

        OkHttpClient.Builder build() {
            return real.eventListenerFactory(e).retryOnConnectionFailure(f).followRedirects(h).followSslRedirects(i);
        }
    }
}
