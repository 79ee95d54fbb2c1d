// Stands in for an R8 outline holder: the shared text sizes (TextUnit sp values) the sheets' texts take, h 16.sp and i 13.sp (their line heights 22 and 18 go with them).
package W2;

public final class y2_2 {
    public static final long h = A0_2.v(16);
    public static final long i = A0_2.v(13);

    private y2_2() {
    }
}
