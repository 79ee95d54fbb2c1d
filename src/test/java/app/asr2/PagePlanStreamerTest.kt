/*
 * Tests PagePlanStreamer, which renders a NotePage into one chat-completion request to a
 * CloudStandIn and feeds the streamed plan lines into an InputSession. The first test checks the
 * rendered user message and the plan lines the session ends with. The second checks two failures:
 * a blank page is rejected before any request, and a 401 surfaces as an IOException. Both failures
 * leave the session's lines empty.
 */
package app.asr2

import app.callout.BlockKind
import app.callout.NotePage
import app.callout.NotePageBlock
import app.callout.NotePageItem
import app.standin.CloudStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/** A page plan streamed (server-sent events) from the user's own endpoint into the plan session, piece by piece. */
class PagePlanStreamerTest {
    /**
     * Each item carries its text twice, once alone and once as the only element of a list, with
     * null in the third slot and an empty child list.
     */
    private fun item(text: String) = NotePageItem(text, arrayListOf(text), null, arrayListOf<Any>())

    /**
     * The last argument is a bit mask. A block without items gets 0x40|0x80|0x100|0x10|0x20 =
     * 0x1F0, and a block with items drops 0x40 for 0x1B0.
     */
    private fun block(id: String, kind: BlockKind, text: String, level: Int, items: ArrayList<Any>?) =
        NotePageBlock(id, kind, text, level, false, 1, items, null, null, arrayListOf(text),
            (if (items == null) 0x40 or 0x80 or 0x100 else 0x80 or 0x100) or 0x10 or 0x20)

    @Test
    fun theReplyStreamsIntoThePlanSession() = runBlocking {
        CloudStandIn().use { standIn ->
            val page = NotePage("## 安排", arrayListOf<Any>(
                block("b1", BlockKind.heading, "安排", 2, null),
                block("b2", BlockKind.list, "", 0, arrayListOf(item("明天 下午3点：交报告"), item("周五 上午：开会"))),
                block("b3", BlockKind.paragraph, "最终决定下周上线。", 0, null),
            ), "周会", arrayListOf<Any>())
            val client = NoteLlmClient(LlmConfig(standIn.baseUrl() + "/v1", "sk-test", "qwen-plus", "", ProviderFlavor.OpenAiCompatible, 8), createHttpClient())
            val session = InputSession()
            PagePlanStreamer(client, session, page).stream()

            // Exactly one request is made, to the chat-completions path under the configured /v1
            // base.
            assertEquals(listOf("/v1/chat/completions"), standIn.paths)
            // The user message is the block list, each block with the components it may take.
            val sent = standIn.bodies.single()
            // The page title, the heading with its id and level, and each list item as a dash line
            // must all appear in the single request body.
            assertTrue(sent, sent.contains("文稿标题：周会") && sent.contains("[b1] 二级标题：安排") && sent.contains("- 明天 下午3点：交报告"))
            assertTrue(sent, sent.contains("[b3] 段落（可用：callout key）：最终决定下周上线。"))
            // The stand-in's plan streams back in 8-character pieces: the decision block is a key callout.
            assertEquals(listOf("plan 1", "brief type=reference purpose=recall relation=none", "callout key b3"), session.lines.value)
            // The session holds the very page object passed in, not a copy.
            assertTrue(session.document === page)
        }
    }

    @Test
    fun aBlankDocumentSendsNothingAndARefusedKeyFailsTheStream() = runBlocking {
        CloudStandIn().use { standIn ->
            val session = InputSession()
            val blank = NotePage("  \n", arrayListOf<Any>(), "", arrayListOf<Any>())
            val client = NoteLlmClient(LlmConfig(standIn.baseUrl() + "/v1", "sk-test", "qwen-plus", "", ProviderFlavor.OpenAiCompatible, 8), createHttpClient())
            try {
                PagePlanStreamer(client, session, blank).stream()
                fail("a blank document was sent")
            } catch (e: IllegalArgumentException) {
            }
            // The blank page fails before any HTTP request reaches the server.
            assertTrue(standIn.paths.isEmpty())

            val page = NotePage("正文", arrayListOf<Any>(block("b1", BlockKind.paragraph, "正文", 0, null)), "标题", arrayListOf<Any>())
            // With an empty key the server refuses with 401, and the streamer reports this as an
            // IOException whose message starts with the status.
            val refused = NoteLlmClient(LlmConfig(standIn.baseUrl() + "/v1", "", "qwen-plus", "", ProviderFlavor.OpenAiCompatible, 8), createHttpClient())
            try {
                PagePlanStreamer(refused, session, page).stream()
                fail("a refused key streamed a plan")
            } catch (e: java.io.IOException) {
                assertTrue(e.message, e.message!!.startsWith("HTTP 401"))
            }
            // Neither failure leaves plan lines behind in the shared session.
            assertTrue(session.lines.value.isEmpty())
        }
    }
}
