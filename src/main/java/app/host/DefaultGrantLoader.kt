/*
 * Fetches the default service grant through the application's grant controller as a suspendable
 * step, moving that call onto the IO dispatcher.
 */
package app.host

import com.prirofen.android.VImeApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultGrantLoader(private val application: VImeApplication) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val repository = application.grantController
    withContext(Dispatchers.IO) {
        repository.fetchDefaultServiceGrant()
    }
  }
}
