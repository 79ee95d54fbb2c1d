package app.probe

import app.asr2.ChatCallBlock
import app.asr2.CloudCallBlock
import app.asr2.DefaultCallBlock
import app.asr2.Failure
import app.asr2.LocalCallBlock
import app.asr2.SpeechClient
import app.settings.AppSettings
import app.settings.AsrTransport
import app.settings.PolicyOrigin
import app.settings.ProviderId
import app.settings.ProviderKeyStore
import app.ui2.RecognitionMode
import app.ui2.toAsrConfig
import app.ui2.toLlmConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The provider wizard's connection test (ComposeUtils.validateConfig in the Java callers' form):
 * the draft, with the provider as the user's own service for both roles and the entered key, is
 * resolved as the engines resolve it; speech is tested unless the mode is LlmOnly, the language
 * model unless it is AsrOnly or the speech test failed. The last call's Outcome is returned.
 */
suspend fun probeProvider(
    client: SpeechClient,
    draft: AppSettings,
    providerId: ProviderId,
    mode: RecognitionMode,
    credential: String,
): Any? {
    val keys = LinkedHashMap<Any?, Any?>(draft.providerKeys.keys).apply { put(providerId, credential) }
    val settings = AppSettings.copy(draft, PolicyOrigin.UserConfigured, PolicyOrigin.UserConfigured, providerId, providerId,
        ProviderKeyStore(keys), null, null, null, null, null, null, null, null, null, null, null, null, false, false,
        false, false, false, false, false, null, false, false, false, false, false, null, false, false, false, false,
        false, false, false, false, false, false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false,
        false, null, null, false, null, 0x1f.inv(), -1)
    val llmConfig = toLlmConfig(settings, null, null, 3)
    if (mode != RecognitionMode.LlmOnly) {
        val asr = toAsrConfig(settings, null, null, 3)
        val outcome = withContext(
            Dispatchers.IO,
            when (asr.mode) {
                AsrTransport.DashScopeFunAsrFlash -> CloudCallBlock(client, asr.apiKey, asr.modelName, asr.endpoint)
                AsrTransport.VolcengineBigAsrFlash -> LocalCallBlock(client, asr.apiKey, asr.endpoint, asr.modelName)
                else -> DefaultCallBlock(client, asr.apiKey, asr.endpoint, asr.modelName)
            },
        )
        if (mode == RecognitionMode.AsrOnly || outcome is Failure) return outcome
    }
    return withContext(Dispatchers.IO, ChatCallBlock(client, llmConfig.apiKey, llmConfig.endpoint, llmConfig.modelName))
}
