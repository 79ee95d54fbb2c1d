package app.settings

import app.standin.CloudStandIn
import data.DefaultServiceManagementConfig
import datastore.DataStores
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DefaultServiceClientTest {

    @Test
    fun offerIsReadAndARefusedBootstrapLeavesTheAppUngranted() = runBlocking {
        CloudStandIn().use { server ->
            val store = DataStores.create { File(Files.createTempDirectory("grant").toFile(), "grant.preferences_pb") }
            val grants = GrantController(store, DefaultServiceIdentity(), { it }, { it })
            val client = ConfigFetcher(grants, DefaultServiceIdentity(), DefaultServiceManagementConfig().also { it.baseUrl = server.baseUrl() })

            // The offer passes the client's checks; the stand-in adopted this platform at the build asked with.
            val offer = client.refresh() as DefaultServiceOffer
            assertEquals(374L, offer.policy.clientBuildRules.getValue("android").minClientBuild)

            // The bootstrap is sent with a fresh install subject and refused: nothing is granted.
            assertFalse(client.fetchConfig(QualityReason, false))
            assertTrue(server.paths.contains("/v1/default-service/grants/bootstrap"))
            assertNotNull(store.data.first()[GrantController.INSTALL_SUBJECT_KEY])
            // The kept subject is read back as the subject itself (16 random bytes, URL-safe Base64), not replaced.
            val subject = grants.installationId()!!
            assertTrue(subject.matches(Regex("[A-Za-z0-9_-]{22}")))
            assertEquals(subject, grants.installationId())
            assertNull(grants.fetchDefaultServiceGrant())
            assertEquals(RestoreStatus.Unavailable, grants.currentGrant().status)
        }
    }

    @Test
    fun aBaseUrlOtherThanHttpsOrTheLocalStandInSendsNothing() = runBlocking {
        CloudStandIn().use { server ->
            val store = DataStores.create { File(Files.createTempDirectory("grant").toFile(), "grant.preferences_pb") }
            val grants = GrantController(store, DefaultServiceIdentity(), { it }, { it })
            // Plain http to another host, and the stand-in under a path: both are refused before any call.
            for (url in listOf("http://localhost:" + server.baseUrl().substringAfterLast(':'), server.baseUrl() + "/v1")) {
                val client = ConfigFetcher(grants, DefaultServiceIdentity(), DefaultServiceManagementConfig().also { it.baseUrl = url })
                assertNull(client.refresh())
                assertFalse(client.fetchConfig(QualityReason, false))
            }
            assertTrue(server.paths.isEmpty())
        }
    }
}
