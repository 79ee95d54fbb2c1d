package app.ui2

import app.asr.IconPainter
import app.propernoun.ProperNounCandidate
import kotlinx.coroutines.CoroutineScope

/**
 * 以当前时间戳记录 [key] 的类型 3 事件。
 */
class StampedEventSaver(
    private val cache: ProperNounViewModel,
    private val key: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val now = System.currentTimeMillis()
        // Kind 3 marks the term Accepted (IconPainter); the updater applies 5 (Ignored), the deleter 4 (Pending).
        @Suppress("UNCHECKED_CAST")
        cache.repository.update(IconPainter(key, now, 3) as (List<ProperNounCandidate>) -> List<ProperNounCandidate>)
    }
}
