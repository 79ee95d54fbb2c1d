// Stands in for Compose's platform locale-list delegate under its minified name: a = its cache (B1.w_2:
// e = the platform LocaleList last converted, f = the S0.b_2 made from it, g = the lock).
package S0;

public final class c_2 {
    public static final B1.w_2 a = new B1.w_2();

    static {
        a.g = new B1.d_2(0);
    }

    private c_2() {
    }
}
