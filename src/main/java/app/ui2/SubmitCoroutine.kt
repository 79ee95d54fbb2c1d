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
