// Stand-in for androidx.compose.foundation.layout.LimitInsets: insets kept only on the given sides.
package z;

public final class Y_2 extends r0_2.Insets {
    public final r0_2.Insets a;
    public final int b;

    public Y_2(r0_2.Insets insets, int sides) {
        super(insets + " only " + sides);
        this.a = insets;
        this.b = sides;
    }
}
