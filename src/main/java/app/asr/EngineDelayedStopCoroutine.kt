package app.asr

/**
 * Runs [runTick] for [tick] with `force = true`.
 */
internal suspend fun PreviewSession.engineDelayedStopCoroutine(tick: Long) {
    // This differs from engineImmediateStopCoroutine only in passing force = true.
    runTick(tick, true)
}
