package app.quicknote2

import android.net.Uri
import java.io.IOException
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The list's export into the document the user picked: the active notes as a ZIP (NoteArchiver); returns how many. */
suspend fun performDraftExport(host: QuickNoteViewModel, uri: Uri): Int =
    host.repository.exportToZip {
        host.appContext.contentResolver.openOutputStream(uri, "wt") ?: throw IOException("No output stream")
    }

/** The partly written document of a failed export is deleted; a failure of that stays in the result (DeleteDocumentCoroutine). */
suspend fun deleteDocumentSafe(host: QuickNoteViewModel, uri: Uri): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
    O3.w_2.D(EmptyCoroutineContext, DeleteDocumentCoroutine(host, uri, null), continuation)
}
