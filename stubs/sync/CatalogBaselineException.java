// Stands in for kotlinx.coroutines.sync.MutexKt under an invented name: createMutex() = Mutex().
package sync;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class CatalogBaselineException {
    private CatalogBaselineException() {
    }

    public static Mutex createMutex() {
        return MutexKt.Mutex(false);
    }
}
