package app.asr2

import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import kotlinx.serialization.json.JsonObject
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal object TranscribeCoroutine {

  suspend fun transcribe(
      provider: PagePlanClient,
      operation: AsrOperation?,
      wav: ByteArray,
      onRetry: (Int) -> Unit,
      timing: EditScope,
      beforeSend: suspend () -> Unit,
  ): String {
    val usesOperation = provider.operationHeaders != null
    // An operation must be supplied exactly when the provider defines operation headers.
    if (usesOperation != (operation != null)) throw setupError(AsrSetupError.MissingOperation)
    val settings = provider.settings
    if (usesOperation) {
      // Operation-backed calls accept only this one model name and a non-blank operation id.
      if (settings.model != "vime-asr-default") throw setupError(AsrSetupError.MissingOperation)
      if (operation!!.id.isBlank()) throw setupError(AsrSetupError.MissingOperation)
    }
    val body = PagePlanClient.json.encodeToString(
      JsonObject.serializer(),
      buildRequestJson(settings.model, wav),
    )
    val headers = try {
      val map = if (usesOperation) {
        provider.operationHeaders!!.invoke(operation!!)
      } else {
        mapOf(
          "Authorization" to "Bearer ${settings.apiKey}",
          "Content-Type" to "application/json",
          "X-DashScope-SSE" to "disable",
        )
      }
      map.toHeaders()
    } catch (e: IllegalArgumentException) {
      // Invalid header names or values throw here. For operation calls this is reported as
      // NotPrepared, without the header text.
      if (usesOperation) throw setupError(AsrSetupError.NotPrepared)
      throw e
    }
    val request = Request.Builder()
      .url(settings.baseUrl.trimEnd('/') + "/services/aigc/multimodal-generation/generation")
      .headers(headers)
      .post(body.toRequestBody("application/json".toMediaType()))
      .build()
    val baseClient = provider.httpClient
    val builder = baseClient.newBuilder()
      .retryOnConnectionFailure(!usesOperation && baseClient.retryOnConnectionFailure)
      .followRedirects(false)
      .followSslRedirects(false)
    // Scales the timeout with the audio length past the 44-byte header, at 32000 bytes per second.
    val audioSeconds = maxOf(1L, (wav.size - 44L) / 32000L)
    // 10 s of audio (320044 bytes) gives max(60, 60) = 60 s. 100 s of audio gives 330 s.
    builder.callTimeout(
      maxOf(settings.timeoutSeconds.coerceAtLeast(60L), audioSeconds * 3L + 30L),
      TimeUnit.SECONDS,
    )
    val client = builder.build()
    // Operation calls run once as attempt 1. Other calls go through the retry policy with each
    // attempt's index.
    return if (usesOperation) {
      runTransport(client, provider, request, timing, usesOperation, beforeSend, 1)
    } else {
      withRetry(provider.retryPolicy, onRetry) { attempt ->
        runResponseStream(client, provider, request, timing, usesOperation, beforeSend, attempt)
      }
    }
  }

  suspend fun runTransport(client: OkHttpClient,
      config: PagePlanClient,
      request: Request,
      understanding: EditScope,
      diarize: Boolean,
      sendFrames: suspend () -> Unit,
      index: Int,
  ): String {
    // Each attempt gets its own listener with the attempt index, provider id and body length.
    val transcribeClient = client.newBuilder()
      .eventListener(
        EditPreview(
          index,
          config.settings.providerId,
          request.body?.contentLength(),
          understanding,
        ),
      )
      .build()
    // The pre-send hook runs only for operation-backed calls, before the request is issued.
    if (diarize) sendFrames()
    val context = coroutineContext
    return try {
      awaitBody(transcribeClient.newCall(request)) { response ->
        readTranscript(response, context, diarize, config)
      }
    } catch (exception: IOException) {
      // Operation-backed calls keep the transport's own message out of the error.
      if (diarize) {
        // The exception type is kept so interrupts and timeouts stay distinguishable, but the
        // message is replaced.
        val cause = if (exception is InterruptedIOException) {
          InterruptedIOException("Official ASR transport failed")
        } else {
          IOException("Official ASR transport failed")
        }
        throw ProviderException(-1, null, cause)
      }
      throw ProviderException(-1, exception.message, exception)
    }
  }

}
