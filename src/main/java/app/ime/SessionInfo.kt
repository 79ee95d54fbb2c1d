package app.ime

/** The typing session a staging step is told about when it goes idle. */
class SessionInfo
