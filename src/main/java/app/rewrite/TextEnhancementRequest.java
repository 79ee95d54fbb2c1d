/*
 * Immutable bundle of what one text enhancement call carries: the ASR text, mode and format
 * choices, term and acronym data, profile settings, an optional selection and the
 * surrounding-context strings. The 21-argument constructor sets every field. The mask constructor
 * fills in defaults for most options and leaves the eight trailing fields null or false. copyWith
 * replaces up to six fields of an existing request and copies the rest. equals, hashCode and
 * toString cover every field in declaration order.
 */
package app.rewrite;

import D3.l_2;
import hashing.HashHelper;
import java.util.List;
import java.util.Set;
import strings.StringUtils;

public final class TextEnhancementRequest {
    /**
     * asrText, the option fields through kind, and editPromptVariant are hashed by direct hashCode
     * calls, so hashing needs them non-null; each of them passes through l_2.f in the constructor.
     */
    public final String asrText;
    public final OutputMode enhancementMode;
    public final OutputFormat outputFormat;
    /**
     * terms and acronymCanonicals are compared with l_2.a in equals and folded into the hash
     * through HashHelper.mixList and mixSet.
     */
    public final List<TermEntry> terms;
    public final Set acronymCanonicals;
    /**
     * Defaults to false in the mask constructor, and copyWith always copies it from the source.
     */
    public final boolean markdownAllowed;
    public final RenderingProfile promptStrategy;
    public final RetentionStrategy cleanV3Policy;
    public final ModelProfile runtimeProfile;
    public final CleanMode rewriteRiskProfile;
    public final RewriteMode kind;
    /**
     * The mask constructor and copyWith both accept a value for this field; bit 2048 gives null in
     * the first and the source value in the second.
     */
    public final String selectedText;
    public final Scope editPromptVariant;
    /**
     * autoFormatIntentHint through precedingContextReadWindow are set by the full constructor
     * only: the mask constructor fixes them to null and false, and copyWith carries them over from
     * the source.
     */
    public final String autoFormatIntentHint;
    public final FillerProfiles inputBucket;
    public final ComposedText inputScene;
    public final Language inputLanguage;
    public final boolean cleanR1ScenePromptEnabled;
    /**
     * Each of the three context strings may be null, and hashCode adds 0 for a null one.
     */
    public final String precedingContext;
    public final String followingContext;
    public final String precedingContextReadWindow;

    /**
     * Values are stored as given, so the terms list and acronym set are held by reference, and
     * later changes to them alter equals and hashCode.
     */
    public TextEnhancementRequest(String asrText, OutputMode enhancementMode, OutputFormat outputFormat, List terms, Set acronymCanonicals, boolean markdownAllowed, RenderingProfile promptStrategy, RetentionStrategy cleanV3Policy, ModelProfile runtimeProfile, CleanMode rewriteRiskProfile, RewriteMode kind, String selectedText, Scope editPromptVariant, String autoFormatIntentHint, FillerProfiles inputBucket, ComposedText inputScene, Language inputLanguage, boolean cleanR1ScenePromptEnabled, String precedingContext, String followingContext, String precedingContextReadWindow) {
        l_2.f(asrText, "");
        l_2.f(enhancementMode, "enhancementMode");
        l_2.f(outputFormat, "outputFormat");
        l_2.f(terms, "terms");
        l_2.f(acronymCanonicals, "acronymCanonicals");
        l_2.f(promptStrategy, "promptStrategy");
        l_2.f(cleanV3Policy, "");
        l_2.f(runtimeProfile, "runtimeProfile");
        l_2.f(rewriteRiskProfile, "rewriteRiskProfile");
        l_2.f(kind, "kind");
        l_2.f(editPromptVariant, "editPromptVariant");
        this.asrText = asrText;
        this.enhancementMode = enhancementMode;
        this.outputFormat = outputFormat;
        this.terms = terms;
        this.acronymCanonicals = acronymCanonicals;
        this.markdownAllowed = markdownAllowed;
        this.promptStrategy = promptStrategy;
        this.cleanV3Policy = cleanV3Policy;
        this.runtimeProfile = runtimeProfile;
        this.rewriteRiskProfile = rewriteRiskProfile;
        this.kind = kind;
        this.selectedText = selectedText;
        this.editPromptVariant = editPromptVariant;
        this.autoFormatIntentHint = autoFormatIntentHint;
        this.inputBucket = inputBucket;
        this.inputScene = inputScene;
        this.inputLanguage = inputLanguage;
        this.cleanR1ScenePromptEnabled = cleanR1ScenePromptEnabled;
        this.precedingContext = precedingContext;
        this.followingContext = followingContext;
        this.precedingContextReadWindow = precedingContextReadWindow;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public TextEnhancementRequest(String asrText, OutputMode outputMode, OutputFormat outputFormat, List list, Set set, boolean markdownAllowed, RenderingProfile renderingProfile, RetentionStrategy retentionStrategy, ModelProfile modelProfile, CleanMode cleanMode, RewriteMode rewriteMode, String selectedText, Scope scope, int defaultsMask) {
        // The mask only chooses the value for each listed argument; the eight trailing fields
        // always become null, with cleanR1ScenePromptEnabled false.
        this(asrText, (defaultsMask & 2) != 0 ? OutputMode.Clean : outputMode, (defaultsMask & 4) != 0 ? OutputFormat.Prose : outputFormat, (defaultsMask & 8) != 0 ? p3.v_2.d : list, (defaultsMask & 16) != 0 ? Acronyms.ACRONYMS : set, (defaultsMask & 32) != 0 ? false : markdownAllowed, (defaultsMask & 64) != 0 ? RenderingProfile.CleanTidyV2 : renderingProfile, (defaultsMask & 128) != 0 ? RetentionStrategy.RetentionFirst : retentionStrategy, (defaultsMask & 256) != 0 ? ModelProfile.Compatible : modelProfile, (defaultsMask & 512) != 0 ? CleanMode.Normal : cleanMode, (defaultsMask & 1024) != 0 ? RewriteMode.Normal : rewriteMode, (defaultsMask & 2048) != 0 ? null : selectedText, (defaultsMask & 4096) != 0 ? Scope.SelectedText : scope, null, null, null, null, false, null, null, null);
    }

    /**
     * Here a set bit keeps the source value in place of the argument: 1 for asrText, 2
     * enhancementMode, 4 outputFormat, 8 terms, 64 promptStrategy, 2048 selectedText. These are
     * the same bit positions the mask constructor gives those arguments. Every other field always
     * comes from source, so mask 2049 keeps the source asrText and selectedText and takes the
     * other four from the arguments.
     */
    public static TextEnhancementRequest copyWith(TextEnhancementRequest source, String asrText, OutputMode outputMode, OutputFormat outputFormat, List terms, RenderingProfile renderingProfile, String selectedText, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            asrText = source.asrText;
        }
        if ((defaultsMask & 2) != 0) {
            outputMode = source.enhancementMode;
        }
        if ((defaultsMask & 4) != 0) {
            outputFormat = source.outputFormat;
        }
        if ((defaultsMask & 8) != 0) {
            terms = source.terms;
        }
        if ((defaultsMask & 64) != 0) {
            renderingProfile = source.promptStrategy;
        }
        if ((defaultsMask & 2048) != 0) {
            selectedText = source.selectedText;
        }
        l_2.f(asrText, "");
        l_2.f(outputMode, "enhancementMode");
        l_2.f(outputFormat, "outputFormat");
        l_2.f(terms, "terms");
        l_2.f(source.acronymCanonicals, "acronymCanonicals");
        l_2.f(renderingProfile, "promptStrategy");
        l_2.f(source.cleanV3Policy, "");
        l_2.f(source.runtimeProfile, "runtimeProfile");
        l_2.f(source.rewriteRiskProfile, "rewriteRiskProfile");
        l_2.f(source.kind, "kind");
        l_2.f(source.editPromptVariant, "editPromptVariant");
        // markdownAllowed and cleanR1ScenePromptEnabled also come straight from the source, since
        // no mask bit reaches them.
        return new TextEnhancementRequest(asrText, outputMode, outputFormat, terms, source.acronymCanonicals, source.markdownAllowed, renderingProfile, source.cleanV3Policy, source.runtimeProfile, source.rewriteRiskProfile, source.kind, selectedText, source.editPromptVariant, source.autoFormatIntentHint, source.inputBucket, source.inputScene, source.inputLanguage, source.cleanR1ScenePromptEnabled, source.precedingContext, source.followingContext, source.precedingContextReadWindow);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextEnhancementRequest)) {
            return false;
        }
        TextEnhancementRequest textEnhancementRequest = (TextEnhancementRequest) other;
        String str = textEnhancementRequest.asrText;
        if (!l_2.a(this.asrText, str)) {
            return false;
        }
        if (this.enhancementMode != textEnhancementRequest.enhancementMode) {
            return false;
        }
        if (this.outputFormat != textEnhancementRequest.outputFormat) {
            return false;
        }
        if (!l_2.a(this.terms, textEnhancementRequest.terms)) {
            return false;
        }
        if (!l_2.a(this.acronymCanonicals, textEnhancementRequest.acronymCanonicals)) {
            return false;
        }
        if (this.markdownAllowed != textEnhancementRequest.markdownAllowed) {
            return false;
        }
        if (this.promptStrategy != textEnhancementRequest.promptStrategy) {
            return false;
        }
        if (this.cleanV3Policy != textEnhancementRequest.cleanV3Policy) {
            return false;
        }
        if (this.runtimeProfile != textEnhancementRequest.runtimeProfile) {
            return false;
        }
        if (this.rewriteRiskProfile != textEnhancementRequest.rewriteRiskProfile) {
            return false;
        }
        if (this.kind != textEnhancementRequest.kind) {
            return false;
        }
        if (!l_2.a(this.selectedText, textEnhancementRequest.selectedText)) {
            return false;
        }
        if (this.editPromptVariant != textEnhancementRequest.editPromptVariant) {
            return false;
        }
        if (!l_2.a(this.autoFormatIntentHint, textEnhancementRequest.autoFormatIntentHint)) {
            return false;
        }
        if (!l_2.a(this.inputBucket, textEnhancementRequest.inputBucket)) {
            return false;
        }
        if (this.inputScene != textEnhancementRequest.inputScene) {
            return false;
        }
        if (this.inputLanguage != textEnhancementRequest.inputLanguage) {
            return false;
        }
        if (this.cleanR1ScenePromptEnabled != textEnhancementRequest.cleanR1ScenePromptEnabled) {
            return false;
        }
        if (!l_2.a(this.precedingContext, textEnhancementRequest.precedingContext)) {
            return false;
        }
        if (!l_2.a(this.followingContext, textEnhancementRequest.followingContext)) {
            return false;
        }
        if (!l_2.a(this.precedingContextReadWindow, textEnhancementRequest.precedingContextReadWindow)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds fields in declaration order with multiplier 31, matching what equals compares.
        // Optional strings and profile fields add 0 when null, while required fields are hashed
        // directly.
        int hash = this.asrText.hashCode() * 31;
        int hash2 = (this.enhancementMode.hashCode() + hash) * 31;
        int hash3 = (this.outputFormat.hashCode() + hash2) * 31;
        // terms, acronymCanonicals and the two boolean flags are folded in through HashHelper,
        // each taking the running hash and 31.
        int termsHash = HashHelper.mixList(this.terms, hash3, 31);
        int markdownHash = HashHelper.mixBoolean(HashHelper.mixSet(this.acronymCanonicals, termsHash, 31), 31, this.markdownAllowed);
        int hash4 = (this.promptStrategy.hashCode() + markdownHash) * 31;
        int hash5 = (this.cleanV3Policy.hashCode() + hash4) * 31;
        int hash6 = (this.runtimeProfile.hashCode() + hash5) * 31;
        int hash7 = (this.rewriteRiskProfile.hashCode() + hash6) * 31;
        int hash8 = (this.kind.hashCode() + hash7) * 31;
        String selectedText = this.selectedText;
        int hash9 = (hash8 + (selectedText == null ? 0 : selectedText.hashCode())) * 31;
        int hash10 = (this.editPromptVariant.hashCode() + hash9) * 31;
        String autoFormatIntentHint = this.autoFormatIntentHint;
        int hash11 = (hash10 + (autoFormatIntentHint == null ? 0 : autoFormatIntentHint.hashCode())) * 31;
        FillerProfiles inputBucket = this.inputBucket;
        int hash12 = (hash11 + (inputBucket == null ? 0 : inputBucket.hashCode())) * 31;
        ComposedText inputScene = this.inputScene;
        int hash13 = (hash12 + (inputScene == null ? 0 : inputScene.hashCode())) * 31;
        Language inputLanguage = this.inputLanguage;
        int sceneFlagHash = HashHelper.mixBoolean((hash13 + (inputLanguage == null ? 0 : inputLanguage.hashCode())) * 31, 31, this.cleanR1ScenePromptEnabled);
        String precedingContext = this.precedingContext;
        int hash14 = (sceneFlagHash + (precedingContext == null ? 0 : precedingContext.hashCode())) * 31;
        String followingContext = this.followingContext;
        int hash15 = (hash14 + (followingContext == null ? 0 : followingContext.hashCode())) * 31;
        String readWindow = this.precedingContextReadWindow;
        return hash15 + (readWindow != null ? readWindow.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists the fields in declaration order; the last value and the closing ")" go through
        // StringUtils.appendAndFinish.
        StringBuilder sb = new StringBuilder("TextEnhancementRequest(asrText=");
        sb.append(this.asrText);
        sb.append(", enhancementMode=");
        sb.append(this.enhancementMode);
        sb.append(", outputFormat=");
        sb.append(this.outputFormat);
        sb.append(", terms=");
        sb.append(this.terms);
        sb.append(", acronymCanonicals=");
        sb.append(this.acronymCanonicals);
        sb.append(", markdownAllowed=");
        sb.append(this.markdownAllowed);
        sb.append(", promptStrategy=");
        sb.append(this.promptStrategy);
        sb.append("");
        sb.append(this.cleanV3Policy);
        sb.append(", runtimeProfile=");
        sb.append(this.runtimeProfile);
        sb.append(", rewriteRiskProfile=");
        sb.append(this.rewriteRiskProfile);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", selectedText=");
        sb.append(this.selectedText);
        sb.append(", editPromptVariant=");
        sb.append(this.editPromptVariant);
        sb.append(", autoFormatIntentHint=");
        sb.append(this.autoFormatIntentHint);
        sb.append(", inputBucket=");
        sb.append(this.inputBucket);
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
        return StringUtils.appendAndFinish(sb, this.precedingContextReadWindow, ")");
    }
}
