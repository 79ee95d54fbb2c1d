package app.update

/** No check shown: the state before any check and after a quiet one. */
data object IdleState : UpdateState
