/*
 * Each test opens a SettingsStore over its own preferences file in a temp directory and works
 * through loadState and editState. The tests cover which service sources a store reports,
 * depending on whether its file was empty or already held keys. They cover the one-time move of
 * the legacy base URL and model keys into local provider configurations, and an edit that is
 * refused and writes nothing. The tests run under Robolectric, with SettingsCrypto constructed
 * directly.
 */
package app.settings

import androidx.datastore.preferences.core.edit
import app.asr.SettingsStore
import app.security.SettingsCrypto
import app.ui2.toAsrConfig
import app.ui2.toLlmConfig
import datastore.DataStores
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The settings store's start (WarmupSuspendLambda's DefaultServiceSeeder) and edit (SettingsMigration): the service-source
 * defaults, the legacy configuration move, validation.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsMigrationTest {
    /**
     * Each test instance gets its own temp directory.
     */
    private val dir = Files.createTempDirectory("migration").toFile()

    /**
     * Each name gets its own file in that directory, so stores with different names share nothing.
     */
    private fun host(name: String) = DataStores.create { File(dir, "$name.preferences_pb") }

    @Test
    fun aFreshStoreReadsAsTheHostedServiceAnOlderOneAsItsOwnAndAStoredSourceStays() = runBlocking {
        val fresh = SettingsStore(host("fresh"), SettingsCrypto())
        // A file with no keys reports Official for both the ASR and the LLM source.
        assertEquals(PolicyOrigin.Official, fresh.loadState().asrServiceSource)
        assertEquals(PolicyOrigin.Official, fresh.loadState().llmServiceSource)

        // This file holds keys but no ASR source. It reads as UserConfigured for ASR, while the
        // stored LLM source stays Official.
        val olderHost = host("older")
        olderHost.edit {
            it[AppSettingKeys.hapticsEnabled] = false
            it[ServiceSettingKeys.llmServiceSource] = PolicyOrigin.Official.name
        }
        val older = SettingsStore(olderHost, SettingsCrypto())
        assertEquals(PolicyOrigin.UserConfigured, older.loadState().asrServiceSource)
        assertEquals(PolicyOrigin.Official, older.loadState().llmServiceSource)
    }

    @Test
    fun theLegacyBaseUrlAndModelMoveOnceIntoAConfigurationSelectedForTheirRoleWhenTheStoreIsRead() = runBlocking {
        val host = host("legacy")
        host.edit {
            // With OpenAI as the active ASR provider, the moved configuration's transport becomes
            // OpenAiMultipart.
            it[AppSettingKeys.activeAsrProviderId] = ProviderId.OpenAI.name
            it[AppSettingKeys.asrBaseUrl] = "http://127.0.0.1:9/v1"
            it[AppSettingKeys.asrModel] = "whisper-x"
            // The rewrite had only its base URL: its model is the provider's catalog default.
            it[AppSettingKeys.llmBaseUrl] = "http://127.0.0.1:9/llm"
        }
        val store = SettingsStore(host, SettingsCrypto())
        val settings = store.loadState()
        val asr = toAsrConfig(settings, null, null, 3)
        assertEquals("http://127.0.0.1:9/v1", asr.endpoint)
        assertEquals("whisper-x", asr.modelName)
        assertEquals(AsrTransport.OpenAiMultipart, asr.mode)
        val llm = toLlmConfig(settings, null, null, 3)
        assertEquals("http://127.0.0.1:9/llm", llm.endpoint)
        // No LLM provider is stored, so the model is compared with Qwen's llmDefaultModel.
        assertEquals(ProviderRegistry.configFor(ProviderId.Qwen).llmDefaultModel, llm.modelName)
        // The legacy key is deleted from the file once its value has moved.
        assertNull(host.data.first()[AppSettingKeys.asrBaseUrl])
        // A later edit finds the list and moves nothing again.
        store.editState { it }
        // The identity edit leaves exactly two configurations, one per role, so nothing was moved
        // a second time.
        assertEquals(2, store.loadState().localProviderConfigurations.size)
    }

    @Test
    fun anEditLeavingAConfigurationWithoutARoleIsRefusedAndNothingIsWritten() = runBlocking {
        val store = SettingsStore(host("invalid"), SettingsCrypto())
        // The role argument is "tts", which neither the ASR nor the LLM role accepts, and "c1"
        // later selects this configuration.
        val broken = LocalProviderConfiguration("c1", "Mine", "CustomAsr", "tts", "http://127.0.0.1:9", "m", "")
        // assertThrows takes a plain lambda, so the suspending editState has to run inside its own
        // runBlocking.
        assertThrows(IllegalArgumentException::class.java) {
            runBlocking {
                store.editState { current ->
                    AppSettings.copy(current, null, null, null, null, null, listOf(broken), "c1", null, null, null, null,
                        null, null, null, null, null, null, false, false, false, false, false, false, false, null, false,
                        false, false, false, false, null, false, false, false, false, false, false, false, false, false,
                        false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, null, null,
                        false, null, 0x60.inv(), -1)
                }
            }
        }
        // After the exception the list is still empty and no ASR selection is stored, showing that
        // the refused edit wrote neither.
        assertTrue(store.loadState().localProviderConfigurations.isEmpty())
        assertNull(store.loadState().selectedAsrConfigurationId)
    }
}
