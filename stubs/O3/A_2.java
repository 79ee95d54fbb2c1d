// Stands in for kotlinx.coroutines.Deferred (minified).
package O3;

import kotlinx.coroutines.Deferred;

public interface A_2 extends Deferred<Object>, X_2 {
}
