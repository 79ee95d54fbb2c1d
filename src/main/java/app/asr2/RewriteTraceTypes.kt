package app.asr2

import app.rewrite.AutoMode
import app.rewrite.AutoResolveMode
import app.rewrite.TargetCapabilityContext

/** What enhanceWithTrace runs: the rewrite of one request. */
fun interface TextEnhancer {
    suspend fun enhance(request: RewriteRequest): RewriteResult
}

/** An HTTP exchange that ended in a failing status, handed on as a ProviderException's cause. */
class HttpFailure(val statusCode: Int, message: String? = null) : java.io.IOException(message)

/** Whether a target may receive Markdown, as decideMarkdown finds it from the request. */
enum class TargetTextSupport { RichText, PlainText, Unknown }

enum class MarkdownReason { RequestedOff, AutoKnownRichText, AutoKnownPlainText, AutoUnknownTarget }

/** decideMarkdown's answer: the request's mode, whether the target gets Markdown, and why. */
data class MarkdownDecision(val mode: AutoMode, val enabled: Boolean, val reason: MarkdownReason) {
    /** The target capability a plan and its trace record: off when the request turned it off. */
    fun resolution(): TargetCapabilityContext =
        TargetCapabilityContext(if (mode == AutoMode.Off) AutoResolveMode.Off else AutoResolveMode.AutoResolved, enabled)
}
