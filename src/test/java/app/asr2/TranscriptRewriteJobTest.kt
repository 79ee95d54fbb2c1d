/*
 * Runs TranscriptRewriteJob against a local HTTP server that answers at a chat completions path.
 * The server records each request's message contents in sent and answers with the next reply from
 * the replies queue. rewrite() queues one reply and runs a job over a request from request(),
 * whose defaults give clean output, one fixed term entry and no side context. The tests check
 * which prompts each mode sends and how format tags and continuation headers are parsed or left
 * alone. They also cover when no call is made, the trace from enhanceWithTrace, and the markdown
 * decision for each target app.
 */
package app.asr2

import app.rewrite.Acronyms
import app.rewrite.AutoResolveMode
import app.rewrite.CleanStyle
import app.rewrite.FailureReason
import app.rewrite.FallbackProvenance
import app.rewrite.LengthBoundState
import app.rewrite.RewriteContextSidecarSnapshot
import app.rewrite.ValidationStatus
import app.rewrite.AutoMode
import app.rewrite.ContinuationBoundary
import app.rewrite.FollowingWhitespace
import app.rewrite.ModelProfile
import app.rewrite.OutputFormat
import app.rewrite.OutputMode
import app.rewrite.ParseStatus
import app.rewrite.RenderingProfile
import app.rewrite.RetentionStrategy
import app.rewrite.RewriteMode
import app.rewrite.Scope
import app.rewrite.TermEntry
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.ArrayDeque
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rewrite job's routes, its short cuts and how it reads the model's reply (style tag, continuation header). */
@RunWith(RobolectricTestRunner::class)
class TranscriptRewriteJobTest {
    /**
     * Replies are polled in the order they were queued, one per request. Both collections are
     * locked because the server's handler runs off the test thread, and polling an empty queue
     * gives a null content.
     */
    private val replies = ArrayDeque<String>()
    private val sent = ArrayList<List<String>>()
    /**
     * Port 0 lets the system choose a free port, which client() reads back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/v1/chat/completions") { exchange ->
            val request = Json.parseToJsonElement(exchange.requestBody.readBytes().toString(Charsets.UTF_8)).jsonObject
            // Only each message's content is kept, so sent[i] lists the system text and then the
            // user text of the i-th call.
            synchronized(sent) { sent += request["messages"]!!.jsonArray.map { it.jsonObject["content"]!!.jsonPrimitive.content } }
            val answer = JsonObject(mapOf("choices" to JsonArray(listOf(JsonObject(mapOf(
                "message" to JsonObject(mapOf("role" to JsonPrimitive("assistant"), "content" to JsonPrimitive(synchronized(replies) { replies.poll() })))))))))
            val bytes = answer.toString().toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    private fun client() = NoteLlmClient(
        LlmConfig("http://127.0.0.1:" + server.address.port + "/v1", "sk-test", "my-llm", "", ProviderFlavor.OpenAiCompatible, 8), createHttpClient())

    /**
     * Only the fields the tests vary are parameters. Every request carries the same single term
     * entry, whose spelling the prompt assertions look for.
     */
    private fun request(text: String, mode: OutputMode = OutputMode.Clean, kind: RewriteMode = RewriteMode.Normal, preceding: String? = null,
        app: String? = null, inputType: Int = 0, markdown: AutoMode = AutoMode.Auto) =
        RewriteRequest(text, mode, OutputFormat.Auto, app, inputType, markdown, RenderingProfile.CleanTidyV3, RetentionStrategy.RetentionFirst,
            ModelProfile.Compatible, false, listOf(TermEntry("Kubernetes", "Kubernetes")), Acronyms.ACRONYMS, kind, null, Scope.SelectedText,
            null, null, null, null, null, null, false, preceding, null, null)

    /**
     * Each call queues exactly one reply, so sent grows by one entry for every rewrite that
     * reaches the server.
     */
    private fun rewrite(request: RewriteRequest, reply: String): RewriteResult = runBlocking {
        synchronized(replies) { replies.add(reply) }
        TranscriptRewriteJob(request, client()).invoke()
    }

    @Test
    fun aCleanRewriteWithContextIsAskedForItsContinuationAndTheReplyIsPeeled() {
        // With preceding context, the reply's [B] tag and continuation header are both removed
        // from the text and read into the result's format, boundary and whitespace fields.
        val parsed = rewrite(request("然后我们部署到 Kubernetes", preceding = "上线计划如下。"), "[B]\n[CONTINUATION:sentence,space]\n- 部署到 Kubernetes\n")
        assertEquals("- 部署到 Kubernetes", parsed.text)
        assertEquals(OutputFormat.Bullets, parsed.detectedFormat)
        assertTrue(parsed.formatTagPresent)
        assertEquals(ContinuationBoundary.Sentence, parsed.continuationBoundary)
        assertEquals(FollowingWhitespace.Space, parsed.followingWhitespace)
        assertEquals(ParseStatus.Parsed, parsed.continuationBoundaryTagStatus)
        // Two messages: the clean system prompt with the term's spelling, the tagged context and transcript.
        val (system, user) = sent[0]
        assertTrue(system, system.contains("词形参考：Kubernetes") && system.endsWith("待整理文本只在 user message 的 <asr_transcript> 中。"))
        assertTrue(user, user.contains("<preceding_context>\n上线计划如下。\n</preceding_context>") && user.endsWith("<asr_transcript>\n然后我们部署到 Kubernetes\n</asr_transcript>"))

        // A malformed header is still stripped but not trusted; no header keeps the text whole; no tag defaults to prose.
        val loose = rewrite(request("然后我们部署", preceding = "上线计划如下。"), "[CONTINUATION:???]\n部署。")
        assertEquals("部署。", loose.text)
        assertEquals(ParseStatus.Invalid, loose.continuationBoundaryTagStatus)
        assertNull(loose.continuationBoundary)
        assertEquals(OutputFormat.Prose, loose.detectedFormat)
        // The same request answered with no header at all is reported as Missing rather than
        // Invalid.
        assertEquals(ParseStatus.Missing, rewrite(request("然后我们部署", preceding = "上线计划如下。"), "部署。").continuationBoundaryTagStatus)
        // The tag is found after leading blanks, and only the tag goes.
        val spaced = rewrite(request("然后我们部署"), "\uFEFF  [b]- 部署")
        // The BOM and spaces before the tag are dropped together with the tag, and the text after
        // it stays as it was.
        assertEquals("- 部署", spaced.text)
        assertEquals(OutputFormat.Bullets, spaced.detectedFormat)
        // Without side contexts no header is asked for and none is looked for.
        val plain = rewrite(request("然后我们部署"), "[CONTINUATION:sentence,space]\n部署。")
        assertEquals(ParseStatus.NotRequested, plain.continuationBoundaryTagStatus)
        assertEquals("[CONTINUATION:sentence,space]\n部署。", plain.text)
        // sent[4] is the fifth call, the plain one just above. Without context, its user message
        // begins directly with the transcript tag.
        assertTrue(sent[4][1].startsWith("<asr_transcript>"))
    }

    @Test
    fun aTranslationUsesTheTranslatorPromptAndItsReplyIsTakenAsItIs() {
        // A translation reply is not parsed: the [B] stays in the text and no format is detected.
        val translated = rewrite(request("部署到 Kubernetes", kind = RewriteMode.Translation), "[B] Deploy to Kubernetes")
        assertEquals("[B] Deploy to Kubernetes", translated.text)
        assertNull(translated.detectedFormat)
        val (system, user) = sent[0]
        assertTrue(system, system.startsWith("You are a voice-input translator.") && system.contains("use these exact spellings for the following terms: Kubernetes"))
        assertTrue(system, system.endsWith("INPUT:\n部署到 Kubernetes"))
        // The transcript sits at the end of the system prompt, so the user message is only the
        // instruction.
        assertEquals("Translate the INPUT above.", user)
    }

    @Test
    fun aBlankOrVerbatimTranscriptMakesNoCall() {
        // A blank transcript gives empty text, and Verbatim gives the transcript unchanged.
        // Neither call reaches the server, so sent stays empty.
        assertEquals("", runBlocking { TranscriptRewriteJob(request("  "), client()).invoke() }.text)
        assertEquals("原样 保留", runBlocking { TranscriptRewriteJob(request("原样 保留", mode = OutputMode.Verbatim), client()).invoke() }.text)
        assertTrue(sent.isEmpty())
    }

    /** The rewrite run with its trace: the plan is checked and its snapshot handed to the listener. */
    @Test
    fun aTracedRewriteReportsItsPlanAndABudgetOrProviderFailure() {
        val traces = ArrayList<RewriteContextSidecarSnapshot>()
        // The job is wrapped as a TextEnhancer, the form that enhanceWithTrace takes. The failure
        // case further down passes a lambda that throws instead.
        val job = TextEnhancer { TranscriptRewriteJob(it, client()).invoke() }
        synchronized(replies) { replies.add("[P] 明天开会") }
        // Within the length bound, the plan is accepted and exactly one trace is handed to the
        // listener, with no fallback.
        val result = runBlocking { enhanceWithTrace(job, request("明天开会"), traces::add, LengthBoundState.WithinBound) }
        assertEquals("明天开会", result.text)
        val accepted = traces.single()
        assertEquals(ValidationStatus.Accepted, accepted.status)
        assertEquals(FallbackProvenance.None, accepted.fallbackProvenance)
        assertEquals(CleanStyle.Clean, accepted.trace.mode)
        assertEquals(AutoResolveMode.AutoResolved, accepted.trace.markdownCapability)

        traces.clear()
        synchronized(replies) { replies.add("[P] 明天开会") }
        // The same request with the length bound Exceeded is traced with the processing-budget
        // reason.
        runBlocking { enhanceWithTrace(job, request("明天开会"), traces::add, LengthBoundState.Exceeded) }
        assertEquals(FailureReason.ProcessingBudgetExceeded, traces.single().invalidReason)

        traces.clear()
        // When the provider throws, enhanceWithTrace throws too, yet one trace still reaches the
        // listener, marked as a provider failure.
        val failed = runCatching {
            runBlocking { enhanceWithTrace({ throw IllegalStateException("down") }, request("明天开会"), traces::add, LengthBoundState.WithinBound) }
        }
        assertFalse(failed.isSuccess)
        assertEquals(FallbackProvenance.ProviderFailure, traces.single().fallbackProvenance)
    }

    /** Markdown goes to a known note app, to a Lark app only in a web field or one with no input type, never when off. */
    @Test
    fun markdownIsDecidedByTheTargetApp() {
        // Builds a request for one target app, input type and markdown setting, and passes it to
        // decideMarkdown.
        fun md(app: String?, inputType: Int = 0, markdown: AutoMode = AutoMode.Auto) =
            decideMarkdown(request("x", app = app, inputType = inputType, markdown = markdown))
        assertEquals(MarkdownReason.AutoKnownRichText, md("md.obsidian").reason)
        // For the same app, input type 0xA1 enables markdown, while 0x1 is reported as a known
        // plain-text target.
        assertTrue(md("com.ss.android.lark", inputType = 0xA1).enabled)
        assertEquals(MarkdownReason.AutoKnownPlainText, md("com.ss.android.lark", inputType = 0x1).reason)
        assertEquals(MarkdownReason.AutoUnknownTarget, md("com.example.chat").reason)
        // Turning markdown Off outranks a known rich-text app: the resolved capability is Off.
        assertEquals(AutoResolveMode.Off, md("md.obsidian", markdown = AutoMode.Off).resolution().markdownCapability)
    }
}
