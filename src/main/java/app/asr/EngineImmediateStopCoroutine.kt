package app.asr

/**
 * Runs [runTick] for [tick] with `force = false`.
 */
internal suspend fun PreviewSession.engineImmediateStopCoroutine(tick: Long) {
    // This differs from engineDelayedStopCoroutine only in passing force = false.
    runTick(tick, false)
}
