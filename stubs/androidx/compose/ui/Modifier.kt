// Stand-in for androidx.compose.ui.Modifier as Kotlin code sees it: the same element chain as d0.q_2, with then and the empty companion; Alignment is d0.i_2.
package androidx.compose.ui

interface Modifier : d0.q_2 {
    infix fun then(other: d0.q_2): Modifier = h(other).asModifier()

    companion object : Modifier {
        override fun elements(): List<d0.q_2> = emptyList()

        override fun toString(): String = "Modifier"
    }
}

private class ModifierChain(val inner: d0.q_2) : Modifier {
    override fun elements(): List<d0.q_2> = inner.elements()

    override fun toString(): String = inner.toString()
}

/** The chain as a Kotlin Modifier (the same elements). */
fun d0.q_2.asModifier(): Modifier = this as? Modifier ?: ModifierChain(this)

typealias Alignment = d0.i_2
