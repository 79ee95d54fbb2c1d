/*
 * Streams captured audio to a realtime transcription service over a WebSocket and resolves to one
 * final transcript. Once onOpen sends the session.update handshake, sendAudio pushes base64
 * frames, and each server event updates the running transcript and the two deferreds under the
 * object's monitor. finish() sends a commit, and only results for the first item the server
 * reports as committed after that can end the session. Any failure goes through fail(), which
 * cancels the socket, clears the transcript and fails both deferreds. close() runs last in every
 * finish() call.
 */
package app.asr2

import app.audio.AudioEncoder
import app.asr2.AsrSession as ProviderSession
import app.asr2.FailureReason as ProviderErrorKind
import app.asr2.ProviderErrorKind as ProviderErrorPayload
import app.asr2.QwenMessageObservation as TaskEvent
import app.asr2.TaskEvent as TaskPhase
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString.Companion.toByteString

/**
 * A realtime transcription session over a WebSocket.
 *
 * On open the session sends its `session.update` handshake, then streams audio as
 * `input_audio_buffer.append` events and publishes the running transcript. Server events,
 * failures, and close transitions are handled under the session's monitor before reaching
 * the deferred results or the lifecycle callback.
 */
class RealtimeAsrSession(
  private val eventCallback: (TaskEvent) -> Unit,
) : WebSocketListener(), ProviderSession {
  /**
   * Completed by the server's session.updated reply, failed by fail() and cancelled by close().
   */
  internal val channel = CompletableDeferred<Unit>()
  /**
   * Carries the final text to finish(): finishWith completes it, fail() completes it
   * exceptionally, and close() cancels it.
   */
  private val finalChannel = CompletableDeferred<String>()
  /**
   * Running transcript: deltas are appended to it, a completed transcript replaces it, and a
   * commit for another item, close() or fail() resets it to "".
   */
  private val transcriptState = MutableStateFlow("")
  private val transcriptView = transcriptState.asStateFlow()

  private val audioEncoder = AudioEncoder()
  /**
   * Item whose deltas are shown; the first delta accepted sets it.
   */
  private var currentItemId: String? = null
  /**
   * Item named by the first commit acknowledgement after finish(); once set, results for other
   * items are ignored.
   */
  private var pendingItemId: String? = null
  /**
   * Results that arrived after finish() but before the commit, keyed by item id; the commit runs
   * the one that matches and drops the rest.
   */
  private val pendingCallbacks = linkedMapOf<String, () -> Unit>()
  private var finishRequested = false
  private var closed = false
  /**
   * Set only after a frame is actually sent; if it is still false, finish() returns "" without
   * committing.
   */
  private var audioAppended = false
  /**
   * Set by fail(); sendAudio rethrows it, so callers see the provider error rather than the
   * generic state check.
   */
  private var failure: ProviderFailureException? = null
  /**
   * Must be assigned before any callback or public method runs, because each of them touches it.
   */
  lateinit var socket: WebSocket

  override fun events(): StateFlow<String> = transcriptView

  @Synchronized override fun sendAudio(frame: ByteArray) {
    failure?.let { throw it }
    check(!closed && !finishRequested) { "realtime_not_capturing" }
    // Empty frames are skipped without setting audioAppended.
    if (frame.isEmpty()) return
    val audio = audioEncoder.encode(frame).toByteString().base64()
    val sent = socket.send(
      buildJsonObject {
        put("type", "input_audio_buffer.append")
        put("audio", audio)
      }.toString(),
    )
    // OkHttp's send returns false when the outgoing queue is full or the socket is closing; fail()
    // tears the session down and returns the exception thrown here.
    if (!sent) throw fail(ProviderErrorKind.SendQueue)
    audioAppended = true
  }

  @Synchronized
  override fun onOpen(ws: WebSocket, response: Response) {
    if (closed) return
    // If the handshake cannot be queued, the session fails at once.
    if (!ws.send(sessionUpdateJson)) fail(ProviderErrorKind.SendQueue)
  }

  @Synchronized
  override fun onMessage(ws: WebSocket, text: String) {
    if (closed) return
    try {
      // A body that is not an object, or a missing or non-string field, throws a RuntimeException
      // that the catch below maps to Protocol; unlisted event types fall through the when and are
      // ignored.
      val message = Json.parseToJsonElement(text).jsonObject
      when (message.requireString("type")) {
        "session.updated" -> {
          emitState(TaskPhase.TaskStarted)
          channel.complete(Unit)
        }

        "conversation.item.input_audio_transcription.delta" -> {
          val itemId = message.requireString("item_id")
          // With current item "a", a delta for "b" is dropped; after the commit, only the
          // committed item is accepted.
          val expectedItem = pendingItemId ?: currentItemId
          if (expectedItem != null && itemId != expectedItem) return
          // An item whose final result is already parked gets no further deltas.
          if (itemId in pendingCallbacks) return
          currentItemId = itemId
          transcriptState.value = transcriptState.value + message.requireString("delta")
          emitState(TaskPhase.ResultGenerated)
        }

        "input_audio_buffer.committed" -> {
          // Commits before finish(), and every commit after the first one, are ignored.
          if (!finishRequested || pendingItemId != null) return
          val committedItem = message.requireString("item_id")
          pendingItemId = committedItem
          // If the committed item is not the one on screen, the shown deltas belong to another
          // item, so they are cleared.
          if (committedItem != currentItemId) transcriptState.value = ""
          val callback = pendingCallbacks[committedItem]
          // The map is cleared before the callback runs, because the callback may end the session.
          pendingCallbacks.clear()
          callback?.invoke()
        }

        "conversation.item.input_audio_transcription.completed" -> {
          val itemId = message.requireString("item_id")
          val transcript = message.requireString("transcript")
          // A completion that arrives before the commit for the displayed item shows its final
          // text early.
          if (finishRequested && pendingItemId == null && currentItemId == itemId) {
            transcriptState.value = transcript
            emitState(TaskPhase.ResultGenerated)
          }
          // The completion ends the session only if this item is, or becomes, the committed one.
          bindItemCallback(itemId) { finishWith(transcript) }
        }

        "conversation.item.input_audio_transcription.failed" -> {
          val payload = parseError(message)
          val itemId = message.requireString("item_id")
          // An item failure fails the session only for the committed item; the error event below
          // always fails it.
          bindItemCallback(itemId) { fail(ProviderErrorKind.Service, payload = payload) }
        }

        "error" -> fail(
          kind = ProviderErrorKind.Service,
          payload = parseError(message),
        )
      }
    } catch (error: RuntimeException) {
      fail(ProviderErrorKind.Protocol)
    }
  }

  @Synchronized override fun onClosing(ws: WebSocket, code: Int, reason: String) {
    // finishWith sets closed before closing the socket, so only a close the server starts counts
    // as ClosedBeforeFinal.
    if (!closed) fail(ProviderErrorKind.ClosedBeforeFinal)
  }

  @Synchronized
  override fun onFailure(ws: WebSocket, t: Throwable, response: Response?) {
    if (closed) return
    // A missing response leaves status null, which gives HttpStatusClass.None and no payload; a
    // 401, for example, gives FourXx and the payload classifyCode(401, null).
    val status = response?.code
    fail(
      kind = when (t) {
        is SocketTimeoutException -> ProviderErrorKind.TransportTimeout
        is UnknownHostException -> ProviderErrorKind.Dns
        is ConnectException -> ProviderErrorKind.Connect
        is SSLException -> ProviderErrorKind.Tls
        is IOException -> ProviderErrorKind.NetworkIo
        else -> ProviderErrorKind.Other
      },
      status = when (status) {
        in 100..199 -> HttpStatusClass.OneXx
        in 200..299 -> HttpStatusClass.TwoXx
        in 300..399 -> HttpStatusClass.ThreeXx
        in 400..499 -> HttpStatusClass.FourXx
        in 500..599 -> HttpStatusClass.FiveXx
        else -> HttpStatusClass.None
      },
      payload = status?.let { ProviderErrors.classifyCode(it, null) },
    )
  }

  override suspend fun finish(): String {
    try {
      synchronized(this) {
        // A second call, or a call after close or failure, skips this block and waits on the same
        // deferred.
        if (closed || finishRequested) return@synchronized
        finishRequested = true
        if (!audioAppended) {
          finishWith("")
        } else {
          // The commit's results arrive later through the committed and completed events.
          if (socket.send("""{"type":"input_audio_buffer.commit"}""")) {
            emitState(TaskPhase.FinishQueued)
          } else {
            fail(ProviderErrorKind.SendQueue)
          }
        }
      }
      // Throws the failure from fail(), or a cancellation if close() cancelled the deferred first.
      return finalChannel.await()
    } finally {
      close()
    }
  }

  /**
   * Idempotent; cancelling a deferred that is already completed has no effect.
   */
  @Synchronized override fun close() {
    if (closed) return
    closed = true
    transcriptState.value = ""
    socket.cancel()
    channel.cancel()
    finalChannel.cancel()
  }

  // Runs the callback once its item is the committed one, or holds it until the commit arrives.
  private fun bindItemCallback(itemId: String, callback: () -> Unit) {
    // Results that arrive before finish() are never bound.
    if (!finishRequested) return
    when (pendingItemId) {
      null -> pendingCallbacks[itemId] = callback
      itemId -> callback()
      else -> Unit
    }
  }

  /**
   * closed is set before socket.close so the resulting onClosing is not taken as a failure; code
   * 1000 is a normal closure.
   */
  private fun finishWith(transcript: String) {
    closed = true
    transcriptState.value = transcript
    socket.close(1000, null)
    emitState(TaskPhase.TaskFinished)
    finalChannel.complete(transcript)
  }

  private fun emitState(phase: TaskPhase) {
    // Callback exceptions are swallowed so they cannot reach the Protocol catch in onMessage.
    runCatching { eventCallback(TaskEvent(phase, null, null)) }
  }

  internal fun fail(
    kind: ProviderErrorKind,
    status: HttpStatusClass? = null,
    payload: ProviderErrorPayload? = null,
  ): ProviderFailureException {
    val error = payload?.let {
      ProviderFailureException(
        "realtime_asr_failed",
        kind,
        status,
        it,
      )
    } ?: ProviderFailureException(
      "realtime_asr_failed",
      kind,
      status,
    )
    failure = error
    closed = true
    transcriptState.value = ""
    socket.cancel()
    // Service errors report TaskFailed and every other kind reports Failed; completing deferreds
    // that are already completed has no effect.
    val phase = if (kind == ProviderErrorKind.Service) TaskPhase.TaskFailed else TaskPhase.Failed
    runCatching { eventCallback(TaskEvent(phase, kind, status)) }
    channel.completeExceptionally(error)
    finalChannel.completeExceptionally(error)
    return error
  }

  private companion object {
    /**
     * Built once and sent in onOpen: 16 kHz PCM input with turn_detection set to null, so finish()
     * is what ends the turn.
     */
    val sessionUpdateJson = buildJsonObject {
      put("type", "session.update")
      putJsonObject("session") {
        put("type", "transcription")
        putJsonObject("audio") {
          putJsonObject("input") {
            putJsonObject("format") {
              put("type", "audio/pcm")
              put("rate", 16_000)
            }
            putJsonObject("noise_reduction") { put("type", "far_field") }
            putJsonObject("transcription") { put("model", "gpt-realtime-whisper") }
            put("turn_detection", JsonNull)
          }
        }
      }
    }.toString()

    fun parseError(message: JsonObject): ProviderErrorPayload {
      // A missing error object or code gives a null code to classifyCode.
      val code = message["error"]?.jsonObject?.get("code")?.jsonPrimitive?.contentOrNull
      return ProviderErrors.classifyCode(null, code)
    }

    fun JsonObject.requireString(key: String): String {
      // getValue throws when the key is missing, and require throws for a non-string; onMessage
      // maps both to Protocol.
      val primitive = getValue(key).jsonPrimitive
      require(primitive.isString)
      return primitive.content
    }
  }

}
