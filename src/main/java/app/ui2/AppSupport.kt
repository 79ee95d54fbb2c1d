/*
 * Holds static helpers on the companion of an abstract class; subclasses supply the enabled and
 * visible setters and may override two no-op hooks. planRewrite is the core path. It normalises a
 * rewrite request, enforces layout and target invariants, picks a route and trims user terms. It
 * then builds the ordered prompt clause list, mines hint terms from preceding context and packs
 * everything into a RewritePlan. Other helpers parse status lines, fill EditorInfo
 * surrounding-text extras, answer permission checks, splice prompt clauses before a marker and
 * wrap continuations. The row composables compute a changed-bit mask, remap it to settingRow's
 * slot order and delegate; every composable here ends by setting composer.w()?.d from its
 * arguments.
 */
package app.ui2

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.onboarding.SettingsLambda as ExpandedBody
import app.settings.AppSettings as Draft
import app.generation.Generation
import app.generation.GenerationPlan
import app.generation.GenerationResult
import app.generation.NativeResult
import app.rewrite.AutoFormatIntent as InstructionClause
import app.rewrite.CharReadings
import app.rewrite.CleanMode as StylePreset
import app.rewrite.CleanupPermissionsAction as CleanupClause
import app.rewrite.CleanupResult as TermPlan
import app.rewrite.ContextSelection as ContextTerms
import app.rewrite.FillerCategory as FillerBucket
import app.rewrite.FillerProfiles
import app.rewrite.FinalInputEnvelopeType as OutputClause
import app.rewrite.InputBucketRule as FillerClause
import app.rewrite.InvariantCommonRules as RoleClause
import app.rewrite.LayoutDecision
import app.rewrite.LowFillerLong as LongLowFiller
import app.rewrite.LowFillerMedium as MediumLowFiller
import app.rewrite.LowFillerShort as ShortLowFiller
import app.rewrite.ModelProfile as RuntimeProfile
import app.rewrite.OutputFormat
import app.rewrite.OutputKind as PromptVariant
import app.rewrite.OutputMode as RewriteMode
import app.rewrite.PolicyDecision as LayoutDecisionReason
import app.rewrite.PolicySignal as StyleClause
import app.rewrite.ProviderDeltaSignal as RuntimeClause
import app.rewrite.RendererMode as RendererKind
import app.rewrite.RenderingProfile as PromptStrategy
import app.rewrite.RequestedLayoutSignal as FormatClause
import app.rewrite.ResolvedRewriteContext as RewriteInput
import app.rewrite.RewriteMode as RewriteKind
import app.rewrite.RewritePlan
import app.rewrite.RewritePlanIdentity as ExecutionPlan
import app.rewrite.RewritePlanObservability as PromptSpec
import app.rewrite.RiskPrecedence as PresetClause
import app.rewrite.RouterPrecedence as BaseClause
import app.rewrite.SceneDelta as ContextClause
import app.rewrite.SignalSource as PromptClause
import app.rewrite.TargetCapability as TargetClause
import app.rewrite.TermPatterns as ContextPatterns
import app.rewrite.TextEnhancementRequest
import app.rewrite.TranscriptCleaner as TermBudgets
import app.rewrite.TranslationMode as RewriteRoute
import app.rewrite.UserPayload as ClosingClause
import app.rewrite.UserTermsSignal as TermsClause
import app.rewrite.WordSets as ContextTermRules
import app.quicknote2.RecomposeLambda as SwitchRowRestart
import app.ui2.CardLambdas as SettingRowDefaults
import app.ui2.CheckedSwitchRow as SwitchRowTrailing
import app.ui2.DispatchingComposable as ScreenRestart
import app.ui2.ExpandableRowContent as ExpandChevron
import app.ui2.ExpandableRowWrapper as SettingRowRestart
import app.ui2.IconTitleBlock as SettingRowContent
import app.ui2.InputFieldLambda as ValueRowRestart
import app.ui2.LanveVelSetupViewModel as DraftActions
import app.ui2.ResetStateAction as ToggleExpanded
import app.ui2.RowWrapper as ActionRowRestart
import app.ui2.ScaledContentLambda as DividerRestart
import app.ui2.SettingsRowContent3 as ActionRowTrailing
import app.ui2.SettingsRowLambda as RadioRowRestart
import java.lang.reflect.InvocationTargetException
import java.net.ProtocolException
import java.util.Locale
import kotlin.coroutines.intrinsics.intercepted
import kotlin.jvm.internal.Ref

abstract class AppSupport {

    /**
     * Empty default; an override receives a selection start and the text around it, which can be
     * null.
     */
    open fun onSurroundingText(selStart: Int, surroundingText: CharSequence?) {
    }

    /**
     * Empty default hook; result may be null, so an override has to check it.
     */
    open fun onResult(result: p.q_2?) {
    }

    abstract fun setEnabledState(isEnabled: Boolean)

    abstract fun setVisibleState(isVisible: Boolean)

    companion object {
        // Publicly writable static holding a Thread, null until something assigns it; @JvmField
        // exposes it to Java as a plain field.
        @JvmField
        var workerThread: Thread? = null

        // Null until getDeleteOutlineIcon first runs; after that the getter returns this object
        // instead of building a new one.
        @JvmField
        var cachedDeleteIcon: q0.f_2? = null

        // Same caching role as cachedDeleteIcon, filled by getSettingsBackupIcon on its first
        // call.
        @JvmField
        var cachedSettingsIcon: q0.f_2? = null

        // Forces OutputFormat.Auto only for the Normal kind when the mode, after normalizeMode, is
        // Clean. Any other kind, any other mode, or a null mode returns configuredFormat
        // unchanged. planRewrite runs all three of its layouts through here, so a Normal Clean
        // request plans with Auto on every side. Example: (Bullets, Normal, Clean) gives Auto,
        // while (Bullets, Edit, Clean) gives Bullets.
        @JvmStatic
        fun resolveFormat(configuredFormat: OutputFormat, kind: RewriteKind, mode: RewriteMode?): OutputFormat {
            return if (
                kind == RewriteKind.Normal &&
                mode?.let(::normalizeMode) == RewriteMode.Clean
            ) {
                OutputFormat.Auto
            } else {
                configuredFormat
            }
        }

        // Puts the raw IEEE bits of value in the low 32 bits and ORs typeBits over them. The
        // 0xffffffffL mask stops a negative float's sign from spreading into the high word: -1f
        // has bits 0xBF800000, toLong gives 0xFFFFFFFFBF800000, and the mask leaves 0xBF800000.
        // Example: 15f with typeBits 0x100000000 gives 0x141700000. Any low bits set in typeBits
        // survive the OR, so callers pass only high-word values.
        @JvmStatic
        fun packFloatBits(value: Float, typeBits: Long): Long =
            typeBits or (value.toBits().toLong() and 0xffffffffL)

        // Parses an HTTP/1.x or ICY status line into protocol, three-digit code and message, and
        // throws ProtocolException on any shape it does not accept. Trace of "HTTP/1.1 200 OK":
        // index 8 is a space and the digit at index 7 is 1, so the protocol becomes HTTP_1_1. The
        // code is substring 9..12, which is 200; index 12 is a space, so the message is "OK". "ICY
        // 200 OK" takes the other branch, reads the code at 4..7 and keeps HTTP_1_0.
        @JvmStatic
        fun parseStatusLine(statusLine: String): C.Y_2 {
            // This is the protocol for both "HTTP/1.0" and ICY lines; only a minor version of 1
            // upgrades it.
            var protocol = okhttp3.Protocol.HTTP_1_0
            val codeStart: Int
            if (statusLine.startsWith("HTTP/1.")) {
                codeStart = 9
                // A line such as "HTTP/1.1" with nothing after the version, or "HTTP/1.1X200",
                // fails here before any index past 8 is read.
                if (statusLine.length < 9 || statusLine[8] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                // Subtracting '0' turns the character into its digit value; anything other than 0
                // or 1, including non-digits such as 'x', is rejected.
                val minorVersion = statusLine[7] - '0'
                if (minorVersion != 0) {
                    if (minorVersion != 1) {
                        throw ProtocolException("Unexpected status line: $statusLine")
                    }
                    protocol = okhttp3.Protocol.HTTP_1_1
                }
            } else {
                if (!statusLine.startsWith("ICY ")) {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                // ICY lines carry no version, so the code begins right after the four-character
                // prefix.
                codeStart = 4
            }
            val codeEnd = codeStart + 3
            // Guards the substring below: "HTTP/1.1 20" has length 11, short of codeEnd 12, and is
            // rejected.
            if (statusLine.length < codeEnd) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            val statusCode: Int
            try {
                // Non-numeric code text is turned into the same ProtocolException as every other
                // failure, so callers only ever see one exception type.
                statusCode = statusLine.substring(codeStart, codeEnd).toInt()
            } catch (e: NumberFormatException) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            val message: String
            // A code with nothing after it yields an empty message. Otherwise the code must be
            // followed by a space, and the message is everything after that space. "HTTP/1.1 200"
            // and "HTTP/1.1 200 " both give an empty message, while "HTTP/1.1 2000" is rejected.
            if (statusLine.length > codeEnd) {
                if (statusLine[codeEnd] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                message = statusLine.substring(codeStart + 4)
            } else {
                message = ""
            }
            return C.Y_2(protocol, statusCode, message)
        }

        // Reads a system property through reflection on android.os.SystemProperties.get. Any
        // exception, a non-String result or a blank value all come back as null, so callers only
        // have to handle null.
        @JvmStatic
        fun getSystemProperty(s: String): String? = runCatching {
            (
                Class.forName("android.os.SystemProperties")
                    .getMethod("get", String::class.java)
                    .invoke(null, s) as? String
                )?.takeUnless { it.isBlank() }
        }.getOrNull()

        // Builds a RewritePlan in a fixed order. It normalises mode, strategy and layouts, checks
        // that request and layouts agree, and chooses the route. It then trims user terms,
        // assembles prompt clauses, derives context hint terms and summarises. Each validation
        // throws IllegalArgumentException with a short code string, so an inconsistent
        // RewriteInput fails before any route or clause is built. Later steps read only the
        // normalised and term-trimmed copies, not the caller's input.
        @JvmStatic
        fun planRewrite(input: RewriteInput): RewritePlan {
            var normalized = input
            val request = input.request
            val configuredMode = request.enhancementMode
            val mode = normalizeMode(configuredMode)
            val configuredStrategy = request.promptStrategy
            val kind = request.kind
            // A Normal request whose normalised mode is Clean always gets
            // PromptStrategy.CleanTidyV3, whatever strategy was configured; every other case keeps
            // the configured one.
            val strategy = if (kind == RewriteKind.Normal && normalizeMode(mode) == RewriteMode.Clean) {
                PromptStrategy.CleanTidyV3
            } else {
                configuredStrategy
            }
            // All three layouts go through resolveFormat with the normalised mode. For Normal
            // Clean they all become Auto, so the equality checked further down holds after the
            // copy.
            val outputFormat = resolveFormat(input.requestedLayout, kind, mode)
            val effectiveLayout = resolveFormat(input.effectiveLayout, kind, mode)
            val requestLayout = resolveFormat(request.outputFormat, kind, mode)
            // The input is copied only when normalisation changed something; otherwise normalized
            // stays the very object passed in.
            if (
                mode != configuredMode ||
                strategy != configuredStrategy ||
                outputFormat != input.requestedLayout ||
                effectiveLayout != input.effectiveLayout ||
                requestLayout != request.outputFormat
            ) {
                normalized = RewriteInput.copyWith(
                    input,
                    TextEnhancementRequest.copyWith(request, null, mode, requestLayout, null, strategy, null, 1 or 8 or 2048),
                    outputFormat,
                    effectiveLayout,
                    0
                )
            }
            val plannedRequest = normalized.request
            val effective = normalized.effectiveLayout
            // Invariant checked after normalisation: the request's own output format must equal
            // the effective layout. Example: a Translation request with outputFormat Bullets but
            // effectiveLayout Prose is left alone by resolveFormat and fails here.
            if (plannedRequest.outputFormat != effective) {
                throw IllegalArgumentException("rewrite_plan_effective_layout_mismatch")
            }
            val format = normalized.requestedLayout
            val plannedKind = plannedRequest.kind
            val plannedMode = plannedRequest.enhancementMode
            val plannedStrategy = plannedRequest.promptStrategy
            // Allowed (output format, effective layout) pairs, keyed by enum ordinal.
            val layoutValid = when (format.ordinal) {
                0 -> effective == OutputFormat.Prose
                1 -> effective == OutputFormat.Bullets
                2 -> setOf(OutputFormat.Compact, OutputFormat.Prose).contains(effective)
                // For the fourth format ordinal, effective ordinals 0 and 2 are always rejected
                // and 3 is always accepted, while 1 and 4 defer to decideAutoLayout.
                3 -> when (effective.ordinal) {
                    0 -> false
                    // decideAutoLayout returns a refusal for anything but a Normal, non-Verbatim
                    // request using CleanTidyV2 with format Auto. Normal Clean requests were moved
                    // to CleanTidyV3 above, so they are refused on this branch.
                    1 -> decideAutoLayout(true, plannedStrategy, format, plannedMode, plannedKind).allowed
                    2 -> false
                    3 -> true
                    4 -> decideAutoLayout(true, plannedStrategy, format, plannedMode, plannedKind).allowed
                    else -> throw NoWhenBranchMatchedException()
                }
                4 -> setOf(OutputFormat.Mixed, OutputFormat.Prose).contains(effective)
                else -> throw NoWhenBranchMatchedException()
            }
            if (!layoutValid) {
                throw IllegalArgumentException("rewrite_plan_layout_tuple_invalid")
            }
            val target = normalized.targetCapability
            // The request and the target must agree on whether markdown is allowed; a mismatch in
            // either direction throws.
            if (plannedRequest.markdownAllowed != target.markdownAllowed) {
                throw IllegalArgumentException("rewrite_plan_target_capability_mismatch")
            }
            // Capability ordinal 0 is consistent only with markdown being disallowed, while
            // ordinal 1 accepts either setting.
            val targetValid = when (target.markdownCapability.ordinal) {
                0 -> !target.markdownAllowed
                1 -> true
                else -> throw NoWhenBranchMatchedException()
            }
            if (!targetValid) {
                throw IllegalArgumentException("rewrite_plan_target_capability_invalid")
            }
            val runtimeProfile = plannedRequest.runtimeProfile
            // The route is chosen by kind ordinal. Ordinal 0 splits on mode ordinal: 0 goes to
            // verbatim passthrough, while 1 and 2 share CleanV3Auto. Ordinal 1 picks among three
            // translation routes, and ordinal 2 between two edit routes.
            val route = when (plannedKind.ordinal) {
                0 -> when (plannedMode.ordinal) {
                    0 -> RewriteRoute.VerbatimPassthrough
                    1, 2 -> RewriteRoute.CleanV3Auto
                    else -> throw NoWhenBranchMatchedException()
                }
                // The runtime profile is checked before the strategy, so QwenFastV1 wins even when
                // the strategy is LatencyV1.
                1 -> if (runtimeProfile == RuntimeProfile.QwenFastV1) {
                    RewriteRoute.TranslationQwenFast
                } else if (plannedStrategy == PromptStrategy.LatencyV1) {
                    RewriteRoute.TranslationLatency
                } else {
                    RewriteRoute.TranslationCompatible
                }
                2 -> if (runtimeProfile == RuntimeProfile.QwenFastV1) {
                    RewriteRoute.EditQwenFast
                } else {
                    RewriteRoute.EditCompatible
                }
                else -> throw NoWhenBranchMatchedException()
            }
            // Edit, Translation, and Normal Clean with CleanTidyV3 have their terms trimmed by
            // TermBudgets.clean for the chosen route. All other requests keep every term, with a
            // zero second count and no overflow recorded.
            val termPlan = if (
                plannedKind == RewriteKind.Edit ||
                plannedKind == RewriteKind.Translation ||
                (plannedKind == RewriteKind.Normal && plannedMode == RewriteMode.Clean && plannedStrategy == PromptStrategy.CleanTidyV3)
            ) {
                TermBudgets.clean(plannedRequest, route)
            } else {
                val requestTerms = plannedRequest.terms
                // The byte length counts the terms joined with U+3001 in UTF-8, where that
                // separator takes three bytes. Example: terms "ab" and "c" become "ab、c", which is
                // 2 + 3 + 1 = 6 bytes.
                val byteLength = requestTerms.joinToString("\u3001", transform = { it.value })
                    .toByteArray(Charsets.UTF_8).size
                TermPlan(requestTerms.size, 0, byteLength, requestTerms, false)
            }
            // The request is copied again so that the trimmed term list is the one every later
            // step and the returned plan see.
            val planned = RewriteInput.copyWith(
                normalized,
                TextEnhancementRequest.copyWith(plannedRequest, null, null, null, termPlan.terms, null, null, 1 or 2 or 4 or 64 or 2048),
                null, null, 2 or 4
            )
            val plannedTarget = planned.targetCapability
            val finalRequest = planned.request
            val fillerProfile = finalRequest.inputBucket
            val terms = finalRequest.terms
            // Clause order is part of the plan, because clauseIds and PromptSpec are derived from
            // this list as built. The verbatim route gets only the base clause. Every other route
            // gets role and cleanup, then the conditional clauses in the order written, and always
            // ends with the output and closing clauses.
            val clauses = correction.CorrectionChanges<PromptClause>().apply {
                add(BaseClause.INSTANCE)
                if (route != RewriteRoute.VerbatimPassthrough) {
                    add(RoleClause.INSTANCE)
                    add(CleanupClause.INSTANCE)
                    if (route == RewriteRoute.CleanV3Auto) {
                        add(StyleClause(finalRequest.cleanV3Policy))
                        // The scene clause is added only when StoreUpdate.canUseCleanV3Auto
                        // agrees. checkNotNull throws IllegalStateException if that check passed
                        // while inputScene is null.
                        if (StoreUpdate.canUseCleanV3Auto(planned, route)) {
                            add(ContextClause(checkNotNull(finalRequest.inputScene)))
                        }
                    }
                    val finalKind = finalRequest.kind
                    if (finalKind == RewriteKind.Normal) {
                        add(FormatClause(planned.requestedLayout, planned.effectiveLayout))
                        add(TargetClause(plannedTarget))
                    }
                    val profile = finalRequest.runtimeProfile
                    // QwenFastV1 is the only runtime profile that adds a clause.
                    if (profile == RuntimeProfile.QwenFastV1) {
                        add(RuntimeClause(profile))
                    }
                    // Only the number of terms goes into the clause; the terms themselves stay on
                    // the request.
                    if (terms.isNotEmpty()) {
                        add(TermsClause(terms.size))
                    }
                    if (finalKind == RewriteKind.Normal && finalRequest.enhancementMode == RewriteMode.Clean) {
                        // The hint is trimmed first, so a hint made only of spaces adds no
                        // instruction clause.
                        val instruction = finalRequest.autoFormatIntentHint?.trim()?.takeIf { it.isNotEmpty() }
                        if (instruction != null) {
                            add(InstructionClause(instruction))
                        }
                        val preset = finalRequest.rewriteRiskProfile
                        if (preset == StylePreset.ConservativeClean) {
                            add(PresetClause(preset))
                        }
                        // The filler clause needs both the CleanV3Auto route and a non-null input
                        // bucket.
                        if (route == RewriteRoute.CleanV3Auto && fillerProfile != null) {
                            add(FillerClause(fillerProfile))
                        }
                    }
                    add(OutputClause.INSTANCE)
                    add(ClosingClause.INSTANCE)
                }
            }
            // Maps the input bucket to a reporting category. The two named profiles and the three
            // low-filler types each get their own bucket, and null maps to None. Any other profile
            // throws NoWhenBranchMatchedException.
            val fillerBucket = when {
                fillerProfile == null -> FillerBucket.None
                fillerProfile == FillerProfiles.SKIP -> FillerBucket.Skip
                fillerProfile is ShortLowFiller -> FillerBucket.LowFillerShort
                fillerProfile is MediumLowFiller -> FillerBucket.LowFillerMedium
                fillerProfile is LongLowFiller -> FillerBucket.LowFillerLong
                fillerProfile == FillerProfiles.FILLER_HEAVY -> FillerBucket.FillerHeavy
                fillerProfile == FillerProfiles.SELF_CORRECTION_HEAVY -> FillerBucket.SelfCorrectionHeavy
                else -> throw NoWhenBranchMatchedException()
            }
            val contextTerms: ContextTerms
            // Context hint terms are gathered only when StoreUpdate.canUseCleanV3Auto accepts the
            // planned input and route. Every other case, and any null or blank context, yields
            // ContextTerms.EMPTY.
            if (StoreUpdate.canUseCleanV3Auto(planned, route)) {
                // The read window takes precedence. precedingContext is used only when the window
                // is null, not when it is blank, so a blank window still ends in EMPTY.
                var context: String? = finalRequest.precedingContextReadWindow
                if (context == null) {
                    context = finalRequest.precedingContext
                }
                val asrText = finalRequest.asrText
                if (context != null) {
                    val nonBlankContext = if (context.isBlank()) null else context
                    if (nonBlankContext != null) {
                        // All scanning below reads this text, produced by L3.q_2.n1 with limit
                        // 2000, rather than the raw context.
                        val clipped: String = L3.q_2.n1(nonBlankContext, 2000)
                        // Lower-cased user terms, so hints never repeat them.
                        val known = HashSet<String>()
                        for (term in terms) {
                            val text = term.value.trim().let { if (it.isBlank()) null else it }
                            if (text != null) {
                                known.add(text.lowercase(Locale.ROOT))
                            }
                            val variant = term.canonicalForm
                            if (variant != null) {
                                val trimmed = variant.trim().let { if (it.isBlank()) null else it }
                                if (trimmed != null) {
                                    known.add(trimmed.lowercase(Locale.ROOT))
                                }
                            }
                        }
                        val seen = HashSet<String>()
                        val candidates = ArrayList<String>()
                        // Each tokenPattern match is passed through L3.q_2.x1 and then L3.q_2.v1
                        // with the listed punctuation before testing. A token becomes a candidate
                        // only if all of these hold: it is at least two characters long, it
                        // contains an ASCII letter, and its lower-cased form is not a stop word, a
                        // user term or one seen before. The first spelling met is the one kept.
                        for (match in ContextPatterns.tokenPattern.findAll(clipped)) {
                            val token: String = L3.q_2.v1(L3.q_2.x1(match.value, '.', '+', '-'), '.', '-')
                            if (token.length >= 2) {
                                for (index in 0 until token.length) {
                                    val ch = token[index]
                                    // The loop only searches for the first ASCII letter, and the
                                    // break after it means each token is tested once, not once per
                                    // letter.
                                    if (ch in 'A'..'Z' || ch in 'a'..'z') {
                                        val lower = token.lowercase(Locale.ROOT)
                                        if (!ContextTermRules.stopWords.contains(lower) && !known.contains(lower) && seen.add(lower)) {
                                            candidates.add(token)
                                        }
                                        break
                                    }
                                }
                            }
                        }
                        // The homophone list stays empty unless both the clipped context and the
                        // recognised text are non-blank.
                        var homophones: Iterable<String> = emptyList()
                        val clippedContext = if (clipped.isBlank()) null else clipped
                        if (clippedContext != null) {
                            val contextText: String = L3.q_2.n1(clippedContext, 2000)
                            val asr = if (asrText.isBlank()) null else asrText
                            if (asr != null) {
                                // CJK n-grams (2..4 chars) of the recognised text, keyed by length and first-char reading.
                                val byReading = HashMap<String, MutableList<String>>()
                                val grams = HashSet<String>()
                                var i = 0
                                while (i < asr.length) {
                                    val ch = asr[i]
                                    // Only characters from U+4E00 up to U+9FFF count. Each maximal
                                    // run of them is handled separately, so n-grams never cross
                                    // punctuation, Latin letters or spaces.
                                    if (ch >= '\u4e00' && ch < '\ua000') {
                                        var end = i
                                        while (end < asr.length) {
                                            val next = asr[end]
                                            if (!(next >= '\u4e00' && next < '\ua000')) {
                                                break
                                            }
                                            end++
                                        }
                                        while (i < end) {
                                            // From each position in a run, grams of length 2, 3
                                            // and 4 are taken while they fit; a three-character
                                            // run XYZ yields XY, XYZ and YZ. Each distinct gram is
                                            // indexed once, under every reading CharReadings gives
                                            // its first character, keyed as length|reading. A gram
                                            // whose first character has no readings is not
                                            // indexed.
                                            for (gramLength in 2 until 5) {
                                                val gramEnd = i + gramLength
                                                if (gramEnd > end) {
                                                    break
                                                }
                                                val gram = asr.substring(i, gramEnd)
                                                if (grams.add(gram)) {
                                                    val readings = CharReadings.of(gram[0])
                                                    if (readings != null) {
                                                        for (reading in readings) {
                                                            byReading.getOrPut("${gram.length}|$reading") { ArrayList() }.add(gram)
                                                        }
                                                    }
                                                }
                                            }
                                            i++
                                        }
                                        i = end
                                    } else {
                                        i++
                                    }
                                }
                                if (byReading.isNotEmpty()) {
                                    // Context n-grams that sound like, but differ from, recognised n-grams.
                                    val matched = HashSet<String>()
                                    val found = ArrayList<String>()
                                    homophones = found
                                    var start = 0
                                    // The context is scanned run by run in the same way. A context
                                    // gram is kept when a recognised gram of the same length,
                                    // found through a shared first-character reading, differs from
                                    // it yet shares a reading at every position. Example: context
                                    // gram PQ matches recognised gram PR when Q and R have a
                                    // common reading; identical grams never match.
                                    while (start < contextText.length) {
                                        val ch = contextText[start]
                                        if (!(ch >= '\u4e00' && ch < '\ua000')) {
                                            start++
                                            continue
                                        }
                                        var end = start
                                        while (end < contextText.length) {
                                            val next = contextText[end]
                                            if (!(next >= '\u4e00' && next < '\ua000')) {
                                                break
                                            }
                                            end++
                                        }
                                        while (start < end) {
                                            for (gramLength in 2 until 5) {
                                                val gramEnd = start + gramLength
                                                if (gramEnd > end) {
                                                    break
                                                }
                                                val gram = contextText.substring(start, gramEnd)
                                                // At most four homophones are collected, and a gram
                                                // already matched is not tested again. The scan
                                                // still walks the rest of the context after the
                                                // fourth match.
                                                if (found.size < 4 && !matched.contains(gram)) {
                                                    val readings = CharReadings.of(gram[0])
                                                    if (readings != null) {
                                                        readingLoop@ for (reading in readings) {
                                                            val bucket = byReading["${gram.length}|$reading"]
                                                            if (bucket != null && bucket.isNotEmpty()) {
                                                                candidateLoop@ for (candidate in bucket) {
                                                                    if (gram != candidate) {
                                                                        for (position in 0 until gram.length) {
                                                                            // A position where either character has no readings
                                                                            // rules that candidate out, and the search moves to
                                                                            // the next candidate in the bucket.
                                                                            val own = CharReadings.of(gram[position]) ?: continue@candidateLoop
                                                                            val other = CharReadings.of(candidate[position]) ?: continue@candidateLoop
                                                                            if (own.none { it in other }) {
                                                                                continue@candidateLoop
                                                                            }
                                                                        }
                                                                        matched.add(gram)
                                                                        found.add(gram)
                                                                        // One match is enough for this gram, so its
                                                                        // remaining readings are not tried.
                                                                        break@readingLoop
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            start++
                                        }
                                        start = end
                                    }
                                }
                            }
                        }
                        // Homophones come after all Latin-letter tokens and share the same seen
                        // set. A word found both ways is listed once, and user terms stay
                        // excluded.
                        for (word in homophones) {
                            val lower = word.lowercase(Locale.ROOT)
                            if (!known.contains(lower) && seen.add(lower)) {
                                candidates.add(word)
                            }
                        }
                        // Keeps candidates in order while fewer than eight are selected and the
                        // UTF-8 total stays within 128 bytes. The total counts
                        // ContextTermRules.utf8Length before every term except the first. A
                        // candidate that does not fit is skipped rather than ending the loop.
                        // Example: with 100 bytes used and an s-byte separator, a 40-byte term is
                        // skipped because 140 + s > 128, yet a later 10-byte term still fits when
                        // s is at most 18.
                        val selected = ArrayList<String>()
                        var usedBytes = 0
                        for (candidate in candidates) {
                            if (selected.size < 8) {
                                val length = candidate.toByteArray(Charsets.UTF_8).size
                                val separator = if (selected.isEmpty()) 0 else ContextTermRules.utf8Length
                                if (usedBytes + separator + length <= 128) {
                                    selected.add(candidate)
                                    usedBytes = separator + length + usedBytes
                                }
                            }
                        }
                        // The last flag records that some candidates were left out, whether by the
                        // count limit or the byte limit.
                        contextTerms = ContextTerms(selected, candidates.size, usedBytes, selected.size < candidates.size)
                    } else {
                        contextTerms = ContextTerms.EMPTY
                    }
                } else {
                    contextTerms = ContextTerms.EMPTY
                }
            } else {
                contextTerms = ContextTerms.EMPTY
            }
            val targetSource = plannedTarget.markdownCapability
            // Only the kind of each clause reaches the execution plan, in list order.
            val clauseIds = clauses.mapTo(ArrayList()) { it.kind() }
            val executionPlan = ExecutionPlan(
                route,
                finalRequest.kind,
                finalRequest.enhancementMode,
                finalRequest.promptStrategy,
                finalRequest.cleanV3Policy,
                finalRequest.runtimeProfile,
                finalRequest.rewriteRiskProfile,
                planned.requestedLayout,
                planned.effectiveLayout,
                targetSource,
                plannedTarget.markdownAllowed,
                fillerBucket,
                clauseIds
            )
            // promptRenderer and systemPromptRenderer come out the same: Passthrough for the
            // verbatim route and PromptRenderer for every other route.
            val promptRenderer = if (route == RewriteRoute.VerbatimPassthrough) {
                RendererKind.Passthrough
            } else {
                RendererKind.PromptRenderer
            }
            val systemPromptRenderer = if (route != RewriteRoute.VerbatimPassthrough) {
                RendererKind.PromptRenderer
            } else {
                RendererKind.Passthrough
            }
            // Route ordinals map to variants: 0 is verbatim, 1 to 3 translation, 4 and 5 edit, and
            // 6 clean. A route outside 0..6 throws.
            val promptVariant = when (route.ordinal) {
                0 -> PromptVariant.Verbatim
                1, 2, 3 -> PromptVariant.Translation
                4, 5 -> PromptVariant.Edit
                6 -> PromptVariant.Clean
                else -> throw NoWhenBranchMatchedException()
            }
            // The reported clause count is capped at 32; the clause list itself is not shortened.
            val clauseCount = if (clauses.size > 32) 32 else clauses.size
            // Term count, term byte size and context term count are reported only as
            // StoreUpdate.countCategory buckets, not as raw numbers.
            val termBucket = StoreUpdate.countCategory(terms.size)
            val budgetBucket = StoreUpdate.countCategory(termPlan.termUtf8Bytes)
            val hasInstruction = clauses.any { it is InstructionClause }
            val hasPreset = clauses.any { it is PresetClause }
            val contextBucket = StoreUpdate.countCategory(contextTerms.terms.size)
            val promptSpec = PromptSpec(
                route,
                clauseCount,
                fillerBucket,
                termBucket,
                budgetBucket,
                termPlan.termBudgetOverflowed,
                hasInstruction,
                hasPreset,
                contextBucket
            )
            return RewritePlan(
                executionPlan,
                planned,
                route,
                clauses,
                promptRenderer,
                systemPromptRenderer,
                promptVariant,
                promptSpec,
                termPlan,
                contextTerms
            )
        }

        // Adds scrolling with the object from StoreUpdate.rememberOverscrollEffect. The modifier
        // gets u.A_2.c for vertical orientation or u.A_2.b otherwise, followed by overscroll.d().
        // The result goes with state, orientation, overscroll and the remaining arguments to
        // androidx.compose.foundation.gestures.a_2.b.
        @JvmStatic
        fun scrollableWithOverscroll(
            modifier: d0.q_2,
            state: w.A0_2,
            orientation: w.b0_2,
            enabled: Boolean,
            reverseScrolling: Boolean,
            flingBehavior: w.Y_2?,
            interactionSource: y.k_2?,
            composer: R.p_2
        ): d0.q_2 {
            val overscroll = StoreUpdate.rememberOverscrollEffect(composer)
            // vertical is compared twice, once for the modifier and once for the direction flag.
            // The flag equals reverseScrolling only for a horizontal orientation when
            // composer.l(D0.y0_2.l) is X0.k_2.Rtl. In every other case it is inverted, so a
            // vertical call with reverseScrolling false passes true.
            val vertical = w.b0_2.Vertical
            return androidx.compose.foundation.gestures.a_2.b(
                modifier.h(if (orientation == vertical) u.A_2.c else u.A_2.b).h(overscroll.d()),
                state,
                orientation,
                overscroll,
                enabled,
                if (composer.l(D0.y0_2.l) as X0.k_2 == X0.k_2.Rtl && orientation != vertical) reverseScrolling else !reverseScrolling,
                flingBehavior,
                interactionSource,
                null
            )
        }

        // Puts the text and selection from editorInfo into its extras. On API 30 and above the
        // whole job is handed to j1.a_2.g. Below that, the selection from initialSelStart and
        // initialSelEnd is ordered and checked against the text. Then at most 2048 characters
        // around it are stored through putSurroundingText.
        @JvmStatic
        fun setSurroundingText(editorInfo: EditorInfo, text: CharSequence) {
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 30) {
                j1.a_2.g(editorInfo, text)
            } else {
                if (sdk >= 30) {
                    j1.a_2.g(editorInfo, text)
                } else {
                    val initialSelStart = editorInfo.initialSelStart
                    val initialSelEnd = editorInfo.initialSelEnd
                    // The two selection ends may come in either order, and min and max make
                    // selStart no greater than selEnd. Example: initial values 10 and 4 become 4
                    // and 10.
                    val selStart = if (initialSelStart > initialSelEnd) initialSelEnd else initialSelStart
                    val selEnd = if (initialSelStart <= initialSelEnd) initialSelEnd else initialSelStart
                    val length = text.length
                    // A negative start, as with the -1 EditorInfo holds when no selection is set,
                    // or an end past the text stores null text and zero offsets.
                    if (selStart >= 0 && selEnd <= length) {
                        // Masking with 0xfff keeps the class and variation bits of inputType and
                        // drops the flag bits, so a field with extra flags still matches the three
                        // listed values.
                        val inputClass = editorInfo.inputType and 0xfff
                        // Password fields never expose their text.
                        if (inputClass != 129 && inputClass != 225 && inputClass != 18) {
                            // Text of up to 2048 characters is stored whole, with the selection as
                            // given.
                            if (length <= 2048) {
                                putSurroundingText(editorInfo, text, selStart, selEnd)
                            } else {
                                // Longer text is cut to a 2048-character window. A selection
                                // longer than 1024 is dropped, and the window joins the text
                                // before it to the text after it. Example: length 5000, selection
                                // 1000..3000. kept is 0 and budget 2048, after = min(2000, 2048 -
                                // min(1000, 1638)) = 1048, before = 1000, start 0. The stored text
                                // is 0..1000 plus 3000..4048, and both offsets become 1000.
                                val selLength = selEnd - selStart
                                val keptSelLength = if (selLength > 1024) 0 else selLength
                                val afterAvailable = text.length - selEnd
                                val budget = 2048 - keptSelLength
                                // Up to 80 percent of the budget may go before the selection, and
                                // whatever the text before cannot use goes to the text after.
                                // Example: text 5000 with the cursor at 3000 gives after 410 and
                                // before 1638, so the stored range is 1362..3410 with both offsets
                                // at 1638.
                                var afterLength = Math.min(afterAvailable, budget - Math.min(selStart, (budget * 0.8).toInt()))
                                var beforeLength = Math.min(selStart, budget - afterLength)
                                var start = selStart - beforeLength
                                // The window must not split a surrogate pair. A low surrogate at
                                // the start is skipped and a high surrogate at the end is dropped,
                                // each shortening its side by one.
                                if (Character.isLowSurrogate(text[start])) {
                                    start++
                                    beforeLength--
                                }
                                if (Character.isHighSurrogate(text[selEnd + afterLength - 1])) {
                                    afterLength--
                                }
                                // Offsets are rebased to the window. The selection starts at
                                // beforeLength and ends keptSelLength later, which is beforeLength
                                // itself when the selection was dropped.
                                val newSelEnd = beforeLength + keptSelLength
                                val newLength = newSelEnd + afterLength
                                putSurroundingText(
                                    editorInfo,
                                    if (keptSelLength != selLength) {
                                        // Used only when the selection was dropped, joining the
                                        // two sides without it; when kept, the single slice below
                                        // covers before, selection and after in one piece.
                                        TextUtils.concat(
                                            text.subSequence(start, start + beforeLength),
                                            text.subSequence(selEnd, afterLength + selEnd)
                                        )
                                    } else {
                                        text.subSequence(start, newLength + start)
                                    },
                                    beforeLength,
                                    newSelEnd
                                )
                            }
                        } else {
                            // Fields of the three password classes store null text and zero
                            // offsets.
                            putSurroundingText(editorInfo, null, 0, 0)
                        }
                    } else {
                        putSurroundingText(editorInfo, null, 0, 0)
                    }
                }
            }
        }

        // Stores the text and both selection offsets in editorInfo.extras under the
        // EditorInfoCompat keys, creating the Bundle first when extras is null. A null text stores
        // null under the text key; a non-null one is stored as a SpannableStringBuilder built from
        // it.
        @JvmStatic
        fun putSurroundingText(
            editorInfo: EditorInfo,
            text: CharSequence?,
            selStart: Int,
            selEnd: Int
        ) {
            if (editorInfo.extras == null) {
                editorInfo.extras = Bundle()
            }
            val builder = if (text != null) SpannableStringBuilder(text) else null
            editorInfo.extras.putCharSequence(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT",
                builder
            )
            editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selStart)
            editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selEnd)
        }

        // Tells whether to show a rationale for RECORD_AUDIO. API 32 and above, and anything below
        // 31, ask the activity directly. On API 31 the question goes through PackageManager by
        // reflection. A missing method, a throwing call or a refused access falls back to the
        // activity.
        @JvmStatic
        fun shouldShowRecordAudioRationale(activity: Activity): Boolean {
            val sdk = Build.VERSION.SDK_INT
            if (sdk < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", "android.permission.RECORD_AUDIO")) {
                return false
            }
            if (sdk >= 32) {
                return activity.shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO")
            }
            if (sdk == 31) {
                return try {
                    val packageManager = activity.application.packageManager
                    PackageManager::class.java
                        .getMethod("shouldShowRequestPermissionRationale", String::class.java)
                        .invoke(packageManager, "android.permission.RECORD_AUDIO") as Boolean
                } catch (e: NoSuchMethodException) {
                    activity.shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO")
                } catch (e: InvocationTargetException) {
                    activity.shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO")
                } catch (e: IllegalAccessException) {
                    activity.shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO")
                }
            }
            return activity.shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO")
        }

        // Always throws IllegalArgumentException with the given message and never returns
        // normally.
        @JvmStatic
        fun throwArgumentError(n: String) {
            throw IllegalArgumentException(n)
        }

        // Always throws IllegalStateException with the given message.
        @JvmStatic
        fun throwStateError(n: String) {
            throw IllegalStateException(n)
        }

        // Throws IllegalStateException exactly as throwStateError does.
        @JvmStatic
        fun throwStateErrorQuiet(n: String) {
            throw IllegalStateException(n)
        }

        // Inserts each clause, followed by a blank line, directly before every occurrence of
        // marker, one clause per pass, so the clauses end up in list order ahead of it. Example:
        // prompt "A<IN>B" with marker "<IN>" and clauses X then Y. After X it reads "AX\n\n<IN>B",
        // and after Y it reads "AX\n\nY\n\n<IN>B". An empty marker throws IllegalArgumentException
        // before any clause is read.
        @JvmStatic
        fun insertClausesBeforeMarker(
            prompt: String,
            marker: String,
            clauses: List<String>
        ): String {
            var updated = prompt
            if (marker.length <= 0) {
                throw IllegalArgumentException("prompt_input_envelope_marker_empty")
            }
            for (text in clauses) {
                // Blankness is checked before the marker search, so a blank clause throws even
                // when the prompt contains no marker.
                if (text.isBlank()) {
                    throw IllegalArgumentException("prompt_pre_input_clause_blank")
                }
                // A prompt without the marker is left unchanged for that clause, and no error is
                // raised.
                if (!updated.contains(marker)) {
                    continue
                }
                val builder = StringBuilder(updated.length + text.length)
                var index = 0
                while (index < updated.length) {
                    val found = updated.indexOf(marker, index)
                    if (found < 0) {
                        break
                    }
                    builder.append(updated, index, found)
                    builder.append(text)
                    builder.append("\n\n")
                    builder.append(marker)
                    // Searching resumes past the marker just handled and reads only the previous
                    // text. A clause containing the marker text is therefore not touched in its
                    // own pass, though the next clause's pass will insert before that copy too.
                    index = marker.length + found
                }
                // Copies whatever follows the last marker, and the result becomes the input for
                // the next clause.
                updated = builder.append(updated, index, updated.length).toString()
            }
            return updated
        }

        // Wraps completion in t3.d_2 when the context from completion.i() is the very object
        // s3.j.d, and in t3.e_2 with that context otherwise. It then calls block.k with receiver
        // and the wrapper and returns that call's result.
        @JvmStatic
        fun startUninterceptedOrReturn(block: C3.d_2, receiver: Any?, completion: s3.d_2<Any?>): Any? {
            val context = completion.i()
            val wrapped: u3.a_2 = if (context === s3.j.d) t3.d_2(completion) else t3.e_2(completion, context)
            return block.k(receiver, wrapped)
        }

        // Composable that keeps a back callback in step with enabled and onBack. enabled uses
        // changed bits 1-2 and onBack bits 4-5. Defaults bit 1 means enabled was not given and
        // becomes true.
        @JvmStatic
        fun backHandler(enabled: Boolean, onBack: C3.a_2, composer: R.p_2, changed: Int, defaults: Int) {
            var enabledValue = enabled
            composer.a0(-361453782)
            val enabledDefault = defaults and 1
            // A defaulted enabled marks its slot with 6. Otherwise, unless the caller already
            // filled the slot, composer.h(enabled) picks 4 for true and 2 for false.
            val dirty = if (enabledDefault != 0) {
                changed or 6
            } else if ((changed and 6) == 0) {
                (if (composer.h(enabledValue)) 4 else 2) or changed
            } else {
                changed
            }
            // The body is skipped only when the masked bits equal 18 and composer.E() is true;
            // composer.S() then runs instead. Equal to 18 means bit 0 of changed is clear and both
            // slots hold their low value: 2 or 6 for enabled, 16 for onBack.
            if (((if ((changed and 0x30) == 0) dirty or (if (composer.g(onBack)) 32 else 16) else dirty) and 0x13) == 18 && composer.E()) {
                composer.S()
            } else {
                if (enabledDefault != 0) {
                    enabledValue = true
                }
                // onBack goes through R.d_2.W on every composition, and that result is what the
                // callback object is built from.
                val currentOnBack = R.d_2.W(onBack, composer)
                composer.Z(-971159753)
                var callback = composer.O()
                val empty = R.l_2.a
                // The c.e_2 callback is built only when composer.O() yields R.l_2.a, and is then
                // given to composer.i0. It is created with the enabled value of that moment.
                if (callback === empty) {
                    callback = c.e_2(currentOnBack, enabledValue)
                    composer.i0(callback)
                }
                val backCallback = callback as c.e_2
                composer.q(false)
                composer.Z(-971159481)
                val callbackChanged = composer.g(backCallback) or composer.h(enabledValue)
                var enableEffect = composer.O()
                // The effect object is rebuilt when composer.g on the callback or composer.h on
                // enabled reports true, or on first use. R.d_2.j receives it.
                if (callbackChanged || enableEffect === empty) {
                    enableEffect = c.c_2(backCallback, enabledValue)
                    composer.i0(enableEffect)
                }
                composer.q(false)
                R.d_2.j(enableEffect as C3.a_2, composer)
                // Throws IllegalStateException when c.h_2.a returns null; in that case nothing
                // further is set up.
                val owner = c.h_2.a(composer)
                    ?: throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
                val dispatcher = owner.b()
                val lifecycleOwner = composer.l(LocalLifecycleOwner) as androidx.lifecycle.v_2
                composer.Z(-971159120)
                val ownersChanged = composer.g(dispatcher) or composer.g(lifecycleOwner) or composer.g(backCallback)
                var disposable = composer.O()
                // A new A.r_2 is built when dispatcher, lifecycle owner or callback is reported as
                // changed, or on first use. It is passed with the first two to R.d_2.d.
                if (ownersChanged || disposable === empty) {
                    disposable = A.r_2(dispatcher, lifecycleOwner, backCallback, 12)
                    composer.i0(disposable)
                }
                composer.q(false)
                R.d_2.d(lifecycleOwner, dispatcher, disposable as Function1<*, *>, composer)
            }
            // Whether the body ran or was skipped, the restart object gets the resolved enabled
            // value plus the original onBack, changed and defaults.
            composer.w()?.d = c.d_2(enabledValue, onBack, changed, defaults)
        }

        // Builds X0.d_2 from display density and font scale. Its third value is
        // Y0.b_2.a(fontScale), or X0.l_2(fontScale) when that returns null.
        @JvmStatic
        fun buildDensity(context: Context): X0.d_2 {
            val fontScale = context.resources.configuration.fontScale
            return X0.d_2(
                context.resources.displayMetrics.density,
                fontScale,
                Y0.b_2.a(fontScale) ?: X0.l_2(fontScale)
            )
        }

        // Composes nothing itself. It calls composer.S() when bit 0 of changed is clear and
        // composer.E() is true, and in every case it registers ScreenRestart with draft, actions,
        // changed and 4.
        @JvmStatic
        fun draftContent(draft: Draft, actions: DraftActions?, composer: R.p_2, changed: Int) {
            composer.a0(926950343)
            if ((changed and 1) == 0 && composer.E()) {
                composer.S()
            }
            composer.w()?.d = ScreenRestart(draft, actions, changed, 4)
        }

        // Setting row with a click action, a tint and a trailing icon, built on settingRow.
        // Defaults bits: 4 clears subtitle, 8 clears value, 0x40 sets enabled to true and 0x80
        // sets highlighted to false. Each parameter owns a slot in dirty, with title at bits 1-2,
        // onClick at bits 4-5, and so on in parameter order.
        @JvmStatic
        fun actionRow(
            title: String?,
            onClick: C3.a_2,
            subtitle: String?,
            value: String?,
            icon: q0.f_2?,
            trailingIcon: q0.f_2?,
            enabled: Boolean,
            highlighted: Boolean,
            composer: R.p_2,
            changed: Int,
            defaults: Int
        ) {
            var enabledValue = enabled
            var highlightedValue = highlighted
            composer.a0(1320742135)
            // Each unfilled slot gets its high value (4, 32, 256 and so on) when composer.g, i or
            // h returns true, and its low value (2, 16, 128 and so on) otherwise. A defaulted
            // parameter fills its slot with both bits.
            var dirty = if ((changed and 6) == 0) (if (composer.g(title)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(onClick)) 32 else 16)
            }
            val subtitleDefault = defaults and 4
            if (subtitleDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(subtitle)) 256 else 128)
            }
            val valueDefault = defaults and 8
            if (valueDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.g(value)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.g(icon)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.g(trailingIcon)) 131072 else 65536)
            }
            val enabledDefault = defaults and 0x40
            if (enabledDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.h(enabledValue)) 1048576 else 524288)
            }
            val highlightedDefault = defaults and 0x80
            if (highlightedDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.h(highlightedValue)) 8388608 else 4194304)
            }
            val subtitleText: String?
            val valueText: String?
            if ((dirty and 0x492493) == 4793490 && composer.E()) {
                // Reached when dirty masked with 0x492493 equals 0x492492 and composer.E() is
                // true. That means bit 0 is clear and every slot holds a low or default value. The
                // passed subtitle and value are kept for the restart.
                composer.S()
                subtitleText = subtitle
                valueText = value
            } else {
                subtitleText = if (subtitleDefault != 0) null else subtitle
                valueText = if (valueDefault != 0) null else value
                if (enabledDefault != 0) {
                    enabledValue = true
                }
                if (highlightedDefault != 0) {
                    highlightedValue = false
                }
                val tint: Long
                // Highlighted rows take color w from the O.Q_2 read through composer.l(O.T_2.a),
                // and all other rows take color q. Each branch opens its own key with composer.Y
                // before composer.q(false).
                if (highlightedValue) {
                    composer.Y(173208784)
                    tint = (composer.l(O.T_2.a) as O.Q_2).w
                } else {
                    composer.Y(173209972)
                    tint = (composer.l(O.T_2.a) as O.Q_2).q
                }
                composer.q(false)
                // The trailing content is ActionRowTrailing holding tint, enabled and
                // trailingIcon, passed through Z.f_2.b with its own key.
                val trailing = Z.f_2.b(-323910823, ActionRowTrailing(tint, enabledValue, trailingIcon), composer)
                val shifted = dirty shr 6
                // dirty is rearranged into settingRow's slot order. Title stays in slot 0, and
                // value stays in slot 3. Subtitle moves from slot 2 to 1 with shr 3. Icon moves
                // from 4 to 2 and enabled from 6 to 4 with shr 6, and onClick moves from 1 to 5
                // with shl 12. Trailing is marked with 0x6000000, and defaults 64 leaves the
                // modifier to settingRow.
                settingRow(
                    title, subtitleText, icon, valueText, enabledValue, onClick, null, tint, trailing, composer,
                    (dirty and 0xe) or 0x6000000 or ((dirty shr 3) and 0x70) or (shifted and 0x380) or
                        (dirty and 0x1c00) or (shifted and 0xe000) or ((dirty shl 12) and 0x70000),
                    64
                )
            }
            // The restart object carries the resolved values when the body ran, and the original
            // subtitle and value when it was skipped.
            composer.w()?.d = ActionRowRestart(
                title, onClick, subtitleText, valueText, icon, trailingIcon, enabledValue, highlightedValue, changed, defaults
            )
        }

        // Row whose click action is a ToggleExpanded over an expanded state object, with content
        // placed through ExpandedBody beneath it. Defaults bit 4 clears subtitle; no other
        // defaults bit is read here.
        @JvmStatic
        fun expandableValueRow(
            title: String?,
            value: String,
            subtitle: String?,
            icon: q0.f_2?,
            enabled: Boolean,
            modifier: d0.q_2?,
            content: Z.a_2?,
            composer: R.p_2,
            changed: Int,
            defaults: Int
        ) {
            var enabledValue = enabled
            composer.a0(-1610392165)
            var dirty = if ((changed and 6) == 0) (if (composer.g(title)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(value)) 32 else 16)
            }
            val subtitleDefault = defaults and 4
            var subtitleText = subtitle
            if (subtitleDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(subtitle)) 256 else 128)
            }
            // Slots 4 and 5, enabled and modifier, are always marked by 0x36000, so neither
            // affects the skip test.
            var dirtyAll = (if ((changed and 0xc00) == 0) dirty or (if (composer.g(icon)) 2048 else 1024) else dirty) or 0x36000
            if ((0x180000 and changed) == 0) {
                dirtyAll = dirtyAll or (if (composer.i(content)) 1048576 else 524288)
            }
            val modifierValue: d0.q_2?
            if ((0x92493 and dirtyAll) == 599186 && composer.E()) {
                // Reached when dirtyAll masked with 0x92493 equals 0x92492 and composer.E() is
                // true; the given modifier is kept for the restart.
                composer.S()
                modifierValue = modifier
            } else {
                if (subtitleDefault != 0) {
                    subtitleText = null
                }
                val baseModifier = d0.n_2.a
                composer.Y(-665310993)
                // The state from R.d_2.R(false, R.T_2.i) is built only when composer.O() yields
                // R.l_2.a, and is then given to composer.i0.
                var expandedState = composer.O()
                val empty = R.l_2.a
                if (expandedState === empty) {
                    expandedState = R.d_2.R(false, R.T_2.i)
                    composer.i0(expandedState)
                }
                val expanded = expandedState as R.Z_2<*>
                composer.q(false)
                val fillWidth = androidx.compose.foundation.layout.c_2.a
                val measurePolicy = z.v_2.a(z.n_2.c, d0.b_2.p, composer, 0)
                val keyHash = composer.P
                val locals = composer.n()
                val columnModifier = d0.a_2.d(composer, fillWidth)
                val factory = C0.j.b
                composer.c0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.l0()
                }
                R.d_2.a0(C0.j.f, composer, measurePolicy)
                R.d_2.a0(C0.j.e, composer, locals)
                val setKeyHash = C0.j.g
                if (composer.O || composer.O() != keyHash) {
                    c1.a_2.s(keyHash, composer, keyHash, setKeyHash)
                }
                R.d_2.a0(C0.j.d, composer, columnModifier)
                composer.Y(-585717212)
                var toggle = composer.O()
                if (toggle === empty) {
                    // The toggle action is created under the same R.l_2.a condition and is tied to
                    // this row's expanded state object.
                    toggle = ToggleExpanded(expanded, 7)
                    composer.i0(toggle)
                }
                val onToggle = toggle as C3.a_2
                composer.q(false)
                val chevron = Z.f_2.b(913228911, ExpandChevron(expanded, true), composer)
                val shifted = dirtyAll shr 3
                // Slots are remapped for settingRow. Title stays and enabled stays in slot 4.
                // Subtitle moves from 2 to 1 and icon from 3 to 2 with shr 3, and value moves from
                // 1 to 3 with shl 6. 0x6030000 marks onClick and trailing. Defaults 192 makes
                // settingRow supply modifier and tint, so the 0L passed as tint is replaced.
                settingRow(
                    title, subtitleText, icon, value, true, onToggle, null, 0L, chevron, composer,
                    (dirtyAll and 0xe) or 0x6030000 or (shifted and 0x70) or (shifted and 0x380) or
                        ((dirtyAll shl 6) and 0x1c00) or (dirtyAll and 0xe000),
                    192
                )
                // The body is driven by expanded.value read as a Boolean, with ExpandedBody
                // wrapping both the state and content.
                androidx.compose.animation.a_2.b(
                    expanded.value as Boolean, null, null, null, null,
                    Z.f_2.b(-1830032919, ExpandedBody(expanded, 7, content), composer), composer, 1572870
                )
                composer.q(true)
                modifierValue = baseModifier
                enabledValue = true
            }
            composer.w()?.d = ValueRowRestart(
                title, value, subtitleText, icon, enabledValue, modifierValue, content, changed, defaults
            )
        }

        // Divider with a start padding only. Defaults bit 1 means startPadding was not given and
        // becomes 0. The body is skipped when (bits and 3) equals 2, that is a low padding slot
        // with bit 0 clear, and composer.E() is true.
        @JvmStatic
        fun settingsDivider(startPadding: Float, composer: R.p_2, changed: Int, defaults: Int) {
            var padding = startPadding
            composer.a0(301036659)
            val paddingDefault = defaults and 1
            if (((if (paddingDefault != 0) changed or 6 else if ((changed and 6) == 0) (if (composer.d(padding)) 4 else 2) or changed else changed) and 3) == 2 &&
                composer.E()
            ) {
                composer.S()
            } else {
                if (paddingDefault != 0) {
                    padding = 0f
                }
                // The color comes from k0.t_2.b with 0.55 and the scheme's B value. The padding is
                // applied on the start side only.
                O.O0_2.d(
                    androidx.compose.foundation.layout.a_2.m(d0.n_2.a, padding, 0.0f, 0.0f, 0.0f, 14),
                    0.0f,
                    k0.t_2.b(0.55f, (composer.l(O.T_2.a) as O.Q_2).B),
                    composer,
                    0,
                    2
                )
            }
            // The restart object gets the resolved padding, so a defaulted call restarts with 0.
            composer.w()?.d = DividerRestart(changed, defaults, padding)
        }

        // Base row that every other row here delegates to. Callers must send changed bits in this
        // slot order: title, subtitle, icon, value, enabled, onClick, modifier, tint, trailing.
        // Defaults bits 2, 8, 0x10, 0x20, 0x40, 0x80 and 0x100 each replace an argument. The
        // replacements are, in turn: null subtitle, null value, enabled true, null onClick,
        // d0.n_2.a, the scheme's q color and SettingRowDefaults.cardLambda.
        @JvmStatic
        fun settingRow(
            title: String?,
            subtitle: String?,
            icon: q0.f_2?,
            value: String?,
            enabled: Boolean,
            onClick: C3.a_2?,
            modifier: d0.q_2?,
            iconTint: Long,
            trailing: Function3<*, *, *, *>?,
            composer: R.p_2,
            changed: Int,
            defaults: Int
        ) {
            var enabledValue = enabled
            var tint = iconTint
            composer.a0(479442911)
            var dirty = if ((changed and 6) == 0) (if (composer.g(title)) 4 else 2) or changed else changed
            val subtitleDefault = defaults and 2
            if (subtitleDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(subtitle)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(icon)) 256 else 128)
            }
            val valueDefault = defaults and 8
            var valueText = value
            if (valueDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.g(value)) 2048 else 1024)
            }
            val enabledDefault = defaults and 0x10
            if (enabledDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.h(enabledValue)) 16384 else 8192)
            }
            val onClickDefault = defaults and 0x20
            var clickAction = onClick
            if (onClickDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.i(onClick)) 131072 else 65536)
            }
            val modifierDefault = defaults and 0x40
            var rowModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.g(modifier)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                // For a defaulted tint composer.f is never asked and the slot gets its low value
                // 4194304, so the theme-supplied tint counts as unchanged in the skip test.
                dirty = dirty or (if ((defaults and 0x80) == 0 && composer.f(tint)) 8388608 else 4194304)
            }
            val trailingDefault = defaults and 0x100
            var trailingContent = trailing
            if (trailingDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.i(trailing)) 67108864 else 33554432)
            }
            val subtitleText: String?
            if ((dirty and 0x2492493) == 38347922 && composer.E()) {
                // Reached when dirty masked with 0x2492493 equals 0x2492492 and composer.E() is
                // true.
                composer.S()
                subtitleText = subtitle
            } else {
                composer.U()
                // With bit 0 of changed set and composer.C() false, composer.S() runs and defaults
                // are not applied, so every argument passes on as given.
                if ((changed and 1) != 0 && !composer.C()) {
                    composer.S()
                    subtitleText = subtitle
                } else {
                    subtitleText = if (subtitleDefault != 0) null else subtitle
                    if (valueDefault != 0) {
                        valueText = null
                    }
                    if (enabledDefault != 0) {
                        enabledValue = true
                    }
                    if (onClickDefault != 0) {
                        clickAction = null
                    }
                    if (modifierDefault != 0) {
                        rowModifier = d0.n_2.a
                    }
                    if ((defaults and 0x80) != 0) {
                        tint = (composer.l(O.T_2.a) as O.Q_2).q
                    }
                    if (trailingDefault != 0) {
                        trailingContent = SettingRowDefaults.cardLambda
                    }
                }
                composer.r()
                // The modifier is wrapped by androidx.compose.foundation.a_2.d, with enabled and
                // the action, only when an action exists. switchRow passes null here and supplies
                // its own row modifier.
                val clickableModifier = if (clickAction != null) {
                    androidx.compose.foundation.a_2.d(rowModifier, enabledValue, null, null, clickAction, 6)
                } else {
                    rowModifier
                }
                z.f_2.a(
                    androidx.compose.foundation.layout.c_2.a,
                    null,
                    false,
                    Z.f_2.b(
                        1396403637,
                        SettingRowContent(clickableModifier, subtitleText, enabledValue, icon, tint, title, valueText, trailingContent),
                        composer
                    ),
                    composer,
                    3078
                )
            }
            // The restart object receives the resolved values, so a restarted call carries the
            // defaults already applied.
            composer.w()?.d = SettingRowRestart(
                title, subtitleText, icon, valueText, enabledValue, clickAction, rowModifier, tint, trailingContent, changed, defaults
            )
        }

        // Row with a radio control, a label and an optional description. Defaults bit 8 clears
        // description, and the enabled slot is always marked by 0x6000. The row modifier is built
        // around E.b_2(selected, true, J0.g_2(3), onClick, 0).
        @JvmStatic
        fun radioRow(
            label: String,
            selected: Boolean,
            onClick: C3.a_2,
            description: String?,
            enabled: Boolean,
            composer: R.p_2,
            changed: Int,
            defaults: Int
        ) {
            var enabledValue = enabled
            composer.a0(1761985621)
            var dirty = if ((changed and 6) == 0) (if (composer.g(label)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(selected)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.i(onClick)) 256 else 128)
            }
            val descriptionDefault = defaults and 8
            var descriptionText = description
            if (descriptionDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.g(description)) 2048 else 1024)
            }
            val dirtyAll = dirty or 0x6000
            // Reached when dirtyAll masked with 0x2493 equals 0x2492 and composer.E() is true.
            if ((dirtyAll and 0x2493) == 9362 && composer.E()) {
                composer.S()
            } else {
                if (descriptionDefault != 0) {
                    descriptionText = null
                }
                val sizedModifier = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.a, 0.0f, 48f, 1)
                val role = J0.g_2(3)
                val rowModifier = androidx.compose.foundation.layout.a_2.k(
                    d0.a_2.b(sizedModifier, E.b_2(selected, true, role, onClick, 0)), 0.0f, 8f, 1
                )
                val alignment = d0.b_2.n
                val rowPolicy = z.i0_2.b(z.n_2.h(12f), alignment, composer, 54)
                val rowKeyHash = composer.P
                val rowLocals = composer.n()
                val rowMaterialized = d0.a_2.d(composer, rowModifier)
                val factory = C0.j.b
                composer.c0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.l0()
                }
                val setMeasurePolicy = C0.j.f
                R.d_2.a0(setMeasurePolicy, composer, rowPolicy)
                val setLocals = C0.j.e
                R.d_2.a0(setLocals, composer, rowLocals)
                val setKeyHash = C0.j.g
                if (composer.O || composer.O() != rowKeyHash) {
                    c1.a_2.s(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                val setModifier = C0.j.d
                R.d_2.a0(setModifier, composer, rowMaterialized)
                val shifted = dirtyAll shr 3
                // The radio control gets selected's slot moved from 1 to 0 by shr 3.
                O.N1_2.a(selected, null, null, true, null, null, composer, (shifted and 0xe) or 0x30 or (shifted and 0x1c00), 52)
                val columnModifier = z.k0_2.a(1.0f)
                val columnPolicy = z.v_2.a(z.n_2.h(4f), d0.b_2.p, composer, 6)
                val columnKeyHash = composer.P
                val columnLocals = composer.n()
                val columnMaterialized = d0.a_2.d(composer, columnModifier)
                composer.c0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.l0()
                }
                R.d_2.a0(setMeasurePolicy, composer, columnPolicy)
                R.d_2.a0(setLocals, composer, columnLocals)
                if (composer.O || composer.O() != columnKeyHash) {
                    c1.a_2.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                R.d_2.a0(setModifier, composer, columnMaterialized)
                // Label size and line height go through packIntBits, with 15 and 21 for the label
                // and 13 and 18 for the description.
                val labelSize = packIntBits(15)
                val labelLineHeight = packIntBits(21)
                val colorScheme = O.T_2.a
                O.e3_2.b(
                    label, null, k0.t_2.b(1.0f, (composer.l(colorScheme) as O.Q_2).q), labelSize, null, null, null, 0L, null, null,
                    labelLineHeight, 0, false, 0, 0, null, null, composer, (dirtyAll and 0xe) or 0xc00, 6, 130034
                )
                composer.Y(811495374)
                // A null or blank description adds no text. Otherwise its slot is moved from 3 to
                // 0 by shr 9 for the text call.
                if (descriptionText != null && !descriptionText.isBlank()) {
                    val descriptionSize = packIntBits(13)
                    val descriptionLineHeight = packIntBits(18)
                    O.e3_2.b(
                        descriptionText, null, k0.t_2.b(1.0f, (composer.l(colorScheme) as O.Q_2).s), descriptionSize, null, null, null, 0L,
                        null, null, descriptionLineHeight, 0, false, 0, 0, null, null, composer,
                        ((dirtyAll shr 9) and 0xe) or 0xc00, 6, 130034
                    )
                }
                composer.q(false)
                composer.q(true)
                composer.q(true)
                enabledValue = true
            }
            composer.w()?.d = RadioRowRestart(label, selected, onClick, descriptionText, enabledValue, changed, defaults)
        }

        // Toggle row built on settingRow. The row modifier is built from E.b_2 with checked,
        // enabled, J0.g_2(2) and onCheckedChange, and the trailing SwitchRowTrailing receives only
        // checked and enabled. Defaults bit 8 clears subtitle, and bit 0x20 sets enabled to true.
        @JvmStatic
        fun switchRow(
            title: String?,
            checked: Boolean,
            onCheckedChange: Function1<*, *>,
            subtitle: String?,
            icon: q0.f_2?,
            enabled: Boolean,
            composer: R.p_2,
            changed: Int,
            defaults: Int
        ) {
            var enabledValue = enabled
            composer.a0(946069031)
            var dirty = if ((changed and 6) == 0) (if (composer.g(title)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(checked)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.i(onCheckedChange)) 256 else 128)
            }
            val subtitleDefault = defaults and 8
            var subtitleText = subtitle
            if (subtitleDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.g(subtitle)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.g(icon)) 16384 else 8192)
            }
            val enabledDefault = defaults and 0x20
            if (enabledDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.h(enabledValue)) 131072 else 65536)
            }
            // Reached when dirty masked with 0x12493 equals 0x12492 and composer.E() is true.
            if ((0x12493 and dirty) == 74898 && composer.E()) {
                composer.S()
            } else {
                if (subtitleDefault != 0) {
                    subtitleText = null
                }
                if (enabledDefault != 0) {
                    enabledValue = true
                }
                val baseModifier = d0.n_2.a
                val role = J0.g_2(2)
                val rowModifier = d0.a_2.b(baseModifier, E.b_2(checked, enabledValue, role, onCheckedChange, 1))
                val trailing = Z.f_2.b(547434245, SwitchRowTrailing(checked, enabledValue), composer)
                val shifted = dirty shr 6
                // Slots are remapped, and title stays in slot 0. Subtitle moves from 3 to 1 and
                // icon from 4 to 2 with shr 6, and enabled moves from 5 to 4 with shr 3. Trailing
                // is marked. Defaults 168, which is 8 + 0x20 + 0x80, makes settingRow null the
                // value and the click action and pick the tint.
                settingRow(
                    title, subtitleText, icon, null, enabledValue, null, rowModifier, 0L, trailing, composer,
                    (dirty and 0xe) or 0x6000000 or (shifted and 0x70) or (shifted and 0x380) or ((dirty shr 3) and 0xe000),
                    168
                )
            }
            composer.w()?.d = SwitchRowRestart(title, checked, onCheckedChange, subtitleText, icon, enabledValue, changed, defaults)
        }

        // Keeps calling scope.a(w0.h_2.Main) until it gets an event whose c field has bit 0x02 or
        // 0x40 set and whose changes all have b() false, h false and d true. It then returns the
        // first change. Any other event is ignored and the loop calls again, so it ends only by
        // returning or by an exception from scope.a.
        @JvmStatic
        suspend fun awaitFirstDown(scope: w0.y_2): Any? {
            while (true) {
                val event = scope.a(w0.h_2.Main) as w0.g_2
                if ((event.c and 0x42) != 0) {
                    val changes = event.a as List<*>
                    var allPressed = true
                    for (index in 0 until changes.size) {
                        val change = changes[index] as w0.p_2
                        if (change.b() || change.h || !change.d) {
                            allPressed = false
                            break
                        }
                    }
                    if (allPressed) {
                        return changes[0]
                    }
                }
            }
        }

        // Calls initializer.a with a w1.g_2 built from migrations and the empty cleanUps list. It
        // then runs each item in that list as a suspend function, in order. Every item runs even
        // after a failure. At the end the first failure is rethrown, with later ones attached as
        // suppressed exceptions.
        @JvmStatic
        suspend fun runMigrations(migrations: List<*>, initializer: w1.k_2) {
            val cleanUps = ArrayList<Any?>()
            initializer.a(w1.g_2(migrations, cleanUps, null))
            var failure: Throwable? = null
            for (item in cleanUps) {
                @Suppress("UNCHECKED_CAST")
                val cleanUp = item as suspend () -> Any?
                try {
                    cleanUp()
                } catch (e: Throwable) {
                    val first = failure
                    if (first == null) {
                        failure = e
                    } else {
                        first.addSuppressed(e)
                    }
                }
            }
            val first = failure
            if (first != null) {
                throw first
            }
        }

        // Appends each clause followed by a blank line. A blank clause throws
        // IllegalArgumentException, and clauses appended before it stay in builder. Example: ["A",
        // " "] leaves "A" and two newlines, then throws.
        @JvmStatic
        fun appendClauses(builder: StringBuilder, clauses: List<String>) {
            for (text in clauses) {
                if (text.isBlank()) {
                    throw IllegalArgumentException("prompt_pre_input_clause_blank")
                }
                builder.append(text)
                builder.append('\n')
                builder.append('\n')
            }
        }

        // Checks a generation plan against the native results collected for it, each failed check
        // throwing IllegalArgumentException("Failed requirement."). A plan with fewer than one
        // attempt is rejected. The result keys must equal the key set derived from the segment
        // indices. The stoppedEarly flags of the NativeResult values looked up must fit those
        // keys.
        @JvmStatic
        fun assembleGeneration(
            generation: Generation,
            plan: GenerationPlan,
            nativeResults: LinkedHashMap<*, *>
        ): GenerationResult {
            if (plan.attempts < 1) {
                throw IllegalArgumentException("Failed requirement.")
            }
            val indices = plan.segments.map { it.index }
            val ordered = p3.n_2.D0(indices)
            val taken = p3.n_2.e1(ordered, nativeResults.size)
            if (nativeResults.keys != p3.n_2.n1(taken)) {
                throw IllegalArgumentException("Failed requirement.")
            }
            if (nativeResults.size < ordered.size && !(p3.B_2.V(p3.n_2.Q0(taken), nativeResults) as NativeResult).stoppedEarly) {
                throw IllegalArgumentException("Failed requirement.")
            }
            for (index in p3.n_2.F0(taken)) {
                if ((p3.B_2.V((index as Number).toInt(), nativeResults) as NativeResult).stoppedEarly) {
                    throw IllegalArgumentException("Failed requirement.")
                }
            }
            ArrayList<Any?>()
            generation.javaClass
            throw NullPointerException()
        }

        // Checks in a fixed order and reports the first reason that applies: switch off,
        // non-Normal kind, Verbatim mode, a strategy other than CleanTidyV2, then a format other
        // than Auto. Example: an Edit request in Verbatim mode reports REWRITE_KIND_UNSUPPORTED,
        // not VERBATIM_MODE. Only when every check passes is the no-argument LayoutDecision
        // returned.
        @JvmStatic
        fun decideAutoLayout(
            enabled: Boolean,
            promptStrategy: PromptStrategy,
            outputFormat: OutputFormat,
            mode: RewriteMode,
            kind: RewriteKind
        ): LayoutDecision {
            return if (!enabled) {
                LayoutDecision(false, LayoutDecisionReason.SWITCH_OFF)
            } else if (kind != RewriteKind.Normal) {
                LayoutDecision(false, LayoutDecisionReason.REWRITE_KIND_UNSUPPORTED)
            } else if (mode == RewriteMode.Verbatim) {
                LayoutDecision(false, LayoutDecisionReason.VERBATIM_MODE)
            } else if (promptStrategy != PromptStrategy.CleanTidyV2) {
                LayoutDecision(false, LayoutDecisionReason.PROMPT_STRATEGY_UNSUPPORTED)
            } else if (outputFormat != OutputFormat.Auto) {
                LayoutDecision(false, LayoutDecisionReason.OUTPUT_FORMAT_NOT_AUTO)
            } else {
                LayoutDecision()
            }
        }

        // Returns PERMISSION_GRANTED or PERMISSION_DENIED, and a null permission throws
        // NullPointerException. Below API 33 POST_NOTIFICATIONS is not a runtime permission, so it
        // is answered from areNotificationsEnabled() on e1.i_2(context).a. Every other case asks
        // context.checkPermission for this process's pid and uid.
        @JvmStatic
        fun checkPermissionStatus(context: Context, str: String?): Int {
            if (str == null) {
                throw NullPointerException("permission must be non-null")
            }
            if (
                Build.VERSION.SDK_INT < 33 &&
                TextUtils.equals(
                    "android.permission.POST_NOTIFICATIONS",
                    str
                )
            ) {
                return if (e1.i_2(context).a.areNotificationsEnabled()) {
                    PackageManager.PERMISSION_GRANTED
                } else {
                    PackageManager.PERMISSION_DENIED
                }
            }
            return context.checkPermission(
                str,
                Process.myPid(),
                Process.myUid()
            )
        }

        // If block is already a u3.a_2, its own m builds the continuation. Otherwise block is
        // wrapped in t3.b_2 when the completion's context is the very object s3.j.d, or in t3.c_2
        // with that context.
        @JvmStatic
        fun createUnintercepted(block: C3.d_2, receiver: s3.d_2<Any?>, completion: s3.d_2<Any?>): s3.d_2<Any?> {
            val created: s3.d_2<Any?>
            if (block is u3.a_2) {
                created = block.m(receiver, completion)
            } else {
                val context = completion.i()
                created = if (context === s3.j.d) t3.b_2(block, completion, receiver) else t3.c_2(completion, context, block, receiver)
            }
            return created
        }

        // Counts elements per key, in first-seen key order. A mutable IntRef per key lets each
        // element cost one lookup, and a second pass swaps every IntRef for its plain Int.
        // Example: keys a, b, a give {a=2, b=1}, and an empty source gives an empty map.
        @JvmStatic
        fun eachCount(grouping: Grouping<Any?, Any?>): Map<Any?, Any?> {
            val counts = LinkedHashMap<Any?, Any?>()
            val iterator = grouping.sourceIterator()
            while (iterator.hasNext()) {
                val key = grouping.keyOf(iterator.next())
                var counter = counts[key]
                // Stored values are always IntRef during counting, so counter is null only for a
                // key not seen before.
                if (counter == null && !counts.containsKey(key)) {
                    counter = Ref.IntRef()
                }
                val count = counter as Ref.IntRef
                count.element++
                counts[key] = count
            }
            for (entry in counts.entries) {
                entry.setValue((entry.value as Ref.IntRef).element)
            }
            return counts
        }

        // Builds the 24 by 24 vector on the first call and stores it in cachedDeleteIcon; later
        // calls return that same object.
        @JvmStatic
        fun getDeleteOutlineIcon(): q0.f_2 {
            cachedDeleteIcon?.let { return it }
            val builder = q0.e_2("Filled.DeleteOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = graphics.Q_2(k0.t_2.b)
            val path = B.a_2.d(6.0f, 19.0f)
            path.k(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.o(8.0f)
            path.k(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.p(18.0f, 7.0f)
            path.p(6.0f, 7.0f)
            path.B(12.0f)
            path.e()
            path.s(8.0f, 9.0f)
            path.o(8.0f)
            path.B(10.0f)
            path.p(8.0f, 19.0f)
            path.p(8.0f, 9.0f)
            path.e()
            path.s(15.5f, 4.0f)
            path.q(-1.0f, -1.0f)
            path.o(-5.0f)
            path.q(-1.0f, 1.0f)
            path.p(5.0f, 4.0f)
            path.B(2.0f)
            path.o(14.0f)
            path.p(19.0f, 4.0f)
            path.e()
            q0.e_2.a(
                builder,
                path.e,
                "",
                fill,
                1.0f,
                null,
                1.0f,
                1.0f,
                0,
                2,
                1.0f,
                14336
            )
            return builder.b().also {
                cachedDeleteIcon = it
            }
        }

        // Returns serializer itself when serializer.d().g() is true, and wraps it with b4.M
        // otherwise.
        @JvmStatic
        fun nullableSerializer(serializer: X3.a_2): X3.a_2 =
            if (!serializer.d().g()) b4.M(serializer) else serializer

        // Follows the same build-once pattern as getDeleteOutlineIcon, caching in
        // cachedSettingsIcon.
        @JvmStatic
        fun getSettingsBackupIcon(): q0.f_2 {
            cachedSettingsIcon?.let { return it }
            val builder = q0.e_2("Filled.SettingsBackupRestore", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = graphics.Q_2(k0.t_2.b)
            val path = B.a_2.d(14.0f, 12.0f)
            path.k(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            path.x(-2.0f, 0.9f, -2.0f, 2.0f)
            path.x(0.9f, 2.0f, 2.0f, 2.0f)
            path.x(2.0f, -0.9f, 2.0f, -2.0f)
            path.e()
            path.s(12.0f, 3.0f)
            path.k(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f)
            path.p(0.0f, 12.0f)
            path.q(4.0f, 4.0f)
            path.q(4.0f, -4.0f)
            path.p(5.0f, 12.0f)
            path.k(0.0f, -3.87f, 3.13f, -7.0f, 7.0f, -7.0f)
            path.x(7.0f, 3.13f, 7.0f, 7.0f)
            path.x(-3.13f, 7.0f, -7.0f, 7.0f)
            path.k(-1.51f, 0.0f, -2.91f, -0.49f, -4.06f, -1.3f)
            path.q(-1.42f, 1.44f)
            path.i(8.04f, 20.3f, 9.94f, 21.0f, 12.0f, 21.0f)
            path.k(4.97f, 0.0f, 9.0f, -4.03f, 9.0f, -9.0f)
            path.x(-4.03f, -9.0f, -9.0f, -9.0f)
            path.e()
            q0.e_2.a(
                builder,
                path.e,
                "",
                fill,
                1.0f,
                null,
                1.0f,
                1.0f,
                0,
                2,
                1.0f,
                14336
            )
            return builder.b().also {
                cachedSettingsIcon = it
            }
        }

        // The Double is narrowed to Float before packing, so precision beyond Float is lost. The
        // high word is 0x100000000.
        @JvmStatic
        fun packDoubleBits(value: Double): Long = packFloatBits(value.toFloat(), 4294967296L)

        // Example: 15 becomes 15f, whose bits are 0x41700000, so the result is 0x141700000.
        @JvmStatic
        fun packIntBits(value: Int): Long = packFloatBits(value.toFloat(), 4294967296L)

        // Handles u3.c_2 continuations only; any other continuation comes back unchanged. The
        // result is cached in impl.f, so impl.i().j(s3.e_2.d) is looked up once per continuation.
        // When that lookup finds nothing, impl itself is cached and returned.
        @JvmStatic
        fun intercepted(continuation: s3.d_2<Any?>): s3.d_2<Any?> {
            var result = continuation
            val impl = continuation as? u3.c_2
            if (impl != null) {
                result = impl.f ?: run {
                    val interceptor = impl.i().j(s3.e_2.d) as s3.f_2?
                    val wrapped: s3.d_2<Any?> = if (interceptor != null) T3.f_2(interceptor as O3.q_2, impl) else impl
                    impl.f = wrapped
                    wrapped
                }
            }
            return result
        }

        // True only when j0.a_2.b and j0.a_2.c of each of the fields e, f, g and h all equal
        // j0.a_2.b(rect.e).
        @JvmStatic
        fun allCornersEqual(rect: j0.e_2): Boolean {
            return j0.a_2.b(rect.e) == j0.a_2.c(rect.e) &&
                j0.a_2.b(rect.e) == j0.a_2.b(rect.f) &&
                j0.a_2.b(rect.e) == j0.a_2.c(rect.f) &&
                j0.a_2.b(rect.e) == j0.a_2.b(rect.g) &&
                j0.a_2.b(rect.e) == j0.a_2.c(rect.g) &&
                j0.a_2.b(rect.e) == j0.a_2.b(rect.h) &&
                j0.a_2.b(rect.e) == j0.a_2.c(rect.h)
        }

        // True when bits 32 to 39 are clear. Example: packIntBits(15) gives 0x141700000, which has
        // bit 32 set, so the result is false; packFloatBits(x, 0) always gives true.
        @JvmStatic
        fun hasZeroHighBits(value: Long): Boolean = (value and 0xff00000000L) == 0L

        // Wraps block with A0.r_2 and builds I.u_2 from it, 26 and handler.
        @JvmStatic
        fun wrapHandler(block: C3.d_2, handler: Function1<*, *>): I.u_2 =
            I.u_2(A0.r_2(block), 26, handler)

        // The names the Java callers give these functions (the restart lambdas, the screens and the
        // serializers call them so); each hands on to the function above.
        @JvmStatic
        fun textRow(
            title: String?, subtitle: String?, icon: q0.ImageVector?, value: String?, enabled: Boolean, onClick: Function0<*>?,
            modifier: androidx.compose.ui.Modifier?, iconTint: Long, trailing: Function3<*, *, *, *>?,
            composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int
        ) = settingRow(
            title, subtitle, icon as q0.f_2?, value, enabled, onClick?.let(::action), modifier as d0.q_2?, iconTint, trailing,
            composer as R.p_2, changed, defaults
        )

        // Casts both icons to q0.f_2 and turns onClick into an action before calling actionRow. A
        // non-null icon of another type throws ClassCastException.
        @JvmStatic
        fun actionButton(
            title: String?, onClick: Function0<*>, subtitle: String?, value: String?, icon: q0.ImageVector?, trailingIcon: q0.ImageVector?,
            enabled: Boolean, highlighted: Boolean, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int
        ) = actionRow(
            title, action(onClick), subtitle, value, icon as q0.f_2?, trailingIcon as q0.f_2?, enabled, highlighted, composer as R.p_2,
            changed, defaults
        )

        // Hands on to radioRow after wrapping onClick with action and casting composer to R.p_2.
        @JvmStatic
        fun labeledCheckbox(
            label: String, selected: Boolean, onClick: Function0<*>, description: String?, enabled: Boolean,
            composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int
        ) = radioRow(label, selected, action(onClick), description, enabled, composer as R.p_2, changed, defaults)

        // Hands on to switchRow; onCheckedChange passes through unchanged.
        @JvmStatic
        fun toggleRow(
            title: String?, checked: Boolean, onCheckedChange: Function1<*, *>, subtitle: String?, icon: q0.ImageVector?, enabled: Boolean,
            composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int
        ) = switchRow(title, checked, onCheckedChange, subtitle, icon as q0.f_2?, enabled, composer as R.p_2, changed, defaults)

        // verticalDivider and verticalDivider2 call settingsDivider with the same arguments.
        @JvmStatic
        fun verticalDivider(startPadding: Float, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
            settingsDivider(startPadding, composer as R.p_2, changed, defaults)

        @JvmStatic
        fun verticalDivider2(startPadding: Float, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
            settingsDivider(startPadding, composer as R.p_2, changed, defaults)

        // content must be a Z.a_2 or null, because it is cast before expandableValueRow receives
        // it.
        @JvmStatic
        fun inputField(
            title: String?, value: String, subtitle: String?, icon: q0.ImageVector?, enabled: Boolean, modifier: androidx.compose.ui.Modifier?,
            content: Any?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int
        ) = expandableValueRow(title, value, subtitle, icon as q0.f_2?, enabled, modifier as d0.q_2?, content as Z.a_2?, composer as R.p_2, changed, defaults)

        @JvmStatic
        fun showDraft(draft: Draft, actions: DraftActions?, composer: androidx.compose.runtime.Composer, changed: Int) =
            draftContent(draft, actions, composer as R.p_2, changed)

        // sp and toSp both return packIntBits of their argument.
        @JvmStatic
        fun sp(value: Int): Long = packIntBits(value)

        @JvmStatic
        fun toSp(value: Int): Long = packIntBits(value)

        @JvmStatic
        fun throwIllegalState(message: String) = throwStateError(message)

        @JvmStatic
        fun nullable(serializer: X3.a_2): X3.a_2 = nullableSerializer(serializer)

        @JvmStatic
        fun groupCounts(grouping: Grouping<Any?, Any?>): Map<Any?, Any?> = eachCount(grouping)

        // A Kotlin continuation (AppUtilsKt's) is intercepted by the standard library's step.
        @JvmStatic
        fun intercepted(continuation: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> =
            continuation.intercepted()

        // A click action as the rows take it: the caller's own when it is one already.
        private fun action(onClick: Function0<*>): C3.a_2 = onClick as? C3.a_2 ?: C3.a_2 { onClick() }
    }
}
