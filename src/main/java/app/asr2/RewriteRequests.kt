@file:JvmName("TranscriptPipelineKt")
@file:JvmMultifileClass

package app.asr2


/** Line feed through carriage return, NEL, and the Unicode line and paragraph separators. */
fun isLineBreak(c: Char): Boolean =
    '\n' <= c && c < '\u000e' || c == '\u0085' || c == '\u2028' || c == '\u2029'

/** Drops terms that contain line breaks, trims tabs and space separators, and drops empty results. */
fun sanitizeTerms(values: List<String>): List<String> =
    values
        .filter { value -> value.none { isLineBreak(it) } }
        .map { value -> value.trim { it == '\t' || Character.getType(it) == Character.SPACE_SEPARATOR.toInt() } }
        .filter { it.isNotEmpty() }

fun normalizeText(value: String): String =
    value
        .replace("\r\n", "\n")
        .replace('\r', '\n')
        .trim { it == '\t' || Character.getType(it) == Character.SPACE_SEPARATOR.toInt() || isLineBreak(it) }
