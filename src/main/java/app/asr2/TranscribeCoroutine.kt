/*
 * Sends a WAV recording as one JSON POST for transcription and returns its text. transcribe checks
 * that the operation matches the provider's header source, builds the request and a per-call
 * client whose timeout grows with the audio length, then runs runTransport either once or through
 * withProviderRetry. runTransport attaches the timing listener and turns transport IOExceptions
 * into ProviderException. readTranscript reads the reply under one of two rule sets, chosen by
 * whether the call is operation-backed.
 */
package app.asr2

import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Response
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
      onRetry: (ProviderRetryTrace) -> Unit,
      timing: NetworkTimingListener,
      beforeSend: suspend () -> Unit,
  ): String {
    val usesOperation = provider.operationHeaders != null
    // An operation must be given exactly when the provider has operationHeaders; a mismatch in
    // either direction is MissingOperation.
    if (usesOperation != (operation != null)) throw errorFor(AsrSource.MissingOperation)
    val settings = provider.settings
    if (usesOperation) {
      if (settings.model != "vime-asr-default") throw errorFor(AsrSource.MissingOperation)
      if (operation!!.operationId.isBlank()) throw errorFor(AsrSource.MissingOperation)
    }
    val body = PagePlanClient.primaryConfig.c(
      JsonObject.serializer(),
      buildFunAsrRequest(settings.model, wav),
    )
    val headers = try {
      val map = if (usesOperation) {
        @Suppress("UNCHECKED_CAST")
        (provider.operationHeaders!!.invoke(operation!!) as Map<String, String>)
      } else {
        mapOf(
          "Authorization" to "Bearer ${settings.apiKey}",
          "Content-Type" to "application/json",
          "X-DashScope-SSE" to "disable",
        )
      }
      map.toHeaders()
    } catch (e: IllegalArgumentException) {
      if (usesOperation) throw errorFor(AsrSource.NotPrepared)
      throw e
    }
    val request = Request.Builder()
      .url(settings.baseUrl.trimEnd('/') + "/services/aigc/multimodal-generation/generation")
      .headers(headers)
      .post(body.toRequestBody("application/json".toMediaType()))
      .build()
    val baseClient = provider.httpClient
    // Operation-backed calls never retry on a failed connection or follow redirects.
    val builder = baseClient.newBuilder()
      .retryOnConnectionFailure(!usesOperation && baseClient.retryOnConnectionFailure)
      .followRedirects(false)
      .followSslRedirects(false)
    // Scales the timeout with the audio length past the 44-byte header, at 32000 bytes per second.
    val audioSeconds = maxOf(1L, (wav.size - 44L) / 32000L)
    // With timeoutSeconds 30 and a WAV of 44 + 640000 bytes, audioSeconds is 20, so the timeout is
    // max(60, 90) = 90 seconds.
    builder.callTimeout(
      maxOf(settings.timeoutSeconds.coerceAtLeast(60L), audioSeconds * 3L + 30L),
      TimeUnit.SECONDS,
    )
    val client = builder.build()
    // Operation-backed calls get a single attempt with index 1; the others retry under
    // provider.retryPolicy.
    return if (usesOperation) {
      runTransport(client, provider, request, timing, usesOperation, beforeSend, 1)
    } else {
      withProviderRetry(provider.retryPolicy, onRetry) { attempt ->
        runResponseStream(client, provider, request, timing, usesOperation, beforeSend, attempt)
      }
    }
  }

  @JvmStatic
  suspend fun runTransport(client: OkHttpClient,
      config: PagePlanClient,
      request: Request,
      understanding: NetworkTimingListener,
      diarize: Boolean,
      sendFrames: suspend () -> Unit,
      index: Int,
  ): String {
    // A new listener is attached for each attempt, tagged with its index and the body length.
    val transcribeClient = client.newBuilder()
      .eventListener(
        ProviderNetworkTimingListener(
          index,
          config.settings.networkRouteCategory,
          request.body?.contentLength(),
          understanding,
        ),
      )
      .build()
    // The diarize flag carries usesOperation from transcribe, so beforeSend runs only for
    // operation-backed calls.
    if (diarize) sendFrames()
    // Captured here so readTranscript can check for cancellation inside the response callback.
    val context = coroutineContext
    return try {
      awaitResult(transcribeClient.newCall(request)) { response ->
        readTranscript(response, context, diarize, config)
      }
    } catch (exception: IOException) {
      // Operation-backed calls keep the transport's own message out of the error.
      if (diarize) {
        // The exception type is kept, so interrupted and timed-out calls stay
        // InterruptedIOException.
        val cause = if (exception is InterruptedIOException) {
          InterruptedIOException("Official ASR transport failed")
        } else {
          IOException("Official ASR transport failed")
        }
        throw ProviderException(-1, null, cause, null, null, 24)
      }
      throw ProviderException(-1, exception.message, exception, null, null, 24)
    }
  }

  /**
   * The reply of one upload as text (the body of the response callback, decompiled as
   * AsrCallbackFunction's kind 3). Operation-backed calls need contract version 2 and the stable
   * result "Ok"; a reported failure counts only when its status, stable result and body agree,
   * anything else is InvalidResponse; a success releases the official consumption. Other calls
   * take Fun-ASR's text; a 400 that says no speech was heard is an empty text.
   */
  private fun readTranscript(response: Response, context: CoroutineContext, operationBacked: Boolean, config: PagePlanClient): String {
    val body = try {
      response.body?.string()
    } catch (readError: IOException) {
      // If the coroutine was cancelled, the cancellation is thrown instead of a read error.
      context.ensureActive()
      if (!operationBacked) {
        throw ProviderException(if (response.isSuccessful) -1 else response.code, null, readError, null, null, 24)
      }
      val cause = if (readError is InterruptedIOException) {
        InterruptedIOException("Official ASR response interrupted")
      } else {
        IOException("Official ASR response interrupted")
      }
      throw ProviderException(-1, null, cause, null, null, 24)
    } ?: ""
    val status = response.code
    if (operationBacked) {
      val stableResult = response.header("X-Vime-Stable-Result")
      // The contract header is checked before the body is parsed.
      if (response.header("X-Vime-Contract-Version") != "2") throw errorFor(AsrSource.InvalidResponse)
      val payload = try {
        Json.parseToJsonElement(body).jsonObject
      } catch (e: Exception) {
        throw errorFor(AsrSource.InvalidResponse)
      }
      if (status != 200 || stableResult != "Ok") {
        // The status must equal the entry's httpStatus and the header must equal its name; no
        // match, or a status of 0 or less, gives InvalidResponse.
        val matched = AsrSource.entries.firstOrNull { it.httpStatus == status && it.name == stableResult && status > 0 }
          ?: throw errorFor(AsrSource.InvalidResponse)
        val serviceText = payload["serviceResult"] as? JsonPrimitive
        if (hasLongValue(payload, "schemaVersion", 1L) && hasLongValue(payload, "contractVersion", 2L) &&
          serviceText != null && serviceText.isString && serviceText.content == stableResult
        ) {
          throw errorFor(matched)
        }
        throw errorFor(AsrSource.InvalidResponse)
      }
      // The text is output.text, or else output.output.sentence.text.
      val output = payload["output"] as? kotlinx.serialization.json.JsonObject ?: throw errorFor(AsrSource.InvalidResponse)
      val text = (output["text"] as? JsonPrimitive)
        ?: (((output["output"] as? kotlinx.serialization.json.JsonObject)?.get("sentence") as? kotlinx.serialization.json.JsonObject)?.get("text") as? JsonPrimitive)
      if (text == null || !text.isString) throw errorFor(AsrSource.InvalidResponse)
      // Called only after a string text is found, and only on the operation-backed path.
      config.onOfficialConsumptionCompleted.invoke()
      return text.content
    }
    if (!response.isSuccessful) {
      // Only a 400 whose body is a JSON object is checked for the no-speech codes.
      if (status == 400) {
        val error = try {
          Json.parseToJsonElement(body).jsonObject
        } catch (e: Throwable) {
          null
        }
        if (error != null) {
          val code = error["code"]?.jsonPrimitive?.content ?: ""
          // The code must match exactly, while the message is trimmed and lowercased, so " No
          // valid speech detected " with InvalidParameter returns "".
          val message = (error["message"]?.jsonPrimitive?.content ?: "").trim().lowercase(java.util.Locale.ROOT)
          if (code == "CLIENT_ERROR" && message == "asr_response_have_no_words" ||
            code == "InvalidParameter" && message == "no valid speech detected"
          ) {
            return ""
          }
        }
      }
      // Every other failed status, including a 400 with no matching code, throws with the raw
      // body.
      throw ProviderException(response.code, body, null, null, null, 28)
    }
    return parseFunAsrText(body, status)
  }

}
