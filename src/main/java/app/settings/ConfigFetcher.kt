/*
 * Runs the management client's network work as single-flight operations guarded by one mutex. In
 * fetchConfig, the first caller creates a shared deferred and runs GrantRedeemFlow, and later
 * callers either take its result or wait and retry. refresh shares one OfferFetcher run among all
 * concurrent callers. Both clear their slot under the lock before completing it, and awaitCall
 * turns OkHttp's callback API into a cancellable suspension through ResponseCallback.
 */
package app.settings

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import app.presence.ResponseCallback
import data.DefaultServiceManagementConfig

/**
 * The hosted default service's management client (the component's DefaultServiceManagementClient):
 * grant requests (GrantRedeemFlow, one at a time) and the current offer (OfferFetcher, shared while in
 * flight) against the service's base URL.
 */
class ConfigFetcher(
    @JvmField val credentials: GrantController,
    @JvmField val identity: DefaultServiceIdentity,
    @JvmField val buildInfo: DefaultServiceManagementConfig
) {

    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling its siblings in this scope.
     */
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Redirects are not followed, so a 3xx answer reaches ResponseCallback as it is and no request
     * goes to another URL.
     */
    private val httpClient = OkHttpClient().newBuilder()
        .followRedirects(false)
        .followSslRedirects(false)
        .build()

    /**
     * Held only to check and set the in-flight slots, never across a network call, so all waiting
     * happens on the deferreds.
     */
    internal val mutex = Mutex()
    private var cachedJob: CompletableDeferred<Boolean>? = null
    private var pendingRequest: RedeemRequest? = null
    private var deferredJob: CompletableDeferred<Any?>? = null
    private var loading = false
    private var stale = false

    // The names the decompiled steps (ClearServiceJob, ClearKeyJob, FlagGuardLoop) read these by.
    internal var grantInFlight: CompletableDeferred<Boolean>? by this::cachedJob
    /**
     * Each alias reads and writes the private field itself, so a change through either name
     * affects the same single-flight state.
     */
    internal var grantInFlightRequest: RedeemRequest? by this::pendingRequest
    internal var fetchInFlight: CompletableDeferred<Any?>? by this::deferredJob
    internal var refreshRequested: Boolean by this::stale
    internal var refreshRunning: Boolean by this::loading

    /**
     * Returns the grant outcome, or false when the flow throws anything other than cancellation. A
     * caller with useExisting=true never takes another caller's result: it waits for the running
     * grant, then loops and starts its own. Example: A and B call with equal requests and
     * useExisting=false; A creates the job and runs, and B awaits A's Boolean. If B's request
     * differs, B joins, loops and runs once A has cleared the slot.
     */
    suspend fun fetchConfig(request: RedeemRequest, useExisting: Boolean): Boolean {
        while (true) {
            var sharedRequest: Boolean = false
            var isNew: Boolean = false

            val job = mutex.withLock {
                val deferred = cachedJob
                if (deferred != null) {
                    // Equality here uses RedeemRequest.equals, and only an equal request may share
                    // the running result.
                    sharedRequest = pendingRequest == request
                    isNew = false
                    deferred
                } else {
                    val fresh = CompletableDeferred<Boolean>()
                    cachedJob = fresh
                    pendingRequest = request
                    // Starting a run with useExisting also clears the refresh-requested flag.
                    if (useExisting) {
                        stale = false
                    }
                    isNew = true
                    fresh
                }
            }

            if (isNew) {
                var result: Boolean? = null
                var failure: CancellationException? = null
                try {
                    val outcome = withContext(Dispatchers.IO) {
                        GrantRedeemFlow(this@ConfigFetcher, request)()
                    }
                    result = outcome
                    return outcome
                } catch (e: CancellationException) {
                    failure = e
                    throw e
                } catch (e: Exception) {
                    // A failed flow yields false, and because result stays null the finally block
                    // completes the shared job with false as well.
                    return false
                } finally {
                    val error = failure
                    val outcome = result
                    // NonCancellable lets the cleanup finish even if this caller is cancelled;
                    // otherwise cachedJob could stay set to a job that never completes, and every
                    // later call would wait on it forever.
                    withContext(NonCancellable) {
                        mutex.withLock {
                            // The slot is emptied before the job completes, so a woken waiter that
                            // loops finds it free and can start its own run.
                            cachedJob = null
                        }
                        if (error != null) {
                            // Cancelling with the same exception makes awaiters rethrow it, while
                            // joiners just return and retry.
                            job.cancel(error)
                        } else {
                            job.complete(outcome ?: false)
                        }
                    }
                }
            }

            // Only a caller with an equal request and useExisting false takes the result; if the
            // job was cancelled, await throws here.
            if (sharedRequest && !useExisting) {
                return job.await()
            }
            // Another load is running; wait for it to finish and try again.
            job.join()
        }
    }

    private fun buildUrl(): HttpUrl? {
        // The built-in address is a setting (vime.default-service.host), the service's host by default.
        val built = (buildInfo.baseUrl ?: System.getProperty("vime.default-service.host", "https://config.example")).toHttpUrlOrNull()?.takeIf {
            // Only https on port 443 with the root path and no credentials, query or fragment is
            // accepted; anything else yields null. The local stand-in (127.0.0.1) is plain http.
            (it.scheme == "https" && it.port == 443 || it.host == "127.0.0.1") &&
                it.username.isEmpty() &&
                it.password.isEmpty() &&
                it.encodedPath == "/" &&
                it.query == null &&
                it.fragment == null
        } ?: return null

        return built
    }

    /** The base URL as the grant and offer steps build on it; null when none is accepted. */
    fun baseUrl(): f4.p_2? = buildUrl()?.let { f4.p_2(it) }

    /** Sends the request; the body of a 200 answer with contract version 2 and a stable Ok result. */
    suspend fun execute(request: Request): String = awaitCall(this, request)

    /**
     * All concurrent callers share one OfferFetcher run and its value. A thrown exception gives
     * null to all of them, and cancelling the running caller cancels the shared job for everyone.
     */
    suspend fun refresh(): Any? {
        var isNew = false
        val job = mutex.withLock {
            var deferred = deferredJob
            if (deferred == null) {
                deferred = CompletableDeferred()
                deferredJob = deferred
                isNew = true
            }
            deferred
        }

        if (!isNew) {
            return job.await()
        }

        var result: Any? = null
        var failure: CancellationException? = null
        try {
            val outcome = withContext(Dispatchers.IO) {
                OfferFetcher(this@ConfigFetcher)()
            }
            result = outcome
            return outcome
        } catch (e: CancellationException) {
            failure = e
            throw e
        } catch (e: Exception) {
            return null
        } finally {
            val error = failure
            val outcome = result
            withContext(NonCancellable) {
                mutex.withLock {
                    deferredJob = null
                }
                if (error != null) {
                    job.cancel(error)
                } else {
                    job.complete(outcome)
                }
            }
        }
    }

    companion object {
        suspend fun awaitCall(fetcher: ConfigFetcher, request: Request): String =
            suspendCancellableCoroutine<String> { continuation ->
                val call = fetcher.httpClient.newCall(request)
                // Once registered, cancelling the coroutine also cancels the OkHttp call.
                continuation.invokeOnCancellation { call.cancel() }
                call.enqueue(ResponseCallback(continuation, 1))
            }
    }
}
