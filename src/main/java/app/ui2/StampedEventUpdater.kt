package app.ui2

import app.asr.IconPainter
import kotlinx.coroutines.CoroutineScope

/**
 * 以当前时间戳记录 [key] 的类型 5 事件。
 */
class StampedEventUpdater(
    private val cache: Cache,
    private val key: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val now = System.currentTimeMillis()
        // Type 5 here; the saver writes 3 and the deleter 4 for the same key.
        cache.eventStore.add(IconPainter(key, now, 5))
    }
}
