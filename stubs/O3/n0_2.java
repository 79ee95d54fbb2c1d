// Stands in for kotlinx.coroutines.Job as a launched coroutine's handle (minified); members as in X_2.
package O3;

public interface n0_2 extends X_2 {
}
