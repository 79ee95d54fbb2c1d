// Stand-in for androidx.compose.foundation.IndicationModifier under its minified name: the modifier element that
// draws an indication instance (a); recorded on the modifier chain, nothing is drawn.
package u;

public final class c0_2 implements d0.q_2 {
    public final Object a;

    public c0_2(Object indicationInstance) {
        this.a = indicationInstance;
    }

    @Override
    public String toString() {
        return "indication[" + a + "]";
    }
}
