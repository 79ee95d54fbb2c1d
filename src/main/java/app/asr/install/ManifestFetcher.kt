/*
 * Fetches a model manifest over HTTP and turns its JSON into a catalog. fetchManifest sends a GET
 * with a 10 s connect timeout and a 15 s read timeout, rejects non-2xx statuses, reads the whole
 * body and passes it to parseManifest. parseManifest accepts only format version 1 and rejects
 * manifests in which two models share an artifactId.
 */
package app.asr.install

import app.lanvibex.AsrErrorCode as LanveVelErrorKind
import app.lanvibex.AsrException
import app.lanvibex.LanveVelModelArtifact
import app.lanvibex.LanveVelModelCatalog
import app.lanvibex.LanveVelModelManifest
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

class ManifestFetcher {
    // The manifest's JSON reader (SpeechPipeline variant 12's; its configuration is nowhere in the
    // tree, so it skips fields this client does not know).
    private val json = Json { ignoreUnknownKeys = true }

    fun fetchManifest(url: String): LanveVelModelCatalog {
        val connection = (URL(url).openConnection() as HttpURLConnection).apply {
            connectTimeout = 10_000
            readTimeout = 15_000
            requestMethod = "GET"
        }
        return try {
            val statusCode = connection.responseCode
            // Any status outside 200–299, such as 404 or 304, throws IllegalStateException before
            // the body is read.
            if (statusCode !in 200..299) {
                error("Local ASR model manifest HTTP $statusCode")
            }
            // The reader is closed before the manifest text is parsed.
            parseManifest(connection.inputStream.bufferedReader().use { reader -> reader.readText() })
        } finally {
            // Runs whether the request, the status check or the parsing succeeds or throws, so the
            // connection is always released.
            connection.disconnect()
        }
    }

    fun parseManifest(input: String): LanveVelModelCatalog {
        @Suppress("UNCHECKED_CAST")
        val manifest = json.decodeFromString(LanveVelModelManifest.Companion.serializer() as DeserializationStrategy<Any?>, input) as LanveVelModelManifest
        val kind = LanveVelErrorKind.RuntimeUnavailable
        if (manifest.formatVersion != 1) {
            throw AsrException(kind, "Unsupported Local ASR model manifest format: ${manifest.formatVersion}", null, "local_asr_model_manifest_unsupported", null, 32)
        }
        // Takes the first artifactId held by more than one model; for ids a, b, a this is a, and
        // with no repeats it is null.
        val duplicateId =
            (manifest.models as List<LanveVelModelArtifact>)
                .groupBy { model -> model.artifactId }
                .entries
                .firstOrNull { (_, models) -> models.size > 1 }
                ?.key
        if (duplicateId != null) {
            throw AsrException(kind, "Duplicate Local ASR model id in manifest: $duplicateId", null, "local_asr_model_manifest_duplicate_id", null, 32)
        }
        return LanveVelModelCatalog(manifest)
    }

}
