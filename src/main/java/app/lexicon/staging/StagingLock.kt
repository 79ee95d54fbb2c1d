package app.lexicon.staging

/** The lock that staging steps hold while they read or write staged state. */
object StagingLock
