// Stands in for okhttp3.internal.concurrent.TaskRunner's holder under its minified name: h = TaskRunner.INSTANCE.
package i4;

public final class d_2 {
    public static final okhttp3.internal.concurrent.TaskRunner h = okhttp3.internal.concurrent.TaskRunner.INSTANCE;

    private d_2() {
    }
}
