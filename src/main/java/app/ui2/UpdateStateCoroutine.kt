package app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the state for [context] on the IO dispatcher and publishes it into [target].
 */
internal suspend fun updateStateCoroutine(context: android.content.Context, target: MutableState<Any?>) {
        // The read runs on IO; the assignment happens back on the caller's dispatcher.
        target.value = withContext(Dispatchers.IO) { readStateCoroutine(context) }
}
