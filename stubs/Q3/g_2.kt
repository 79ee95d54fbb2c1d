// Stands in for kotlinx.coroutines.channels.BufferedChannel (minified), over a real Channel: h = trySend, k(cause, cancel) closes or
// cancels it. Written in Kotlin because Channel's members have JVM names Java cannot implement.
package Q3

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import java.util.concurrent.CancellationException

class g_2(private val channel: Channel<Any?>) : Channel<Any?> by channel {
    constructor(capacity: Int, onBufferOverflow: BufferOverflow) : this(Channel<Any?>(capacity, onBufferOverflow))

    /** trySend(element) */
    fun h(element: Any?): Any? = channel.trySend(element)

    fun k(cause: Throwable?, cancel: Boolean): Boolean =
        if (cancel) {
            channel.cancel(cause as? CancellationException ?: CancellationException(cause?.message).also { it.initCause(cause) })
            true
        } else {
            channel.close(cause)
        }
}
