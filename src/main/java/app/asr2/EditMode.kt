package app.asr2

/**
 * NoteLlmClient's cancellation handlers, merged by kind: kind 1 cancels the HTTP call when the
 * waiting coroutine is cancelled.
 */
class EditMode(private val target: Any, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            1 -> (target as okhttp3.Call).cancel()
            else -> throw IllegalStateException("EditMode kind $kind")
        }
    }
}
