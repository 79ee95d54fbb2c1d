package app.lexicon.staging

/** A source of the current generation number (SpeechPipeline.onIdle reads it as a Number). */
fun interface StagingGeneration {
    fun current(): Any
}
