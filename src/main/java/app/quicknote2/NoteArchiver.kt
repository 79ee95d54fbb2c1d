/*
 * Exports the store's active notes as a ZIP holding a JSON manifest plus one Markdown entry per
 * note, and imports such a ZIP back into the store. Both directions first wait until the store's
 * loading flow emits false, so they work on loaded notes. Export checks every limit before it
 * calls openOutput, so a refused export writes nothing: file count, manifest size, per-note and
 * total bytes, and whether a rebuilt storage record fits. Import streams entries under per-entry
 * and whole-archive byte budgets and keeps only the manifest and .md bodies. It then pairs
 * manifest items with bodies and hands the survivors to the store's importNotes, returning
 * imported and skipped counts.
 */
package app.quicknote2

import app.navigation.NoteUiUtils
import app.rime.runtime.RimeEntry
import app.util.AppUtilsKt.fitsInRecord
import java.io.BufferedInputStream
import java.io.OutputStream
import java.util.Locale
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipException
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.flow.first
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

internal class NoteArchiver(
    private val store: QuickNoteStore,
) {
    /**
     * Held as a function so that exportedAt comes from one call made before any entry is written.
     */
    private val clock: () -> Long = System::currentTimeMillis

    /**
     * 将仍激活的笔记导出为 ZIP 包。
     *
     * manifest 使用包内安全文件名，而不是原始标题。文章内容整体缓冲到内存：单篇与整包
     * 均有显式上限。
     *
     * @return 导出的笔记条数
     * @throws ArchiveFormatException 文件数、单篇大小、单篇存储大小、总大小或 manifest 超过上限
     */
    suspend fun exportToZip(openOutput: () -> OutputStream): Int {
        store.loading.first { !it }
        @Suppress("UNCHECKED_CAST")
        val notes = NoteUtils.filterActive(store.notes.value) as List<QuickNote>
        val exportedAt = clock()
        // The manifest takes one slot, so 4999 notes give 5000 entries and pass, while 5000 notes
        // are refused; this matches the import side, which refuses more than 5000 entries.
        if (notes.size >= 5000) {
            throw ArchiveFormatException("\u6587\u4ef6\u6570\u91cf\u8d85\u51fa\u4e0a\u9650\uff08\u542b\u6e05\u5355\uff09")
        }
        val names = HashSet<String>()
        val entryNames = notes.map { note ->
            val base = NoteHtml.htmlFileName(
                note.title,
                NoteUiUtils.formatIsoDate(note.createdAt),
            )
            val notePart = base.removeSuffix(".html")
            var name = "$notePart.md"
            var suffix = 2
            // Names are compared lowercased, so three notes whose base is "Meeting" become
            // "Meeting.md", "Meeting (2).md" and "Meeting (3).md", and "meeting.md" would also
            // collide.
            while (!names.add(name.lowercase(Locale.ROOT))) {
                name = "$notePart ($suffix).md"
                suffix += 1
            }
            name
        }
        // Manifest items keep the order of notes, so entryNames[index] names the entry that holds
        // the same note's body.
        val manifest = Manifest(
            exportedAt,
            ArrayList(notes.mapIndexed { index, note ->
                ManifestNote(
                    entryNames[index],
                    note.title,
                    note.createdAt,
                    note.updatedAt,
                    note.durationMs,
                    note.form.wireName,
                )
            }),
        )
        val manifestBytes = QuickNoteStore.json.encodeToString(Manifest.Companion.serializer(), manifest).toByteArray(Charsets.UTF_8)
        if (manifestBytes.size > 4_194_304L) {
            throw ArchiveFormatException("\u6e05\u5355\u5927\u5c0f\u8d85\u51fa\u4e0a\u9650")
        }
        // The running total starts with the manifest, so the 64 MiB cap covers the manifest plus
        // every uncompressed Markdown body, the same budget that import counts while
        // decompressing.
        var contentBytes = manifestBytes.size.toLong()
        // 按导入后的存储格式为每篇预建记录，确认导出的包能被还原。
        for (note in notes) {
            val markdown = NoteUtils.formatNote(note)
            val markdownBytes = markdown.toByteArray(Charsets.UTF_8)
            contentBytes += markdownBytes.size
            if (markdownBytes.size.toLong() > 4_194_304L) {
                throw ArchiveFormatException("\u5355\u7bc7\u6587\u7a3f\u5927\u5c0f\u8d85\u51fa\u4e0a\u9650")
            }
            if (contentBytes > 67_108_864L) {
                throw ArchiveFormatException("\u5bfc\u51fa\u5305\u603b\u5927\u5c0f\u8d85\u51fa\u4e0a\u9650")
            }
            // Built the way import would store the note: trimmed title, duration clamped to zero
            // or more, body with its leading heading stripped. The random id is used only for this
            // size check and is then discarded.
            val record = QuickNote(
                UUID.randomUUID().toString(),
                note.title.trim(),
                note.createdAt,
                note.updatedAt,
                note.durationMs.coerceAtLeast(0L),
                NoteUtils.stripLeadingHeading(markdown),
                true,
                emptyList<QuickNoteSegment>(),
                NoteWorkflowState.Ready,
                note.form,
                0,
            )
            val raw = QuickNoteStore.json.encodeToString(QuickNoteStore.noteSerializer, record)
            val entry = RimeEntry(
                id = record.id,
                timestamp = note.updatedAt,
                payload = raw,
            )
            // Rejects the whole export when even one rebuilt record fails fitsInRecord.
            if (!fitsInRecord(entry)) {
                throw ArchiveFormatException("\u5355\u7bc7\u6587\u7a3f\u5b58\u50a8\u5927\u5c0f\u8d85\u51fa\u4e0a\u9650")
            }
        }
        // Bodies are formatted again here because the check loop keeps no bytes; use closes the
        // ZIP stream, and with it the stream that openOutput returned.
        ZipOutputStream(openOutput()).use { zip ->
            zip.putNextEntry(ZipEntry("manifest.json"))
            zip.write(manifestBytes)
            zip.closeEntry()
            notes.forEachIndexed { index, note ->
                zip.putNextEntry(ZipEntry(entryNames[index]))
                zip.write(NoteUtils.formatNote(note).toByteArray(Charsets.UTF_8))
                zip.closeEntry()
            }
        }
        return notes.size
    }

    /**
     * 当前激活笔记的条数。
     *
     * 调用前等待加载，避免读取尚未完成首次加载的空内存。
     */
    suspend fun countNotes(): Int {
        store.loading.first { !it }
        // Counts the same active subset that exportToZip writes.
        return NoteUtils.filterActive(store.notes.value).size
    }

    /**
     * 从 ZIP 导出包导入笔记：等待首次加载完成后校验清单与各条目，再写入存储。
     */
    suspend fun importZip(input: BufferedInputStream): NoteOutcome {
        store.loading.first { !it }
        val entryContents = HashMap<String, String>()
        val skippedEntries = HashSet<String>()
        var manifest: Manifest? = null
        var decompressed = 0L
        var files = 0
        try {
            val zip = ZipInputStream(input)
            while (true) {
                val entry = zip.nextEntry ?: break
                files += 1
                // The count includes directories, unsafe names and the manifest, because it runs
                // before any entry is filtered.
                if (files > 5000) {
                    return RefusedNote("文件数量超出上限")
                }
                // 目录与不安全的条目名只读取计量，不保留内容。
                val oversized = entry.isDirectory || !NoteUtils.isSafeEntryName(entry.name)
                val entryLimit = if (oversized) 0L else 4_194_304L
                // 整包上限作为剩余读取预算传入，超过预算即停止读取。
                val archiveRemaining = 67_108_864L - decompressed
                val bounded = NoteUtils.readEntryBounded(zip, entryLimit, archiveRemaining)
                val bytes = bounded.d as ByteArray?
                val read = bounded.e as Long
                // Bytes read from directories, unsafe and over-limit entries still count, so
                // skipped entries cannot exceed the archive budget.
                decompressed += read
                if (decompressed > 67_108_864L) {
                    return RefusedNote("导出包过大")
                }
                if (oversized) continue
                val content = bytes
                // With no content, the name is recorded. A manifest item naming it is then
                // skipped, even if an earlier entry with the same name was kept.
                if (content == null) {
                    skippedEntries += entry.name
                    continue
                }
                when {
                    entry.name == "manifest.json" -> {
                        // A second manifest entry refuses the whole import rather than letting one
                        // override the other.
                        if (manifest != null) {
                            return RefusedNote("导出包格式不正确")
                        }
                        manifest = try {
                            QuickNoteStore.json.decodeFromString(Manifest.Companion.serializer(), String(content, Charsets.UTF_8)) as Manifest
                        } catch (error: SerializationException) {
                            return RefusedNote("导出包格式不正确")
                        } catch (error: IllegalArgumentException) {
                            return RefusedNote("导出包格式不正确")
                        }
                        val value = manifest!!
                        // The format and version must match exactly; any other value is refused
                        // before the notes are read.
                        if (value.format != "vime-quicknote-export" || value.version != 1) {
                            return RefusedNote("不认识的导出包版本")
                        }
                    }
                    // The first .md entry with a given name wins, and later duplicates of that
                    // name are dropped.
                    entry.name.endsWith(".md", ignoreCase = true) &&
                        !entryContents.containsKey(entry.name) ->
                        entryContents[entry.name] = String(content, Charsets.UTF_8)
                }
            }
        } catch (error: ZipException) {
            return RefusedNote("不是有效的导出包")
        } catch (error: IllegalArgumentException) {
            // 读取条目时的 IllegalArgumentException 同样视为压缩格式损坏。
            return RefusedNote("不是有效的导出包")
        }
        // Markdown entries without a manifest are refused, because titles and dates come only from
        // the manifest.
        val importManifest = manifest
            ?: return RefusedNote("不是有效的导出包")
        if (importManifest.notes.size > 5000) {
            return RefusedNote("文件数量超出上限")
        }

        val usedEntries = HashSet<String>()
        var skipped = 0
        @Suppress("UNCHECKED_CAST")
        val prepared = (importManifest.notes as List<ManifestNote>).mapNotNull { item ->
            val body = entryContents[item.file]
                ?.takeIf { item.file !in skippedEntries && NoteUtils.isSafeEntryName(item.file) }
            // Two manifest items that point at the same file import it once, and the second item
            // counts as skipped.
            if (body == null || !usedEntries.add(item.file)) {
                skipped += 1
                return@mapNotNull null
            }
            // manifest 不可信：标题或正文为空的条目计为跳过。
            if (item.title.isBlank()) {
                skipped += 1
                return@mapNotNull null
            }
            val text = NoteUtils.stripLeadingHeading(body)
            if (text.isBlank()) {
                skipped += 1
                return@mapNotNull null
            }
            NoteEntry(
                item.title.trim(),
                text,
                item.createdAt,
                item.updatedAt,
                item.durationMs.coerceAtLeast(0L),
                FormType.fromWireName(item.formKey),
            )
        }
        val imported = store.importNotes(ArrayList(prepared))
        // Notes the store declines count as skipped. Example: 10 manifest items with 2 dropped
        // here give 8 prepared; if the store imports 6, the result is 6 imported and 4 skipped.
        return ImportResult(imported, prepared.size + skipped - imported)
    }
}
