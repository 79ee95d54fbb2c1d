package app.keyboard.ui

/**
 * The commits of the composition under way, oldest first (InputSession's history): each candidate
 * commit that leaves a spelling adds one, the undo of a commit drops the last, phrase learning reads
 * them all once the input is used up, and a new composition starts it empty.
 */
class InputHistory {
    @JvmField val records: MutableList<CommitRecord> = ArrayList()

    /** The same commits under the name the undo reads them by. */
    val entries: MutableList<CommitRecord> get() = records

    fun reset() = records.clear()
}

/** One commit of a composition: the spelling it consumed, the text written, the syllables if known. */
data class CommitRecord(val spelling: String?, val text: String, val syllables: String?)
