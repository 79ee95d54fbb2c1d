/*
 * Checks for a newer template under the repository's lock, and skips the fetch when the cached
 * copy was checked within the last day unless a refresh is forced. A 304 reply only stamps the
 * cached entry with a new check time. A 200 reply is verified against the app version, catalog id,
 * public key and previous template, then cached, kept as the verified template and published
 * through CatalogHolder. Each outcome, failures included, writes a message to repository.progress,
 * and failures keep whatever verified template was already held.
 */
package app.settings

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/**
 * The instance itself is the suspend block, so it can be passed wherever a suspend
 * (CoroutineScope) -> Unit is expected; the scope argument is unused.
 */
internal class TemplateSyncCoroutine(
    private val repository: TemplateLoader,
    private val forceRefresh: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

                // Holding job as a mutex serializes concurrent checks. A second caller waits and
                // then sees the checkedAt written by the first, which can make it return early.
                repository.job.withLock {
                    val cached = repository.cachedTemplate
                    val checkedAt = cached?.checkedAt ?: 0L
                    // A template checked less than a day ago is not checked again unless forced.
                    if (!forceRefresh && checkedAt > 0L) {
                        val age = repository.clock.now() - checkedAt
                        // Example: a check made 3 hours earlier gives an age of 10,800,000 ms,
                        // which is inside the 86,400,000 ms window, so nothing runs. A negative
                        // age, from a clock set back, falls outside the range and triggers a
                        // fetch.
                        if (age in 0L until 86_400_000L) return@withLock
                    }
                    try {
                        repository.progress.value = "正在检查模板更新…"
                        // The cached etag is passed to fetch, or null when nothing is cached.
                        val fetch = repository.cache.fetch(cached?.etag)
                        if (fetch.code == 304) {
                            // If no cached entry exists, this error is caught by the generic
                            // Exception handler below and reported as a failed update.
                            val verified = repository.cachedTemplate ?: error("Required value was null.")
                            val refreshed = CatalogCache.withCheckedAt(verified, repository.clock.now())
                            repository.preferences.save(refreshed)
                            repository.cachedTemplate = refreshed
                            repository.progress.value = "模板已是最新 · ${repository.verifiedTemplate?.version}"
                        } else {
                            // A code other than 304 or 200 throws IllegalArgumentException, which
                            // the generic handler reports as a failed update.
                            require(fetch.code == 200)
                            val verified = CatalogVerifier.verifyCatalog(
                                /* envelopeBytes = */ fetch.bytes,
                                /* appVersionCode = */ repository.appVersionCode,
                                /* expectedCatalogId = */ repository.catalogId,
                                /* editorialPublicKeyBase64 = */ repository.publicKey,
                                /* previousTemplate = */ repository.verifiedTemplate,
                            )
                            val cacheEntry = CatalogCache(
                                /* checkedAt = */ repository.clock.now(),
                                /* envelopeJson = */ fetch.bytes.decodeToString(),
                                /* etag = */ fetch.etag,
                            )
                            // The cache entry is written only after verification succeeds, so a
                            // rejected envelope never replaces the stored one.
                            repository.preferences.save(cacheEntry)
                            repository.cachedTemplate = cacheEntry
                            repository.verifiedTemplate = verified
                            CatalogHolder.publish(verified)
                            repository.progress.value = "模板版本 ${verified.version}"
                        }
                    } catch (error: CancellationException) {
                        // Cancellation is rethrown here so the broader Exception handler below
                        // cannot swallow it.
                        throw error
                    } catch (error: CatalogBaselineException) { repository.progress.value =
                        if (repository.verifiedTemplate != null) "暂无适用的新模板，继续使用已保存模板" else "暂无适用的新模板，使用内置模板"
                    } catch (error: Exception) { repository.progress.value =
                        if (repository.verifiedTemplate != null) "更新失败，继续使用已保存模板" else "更新失败，使用内置模板"
                    }
                }
    }
}
