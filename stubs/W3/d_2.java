// Stands in for kotlinx.coroutines.sync.MutexKt (minified): a = Mutex().
package W3;

public final class d_2 {
    private d_2() {
    }

    public static c_2 a() {
        return new c_2(false);
    }
}
