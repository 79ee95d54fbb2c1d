// Stands in for the context menu gestures' pointer-input key under its minified name.
package v;

public final class f_2 {
    public static final Object a = new Object();

    private f_2() {
    }
}
