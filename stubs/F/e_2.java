// Stand-in for androidx.compose.foundation.shape.RoundedCornerShapeKt: RoundedCornerShape(size) and CircleShape (a).
package F;

public final class e_2 {
    /** CircleShape */
    public static final d_2 a = all(new c_2(50));

    private static d_2 all(c_2 size) {
        return new d_2(size, size, size, size);
    }

    private e_2() {
    }

    /** RoundedCornerShape(size: Dp) */
    public static d_2 a(float size) {
        return all(new c_2(size, false));
    }

    /** RoundedCornerShape(percent: Int) */
    public static d_2 a(int percent) {
        return all(new c_2(percent));
    }

    /** RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart) in dp */
    public static d_2 b(float topStart, float topEnd, float bottomEnd, float bottomStart) {
        return new d_2(new c_2(topStart, false), new c_2(topEnd, false), new c_2(bottomEnd, false), new c_2(bottomStart, false));
    }
}
