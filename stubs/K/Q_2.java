// Stand-in for an R8 lambda class of compose-foundation's text selection under its minified name; kind 0 (the only
// one the files build) reads an AnimationState's current value (the magnifier's animated position).
package K;

public final class Q_2 implements C3.a_2 {
    public final Object state;
    public final int kind;

    public Q_2(Object state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object b() {
        return ((t.l_2) state).getValue();
    }
}
