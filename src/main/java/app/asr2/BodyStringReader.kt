/*
 * Runs one prepared call on the given client and returns the body as text, turning a transport
 * IOException into a ProviderException with code -1.
 */
package app.asr2

import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ensureActive
import okhttp3.OkHttpClient
import okhttp3.Request

internal suspend fun ProviderHttpClient.readBodyString(
    httpClient: OkHttpClient,
    request: Request,
    sessionContext: CoroutineContext
): String {
    return try {
        httpClient.newCall(request).awaitResult { response ->
            sessionContext.ensureActive()
            // A response without a body yields an empty string. The session context is checked
            // just before this read.
            response.body?.string().orEmpty()
        }
    } catch (error: IOException) {
        throw ProviderException(-1, error.message, error, null, null, 24)
    }
}
