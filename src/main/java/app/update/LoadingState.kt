package app.update

/** A check is running. */
data object LoadingState : UpdateState
