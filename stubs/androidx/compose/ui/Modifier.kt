// Stand-in for androidx.compose.ui.Modifier: an ordered chain of elements that keeps what the screen tree reads back; the root of every modifier name the files use (d0.q_2 extends it).
package androidx.compose.ui

interface Modifier {
    /** The single elements of this chain, in order (an element is a list of itself). */
    fun elements(): List<Modifier> = listOf(this)

    /** then (h in the minified files): this chain followed by other. */
    fun h(other: Modifier?): d0.q_2 {
        val mine = elements()
        val theirs = other?.elements() ?: emptyList()
        if (theirs.isEmpty()) {
            return this as? d0.q_2 ?: CombinedModifier(mine)
        }
        if (mine.isEmpty()) {
            return other as? d0.q_2 ?: CombinedModifier(theirs)
        }
        return CombinedModifier(mine + theirs)
    }

    infix fun then(other: Modifier): Modifier = h(other)

    /** The first element of type type, or null. */
    fun <T> find(type: Class<T>): T? = elements().firstOrNull { type.isInstance(it) }?.let { type.cast(it) }

    /** The empty modifier that chains start from. */
    companion object : d0.q_2 {
        override fun elements(): List<Modifier> = emptyList()

        override fun toString(): String = "Modifier"
    }
}

/** A chain of two or more elements. */
class CombinedModifier(private val list: List<Modifier>) : d0.q_2 {
    override fun elements(): List<Modifier> = list

    override fun toString(): String = list.toString()
}

typealias Alignment = d0.i_2
