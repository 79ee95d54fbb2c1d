package app.rime.runtime

/** One row of the quick_notes table: the note's id, when it last changed, and its payload text. */
data class RimeEntry(
    @JvmField val id: String,
    @JvmField val updatedAt: Long,
    @JvmField val payload: String,
)
