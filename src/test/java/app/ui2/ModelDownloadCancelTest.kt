/*
 * Robolectric tests of the local speech model page, both driving one LanveVelSetupViewModel taken
 * from the application component. The first starts a model download through the component's
 * ModelDownloader, then runs the view model's cancel task. The second writes a model folder and
 * Installed metadata, edits the settings through UiStateLambda(2), then runs the refresh task.
 * Both read the outcome back from the view model's metadata repository. The downloader writes to
 * that same repository, so the download and the cancel must come from one component.
 */
package app.ui2

import android.app.DownloadManager
import app.asr.install.ModelDownloader
import app.host.ApplicationComponent
import app.lanvibex.ArtifactStatus
import app.lanvibex.DownloadState
import app.lanvibex.LanveVelModelArtifact
import app.settings.ActivationMode
import app.asr.install.updateSettings
import app.lanvibex.LanveVelModels
import app.settings.AppSettings
import app.settings.LanveVelModelInstallMetadata
import app.settings.ProcessingRoute
import java.io.File
import org.junit.Assert.assertFalse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The local model page's cancel: the download the settings view model started is taken back. */
@RunWith(RobolectricTestRunner::class)
class ModelDownloadCancelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val component = (app as m3.b_2).d() as ApplicationComponent
    /**
     * The view model and the downloader share this component, so the download id the downloader
     * stores is the one the cancel task finds.
     */
    private val viewModel = component.viewModelProvider(LanveVelSetupViewModel::class.java.name).get() as LanveVelSetupViewModel

    /**
     * first() takes the flow's current value and stops collecting, so each call reads the metadata
     * as the step before it left it.
     */
    private fun metadata() = runBlocking { viewModel.metadataRepository.flow.first() as LanveVelModelInstallMetadata }

    @Test
    fun aStartedDownloadIsRemovedAndTheModelLeftNotInstalled() {
        val artifact = LanveVelModelArtifact(0xffff, "sensevoice-small-int8", "SenseVoice small int8", "2", ArtifactStatus.Enabled,
            "stable", "https://models.example/sensevoice.zip", "", 0L, "", "sensevoice-small-int8", listOf("tokens.txt"),
            mapOf<String, String>(), 1, "wifi", "local")
        val downloader = component.modelDownloaderProvider.get() as ModelDownloader
        val ticket = runBlocking { downloader.downloadModel(artifact, "rt-1", ActivationMode.None, false) }
        val manager = shadowOf(app.getSystemService(DownloadManager::class.java))
        // One request sits in the shadow DownloadManager before the cancel and none after it, so
        // the cancel removes the queued request as well as the record.
        assertEquals(1, manager.requestCount)
        assertEquals(ticket.downloadId, metadata().lastDownloadId)

        runBlocking { CancelDownloadTask(viewModel).invoke(this) }

        assertEquals(0, manager.requestCount)
        // After the cancel the stored id is -1 and the state is NotInstalled.
        assertEquals(-1L, metadata().lastDownloadId)
        assertEquals(DownloadState.NotInstalled, metadata().downloadState)
    }

    @Test
    fun aDeletedModelLeavesNeitherItsFolderNorItsMetadataNorTheLocalRoute() {
        val id = "sensevoice-small-int8"
        // The folder is named after the catalogue's directoryName for this id when the id is
        // listed, otherwise after the id itself, under files/local-asr/models.
        val folder = File(app.filesDir, "local-asr/models/" + (LanveVelModels.findById(id)?.directoryName ?: id))
        // One file is written so the folder is not empty; it must be gone with its contents
        // afterwards.
        File(folder.apply { mkdirs() }, "tokens.txt").writeText("a")
        runBlocking {
            viewModel.metadataRepository.updateSettings {
                LanveVelModelInstallMetadata(id, "2", "rt-1", 1L, 1L, -1L, "", "", "", "", "", false, DownloadState.Installed,
                    ActivationMode.None, "")
            }
            viewModel.settingsRepository.editState { UiStateLambda(2).invoke(it) as AppSettings }
            // The refresh runs last, after the metadata says Installed and the settings are
            // edited; the assertions then expect no folder, NotInstalled and CloudOnly.
            RefreshTask(viewModel).invoke(this)
        }
        assertFalse(folder.exists())
        assertEquals(DownloadState.NotInstalled, metadata().downloadState)
        assertEquals(ProcessingRoute.CloudOnly, runBlocking { viewModel.settingsRepository.loadState() }.lanveVelMode)
        // The stored settings and the view model's live settingsState are both checked, so the
        // refresh must update both.
        assertEquals(ProcessingRoute.CloudOnly, (viewModel.settingsState.value as AppSettings).lanveVelMode)
    }
}
