package app.text

/** The characters of the text as a reader counts them: code points (an emoji is one). */
fun String.charCount(): Int = codePointCount(0, length)
