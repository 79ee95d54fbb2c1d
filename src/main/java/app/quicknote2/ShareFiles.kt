package app.quicknote2

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import app.ui2.ComposeUtils
import app.util.AppUtilsKt
import app.voiceinput.QuickNoteUiKt
import java.io.File

/*
 * The files shareContentJob hands to another app: the note's page as HTML or as a long PNG, written
 * under the cache's "share" folder and offered as content URIs of ShareFileProvider (the receiver
 * gets read access through the share intent; shareContentJob deletes a file nobody took). The
 * provider also offers the verified update package (UpdateDownloader's copy under the files'
 * "updates" folder) to the installer.
 */

/** The note's page plan: its stored layout lines over its parsed document (none: a plain page). */
fun QuickNote.pagePlan() =
    AppUtilsKt.parseLines(layout?.lines ?: emptyList<String>(), QuickNoteUiKt.parseMarkdownDocument(body, title))

private fun Context.shareFile(name: String, write: (File) -> Unit): Uri {
    val dir = File(cacheDir, "share").apply { mkdirs() }
    val file = File(dir, name)
    write(file)
    return Uri.Builder().scheme("content").authority("$packageName.share").appendPath(name).build()
}

/** The note as an HTML page file (NoteHtml.render), named as its share's clip (ComposeUtils.buildExportFileName). */
fun Context.buildHtmlShare(note: QuickNote): Uri =
    shareFile(ComposeUtils.buildExportFileName(note, ShareFormat.Html)) {
        it.writeText(NoteHtml.render(note, false, note.pagePlan(), false, 0))
    }

/** The note's long image (WebPageSnapshot): ReadyBitmapState, TooLargeBitmapState or FailedBitmapState. */
suspend fun Context.snapshotWebPage(note: QuickNote): Any = WebPageSnapshot(note, note.pagePlan(), this).capture()

/** The drawn long image as a PNG file, named as its share's clip. */
fun Context.saveSnapshot(note: QuickNote, snapshot: ReadyBitmapState): Uri =
    shareFile(ComposeUtils.buildExportFileName(note, ShareFormat.Image)) { file ->
        file.outputStream().use { snapshot.bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

/** The installer's intent for the verified update package: its content URI under "updates", readable by the installer. */
fun Context.installUpdateIntent(apk: File): Intent =
    Intent(Intent.ACTION_VIEW)
        .setDataAndType(Uri.Builder().scheme("content").authority("$packageName.share").appendPath("updates").appendPath(apk.name).build(),
            "application/vnd.android.package-archive")
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

/** Serves the files under the cache's "share" folder (and the files' "updates" folder, path updates/NAME) by name, read-only; delete removes one. */
class ShareFileProvider : ContentProvider() {
    private fun fileOf(uri: Uri): File? {
        val name = uri.lastPathSegment ?: return null
        val folder = if (uri.pathSegments.size == 2 && uri.pathSegments[0] == "updates") File(context!!.filesDir, "updates") else File(context!!.cacheDir, "share")
        return File(folder, name).takeIf { !name.contains('/') && (uri.pathSegments.size == 1 || folder.name == "updates") }
    }

    override fun onCreate() = true

    override fun getType(uri: Uri): String? = when (uri.lastPathSegment?.substringAfterLast('.')) {
        "html" -> "text/html"
        "png" -> "image/png"
        "apk" -> "application/vnd.android.package-archive"
        else -> null
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? =
        fileOf(uri)?.let { ParcelFileDescriptor.open(it, ParcelFileDescriptor.MODE_READ_ONLY) }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        val file = fileOf(uri)?.takeIf { it.exists() } ?: return null
        return MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>(file.name, file.length())) }
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int =
        if (fileOf(uri)?.delete() == true) 1 else 0

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}
