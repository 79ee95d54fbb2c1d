package app.probe

import app.asr2.Failure
import app.asr2.Outcome
import app.asr2.SpeechClient
import app.settings.AppSettings
import app.settings.LocalProviderConfiguration
import app.settings.ProviderId
import app.standin.CloudStandIn
import app.ui2.RecognitionMode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The provider wizard's connection test against the local cloud stand-in (stubs/app/standin). */
class ProviderProbeTest {
    private val cloud = CloudStandIn()

    @After
    fun stop() = cloud.close()

    /** A draft whose speech and language model configurations are an OpenAI-compatible service at the stand-in. */
    private fun draft(): AppSettings {
        val base = cloud.baseUrl() + "/v1"
        val configs = listOf(
            LocalProviderConfiguration("a", "ASR", "OpenAI", "asr", base, "whisper-1", "asr.openai-multipart.v1"),
            LocalProviderConfiguration("l", "LLM", "OpenAI", "llm", base, "deepseek-chat", null),
        )
        return AppSettings.copy(AppSettings(), null, null, null, null, null, configs, "a", "l", null, null, null, null,
            null, null, null, null, null, false, false, false, false, false, false, false, null, false, false, false,
            false, false, null, false, false, false, false, false, false, false, false, false, false, false, 0L, null,
            null, null, false, false, false, null, 0L, 0L, false, false, null, null, false, null, 0xe0.inv(), -1)
    }

    @Test
    fun theWizardTestsSpeechThenTheLanguageModelAndStopsAtAFailedSpeechTest() = runBlocking {
        val tested = probeProvider(SpeechClient(), draft(), ProviderId.OpenAI, RecognitionMode.Both, "sk-local")
        assertTrue(tested is Outcome.Success)
        assertEquals(listOf("/v1/audio/transcriptions", "/v1/chat/completions"), cloud.paths)
        // Without a key the speech test fails before anything is sent, and the language model is not tried.
        val failed = probeProvider(SpeechClient(), draft(), ProviderId.OpenAI, RecognitionMode.Both, " ")
        assertTrue(failed is Failure)
        assertEquals(2, cloud.paths.size)
    }
}
