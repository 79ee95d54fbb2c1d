package app.ime

/** No typing session: nothing is composing and no engine is open. */
object IdleState : ImeState {
    override fun toString(): String = "IdleState"
}
