// Stands in for kotlinx.coroutines.android.HandlerContext (minified): Dispatchers.Main over the main Looper;
// f = the handler, i = Main.immediate. Its Factory is the MainDispatcherFactory that makes it Dispatchers.Main.
package P3;

import android.os.Handler;
import android.os.Looper;
import java.util.List;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;

/**
 * Unlike kotlinx.coroutines' HandlerContext, this stub does not implement Delay, so delay does not
 * use this dispatcher's handler.
 */
public final class d_2 extends MainCoroutineDispatcher {
    public static final d_2 MAIN = new d_2(new Handler(Looper.getMainLooper()), false);

    public final Handler f;
    public final boolean immediate;
    public final d_2 i;

    private d_2(Handler handler, boolean immediate) {
        this.f = handler;
        this.immediate = immediate;
        this.i = immediate ? this : new d_2(handler, this);
    }

    private d_2(Handler handler, d_2 main) {
        this.f = handler;
        this.immediate = true;
        this.i = this;
    }

    @Override
    public MainCoroutineDispatcher getImmediate() {
        return i;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return !immediate || Looper.myLooper() != f.getLooper();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        // The result of post is ignored here, whereas HandlerContext cancels the job when post
        // fails.
        f.post(block);
    }

    @Override
    public String toString() {
        return immediate ? "Dispatchers.Main.immediate" : "Dispatchers.Main";
    }

    public static final class Factory implements MainDispatcherFactory {
        @Override
        public MainCoroutineDispatcher createDispatcher(List<? extends MainDispatcherFactory> allFactories) {
            return MAIN;
        }

        @Override
        public int getLoadPriority() {
            return Integer.MAX_VALUE / 2;
        }

        @Override
        public String hintOnError() {
            return null;
        }
    }
}
