package app.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The remote provider catalog (the application's remoteProviderCatalog): it keeps the last
 * signed catalog envelope, verifies it against the editorial key and publishes it to
 * CatalogHolder, and checks the catalog address for a newer one at most once a day.
 */
class TemplateLoader(
    val cache: CatalogFetcher,
    val preferences: CatalogCacheStore,
    val clock: EpochClock,
    val appVersionCode: Long,
    val catalogId: String,
    val publicKey: String,
) {
    /** Held while a sync fetches and saves. */
    val job = Mutex()
    var cachedTemplate: CatalogCache? = null
    var verifiedTemplate: VerifiedCatalog? = null

    /** The line the settings page shows about the last sync. */
    val progress = R3.e0_2("")
    @JvmField
    val progressState = R3.K_2(progress)

    private var restored = false

    suspend fun syncTemplates(forceFullSync: Boolean) {
        restoreCache()
        coroutineScope { TemplateSyncCoroutine(this@TemplateLoader, forceFullSync).invoke(this) }
    }

    /**
     * The saved envelope is verified again once per process before the first sync, so a catalog
     * fetched earlier is in force from the start; one that no longer verifies is left unused.
     */
    private suspend fun restoreCache() = job.withLockOnce {
        val saved = preferences.load() ?: return@withLockOnce
        cachedTemplate = saved
        val verified = runCatching {
            CatalogVerifier.verifyCatalog(saved.envelope.encodeToByteArray(), appVersionCode, catalogId, publicKey, null)
        }.getOrNull() ?: return@withLockOnce
        verifiedTemplate = verified
        CatalogHolder.publish(verified)
    }

    private suspend inline fun Mutex.withLockOnce(crossinline block: suspend () -> Unit) {
        lock()
        try {
            if (!restored) {
                restored = true
                block()
            }
        } finally {
            unlock()
        }
    }
}

/** Milliseconds since the epoch, as the sync stamps and ages the cache. */
fun interface EpochClock {
    fun now(): Long
}

/**
 * Fetches the signed catalog envelope as a [CatalogResponse]; the cached entity tag goes along as
 * If-None-Match, so an unchanged catalog answers 304 with no body. The address is the settings'
 * catalog address when one is set, else [url].
 */
class CatalogFetcher(
    private val client: OkHttpClient,
    private val settings: DataStore<Preferences>,
    private val url: String,
) {
    private val urlKey = stringPreferencesKey("remote_provider_catalog_url")

    suspend fun fetch(etag: String?): CatalogResponse = withContext(Dispatchers.IO) {
        val address = settings.data.first()[urlKey] ?: url
        val request = Request.Builder().url(address).apply { if (etag != null) header("If-None-Match", etag) }.build()
        client.newCall(request).execute().use { response ->
            CatalogResponse(response.code, response.body?.bytes() ?: ByteArray(0), response.header("ETag"))
        }
    }
}

/** Keeps the last catalog envelope with its entity tag and check time in a preferences store. */
class CatalogCacheStore(private val dataStore: DataStore<Preferences>) {
    private val key = stringPreferencesKey("remote_provider_catalog_cache")

    suspend fun save(cache: CatalogCache) {
        val json = Json.encodeToString(CatalogCacheSerializer.INSTANCE, cache)
        dataStore.edit { it[key] = json }
    }

    suspend fun load(): CatalogCache? {
        val json = dataStore.data.first()[key] ?: return null
        return runCatching { Json.decodeFromString(CatalogCacheSerializer.INSTANCE, json) as CatalogCache }.getOrNull()
    }
}
