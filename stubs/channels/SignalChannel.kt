// Stand-in for kotlinx.coroutines.channels.Channel under the invented name the files use for a wake-up signal: send never suspends (trySend).
package channels

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

class SignalChannel(capacity: Int, onUndeliveredElement: ((Any?) -> Unit)?) {
    @JvmField
    val channel: Channel<Any?> = Channel(capacity, BufferOverflow.SUSPEND, onUndeliveredElement)

    /** Channel.trySend: a conflated channel always takes the newest element. */
    fun send(element: Any?) {
        channel.trySend(element)
    }
}
