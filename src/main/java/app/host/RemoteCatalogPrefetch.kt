/*
 * Syncs templates through the application's template loader on the IO dispatcher without forcing a
 * full sync; it needs only the application, not an activity.
 */
package app.host

import com.prirofen.android.VImeApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoteCatalogPrefetch(private val application: VImeApplication) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val catalog = application.templateLoader
    withContext(Dispatchers.IO) {
        catalog.syncTemplates(forceFullSync = false)
    }
  }
}
