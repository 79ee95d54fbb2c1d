// Stand-in for androidx.compose.runtime.ProvidedValue: a composition local with the value provided for it.
package R;

public class m0_2 {
    public final y_2 a;
    public final Object b;

    public m0_2(y_2 local, Object value) {
        this.a = local;
        this.b = value;
    }

    public y_2 getCompositionLocal() {
        return a;
    }

    public Object getValue() {
        return b;
    }
}
