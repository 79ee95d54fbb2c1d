package app.backup

import android.app.Application
import app.asr.SessionMode
import app.asr.SettingsStore
import app.export.AesGcmCipher
import app.export.ConfigImporter
import app.export.ExportSection
import app.export.ExportService
import app.export.ExportServices
import app.export.ImportMode
import app.export.KeyDerivation
import app.export.ProviderKeyCipher
import app.export.SnapshotProvider
import app.history.dao.ConfigEntry
import app.lexicon.UserTermRepository
import app.rewrite.OutputFormat
import app.rewrite.OutputMode
import app.security.SettingsCrypto
import app.settings.AppSettings
import app.settings.HistoryCounter
import app.settings.InstallTypeDetector
import app.settings.SetupStateRepository
import com.prirofen.android.data.history.VImeDatabase
import com.prirofen.android.data.history.VImeDatabase_Impl
import datastore.DataStores
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import roomkit.MigrationRegistry

@RunWith(RobolectricTestRunner::class)
class BackupRoundTripTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun open(): VImeDatabase_Impl {
        val migrations = MigrationRegistry(0)
        migrations.addMigrations(*VImeDatabase.MIGRATION_1_2)
        val configuration = R1.g_2(context, null, migrations, ArrayList(), 2, LinkedHashSet(), ArrayList(), ArrayList())
        return VImeDatabase_Impl().also { it.internalOpenHelper = it.createOpenHelper(configuration) }
    }

    private fun store() = File(Files.createTempDirectory("install").toFile(), "settings.preferences_pb").let { file ->
        DataStores.create { file }
    }

    private val row = ConfigEntry(
        "s-1", 1700000000000L, "com.example.chat", "jin tian kai hui", "今天开会。", "今天开会。",
        OutputMode.Clean, OutputFormat.Prose, true, false, SessionMode.Normal,
        "CleanTidyV2", "RetentionFirst", "Compatible", "v3", "default", "Disabled", false, listOf("strip-filler"),
        true, listOf("二十->20"), "Cloud", "Qwen",
    )

    private val term = app.lexicon.UserTerm(
        "t1", "北京", listOf("Peking"), null, 10L, 20L, 3L, null as ArrayList<Any>?, null, null, null, null, null,
        0, 0, 0, null, 261888,
    )

    @Test
    fun anExportOfSettingsTermsAndHistoryImportsIntoAFreshInstall() = runBlocking {
        val database = open()
        val settings = SettingsStore(store(), SettingsCrypto())
        // Haptics switched off (bit 20 of the second mask), so the import has a setting to carry.
        settings.editState { current ->
            AppSettings.copy(current, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, false, false, false, false, false, false, false, null, false,
                false, false, false, false, null, false, false, false, false, false, false, false, false, false,
                false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, null, null,
                false, null, -1, -1048577)
        }
        database.userTermDao().insert(term)
        database.historyDao().insert(row)
        val exporter = ExportWizardViewModel(
            ExportService(KeyDerivation(), AesGcmCipher()),
            SnapshotProvider(settings, database.userTermDao(), database.historyDao()),
            context,
        )
        val sections = setOf(ExportSection.SETTINGS, ExportSection.USER_TERMS, ExportSection.HISTORY)
        val file = BackupExporter().export(
            exporter, ExportFlowState(ExportStep.SetPassword, sections, null, null, null, null), "correct horse".toCharArray(),
        )
        database.close()
        context.deleteDatabase("vime.db")

        // A fresh install: an empty database and new settings.
        val fresh = open()
        val freshSettings = SettingsStore(store(), SettingsCrypto())
        val importer = ImportViewModel(
            ConfigImporter(ProviderKeyCipher(), context),
            ExportServices(freshSettings, fresh.userTermDao(), UserTermRepository(fresh.userTermDao()), fresh.historyDao()),
            freshSettings,
            freshSettings,
            SetupStateRepository(store(), HistoryCounter(fresh.historyDao()), InstallTypeDetector(context)),
            context,
        )
        importer.wizardState.value = ImportFlowState(ImportStep.EnterPassword, null, file, null, null, ImportMode.MERGE, false, null, false, null)

        importer.decryptTextCoroutine("wrong password".toCharArray())
        val refused = importer.wizardState.value as ImportFlowState
        assertNull(refused.preview)
        assertEquals("密码错误或文件已损坏", refused.error)

        importer.decryptTextCoroutine("correct horse".toCharArray())
        val preview = (importer.wizardState.value as ImportFlowState).preview
        assertNotNull(preview)
        assertEquals(sections, preview!!.sections)
        assertEquals(1, preview.historyCount)
        assertEquals(1, preview.userTermsCount)
        importer.importer.applyImport(preview, ImportMode.MERGE, importer.applyTargets)

        assertEquals(listOf(row), fresh.historyDao().findBySessionId("s-1")?.let { listOf(it) })
        assertEquals(listOf("t1" to "北京"), fresh.userTermDao().getAll().map { it.id to it.canonical })
        assertFalse(freshSettings.loadState().hapticsEnabled)
        fresh.close()
    }
}
