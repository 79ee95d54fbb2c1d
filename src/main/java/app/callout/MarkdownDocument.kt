package app.callout

import app.util.AppUtilsKt

/** The editable text a parse collects, each block's ranges in the body (RangeCollector adds the table cells). */
class TextSink(@JvmField val texts: ArrayList<NotePageSourceText> = ArrayList())

private val headingLine = Regex("^ {0,3}(#{1,6})(?:[ \\t]+(.*?))?(?:[ \\t]+#+)?[ \\t]*$")
private val ruleLine = Regex("^ {0,3}([-*_])(?:[ \\t]*\\1){2,}[ \\t]*$")
private val fenceLine = Regex("^ {0,3}(```+|~~~+)")
private val quoteLine = Regex("^ {0,3}>[ \\t]?(.*)$")
private val listLine = Regex("^([ \\t]*)([-*+]|(\\d{1,9})[.)])(?:[ \\t]+(.*))?$")
private val taskMark = Regex("^\\[([ xX])][ \\t]+")
private val delimiterRow = Regex("^[ \\t]*\\|?[ \\t]*:?-+:?[ \\t]*(?:\\|[ \\t]*:?-+:?[ \\t]*)*\\|?[ \\t]*$")

/** One line of the body: its text and where it starts in the body. */
private class SourceLine(val line: Line, val start: Int) {
    val text: String get() = line.text
    val end: Int get() = line.end
}

private fun indentOf(text: String): Int = text.takeWhile { it == ' ' || it == '\t' }.fold(0) { n, c -> n + if (c == '\t') 4 else 1 }

/**
 * A note's Markdown body as the page's blocks (QuickNoteUiKt.parseMarkdownDocument): headings,
 * paragraphs, lists (ordered, task items, nested), quotes, fenced code, tables and rules, with ids
 * b1, b2, ... in order; the front matter's tags; and the body ranges of each block's editable text
 * (the page's sources: a heading's text, a paragraph's or quote's lines, a list item's lines, each
 * table cell). A leading level-1 heading equal to the title is dropped by NotePage.
 */
fun parseMarkdownDocument(body: String, title: String): NotePage {
    val text = MarkdownText.stripFrontMatter(body)
    val base = body.length - text.length
    // Each line starts where the one before it ended.
    val lines = ArrayList<SourceLine>()
    for (line in MarkdownText.splitLines(text, true) as List<*>) {
        lines.add(SourceLine(line as Line, lines.lastOrNull()?.let { base + it.end } ?: base))
    }
    val sink = TextSink()
    val blocks = ArrayList<NotePageBlock>()
    var i = 0
    fun nextId() = "b" + (blocks.size + 1)
    fun range(line: SourceLine, from: Int, to: Int) = AppUtilsKt.rangeUntil(line.start + from, line.start + to)
    // The trimmed content of a line from [from] on, as its range in the body.
    fun contentRange(line: SourceLine, from: Int): Any? {
        val content = line.text.substring(from)
        val lead = content.length - content.trimStart().length
        val trimmed = content.trim()
        return if (trimmed.isEmpty()) null else range(line, from + lead, from + lead + trimmed.length)
    }
    fun startsBlock(index: Int): Boolean {
        val t = lines[index].text
        return headingLine.containsMatchIn(t) || fenceLine.containsMatchIn(t) || ruleLine.matches(t) || quoteLine.matches(t) ||
            listLine.matches(t) || (t.contains('|') && index + 1 < lines.size && delimiterRow.matches(lines[index + 1].text))
    }

    // A list run at [indent]: its items (with their sources) and the child lists deeper lines open.
    fun parseList(indent: Int, ordered: Boolean): Pair<ArrayList<NotePageItem>, Int> {
        val items = ArrayList<NotePageItem>()
        var start = 1
        while (i < lines.size) {
            val match = listLine.matchEntire(lines[i].text) ?: break
            if (indentOf(match.groupValues[1]) != indent || (match.groups[3] != null) != ordered) break
            if (items.isEmpty()) start = match.groups[3]?.value?.toInt() ?: 1
            val line = lines[i]
            var from = match.groups[4]?.range?.first ?: line.text.length
            var content = match.groups[4]?.value ?: ""
            var task: Boolean? = null
            taskMark.find(content)?.let {
                task = it.groupValues[1] != " "
                from += it.value.length
                content = content.substring(it.value.length)
            }
            val rawLines = arrayListOf(content.trim())
            val ranges = arrayListOf(contentRange(line, from))
            val children = ArrayList<NotePageChildList>()
            // The item's source comes before its children's, in the body's order.
            val slot = sink.texts.size
            sink.texts.add(NotePageSourceText(ranges, false, false, true, 0))
            i++
            while (i < lines.size) {
                val next = lines[i].text
                if (next.isBlank()) {
                    // A blank line ends the item unless deeper lines follow it.
                    val after = (i + 1 until lines.size).firstOrNull { lines[it].text.isNotBlank() } ?: break
                    if (indentOf(lines[after].text) <= indent) break
                    i = after
                    continue
                }
                val child = listLine.matchEntire(next)
                val nextIndent = indentOf(next)
                if (child != null && nextIndent > indent) {
                    val childOrdered = child.groups[3] != null
                    val (childItems, childStart) = parseList(nextIndent, childOrdered)
                    children.add(NotePageChildList(childStart, childItems, childOrdered))
                } else if (child == null && (nextIndent > indent || !startsBlock(i))) {
                    rawLines.add(next.trim())
                    ranges.add(contentRange(lines[i], 0))
                    i++
                } else {
                    break
                }
            }
            sink.texts[slot] = NotePageSourceText(ranges.filterNotNull(), false, false, true, 0)
            items.add(NotePageItem(MarkdownText.joinLines(rawLines), rawLines, task, children))
        }
        return items to start
    }

    while (i < lines.size) {
        val line = lines[i]
        val t = line.text
        val sources = sink.texts.size
        if (t.isBlank()) {
            i++
            continue
        }
        val fence = fenceLine.find(t)
        val heading = headingLine.matchEntire(t)
        val list = listLine.matchEntire(t)
        if (fence != null) {
            val marker = fence.groupValues[1]
            val code = ArrayList<String>()
            i++
            while (i < lines.size && !lines[i].text.trimStart().startsWith(marker)) {
                code.add(lines[i].text)
                i++
            }
            i++
            blocks.add(NotePageBlock(nextId(), BlockKind.code, code.joinToString("\n"), 0, false, 1, null, null, null, code, 0x1c0 or 0x38))
        } else if (heading != null) {
            val content = heading.groups[2]
            if (content != null) {
                sink.texts.add(NotePageSourceText(listOf(range(line, content.range.first, content.range.last + 1)), false, true, false, 0))
            }
            blocks.add(NotePageBlock(nextId(), BlockKind.heading, content?.value ?: "", heading.groupValues[1].length, false, 1, null, null, null, arrayListOf(t), 0x1f0))
            i++
        } else if (ruleLine.matches(t)) {
            blocks.add(NotePageBlock(nextId(), BlockKind.rule, null, 0, false, 1, null, null, null, arrayListOf(t), 0x1fc))
            i++
        } else if (t.contains('|') && i + 1 < lines.size && delimiterRow.matches(lines[i + 1].text)) {
            val header = MarkdownText.splitTableRow(t, RangeCollector(D3.u_2(), Int.MAX_VALUE, sink, line.start)) as ArrayList<String>
            val rows = ArrayList<ArrayList<String>>()
            val raw = arrayListOf(t, lines[i + 1].text)
            i += 2
            while (i < lines.size && lines[i].text.isNotBlank() && lines[i].text.contains('|')) {
                // Cells past the header's are left out, missing ones are empty.
                val cells = MarkdownText.splitTableRow(lines[i].text, RangeCollector(D3.u_2(), header.size, sink, lines[i].start)) as ArrayList<String>
                rows.add(ArrayList((0 until header.size).map { cells.getOrElse(it) { "" } }))
                raw.add(lines[i].text)
                i++
            }
            blocks.add(NotePageBlock(nextId(), BlockKind.table, null, 0, false, 1, null, header, rows, raw, 0x7c))
        } else if (quoteLine.matches(t)) {
            val rawLines = ArrayList<String>()
            val ranges = ArrayList<Any?>()
            while (i < lines.size && quoteLine.matches(lines[i].text)) {
                val quoted = quoteLine.matchEntire(lines[i].text)!!.groups[1]!!
                rawLines.add(quoted.value)
                ranges.add(contentRange(lines[i], quoted.range.first))
                i++
            }
            sink.texts.add(NotePageSourceText(ranges.filterNotNull(), false, false, false, 0))
            blocks.add(NotePageBlock(nextId(), BlockKind.quote, MarkdownText.joinLines(rawLines), 0, false, 1, null, null, null, rawLines, 0x1f8))
        } else if (list != null) {
            val ordered = list.groups[3] != null
            val (items, start) = parseList(indentOf(list.groupValues[1]), ordered)
            blocks.add(NotePageBlock(nextId(), BlockKind.list, null, 0, ordered, start, items, null, null, null, 0x384))
        } else {
            val rawLines = ArrayList<String>()
            val ranges = ArrayList<Any?>()
            while (i < lines.size && lines[i].text.isNotBlank() && (rawLines.isEmpty() || !startsBlock(i))) {
                rawLines.add(lines[i].text.trim())
                ranges.add(contentRange(lines[i], 0))
                i++
            }
            sink.texts.add(NotePageSourceText(ranges.filterNotNull(), false, false, false, 0))
            blocks.add(NotePageBlock(nextId(), BlockKind.paragraph, MarkdownText.joinLines(rawLines), 0, false, 1, null, null, null, rawLines, 0x1f8))
        }
        // The block's sources name it.
        val id = blocks.last().id
        for (k in sources until sink.texts.size) {
            sink.texts[k] = NotePageSourceText.`copy$default`(sink.texts[k], null, id, 1)
        }
    }
    val page = NotePage(body, blocks, title, frontMatterTags(body, base))
    page.sources.addAll(sink.texts)
    return page
}

/** The tags the front matter names (tags: a, b / [a, b] / a list of "- a" lines); none without front matter. */
private fun frontMatterTags(body: String, frontMatterLength: Int): ArrayList<String> {
    val tags = ArrayList<String>()
    if (frontMatterLength == 0) return tags
    val lines = body.substring(0, frontMatterLength).lines()
    val at = lines.indexOfFirst { MarkdownText.tagsPattern.containsMatchIn(it) }
    if (at < 0) return tags
    val value = lines[at].substringAfter(':').trim().removePrefix("[").removeSuffix("]")
    val named = if (value.isNotEmpty()) value.split(',') else
        lines.drop(at + 1).takeWhile { it.trimStart().startsWith("- ") }.map { it.trimStart().removePrefix("- ") }
    named.map { it.trim().trim('"', '\'').removePrefix("#") }.filterTo(tags) { it.isNotEmpty() }
    return tags
}
