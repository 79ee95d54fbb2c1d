package app.lexicon.staging

/** The staged state's current generation number. */
fun interface StagingGeneration {
    fun current(): Any
}
