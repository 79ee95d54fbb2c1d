package app.ime

/** What SpeechPipeline.onIdle is handed; it reads nothing of it. */
class SessionInfo
