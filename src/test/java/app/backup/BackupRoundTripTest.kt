package app.backup

import android.net.Uri
import app.asr.SessionMode
import app.asr.SettingsStore
import app.export.ExportSection
import app.export.ImportMode
import app.export.InvalidPayloadException
import app.history.dao.ConfigEntry
import app.host.ApplicationComponent
import app.rewrite.OutputFormat
import app.rewrite.OutputMode
import app.settings.AppSettings
import com.prirofen.android.data.history.VImeDatabase
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BackupRoundTripTest {
    private val context = RuntimeEnvironment.getApplication()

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
    fun anExportMadeByTheAppImportsIntoAFreshInstall() = runBlocking {
        val app = ApplicationComponent(B1.p_2(context, 0.toChar()))
        val database = app.databaseProvider.get() as VImeDatabase
        val settings = app.serviceStateSourceProvider.get() as SettingsStore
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
        val exporter = app.viewModelProvider(ExportWizardViewModel::class.java.name).get() as ExportWizardViewModel
        val sections = setOf(ExportSection.SETTINGS, ExportSection.USER_TERMS, ExportSection.HISTORY)
        // The wizard's last step: the backup encrypted with the password and written to the chosen file.
        val target = Uri.parse("content://com.example.documents/backup/vime-backup.json")
        val written = ByteArrayOutputStream()
        shadowOf(context.contentResolver).registerOutputStream(target, written)
        exporter.wizardState.value = ExportFlowState(ExportStep.PickDestination, sections, "correct horse".toCharArray(), "correct horse".toCharArray(), null, null)
        exporter.exportFileCoroutine(target)
        val exported = exporter.wizardState.value as ExportFlowState
        assertEquals(ExportStep.Done, exported.step)
        assertNull(exported.pendingPassword)

        // A fresh install: the database and the settings files gone, a new component over them.
        database.close()
        context.deleteDatabase("vime.db")
        context.filesDir.deleteRecursively()
        val fresh = ApplicationComponent(B1.p_2(context, 0.toChar()))
        val freshDatabase = fresh.databaseProvider.get() as VImeDatabase
        assertNull(freshDatabase.historyDao().findBySessionId("s-1"))
        val importer = fresh.viewModelProvider(ImportViewModel::class.java.name).get() as ImportViewModel
        shadowOf(context.contentResolver).registerInputStream(target, ByteArrayInputStream(written.toByteArray()))
        importer.readEncryptedFileCoroutine(target)
        val opened = importer.wizardState.value as ImportFlowState
        assertEquals(ImportStep.EnterPassword, opened.step)
        assertEquals("android", opened.metadata!!.platform)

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
        // A backup of several sections carrying user terms (schema 3) cannot replace everything: refused before any write.
        assertThrows(InvalidPayloadException::class.java) {
            runBlocking { importer.importer.applyImport(preview, ImportMode.OVERWRITE, importer.applyTargets) }
        }
        assertNull(freshDatabase.historyDao().findBySessionId("s-1"))
        // The wizard's import step, as ActionRunner launches it once the history-saving proposal is confirmed.
        importer.wizardState.value = ImportFlowState.`copy$default`(importer.wizardState.value as ImportFlowState,
            null, null, null, null, null, null, true, null, false, null, 1023 and 64.inv())
        ImportStartCoroutine(importer, null).invoke(this)
        val done = importer.wizardState.value as ImportFlowState
        assertEquals(ImportStep.Done, done.step)
        assertNull(done.error)
        assertNotNull(done.postImportHistoryDecision)

        assertEquals(row, freshDatabase.historyDao().findBySessionId("s-1"))
        assertEquals(listOf("t1" to "北京"), freshDatabase.userTermDao().getAll().map { it.id to it.canonical })
        val imported = (fresh.serviceStateSourceProvider.get() as SettingsStore).loadState()
        assertFalse(imported.hapticsEnabled)
        // A history-saving decision made by the import completes the onboarding.
        assertTrue(imported.onboardingCompleted)
        freshDatabase.close()
    }
}
