package app.state

/** The inputs a restartable step restarts on: the tracked state's current value (kind 0, the only one built). */
class StateInputs(private val state: TrackedState, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.current
}
