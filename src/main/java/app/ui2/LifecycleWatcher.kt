/*
 * While the lifecycle owner is at least RESUMED, this collects host.readyFlow into a
 * ReviewStateListener bound to state; repeatOnLifecycle cancels collection when the owner drops
 * below RESUMED and starts it again on resume.
 */
package app.ui2

import R.Z_2 as MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.quicknote2.ReviewStateListener
import app.update.UpdateDownloadViewModel

class LifecycleWatcher(
  private val lifecycleOwner: LifecycleOwner,
  private val host: UpdateDownloadViewModel,
  private val state: MutableState<Any?>,
) {
  suspend fun run() = lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
    host.readyFlow.collect(ReviewStateListener(state, 1))
  }
}
