package app.asr2

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * The note LLM call's usage line, to be formatted with the purpose, the model kind and the elapsed
 * milliseconds; the reasoning tokens come from the response's usage, when there is a response.
 */
internal fun thinkingLlmUsageLog(responseText: String?): String {
    val root = responseText?.let { runCatching { Json.parseToJsonElement(it) as? JsonObject }.getOrNull() }
    val usage = root?.get("usage") as? JsonObject
    val reasoningTokens = (usage?.get("completion_tokens_details") as? JsonObject)?.get("reasoning_tokens") ?: usage?.get("reasoning_tokens")
    return "note_llm purpose=%s kind=%s elapsed_ms=%d reasoning_tokens=" + (reasoningTokens?.toString() ?: "unknown")
}
