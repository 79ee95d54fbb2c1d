/*
 * Robolectric tests of UpdateManifestFetcher against a local server from CloudStandIn, whose
 * address is put in the vime.update.host system property at construction. One test publishes a
 * release and expects an up-to-date result, then publishes a two-part version name and expects it
 * refused. The other points the host at a closed port and the mirror property at the server, and
 * expects the release found there. close clears both properties and shuts the server after each
 * test.
 */
package app.update

import app.standin.CloudStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    private val cloud = CloudStandIn()

    init {
        System.setProperty("vime.update.host", cloud.baseUrl())
    }

    @After
    fun close() {
        System.clearProperty("vime.update.host")
        System.clearProperty("vime.update.mirror")
        cloud.close()
    }

    @Test
    fun theSameVersionIsUpToDateAndAMalformedVersionNameIsRefused() = runBlocking {
        cloud.publishRelease("1.9.42", 374, "apk".toByteArray(), "certificate".toByteArray())
        assertTrue(UpdateManifestFetcher().fetchManifest(CurrentBuildInfo()) is UpToDateResult)
        cloud.publishRelease("1.9", 380, "apk".toByteArray(), "certificate".toByteArray())
        val refused = UpdateManifestFetcher().fetchManifest(CurrentBuildInfo())
        // The version name 1.9 has only two parts; it is refused although its build number is
        // higher, and a failing assertion prints the result.
        assertTrue(refused.toString(), refused is UnavailableUpdate)
    }

    @Test
    fun anUnreachableManifestHostFallsBackToTheMirror() = runBlocking {
        // Binding port 0 takes a free port and closing the socket at once leaves nothing listening
        // there, so the host request fails.
        val closedPort = java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")).use { it.localPort }
        System.setProperty("vime.update.host", "http://127.0.0.1:$closedPort")
        System.setProperty("vime.update.mirror", cloud.baseUrl())
        cloud.publishRelease("1.9.43", 375, "apk".toByteArray(), "certificate".toByteArray())
        val found = UpdateManifestFetcher().fetchManifest(CurrentBuildInfo())
        assertTrue(found.toString(), found is AvailableUpdate)
        // The server saw exactly one manifest request, so the mirror answered after the host
        // failed.
        assertEquals(listOf("/android/manifest.json"), cloud.paths)
    }
}
