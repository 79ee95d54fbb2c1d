package app.host

import com.prirofen.android.VImeApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultGrantLoader(private val application: VImeApplication) {
  suspend operator fun invoke() {
    val repository = application.defaultServiceGrantRepository
    // Only the fetch runs on IO. Its result is discarded, so this only triggers loading.
    withContext(Dispatchers.IO) {
        repository.fetchDefaultServiceGrant()
    }
  }
}
