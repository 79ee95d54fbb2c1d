/*
 * Checks that ManifestFetcher.parseManifest turns a JSON manifest string into a catalog, and that
 * LanveVelModelCatalog.enabledArtifacts keeps only the entries it can run. The helpers build
 * entries and manifests as raw JSON text, so each case differs only in format version, status,
 * minVersionCode or a repeated id.
 */
package app.asr.install

import app.lanvibex.AsrException
import app.lanvibex.LanveVelModelCatalog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The local models' manifest as the model catalog fetch reads it (ManifestFetcher.parseManifest). */
class ManifestFetcherTest {
    /**
     * Each entry defaults to enabled, minVersionCode 1 and one required file, so a case overrides
     * only the field it exercises.
     */
    private fun model(id: String, status: String = "enabled", minVersionCode: Int = 1) =
        """{"id":"$id","displayName":"$id","version":"1","status":"$status","installDirName":"$id","requiredFiles":["model.bin"],"minVersionCode":$minVersionCode}"""

    private fun manifest(formatVersion: Int, vararg models: String) =
        """{"formatVersion":$formatVersion,"generatedAt":"2026-01-01","runtimeVersion":"1","models":[${models.joinToString(",")}]}"""

    @Test
    fun onlyFormatOneWithUniqueIdsIsReadAndTheCatalogKeepsTheModelsThisBuildRuns() {
        val fetcher = ManifestFetcher()
        // Of three entries, b drops for its disabled status and c for minVersionCode 999, leaving
        // only a.
        val catalog = fetcher.parseManifest(manifest(1, model("a"), model("b", status = "disabled"), model("c", minVersionCode = 999)))
        assertEquals(listOf("a"), LanveVelModelCatalog.enabledArtifacts(catalog).map { it.artifactId })

        // A formatVersion of 2 is refused with the unsupported code in extra; an id listed twice
        // gets its own code.
        val newer = assertThrows(AsrException::class.java) { fetcher.parseManifest(manifest(2, model("a"))) }
        assertEquals("local_asr_model_manifest_unsupported", newer.extra)
        val twice = assertThrows(AsrException::class.java) { fetcher.parseManifest(manifest(1, model("a"), model("a"))) }
        assertEquals("local_asr_model_manifest_duplicate_id", twice.extra)
    }
}
