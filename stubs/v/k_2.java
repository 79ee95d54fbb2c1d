// Stands in for ContextMenuState.Status.Open under its minified name (a = the packed offset the menu opens at).
package v;

public final class k_2 extends l_2 {
    public final long a;

    public k_2(long offset) {
        this.a = offset;
    }
}
