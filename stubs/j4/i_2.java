// Stands in for okhttp3.internal.connection.RealCall (minified), over a real Call: e = enqueue, i = its timeout
// (g = timeout(duration, unit)), s = canceled, d = the client (its dispatcher d), i(e) = noMoreExchanges.
package j4;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okio.Timeout;

public final class i_2 implements Call {
    public final Call call;
    public final Deadline i;
    /** the client, whose dispatcher (d) runs enqueued calls */
    public Client d = new Client();

    public i_2(Call call) {
        this.call = call;
        this.i = new Deadline(call.timeout());
    }

    /** noMoreExchanges(e): the call holds no exchange under the stand-in, so e is handed back as is. */
    public final IOException i(IOException e) {
        return e;
    }

    /** OkHttpClient as a call sees it: d its dispatcher. */
    public static final class Client {
        public CallDispatcher d;
    }

        /** s: the call was canceled (by its timeout or by the caller). */
    public final boolean getS() {
        return call.isCanceled();
    }

    public final void e(Callback callback) {
        call.enqueue(callback);
    }

    @Override
    public Request request() {
        return call.request();
    }

    @Override
    public Response execute() throws IOException {
        return call.execute();
    }

    @Override
    public void enqueue(Callback callback) {
        call.enqueue(callback);
    }

    @Override
    public void cancel() {
        call.cancel();
    }

    @Override
    public boolean isExecuted() {
        return call.isExecuted();
    }

    @Override
    public boolean isCanceled() {
        return call.isCanceled();
    }

    @Override
    public Timeout timeout() {
        return call.timeout();
    }

    @Override
    public void addEventListener(okhttp3.EventListener listener) {
        call.addEventListener(listener);
    }

    @Override
    public <T> T tag(kotlin.reflect.KClass<T> type) {
        return call.tag(type);
    }

    @Override
    public <T> T tag(Class<? extends T> type) {
        return call.tag(type);
    }

    @Override
    public <T> T tag(kotlin.reflect.KClass<T> type, kotlin.jvm.functions.Function0<? extends T> computeIfAbsent) {
        return call.tag(type, computeIfAbsent);
    }

    @Override
    public <T> T tag(Class<T> type, kotlin.jvm.functions.Function0<? extends T> computeIfAbsent) {
        return call.tag(type, computeIfAbsent);
    }

    @Override
    public Call clone() {
        return new i_2(call.clone());
    }

    /** The call's okio Timeout (minified): g = timeout(duration, unit). */
    public static final class Deadline {
        public final Timeout timeout;

        Deadline(Timeout timeout) {
            this.timeout = timeout;
        }

        public final Timeout g(long duration, TimeUnit unit) {
            return timeout.timeout(duration, unit);
        }
    }
}
