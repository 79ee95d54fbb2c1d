package app.codec

/** Turns a stored text into its kept form (the default-service grant store's encryption). */
fun interface TextEncoder {
    fun encode(text: String): String
}
