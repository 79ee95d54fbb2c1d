package app.host;

import B1.p_2;

import androidx.lifecycle.b0_2;

import android.app.ActivityManager;
import android.content.Context;

import app.asr.SettingsStore;
import app.presence.CacheStore;
import app.presence.DisclosureController;
import app.presence.StorageHandle;
import app.security.SettingsCrypto;
import app.settings.DefaultServiceIdentity;
import app.settings.GrantController;
import app.settings.HistoryCounter;
import app.settings.InstallTypeDetector;
import app.settings.ServiceStateSource;
import app.settings.SetupStateRepository;
import app.ui2.LanveVelSetupViewModel;

import com.prirofen.android.data.history.VImeDatabase;
import com.prirofen.android.data.history.VImeDatabase_Impl;

import executors.TaskExecutors;

import roomkit.MigrationRegistry;
import roomkit.SerialTransactionExecutor;

import sqlite.OpenHelperFactory;

import datastore.DataStores;

import inject.ComponentViewModel;

import java.io.File;
import java.time.Clock;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import storage.ContextFileProducer;

/**
 * The application-wide component, written by hand where Hilt would generate it. It is built once
 * by ApplicationComponentManager around the application's context module; the activity-retained
 * and service components are made from it and reach its bindings through their parent fields.
 * A binding is a provider field here, wrapped in n3.a_2 when the object is a singleton. Objects
 * whose classes are not in the build yet have no provider.
 */
public final class ApplicationComponent implements VImeApplication_GeneratedInjector, j3.c_2.RetainedComponentEntryPoint, m3.a_2,
        app.asr.install.InstallComponent {
    public final p_2 contextModule;
    // The component is its own root; the service component manager reads it from here.
    public final ApplicationComponent rootComponent = this;

    /**
     * The view models (the view model component's bindings), by class name: a new instance from
     * each provider on every get.
     */
    public final Map<String, n3.c_2> viewModelProviders = new LinkedHashMap<>();

    // ServiceProvider's index 2: the settings preferences, kept in one file.
    public final n3.a_2<w1.h_2> dataStoreProvider;
    // Index 8: the crypto that keeps provider keys encrypted in the settings.
    public final n3.a_2<SettingsCrypto> cryptoProvider = new n3.a_2(SettingsCrypto::new);
    // Index 11: the settings store over those preferences, the app's ServiceStateSource.
    public final n3.a_2<SettingsStore> serviceStateSourceProvider;
    // Index 4: the app's database, opened with VImeDatabase's migrations.
    public final n3.a_2<VImeDatabase> databaseProvider = new n3.a_2(this::buildDatabase);
    // Index 30: the history repository (db.HistoryRepository) over the database's history DAO.
    public final n3.a_2<app.history.dao.DaoHolder> historyRepositoryProvider = new n3.a_2(() -> new app.history.dao.DaoHolder(((VImeDatabase) this.databaseProvider.get()).historyDao()));
    // Index 1: the history setup state, over the settings preferences, the history row count
    // (index 3) and the install type (index 5).
    public final n3.a_2<SetupStateRepository> setupStateRepositoryProvider;
    // The anonymous daily presence, its days under presence/ in the app's files, its hourly action
    // in a scope of its own (index 53's supervisor scope on IO), its days posted to the hosted
    // service's presence route (PresenceUploader over the management client's base URL).
    public final n3.a_2 cacheStoreProvider;
    // Index 7: the default service's grant, in a preference file of its own (not the shared
    // settings store), kept encrypted with the crypto's encrypt and decrypt.
    public final n3.a_2<GrantController> grantControllerProvider;
    // Index 44: the default service's management client (offers and grants) over that grant, with the
    // client build and the base URL setting (null: the built-in address).
    public final n3.a_2<app.settings.ConfigFetcher> managementClientProvider;
    // Index 18: the quick notes over the database's quick-note DAO and its transactions (index 19).
    public final n3.a_2<app.quicknote2.QuickNoteStore> quickNoteRepositoryProvider;
    // The quick-note session (QuickNoteController; QuickNoteService reads it): the store, the speech
    // service its recordings go to, the settings.
    public final n3.a_2<app.quicknote2.SettingsStore> quickNotePreferencesProvider;
    public final n3.a_2<app.quicknote2.NoteSessionManager> controllerProvider;
    public final n3.a_2 quickNoteLauncherProvider;
    // Index 46: the device status source over the application context, handed out lazily.
    public final n3.a_2<status.DeviceStatusSource> statusSourceProvider;
    // The remote provider catalog (no index in ServiceProvider; VImeApplication and MainActivity read
    // it): its envelope fetched over OkHttp from the settings' catalog address (the tree names no
    // address), cached in the settings preferences and verified for this client build
    // (ServiceProvider's clientVersion 374) against the editorial key id and key, which the tree
    // does not name either.
    public final n3.a_2 templateLoaderProvider;

    public ApplicationComponent(p_2 contextModule) {
        this.contextModule = contextModule;
        this.dataStoreProvider = new n3.a_2(() -> DataStores.create(new ContextFileProducer(contextModule.context, 8)));
        this.serviceStateSourceProvider = new n3.a_2(() -> new SettingsStore(
                (androidx.datastore.core.DataStore) this.dataStoreProvider.get(), (SettingsCrypto) this.cryptoProvider.get()));
        this.setupStateRepositoryProvider = new n3.a_2(() -> new SetupStateRepository(
                (androidx.datastore.core.DataStore) this.dataStoreProvider.get(),
                new HistoryCounter(((VImeDatabase) this.databaseProvider.get()).historyDao()),
                new InstallTypeDetector(contextModule.context)));
        this.grantControllerProvider = new n3.a_2(() -> {
            SettingsCrypto crypto = (SettingsCrypto) this.cryptoProvider.get();
            return new GrantController(DataStores.create(new ContextFileProducer(contextModule.context, 7)),
                    new DefaultServiceIdentity(), crypto::encrypt, crypto::decrypt);
        });
        this.managementClientProvider = new n3.a_2(() -> new app.settings.ConfigFetcher((GrantController) this.grantControllerProvider.get(),
                new DefaultServiceIdentity(), new data.DefaultServiceManagementConfig(374L)));
        this.cacheStoreProvider = new n3.a_2(() -> new CacheStore(
                new DisclosureController(new StorageHandle(new File(contextModule.context.getFilesDir(), "presence")), Clock.systemUTC(), null),
                CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO())),
                new app.presence.PresenceUploader((app.settings.ConfigFetcher) this.managementClientProvider.get())));
        this.templateLoaderProvider = new n3.a_2(() -> {
            androidx.datastore.core.DataStore settings = (androidx.datastore.core.DataStore) this.dataStoreProvider.get();
            return new app.settings.TemplateLoader(new app.settings.CatalogFetcher(new okhttp3.OkHttpClient(), settings, ""),
                    new app.settings.CatalogCacheStore(settings), System::currentTimeMillis, 374L, "", "");
        });
        this.statusSourceProvider = new n3.a_2(() -> new status.DeviceStatusSource(contextModule.context));
        // The history screen's view model (ServiceProvider's ui.HistoryViewModel), a new one on each get.
        this.viewModelProviders.put(history.ConfigViewModel.class.getName(),
                () -> new history.ConfigViewModel((app.history.dao.DaoHolder) this.historyRepositoryProvider.get()));
        this.quickNoteRepositoryProvider = new n3.a_2(() -> {
            VImeDatabase database = (VImeDatabase) this.databaseProvider.get();
            return new app.quicknote2.QuickNoteStore(contextModule.context, database.quickNoteDao(), new app.export.DatabaseHolder(database));
        });
        // Index 29 (ServiceProvider's QuickNotePreferences): one store for the session and the settings page.
        this.quickNotePreferencesProvider = new n3.a_2(() -> new app.quicknote2.SettingsStore(contextModule.context));
        // The quick-note settings' view model (view model 8) over it.
        this.viewModelProviders.put(app.quicknote2.PreferencesViewModel.class.getName(),
                () -> new app.quicknote2.PreferencesViewModel((app.quicknote2.SettingsStore) this.quickNotePreferencesProvider.get()));
        this.controllerProvider = new n3.a_2(() -> new app.quicknote2.NoteSessionManager(contextModule.context,
                (app.quicknote2.QuickNoteStore) this.quickNoteRepositoryProvider.get(), new app.asr.SpeechProviderService((ServiceStateSource) this.serviceStateSourceProvider.get(),
                        new app.workspace.QwenWorkspaceEndpoint(), app.asr2.TranscriptPipelineKt.createHttpClient(),
                        (GrantController) this.grantControllerProvider.get(), (app.settings.ConfigFetcher) this.managementClientProvider.get()),
                (ServiceStateSource) this.serviceStateSourceProvider.get()).withPreferences(
                (app.quicknote2.SettingsStore) this.quickNotePreferencesProvider.get()).withTermMemory(
                new app.quicknote2.TermCorrector((app.lexicon.UserTermRepository) this.userTermRepositoryProvider.get())).withBackend(
                newQuickNoteBackend(contextModule.context, (ServiceStateSource) this.serviceStateSourceProvider.get(),
                        (app.lexicon.UserTermRepository) this.userTermRepositoryProvider.get(),
                        (lexicon.BuiltinLexicon) this.deviceEnvironmentProvider.get())).start());
        // Index 48 (ServiceProvider's QuickNoteLauncher): the keyboard's view of the session, its
        // indicator state and the service actions its capsule sends; the input method service's field.
        this.quickNoteLauncherProvider = new n3.a_2(() -> new app.quicknote2.ControllerStateHolder(
                (app.quicknote2.NoteSessionManager) this.controllerProvider.get(), contextModule.context));
        // The quick-note list's view model (view model 9) with its archive export and import.
        this.viewModelProviders.put(app.quicknote2.QuickNoteViewModel.class.getName(),
                () -> new app.quicknote2.QuickNoteViewModel(contextModule.context, (app.quicknote2.QuickNoteStore) this.quickNoteRepositoryProvider.get()));
        // The statistics opt-in view model over the presence store; the quick-note session is fetched only when the choice is on.
        this.viewModelProviders.put(app.quicknote.QuickNoteViewModel.class.getName(),
                () -> new app.quicknote.QuickNoteViewModel((CacheStore) this.cacheStoreProvider.get(), this.controllerProvider));
        // The settings view model (ServiceProvider's view model 10) over the settings store.
        this.viewModelProviders.put(LanveVelSetupViewModel.class.getName(),
                () -> new LanveVelSetupViewModel((ServiceStateSource) this.serviceStateSourceProvider.get(),
                        (SettingsStore) this.serviceStateSourceProvider.get(), (app.settings.ConfigFetcher) this.managementClientProvider.get(),
                        (GrantController) this.grantControllerProvider.get(),
                        (app.settings.SettingsRepository) this.installRepositoryProvider.get(),
                        (app.asr.install.ModelDownloader) this.modelDownloaderProvider.get()));
        // The provider catalog's view model (its update progress and the page's forced update) over the catalog loader.
        this.viewModelProviders.put(app.ui2.ProperNounViewModel2.class.getName(),
                () -> new app.ui2.ProperNounViewModel2((app.settings.TemplateLoader) this.templateLoaderProvider.get()));
        // The proper nouns page's view model (VoiceBridge.kt's ProperNounScreen takes it from hiltViewModel) over the
        // proper noun candidates the keyboard's service records.
        this.viewModelProviders.put(app.ui2.ProperNounViewModel.class.getName(),
                () -> new app.ui2.ProperNounViewModel((app.propernoun.ProperNounRepository) this.properNounCandidateRepositoryProvider.get()));
        // The user terms page's view model (ServiceProvider's view model 13) over the user term store.
        // The data page's history count, over the history DAO.
        this.viewModelProviders.put(app.ui2.HistoryCountViewModel.class.getName(),
                () -> new app.ui2.HistoryCountViewModel((app.history.dao.DaoHolder) this.historyRepositoryProvider.get()));
        this.viewModelProviders.put(app.ui2.UserTermsViewModel.class.getName(),
                () -> new app.ui2.UserTermsViewModel((app.lexicon.UserTermRepository) this.userTermRepositoryProvider.get()));
        // The built-in lexicon page's view model (the settings page's CategoryViewModel) over the built-in terms.
        this.viewModelProviders.put(app.ui2.CategoryViewModel.class.getName(),
                () -> new app.ui2.CategoryViewModel((lexicon.BuiltinLexicon) this.deviceEnvironmentProvider.get()));
        // The backup export and import (ServiceProvider's view models 3 and 4): the export service over the key
        // derivation and cipher (index 31), the snapshot of settings, user terms and history (index 34), the
        // importer (index 35) and what it writes to (index 36).
        this.viewModelProviders.put(app.backup.ExportWizardViewModel.class.getName(), () -> {
            VImeDatabase database = (VImeDatabase) this.databaseProvider.get();
            return new app.backup.ExportWizardViewModel(new app.export.ExportService(new app.export.KeyDerivation(), new app.export.AesGcmCipher()),
                    new app.export.SnapshotProvider((ServiceStateSource) this.serviceStateSourceProvider.get(), database.userTermDao(), database.historyDao()),
                    contextModule.context);
        });
        this.viewModelProviders.put(app.backup.ImportViewModel.class.getName(), () -> {
            VImeDatabase database = (VImeDatabase) this.databaseProvider.get();
            SettingsStore settings = (SettingsStore) this.serviceStateSourceProvider.get();
            return new app.backup.ImportViewModel(
                    new app.export.ConfigImporter(new app.export.KeyDerivation(), new app.export.AesGcmCipher(), kotlin.collections.SetsKt.emptySet(),
                            app.export.ExportService.JSON.json, kotlin.collections.CollectionsKt.emptyList()),
                    new app.export.ExportServices(settings, database.userTermDao(), database.historyDao(), new app.lexicon.UserTermRepository(database.userTermDao())),
                    settings, settings, (SetupStateRepository) this.setupStateRepositoryProvider.get(), contextModule.context);
        });
        // The update check (the manifest fetcher, index 13) and the update download (index 42).
        this.viewModelProviders.put(app.update.UpdateViewModel.class.getName(),
                () -> new app.update.UpdateViewModel(new app.update.UpdateManifestFetcher(json.JsonFormat.DEFAULT)));
        this.viewModelProviders.put(app.update.UpdateDownloadViewModel.class.getName(),
                () -> new app.update.UpdateDownloadViewModel(new app.update.UpdateDownloader(contextModule.context)));
    }

    /**
     * The generated database as Room's builder makes it: the open helper over vime.db from the
     * configuration, write-ahead logging unless the device is low on memory, queries on the IO
     * executor and transactions one at a time.
     */
    private VImeDatabase buildDatabase() {
        Context context = this.contextModule.context;
        MigrationRegistry migrationContainer = new MigrationRegistry(0);
        migrationContainer.addMigrations(VImeDatabase.MIGRATION_1_2);
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        int journalMode = activityManager != null && !activityManager.isLowRamDevice() ? 3 : 2;
        R1.g_2 configuration = new R1.g_2(context, new OpenHelperFactory(25), migrationContainer, new ArrayList<>(),
                journalMode, new LinkedHashSet<>(), new ArrayList<>(), new ArrayList<>());
        VImeDatabase_Impl database = new VImeDatabase_Impl();
        database.internalOpenHelper = database.createOpenHelper(configuration);
        database.openHelper().setWriteAheadLoggingEnabled(journalMode == 3);
        database.callbacks = configuration.callbacks;
        database.queryExecutor = TaskExecutors.IO_EXECUTOR;
        database.transactionExecutor = new SerialTransactionExecutor();
        return database;
    }

    /**
     * The quick notes' speech and organising backend: QuickNoteAsrService over the settings, the
     * user's and the built-in terms, with the on-device engine over the models under files/local-asr/models.
     */
    private static app.quicknote2.QuickNoteAsrService newQuickNoteBackend(Context context, ServiceStateSource settings,
            app.lexicon.UserTermRepository userTerms, lexicon.BuiltinLexicon builtins) {
        app.lanvibex.LanveVelModelVerifier verifier = new app.lanvibex.LanveVelModelVerifier(new File(context.getFilesDir(), "local-asr/models"));
        app.asr.LanveVelEngine engine = new app.asr.LanveVelEngine(verifier, new app.lanvibex.LeasedProviderCache(verifier), settings);
        return new app.quicknote2.QuickNoteAsrService(settings, new app.workspace.QwenWorkspaceEndpoint(), userTerms,
                builtins, engine);
    }

    /** The database's history DAO, as the bindings over it read it. */
    public static app.history.dao.HistoryDao historyDao(ApplicationComponent component) {
        return component.databaseProvider.get().historyDao();
    }

    /** The database's user term DAO, as the bindings over it read it. */
    public static app.lexicon.UserTermDao userTermDao(ApplicationComponent component) {
        return component.databaseProvider.get().userTermDao();
    }

    /** The provider of the view model class of that name, or null when the component builds none. */
    public final n3.c_2 viewModelProvider(String className) {
        return viewModelProviders.get(className);
    }

    /**
     * Builds a new activity-retained component under this one, and the view model that keeps it
     * (with its saved-state holder, filled by the activity from its creation extras).
     */
    @Override
    public final b0_2 retainedComponentViewModel(K1.b_2 extras) {
        ContentBridge savedStateHolder = new ContentBridge(2, false);
        ActivityRetainedComponent component = new ActivityRetainedComponent(this, savedStateHolder);
        return new ComponentViewModel(component, savedStateHolder);
    }

    // The input method service's bindings (VImeInputMethodService's fields, filled by InjectedInputService);
    // they reach the fields the constructor sets through rootComponent, read when first asked for.
    // Index 53: a new scope on each get, its own SupervisorJob on the IO dispatcher.
    public final n3.c_2 scopeProvider = () -> CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
    public final n3.a_2<app.lexicon.UserTermRepository> userTermRepositoryProvider = new n3.a_2(() -> new app.lexicon.UserTermRepository(((VImeDatabase) rootComponent.databaseProvider.get()).userTermDao()));
    public final n3.a_2 properNounCandidateRepositoryProvider = new n3.a_2(() -> new app.propernoun.ProperNounRepositoryImpl((w1.h_2) rootComponent.dataStoreProvider.get()));
    public final n3.a_2 providerFactoryProvider = new n3.a_2(() -> new com.prirofen.android.ime.controller.ProviderFactory(
            rootComponent.contextModule.context, (ServiceStateSource) rootComponent.serviceStateSourceProvider.get(), (kotlinx.coroutines.CoroutineScope) rootComponent.scopeProvider.get()));
    public final n3.a_2 runtimeModePolicyProvider = new n3.a_2(() -> new com.prirofen.android.ime.controller.LanveVelRuntimeModePolicy((ServiceStateSource) rootComponent.serviceStateSourceProvider.get()));
    // Index 23: the built-in terms, read once from the shipped asset, for the lexicon page, the quick notes and the keyboard.
    public final n3.a_2 deviceEnvironmentProvider = new n3.a_2(() -> new lexicon.BuiltinLexicon(rootComponent.contextModule.context));
    public final n3.a_2 builtinLexiconProvider = new n3.a_2(() -> new com.prirofen.android.ime.lexicon.BuiltinLexiconRepository((ServiceStateSource) rootComponent.serviceStateSourceProvider.get(),
            (lexicon.BuiltinLexicon) rootComponent.deviceEnvironmentProvider.get()));
    public final n3.a_2 scenePromptSwitchProvider = new n3.a_2(() -> new com.prirofen.android.ime.prompt.CleanR1ScenePromptSwitchSource((ServiceStateSource) rootComponent.serviceStateSourceProvider.get()));
    public final n3.a_2 themeRepositoryProvider = new n3.a_2(() -> new com.prirofen.android.ime.ui.ThemeRepository((ServiceStateSource) rootComponent.serviceStateSourceProvider.get()));
    public final n3.a_2 runtimeSettingsProvider = new n3.a_2(() -> new com.prirofen.android.ime.data.LanveVelRuntimeSettingsRepository((ServiceStateSource) rootComponent.serviceStateSourceProvider.get()));

    // The local model install (LanveVelDownloadCompleteReceiver's fields): its metadata lives in the settings preferences.
    public final n3.a_2<app.settings.SettingsRepository> installRepositoryProvider = new n3.a_2(() -> new app.settings.SettingsRepository((w1.h_2) rootComponent.dataStoreProvider.get()));
    public final n3.a_2<app.asr.install.ModelDownloader> modelDownloaderProvider = new n3.a_2(() -> new app.asr.install.ModelDownloader(
            rootComponent.contextModule.context, (app.settings.SettingsRepository) rootComponent.installRepositoryProvider.get()));

    @Override
    public final void inject(com.prirofen.android.localasrinstall.LanveVelDownloadCompleteReceiver receiver) {
        app.settings.SettingsRepository installRepository = (app.settings.SettingsRepository) installRepositoryProvider.get();
        receiver.settingsRepository = (ServiceStateSource) serviceStateSourceProvider.get();
        receiver.installRepository = installRepository;
        receiver.downloader = (app.asr.install.ModelDownloader) modelDownloaderProvider.get();
        receiver.catalogSource = new app.asr.install.ManifestFetcher();
        receiver.installCoordinator = new app.asr.install.ModelInstallHolder(installRepository);
    }
}
