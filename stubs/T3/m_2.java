// Stands in for kotlinx.coroutines.internal.MainDispatcherLoader (minified): a = the main dispatcher.
package T3;

public final class m_2 {
    public static final P3.d_2 a = P3.d_2.MAIN;

    private m_2() {
    }
}
