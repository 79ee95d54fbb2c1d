package app.ui2

import android.os.Build
import androidx.lifecycle.b0_2
import androidx.lifecycle.viewModelScope
import app.asr.SettingsStore
import app.asr.install.ManifestFetcher
import app.asr.install.ModelDownloader
import app.lanvibex.LanveVelModelCatalog
import app.settings.AppSettings
import app.settings.ConfigFetcher
import app.settings.DefaultServiceIdentity
import app.settings.GrantController
import app.settings.LocalProviderConfiguration
import app.settings.PolicyOrigin
import app.settings.ProcessingRoute
import app.settings.ProviderId
import app.settings.ProviderKeyStore
import app.settings.ServiceStateSource
import app.settings.SettingsRepository
import app.asr.install.PackagedModelBootstrapStatus
import app.settings.DefaultServiceReadinessState
import app.settings.LanveVelModelInstallMetadata
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The settings pages' view model (the callers' SettingsViewModel; the speech, local model and
 * hosted default service setup). It holds the current AppSettings, read from the settings store
 * and kept in step with it, and the default service's claim, offer and redeem states; the screens
 * read these and send every settings change through updateSettings, which the store keeps.
 */
class LanveVelSetupViewModel(
    /** The settings store every change is written through. */
    @JvmField val settingsRepository: ServiceStateSource,
    /** Where the history-saving choice is recorded (the store's recordChoice). */
    @JvmField val historyPreference: SettingsStore,
    /** The hosted default service's management client (trial, activation code, refresh). */
    @JvmField val managementClient: ConfigFetcher,
    /** The default service grant kept on this install. */
    @JvmField val grantRepository: GrantController,
    /** The local model's install metadata store (the download the page started, its stage). */
    @JvmField val metadataRepository: SettingsRepository,
    /** The local model's downloader (the platform download it enqueued, the install metadata it keeps). */
    @JvmField val modelDownloader: ModelDownloader,
) : b0_2() {
    /**
     * The current settings; each updateSettings transform is applied to the value held here.
     */
    @JvmField val settingsState = R3.e0_2(AppSettings())

    /**
     * Identity of the settings page session now showing; a result started under another token is
     * dropped.
     */
    @JvmField var sessionToken: Any? = null

    /**
     * The settings snapshot the pending default service states were built from; null when none is
     * pinned.
     */
    @JvmField var lastSnapshot: Any? = null

    /**
     * The settings last applied from the settings store; a draft is compared against it.
     */
    @JvmField var emptySettings: AppSettings? = null

    /** The changes made (updateSettings) before the store's first value came: they are applied again to that value. */
    private val earlyChanges = ArrayList<Function1<Any?, Any?>>()

    /** The hosted default service's identity (the management client's), which its resolved configuration carries. */
    @JvmField val settingsSource: DefaultServiceIdentity = managementClient.identity

    /** The default service trial claim shown on the page; null when no claim is open. */
    @JvmField val claimState = R3.e0_2(null)

    /**
     * The activation code sheet of the default service (a DefaultServiceRedeemUiState: the code, busy
     * while it is redeemed, done, the error); null when the sheet is closed.
     */
    @JvmField val offerState = R3.e0_2(null)

    /**
     * The roles whose service is the hosted default (official) one, as the settings say: none while
     * only the local model is used. The default service's steps act only for these roles.
     */
    @JvmField val officialSources = R3.e0_2(emptySet<ProperNounSource>())

    /** The default service refresh under way or failed (a DefaultServiceRefreshUiState); null when none. */
    @JvmField val refreshState = R3.e0_2(null)

    /** The activation code last submitted, and its request id, reused while the same code is sent again. */
    @JvmField var lastSavedKey: String? = null

    @JvmField var lastSavedId: String? = null

    /** The refresh state under the name the settings collector clears it by (a DefaultServiceRefreshUiState). */
    @JvmField val pendingState = refreshState

    /** The dismissed notice of the default service section. */
    @JvmField val dismissState = R3.e0_2(null)

    /** The message of a failed default service refresh. */
    @JvmField val refreshErrorState = R3.e0_2(null)

    /** True while a history-saving choice is being written; the page ignores another tap meanwhile. */
    @JvmField val busy = R3.e0_2(false)

    /** The same flag as the page's Java steps read it (they guard a save on it). */
    @JvmField val saving = busy

    /** The message of a failed step, shown on the page; null when there is none. */
    @JvmField val errorState = R3.e0_2(null)

    /** The local engine's runtime (packaged, so always offered). */
    @JvmField val runtimeAvailability = LanveVelRuntimeAvailability

    /** The private evaluation model's bridge (not a private evaluation build). */
    @JvmField val evalBridge = LanveVelPrivateEvalBridge

    /** The model packaged with the app, whose state the local model page shows. */
    @JvmField val packagedModelBootstrap = PackagedModelBootstrap()

    /** The local models' folders (deleting one when the model is removed). */
    @JvmField val modelFiles = app.asr.install.ContextHolder(modelDownloader.context)

    /** Reads the local models' manifest (the primary address, then the fallback). */
    @JvmField val manifestFetcher = ManifestFetcher()

    /** The local models' catalog last read (a LanveVelModelCatalog); null until one is read. */
    @JvmField val asrModels = R3.e0_2(null)

    /** Why the local models' catalog could not be read; empty when it was read. */
    @JvmField val modelListError = R3.e0_2("")

    /** The settings as the store last published them (emptySettings as a flow); settingsState is what the pages show. */
    @JvmField val storedState = R3.e0_2(AppSettings())

    /** The saved settings, as the pages with a save button read them. */
    @Suppress("UNCHECKED_CAST")
    val settings: StateFlow<AppSettings> get() = storedState as StateFlow<AppSettings>

    /** The settings the pages show: the saved ones with the changes not saved yet. */
    @Suppress("UNCHECKED_CAST")
    val effectiveSettings: StateFlow<AppSettings> get() = settingsState as StateFlow<AppSettings>

    /** True while the shown settings differ from the saved ones (the pages' save button). */
    val hasUnsavedChanges: StateFlow<Boolean> =
        combine(settingsState, storedState) { shown, stored -> shown != stored }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** Whether the built-in lexicon is on in the shown settings. */
    val builtinLexiconEnabled: StateFlow<Boolean> =
        settingsState.map { (it as AppSettings).builtinLexiconEnabled }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The packaged (experimental streaming) model's state; the lab page offers its preview once it is Ready. */
    val modelStatus: StateFlow<PackagedModelBootstrapStatus> = MutableStateFlow(packagedModelBootstrap.currentState())

    /** The hosted default service's readiness for both roles, as the grant kept on this install says. */
    val labState: StateFlow<DefaultServiceReadinessState> = grantRepository.pendingDownloads
        .map { DefaultServiceReadinessState(it.status, it.status, null, null, null, null) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, grantRepository.currentGrant().let { DefaultServiceReadinessState(it.status, it.status, null, null, null, null) })

    /**
     * The local model page's state (ServiceStateLoader): the shown settings, the install metadata, the catalog and why it
     * could not be read (empty when it could: the state takes no null), in a package that is no private evaluation build;
     * null until the install metadata is read.
     */
    val speechModelState: StateFlow<LanveVelSettingsUiState?> =
        combine(settingsState, metadataRepository.flow, asrModels, modelListError) { shown, metadata, catalog, error ->
            val loader = ServiceStateLoader(this, null)
            loader.config = shown as AppSettings
            loader.state = metadata as LanveVelModelInstallMetadata
            loader.list = catalog as LanveVelModelCatalog?
            loader.key = error as String
            loader.result = LanveVelPrivateEvalStatus(PrivateEvalState.Disabled)
            loader.o(Unit) as LanveVelSettingsUiState
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        // Every value the store publishes (its first read, then each write) becomes the page's
        // saved settings.
        viewModelScope.launch {
            settingsRepository.stateFlow().collect { stored ->
                officialSources.value = officialRoles(stored)
                // A page's change not saved yet stays over the stored value, but for what the store keeps
                // (SharedHelpers.mergeSettings); without one the stored value shows. The first value may
                // have been read before the changes made meanwhile were written: they are applied to it.
                val shown = settingsState.value
                settingsState.value = if (emptySettings == null) earlyChanges.fold(stored as Any?) { s, t -> t.invoke(s) }
                else if (shown == emptySettings) stored
                else mergeSettings(shown as AppSettings, stored)
                earlyChanges.clear()
                emptySettings = stored
                storedState.value = stored
            }
        }
    }

    /**
     * Applies the transform to the current settings and writes it through the store. The value
     * held here is replaced only when nothing else replaced it meanwhile; otherwise the transform
     * runs again on the newer value. The store applies the same transform to what it holds.
     */
    fun updateSettings(transform: Function1<Any?, Any?>) {
        while (true) {
            val current = settingsState.value
            val next = transform.invoke(current)
            if (settingsState.compareAndSet(current, next)) {
                break
            }
        }
        if (emptySettings == null) earlyChanges.add(transform)
        viewModelScope.launch {
            settingsRepository.editState { stored -> transform.invoke(stored) as AppSettings }
        }
    }

    /**
     * Applies the transform to the settings the page holds, after a step has written the same
     * change to the store itself (the store's value then follows through the collection above).
     */
    fun runAfterSetup(transform: Function1<Any?, Any?>) {
        while (true) {
            val current = settingsState.value
            if (settingsState.compareAndSet(current, transform.invoke(current))) {
                break
            }
        }
    }

    /**
     * Opens the trial claim for the role: the claim state shows it loading while the offer (the trial
     * terms) is read, then the offer, or why it cannot be claimed.
     */
    fun claimRole(role: ProperNounSource) {
        val loading = DefaultServiceClaimUiState(role, true, false, null, null)
        claimState.value = loading
        viewModelScope.launch { readCouponCoroutine(this@LanveVelSetupViewModel, loading, role) }
    }

    /** Whether the role's service is the hosted default one (see officialSources). */
    fun isRoleAvailable(role: ProperNounSource): Boolean = (officialSources.value as Set<*>).contains(role)

    /** Reads the stored settings again, dropping what the page holds. */
    fun reloadSettings() {
        viewModelScope.launch {
            val stored = settingsRepository.loadState()
            emptySettings = stored
            storedState.value = stored
            settingsState.value = stored
        }
    }

    /**
     * Saves the shown settings: the store keeps what it holds of the provider keys and configurations
     * (SharedHelpers.mergeSettings) and the history choice, and takes the rest; then onSaved runs (the page goes back).
     */
    fun saveSettings(onSaved: () -> Unit) {
        val shown = settingsState.value as AppSettings
        viewModelScope.launch {
            settingsRepository.editState { stored -> AppSettings.copy(mergeSettings(shown, stored), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false, false, false, false, false, null, false, false, false, false, false, false, false, false, false, false, false, 0L, null, null, null, stored.saveHistory, false, false, null, 0L, 0L, false, false, null, null, false, null, -1, 0x80000.inv()) }
            onSaved()
        }
    }

    /** Saves the model page: its route as the model allows it (syncCoroutine), then onSaved runs (the page goes back). */
    fun saveSpeechModel(onSaved: () -> Unit) {
        viewModelScope.launch { syncCoroutine(this@LanveVelSetupViewModel, onSaved) }
    }

    /** Drops the changes not saved yet: the pages show the saved settings again. */
    fun discardChanges() {
        settingsState.value = storedState.value
    }

    /** Shows the message of a failed local model step on the page. */
    fun saveMessage(message: String) {
        errorState.value = message
    }

    /** Reads the local models' catalog again; without force only while none has been read. */
    fun refreshModels(force: Boolean) {
        if (!force && asrModels.value != null) return
        viewModelScope.launch { loadModelListCoroutine(this@LanveVelSetupViewModel) }
    }

    /** Starts the download of the local model the settings select (see installModel). */
    fun ensureModelReady() {
        viewModelScope.launch { installModel() }
    }

    /** Drops the messages a failed step left on the page (before a refresh or redeem starts). */
    fun resetMessages() {
        errorState.value = null
        refreshErrorState.value = null
    }

    /** The trial claim is offered for a role the hosted default service serves (its step drops the offer otherwise). */
    fun canClaim(role: ProperNounSource): Boolean = isRoleAvailable(role)

    /** A refresh is offered for a role the hosted default service serves (the step drops its result otherwise). */
    fun canRetry(role: ProperNounSource): Boolean = isRoleAvailable(role)

    /** The activation code sheet opens for a role the hosted default service serves. */
    fun canOffer(role: ProperNounSource): Boolean = isRoleAvailable(role)

    /** The same checks under the names the dispatcher's refresh (20) and redeem (21) steps call. */
    fun canRefresh(role: ProperNounSource): Boolean = canRetry(role)

    fun canRedeem(role: ProperNounSource): Boolean = canOffer(role)

    /** Closes the claim sheet. */
    fun clearClaim() {
        claimState.value = null
    }

    /** Closes the offer sheet. */
    fun clearOffer() {
        offerState.value = null
    }

    /**
     * Drops what the page pinned for the default service section: the settings snapshot its
     * pending states were built from, the dismissed notice and the refresh error (the page session
     * sets the same three afresh when it starts).
     */
    fun clearCancelState() {
        lastSnapshot = null
        dismissState.value = null
        refreshErrorState.value = null
    }

    /** On each grant change: the default service section's pinned snapshot, dismissed notice and refresh error no longer hold. */
    fun resetGrantState() = clearCancelState()

    companion object {
        /** Reads the local models' catalog into asrModels and returns it; null when it could not be read. */
        @JvmStatic
        suspend fun loadModelList(vm: LanveVelSetupViewModel): LanveVelModelCatalog? {
            loadModelListCoroutine(vm)
            return if (vm.modelListError.value == "") vm.asrModels.value as LanveVelModelCatalog? else null
        }

        /**
         * The settings without the provider: its key and its stored configurations are dropped, and a
         * role whose selected configuration was one of them has none selected.
         */
        @JvmStatic
        fun withoutProvider(settings: AppSettings, id: ProviderId): AppSettings {
            val keys = LinkedHashMap<Any?, Any?>(settings.providerKeys.keys).apply { remove(id) }
            val kept = settings.localProviderConfigurations.filter { (it as LocalProviderConfiguration).providerId != AsrSettingsUi.providerKey(id) }
            val ids = kept.map { (it as LocalProviderConfiguration).id }
            return AppSettings.copy(settings, null, null, null, null, ProviderKeyStore(keys), kept,
                settings.selectedAsrConfigurationId?.takeIf { it in ids }, settings.selectedLlmConfigurationId?.takeIf { it in ids },
                null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null,
                false, false, false, false, false, null, false, false, false, false, false, false, false, false, false, false,
                false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, null, null, false, null,
                0xf0.inv(), -1)
        }

        /**
         * What the setup and the default service states depend on: the processing route, each
         * role's service source and provider, and the local model. A state built under another
         * key is out of date.
         */
        @JvmStatic
        fun modelKey(settings: AppSettings): List<Any?> = listOf(settings.lanveVelMode, settings.asrServiceSource,
            settings.llmServiceSource, settings.activeAsrProviderId, settings.activeLlmProviderId, settings.lanveVelModelId)

        /** The key that the default service section pins (the same as modelKey). */
        @JvmStatic
        fun snapshotOf(settings: AppSettings): List<Any?> = modelKey(settings)

        /** Whether a claim, refresh or redeem state of the role still fits the settings: the role is still served by the official service. */
        @JvmStatic
        fun matchesSnapshot(settings: AppSettings, role: Any?): Boolean = officialRoles(settings).contains(role)

        /**
         * The provider wizard's choice applied to the settings: the provider's key is stored; its
         * changed configurations replace theirs; each route entry becomes the provider's
         * configuration for its role, selected there; the provider serves speech when useAsr is
         * set and the language model when useLlm is true (null leaves the language model as it is),
         * each with one of its own configurations selected or none.
         */
        @JvmStatic
        fun buildSettings(useLlm: Boolean?, useAsr: Boolean, id: ProviderId, key: String, entries: List<*>,
                vm: LanveVelSetupViewModel, changed: List<*>, settings: AppSettings): AppSettings {
            val keys = LinkedHashMap<Any?, Any?>(settings.providerKeys.keys).apply { put(id, key) }
            val configs = ArrayList<Any?>(settings.localProviderConfigurations)
            var selectedAsr = settings.selectedAsrConfigurationId
            var selectedLlm = settings.selectedLlmConfigurationId
            val name = app.settings.ProviderRegistry.configFor(id).displayName
            val updates = changed.map { it as LocalProviderConfiguration } + entries.map { it as DraftRouteEntry }.map {
                if (it.role == "asr") selectedAsr = it.id else selectedLlm = it.id
                LocalProviderConfiguration(it.id, name, AsrSettingsUi.providerKey(id), it.role, it.endpoint, it.model,
                    AsrSettingsUi.resolveProviderId(it.role, id) ?: "")
            }
            for (config in updates) {
                val at = configs.indexOfFirst { (it as LocalProviderConfiguration).id == config.id }
                if (at >= 0) configs[at] = config else configs.add(config)
            }
            // A role the provider now serves keeps a selected configuration only when it is the provider's own (else its
            // first own one, or none: the provider's built-in address and model).
            fun own(role: String, selected: String?): String? {
                val mine = configs.map { it as LocalProviderConfiguration }.filter { it.role == role && it.providerId == AsrSettingsUi.providerKey(id) }
                return if (mine.any { it.id == selected }) selected else mine.firstOrNull()?.id
            }
            if (useAsr) selectedAsr = own("asr", selectedAsr)
            if (useLlm == true) selectedLlm = own("llm", selectedLlm)
            val user = PolicyOrigin.UserConfigured
            return AppSettings.copy(settings, if (useAsr) user else settings.asrServiceSource,
                if (useLlm == true) user else settings.llmServiceSource, if (useAsr) id else settings.activeAsrProviderId,
                if (useLlm == true) id else settings.activeLlmProviderId, ProviderKeyStore(keys), configs, selectedAsr,
                selectedLlm, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false,
                false, null, false, false, false, false, false, null, false, false, false, false, false, false, false, false,
                false, false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, null, null, false,
                null, 0xff.inv(), -1)
        }

        /**
         * The same choice as buildSettings, refused while another provider already keeps the same
         * key (a key belongs to one provider's account): then the settings stay and the second
         * value says why.
         */
        @JvmStatic
        fun checkKeyConflict(entries: List<*>, sessionId: String?, useLlm: Boolean?, useAsr: Boolean, id: ProviderId,
                key: String, vm: LanveVelSetupViewModel, changed: List<*>, settings: AppSettings): o3.i_2<AppSettings, String?> {
            val owner = (settings.providerKeys.keys as Map<*, *>).entries.firstOrNull { it.key != id && key.isNotBlank() && it.value == key }
            if (owner != null) {
                return o3.i_2(settings, "\u8fd9\u4e2a\u5bc6\u94a5\u5df2\u7528\u4e8e${(owner.key as ProviderId).name}\u3002")
            }
            return o3.i_2(buildSettings(useLlm, useAsr, id, key, entries, vm, changed, settings), null)
        }

        /**
         * The roles served by the official service: none in LocalOnly mode, otherwise speech when its
         * service source is Official and the language model when its source is.
         */
        @JvmStatic
        fun officialRoles(settings: AppSettings): Set<ProperNounSource> {
            if (settings.lanveVelMode == ProcessingRoute.LocalOnly) return emptySet()
            val roles = LinkedHashSet<ProperNounSource>()
            if (settings.asrServiceSource == PolicyOrigin.Official) roles.add(ProperNounSource.Asr)
            if (settings.llmServiceSource == PolicyOrigin.Official) roles.add(ProperNounSource.Llm)
            return roles
        }

        /**
         * Local transcription ships only for 64-bit ARM, so the page offers the model only there.
         */
        @JvmStatic
        fun isArm64Device(): Boolean = Build.SUPPORTED_ABIS.any { it == "arm64-v8a" }
    }
}
