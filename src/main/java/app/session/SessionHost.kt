package app.session

import app.settings.ProcessingRoute

/** What hosts a session: it resolves the processing route the session may use. */
interface SessionHost {
    val roleResolver: RoleResolver

    fun interface RoleResolver {
        fun resolve(): ProcessingRoute
    }
}
