// Stands in for the context menu's popup position provider under its minified name (a = the packed integer
// offset the popup is placed at).
package v;

public final class g_2 {
    public final long a;

    public g_2(long offset) {
        this.a = offset;
    }
}
