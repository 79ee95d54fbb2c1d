@file:JvmName("TranscriptPipelineKt")
@file:JvmMultifileClass

package app.asr2

import app.planning.canonicalMode
import app.planning.contextSnapshot
import app.planning.plannerHint
import app.planning.profileText
import app.planning.resolveRewriteContext
import app.rewrite.AcceptedPlan
import app.rewrite.CleanPolicyDecision
import app.rewrite.CleanV3Policy
import app.rewrite.CleanupMode
import app.rewrite.ConfiguredPolicy
import app.rewrite.ContextInput
import app.rewrite.EffectiveFormat
import app.rewrite.FallbackProvenance
import app.rewrite.FormatPlanner
import app.rewrite.InvalidPlan
import app.rewrite.InvalidReason
import app.rewrite.LayoutAccepted
import app.rewrite.LayoutDecision
import app.rewrite.LayoutError
import app.rewrite.LayoutFormat
import app.rewrite.LayoutRejected
import app.rewrite.LegacyFormat
import app.rewrite.LegacyLayout
import app.rewrite.MarkdownMode
import app.rewrite.MarkdownResolution
import app.rewrite.ObservedLayout
import app.rewrite.OutputFormat
import app.rewrite.PlanCheck
import app.rewrite.Presence
import app.rewrite.PrimaryFormat
import app.rewrite.ProcessingBudget
import app.rewrite.PromptPolicy
import app.rewrite.PromptProfile
import app.rewrite.ResolutionSource
import app.rewrite.RewriteContextSidecar
import app.rewrite.RewriteKind
import app.rewrite.RewritePlan
import app.rewrite.RewritePlanIdentity
import app.rewrite.RewriteSpec
import app.rewrite.RewriteStrategy
import app.rewrite.RewriteTrace
import app.rewrite.RiskLevel
import app.rewrite.RuntimeProfile
import app.rewrite.TraceCleanupMode
import app.rewrite.TraceFlag
import app.rewrite.TraceFormat
import app.rewrite.TraceKind
import app.rewrite.TraceRisk
import app.rewrite.TraceRuntimeProfile
import app.rewrite.TraceStatus
import app.rewrite.TraceStrategy
import app.rewrite.UnrecognizedFormat
import java.io.IOException
import java.io.InterruptedIOException
import java.util.Base64
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response

fun buildPlanIdentity(
    request: EnhancementRequest,
    plan: RewritePlan,
    sidecar: RewriteContextSidecar?,
): RewritePlanIdentity {
    val normalized = normalizeRequest(request)
    val layout = plan.layout
    val effective = layout.effective
    val format = when (effective) {
        EffectiveFormat.Auto -> OutputFormat.Auto
        EffectiveFormat.Prose -> OutputFormat.Prose
        EffectiveFormat.Bullets -> OutputFormat.Bullets
        EffectiveFormat.Mixed -> OutputFormat.Mixed
    }
    val markdown = plan.markdown
    val spec = RewriteSpec(
        asrText = normalized.asrText,
        mode = normalized.mode,
        format = format,
        terms = normalized.terms,
        markdownEnabled = markdown.enabled,
        strategy = normalized.strategy,
        cleanV3Policy = normalized.cleanV3Policy,
        runtimeProfile = normalized.runtimeProfile,
        riskLevel = classifyRisk(normalized),
        kind = normalized.kind,
        instruction = normalized.instruction,
        editPromptVariant = normalized.editPromptVariant,
    )
    // Without a sidecar, the prompt profile is resolved from the request as if markdown had been
    // auto-resolved to the plan's setting.
    val snapshot = if (sidecar != null) {
        contextSnapshot(sidecar)
    } else {
        val resolution = MarkdownResolution(ResolutionSource.AutoResolved, spec.markdownEnabled)
        val specFormat = spec.format
        contextSnapshot(resolveRewriteContext(ContextInput(spec, specFormat, specFormat, resolution)).sidecar)
    }
    val textProfile = profileText(normalized.asrText)
    return RewritePlanIdentity(
        plan.mode,
        snapshot.promptProfile,
        layout.requested,
        effective,
        layout.observed,
        markdown.source,
        if (markdown.enabled) TraceFlag.True else TraceFlag.False,
        textProfile.length,
        textProfile.structure,
        textProfile.density,
        textProfile.language,
        sidecar,
    )
}

fun emitRewriteTrace(
    request: EnhancementRequest,
    observedFormat: OutputFormat?,
    fallbackProvenance: FallbackProvenance,
    outputPresence: Presence,
    processingBudget: ProcessingBudget,
    sidecar: RewriteContextSidecar?,
    listener: RewriteTraceListener?,
) {
    // Without a listener, the plan is never validated at all.
    if (listener == null) {
        return
    }
    try {
        val trace = when (
            val check = validateRewritePlan(request, observedFormat, fallbackProvenance, outputPresence, processingBudget, sidecar)
        ) {
            is AcceptedPlan -> RewriteTrace(
                TraceStatus.Accepted,
                null,
                fallbackProvenance,
                processingBudget,
                buildPlanIdentity(request, check.plan, sidecar),
            )
            is InvalidPlan -> RewriteTrace(TraceStatus.Invalid, check.reason, fallbackProvenance, processingBudget, null)
        }
        listener.onTrace(trace)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Tracing is best-effort and must never disturb the rewrite itself.
    }
}

fun providerException(failure: HttpFailure): ProviderException =
    ProviderException(failure.statusCode, null, failure = failure)

fun parseThinkingDiagnostics(body: String?): ThinkingDiagnostics {
    // A null body, malformed JSON or a non-object root all yield zero counts and null reasoning
    // tokens instead of an error. SerializationException is an IllegalArgumentException.
    val root = if (body != null) {
        try {
            Json.parseToJsonElement(body) as? JsonObject
        } catch (e: IllegalArgumentException) {
            null
        }
    } else {
        null
    }
    val reasoningTokens = extractReasoningTokens(root)
    val choices = root?.get("choices") as? JsonArray
    val firstChoice = choices?.firstOrNull() as? JsonObject
    val message = firstChoice?.get("message") as? JsonObject
    var reasoningChars = 0
    // When both reasoning_content and reasoning are present, their lengths are added together.
    for (key in listOf("reasoning_content", "reasoning")) {
        val reasoning = (message?.get(key) as? JsonPrimitive)?.takeIf { it.isString }?.content ?: ""
        // The count is in code points rather than UTF-16 units, so an emoji stored as a surrogate
        // pair counts as 1.
        reasoningChars += reasoning.codePointCount(0, reasoning.length)
    }
    val content = (message?.get("content") as? JsonPrimitive)?.takeIf { it.isString }?.content ?: ""
    return ThinkingDiagnostics(reasoningTokens, reasoningChars, content.codePointCount(0, content.length))
}

/** Reasoning token count from whichever usage layout the provider reports. */
fun extractReasoningTokens(root: JsonObject?): Long? {
    val usage = root?.get("usage") as? JsonObject
    val completionDetails = usage?.get("completion_tokens_details") as? JsonObject
    val outputDetails = usage?.get("output_tokens_details") as? JsonObject
    // The order matters when several layouts are present. Completion details come first, then
    // output details, then a top-level reasoning_tokens.
    return (completionDetails?.get("reasoning_tokens") as? JsonPrimitive)?.longOrNull
        ?: (outputDetails?.get("reasoning_tokens") as? JsonPrimitive)?.longOrNull
        ?: (usage?.get("reasoning_tokens") as? JsonPrimitive)?.longOrNull
}

fun validateRewritePlan(
    request: EnhancementRequest,
    observedFormat: OutputFormat?,
    fallbackProvenance: FallbackProvenance,
    outputPresence: Presence,
    processingBudget: ProcessingBudget,
    sidecar: RewriteContextSidecar?,
): PlanCheck {
    val normalized = normalizeRequest(request)
    val markdown = decideMarkdown(normalized)
    val strategy = normalized.strategy
    val format = normalized.format
    val mode = normalized.mode
    val kind = normalized.kind
    val hint = plannerHint(normalized.autoLayout, strategy, format, mode, kind)
    val runtimeProfile = normalized.runtimeProfile
    val planned = FormatPlanner.plan(
        normalized.asrText,
        mode,
        format,
        kind,
        hint.bias,
        runtimeProfile == RuntimeProfile.QwenFastV1,
    )
    val plannedFormat = planned.format
    val text = normalized.asrText
    val mixedCandidate = !text.isBlank() &&
        mode != CleanupMode.Verbatim &&
        kind == RewriteKind.Normal &&
        plannedFormat == OutputFormat.Auto
    val derived = planned.derived
    // The first matching rule wins. A derived planner result is only legal for an Auto request,
    // and only as Auto, Bullets or Mixed. A non-derived result must equal the requested format
    // exactly.
    val layoutError = when {
        derived && format != OutputFormat.Auto -> LayoutError.PlannerDerivedRequiresAutoRequest
        derived && !setOf(OutputFormat.Auto, OutputFormat.Bullets, OutputFormat.Mixed).contains(plannedFormat) ->
            LayoutError.IllegalDerivedPlannerResult
        !derived && plannedFormat != format -> LayoutError.PlannerResultRequiresDerivation
        else -> null
    }
    val layoutResult = if (layoutError != null) {
        LayoutRejected(layoutError)
    } else {
        // The match is on the enum name. Compact and Mixed requests get no requested layout and
        // are recorded only as legacy layouts.
        val parsed = when (format.name) {
            "Prose" -> PrimaryFormat(LayoutFormat.Prose)
            "Bullets" -> PrimaryFormat(LayoutFormat.Bullets)
            "Auto" -> PrimaryFormat(LayoutFormat.Auto)
            "Compact" -> LegacyFormat(LegacyLayout.Compact)
            "Mixed" -> LegacyFormat(LegacyLayout.Mixed)
            else -> UnrecognizedFormat
        }
        val requested = when (parsed) {
            is PrimaryFormat -> parsed.format
            is LegacyFormat, UnrecognizedFormat -> null
        }
        // Compact always counts as Prose. Mixed counts as Mixed only when the planner derived it,
        // so a non-derived Mixed is treated as Prose.
        val effective = when (plannedFormat) {
            OutputFormat.Prose -> EffectiveFormat.Prose
            OutputFormat.Bullets -> EffectiveFormat.Bullets
            OutputFormat.Compact -> EffectiveFormat.Prose
            OutputFormat.Auto -> EffectiveFormat.Auto
            OutputFormat.Mixed -> if (derived) EffectiveFormat.Mixed else EffectiveFormat.Prose
        }
        var observed = ObservedLayout.Unknown
        // Mixed is observed only when the planner left the layout on Auto and the provider still
        // returned Mixed output for non-blank, non-verbatim, normal text.
        if (mixedCandidate && plannedFormat == OutputFormat.Auto && observedFormat == OutputFormat.Mixed) {
            observed = ObservedLayout.Mixed
        }
        val legacy = (parsed as? LegacyFormat)?.layout
        LayoutAccepted(LayoutDecision(requested, effective, observed, legacy))
    }
    val built = when (layoutResult) {
        is LayoutRejected -> RejectedPlan(
            when (layoutResult.error) {
                LayoutError.PlannerDerivedRequiresAutoRequest -> InvalidReason.LayoutPlannerDerivedRequiresAutoRequest
                LayoutError.IllegalDerivedPlannerResult -> InvalidReason.LayoutIllegalDerivedPlannerResult
                LayoutError.PlannerResultRequiresDerivation -> InvalidReason.LayoutPlannerResultRequiresDerivation
            },
        )
        is LayoutAccepted -> {
            val traceKind = when (kind) {
                RewriteKind.Normal -> TraceKind.Normal
                RewriteKind.Translation -> TraceKind.Translation
                RewriteKind.Edit -> TraceKind.Edit
            }
            val traceMode = when (mode) {
                CleanupMode.Verbatim -> TraceCleanupMode.Verbatim
                CleanupMode.Tidy -> TraceCleanupMode.Tidy
                CleanupMode.Clean -> TraceCleanupMode.Clean
            }
            val traceFormat = when (format) {
                OutputFormat.Prose -> TraceFormat.Prose
                OutputFormat.Bullets -> TraceFormat.Bullets
                OutputFormat.Compact -> TraceFormat.LegacyCompact
                OutputFormat.Auto -> TraceFormat.Auto
                OutputFormat.Mixed -> TraceFormat.LegacyMixed
            }
            val traceStrategy = when (strategy) {
                RewriteStrategy.LegacyStable -> TraceStrategy.LegacyStable
                RewriteStrategy.CleanTidyV2 -> TraceStrategy.CleanTidyV2
                RewriteStrategy.CleanTidyV3 -> TraceStrategy.CleanTidyV3
                RewriteStrategy.LatencyV1 -> TraceStrategy.LatencyV1
            }
            // A sidecar from the provider decides the prompt profile. Without one, the context is
            // resolved again from a spec built with the planned format.
            val policy = if (sidecar != null) {
                val configured = when (sidecar.cleanV3Policy) {
                    CleanV3Policy.RetentionFirst -> ConfiguredPolicy.RetentionFirst
                    CleanV3Policy.Balanced -> ConfiguredPolicy.Balanced
                }
                // The prompt policy only applies when the clean v3 auto prompt is in use.
                val prompt = if (sidecar.promptProfile == PromptProfile.CleanV3Auto) {
                    when (configured) {
                        ConfiguredPolicy.RetentionFirst -> PromptPolicy.RetentionFirst
                        ConfiguredPolicy.Balanced -> PromptPolicy.Balanced
                        ConfiguredPolicy.Unknown -> PromptPolicy.Invalid
                    }
                } else {
                    PromptPolicy.NotApplicable
                }
                CleanPolicyDecision(configured, prompt)
            } else {
                val spec = RewriteSpec(
                    asrText = text,
                    mode = mode,
                    format = plannedFormat,
                    strategy = strategy,
                    cleanV3Policy = normalized.cleanV3Policy,
                    runtimeProfile = runtimeProfile,
                    kind = normalized.kind,
                    instruction = normalized.instruction,
                    editPromptVariant = normalized.editPromptVariant,
                )
                val configured = when (spec.cleanV3Policy) {
                    CleanV3Policy.RetentionFirst -> ConfiguredPolicy.RetentionFirst
                    CleanV3Policy.Balanced -> ConfiguredPolicy.Balanced
                }
                val resolution = MarkdownResolution(ResolutionSource.AutoResolved, spec.markdownEnabled)
                val specFormat = spec.format
                val resolved = resolveRewriteContext(ContextInput(spec, specFormat, specFormat, resolution))
                val prompt = if (resolved.promptProfile == PromptProfile.CleanV3Auto) {
                    when (configured) {
                        ConfiguredPolicy.RetentionFirst -> PromptPolicy.RetentionFirst
                        ConfiguredPolicy.Balanced -> PromptPolicy.Balanced
                        ConfiguredPolicy.Unknown -> PromptPolicy.Invalid
                    }
                } else {
                    PromptPolicy.NotApplicable
                }
                CleanPolicyDecision(configured, prompt)
            }
            val traceRuntime = when (runtimeProfile) {
                RuntimeProfile.Compatible -> TraceRuntimeProfile.Compatible
                RuntimeProfile.QwenFastV1 -> TraceRuntimeProfile.QwenFast
            }
            val markdownResolution = markdown.resolution()
            val textProfile = profileText(text)
            val traceRisk = when (classifyRisk(normalized)) {
                RiskLevel.Normal -> TraceRisk.Normal
                RiskLevel.ConservativeClean -> TraceRisk.ConservativeClean
            }
            val sourcePresence = if (text.isBlank()) Presence.Missing else Presence.Present
            BuiltPlan(
                RewritePlan(
                    traceKind,
                    traceMode,
                    layoutResult.decision,
                    traceFormat,
                    traceStrategy,
                    policy,
                    traceRuntime,
                    markdownResolution,
                    textProfile.structure,
                    traceRisk,
                    fallbackProvenance,
                    sourcePresence,
                    outputPresence,
                    processingBudget,
                ),
            )
        }
    }
    return when (built) {
        is BuiltPlan -> {
            val plan = built.plan
            val policy = plan.policy
            // Only the first matching reason is reported. An exceeded budget is checked before an
            // unknown one.
            val reason = when {
                plan.kind == TraceKind.Unknown -> InvalidReason.UnknownKind
                plan.mode == TraceCleanupMode.Unknown -> InvalidReason.UnknownMode
                plan.format == TraceFormat.Unknown -> InvalidReason.UnknownRequestedFormat
                plan.strategy == TraceStrategy.Unknown -> InvalidReason.UnknownStrategy
                policy.configured == ConfiguredPolicy.Unknown -> InvalidReason.UnknownConfiguredPolicy
                policy.prompt == PromptPolicy.Invalid -> InvalidReason.InvalidPromptPolicy
                plan.runtime == TraceRuntimeProfile.Unknown -> InvalidReason.UnknownRuntimeProfile
                plan.risk == TraceRisk.Unknown -> InvalidReason.UnknownRiskProfile
                plan.fallbackProvenance == FallbackProvenance.Unknown -> InvalidReason.UnknownFallbackProvenance
                plan.sourcePresence == Presence.Unknown -> InvalidReason.UnknownSourcePresence
                plan.outputPresence == Presence.Unknown -> InvalidReason.UnknownOutputPresence
                plan.processingBudget == ProcessingBudget.Exceeded -> InvalidReason.ProcessingBudgetExceeded
                plan.processingBudget == ProcessingBudget.Unknown -> InvalidReason.ProcessingBudgetUnknown
                else -> null
            }
            if (reason == null) AcceptedPlan(plan) else InvalidPlan(reason)
        }
        is RejectedPlan -> InvalidPlan(built.reason)
    }
}

fun decideMarkdown(request: EnhancementRequest): MarkdownDecision {
    val mode = request.markdownMode
    return when (mode) {
        MarkdownMode.Off -> MarkdownDecision(mode, false, MarkdownReason.RequestedOff)
        MarkdownMode.Auto -> {
            var support = TargetTextSupport.Unknown
            val targetPackage = request.targetPackage
            if (targetPackage != null && !targetPackage.isBlank()) {
                if (NoteAppPackages.richText.contains(targetPackage)) {
                    support = TargetTextSupport.RichText
                } else if (NoteAppPackages.conditional.contains(targetPackage)) {
                    val inputType = request.inputType
                    // 0xff0 is the input type variation mask, 160 the web edit text variation.
                    support = if (inputType != 0 && (inputType and 0xff0) != 160) {
                        TargetTextSupport.PlainText
                    } else {
                        TargetTextSupport.RichText
                    }
                }
            }
            when (support) {
                TargetTextSupport.RichText -> MarkdownDecision(mode, true, MarkdownReason.AutoKnownRichText)
                TargetTextSupport.PlainText -> MarkdownDecision(mode, false, MarkdownReason.AutoKnownPlainText)
                // Packages on neither list, and a missing or blank package, never get markdown in
                // Auto mode.
                TargetTextSupport.Unknown -> MarkdownDecision(mode, false, MarkdownReason.AutoUnknownTarget)
            }
        }
    }
}

suspend fun enhanceWithTrace(
    enhancer: TextEnhancer,
    request: EnhancementRequest,
    listener: RewriteTraceListener?,
    processingBudget: ProcessingBudget,
): EnhancementResult {
    val normalized = normalizeRequest(request)
    val result = try {
        enhancer.enhance(normalized)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        try {
            emitRewriteTrace(
                normalized,
                null,
                FallbackProvenance.ProviderFailure,
                Presence.Missing,
                processingBudget,
                null,
                listener,
            )
        } catch (t: Throwable) {
            // A trace failure is attached to the provider exception so it cannot replace it.
            e.addSuppressed(t)
        }
        throw e
    }
    val text = result.text
    emitRewriteTrace(
        normalized,
        result.format,
        if (text.isBlank()) FallbackProvenance.EmptyProviderOutput else FallbackProvenance.None,
        if (!text.isBlank()) Presence.Present else Presence.Missing,
        processingBudget,
        result.sidecar,
        listener,
    )
    return result
}

/** Normal rewrites in clean mode always use the clean tidy v3 strategy and the auto format. */
fun normalizeRequest(request: EnhancementRequest): EnhancementRequest {
    val kind = request.kind
    val originalMode = request.mode
    // Only normal rewrites get their mode canonicalized; translation and edit keep the mode as
    // requested.
    val mode = if (kind == RewriteKind.Normal) canonicalMode(originalMode) else originalMode
    val originalStrategy = request.strategy
    val strategy = if (kind == RewriteKind.Normal && canonicalMode(mode) == CleanupMode.Clean) {
        RewriteStrategy.CleanTidyV3
    } else {
        originalStrategy
    }
    val originalFormat = request.format
    val format = if (kind == RewriteKind.Normal && canonicalMode(mode) == CleanupMode.Clean) {
        OutputFormat.Auto
    } else {
        originalFormat
    }
    // The same instance is returned when nothing changes, so a request that is already normalized
    // passes through as it is.
    if (mode == originalMode && strategy == originalStrategy && format == originalFormat) {
        return request
    }
    return request.copy(mode = mode, format = format, strategy = strategy)
}

