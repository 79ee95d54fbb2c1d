package app.settings

/**
 * The history setup state while no choice is recorded: history is not saved, the start goes to
 * onboarding and an import leaves the settings as they are.
 */
object GetBaseUrlContinuation : EnabledState {
    override fun isEnabled(): Boolean = false
}
