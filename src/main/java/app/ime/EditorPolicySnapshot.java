/*
 * Holds one immutable editor policy: a privacy level, a local suggestion mode, a typing mode and
 * two flags. The constructor rejects combinations that break its rules. The query methods then
 * derive whether local suggestions exist, whether auto-commit is allowed and whether this is the
 * normal full-local policy. equals and hashCode use all five fields.
 */
package app.ime;

public final class EditorPolicySnapshot {
    public final PrivacyLevel privacy;
    public final LocalPredictionMode suggestions;
    public final TypingMode typingMode;
    public final boolean hostOwnsSuggestionUi;
    public final boolean structuredTextTarget;

    /**
     * Uses DirectOnly suggestions, DirectSafe typing and both flags false, which passes every rule
     * for any privacy level. Such a policy never allows auto-commit, because DirectOnly gives no
     * local suggestions.
     */
    public EditorPolicySnapshot(PrivacyLevel privacy) {
        this(privacy, LocalPredictionMode.DirectOnly, TypingMode.DirectSafe, false, false);
    }

    public EditorPolicySnapshot(PrivacyLevel privacy, LocalPredictionMode suggestions, TypingMode typingMode, boolean hostOwnsSuggestionUi, boolean structuredTextTarget) {
        this.privacy = privacy;
        this.suggestions = suggestions;
        this.typingMode = typingMode;
        this.hostOwnsSuggestionUi = hostOwnsSuggestionUi;
        this.structuredTextTarget = structuredTextTarget;
        // The two strictest privacy levels force DirectOnly and DirectSafe. Example:
        // SensitiveDirectOnly with BaseOnly throws.
        if (privacy == PrivacyLevel.SensitiveDirectOnly || privacy == PrivacyLevel.DirectNoContextNoLearning) {
            if (suggestions != LocalPredictionMode.DirectOnly) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (typingMode != TypingMode.DirectSafe) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
        // NoPersonalizedLearning still admits BaseOnly or DirectOnly; only FullLocal is refused.
        if (privacy == PrivacyLevel.NoPersonalizedLearning && suggestions == LocalPredictionMode.FullLocal) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (suggestions == LocalPredictionMode.DirectOnly && hasLocalSuggestions()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // When the host owns the suggestion UI, FullLocal is refused, while BaseOnly stays
        // allowed.
        if (hostOwnsSuggestionUi && suggestions == LocalPredictionMode.FullLocal) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    /**
     * Needs all three conditions: FullLocal or BaseOnly suggestions, a typing mode other than
     * EnglishExactOnly, and no host-owned UI. Example: Normal, BaseOnly, ChinesePreferred, false,
     * false gives true. The same policy with EnglishExactOnly gives false.
     */
    public final boolean allowsAutoCommit() {
        return hasLocalSuggestions() && this.typingMode != TypingMode.EnglishExactOnly && !this.hostOwnsSuggestionUi;
    }

    public final boolean hasLocalSuggestions() {
        return this.suggestions == LocalPredictionMode.FullLocal || this.suggestions == LocalPredictionMode.BaseOnly;
    }

    public final boolean isNormalFullLocal() {
        return this.privacy == PrivacyLevel.Normal && this.suggestions == LocalPredictionMode.FullLocal;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditorPolicySnapshot)) {
            return false;
        }
        EditorPolicySnapshot snapPredictor = (EditorPolicySnapshot) other;
        if (this.privacy != snapPredictor.privacy) {
            return false;
        }
        if (this.suggestions != snapPredictor.suggestions) {
            return false;
        }
        if (this.typingMode != snapPredictor.typingMode) {
            return false;
        }
        if (this.hostOwnsSuggestionUi != snapPredictor.hostOwnsSuggestionUi) {
            return false;
        }
        return this.structuredTextTarget == snapPredictor.structuredTextTarget;
    }

    @Override
    public int hashCode() {
        int hashCode = (((((((this.privacy.hashCode() * 31) + this.suggestions.hashCode()) * 31) + this.typingMode.hashCode()) * 31) + Boolean.hashCode(this.hostOwnsSuggestionUi)) * 31) + Boolean.hashCode(this.structuredTextTarget);
        return hashCode;
    }

    @Override
    public String toString() {
        return "EditorPolicySnapshot(privacy=" + this.privacy + ", suggestions=" + this.suggestions + ", typingMode=" + this.typingMode + ", hostOwnsSuggestionUi=" + this.hostOwnsSuggestionUi + ", structuredTextTarget=" + this.structuredTextTarget + ")";
    }
}
