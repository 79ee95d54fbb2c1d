/*
 * Checks how OkioStorage treats the path its PathProducer returns. A relative path fails with
 * IllegalStateException on the first read of store. An absolute path comes back with its ".." and
 * "." segments resolved. The serializer's coordinator is keyed by that same normalized path.
 * StoragePathInitializer removes the path from the shared activePaths set, which is guarded by
 * OkioStorage.lock.
 */
package app.storage

import app.coordination.PathCoordinator
import app.datastore.PathProducer
import app.fs.Candidate2
import app.fs.MissingContext
import app.pathutil.ActiveJob
import okio.FileSystem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/** DataStore's okio storage: the file's path is resolved once, absolute and normalized, and keys its coordinator. */
class OkioStorageTest {
    /**
     * The producer is only invoked when store is read, so building the storage with a bad path
     * does not throw.
     */
    private fun storage(path: String) = OkioStorage(MissingContext(FileSystem.SYSTEM), object : PathProducer {
        override fun invoke(): Candidate2 = ActiveJob.toPath(path, false)
    })

    @Test
    fun aRelativePathIsRefusedWhenTheStoreIsFirstRead() {
        val storage = storage("datastore/settings.preferences_pb")
        try {
            storage.store.value
            fail("a relative path was accepted")
        } catch (e: IllegalStateException) {
            assertTrue(e.message!!, e.message!!.startsWith("OkioStorage requires absolute paths"))
        }
    }

    @Test
    fun anAbsolutePathIsNormalizedAndKeysItsCoordinator() {
        val storage = storage("/data/app/files/../datastore/./settings.preferences_pb")
        // Worked example: "files/.." cancels out and "./" is dropped, leaving
        // /data/app/datastore/settings.preferences_pb.
        assertEquals("/data/app/datastore/settings.preferences_pb", storage.store.value.toString())

        // A different spelling of the same file, with an extra "./", must map to the same
        // coordinator key.
        val spelled = ActiveJob.toPath("/data/app/datastore/./settings.preferences_pb", false)
        val coordinator = storage.serializer.invoke(spelled, storage.fileSystem) as PathCoordinator
        assertEquals("/data/app/datastore/settings.preferences_pb", coordinator.filePath)

        // Releasing the storage drops its path from the active set.
        synchronized(OkioStorage.lock) { OkioStorage.activePaths.add("/data/app/datastore/settings.preferences_pb") }
        StoragePathInitializer(storage, 1).invoke()
        assertFalse(OkioStorage.activePaths.contains("/data/app/datastore/settings.preferences_pb"))
    }
}
