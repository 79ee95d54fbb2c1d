package app.work

/** A step that runs, forced or not, and reports the code it currently runs under. */
interface Runner {
    suspend fun execute(force: Boolean): Any?

    fun codeSource(): CodeSource

    fun interface CodeSource {
        fun currentCode(): Any?
    }
}
