// Stands in for kotlinx.coroutines.sync.Mutex (minified).
package W3;

import kotlinx.coroutines.sync.Mutex;

public interface a_2 extends Mutex {
}
