// Stand-in for androidx.compose.foundation.layout.UnionInsets: the larger of two insets on each side.
package z;

public final class n0_2 extends r0_2.Insets {
    public final r0_2.Insets a;
    public final r0_2.Insets b;

    public n0_2(r0_2.Insets first, r0_2.Insets second) {
        super(first + " ∪ " + second);
        this.a = first;
        this.b = second;
    }
}
