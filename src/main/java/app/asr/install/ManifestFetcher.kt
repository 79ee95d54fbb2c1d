package app.asr.install

import app.lanvibex.LanveVelModelCatalog
import app.speech.SpeechPipeline
import java.net.HttpURLConnection
import java.net.URL

internal class ManifestFetcher {
    private val parser = SpeechPipeline(12, false)

    fun fetchManifest(url: String): LanveVelModelCatalog {
        val connection = (URL(url).openConnection() as HttpURLConnection).apply {
            // Allows 10 s to connect and 15 s between reads.
            connectTimeout = 10_000
            readTimeout = 15_000
            requestMethod = "GET"
        }
        return try {
            val statusCode = connection.responseCode
            // Any non-2xx status throws IllegalStateException before the body is read.
            if (statusCode !in 200..299) {
                error("Local ASR model manifest HTTP $statusCode")
            }
            // The reader is closed before the manifest text is parsed.
            parser.parseManifest(connection.inputStream.bufferedReader().use { reader -> reader.readText() })
        } finally {
            // Disconnects after success, a status error or a parse failure alike.
            connection.disconnect()
        }
    }

}
