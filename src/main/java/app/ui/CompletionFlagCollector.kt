package app.ui

/**
 * The completion step of ProgressCollector's progress flow (an onCompletion action: collector, cause,
 * continuation): it marks the flag, which shows that the flow was collected to its end.
 */
class CompletionFlagCollector(private val flag: D3.s_2, completion: Any?, arity: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(collector: Any?, cause: Any?, continuation: Any?): Any? {
        flag.d = true
        return Unit
    }
}
