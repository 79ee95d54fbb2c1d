package app.ui2

import app.asr.IconPainter
import kotlinx.coroutines.CoroutineScope

/**
 * 以当前时间戳记录 [key] 的类型 4 事件。
 */
class StampedEventDeleter(
    private val cache: Cache,
    private val key: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val now = System.currentTimeMillis()
        // Type 4 marks a delete, but this adds an event; nothing is removed from eventStore.
        cache.eventStore.add(IconPainter(key, now, 4))
    }
}
