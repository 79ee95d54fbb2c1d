package app.settings

import app.codec.TextEncoder
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref

/**
 * The hosted default service's grant on this device (the loaders' defaultServiceGrantRepository):
 * the last grant the server handed out, kept encrypted as a StoredGrant under CONTRACT_GRANT_KEY,
 * and the status it gives the service. Nothing here grants anything: a grant only comes from the
 * server, and a stored one counts only while it passes ServiceGrant.validateFor.
 */
class GrantController(
    private val store: DataStore<Preferences>,
    private val identity: DefaultServiceIdentity,
    private val encrypt: (String) -> String,
    private val decrypt: (String) -> String,
) {

    /** The status of the default service with the grant it comes from (null without one). */
    class GrantState(@JvmField val status: RestoreStatus, @JvmField val grant: ServiceGrant?)

    /** What InstallIdEnsurer passes a new install subject through before storing it. */
    @JvmField
    val encoder = TextEncoder { encrypt(it) }

    private val state = MutableStateFlow(GrantState(RestoreStatus.Restoring, null))

    fun currentGrant(): GrantState = state.value

    /** The grant state as it changes (the settings page's grant steps are reset on each value). */
    val pendingDownloads: kotlinx.coroutines.flow.StateFlow<GrantState> get() = state

    /** The install subject kept under INSTALL_SUBJECT_KEY (a StoredInstallSubject, encrypted). */
    fun decodeToken(stored: String): String =
        (ServiceGrant.json.decodeFromString(StoredInstallSubject.Companion.serializer(), decrypt(stored)) as StoredInstallSubject).installSubject

    /** This install's subject, which a bootstrap grant is asked for: kept, or made and kept on first use. */
    suspend fun installationId(): String? {
        val subject = Ref.ObjectRef<String>()
        @Suppress("UNCHECKED_CAST")
        store.edit(InstallIdEnsurer(subject, this, null) as suspend (MutablePreferences) -> Unit)
        return subject.element
    }

    /** The bearer of the management calls (refresh, redeem-code): the kept grant's refresh token. */
    suspend fun accessToken(): String? = (state.value.grant ?: fetchDefaultServiceGrant())?.refreshToken

    /**
     * Keeps a grant the server issued (already decoded and checked), when it may replace the kept
     * one; true when it was kept.
     */
    suspend fun storeGrant(issued: ServiceGrant): Boolean {
        val previous = state.value.grant ?: fetchDefaultServiceGrant()
        if (previous != null && !issued.isValidTransitionFrom(previous)) return false
        val record = ServiceGrant.json.encodeToString(StoredGrant.Companion.serializer(), StoredGrant(System.currentTimeMillis(), issued))
        @Suppress("UNCHECKED_CAST")
        store.edit(ProviderIdSaver(encrypt(record), null) as suspend (MutablePreferences) -> Unit)
        state.value = GrantState(statusOf(issued), issued)
        return true
    }

    /** Restores the stored grant and returns it once it has passed its checks, else null. */
    suspend fun fetchDefaultServiceGrant(): ServiceGrant? {
        val stored = store.data.first()[CONTRACT_GRANT_KEY]
        val next = if (stored == null) {
            GrantState(RestoreStatus.Unavailable, null)
        } else {
            try {
                val record = ServiceGrant.json.b(StoredGrant.Companion.serializer(), decrypt(stored)) as StoredGrant
                record.grant.validateFor(identity)
                GrantState(statusOf(record.grant), record.grant)
            } catch (e: Exception) {
                GrantState(RestoreStatus.RestoreFailed, null)
            }
        }
        state.value = next
        return next.grant
    }

    private fun statusOf(grant: ServiceGrant): RestoreStatus {
        val snapshot = grant.snapshot
        return when {
            snapshot.snapshotValidity != "Valid" -> RestoreStatus.Unavailable
            snapshot.entitlementState == "HardLimited" -> RestoreStatus.Exhausted
            else -> RestoreStatus.PreparedUntested
        }
    }

    companion object {
        /** fetchDefaultServiceGrant in the static form PreferenceContinuation (its resume frame) re-enters. */
        @JvmStatic
        suspend fun restoreGrant(repository: GrantController): ServiceGrant? = repository.fetchDefaultServiceGrant()

        @JvmField
        val CONTRACT_GRANT_KEY = stringPreferencesKey("default_service_grant")

        @JvmField
        val INSTALL_SUBJECT_KEY = stringPreferencesKey("default_service_install_subject")
    }
}
