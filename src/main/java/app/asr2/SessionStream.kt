@file:JvmName("SessionStreamKt")

package app.asr2

import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.Call

/**
 * The text pieces of a streamed chat completion (server-sent events), in order: each `data:` event's
 * JSON read along [deltaPath] (a number indexes an array). The stream ends at `[DONE]`, after an event
 * that [isEndEvent] accepts, or with the body. The call runs on [dispatcher] and is cancelled with the
 * collector; a reply that is not successful fails the flow with its status.
 */
internal fun streamSessionChunks(
    call: Call,
    dispatcher: CoroutineDispatcher,
    deltaPath: List<String>,
    isEndEvent: (String) -> Boolean,
): Flow<String> = flow {
    // Cancelled as soon as the collector is (the blocking read ends only when the call is).
    @OptIn(InternalCoroutinesApi::class)
    currentCoroutineContext()[Job]?.invokeOnCompletion(onCancelling = true, invokeImmediately = true) { if (it != null) call.cancel() }
    call.execute().use { response ->
        if (!response.isSuccessful) throw IOException("HTTP ${response.code}: ${response.body.string().take(200)}")
        val source = response.body.source()
        while (true) {
            currentCoroutineContext().ensureActive()
            val line = source.readUtf8Line() ?: break
            if (!line.startsWith("data:")) continue
            val data = line.substring(5).trim()
            if (data == "[DONE]") break
            val delta = readDelta(Json.parseToJsonElement(data), deltaPath)
            if (!delta.isNullOrEmpty()) emit(delta)
            if (isEndEvent(data)) break
        }
    }
}.flowOn(dispatcher)

private fun readDelta(root: JsonElement, path: List<String>): String? {
    var node: JsonElement? = root
    for (key in path) {
        node = when (val n = node) {
            is JsonObject -> n[key]
            is JsonArray -> key.toIntOrNull()?.let { n.getOrNull(it) }
            else -> null
        }
    }
    return (node as? JsonPrimitive)?.takeIf { it.isString }?.content
}
