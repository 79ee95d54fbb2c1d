@file:JvmName("NineGridSpelling")

package ninegrid

import app.ime.InputMethod

/**
 * The spelling of nine-grid digits [raw] that the syllable rail is kept for: the first of [keys]
 * typed with those digits, else the digits themselves.
 */
fun resolveNineGridSpelling(raw: String, keys: List<String>): String =
    keys.firstOrNull { InputMethod.NineGrid.normalize(it) == raw } ?: raw
