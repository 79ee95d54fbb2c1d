package com.prirofen.android.localasrinstall

import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
import app.asr.install.ModelDownloader
import app.audio.ToneMicrophone
import app.ime.ui2.AccentThemeComposeView
import app.host.ApplicationComponent
import app.lanvibex.ArtifactStatus
import app.lanvibex.DownloadState
import app.lanvibex.LanveVelModelArtifact
import app.settings.ActivationMode
import app.standin.CloudStandIn
import app.asr.SessionPhase
import app.settings.LanveVelModelInstallMetadata
import app.settings.ProcessingRoute
import app.settings.ServiceStateSource
import app.settings.SettingsRepository
import com.prirofen.android.ime.showKeyboardFor
import java.io.File
import java.security.MessageDigest
import java.util.HexFormat
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import androidx.datastore.preferences.core.edit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A local model downloaded through the platform DownloadManager: when its download completes, the
 * app's receiver checks and unpacks the archive into the models directory, records the model as
 * installed, and (as the download asked) routes recognition to the on-device model first.
 */
@RunWith(RobolectricTestRunner::class)
class ModelDownloadInstallTest {
    private val app = RuntimeEnvironment.getApplication()
    private val component = (app as m3.b_2).d() as ApplicationComponent
    private val installRepository = component.installRepositoryProvider.get() as SettingsRepository

    @Test
    fun aCompletedModelDownloadIsInstalledAndTheLocalModelRoutedFirst() {
        val model = "sensevoice-small-int8"
        val tokensSha = sha256("tokens".toByteArray())
        val archiveBytes = zip("$model/model.int8.onnx" to "weights", "$model/tokens.txt" to "tokens")
        val artifact = LanveVelModelArtifact(0xffff, model, "SenseVoice small int8", "2", ArtifactStatus.Enabled, "stable",
            "https://models.example/sensevoice.zip", "", archiveBytes.size.toLong(), sha256(archiveBytes), model,
            listOf("model.int8.onnx", "tokens.txt"), mapOf("tokens.txt" to tokensSha), 1, "wifi", "local")
        val downloader = component.modelDownloaderProvider.get() as ModelDownloader
        val ticket = runBlocking { downloader.downloadModel(artifact, "rt-1", ActivationMode.EnableLocalFirstAfterInstall, false) }
        assertEquals(DownloadState.Downloading, metadata().downloadState)

        // The platform finishes the download into the archive file the downloader named.
        val manager = app.getSystemService(DownloadManager::class.java)
        shadowOf(shadowOf(manager).getRequest(ticket.downloadId)).setStatus(DownloadManager.STATUS_SUCCESSFUL)
        ticket.archiveFile.parentFile!!.mkdirs()
        ticket.archiveFile.writeBytes(archiveBytes)
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, ticket.downloadId))

        waitFor { metadata().downloadState == DownloadState.Installed }
        val installed = metadata()
        assertEquals(model, installed.installedModelId)
        assertEquals("2", installed.installedModelVersion)
        assertEquals("rt-1", installed.installedRuntimeVersion)
        assertEquals(-1L, installed.lastDownloadId)
        assertEquals("tokens", File(app.filesDir, "local-asr/models/$model/tokens.txt").readText())
        waitFor { settings().lanveVelMode == ProcessingRoute.LocalFirstCloudFallback }
        // The finished download is taken off the platform's list.
        waitFor { shadowOf(manager).requestCount == 0 }

        // The keyboard's mic key now dictates on the device: the model is read where the receiver installed it.
        val (service, field, view) = keyboard(ProcessingRoute.LocalFirstCloudFallback)
        view.screenTree!!.click("说话")
        waitFor { service.controller.voice.snapshot.audioLevel > 0.0 }
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        view.screenTree!!.click("说话")
        waitFor { field.text.isNotEmpty() }
        assertTrue(field.text.toString(), field.text.matches(Regex("""\[\d+\.\d\d s audio]""")))
        org.robolectric.shadows.ShadowAudioRecord.clearSource()
    }

    @Test
    fun aFailedDownloadIsRetriedOnceFromTheFallbackAddressThenRecordedAsBroken() {
        val artifact = LanveVelModelArtifact(0xffff, "sensevoice-small-int8", "SenseVoice small int8", "2", ArtifactStatus.Enabled, "stable",
            "https://models.example/sensevoice.zip", "https://mirror.example/sensevoice.zip", 0L, "", "sensevoice-small-int8",
            listOf("tokens.txt"), mapOf<String, String>(), 1, "wifi", "local")
        val downloader = component.modelDownloaderProvider.get() as ModelDownloader
        val first = runBlocking { downloader.downloadModel(artifact, "rt-1", ActivationMode.None, false) }
        val manager = shadowOf(app.getSystemService(DownloadManager::class.java))
        fail(manager, first.downloadId)

        // The first failure queues the archive again from the fallback address.
        waitFor { metadata().lastDownloadId != first.downloadId && metadata().lastDownloadId != -1L }
        val retry = metadata().lastDownloadId
        assertEquals("https://mirror.example/sensevoice.zip", shadowOf(manager.getRequest(retry)).uri.toString())
        assertEquals(DownloadState.Downloading, metadata().downloadState)

        // The second failure is recorded with the platform's status; the model stays out.
        fail(manager, retry)
        waitFor { metadata().downloadState == DownloadState.Broken }
        assertEquals("download_status_16", metadata().lastInstallError)
        assertEquals("", metadata().installedModelId)
        assertEquals(ProcessingRoute.CloudOnly, settings().lanveVelMode)
    }

    /**
     * The model page's 下载模型 (设置 → 语音体验 → 语音模型) downloads the settings' model from the list at the stand-in; once
     * installed, the page's 仅本地转写 is saved and shown again after a restart, and a local-only dictation from the mic key
     * shows the on-device preview in the field while it records, the on-device text of the whole recording taking its
     * place. A newer version in the list, after 刷新清单, is offered as an update, which installs.
     */
    @Test
    fun theModelPagesDownloadIsUsedByALocalOnlyDictationWhosePreviewShowsWhileRecording() = CloudStandIn().use { standIn ->
        val model = "sensevoice-small-int8"
        listModelOnAnArm64Phone(standIn)
        System.setProperty("vime.models.mirror", standIn.baseUrl())
        try {
            var host = modelPage()
            waitFor { "/android/local-asr-models.json" in standIn.paths }
            installFromPage(host, "下载模型")
            assertEquals(model, metadata().installedModelId)
            // The download left the route alone; the page's choice routes speech to the device only, saved with 保存.
            assertEquals(ProcessingRoute.CloudOnly, settings().lanveVelMode)
            waitFor { host.screenTree!!.findByText("已安装：$model · 2") != null }
            host.screenTree!!.click("仅本地转写")
            host.screenTree!!.click("保存")
            // Saved, the page goes back.
            waitFor { host.screenTree!!.findByText("转写方式") == null }
            assertEquals(ProcessingRoute.LocalOnly, settings().lanveVelMode)
            host = modelPage()
            waitFor { host.screenTree!!.findByText("仅本地转写")?.parent?.value == true }

            val (service, field, view) = keyboard(ProcessingRoute.LocalOnly)
            // A space typed first (typing cancels a shown preview) leaves the next dictation's preview alone.
            view.screenTree!!.click("Space")
            view.screenTree!!.click("说话")
            // While it records, the field shows the preview as its composing text.
            waitFor { field.text.length > 1 }
            val preview = field.text.toString()
            assertTrue(preview, preview.matches(Regex(""" \[\d+\.\d\d s audio]""")))
            assertEquals(1, android.view.inputmethod.BaseInputConnection.getComposingSpanStart(field.text))
            assertEquals(SessionPhase.Listening, service.controller.voice.snapshot.phase)
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()
            view.screenTree!!.click("说话")
            // The last preview can read as the final text: the commit that ends composing is what is waited for.
            waitFor {
                service.controller.voice.snapshot.phase == SessionPhase.Completed && field.text.toString() == " " + service.controller.voice.recognizedText &&
                    android.view.inputmethod.BaseInputConnection.getComposingSpanStart(field.text) == -1
            }
            assertTrue(field.text.toString(), field.text.matches(Regex(""" \[\d+\.\d\d s audio]""")))
            assertTrue(field.text.toString() != preview)

            // A newer version is listed: after 刷新清单 the page offers it, and its download installs it.
            standIn.publishModel(model, "3", mapOf("model.int8.onnx" to "weights 3".toByteArray(), "tokens.txt" to "tokens".toByteArray()))
            host.screenTree!!.click("刷新清单")
            waitFor { host.screenTree!!.findByText("有可用更新") != null }
            installFromPage(host, "下载模型")
            assertEquals("3", metadata().installedModelVersion)
            waitFor { host.screenTree!!.findByText("已安装：$model · 3") != null }
        } finally {
            System.clearProperty("vime.models.host")
            System.clearProperty("vime.models.mirror")
            org.robolectric.shadows.ShadowAudioRecord.clearSource()
        }
    }

    /**
     * The editor dropping the composition of a local-only dictation's preview (its own finishComposingText, an update
     * without a composing span after one with it) stops the preview: later drafts stay out and the dictation's text goes in
     * after the draft the editor kept, as after the user's typing.
     */
    @Test
    fun aPreviewWhoseCompositionTheEditorDropsStops() = CloudStandIn().use { standIn ->
        listModelOnAnArm64Phone(standIn)
        try {
            val host = modelPage()
            installFromPage(host, "下载模型")
            waitFor { host.screenTree!!.findByText("已安装：sensevoice-small-int8 · 2") != null }
            host.screenTree!!.click("仅本地转写")
            host.screenTree!!.click("保存")
            val (service, field, view) = keyboard(ProcessingRoute.LocalOnly)
            view.screenTree!!.click("Space")
            view.screenTree!!.click("说话")
            waitFor { field.text.length > 1 }
            val draft = field.text.toString()
            val end = draft.length
            service.onUpdateSelection(1, 1, end, end, 1, end)
            android.view.inputmethod.BaseInputConnection.removeComposingSpans(field.text)
            service.onUpdateSelection(end, end, end, end, -1, -1)
            assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("VImePreview").any { it.msg.startsWith("preview_composing_lost") })
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(draft, field.text.toString())
            view.screenTree!!.click("说话")
            waitFor { field.text.length > end && field.text.toString() == draft + service.controller.voice.recognizedText }
        } finally {
            System.clearProperty("vime.models.host")
            org.robolectric.shadows.ShadowAudioRecord.clearSource()
        }
    }

    /**
     * The stand-in lists sensevoice-small-int8's version 2 as the models' host, the phone is an arm64 device (the on-device
     * engine ships for arm64 only), and onboarding is done.
     */
    private fun listModelOnAnArm64Phone(standIn: CloudStandIn) {
        standIn.publishModel("sensevoice-small-int8", "2", mapOf("model.int8.onnx" to "weights".toByteArray(), "tokens.txt" to "tokens".toByteArray()))
        System.setProperty("vime.models.host", standIn.baseUrl())
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build::class.java, "SUPPORTED_ABIS", arrayOf("arm64-v8a"))
        runBlocking {
            (component.dataStoreProvider.get() as androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>).edit {
                it[androidx.datastore.preferences.core.booleanPreferencesKey("onboarding_completed")] = true
            }
        }
    }

    /** The app from its settings home, on 设置 → 语音体验 → 语音模型. */
    private fun modelPage(): keyboard.ComposeHostView {
        val activity = org.robolectric.Robolectric.buildActivity(com.prirofen.android.MainActivity::class.java,
            Intent(app, com.prirofen.android.MainActivity::class.java).putExtra("nav_target", "settings")).setup().get()
        waitFor { activity.launchState.value != null }
        val host = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as keyboard.ComposeHostView
        for (page in listOf("语音体验", "语音模型")) {
            waitFor { host.screenTree!!.findByText(page) != null }
            host.screenTree!!.click(page)
        }
        return host
    }

    /** Taps the model page's [action]; the platform fetches the archive into the request's destination and reports it done; the model installs. */
    private fun installFromPage(host: keyboard.ComposeHostView, action: String) {
        waitFor { host.screenTree!!.findByText(action) != null }
        host.screenTree!!.click(action)
        waitFor { metadata().downloadState == DownloadState.Downloading }
        val manager = app.getSystemService(DownloadManager::class.java)
        val request = shadowOf(shadowOf(manager).getRequest(metadata().lastDownloadId))
        val archive = File(request.destination.path!!)
        archive.parentFile!!.mkdirs()
        archive.writeBytes(java.net.URL(request.uri.toString()).readBytes())
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL)
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, metadata().lastDownloadId))
        waitFor { metadata().downloadState == DownloadState.Installed }
    }

    /** The keyboard over a new field, its microphone the tone and allowed, once its voice session holds [route]. */
    private fun keyboard(route: ProcessingRoute): Triple<com.prirofen.android.ime.VImeInputMethodService, android.widget.EditText, AccentThemeComposeView> {
        ToneMicrophone.install()
        val service = org.robolectric.Robolectric.buildService(com.prirofen.android.ime.VImeInputMethodService::class.java).create().get()
        val field = android.widget.EditText(app)
        val view = service.showKeyboardFor(field)
        waitFor { service.controller.voice.settings.lanveVelMode == route }
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO")
        return Triple(service, field, view)
    }

    private fun fail(manager: org.robolectric.shadows.ShadowDownloadManager, id: Long) {
        shadowOf(manager.getRequest(id)).setStatus(DownloadManager.STATUS_FAILED)
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
    }

    private fun metadata() = runBlocking { installRepository.flow.first() as LanveVelModelInstallMetadata }

    private fun settings() = runBlocking { (component.serviceStateSourceProvider.get() as ServiceStateSource).loadState() }

    private fun zip(vararg entries: Pair<String, String>): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            for ((name, text) in entries) {
                zip.putNextEntry(ZipEntry(name))
                zip.write(text.toByteArray())
                zip.closeEntry()
            }
        }
        return out.toByteArray()
    }

    private fun sha256(data: ByteArray) = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(data))

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
