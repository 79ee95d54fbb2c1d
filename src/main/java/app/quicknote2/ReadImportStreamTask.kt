/*
 * Opens the URI through the content resolver and buffers the stream unless it is already buffered.
 * It then passes the stream to importZip and closes it afterwards.
 */
package app.quicknote2

import android.net.Uri
import java.io.BufferedInputStream
import java.io.IOException

suspend fun readImportStream(host: QuickNoteViewModel, uri: Uri) = (host.appContext.contentResolver.openInputStream(uri) ?: throw IOException("No input stream")).let { raw ->
    val stream = if (raw is java.io.BufferedInputStream) raw else BufferedInputStream(raw, 8192)
    stream.use { ins -> host.repository.importZip(ins) }
}
