// Stand-in for the Animations that give one float animation spec for every vector component.
package t;

public class A0_2 implements r_2 {
    public final int kind;
    public final B_2 spec;

    public A0_2(int kind, B_2 spec) {
        this.kind = kind;
        this.spec = spec;
    }

    @Override
    public B_2 get(int index) {
        return spec;
    }
}
