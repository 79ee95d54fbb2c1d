package app.state

/** The restartable step: hands the tracked state and its latest input to the handler. */
class StateUpdate(private val handler: StateHandler, private val state: TrackedState) : suspend (Any?) -> Unit {
    override suspend fun invoke(input: Any?) = handler.handle(state, input)
}
