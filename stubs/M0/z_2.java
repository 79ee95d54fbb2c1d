// Stands in for the holder of Compose's android text layout helper object (a = the one instance), under its
// minified name.
package M0;

public final class z_2 {
    public static final x_2 a = new x_2();

    private z_2() {
    }
}
