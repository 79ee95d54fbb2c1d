package app.ime.connection

/** What a guarded edit of the editor's text did: replaced it, found other text there, or failed. */
enum class EditResult {
    Replaced,
    Mismatch,
    Failed,
}
