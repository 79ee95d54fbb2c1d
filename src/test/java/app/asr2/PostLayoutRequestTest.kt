package app.asr2

import app.standin.CloudStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/** Re-layout of an organized text: one chat completion with the text as its only user message. */
class PostLayoutRequestTest {
    private fun client(standIn: CloudStandIn, key: String) =
        NoteLlmClient(LlmConfig(standIn.baseUrl() + "/v1", key, "qwen-plus", "", ProviderFlavor.OpenAiCompatible, 8), createHttpClient())

    @Test
    fun theTextIsSentAsTheUserMessageAndTheAnswerReturned() = runBlocking {
        CloudStandIn().use { standIn ->
            // The stand-in lays out the last user message (a paragraph break after each 。): the text, not the instructions.
            assertEquals("第一段。\n\n第二段。", postLayoutRequest("第一段。第二段。", client(standIn, "sk-test")))
            assertEquals(listOf("/v1/chat/completions"), standIn.paths)
        }
    }

    @Test
    fun blankTextSendsNothingAndARefusedKeyFails() = runBlocking {
        CloudStandIn().use { standIn ->
            try {
                postLayoutRequest("  ", client(standIn, "sk-test"))
                fail("blank text was sent")
            } catch (e: IllegalArgumentException) {
            }
            assertTrue(standIn.paths.isEmpty())
            try {
                postLayoutRequest("正文", client(standIn, ""))
                fail("a refused key gave an answer")
            } catch (e: ProviderException) {
                assertEquals(401, e.statusCode)
            }
        }
    }
}
