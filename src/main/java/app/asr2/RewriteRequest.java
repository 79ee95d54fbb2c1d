/*
 * Bundles every input a text rewrite needs into one immutable value: the transcript, output mode
 * and format, target app details, prompt and policy choices, vocabulary, an optional selection and
 * surrounding context, listeners and ASR metadata. The constructor rejects null for six parameters
 * and stores the rest as given. RewriteRiskClassifier reads the transcript, mode, kind, metadata
 * and the optional risk profile from it to choose a CleanMode. equals, hashCode and toString each
 * cover all 25 fields, the listeners included.
 */
package app.asr2;

import app.asr.LlmAttemptListener;
import hashing.HashHelper;
import app.rewrite.AutoMode;
import app.rewrite.CleanMode;
import app.rewrite.ComposedText;
import app.rewrite.Language;
import app.rewrite.OutputFormat;
import app.rewrite.OutputMode;
import app.rewrite.ModelProfile;
import app.rewrite.RenderingProfile;
import app.rewrite.RetentionStrategy;
import app.rewrite.RewriteMode;
import app.rewrite.Scope;
import hashing.HashUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Set;

public final class RewriteRequest {

    /**
     * Raw transcript, never null. classifyRisk normalizes and measures this text when no explicit
     * risk profile is set.
     */
    public final String asrText;

    /**
     * Nullable. classifyRisk leaves the profile at Normal unless this is OutputMode.Clean, so a
     * null mode always yields Normal there.
     */
    public final OutputMode mode;

    public final OutputFormat format;

    /**
     * Nullable; it is compared with Intrinsics.areEqual and adds 0 to the hash when null.
     */
    public final String targetApp;

    /**
     * Plain int, compared by value and folded into the hash through HashUtils.combine.
     */
    public final int targetInputType;

    /**
     * Must be non-null, because the constructor checks it and hashCode dereferences it directly.
     */
    public final AutoMode markdownMode;

    public final RenderingProfile promptStrategy;

    /**
     * Must be non-null; it is checked in the constructor and hashed without a null guard.
     */
    public final RetentionStrategy cleanV3Policy;

    public final ModelProfile runtimeProfile;

    public final boolean experimentalAutoFormatRoutingEnabled;

    /**
     * Not null-checked here, unlike acronymCanonicals. When both sides are present,
     * Intrinsics.areEqual falls back to List equality, so element order matters.
     */
    public final List terms;

    /**
     * Must be non-null. It is compared with Set equality, so element order does not affect equals.
     */
    public final Set acronymCanonicals;

    /**
     * Non-null. classifyRisk only analyses the transcript when this is RewriteMode.Normal; any
     * other kind returns Normal at once.
     */
    public final RewriteMode kind;

    /**
     * Nullable; it adds 0 to the hash when absent.
     */
    public final String selectedText;

    /**
     * Non-null, because the constructor checks it and hashCode dereferences it directly.
     */
    public final Scope editPromptVariant;

    /**
     * Listeners take part in equals and hashCode. Two requests that differ only in listener
     * instance are equal only if those listener objects compare equal.
     */
    public final LlmAttemptListener promptMetricsSink;

    public final NetworkTimingListener networkTimingListener;

    /**
     * Nullable. Its source and admissionReason let classifyRisk return ConservativeClean for a
     * local_asr result carrying one of the flagged reasons.
     */
    public final RewriteAsrMetadata asrMetadata;

    /**
     * When set, resolveRiskProfile returns it unchanged. When null, the profile is derived from
     * asrText, mode, kind and asrMetadata.
     */
    public final CleanMode rewriteRiskProfile;

    public final ComposedText inputScene;

    public final Language inputLanguage;

    /**
     * Primitive flag, compared by value and folded into the hash through
     * HashHelper.combineBoolean.
     */
    public final boolean cleanR1ScenePromptEnabled;

    /**
     * The three context strings are all nullable. Each adds 0 to the hash when null and is
     * compared null-safely.
     */
    public final String precedingContext;

    public final String followingContext;

    public final String precedingContextReadWindow;

    public RewriteRequest(String asrText, OutputMode mode, OutputFormat format, String targetApp, int targetInputType, AutoMode markdownMode, RenderingProfile promptStrategy, RetentionStrategy cleanV3Policy, ModelProfile runtimeProfile, boolean experimentalAutoFormatRoutingEnabled, List terms, Set acronymCanonicals, RewriteMode kind, String selectedText, Scope editPromptVariant, LlmAttemptListener promptMetricsSink, NetworkTimingListener networkTimingListener, RewriteAsrMetadata asrMetadata, CleanMode rewriteRiskProfile, ComposedText inputScene, Language inputLanguage, boolean cleanR1ScenePromptEnabled, String precedingContext, String followingContext, String precedingContextReadWindow) {
        // Six parameters are checked and throw on null before any field is assigned. The remaining
        // reference parameters are stored unchecked.
        Intrinsics.checkNotNullParameter(asrText, "asrText");
        Intrinsics.checkNotNullParameter(markdownMode, "markdownMode");
        Intrinsics.checkNotNullParameter(cleanV3Policy, "cleanV3Policy");
        Intrinsics.checkNotNullParameter(acronymCanonicals, "acronymCanonicals");
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(editPromptVariant, "editPromptVariant");
        this.asrText = asrText;
        this.mode = mode;
        this.format = format;
        this.targetApp = targetApp;
        this.targetInputType = targetInputType;
        this.markdownMode = markdownMode;
        this.promptStrategy = promptStrategy;
        this.cleanV3Policy = cleanV3Policy;
        this.runtimeProfile = runtimeProfile;
        this.experimentalAutoFormatRoutingEnabled = experimentalAutoFormatRoutingEnabled;
        this.terms = terms;
        this.acronymCanonicals = acronymCanonicals;
        this.kind = kind;
        this.selectedText = selectedText;
        this.editPromptVariant = editPromptVariant;
        this.promptMetricsSink = promptMetricsSink;
        this.networkTimingListener = networkTimingListener;
        this.asrMetadata = asrMetadata;
        this.rewriteRiskProfile = rewriteRiskProfile;
        this.inputScene = inputScene;
        this.inputLanguage = inputLanguage;
        this.cleanR1ScenePromptEnabled = cleanR1ScenePromptEnabled;
        this.precedingContext = precedingContext;
        this.followingContext = followingContext;
        this.precedingContextReadWindow = precedingContextReadWindow;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RewriteRequest)) {
            return false;
        }
        RewriteRequest rewriteRequest = (RewriteRequest) obj;
        // Uses reference comparison for the typed mode and profile fields and Intrinsics.areEqual
        // for strings, collections, listeners and metadata. The first mismatch returns false.
        if (!Intrinsics.areEqual(this.asrText, rewriteRequest.asrText) || this.mode != rewriteRequest.mode || this.format != rewriteRequest.format || !Intrinsics.areEqual(this.targetApp, rewriteRequest.targetApp) || this.targetInputType != rewriteRequest.targetInputType || this.markdownMode != rewriteRequest.markdownMode || this.promptStrategy != rewriteRequest.promptStrategy || this.cleanV3Policy != rewriteRequest.cleanV3Policy || this.runtimeProfile != rewriteRequest.runtimeProfile || this.experimentalAutoFormatRoutingEnabled != rewriteRequest.experimentalAutoFormatRoutingEnabled || !Intrinsics.areEqual(this.terms, rewriteRequest.terms) || !Intrinsics.areEqual(this.acronymCanonicals, rewriteRequest.acronymCanonicals) || this.kind != rewriteRequest.kind || !Intrinsics.areEqual(this.selectedText, rewriteRequest.selectedText) || this.editPromptVariant != rewriteRequest.editPromptVariant || !Intrinsics.areEqual(this.promptMetricsSink, rewriteRequest.promptMetricsSink) || !Intrinsics.areEqual(this.networkTimingListener, rewriteRequest.networkTimingListener) || !Intrinsics.areEqual(this.asrMetadata, rewriteRequest.asrMetadata) || this.rewriteRiskProfile != rewriteRequest.rewriteRiskProfile || this.inputScene != rewriteRequest.inputScene || this.inputLanguage != rewriteRequest.inputLanguage || this.cleanR1ScenePromptEnabled != rewriteRequest.cleanR1ScenePromptEnabled || !Intrinsics.areEqual(this.precedingContext, rewriteRequest.precedingContext) || !Intrinsics.areEqual(this.followingContext, rewriteRequest.followingContext) || !Intrinsics.areEqual(this.precedingContextReadWindow, rewriteRequest.precedingContextReadWindow)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds all 25 fields in declaration order with multiplier 31, matching what equals
        // compares, and each nullable reference adds 0 when null. For example, a null mode leaves
        // hash equal to asrText.hashCode()*31*31 after the next step.
        int hash = this.asrText.hashCode() * 31;
        hash = ((this.mode == null ? 0 : this.mode.hashCode()) + hash) * 31;
        hash = ((this.format == null ? 0 : this.format.hashCode()) + hash) * 31;
        String targetApp = this.targetApp;
        hash = (hash + (targetApp == null ? 0 : targetApp.hashCode())) * 31;
        hash = HashUtils.combine(this.targetInputType, hash, 31);
        hash = (this.markdownMode.hashCode() + hash) * 31;
        hash = ((this.promptStrategy == null ? 0 : this.promptStrategy.hashCode()) + hash) * 31;
        hash = (this.cleanV3Policy.hashCode() + hash) * 31;
        hash = HashHelper.combineBoolean(((this.runtimeProfile == null ? 0 : this.runtimeProfile.hashCode()) + hash) * 31, 31, this.experimentalAutoFormatRoutingEnabled);
        hash = HashHelper.combineList(this.terms, hash, 31);
        hash = HashHelper.combineSet(this.acronymCanonicals, hash, 31);
        hash = (this.kind.hashCode() + hash) * 31;
        String selectedText = this.selectedText;
        hash = (hash + (selectedText == null ? 0 : selectedText.hashCode())) * 31;
        hash = (this.editPromptVariant.hashCode() + hash) * 31;
        LlmAttemptListener promptMetricsSink = this.promptMetricsSink;
        hash = (hash + (promptMetricsSink == null ? 0 : promptMetricsSink.hashCode())) * 31;
        NetworkTimingListener networkTimingListener = this.networkTimingListener;
        hash = (hash + (networkTimingListener == null ? 0 : networkTimingListener.hashCode())) * 31;
        RewriteAsrMetadata asrMetadata = this.asrMetadata;
        hash = (hash + (asrMetadata == null ? 0 : asrMetadata.hashCode())) * 31;
        CleanMode rewriteRiskProfile = this.rewriteRiskProfile;
        hash = (hash + (rewriteRiskProfile == null ? 0 : rewriteRiskProfile.hashCode())) * 31;
        ComposedText inputScene = this.inputScene;
        hash = (hash + (inputScene == null ? 0 : inputScene.hashCode())) * 31;
        Language inputLanguage = this.inputLanguage;
        hash = HashHelper.combineBoolean((hash + (inputLanguage == null ? 0 : inputLanguage.hashCode())) * 31, 31, this.cleanR1ScenePromptEnabled);
        String precedingContext = this.precedingContext;
        hash = (hash + (precedingContext == null ? 0 : precedingContext.hashCode())) * 31;
        String followingContext = this.followingContext;
        hash = (hash + (followingContext == null ? 0 : followingContext.hashCode())) * 31;
        String precedingContextReadWindow = this.precedingContextReadWindow;
        return hash + (precedingContextReadWindow != null ? precedingContextReadWindow.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Writes every field in declaration order, including the full transcript, selection and
        // context strings.
        StringBuilder sb = new StringBuilder("RewriteRequest(asrText=");
        sb.append(this.asrText);
        sb.append(", mode=");
        sb.append(this.mode);
        sb.append(", format=");
        sb.append(this.format);
        sb.append(", targetApp=");
        sb.append(this.targetApp);
        sb.append(", targetInputType=");
        sb.append(this.targetInputType);
        sb.append(", markdownMode=");
        sb.append(this.markdownMode);
        sb.append(", promptStrategy=");
        sb.append(this.promptStrategy);
        sb.append(", cleanV3Policy=");
        sb.append(this.cleanV3Policy);
        sb.append(", runtimeProfile=");
        sb.append(this.runtimeProfile);
        sb.append(", experimentalAutoFormatRoutingEnabled=");
        sb.append(this.experimentalAutoFormatRoutingEnabled);
        sb.append(", terms=");
        sb.append(this.terms);
        sb.append(", acronymCanonicals=");
        sb.append(this.acronymCanonicals);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", selectedText=");
        sb.append(this.selectedText);
        sb.append(", editPromptVariant=");
        sb.append(this.editPromptVariant);
        sb.append(", promptMetricsSink=");
        sb.append(this.promptMetricsSink);
        sb.append(", networkTimingListener=");
        sb.append(this.networkTimingListener);
        sb.append(", asrMetadata=");
        sb.append(this.asrMetadata);
        sb.append(", rewriteRiskProfile=");
        sb.append(this.rewriteRiskProfile);
        sb.append(", inputScene=");
        sb.append(this.inputScene);
        sb.append(", inputLanguage=");
        sb.append(this.inputLanguage);
        sb.append(", cleanR1ScenePromptEnabled=");
        sb.append(this.cleanR1ScenePromptEnabled);
        sb.append(", precedingContext=");
        sb.append(this.precedingContext);
        sb.append(", followingContext=");
        sb.append(this.followingContext);
        sb.append(", precedingContextReadWindow=");
        sb.append(this.precedingContextReadWindow);
        sb.append(")");
        return sb.toString();
    }
}
