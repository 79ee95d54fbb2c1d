/*
 * Checks that SettingsStore keeps each provider's API key encrypted in the preferences DataStore,
 * under a provider_key entry for that provider, and decrypts it on load. It also checks that keys
 * saved in the older single ASR and LLM fields are moved to the provider those fields name.
 */
package app.asr

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.security.SettingsCrypto
import app.security.TestAndroidKeyStore
import app.settings.AppSettingKeys
import app.settings.AppSettings
import app.settings.ProviderId
import app.settings.ProviderKeyStore
import datastore.DataStores
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProviderKeyStorageTest {
    /**
     * A fresh temporary file per test instance, since JUnit builds a new instance for each test,
     * so no test sees another test's keys.
     */
    private val file = File(Files.createTempDirectory("keys").toFile(), "settings.preferences_pb")
    private val host = DataStores.create { file }

    /**
     * Installs the test key store before each test so that SettingsCrypto can encrypt and decrypt
     * in the sandbox.
     */
    @Before
    fun keyStore() = TestAndroidKeyStore.install()

    /**
     * Copies the settings, replacing only the provider key store: the first mask clears just bit
     * 4, the position of the key store argument, and the second mask keeps every other field.
     */
    private fun withKey(settings: AppSettings, providerId: ProviderId, key: String): AppSettings =
        AppSettings.copy(settings, null, null, null, null, ProviderKeyStore(mapOf(providerId to key)), null, null, null,
            null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false,
            false, false, false, false, null, false, false, false, false, false, false, false, false, false,
            false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, null, null,
            false, null, 0x10.inv(), -1)

    @Test
    fun aProviderKeyIsStoredEncryptedAndReadBack() = runBlocking {
        SettingsStore(host, SettingsCrypto()).editState { withKey(it, ProviderId.Groq, "gsk-secret") }
        val stored = host.data.first()[stringPreferencesKey("provider_key:Groq")]!!
        assertNotEquals("gsk-secret", stored)
        assertFalse(stored.contains("gsk-secret"))
        // A second store over the same DataStore shows that the key is read back from storage, not
        // from the first store's memory.
        val reopened = SettingsStore(host, SettingsCrypto()).loadState()
        assertEquals("gsk-secret", reopened.providerKeys.get(ProviderId.Groq))
        // A stored key counts as a finished setup.
        assertTrue(reopened.onboardingCompleted)
    }

    @Test
    fun legacySingleKeysMoveToTheirProvidersAndTheLlmKeyWins() = runBlocking {
        val crypto = SettingsCrypto()
        host.edit {
            it[AppSettingKeys.asrPreset] = "Groq"
            it[AppSettingKeys.asrApiKey] = crypto.encrypt("asr-key")
            it[AppSettingKeys.activeLlmProviderId] = "Groq"
            it[AppSettingKeys.llmApiKey] = crypto.encrypt("llm-key")
        }
        // Both legacy keys point at the same provider, and the LLM key is the one that provider
        // ends up with.
        val settings = SettingsStore(host, crypto).loadState()
        assertEquals(ProviderId.Groq, settings.activeAsrProviderId)
        assertEquals("llm-key", settings.providerKeys.get(ProviderId.Groq))
        // After an edit the legacy fields are cleared and the key stays with its provider.
        SettingsStore(host, crypto).editState { it }
        assertEquals("", host.data.first()[AppSettingKeys.asrApiKey])
        assertEquals("llm-key", SettingsStore(host, crypto).loadState().providerKeys.get(ProviderId.Groq))
    }
}
