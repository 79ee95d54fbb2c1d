package app.text

/**
 * The code point ranges isInPrimaryRange and isInSecondaryRange (SharedHelpers.kt) test a character
 * against: the primary ones are the CJK ideographs (Extension A, the unified and the compatibility
 * ideographs), the secondary ones the ASCII letters and digits, the two sides of a CJK/Latin
 * boundary (as SharedHelpers.isCjk and isLatin have them).
 */
object CharacterRanges {
    @JvmField val primary: List<IntRange> = listOf(0x3400..0x4DBF, 0x4E00..0x9FFF, 0xF900..0xFAFF)

    @JvmField val secondary: List<IntRange> = listOf('a'.code..'z'.code, 'A'.code..'Z'.code, '0'.code..'9'.code)
}
