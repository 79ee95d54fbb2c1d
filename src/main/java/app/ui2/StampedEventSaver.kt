package app.ui2

import app.asr.IconPainter
import kotlinx.coroutines.CoroutineScope

/**
 * 以当前时间戳记录 [key] 的类型 3 事件。
 */
class StampedEventSaver(
    private val cache: Cache,
    private val key: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val now = System.currentTimeMillis()
        // Type 3 here; the updater writes 5 and the deleter 4 for the same key.
        cache.eventStore.add(IconPainter(key, now, 3))
    }
}
