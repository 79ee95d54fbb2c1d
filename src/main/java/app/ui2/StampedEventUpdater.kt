package app.ui2

import app.asr.IconPainter
import app.propernoun.ProperNounCandidate
import kotlinx.coroutines.CoroutineScope

/**
 * 以当前时间戳记录 [key] 的类型 5 事件。
 */
class StampedEventUpdater(
    private val cache: ProperNounViewModel,
    private val key: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val now = System.currentTimeMillis()
        // Kind 5 marks the term Ignored (IconPainter); the saver applies 3 (Accepted), the deleter 4 (Pending).
        @Suppress("UNCHECKED_CAST")
        cache.repository.update(IconPainter(key, now, 5) as (List<ProperNounCandidate>) -> List<ProperNounCandidate>)
    }
}
