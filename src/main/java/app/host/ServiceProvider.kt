/*
 * Builds one dependency per call, chosen by two integers fixed at construction: kind picks between
 * the application-wide table in buildPrimary and the view-model table in buildSecondary, and index
 * picks the branch within that table. Most branches fetch their inputs from other providers on the
 * shared AppComponent and pass them to a constructor, so one get() can set off a chain of nested
 * get() calls across the container. Branches that need an Android Context first pass it through
 * Utils.requireProvided. Apart from branches that forward to another provider and the
 * EndpointDefaults.DEFAULT branch, get() constructs a new object on every call, so any sharing
 * comes from how the container wraps these providers.
 */
package app.host

import android.app.ActivityManager
import android.media.AudioManager
import app.audio.RecordingManager as AudioFocusController
import androidx.lifecycle.ViewModel
import app.asr.SpeechProviderService as AsrClientFactory
import asr.AsrPolicy
import asr.AsrStubFactory
import app.asr.LanveVelEngine as LocalAsrResolver
import app.asr.ServiceSettingsStore
import app.host.ApplicationComponent as AppComponent
import app.asr.SettingsStore as SettingsRepositoryImpl
import app.export.AesGcmCipher as BackupCipher
import app.export.SnapshotProvider as BackupCollector
import app.export.ConfigImporter as BackupDecryptor
import app.export.ExportService as BackupEncryptor
import app.export.ExportServices as BackupRestorer
import app.export.DatabaseHolder as HistoryStore
import app.export.KeyDerivation
import app.backup.ExportWizardViewModel as ExportViewModel
import app.backup.ImportViewModel
import com.prirofen.android.data.history.VImeDatabase
import app.security.SettingsCrypto as LocalCrypto
import data.AppInfoSource
import app.settings.GrantController as DefaultServiceGrantRepository
import app.settings.DefaultServiceIdentity
import app.settings.ConfigFetcher as DefaultServiceManagementClient
import data.DefaultServiceManagementConfig
import app.asr.SettingsStore as FlagStore
import app.settings.HistoryCounter as HistoryRowPresenceSource
import app.settings.SetupStateRepository as HistorySaveDecisionRepository
import app.settings.InstallTypeDetector as PackageInstallEvidenceSource
import data.UpdateStateStore
import datastore.DataStores
import app.history.dao.DaoHolder as HistoryRepository
import defaults.DefaultMapper
import defaults.DefaultSupplier
import lexicon.BuiltinLexicon as DeviceEnvironment
import endpoint.EndpointDefaults
import app.workspace.QwenWorkspaceEndpoint as EndpointOverride
import executors.TaskExecutors
import flags.IndexedFlag
import app.ui2.HistoryCountViewModel as HistoryStatsViewModel
import inject.CachingLazy
import inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.lexicon.UserTermRepository
import app.lanvibex.LanveVelModelVerifier as LanveVelModelManager
import app.lanvibex.LeasedProviderCache as LanveVelProviders
import main.MainViewModel
import prefs.KeyboardPreferencesStore
import quicknote.PreferenceAccessor
import app.quicknote2.QuickNoteAsrService
import app.quicknote2.NoteSessionManager as QuickNoteController
import app.quicknote2.ControllerStateHolder as QuickNoteLauncher
import app.quicknote2.QuickNoteViewModel as QuickNoteListViewModel
import app.quicknote2.SettingsStore as QuickNotePreferences
import app.quicknote2.PreferencesViewModel as QuickNotePreferencesViewModel
import app.quicknote2.QuickNoteStore as QuickNoteRepository
import app.quicknote2.TermCorrector as QuickNoteTermMatcher
import roomkit.AutoCloseHelper
import R1.g_2 as DbConfiguration
import R1.r_2 as GeneratedDatabase
import roomkit.MigrationRegistry
import roomkit.PrepackagedCopyHelper
import roomkit.SerialTransactionExecutor
import session.SessionState
import session.SessionTracker
import sqlite.OpenHelperFactory
import status.DeviceStatusSource
import status.DeviceStatusViewModel
import status.StatusEvaluator
import status.StatusViewModel
import storage.ContextFileProducer
import ui.AppInfoViewModel
import app.ui2.CategoryViewModel as DeviceEnvironmentViewModel
import history.ConfigViewModel as HistoryViewModel
import ui.KeyboardSettingsViewModel
import ui.SettingsActions
import ui.SettingsFormatter
import app.ui2.LanveVelSetupViewModel as SettingsViewModel
import app.ui2.UserTermsViewModel
import ui.Utils
import app.update.UpdateDownloader
import update.UpdateManager
import app.update.UpdateManifestFetcher
import update.UpdateScheduler
import update.UpdateStorage
import java.io.File
import java.time.Clock
import java.util.BitSet
import java.util.Objects

/**
 * Provider that builds the dependency selected by [index] from [container];
 * [kind] 0 selects the application-wide bindings, any other value the view models.
 */
class ServiceProvider(
    @JvmField val container: AppComponent,
    @JvmField val index: Int,
    @JvmField val kind: Int
) : Provider<Any?> {

    /**
     * kind is compared only against 0, so any other value, negative values included, selects the
     * view-model table. An index outside the selected table ends in an AssertionError that carries
     * the index.
     */
    override fun get(): Any? = if (kind == 0) buildPrimary() else buildSecondary()

    /**
     * Branches reach each other only through the component's named provider fields, never by
     * calling this method again. Which object a branch receives therefore depends on how the
     * container has wired those fields, not on the index numbers in this table.
     */
    private fun buildPrimary(): Any? {
        val component = container
        return when (index) {
            0 -> {
                val context = component.contextModule.context
                Utils.requireProvided(context)
                val fileProducer = ContextFileProducer(context, 3)
                val state = SessionState()
                // The scope is created here with a SupervisorJob, so one failing child coroutine
                // does not cancel its siblings, and its work runs on the IO dispatcher. Nothing in
                // this branch cancels the scope.
                val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
                val clock = Clock.systemUTC()
                val supplier = DefaultSupplier(7)
                val firstMapper = DefaultMapper(15)
                val secondMapper = DefaultMapper(16)
                val text = Utils.normalizeText("")
                // The tracker's arguments are positional, so their order must match its
                // constructor. The last argument is passed as null.
                SessionTracker(text, fileProducer, state, scope, clock, supplier, firstMapper, secondMapper, null)
            }
            1 -> {
                // The three inputs are resolved in this order before the repository is
                // constructed. Any of them may be built on first use by its own provider.
                val dataStore = component.dataStoreProvider.get()
                val historyRowPresenceSource = component.historyRowPresenceSourceProvider.get()
                val packageInstallEvidenceSource = component.packageInstallEvidenceSourceProvider.get()
                HistorySaveDecisionRepository(dataStore, historyRowPresenceSource, packageInstallEvidenceSource)
            }
            2 -> {
                val context = component.contextModule.context
                Utils.requireProvided(context)
                // Branches 0, 2 and 7 each build a ContextFileProducer with a different number: 3,
                // 8 and 7. The data store built here is what this branch returns, while branch 7
                // creates its grant store directly instead of reading dataStoreProvider.
                DataStores.create(ContextFileProducer(context, 8))
            }
            3 -> {
                // historyDao is a static helper on AppComponent that takes the component, not a
                // provider field. Branches 30, 34 and 36 obtain their DAO the same way.
                val historyDao = AppComponent.historyDao(component)
                HistoryRowPresenceSource(historyDao)
            }
            // The database is assembled by buildDatabase below rather than by a nested provider,
            // so each call to this branch runs the whole build again.
            4 -> buildDatabase(component)
            5 -> {
                val context = component.contextModule.context
                Utils.requireProvided(context)
                PackageInstallEvidenceSource(context)
            }
            6 -> {
                val context = component.contextModule.context
                Utils.requireProvided(context)
                AppInfoSource(context)
            }
            7 -> {
                val context = component.contextModule.context
                Utils.requireProvided(context)
                val crypto = component.cryptoProvider.get()
                val identity = component.defaultServiceIdentityProvider.get()
                // The grant repository gets its own data store, separate from the one
                // dataStoreProvider supplies. Its encrypt and decrypt functions are method
                // references bound to the crypto instance fetched above, so it always works
                // through that exact LocalCrypto object.
                val grantStore = DataStores.create(ContextFileProducer(context, 7))
                DefaultServiceGrantRepository(grantStore, identity, crypto::encrypt, crypto::decrypt)
            }
            8 -> LocalCrypto()
            9 -> DefaultServiceIdentity()
            10 -> {
                val dataStore = component.dataStoreProvider.get()
                UpdateStateStore(dataStore)
            }
            11 -> {
                val dataStore = component.dataStoreProvider.get()
                val crypto = component.cryptoProvider.get()
                SettingsRepositoryImpl(dataStore, crypto)
            }
            // Index 12 forwards to manifestFetcherProvider, while index 13 constructs
            // UpdateManifestFetcher directly. The same forward-and-construct pair appears at 15
            // and 16 for UpdateManager and at 39 and 40 for UpdateStorage.
            12 -> component.manifestFetcherProvider.get()
            13 -> UpdateManifestFetcher()
            14 -> {
                // The scheduler and UpdateManager in branch 16 both read updateStateStoreProvider,
                // so they see the same state store whenever that provider returns a shared
                // instance.
                val updateStateStore = component.updateStateStoreProvider.get()
                UpdateScheduler(updateStateStore)
            }
            15 -> component.updateManagerProvider.get()
            16 -> {
                val context = component.contextModule.context
                Utils.requireProvided(context)
                val updateStateStore = component.updateStateStoreProvider.get()
                UpdateManager(context, updateStateStore)
            }
            17 -> {
                val context = component.contextModule.context
                Utils.requireProvided(context)
                val quickNoteRepository = component.quickNoteRepositoryProvider.get()
                val quickNoteAsr = component.quickNoteAsrProvider.get()
                val settingsRepository = component.policySettingsRepositoryProvider.get()
                // Only four collaborators go through the constructor. The rest are assigned as
                // properties below, so the controller is fully configured only after every
                // assignment has run, just before it is returned.
                val controller = QuickNoteController(context, quickNoteRepository, quickNoteAsr, settingsRepository)
                val termRepository = component.userTermRepositoryProvider.get()
                controller.termMemory = QuickNoteTermMatcher(termRepository)
                // One preferences object supplies the cache policy, both flows and the backing
                // store of the two accessors. Those accessors differ only in their mode argument,
                // 0 for readAccessor and 1 for writeAccessor.
                val preferences = component.quickNotePreferencesProvider.get()
                controller.cachePolicy = preferences
                controller.settingsFlow = preferences.settingsFlow
                controller.hintsFlow = preferences.hintsFlow
                controller.readAccessor = PreferenceAccessor(preferences, 0)
                controller.writeAccessor = PreferenceAccessor(preferences, 1)
                // firstTime is passed as a function reference, so the controller evaluates it
                // against the preferences each time it calls it, not once here.
                controller.firstTimeCheck = preferences::firstTime
                controller
            }
            18 -> {
                val context = component.contextModule.context
                Utils.requireProvided(context)
                val database = component.databaseProvider.get()
                // The DAO is taken from the database returned by databaseProvider and is checked
                // with requireProvided before the repository receives it.
                val quickNoteDao = database.quickNoteDao()
                Utils.requireProvided(quickNoteDao)
                // The history store comes from its own provider. Branch 19 builds a HistoryStore
                // from databaseProvider, so both objects read from that provider's database.
                val historyStore = component.historyStoreProvider.get()
                QuickNoteRepository(context, quickNoteDao, historyStore)
            }
            19 -> {
                val database = component.databaseProvider.get()
                HistoryStore(database)
            }
            20 -> {
                val settingsRepository = component.serviceStateSourceProvider.get()
                val endpointOverride = component.endpointOverrideProvider.get()
                val termRepository = component.userTermRepositoryProvider.get()
                val deviceEnvironment = component.deviceEnvironmentProvider.get()
                val lanveVelResolver = component.lanveVelResolverProvider.get()
                // The five collaborators are passed positionally, so their order must follow the
                // service's constructor. This list includes endpointOverride, which branch 50 also
                // uses.
                QuickNoteAsrService(settingsRepository, endpointOverride, termRepository, deviceEnvironment, lanveVelResolver)
            }
            21 -> EndpointOverride()
            22 -> {
                val userTermDao = AppComponent.userTermDao(component)
                // Branches 36 and 22 both wrap a DAO from AppComponent.userTermDao in a new
                // UserTermRepository, so these are separate repository objects over DAOs from the
                // same helper.
                UserTermRepository(userTermDao)
            }
            23 -> {
                val context = component.contextModule.context
                Utils.requireProvided(context)
                DeviceEnvironment(context)
            }
            24 -> {
                val modelManager = component.lanveVelModelManagerProvider.get()
                val providers = component.lanveVelProvidersProvider.get()
                val settingsRepository = component.serviceStateSourceProvider.get()
                LocalAsrResolver(modelManager, providers, settingsRepository)
            }
            25 -> {
                val context = component.contextModule.context
                Utils.requireProvided(context)
                // Models are kept under filesDir/local-asr/models. File accepts the two-level
                // child path as a single string. Nothing in this branch creates the directory, so
                // the manager receives the path whether or not it exists.
                val filesDir = context.filesDir
                val modelsDir = File(filesDir, "local-asr/models")
                LanveVelModelManager(modelsDir)
            }
            26 -> {
                // Branches 24, 26 and 50 all read lanveVelModelManagerProvider, so the providers
                // and the resolver use the same manager whenever that provider is shared.
                val modelManager = component.lanveVelModelManagerProvider.get()
                LanveVelProviders(modelManager)
            }
            27 -> {
                val settingsRepository = component.serviceStateSourceProvider.get()
                val policy = component.asrPolicyProvider.get()
                // The store combines the settings source with the policy object from
                // asrPolicyProvider. Branch 28 builds a new AsrPolicy with no arguments.
                ServiceSettingsStore(settingsRepository, policy)
            }
            28 -> AsrPolicy()
            29 -> {
                val context = component.contextModule.context
                Utils.requireProvided(context)
                QuickNotePreferences(context)
            }
            30 -> {
                val historyDao = AppComponent.historyDao(component)
                HistoryRepository(historyDao)
            }
            31 -> {
                // The encryptor here and the decryptor in branch 35 take the same two providers,
                // keyDerivationProvider and backupCipherProvider. The two sides therefore use
                // whatever key derivation and cipher those providers yield.
                val kdf = component.keyDerivationProvider.get()
                val cipher = component.backupCipherProvider.get()
                BackupEncryptor(kdf, cipher)
            }
            32 -> KeyDerivation()
            33 -> BackupCipher()
            34 -> {
                val settingsRepository = component.serviceStateSourceProvider.get()
                // The collector reads the term and history DAOs directly through the AppComponent
                // helpers rather than through the repositories built in other branches.
                val userTermDao = AppComponent.userTermDao(component)
                val historyDao = AppComponent.historyDao(component)
                BackupCollector(settingsRepository, userTermDao, historyDao)
            }
            35 -> {
                val kdf = component.keyDerivationProvider.get()
                val cipher = component.backupCipherProvider.get()
                BackupDecryptor(kdf, cipher)
            }
            36 -> {
                val settingsRepository = component.serviceStateSourceProvider.get()
                val userTermDao = AppComponent.userTermDao(component)
                val historyDao = AppComponent.historyDao(component)
                // The restorer writes the user terms through a repository over the same DAO.
                BackupRestorer(settingsRepository, userTermDao, historyDao, UserTermRepository(userTermDao))
            }
            37 -> {
                val dataStore = component.dataStoreProvider.get()
                // FlagStore and SettingsRepositoryImpl in branch 11 are import aliases of the same
                // app.asr.SettingsStore class. Both are built from the shared data store and
                // crypto, but each call creates a separate instance.
                FlagStore(dataStore, component.cryptoProvider.get())
            }
            38 -> {
                val dataStore = component.dataStoreProvider.get()
                KeyboardPreferencesStore(dataStore)
            }
            39 -> component.updateStorageProvider.get()
            40 -> {
                val context = component.contextModule.context
                Utils.requireProvided(context)
                UpdateStorage(context)
            }
            41 -> {
                // The Context is only checked here. SettingsActions is constructed without
                // arguments, so a missing Context still stops this branch.
                Utils.requireProvided(component.contextModule.context)
                SettingsActions()
            }
            42 -> {
                val context = component.contextModule.context
                Utils.requireProvided(context)
                UpdateDownloader(context)
            }
            43 -> SettingsFormatter()
            44 -> {
                // The client receives a freshly constructed DefaultServiceManagementConfig rather
                // than one from a provider, so it is a separate instance from the one branch 45
                // returns.
                val repository = component.grantControllerProvider.get()
                val identity = component.defaultServiceIdentityProvider.get()
                val config = DefaultServiceManagementConfig()
                DefaultServiceManagementClient(repository, identity, config)
            }
            45 -> DefaultServiceManagementConfig()
            46 -> {
                val context = component.contextModule.context
                Utils.requireProvided(context)
                DeviceStatusSource(context)
            }
            47 -> {
                val flag = IndexedFlag(29, false)
                StatusEvaluator(flag)
            }
            48 -> {
                // The controller is fetched before the Context check, so controllerProvider, and
                // anything it builds, runs before a missing Context is detected.
                val controller = component.controllerProvider.get()
                val context = component.contextModule.context
                Utils.requireProvided(context)
                QuickNoteLauncher(controller, context)
            }
            49 -> {
                val context = component.contextModule.context
                Utils.requireProvided(context)
                // getSystemService returns null when the service is unavailable. The nullable type
                // keeps that case, so AudioFocusController receives null instead of this branch
                // failing.
                val audioManager: AudioManager? = context.getSystemService(AudioManager::class.java)
                AudioFocusController(audioManager)
            }
            50 -> {
                // Settings here come from policySettingsRepositoryProvider, as in branch 17, while
                // branches 20, 24 and 27 read serviceStateSourceProvider. The model manager is
                // handed over as resultListener.
                val settingsRepository = component.policySettingsRepositoryProvider.get()
                val lanveVelModelManager = component.lanveVelModelManagerProvider.get()
                val endpointOverride = component.endpointOverrideProvider.get()
                val grantRepository = component.grantControllerProvider.get()
                val managementClient = component.managementClientProvider.get()
                // The hosted service's address comes from the management client; the client build
                // goes with each request.
                AsrClientFactory(
                    settings = settingsRepository,
                    qwenWorkspaceEndpoint = endpointOverride,
                    grantController = grantRepository,
                    defaultSettings = managementClient,
                    proxyLimit = 374L,
                    resultListener = lanveVelModelManager
                )
            }
            // Each call returns a new stub factory. The argument is fixed at 1.
            51 -> AsrStubFactory(1)
            52 -> EndpointDefaults.DEFAULT
            // Each call returns a new scope with its own SupervisorJob on the IO dispatcher. It is
            // independent of the scope built inside branch 0, so cancelling one does not affect
            // the other.
            53 -> CoroutineScope(SupervisorJob() + Dispatchers.IO)
            else -> throw AssertionError(index)
        }
    }

    /** Builds [VImeDatabase] following the generated-database builder steps. */
    private fun buildDatabase(component: AppComponent): VImeDatabase {
        // Everything below runs on each call, including the reflective lookup of the generated
        // class, so callers that need one database must get this value through a caching provider.
        val context = component.contextModule.context
        Utils.requireProvided(context)
        if ("vime.db".isBlank()) {
            throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
        }
        // Callbacks, type converters and auto-migration specs start empty, and nothing in this
        // method adds to them. The later checks for unused specs and converters therefore find
        // nothing to reject, and any required spec or converter throws.
        val callbacks = ArrayList<Any>()
        val typeConverters = ArrayList<Any>()
        val autoMigrationSpecs = ArrayList<Any>()
        val migrationContainer = MigrationRegistry(0)
        val migrationsNotRequiredFrom = LinkedHashSet<Int>()
        // copyOf works on a copy of the array, so spreading it into addMigrations leaves
        // VImeDatabase.MIGRATION_1_2 itself unchanged.
        val migrations = VImeDatabase.MIGRATION_1_2.copyOf()
        // Every start and end version is collected and checked against the destructive-fallback
        // set, which is empty here. For a migration from 1 to 2 the set gets 1 and 2, and neither
        // conflicts.
        val migrationVersions = HashSet<Int>()
        for (migration in migrations) {
            migrationVersions.add(migration.startVersion)
            migrationVersions.add(migration.endVersion)
        }
        migrationContainer.addMigrations(*migrations)
        for (version in migrationVersions) {
            if (migrationsNotRequiredFrom.contains(version)) {
                throw IllegalArgumentException("Inconsistency detected. A Migration was supplied to addMigration(Migration... migrations) that has a start or end version equal to a start version supplied to fallbackToDestructiveMigrationFrom(int... startVersions). Start version: $version")
            }
        }
        val openHelperFactory = OpenHelperFactory(25)
        // getSystemService is called with the service name "activity". The safe cast leaves
        // activityManager null if that lookup fails, and a null manager selects the non-WAL mode.
        val activityManager = context.getSystemService("activity") as? ActivityManager
        // Write-ahead logging (3) unless the device is low on RAM, then truncate (2)
        val journalMode = if (activityManager != null && !activityManager.isLowRamDevice) 3 else 2
        // The arguments are positional, and later steps read back configuration.journalMode,
        // migrationContainer, callbacks, typeConverters and autoMigrationSpecs. Their order must
        // therefore follow the configuration's constructor.
        val configuration = DbConfiguration(
            context, openHelperFactory, migrationContainer, callbacks, journalMode,
            migrationsNotRequiredFrom, typeConverters, autoMigrationSpecs
        )

        // Derives the generated class name. For com.prirofen.android.data.history.VImeDatabase the
        // package prefix and its dot are stripped to give VImeDatabase, any nesting dots become
        // underscores, and "_Impl" is appended, so VImeDatabase_Impl is loaded from the same
        // package.
        val fullPackage = VImeDatabase::class.java.`package`!!.name
        var canonicalName = VImeDatabase::class.java.canonicalName!!
        // For a class in the default package, fullPackage is empty. The strip is skipped, and the
        // lookup below then uses implName with no package prefix.
        if (fullPackage.length != 0) {
            canonicalName = canonicalName.substring(fullPackage.length + 1)
        }
        val implName = canonicalName.replace('.', '_') + "_Impl"
        // Class.forName runs the generated class's static initializers, because initialize is
        // true. Only ClassNotFoundException, IllegalAccessException and InstantiationException are
        // rewrapped with a message naming VImeDatabase; any other exception from the reflective
        // calls propagates as thrown.
        val instance = try {
            val implClass = Class.forName(
                if (fullPackage.length == 0) implName else "$fullPackage.$implName",
                true,
                VImeDatabase::class.java.classLoader
            )
            implClass.getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            throw RuntimeException("Cannot find implementation for " + VImeDatabase::class.java.canonicalName + ". " + implName + " does not exist")
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot access the constructor " + VImeDatabase::class.java.canonicalName)
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to create an instance of " + VImeDatabase::class.java.canonicalName)
        }

        // The instance is configured through the GeneratedDatabase type and cast back to
        // VImeDatabase at the end, so the loaded class must be both.
        val database = instance as GeneratedDatabase
        // The open helper is assigned before any step below calls openHelper(), so this must stay
        // ahead of them.
        database.internalOpenHelper = database.createOpenHelper(configuration)

        // Each required spec class is matched against the configured specs from the last index
        // down. If two configured specs fit, the later one wins, and only it is marked used. An
        // unmatched requirement throws, and zero requirements leave the database's spec map empty.
        val requiredSpecs = database.requiredAutoMigrationSpecs()
        val usedSpecs = BitSet()
        for (specClass in requiredSpecs) {
            var foundIndex = -1
            for (i in configuration.autoMigrationSpecs.indices.reversed()) {
                if (specClass.isAssignableFrom(configuration.autoMigrationSpecs[i].javaClass)) {
                    usedSpecs.set(i)
                    foundIndex = i
                    break
                }
            }
            if (foundIndex < 0) {
                throw IllegalArgumentException("A required auto migration spec (" + specClass.canonicalName + ") is missing in the database configuration.")
            }
            database.autoMigrationSpecs.put(specClass, configuration.autoMigrationSpecs[foundIndex])
        }
        // Every configured spec must satisfy at least one requirement. Any index not marked in
        // usedSpecs is rejected.
        for (i in configuration.autoMigrationSpecs.indices.reversed()) {
            if (!usedSpecs.get(i)) {
                throw IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.")
            }
        }

        // A generated auto migration is added only if the container has no migration with the same
        // start and end version. A supplied migration from 1 to 2 therefore takes precedence over
        // a generated one from 1 to 2, while a generated one from 2 to 3 would still be added.
        for (migration in database.autoMigrations(database.autoMigrationSpecs)) {
            val container = configuration.migrationContainer
            val alreadyAdded = if (container.migrations.containsKey(migration.startVersion)) {
                val byEndVersion = container.migrations[migration.startVersion] ?: emptyMap()
                byEndVersion.containsKey(migration.endVersion)
            } else {
                false
            }
            if (!alreadyAdded) {
                container.addMigrations(migration)
            }
        }

        val copyHelper = GeneratedDatabase.unwrapOpenHelper(PrepackagedCopyHelper::class.java, database.openHelper())
        val autoCloseHelper = GeneratedDatabase.unwrapOpenHelper(AutoCloseHelper::class.java, database.openHelper())
        // WAL is enabled exactly when journalMode is 3. On a low-RAM device, or when no
        // ActivityManager was found, it is turned off on the open helper.
        val walEnabled = configuration.journalMode == 3
        database.openHelper().setWriteAheadLoggingEnabled(walEnabled)
        database.callbacks = configuration.callbacks
        // Queries run on the shared TaskExecutors.IO_EXECUTOR, while each built database gets its
        // own new SerialTransactionExecutor for transactions.
        database.queryExecutor = TaskExecutors.IO_EXECUTOR
        database.transactionExecutor = SerialTransactionExecutor()

        // Required converters are grouped by the DAO class that needs them. The same search from
        // the last index down and the same used-marking as for specs apply, and the error message
        // names both the converter and the DAO.
        val requiredConverters = database.requiredTypeConverters()
        val usedConverters = BitSet()
        for ((daoClass, converterClasses) in requiredConverters) {
            for (converterClass in converterClasses) {
                var foundIndex = -1
                for (i in configuration.typeConverters.indices.reversed()) {
                    if (converterClass.isAssignableFrom(configuration.typeConverters[i].javaClass)) {
                        usedConverters.set(i)
                        foundIndex = i
                        break
                    }
                }
                if (foundIndex < 0) {
                    throw IllegalArgumentException("A required type converter (" + converterClass + ") for " + daoClass.canonicalName + " is missing in the database configuration.")
                }
                database.typeConverters.put(converterClass, configuration.typeConverters[foundIndex])
            }
        }
        // Unused converters are rejected in the same way as unused auto-migration specs, so each
        // supplied converter must be required by some DAO.
        for (i in configuration.typeConverters.indices.reversed()) {
            if (!usedConverters.get(i)) {
                throw IllegalArgumentException("Unexpected type converter " + configuration.typeConverters[i] + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.")
            }
        }
        // The instance goes back as VImeDatabase only after its converters, executors, callbacks
        // and migrations have all been set.
        return database as VImeDatabase
    }

    /**
     * Every branch returns a new ViewModel built from the same component's providers. View models
     * therefore share only what those providers hand out, not anything created here.
     */
    private fun buildSecondary(): ViewModel {
        val component = container
        return when (index) {
            0 -> {
                val sessionTracker = component.sessionTrackerProvider.get()
                // If controllerProvider is already a CachingLazy, it is reused as it is, so its
                // cached controller is shared. Otherwise it is wrapped in a new CachingLazy after
                // requireNonNull. The cast checks only the class, because the type argument is
                // erased, and this branch never calls get() on the controller provider.
                val controllerProvider = component.controllerProvider
                @Suppress("UNCHECKED_CAST")
                val lazyController = controllerProvider as? CachingLazy<QuickNoteController>
                    ?: CachingLazy(Objects.requireNonNull(controllerProvider))
                MainViewModel(sessionTracker, lazyController)
            }
            1 -> {
                // The history view model and the stats view model in branch 5 both read
                // historyRepositoryProvider, so they see the same repository whenever that
                // provider is shared.
                val historyRepository = component.historyRepositoryProvider.get()
                HistoryViewModel(historyRepository)
            }
            2 -> {
                val deviceEnvironment = component.deviceEnvironmentProvider.get()
                DeviceEnvironmentViewModel(deviceEnvironment)
            }
            3 -> {
                // Both providers are resolved before the Context check, so a missing Context is
                // detected only after they have run.
                val encryptor = component.backupEncryptorProvider.get()
                val collector = component.backupCollectorProvider.get()
                val context = component.contextModule.context
                Utils.requireProvided(context)
                ExportViewModel(encryptor, collector, context)
            }
            4 -> {
                // Import pairs with export: the decryptor built from the same key derivation and
                // cipher providers as the encryptor, and the restorer that writes back what the
                // collector gathers.
                val decryptor = component.backupDecryptorProvider.get()
                val restorer = component.backupRestorerProvider.get()
                val settingsRepository = component.serviceStateSourceProvider.get()
                val flagStore = component.serviceStateSourceProvider.get()
                // The setup-state repository is passed in so the import can take part in the
                // history-save decision, alongside the two settings-source values fetched above.
                val historySaveDecisionRepository = component.setupStateRepositoryProvider.get()
                val context = component.contextModule.context
                Utils.requireProvided(context)
                ImportViewModel(decryptor, restorer, settingsRepository, flagStore, historySaveDecisionRepository, context)
            }
            5 -> {
                val historyRepository = component.historyRepositoryProvider.get()
                HistoryStatsViewModel(historyRepository)
            }
            6 -> {
                // Keyboard settings read and write through the store from
                // keyboardPreferencesProvider, which branch 38 builds over the shared data store.
                val keyboardPreferences = component.keyboardPreferencesProvider.get()
                KeyboardSettingsViewModel(keyboardPreferences)
            }
            7 -> {
                val appInfoSource = component.appInfoSourceProvider.get()
                AppInfoViewModel(appInfoSource)
            }
            8 -> {
                // The preferences view model and the controller in branch 17 both read
                // quickNotePreferencesProvider, so they can observe the same preference store.
                val preferences = component.quickNotePreferencesProvider.get()
                QuickNotePreferencesViewModel(preferences)
            }
            9 -> {
                val context = component.contextModule.context
                Utils.requireProvided(context)
                val quickNoteRepository = component.quickNoteRepositoryProvider.get()
                // The list view model uses the same repository provider as the controller in
                // branch 17, so notes written by the controller reach the list when that provider
                // is shared.
                QuickNoteListViewModel(context, quickNoteRepository)
            }
            10 -> {
                val settingsRepository = component.serviceStateSourceProvider.get()
                val flagStore = component.serviceStateSourceProvider.get()
                // installRepositoryProvider and modelDownloaderProvider are resolved inline as the
                // last two arguments, after the four values fetched above.
                val grantRepository = component.grantControllerProvider.get()
                val managementClient = component.managementClientProvider.get()
                // Arguments are positional, so their order must follow the SettingsViewModel
                // constructor. The update check and download are view models of their own.
                SettingsViewModel(
                    settingsRepository, flagStore, managementClient, grantRepository,
                    component.installRepositoryProvider.get(), component.modelDownloaderProvider.get()
                )
            }
            11 -> {
                // The status source comes from statusSourceProvider; branch 46 builds a
                // DeviceStatusSource from the Context.
                val deviceStatusSource = component.statusSourceProvider.get()
                DeviceStatusViewModel(deviceStatusSource)
            }
            12 -> {
                // The evaluator comes from statusEvaluatorProvider; branch 47 builds a
                // StatusEvaluator with a new IndexedFlag on each call.
                val statusEvaluator = component.statusEvaluatorProvider.get()
                StatusViewModel(statusEvaluator)
            }
            13 -> {
                // The terms view model edits through the same repository provider that the quick
                // note term matcher and the ASR service read.
                val termRepository = component.userTermRepositoryProvider.get()
                UserTermsViewModel(termRepository)
            }
            else -> throw AssertionError(index)
        }
    }
}
