package app.update

import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.host.ApplicationComponent
import com.prirofen.android.MainActivity
import com.prirofen.android.VImeApplication
import keyboard.ComposeHostView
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
import org.robolectric.Robolectric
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

    /** The settings home (onboarding done) started as the launcher's settings target, then 关于与更新 → 版本更新 → 检查更新. */
    private fun openUpdatePage(): Pair<MainActivity, ComposeHostView> {
        System.setProperty("vime.update.host", cloud.baseUrl())
        runBlocking {
            @Suppress("UNCHECKED_CAST")
            (((context as VImeApplication).d() as ApplicationComponent).dataStoreProvider.get() as DataStore<Preferences>).edit {
                it[booleanPreferencesKey("onboarding_completed")] = true
                it[booleanPreferencesKey("history_pending_fresh_v1")] = true
                it[stringPreferencesKey("history_explicit_choice_provenance_v1")] = "v1|onboarding|1"
            }
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java).putExtra("nav_target", "settings")).setup().get()
        val host = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHostView
        tap(host, "关于与更新")
        tap(host, "版本更新")
        tap(host, "检查更新")
        return activity to host
    }

    private fun waitFor(host: ComposeHostView, text: String) {
        val end = System.currentTimeMillis() + 10_000
        while (host.screenTree?.texts()?.contains(text) != true) {
            if (System.currentTimeMillis() > end) throw AssertionError("no $text in " + host.screenTree?.texts())
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun tap(host: ComposeHostView, text: String) {
        waitFor(host, text)
        host.screenTree!!.click(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The page checks the stand-in, offers its newer release and downloads it with progress; the package fails the app's check. */
    @Test
    fun theUpdatePageChecksDownloadsWithProgressAndRefusesTheStandInsPackage() {
        cloud.publishRelease("1.9.42", 374, "apk".toByteArray(), "certificate".toByteArray())
        val (_, host) = openUpdatePage()
        waitFor(host, "已是最新版本")
        cloud.publishRelease("1.9.43", 375, "apk".toByteArray(), "certificate".toByteArray())
        tap(host, "检查更新")
        waitFor(host, "发现新版本 1.9.43")
        tap(host, "下载更新")
        tap(host, "下载")
        // The download is queued on the device's DownloadManager; its progress reaches the page.
        val prefs = context.getSharedPreferences("app-update-download", 0)
        val end = System.currentTimeMillis() + 10_000
        while (prefs.getLong("downloadId", -1L) < 0L && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val manager = shadowOf(context.getSystemService(DownloadManager::class.java))
        val request = shadowOf(manager.getRequest(prefs.getLong("downloadId", -1L))) as ShadowDownloadManager.ShadowRequest
        request.status = DownloadManager.STATUS_RUNNING
        request.bytesSoFar = 1024L
        request.totalSize = 4096L
        waitFor(host, "下载中 25%")
        // The finished file is the stand-in's bytes, no package signed with the app's certificate: the app's check refuses it.
        File(context.getExternalFilesDir(null), "updates").mkdirs()
        File(context.getExternalFilesDir(null), "updates/V_IME-v1.9.43-release.apk").writeBytes("apk".toByteArray())
        request.status = DownloadManager.STATUS_SUCCESSFUL
        waitFor(host, "安装包无法读取，请重新更新")
        assertEquals(listOf("/android/manifest.json", "/android/manifest.json"), cloud.paths)
    }

    /**
     * A package that passed the check (no file does here: the downloader's Ready state is set as verifyDownload leaves it)
     * is handed on by itself: without the install permission the app's unknown-sources setting is asked first, and once
     * it is given the installer gets the package as a content URI of the app's own provider; its answer leaves the page's message.
     */
    @Test
    fun aVerifiedPackageGoesToTheInstallerOnceInstallsAreAllowed() {
        cloud.publishRelease("1.9.43", 375, "apk".toByteArray(), "certificate".toByteArray())
        val (activity, host) = openUpdatePage()
        tap(host, "下载更新")
        // The page's download, as its dialog's confirm (QuickNoteTask kind 2) holds it.
        val downloads = (host.screenTree!!.findByText("下载")!!.onClick as app.quicknote2.QuickNoteTask).callback as UpdateDownloadViewModel
        val apk = File(context.filesDir, "updates/V_IME-v1.9.43-release.apk").apply { parentFile!!.mkdirs(); writeBytes("apk".toByteArray()) }
        downloads.download.stateFlow.value = UpdateDownloadState(DownloadPhase.Ready, release(), file = apk)
        waitFor(host, "安装")
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", settings.intent.action)
        shadowOf(activity.packageManager).setCanRequestPackageInstalls(true)
        shadowOf(activity).receiveResult(settings.intent, android.app.Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        val install = shadowOf(activity).nextStartedActivityForResult ?: throw AssertionError(host.screenTree!!.texts().toString())
        assertEquals(Intent.ACTION_VIEW, install.intent.action)
        assertEquals("content://com.prirofen.android.share/updates/V_IME-v1.9.43-release.apk", install.intent.data.toString())
        assertEquals("apk", context.contentResolver.openInputStream(install.intent.data!!)!!.use { String(it.readBytes()) })
        shadowOf(activity).receiveResult(install.intent, android.app.Activity.RESULT_CANCELED, null)
        waitFor(host, "安装由系统确认；如已取消，可再次选择更新")
    }
}
