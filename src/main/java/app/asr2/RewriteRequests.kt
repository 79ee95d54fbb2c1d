@file:JvmName("TranscriptPipelineKt")
@file:JvmMultifileClass

package app.asr2

import app.rewrite.AutoMode
import app.rewrite.AutoResolveMode
import app.rewrite.OutputFormat
import app.rewrite.OutputMode
import app.rewrite.RenderingProfile
import app.rewrite.RewriteMode
import app.rewrite.TargetCapabilityContext

/**
 * A normal rewrite in clean mode always uses the clean tidy v3 strategy and the auto format; every
 * other request is given back as it is (the same instance).
 */
internal fun normalizeRequest(request: RewriteRequest): RewriteRequest {
    if (request.kind != RewriteMode.Normal || request.mode != OutputMode.Clean) return request
    if (request.promptStrategy == RenderingProfile.CleanTidyV3 && request.format == OutputFormat.Auto) return request
    return with(request) {
        RewriteRequest(
            asrText, mode, OutputFormat.Auto, targetApp, targetInputType, markdownMode, RenderingProfile.CleanTidyV3, cleanV3Policy,
            runtimeProfile, experimentalAutoFormatRoutingEnabled, terms, acronymCanonicals, kind, selectedText, editPromptVariant,
            promptMetricsSink, networkTimingListener, asrMetadata, rewriteRiskProfile, inputScene, inputLanguage,
            cleanR1ScenePromptEnabled, precedingContext, followingContext, precedingContextReadWindow,
        )
    }
}

/**
 * Whether the target takes Markdown: never when the request turns it off; in Auto, a known note
 * app takes it, a Lark app only in a web text field or one with no input type, any other target not.
 */
internal fun resolveMarkdownMode(request: RewriteRequest): TargetCapabilityContext {
    if (request.markdownMode == AutoMode.Off) return TargetCapabilityContext(AutoResolveMode.Off, false)
    val target = request.targetApp?.takeIf { !it.isBlank() }
    val inputType = request.targetInputType
    // 0xff0 is the input type variation mask, 160 the web edit text variation.
    val allowed = target != null && (
        NoteAppPackages.noteAppPackages.contains(target) ||
            NoteAppPackages.larkPackages.contains(target) && (inputType == 0 || (inputType and 0xff0) == 160)
        )
    return TargetCapabilityContext(AutoResolveMode.AutoResolved, allowed)
}

/** Line feed through carriage return, NEL, and the Unicode line and paragraph separators. */
fun isLineBreak(c: Char): Boolean =
    '\n' <= c && c < '\u000e' || c == '\u0085' || c == '\u2028' || c == '\u2029'

/** Drops terms that contain line breaks, trims tabs and space separators, and drops empty results. */
fun sanitizeTerms(values: List<String>): List<String> =
    values
        .filter { value -> value.none { isLineBreak(it) } }
        .map { value -> value.trim { it == '\t' || Character.getType(it) == Character.SPACE_SEPARATOR.toInt() } }
        .filter { it.isNotEmpty() }

fun normalizeText(value: String): String =
    value
        .replace("\r\n", "\n")
        .replace('\r', '\n')
        .trim { it == '\t' || Character.getType(it) == Character.SPACE_SEPARATOR.toInt() || isLineBreak(it) }
