// Stands in for kotlinx.coroutines.flow.SharingStarted.WhileSubscribed under an invented name (whileSubscribed(stopTimeout, mask): the replay expiration left at its default).
package app.ui2

import kotlinx.coroutines.flow.SharingStarted

object SharingPolicy {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun whileSubscribed(stopTimeoutMillis: Long, mask: Int): SharingStarted = SharingStarted.WhileSubscribed(stopTimeoutMillis)
}
