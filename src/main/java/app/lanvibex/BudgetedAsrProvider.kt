package app.lanvibex

/**
 * A local ASR provider that takes a per-call time budget; a lease (AsrLease) needs one to run a
 * bounded chunk.
 */
interface BudgetedAsrProvider {
    suspend fun recognizeWav(audioBytes: ByteArray, languageHint: String?, promptHint: String?, timeoutMs: Long): String
}
