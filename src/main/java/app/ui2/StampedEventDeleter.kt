package app.ui2

import app.asr.IconPainter
import app.propernoun.ProperNounCandidate
import kotlinx.coroutines.CoroutineScope

/**
 * 以当前时间戳记录 [key] 的类型 4 事件。
 */
class StampedEventDeleter(
    private val cache: ProperNounViewModel,
    private val key: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val now = System.currentTimeMillis()
        // Kind 4 puts the term back to Pending in the stored candidates (IconPainter); nothing is removed.
        @Suppress("UNCHECKED_CAST")
        cache.repository.update(IconPainter(key, now, 4) as (List<ProperNounCandidate>) -> List<ProperNounCandidate>)
    }
}
