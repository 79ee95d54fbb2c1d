package app.text

import app.rewrite.CharRangeTables

/**
 * The code point ranges isInPrimaryRange and isInSecondaryRange (SharedHelpers.kt) test a character
 * against, the two sides of a CJK/Latin boundary: CharRangeTables' CJK
 * ideograph ranges (primary) and its ASCII digit and letter ranges (secondary).
 */
object CharacterRanges {
    @JvmField val primary: List<IntRange> = CharRangeTables.cjkRanges.map { (it as I3.e_2).let { r -> r.d..r.e } }

    @JvmField val secondary: List<IntRange> = CharRangeTables.alphanumericRanges.map { (it as I3.e_2).let { r -> r.d..r.e } }
}
