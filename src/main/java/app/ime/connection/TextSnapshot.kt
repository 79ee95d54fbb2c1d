package app.ime.connection

/** The editor's selection as read at one moment: its bounds and the text they hold. */
data class TextSnapshot(
    @JvmField val start: Int,
    @JvmField val end: Int,
    @JvmField val text: String,
)
