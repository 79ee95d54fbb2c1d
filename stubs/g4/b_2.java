// Stands in for okhttp3.internal's util facade (minified): g = the thread name prefix, d = closeQuietly.
package g4;

import java.io.Closeable;

public final class b_2 {
    public static final String g = "OkHttp";

    private b_2() {
    }

    public static void d(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }
}
