package app.provider

import app.asr2.ChatTransport

/** Gives the transcription provider the live preview decodes with (null: none available). */
fun interface ProviderRepository {
    suspend fun loadProvider(): ChatTransport?
}
