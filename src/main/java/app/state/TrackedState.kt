package app.state

/** A state whose current value a restartable step follows (StageLambda kind 1). */
interface TrackedState {
    val current: Any?
}
