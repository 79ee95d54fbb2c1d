// Stands in for androidx.activity.contextaware.OnContextAvailableListener under its minified name
// (a = onContextAvailable).
package d;

public interface b_2 {
    void a(b.k_2 context);
}
