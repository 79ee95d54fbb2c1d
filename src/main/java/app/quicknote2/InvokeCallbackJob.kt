package app.quicknote2

/** Invokes the binding's callback. */
internal suspend fun ActionBinding.invokeCallbackJob() {
    // Called from loadResultJob's finally block under NonCancellable.
    @Suppress("UNCHECKED_CAST")
    (onSelect as suspend () -> Unit)()
}
