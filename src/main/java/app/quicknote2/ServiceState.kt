package app.quicknote2

/**
 * The quick-note service's state as its wake-lock step (AcquireWakeLock) reads it: a note being
 * recorded, notes still waiting to be transcribed or organised. While either holds, the wake lock
 * is held with no timeout; otherwise none is.
 */
data class ServiceState(val recording: Boolean, val pending: Boolean) {
    @JvmField
    val wakeLockTimeout: Long? = if (recording || pending) Long.MAX_VALUE else null
}
