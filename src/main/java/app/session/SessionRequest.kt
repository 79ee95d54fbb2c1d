package app.session

/** A request to start a session; skipRoleCheck starts it without resolving the processing route. */
interface SessionRequest {
    val skipRoleCheck: Boolean
}
