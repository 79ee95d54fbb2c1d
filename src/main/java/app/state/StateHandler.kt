package app.state

/** What a restartable step does with the tracked state's latest input. */
fun interface StateHandler {
    suspend fun handle(state: TrackedState, input: Any?)
}
