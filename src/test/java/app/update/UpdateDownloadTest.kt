package app.update

import android.app.DownloadManager
import app.standin.CloudStandIn
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDownloadManager

@RunWith(RobolectricTestRunner::class)
class UpdateDownloadTest {
    private val context = RuntimeEnvironment.getApplication()
    private val cloud = CloudStandIn()

    @After
    fun close() {
        System.clearProperty("vime.update.host")
        cloud.close()
    }

    /** The newer release the check finds on the local server. */
    private fun release(): UpdateChannelInfo = runBlocking {
        System.setProperty("vime.update.host", cloud.baseUrl())
        cloud.publishRelease("1.9.43", 375, "apk".toByteArray(), "certificate".toByteArray())
        (UpdateManifestFetcher().fetchManifest(CurrentBuildInfo()) as AvailableUpdate).remote
    }

    private fun state(downloader: UpdateDownloader) = downloader.state.value as UpdateDownloadState

    @Test
    fun theDownloadStartsFromTheMirrorFollowsItsProgressAndReportsAFailure() = runBlocking {
        val info = release()
        val viewModel = UpdateDownloadViewModel(UpdateDownloader(context))
        val downloader = viewModel.download
        LaunchDownloadJob(viewModel, info).invoke(this)
        assertEquals(DownloadPhase.Downloading, state(downloader).phase)
        assertEquals(info.apkOssUrl, downloader.downloadUrl)
        val manager = shadowOf(context.getSystemService(DownloadManager::class.java))
        val request = shadowOf(manager.getRequest(downloader.downloadId)) as ShadowDownloadManager.ShadowRequest
        assertEquals(info.apkOssUrl, request.uri.toString())

        request.status = DownloadManager.STATUS_RUNNING
        request.bytesSoFar = 1024L
        request.totalSize = 4096L
        withContext(Dispatchers.IO, SyncDownloadStatusJob(downloader) as suspend CoroutineScope.() -> Unit)
        assertEquals(DownloadPhase.Downloading, state(downloader).phase)
        assertEquals(1024L to 4096L, state(downloader).bytes to state(downloader).total)

        // A restarted app finds the pending download of the same release and keeps it.
        assertEquals(downloader.downloadId, UpdateDownloader(context).downloadId)

        // The finished file is copied into the app's storage and checked; bytes that are no package fail.
        File(context.getExternalFilesDir(null), "updates").mkdirs()
        File(context.getExternalFilesDir(null), "updates/" + info.apkName).writeBytes("apk".toByteArray())
        request.status = DownloadManager.STATUS_SUCCESSFUL
        withContext(Dispatchers.IO, SyncDownloadStatusJob(downloader) as suspend CoroutineScope.() -> Unit)
        assertEquals(DownloadPhase.Failed, state(downloader).phase)
        assertEquals("安装包无法读取，请重新更新", state(downloader).message)

        // A reset forgets the download.
        StartUpdateJob(viewModel).invoke(this)
        assertEquals(DownloadPhase.Idle, state(downloader).phase)
        assertEquals(-1L, downloader.downloadId)
    }
}
