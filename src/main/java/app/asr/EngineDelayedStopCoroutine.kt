package app.asr

/**
 * Runs [onTick] for [tick] with `deliverPartial = true`.
 */
internal suspend fun PreviewSession.engineDelayedStopCoroutine(tick: Long) {
    // This differs from engineImmediateStopCoroutine only in passing deliverPartial = true.
    runTick(tick, true)
}
