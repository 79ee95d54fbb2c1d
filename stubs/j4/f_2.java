// Stands in for okhttp3.internal.connection.RealCall.AsyncCall (minified): f = the call, d = its callback (m = onFailure),
// e = the calls-per-host counter the dispatcher checks; run executes the call, hands the answer to the callback and
// tells the client's dispatcher that the call finished.
package j4;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import okhttp3.Call;
import okhttp3.Response;

public final class f_2 implements Runnable {
    public final AtomicInteger e = new AtomicInteger();
    public final i_2 f;
    public final Callback d;

    public f_2(i_2 call, Callback callback) {
        this.f = call;
        this.d = callback;
    }

    /** okhttp3.Callback with onFailure under its minified name m. */
    public interface Callback extends okhttp3.Callback {
        default void m(Call call, IOException e) {
            onFailure(call, e);
        }
    }

    @Override
    public void run() {
        try {
            Response response = f.execute();
            d.onResponse(f, response);
        } catch (IOException e) {
            d.m(f, f.i(e));
        } finally {
            f.d.d.finished(this);
        }
    }
}
