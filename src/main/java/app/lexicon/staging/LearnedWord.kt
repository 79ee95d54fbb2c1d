package app.lexicon.staging

/** A word the user taught, with the code it is typed as and how often it was used. */
class LearnedWord(
    @JvmField val code: String,
    @JvmField val word: String,
    @JvmField val frequency: Int,
)
