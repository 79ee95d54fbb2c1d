/*
 * Turns a speech-to-text rewrite request into a checked rewrite plan and reports it to an optional
 * listener, alongside the provider call itself. enhanceWithTrace normalizes the request, runs the
 * enhancer and then calls emitRewriteTrace. emitRewriteTrace calls validateRewritePlan and, only
 * when the plan is accepted, buildPlanIdentity. validateRewritePlan first checks that the
 * requested and planned layouts agree, then maps each request setting to its trace class and
 * rejects the plan on the first unknown or over-budget field. The functions share no state; each
 * one re-normalizes its request and decides from its arguments alone. parseThinkingDiagnostics and
 * extractReasoningTokens separately count reasoning tokens and characters in a provider's
 * chat-completion JSON.
 */
@file:JvmName("TranscriptPipelineKt")
@file:JvmMultifileClass

package app.asr2

import app.asr2.AcceptedResult as AcceptedPlan
import app.asr2.EventCallback as RewriteTraceListener
import app.asr2.InvalidResult as InvalidPlan
import app.asr2.OrganizeThinkingDiagnostics as ThinkingDiagnostics
import app.asr2.RewriteRequest as EnhancementRequest
import app.asr2.RewriteResult as EnhancementResult
import app.rewrite.AcceptedOutcome as BuiltPlan
import app.rewrite.Accepted as LayoutAccepted
import app.rewrite.AutoMode as MarkdownMode
import app.rewrite.AutoResolveMode as ResolutionSource
import app.rewrite.BooleanFlag as TraceFlag
import app.rewrite.CleanMode as RiskLevel
import app.rewrite.CleanPolicyProfile as CleanPolicyDecision
import app.rewrite.CleanStyle as TraceCleanupMode
import app.rewrite.CurrentPreference as PrimaryFormat
import app.rewrite.EffectiveRewriteContext as RewritePlan
import app.rewrite.FailureReason as InvalidReason
import app.rewrite.FallbackProvenance
import app.rewrite.Invalid as LayoutRejected
import app.rewrite.Invalid2 as RejectedPlan
import app.rewrite.LayoutDecisionContext as LayoutDecision
import app.rewrite.LayoutMode as LegacyLayout
import app.rewrite.LayoutMode2 as EffectiveFormat
import app.rewrite.LegacyPreference as LegacyFormat
import app.rewrite.LengthBoundState as ProcessingBudget
import app.rewrite.ListFormatDetector as FormatPlanner
import app.rewrite.ListShape as ObservedLayout
import app.rewrite.ListStyle as LayoutFormat
import app.rewrite.ModelProfile as RuntimeProfile
import app.rewrite.ModelProfile2 as TraceRuntimeProfile
import app.rewrite.OutputFormat
import app.rewrite.OutputMode as CleanupMode
import app.rewrite.PlannerResultKind as LayoutError
import app.rewrite.PresenceState as Presence
import app.rewrite.RenderStyle as TraceFormat
import app.rewrite.RenderingProfile as RewriteStrategy
import app.rewrite.ResolvedRewriteContext as ContextInput
import app.rewrite.RetentionStrategy as CleanV3Policy
import app.rewrite.RetentionStrategy as ConfiguredPolicy
import app.rewrite.RetentionStrategy2 as PromptPolicy
import app.rewrite.RewriteContextSidecarSnapshot as RewriteTrace
import app.rewrite.RewriteKind as TraceKind
import app.rewrite.RewriteMode as RewriteKind
import app.rewrite.RewritePlanIdentity as RewriteContextSidecar
import app.rewrite.RewriteTrace as RewritePlanIdentity
import app.rewrite.RiskProfile as TraceRisk
import app.rewrite.StrategyClass as TraceStrategy
import app.rewrite.TargetCapabilityContext as MarkdownResolution
import app.rewrite.TextEnhancementRequest as RewriteSpec
import app.rewrite.TranslationMode as PromptProfile
import app.rewrite.ValidationStatus as TraceStatus
import app.planning.profileText
import app.ui2.AppSupport
import app.ui2.normalizeMode as canonicalMode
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

/**
 * Builds the identity attached to an accepted trace. It takes the layout and markdown capability
 * from the accepted plan and describes the input text with profileText. The route comes from the
 * sidecar when one is given; otherwise it is planned again from a spec built from the normalized
 * request.
 */
fun buildPlanIdentity(
    request: EnhancementRequest,
    plan: RewritePlan,
    sidecar: RewriteContextSidecar?,
): RewritePlanIdentity {
    // Normalizing here applies the same clean-mode overrides (CleanTidyV3 and Auto format for
    // Normal rewrites) that validateRewritePlan used, so the identity describes the same request
    // that was validated.
    val normalized = normalizeRequest(request)
    val layout = plan.layout
    val effective = layout.effectivePromptFormat
    // Each effective layout maps to the OutputFormat of the same name; the when is exhaustive, so
    // adding an EffectiveFormat value fails compilation until it is mapped here.
    val format = when (effective) {
        EffectiveFormat.Auto -> OutputFormat.Auto
        EffectiveFormat.Prose -> OutputFormat.Prose
        EffectiveFormat.Bullets -> OutputFormat.Bullets
        EffectiveFormat.Mixed -> OutputFormat.Mixed
    }
    val markdown = plan.targetCapability
    // The spec uses the markdown permission the plan already resolved and a risk profile
    // classified from the normalized request rather than from the caller's original request.
    val spec = RewriteSpec(
        normalized.asrText, normalized.mode, format, normalized.terms, null, markdown.markdownAllowed,
        normalized.promptStrategy, normalized.cleanV3Policy, normalized.runtimeProfile, RewriteRiskClassifier.resolveRiskProfile(normalized),
        normalized.kind, normalized.selectedText, normalized.editPromptVariant, 16,
    )
    // A non-null sidecar is used as is. Without one, a plan is produced through
    // AppSupport.planRewrite with auto-resolved markdown and the spec's format in both format
    // slots, and only its identity is kept for the route.
    val snapshot = if (sidecar != null) {
        sidecar
    } else {
        val resolution = MarkdownResolution(ResolutionSource.AutoResolved, spec.markdownAllowed)
        val specFormat = spec.outputFormat
        AppSupport.planRewrite(ContextInput(spec, specFormat, specFormat, resolution)).identity
    }
    // The buckets, structure and item count come from the normalized ASR text, so blank input
    // still yields a profile rather than skipping these fields.
    val textProfile = profileText(normalized.asrText)
    return RewritePlanIdentity(
        plan.mode,
        snapshot.route,
        layout.requestedPreference,
        effective,
        layout.detectedOutputLayout,
        markdown.markdownCapability,
        if (markdown.markdownAllowed) TraceFlag.True else TraceFlag.False,
        textProfile.inputBucket,
        textProfile.lengthBucket,
        textProfile.structure,
        textProfile.itemCount,
        sidecar,
    )
}

/**
 * Sends a best-effort trace of the validated plan to the listener. An accepted plan carries status
 * Accepted, no reason and a full plan identity. Any other outcome carries status Invalid, the
 * rejection reason and no identity. Fallback provenance and processing budget are copied into the
 * trace either way.
 */
fun emitRewriteTrace(
    request: EnhancementRequest,
    observedFormat: OutputFormat?,
    fallbackProvenance: FallbackProvenance,
    outputPresence: Presence,
    processingBudget: ProcessingBudget,
    sidecar: RewriteContextSidecar?,
    listener: RewriteTraceListener?,
) {
    // Returning before validation means no planning or identity work is done when nobody listens.
    if (listener == null) {
        return
    }
    try {
        // A result that is not AcceptedPlan is cast to InvalidPlan; if the cast threw, the
        // exception would be swallowed below and no trace would be sent.
        val trace = when (
            val check = validateRewritePlan(request, observedFormat, fallbackProvenance, outputPresence, processingBudget, sidecar)
        ) {
            is AcceptedPlan -> RewriteTrace(
                TraceStatus.Accepted,
                null,
                fallbackProvenance,
                processingBudget,
                buildPlanIdentity(request, check.context, sidecar),
            )
            else -> RewriteTrace(TraceStatus.Invalid, (check as InvalidPlan).reason, fallbackProvenance, processingBudget, null)
        }
        // Cancellation is rethrown so a cancelled coroutine still stops. Every other Exception
        // raised while validating or delivering is dropped, so a faulty listener cannot fail the
        // rewrite.
        listener.onEvent(trace)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Tracing is best-effort and must never disturb the rewrite itself.
    }
}

/**
 * Wraps an HTTP failure in a ProviderException that keeps the failure's status code and the
 * failure itself.
 */
fun providerException(failure: HttpFailure): ProviderException =
    ProviderException(failure.statusCode, null, failure, null, null, 24)

/**
 * A null body, malformed JSON or a top-level value that is not an object all leave root null. The
 * result is then a null token count and zero character counts rather than an error.
 */
fun parseThinkingDiagnostics(body: String?): ThinkingDiagnostics {
    val root = if (body != null) {
        try {
            // kotlinx.serialization reports malformed JSON with an IllegalArgumentException
            // subtype, which is why only that type is caught; a valid array or string body becomes
            // null through the safe cast.
            Json.parseToJsonElement(body) as? JsonObject
        } catch (e: IllegalArgumentException) {
            null
        }
    } else {
        null
    }
    val reasoningTokens = extractReasoningTokens(root)
    val choices = root?.get("choices") as? JsonArray
    // Only the first choice is read; any later choices do not change the counts.
    val firstChoice = choices?.firstOrNull() as? JsonObject
    val message = firstChoice?.get("message") as? JsonObject
    var reasoningChars = 0
    // Both reasoning fields are summed, so a provider filling either name is counted. For example,
    // reasoning_content "ab" plus reasoning "c" gives 3.
    for (key in listOf("reasoning_content", "reasoning")) {
        // Missing or non-string values, such as a number or null, count as an empty string.
        // Lengths are counted in code points, so a character outside the Basic Multilingual Plane
        // counts once even though it takes two UTF-16 chars.
        val reasoning = (message?.get(key) as? JsonPrimitive)?.takeIf { it.isString }?.content ?: ""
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
    // The first layout with an integral value wins: completion_tokens_details, then
    // output_tokens_details, then usage itself. A non-integral value such as 12.5 gives null from
    // longOrNull and falls through to the next layout.
    return (completionDetails?.get("reasoning_tokens") as? JsonPrimitive)?.longOrNull
        ?: (outputDetails?.get("reasoning_tokens") as? JsonPrimitive)?.longOrNull
        ?: (usage?.get("reasoning_tokens") as? JsonPrimitive)?.longOrNull
}

/**
 * Returns either AcceptedPlan with the built plan or InvalidPlan with a reason. There are two
 * rejection stages: layout consistency between the request and the format planner comes first,
 * then the check of each mapped trace field.
 */
fun validateRewritePlan(
    request: EnhancementRequest,
    observedFormat: OutputFormat?,
    fallbackProvenance: FallbackProvenance,
    outputPresence: Presence,
    processingBudget: ProcessingBudget,
    sidecar: RewriteContextSidecar?,
): Any {
    val normalized = normalizeRequest(request)
    val markdown = decideMarkdown(normalized)
    val strategy = normalized.promptStrategy
    val format = normalized.format
    val mode = normalized.mode
    val kind = normalized.kind
    // The auto-layout decision controls whether the planner may route the format; the QwenFastV1
    // runtime profile is passed to the planner as a separate flag.
    val hint = AppSupport.decideAutoLayout(normalized.experimentalAutoFormatRoutingEnabled, strategy, format, mode, kind)
    val runtimeProfile = normalized.runtimeProfile
    val planned = FormatPlanner.buildFormatHint(
        normalized.asrText,
        mode,
        format,
        kind,
        hint.allowed,
        runtimeProfile == RuntimeProfile.QwenFastV1,
    )
    val plannedFormat = planned.outputFormat
    val text = normalized.asrText
    // Marks requests whose provider output may be recorded as observed Mixed: non-blank text, a
    // mode other than Verbatim, a Normal rewrite and an Auto planned format.
    val mixedCandidate = !text.isBlank() &&
        mode != CleanupMode.Verbatim &&
        kind == RewriteKind.Normal &&
        plannedFormat == OutputFormat.Auto
    val derived = planned.routed
    // The planner result must agree with the request. For example, request Bullets with a routed
    // plan gives PlannerDerivedRequiresAutoRequest. Request Auto routed to Prose gives
    // IllegalDerivedPlannerResult. Request Auto planned Prose without routing gives
    // PlannerResultRequiresDerivation.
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
        // The format is matched by its name. Prose, Bullets and Auto become a current preference,
        // while Compact and Mixed are kept only as a legacy preference.
        val parsed = when (format.name) {
            "Prose" -> PrimaryFormat(LayoutFormat.Prose)
            "Bullets" -> PrimaryFormat(LayoutFormat.Bullets)
            "Auto" -> PrimaryFormat(LayoutFormat.Auto)
            "Compact" -> LegacyFormat(LegacyLayout.Compact)
            "Mixed" -> LegacyFormat(LegacyLayout.Mixed)
            else -> null
        }
        val requested = when (parsed) {
            is PrimaryFormat -> parsed.preference
            else -> null
        }
        // Compact is prompted as Prose. Mixed becomes effective Mixed only when the planner routed
        // it; an unrouted Mixed (which needs a Mixed request to pass the checks above) is prompted
        // as Prose.
        val effective = when (plannedFormat) {
            OutputFormat.Prose -> EffectiveFormat.Prose
            OutputFormat.Bullets -> EffectiveFormat.Bullets
            OutputFormat.Compact -> EffectiveFormat.Prose
            OutputFormat.Auto -> EffectiveFormat.Auto
            OutputFormat.Mixed -> if (derived) EffectiveFormat.Mixed else EffectiveFormat.Prose
        }
        var observed = ObservedLayout.Unknown
        // The layout is recorded as Mixed only when the provider itself reported Mixed for a mixed
        // candidate; every other case stays Unknown.
        if (mixedCandidate && plannedFormat == OutputFormat.Auto && observedFormat == OutputFormat.Mixed) {
            observed = ObservedLayout.Mixed
        }
        val legacy = (parsed as? LegacyFormat)?.preference
        LayoutAccepted(LayoutDecision(requested, effective, observed, legacy))
    }
    // Each layout error maps to exactly one invalid reason, so a rejected layout never reaches the
    // field mapping below.
    val built = when (layoutResult) {
        is LayoutRejected -> RejectedPlan(
            when (layoutResult.reason) {
                LayoutError.PlannerDerivedRequiresAutoRequest -> InvalidReason.LayoutPlannerDerivedRequiresAutoRequest
                LayoutError.IllegalDerivedPlannerResult -> InvalidReason.LayoutIllegalDerivedPlannerResult
                LayoutError.PlannerResultRequiresDerivation -> InvalidReason.LayoutPlannerResultRequiresDerivation
            },
        )
        else -> {
            // The request's kind, mode, format and strategy are translated into trace classes; the
            // legacy formats Compact and Mixed keep distinct legacy trace values.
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
            // The prompt policy mirrors the configured clean v3 policy only on the CleanV3Auto
            // route, and is NotApplicable on any other route. With a sidecar, both the policy and
            // the route come from it.
            val policy = if (sidecar != null) {
                val configured = when (sidecar.policy) {
                    CleanV3Policy.RetentionFirst -> ConfiguredPolicy.RetentionFirst
                    CleanV3Policy.Balanced -> ConfiguredPolicy.Balanced
                }
                // The prompt policy only applies when the clean v3 auto prompt is in use.
                val prompt = if (sidecar.route == PromptProfile.CleanV3Auto) {
                    when (configured) {
                        ConfiguredPolicy.RetentionFirst -> PromptPolicy.RetentionFirst
                        ConfiguredPolicy.Balanced -> PromptPolicy.Balanced
                    }
                } else {
                    PromptPolicy.NotApplicable
                }
                CleanPolicyDecision(configured, prompt)
            } else {
                // Without a sidecar, the route is found by planning a spec with the planned
                // format, no terms and markdown disallowed. Markdown may therefore differ from the
                // real request while the route is being chosen.
                val spec = RewriteSpec(
                    text, mode, plannedFormat, null, null, false, strategy, normalized.cleanV3Policy, runtimeProfile, null,
                    normalized.kind, normalized.selectedText, normalized.editPromptVariant, 568,
                )
                val configured = when (spec.cleanV3Policy) {
                    CleanV3Policy.RetentionFirst -> ConfiguredPolicy.RetentionFirst
                    CleanV3Policy.Balanced -> ConfiguredPolicy.Balanced
                }
                val resolution = MarkdownResolution(ResolutionSource.AutoResolved, spec.markdownAllowed)
                val specFormat = spec.outputFormat
                val resolved = AppSupport.planRewrite(ContextInput(spec, specFormat, specFormat, resolution))
                val prompt = if (resolved.route == PromptProfile.CleanV3Auto) {
                    when (configured) {
                        ConfiguredPolicy.RetentionFirst -> PromptPolicy.RetentionFirst
                        ConfiguredPolicy.Balanced -> PromptPolicy.Balanced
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
            // The risk profile is classified from the normalized request and then narrowed to the
            // trace's Normal or ConservativeClean class.
            val traceRisk = when (RewriteRiskClassifier.resolveRiskProfile(normalized)) {
                RiskLevel.Normal -> TraceRisk.Normal
                RiskLevel.ConservativeClean -> TraceRisk.ConservativeClean
            }
            // Whitespace-only text counts as a missing source, the same as empty text.
            val sourcePresence = if (text.isBlank()) Presence.Missing else Presence.Present
            BuiltPlan(
                RewritePlan(
                    traceKind,
                    traceMode,
                    (layoutResult as LayoutAccepted).context,
                    traceFormat,
                    traceStrategy,
                    policy,
                    traceRuntime,
                    markdownResolution,
                    textProfile.lengthBucket,
                    traceRisk,
                    fallbackProvenance,
                    sourcePresence,
                    outputPresence,
                    processingBudget,
                ),
            )
        }
    }
    // Fields are checked in a fixed order and the first match decides the reason. For example, a
    // plan with an unknown fallback provenance and an exceeded budget is reported as
    // UnknownFallbackProvenance.
    return when (built) {
        is BuiltPlan -> {
            val plan = built.context
            val policy = plan.policyProfile
            val reason = when {
                plan.kind == TraceKind.Unknown -> InvalidReason.UnknownKind
                plan.mode == TraceCleanupMode.Unknown -> InvalidReason.UnknownMode
                plan.requestedFormatClass == TraceFormat.Unknown -> InvalidReason.UnknownRequestedFormat
                plan.strategyClass == TraceStrategy.Unknown -> InvalidReason.UnknownStrategy
                policy.promptClause == PromptPolicy.Invalid -> InvalidReason.InvalidPromptPolicy
                plan.runtimeProfileClass == TraceRuntimeProfile.Unknown -> InvalidReason.UnknownRuntimeProfile
                plan.riskProfile == TraceRisk.Unknown -> InvalidReason.UnknownRiskProfile
                plan.fallbackProvenance == FallbackProvenance.Unknown -> InvalidReason.UnknownFallbackProvenance
                plan.sourcePresence == Presence.Unknown -> InvalidReason.UnknownSourcePresence
                plan.outputPresence == Presence.Unknown -> InvalidReason.UnknownOutputPresence
                // Both an exceeded and an unknown processing budget reject the plan, so only a
                // known, in-bounds budget is accepted.
                plan.processingBudget == ProcessingBudget.Exceeded -> InvalidReason.ProcessingBudgetExceeded
                plan.processingBudget == ProcessingBudget.Unknown -> InvalidReason.ProcessingBudgetUnknown
                else -> null
            }
            if (reason == null) AcceptedPlan(plan) else InvalidPlan(reason)
        }
        else -> InvalidPlan((built as RejectedPlan).reason)
    }
}

/**
 * Off always disallows markdown. Under Auto, markdown is allowed only when the target app is known
 * to accept rich text. A null or blank target, or a package on neither list, gives
 * AutoUnknownTarget and no markdown.
 */
fun decideMarkdown(request: EnhancementRequest): MarkdownDecision {
    val mode = request.markdownMode
    return when (mode) {
        MarkdownMode.Off -> MarkdownDecision(mode, false, MarkdownReason.RequestedOff)
        MarkdownMode.Auto -> {
            var support = TargetTextSupport.Unknown
            val targetPackage = request.targetApp
            if (targetPackage != null && !targetPackage.isBlank()) {
                if (NoteAppPackages.noteAppPackages.contains(targetPackage)) {
                    support = TargetTextSupport.RichText
                } else if (NoteAppPackages.larkPackages.contains(targetPackage)) {
                    // Examples for the listed packages: an input type of 0 counts as rich text.
                    // 161 masks to 160 and also counts as rich text. 1 masks to 0, which is not
                    // 160, so it counts as plain text.
                    val inputType = request.targetInputType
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
                TargetTextSupport.Unknown -> MarkdownDecision(mode, false, MarkdownReason.AutoUnknownTarget)
            }
        }
    }
}

/**
 * Runs the enhancer on the normalized request and traces the outcome without changing it. On
 * success, the result is returned unchanged after a trace; blank provider text is traced as
 * EmptyProviderOutput with missing output, and the result's continuation is passed on as the
 * sidecar.
 */
suspend fun enhanceWithTrace(
    enhancer: TextEnhancer,
    request: EnhancementRequest,
    listener: RewriteTraceListener?,
    processingBudget: ProcessingBudget,
): EnhancementResult {
    val normalized = normalizeRequest(request)
    // Cancellation is rethrown at once and sends no trace. Any other failure first sends a
    // ProviderFailure trace with missing output and then rethrows the original throwable.
    val result = try {
        enhancer.enhance(normalized)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // emitRewriteTrace already swallows Exceptions. This wrapper also catches Errors thrown
        // while tracing and attaches them to the provider failure, so the original cause is still
        // the one thrown.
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
            e.addSuppressed(t)
        }
        throw e
    }
    val text = result.text
    // Blank text means empty or whitespace only; such output is traced as an empty-provider
    // fallback even though the result is still returned to the caller.
    emitRewriteTrace(
        normalized,
        result.detectedFormat,
        if (text.isBlank()) FallbackProvenance.EmptyProviderOutput else FallbackProvenance.None,
        if (!text.isBlank()) Presence.Present else Presence.Missing,
        processingBudget,
        result.continuation,
        listener,
    )
    return result
}

/** Normal rewrites in clean mode always use the clean tidy v3 strategy and the auto format. */
fun normalizeRequest(request: EnhancementRequest): EnhancementRequest {
    val kind = request.kind
    val originalMode = request.mode
    // Only Normal rewrites have their mode canonicalized; Translation and Edit keep the caller's
    // mode.
    val mode = if (kind == RewriteKind.Normal) canonicalMode(originalMode) else originalMode
    val originalStrategy = request.promptStrategy
    // For a Normal rewrite whose canonical mode is Clean, the strategy becomes CleanTidyV3 and the
    // format becomes Auto, whatever the caller asked for.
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
    // When nothing changed, the same instance is returned and no copy is made.
    if (mode == originalMode && strategy == originalStrategy && format == originalFormat) {
        return request
    }
    // The copy is built positionally, so the arguments must stay in constructor order. Every field
    // other than mode, format and strategy is carried over unchanged.
    return with(request) {
        EnhancementRequest(
            asrText, mode, format, targetApp, targetInputType, markdownMode, strategy, cleanV3Policy, runtimeProfile,
            experimentalAutoFormatRoutingEnabled, terms, acronymCanonicals, kind, selectedText, editPromptVariant, promptMetricsSink,
            networkTimingListener, asrMetadata, rewriteRiskProfile, inputScene, inputLanguage, cleanR1ScenePromptEnabled,
            precedingContext, followingContext, precedingContextReadWindow,
        )
    }
}

