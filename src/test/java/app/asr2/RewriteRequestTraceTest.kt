package app.asr2

import android.media.AudioManager
import app.asr.LlmAttemptListener
import app.asr.PendingVoiceStore
import app.asr.VoiceSessionController
import app.audio.RecordingManager
import app.lanvibex.LanveVelModelVerifier
import app.lanvibex.ProviderSession
import app.rewrite.CleanMode
import app.rewrite.OutputMode
import app.rewrite.RewriteMode
import app.standin.CloudStandIn
import java.nio.file.Files
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A rewrite's LLM call traced into its voice session, and the risk rule that picks a conservative clean-up. */
@RunWith(RobolectricTestRunner::class)
class RewriteRequestTraceTest {
    @Test
    fun anLlmCallsNetworkTimingGoesIntoTheSessionsLogUnderItsRequestId() = runBlocking {
        val dir = Files.createTempDirectory("trace").toFile()
        val events = mutableListOf<Pair<String, Map<*, *>>>()
        val session = VoiceSessionController(
            RecordingManager(RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java)),
            ProviderSession(LanveVelModelVerifier(dir), 2, { _, _ -> null }), { null }, PendingVoiceStore(dir),
            CoroutineScope(Dispatchers.Default), logger = { key, values -> synchronized(events) { events += key to values } })
        val thinking = mutableListOf<String>()
        // Held until the end: the log manager keeps loggers weakly, and a collected one would come back without the handler.
        val thinkingLog = Logger.getLogger("VimeOrganizeThinking")
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { synchronized(thinking) { thinking += record.message } }
            override fun flush() = Unit
            override fun close() = Unit
        }
        thinkingLog.addHandler(handler)
        CloudStandIn().use { standIn ->
            val client = NoteLlmClient(LlmConfig(standIn.baseUrl() + "/v1", "sk-test", "my-llm", "", ProviderFlavor.OpenAiCompatible, 8), createHttpClient())
            val kind = client.resolveProvider(ThinkingPurpose.Clean)
            val body = client.encodeRequest(listOf(ChatMessage("system", "整理"), ChatMessage("user", "第一段。")), kind)
            val reply = client.callLlm(body, ThinkingPurpose.Clean, kind, LlmAttemptListener(session, "req-1"), false, false, null)
            assertEquals("第一段。", reply)
        }
        val traced = synchronized(events) { events.filter { it.first == "llm_network_trace" } }
        assertEquals(1, traced.size)
        assertEquals("req-1", traced[0].second["requestId"])
        assertTrue(traced[0].second["perf"].toString(), (traced[0].second["perf"] as String).startsWith("event=llm_http_attempt"))
        // The call's thinking diagnostics, read from the reply: no reasoning, four characters of output.
        val line = synchronized(thinking) { thinking.single() }
        thinkingLog.removeHandler(handler)
        assertTrue(line, line.endsWith("thinkingControl=unsupported receivedThinking=false reasoningTokens=null reasoningCharacters=0 outputCharacters=4"))
    }

    @Test
    fun onlyANormalCleanRequestWithAnUnreliableTranscriptIsCleanedConservatively() {
        fun risk(text: String, mode: OutputMode = OutputMode.Clean, kind: RewriteMode = RewriteMode.Normal, meta: RewriteAsrMetadata? = null) =
            RewriteRiskClassifier.classifyRisk(text, mode, kind, meta)
        assertEquals(CleanMode.Normal, risk("明天下午三点在会议室讨论新版本的发布计划。"))
        // Filler alone, one repeated character, a stray Latin letter beside Chinese.
        assertEquals(CleanMode.ConservativeClean, risk("然后呢"))
        assertEquals(CleanMode.ConservativeClean, risk("啊啊啊啊"))
        assertEquals(CleanMode.ConservativeClean, risk("我想b一下"))
        // The same text in another mode or kind is not judged.
        assertEquals(CleanMode.Normal, risk("啊啊啊啊", mode = OutputMode.Tidy))
        assertEquals(CleanMode.Normal, risk("啊啊啊啊", kind = RewriteMode.Translation))
        // The on-device recognizer's own flag counts before any text check.
        val flagged = RewriteAsrMetadata("local_asr", "sv", "accept", "NoisyShortTranscript", 0, 0, null, null, null)
        assertEquals(CleanMode.ConservativeClean, risk("明天下午三点在会议室讨论新版本的发布计划。", meta = flagged))
    }
}
