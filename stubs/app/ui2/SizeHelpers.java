// Stands in for androidx.compose.ui.geometry's Size(width, height) under an invented name: hands on to the Size stand-in (j0.f_2).
package app.ui2;

public final class SizeHelpers {
    private SizeHelpers() {
    }

    public static long size(float width, float height) {
        return j0.f_2.a(width, height);
    }
}
