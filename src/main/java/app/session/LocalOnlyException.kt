package app.session

/** Thrown when a session that needs the cloud is started while the route is on-device only. */
class LocalOnlyException : IllegalStateException("processing route is local only")
