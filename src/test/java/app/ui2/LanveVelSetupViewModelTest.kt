package app.ui2

import android.app.Application
import android.os.Looper
import app.asr.SettingsStore
import app.security.SettingsCrypto
import app.settings.AppSettings
import app.settings.ConfigFetcher
import app.settings.DefaultServiceIdentity
import app.settings.GrantController
import app.settings.LocalProviderConfiguration
import app.settings.PolicyOrigin
import app.settings.ProviderId
import app.settings.ProviderKeyStore
import app.security.TestAndroidKeyStore
import app.settings.RestoreStatus
import app.settings.ServiceStateSource
import app.settings.SettingsRepository
import app.asr.install.ModelDownloader
import app.lanvibex.LanveVelModelCatalog
import org.robolectric.RuntimeEnvironment
import app.standin.CloudStandIn
import data.DefaultServiceManagementConfig
import datastore.DataStores
import java.io.File
import java.nio.file.Files
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanveVelSetupViewModelTest {
    private val file = File(Files.createTempDirectory("vm").toFile(), "settings.preferences_pb")

    private fun store() = SettingsStore(DataStores.create { file }, SettingsCrypto())

    /**
     * A store whose speech is on the hosted default service and whose rewrite is the user's own (the
     * service sources, bits 0 and 1 of the first mask; a fresh store starts both on the hosted one).
     */
    private suspend fun officialSpeech(): SettingsStore = store().also { settings ->
        settings.editState { current ->
            AppSettings.copy(current, PolicyOrigin.Official, PolicyOrigin.UserConfigured, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, false, false, false, false, false, false, false, null, false,
                false, false, false, false, null, false, false, false, false, false, false, false, false, false,
                false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, null, null,
                false, null, 0x3.inv(), -1)
        }
    }

    private val grants = GrantController(DataStores.create { File(file.parentFile, "grant.preferences_pb") }, DefaultServiceIdentity(), { it }, { it })

    private fun viewModel(settings: SettingsStore, baseUrl: String? = null, source: ServiceStateSource = settings): LanveVelSetupViewModel {
        val install = SettingsRepository(DataStores.create { File(file.parentFile, "install.preferences_pb") })
        return LanveVelSetupViewModel(source, settings,
            ConfigFetcher(grants, DefaultServiceIdentity(), DefaultServiceManagementConfig().also { it.baseUrl = baseUrl }), grants,
            install, ModelDownloader(RuntimeEnvironment.getApplication(), install))
    }

    /** Runs the main looper until the condition holds (the view model works on Main). */
    private fun settle(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun aSwitchChangedOnThePageIsKeptByTheStore() {
        val settings = store()
        val viewModel = viewModel(settings)
        settle { viewModel.emptySettings != null }
        assertTrue((viewModel.settingsState.value as AppSettings).hapticsEnabled)
        // Haptics off, every other field kept (bit 20 of the second mask).
        viewModel.updateSettings { current ->
            AppSettings.copy(current as AppSettings, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, false, false, false, false, false, false, false, null, false,
                false, false, false, false, null, false, false, false, false, false, false, false, false, false,
                false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, null, null,
                false, null, -1, -1048577)
        }
        assertFalse((viewModel.settingsState.value as AppSettings).hapticsEnabled)
        settle { runBlocking { !store().loadState().hapticsEnabled } }
        assertFalse(runBlocking { store().loadState().hapticsEnabled })
    }

    /**
     * The store's first value, read before a switch changed on the page was written, comes after it, and a second switch
     * changes before the next value: the page shows both (as the store keeps them).
     */
    @Test
    fun aChangeMadeBeforeTheStoresFirstValueCameStaysOnThePage() {
        val settings = store()
        val published = Channel<AppSettings>(Channel.UNLIMITED)
        val viewModel = viewModel(settings, source = object : ServiceStateSource by settings {
            override fun stateFlow() = published.receiveAsFlow()
        })
        val before = runBlocking { settings.loadState() }
        assertTrue(before.hapticsEnabled && !before.keyboardHapticsEnabled)
        app.onboarding.ConfigLambda(viewModel, 11).invoke(false)
        published.trySend(before)
        settle { viewModel.emptySettings != null }
        app.onboarding.ConfigLambda(viewModel, 12).invoke(true)
        settle { runBlocking { store().loadState() }.let { !it.hapticsEnabled && it.keyboardHapticsEnabled } }
        published.trySend(runBlocking { store().loadState() })
        settle { viewModel.emptySettings?.keyboardHapticsEnabled == true }
        val shown = viewModel.settingsState.value as AppSettings
        assertFalse(shown.hapticsEnabled)
        assertTrue(shown.keyboardHapticsEnabled)
    }

    @Test
    fun theOpenAiSpeechKeyTakesOverTheRewriteOnlyOnceOpenAiSpeechHasItsKey() {
        TestAndroidKeyStore.install()
        val settings = store()
        val viewModel = viewModel(settings)
        settle { viewModel.emptySettings != null }
        // Speech on Qwen: the rewrite stays where it is.
        viewModel.updateSettings(MixedFunctionLambda(viewModel, 0))
        assertEquals(ProviderId.Qwen, (viewModel.settingsState.value as AppSettings).activeLlmProviderId)
        // Speech on the user's own OpenAI with its key, the rewrite on the user's own service too (the
        // service sources and providerKeys, bits 0, 1 and 4 of the first mask; a fresh store starts both on
        // the hosted service).
        viewModel.updateSettings { current ->
            AppSettings.copy(AsrSettingsUi.withProvider(current as AppSettings, "asr", ProviderId.OpenAI), PolicyOrigin.UserConfigured, PolicyOrigin.UserConfigured, null,
                null, ProviderKeyStore(mapOf(ProviderId.OpenAI to "sk-test")), null, null, null, null, null, null, null,
                null, null, null, null, null, false, false, false, false, false, false, false, null, false, false, false,
                false, false, null, false, false, false, false, false, false, false, false, false, false, false, 0L, null,
                null, null, false, false, false, null, 0L, 0L, false, false, null, null, false, null, 0x13.inv(), -1)
        }
        viewModel.updateSettings(MixedFunctionLambda(viewModel, 0))
        settle { runBlocking { store().loadState().activeLlmProviderId == ProviderId.OpenAI } }
        assertEquals(ProviderId.OpenAI, runBlocking { store().loadState().activeLlmProviderId })
    }

    @Test
    fun theHistoryChoiceMadeOnThePageIsRecordedAndShown() {
        val settings = store()
        val viewModel = viewModel(settings)
        settle { viewModel.emptySettings != null }
        val before = (viewModel.settingsState.value as AppSettings).saveHistory
        viewModel.viewModelScope.launch { HistorySaveTask(viewModel, !before).invoke(this) }
        settle { viewModel.busy.value == false }
        assertEquals(!before, (viewModel.settingsState.value as AppSettings).saveHistory)
        assertEquals(null, viewModel.errorState.value)
        // The store keeps the choice: a new store over the same file reads it back.
        settle { runBlocking { store().loadState().saveHistory == !before } }
        assertEquals(!before, runBlocking { store().loadState().saveHistory })
    }

    @Test
    fun anActivationCodeRefusedByTheServiceKeepsTheSheetOpenForARetry() = runBlocking {
        CloudStandIn().use { server ->
            val settings = officialSpeech()
            val viewModel = viewModel(settings, server.baseUrl())
            settle { viewModel.isRoleAvailable(ProperNounSource.Asr) }
            assertFalse(viewModel.isRoleAvailable(ProperNounSource.Llm))
            // The sheet as the page leaves it when the code is sent: busy, the code and its request id kept.
            val entered = DefaultServiceRedeemUiState(ProperNounSource.Asr, " VIME-2026 ", false, false, null)
            val sending = DefaultServiceRedeemUiState.copy(entered, "VIME-2026", true, false, null, 8)
            viewModel.offerState.value = sending
            viewModel.lastSavedKey = "VIME-2026"
            viewModel.lastSavedId = "request-1"
            DurationExchangeTask(viewModel, "VIME-2026", "request-1", sending, entered).invoke(this)
            // A code is redeemed under the kept grant's bearer: with no grant (the stand-in refuses every
            // one) nothing is sent, and the sheet shows the failure with the code and its request id kept.
            assertFalse(server.paths.contains("/v1/default-service/grants/redeem-code"))
            val shown = viewModel.offerState.value as DefaultServiceRedeemUiState
            assertEquals("VIME-2026", shown.code)
            assertFalse(shown.busy)
            assertFalse(shown.completed)
            assertEquals("兑换未完成，保留当前时长，可重试", shown.error)
            assertEquals("request-1", viewModel.lastSavedId)
            assertEquals(RestoreStatus.Unavailable, grants.currentGrant().status)
        }
    }

    @Test
    fun theTrialIsOfferedAndItsClaimAndARefreshAreRefusedWithoutAGrant() = runBlocking {
        CloudStandIn().use { server ->
            val viewModel = viewModel(officialSpeech(), server.baseUrl())
            settle { viewModel.isRoleAvailable(ProperNounSource.Asr) }
            // The trial's terms are read from the service and shown, claimable by this build.
            viewModel.claimRole(ProperNounSource.Asr)
            settle { (viewModel.claimState.value as DefaultServiceClaimUiState?)?.loading == false }
            val offered = viewModel.claimState.value as DefaultServiceClaimUiState
            assertNotNull(offered.offer)
            assertNull(offered.error)
            assertTrue(offered.isOfferApplicable())
            // The claim, sent as the page sends it, asks for the install's first grant: refused.
            val submitting = DefaultServiceClaimUiState.copy(offered, true, null, null, 11)
            viewModel.claimState.value = submitting
            PreparedStateUpdater(viewModel, submitting, offered).invoke(this)
            assertTrue(server.paths.contains("/v1/default-service/grants/bootstrap"))
            val refused = viewModel.claimState.value as DefaultServiceClaimUiState
            assertFalse(refused.submitting)
            assertNull(refused.offer)
            assertEquals("当前用途的资格尚未准备好，请重试或查看当前状态", refused.error)
            // A refresh of the time left needs a kept grant too.
            val refreshing = DefaultServiceRefreshUiState(ProperNounSource.Asr, true, null)
            viewModel.refreshState.value = refreshing
            refreshCoroutine2(viewModel, refreshing, ProperNounSource.Asr)
            val refresh = viewModel.refreshState.value as DefaultServiceRefreshUiState
            assertFalse(refresh.busy)
            assertEquals("刷新未完成，保留当前时长，可重试", refresh.error)
            assertEquals(RestoreStatus.Unavailable, grants.currentGrant().status)
        }
    }

    @Test
    fun aModelListThatNoAddressServesIsAnErrorOnThePageAndTheMirrorServesItWhenTheHostFails() = CloudStandIn().use { server ->
        // Both manifest addresses are the local stand-in, which serves no model list yet: the list stays unread and the page says so.
        System.setProperty("vime.models.host", server.baseUrl())
        System.setProperty("vime.models.mirror", server.baseUrl())
        try {
            val viewModel = viewModel(store())
            viewModel.refreshModels(true)
            settle { viewModel.modelListError.value != "" }
            assertEquals("模型清单暂时不可用，请重试。", viewModel.modelListError.value)
            assertNull(viewModel.asrModels.value)
            assertNull(runBlocking { LanveVelSetupViewModel.loadModelList(viewModel) })
            assertEquals("/android/local-asr-models.json", server.paths.first())

            // A model published on the mirror, the host down: the list comes from the mirror.
            server.publishModel("sv", "2", mapOf("tokens.txt" to "tokens".toByteArray()))
            System.setProperty("vime.models.host", "http://127.0.0.1:1")
            val catalog = runBlocking { LanveVelSetupViewModel.loadModelList(viewModel) }!!
            assertEquals(listOf("sv"), LanveVelModelCatalog.enabledArtifacts(catalog).map { it.artifactId })
            assertEquals("", viewModel.modelListError.value)
        } finally {
            System.clearProperty("vime.models.host")
            System.clearProperty("vime.models.mirror")
        }
    }

    @Test
    fun aDeletedProviderLeavesNeitherItsKeyNorItsConfigurationInTheStore() = runBlocking {
        val settings = store()
        settings.editState { current ->
            AppSettings.copy(current, null, null, null, null, ProviderKeyStore(mapOf(ProviderId.OpenAI to "sk-1", ProviderId.Qwen to "sk-2")),
                listOf(LocalProviderConfiguration("a", "ASR", "OpenAI", "asr", "https://asr.example/v1", "whisper-1", "asr.openai-multipart.v1")), "a", null,
                null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false,
                false, false, false, false, null, false, false, false, false, false, false, false, false, false, false, false, 0L,
                null, null, null, false, false, false, null, 0L, 0L, false, false, null, null, false, null, 0x70.inv(), -1)
        }
        EnqueueDownloadTask(viewModel(settings), ProviderId.OpenAI).invoke(this)
        val stored = settings.loadState()
        assertEquals("", stored.providerKeys.get(ProviderId.OpenAI))
        assertEquals("sk-2", stored.providerKeys.get(ProviderId.Qwen))
        assertTrue(stored.localProviderConfigurations.isEmpty())
        assertNull(stored.selectedAsrConfigurationId)
    }

    @Test
    fun theWizardsKeyIsSavedForItsProviderUnlessAnotherProviderKeepsIt() {
        val viewModel = viewModel(store())
        val error = D3.w_2<Any?>()
        val route = DraftRouteEntry("openai-asr", "asr", "https://api.example/v1", "whisper-1", false)
        val saved = ProviderSaveHandler(error, listOf(route), "session", true, true, ProviderId.OpenAI, "sk-1", viewModel,
            emptyList<Any>()).invoke(AppSettings()) as AppSettings
        assertNull(error.d)
        assertEquals("sk-1", saved.providerKeys.get(ProviderId.OpenAI))
        assertEquals(ProviderId.OpenAI, saved.activeAsrProviderId)
        assertEquals(ProviderId.OpenAI, saved.activeLlmProviderId)
        assertEquals("whisper-1", AsrSettingsUi.configForRole(saved, "asr")!!.model)
        // The same key for another provider is refused: the settings stay and the handler says why.
        val refused = ProviderSaveHandler(error, emptyList<Any>(), "session", true, true, ProviderId.Qwen, "sk-1", viewModel,
            emptyList<Any>()).invoke(saved)
        assertTrue(refused === saved)
        assertNotNull(error.d)
    }

    @Test
    fun aPageChangeIsSavedWithTheStoresKeysOrDiscarded() {
        val settings = store()
        val viewModel = viewModel(settings)
        settle { viewModel.emptySettings != null }
        // Haptics off on the page only (bit 20 of the second mask): unsaved until the page saves it.
        val hapticsOff: (Any?) -> Any? = { current ->
            AppSettings.copy(current as AppSettings, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, false, false, false, false, false, false, false, null, false,
                false, false, false, false, null, false, false, false, false, false, false, false, false, false,
                false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, null, null,
                false, null, -1, -1048577)
        }
        viewModel.runAfterSetup(hapticsOff)
        settle { viewModel.hasUnsavedChanges.value }
        assertTrue(viewModel.hasUnsavedChanges.value)
        viewModel.discardChanges()
        settle { !viewModel.hasUnsavedChanges.value }
        assertTrue(viewModel.effectiveSettings.value.hapticsEnabled)
        viewModel.runAfterSetup(hapticsOff)
        // A key the wizard writes to the store meanwhile (providerKeys, bit 4) stays under the page's change.
        runBlocking {
            settings.editState { current ->
                AppSettings.copy(current, null, null, null, null, ProviderKeyStore(mapOf(ProviderId.OpenAI to "sk-store")), null, null,
                    null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null,
                    false, false, false, false, false, null, false, false, false, false, false, false, false, false, false,
                    false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, null, null, false,
                    null, 0x10.inv(), -1)
            }
        }
        settle { viewModel.settings.value.providerKeys.get(ProviderId.OpenAI) == "sk-store" }
        assertFalse(viewModel.effectiveSettings.value.hapticsEnabled)
        var saved = false
        viewModel.saveSettings { saved = true }
        settle { saved }
        val stored = runBlocking { store().loadState() }
        assertFalse(stored.hapticsEnabled)
        assertEquals("sk-store", stored.providerKeys.get(ProviderId.OpenAI))
    }
}
