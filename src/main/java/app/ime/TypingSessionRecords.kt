package app.ime

/* What the typing session (InputSession) keeps of its composing text, written from its uses there. */

/** What the typing session shows as composing text. */
sealed interface ComposingContent

/** Plain composing text, with the cursor at [cursor] (null: at its end). */
class ComposingText(@JvmField val text: String, @JvmField val cursor: Int?) : ComposingContent

/** The record of a composing text the host confirmed: its view, language, field policy, sequence and the field's hint. */
class WriteReceipt(
    @JvmField val session: TypingViewSessionLease,
    @JvmField val language: UiLanguage,
    @JvmField val policy: EditorPolicySnapshot,
    @JvmField val sequence: Long,
    @JvmField val editorHint: String?,
)

/** An editor whose text the session composes into directly (a book's text), instead of the host field. */
interface BookEditor {
    /** Writes [text] in place of the [deleteCount] characters before the cursor; false when refused. */
    fun commitText(text: String, deleteCount: Int): Boolean
}

/**
 * Observes the editor of [session] again (the text before and after the cursor, the logical
 * separator read from it): this boundary stays while the separator is still its character,
 * otherwise the separator read now is the boundary.
 */
fun CommitBoundaryContext.observe(
    session: TypingViewSessionLease,
    beforeText: String,
    logicalSeparator: Char?,
    afterText: String?,
): CommitBoundaryContext? =
    if (logicalSeparator == character) this else CommitBoundaryContext.Trusted(logicalSeparator)
