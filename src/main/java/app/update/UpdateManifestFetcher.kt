package app.update

import json.JsonFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class UpdateManifestFetcher(
    @JvmField val config: JsonFormat = JsonFormat.DEFAULT,
) {
    suspend fun fetchManifest(currentBuild: CurrentBuildInfo): ManifestResult {
        // fetchJson blocks on the network, so the whole check runs on Dispatchers.IO.
        return withContext(Dispatchers.IO) {
            // Primary manifest source first, then the mirror as fallback
            (UpdateChecker(
                // The manifest host and its mirror are settings (vime.update.host, vime.update.mirror),
                // the release hosts by default.
                System.getProperty("vime.update.host", "https://updates.example") + "/android/manifest.json",
                System.getProperty("vime.update.mirror", "https://mirror.example") + "/android/manifest.json",
                this@UpdateManifestFetcher,
                currentBuild,
                null
            ) as suspend CoroutineScope.() -> ManifestResult).invoke(this)
        }
    }

    @Throws(IOException::class)
    fun fetchJson(manifestUrl: String): String {
        val connection = (URL(manifestUrl).openConnection() as HttpURLConnection).apply {
            requestMethod = "GET"
            // A stalled source waits at most 8 s to connect and 8 s per stalled read.
            connectTimeout = 8_000
            readTimeout = 8_000
            setRequestProperty("Accept", "application/json")
            setRequestProperty("User-Agent", "Sample-Android-UpdateChecker")
        }
        return try {
            val code = connection.responseCode
            // Any non-2xx status is thrown as IOException and its body is never read.
            if (code !in 200..299) throw IOException("update HTTP error")
            connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            // Runs even when reading the status or body throws.
            connection.disconnect()
        }
    }

    companion object {
        /**
         * True when [value] parses as an HTTPS URI with a non-blank host and no user info, query or
         * fragment: SpeechPipeline.isHttpsUrl's rule, here while that catch-all stays out of the build.
         */
        @JvmStatic
        fun isHttpsUrl(value: String): Boolean {
            val uri = runCatching { java.net.URI(value) }.getOrNull() ?: return false
            return uri.scheme == "https" && !uri.host.isNullOrBlank() && uri.userInfo == null &&
                uri.rawQuery == null && uri.rawFragment == null
        }
    }
}
