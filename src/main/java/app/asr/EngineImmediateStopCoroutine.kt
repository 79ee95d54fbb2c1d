package app.asr

/**
 * Runs [onTick] for [tick] with `deliverPartial = false`.
 */
internal suspend fun PreviewSession.engineImmediateStopCoroutine(tick: Long) {
    // This differs from engineDelayedStopCoroutine only in passing deliverPartial = false.
    runTick(tick, false)
}
