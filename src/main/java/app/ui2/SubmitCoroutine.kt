package app.ui2

import app.asr2.SpeechClient
import app.probe.probeProvider
import app.settings.AppSettings
import app.settings.ProviderId

/**
 * Probes the provider with the given client, draft settings, provider, mode and [credential],
 * returning the probe result.
 */
suspend fun submitCoroutine(
    tester: SpeechClient,
    draft: AppSettings,
    providerId: ProviderId,
    mode: RecognitionMode,
    credential: String,
): Any? {
    // The result is returned as Any?, so callers must type-check it themselves.
    return probeProvider(tester, draft, providerId, mode, credential)
}

/**
 * The services page's 测试连接 (DeferredAction kind 28 runs it through SafeRequest into [status]): shows 测试中…, then
 * tests each role of the saved [settings] that the user's own provider serves, as the provider wizard's test does
 * (probeProvider with the role's provider and kept key): the first failure, else the last result.
 */
fun savedServicesTest(settings: AppSettings, status: androidx.compose.runtime.MutableState<app.state.ConnectionTestState>): suspend () -> Any? = {
    status.value = app.state.ConnectionTesting.INSTANCE
    val client = SpeechClient()
    val asrUser = settings.asrServiceSource == app.settings.PolicyOrigin.UserConfigured
    val llmUser = settings.llmServiceSource == app.settings.PolicyOrigin.UserConfigured
    fun key(id: ProviderId) = settings.providerKeys.keys[id] as String? ?: ""
    var result: Any? = if (asrUser || llmUser) null else app.asr2.Failure("请先完成服务配置", "")
    if (asrUser) {
        result = probeProvider(client, settings, settings.activeAsrProviderId, RecognitionMode.AsrOnly, key(settings.activeAsrProviderId))
    }
    if (llmUser && result !is app.asr2.Failure) {
        result = probeProvider(client, settings, settings.activeLlmProviderId, RecognitionMode.LlmOnly, key(settings.activeLlmProviderId))
    }
    result
}
