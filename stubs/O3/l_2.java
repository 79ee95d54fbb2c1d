// Stands in for kotlinx.coroutines.CompletableDeferred (minified).
package O3;

import kotlinx.coroutines.CompletableDeferred;

public interface l_2 extends CompletableDeferred<Object>, A_2 {
}
