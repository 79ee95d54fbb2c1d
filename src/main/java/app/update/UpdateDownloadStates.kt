package app.update

import java.io.File

/**
 * UpdateDownloadState under the named arguments the Kotlin jobs build it with (the Java class takes
 * them in another order with a defaults mask): Idle, no info, no bytes, an unknown total by default.
 */
fun UpdateDownloadState(
    phase: DownloadPhase = DownloadPhase.Idle,
    info: UpdateChannelInfo? = null,
    bytesDownloaded: Long = 0L,
    totalBytes: Long = -1L,
    message: String? = null,
    file: File? = null,
) = UpdateDownloadState(info, phase, bytesDownloaded, totalBytes, message, file, 0)
