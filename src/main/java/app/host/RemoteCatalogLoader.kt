/*
 * Syncs templates through the activity's repository as a suspendable step, on the IO dispatcher,
 * with a full sync not forced.
 */
package app.host

import com.prirofen.android.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoteCatalogLoader(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val catalog = activity.repository
    withContext(Dispatchers.IO) { catalog.syncTemplates(forceFullSync = false) }
  }
}
