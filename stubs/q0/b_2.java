// Stand-in for androidx.compose.ui.graphics.vector.FastFloatParser's tables: a, the exact float powers of ten 1e0..1e10; b, the upper 64 bits of 10^e (normalised, truncated) at e + 325 for e in -325..324.
package q0;

import java.math.BigInteger;

public final class b_2 {
    public static final float[] a = {1e0f, 1e1f, 1e2f, 1e3f, 1e4f, 1e5f, 1e6f, 1e7f, 1e8f, 1e9f, 1e10f};
    public static final long[] b = new long[650];

    static {
        for (int e = -325; e < 325; e++) {
            BigInteger v;
            if (e >= 0) {
                v = BigInteger.TEN.pow(e);
            } else {
                BigInteger d = BigInteger.TEN.pow(-e);
                v = BigInteger.ONE.shiftLeft(d.bitLength() + 127).divide(d);
            }
            int shift = v.bitLength() - 64;
            b[e + 325] = (shift >= 0 ? v.shiftRight(shift) : v.shiftLeft(-shift)).longValue();
        }
    }

    private b_2() {
    }
}
