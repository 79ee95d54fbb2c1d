// Stands in for androidx.profileinstaller.ProfileVersion under its minified name: the profile format
// each platform version reads (d = S..U, e = P..R, f = O MR1, g = O).
package Q1;

public final class d_2 {
    public static final byte[] d = {'0', '1', '5', 0};
    public static final byte[] e = {'0', '1', '0', 0};
    public static final byte[] f = {'0', '0', '9', 0};
    public static final byte[] g = {'0', '0', '5', 0};

    private d_2() {
    }
}
