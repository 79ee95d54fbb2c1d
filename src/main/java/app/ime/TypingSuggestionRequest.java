/*
 * Immutable, validated description of one suggestion query: its session, sequence number,
 * language, phase, raw and query input, context tokens, optional variant, evidence and editor
 * seed. All checks live in the full constructor, which throws IllegalArgumentException at the
 * first broken rule, or CancelException for an unhandled phase ordinal, so every instance already
 * satisfies them. The mask constructor and copy both route through that constructor, so defaulted
 * or copied values are checked again. resolveQueryVariant supplies an exact variant when none is
 * stored, and the constructor's later checks read through it rather than the raw field.
 */
package app.ime;

import app.errors.CancelException;
import java.util.List;
import java.util.Objects;

public final class TypingSuggestionRequest {
    public final TypingViewSessionLease session;
    public final long requestSequence;
    public final UiLanguage language;
    public final CompositionMode phase;
    public final String rawInput;
    /**
     * The phase decides which token is used: the ordinal-1 phase needs previousCommittedToken set
     * and contextToken null, while the ordinal-0 phase needs previousCommittedToken null.
     */
    public final String contextToken;
    public final String previousCommittedToken;
    public final LocalPredictionMode suggestionCapability;
    public final boolean exactOnly;
    /**
     * Zero-based, and it must be zero in the ordinal-1 phase and for English.
     */
    public final int page;
    /**
     * May differ from rawInput only for Chinese in the Composition phase, and only when it passes
     * the letterPattern and normalization checks below.
     */
    public final String queryInput;
    public final TypingQueryVariant queryVariantField;
    public final InputMethod inputMethod;
    /**
     * Unchecked and nullable; copy drops it unless bit 0x2000 is set.
     */
    public final List touchEvidence;
    public final ConfirmedContext confirmedContext;
    /**
     * Allowed only for Chinese, the Composition phase and FullLocal capability; the mask
     * constructor always passes null here.
     */
    public final EditorContextSeed editorContextSeed;

    // Bits set in defaultsMask replace the matching argument with its default value.
    public TypingSuggestionRequest(TypingViewSessionLease session, long requestSequence, UiLanguage language,
            CompositionMode phase, String rawInput, String contextToken, String previousCommittedToken,
            LocalPredictionMode suggestionCapability, boolean exactOnly, int page, String queryInput,
            TypingQueryVariant queryVariantField, InputMethod inputMethod, List touchEvidence,
            ConfirmedContext confirmedContext, int defaultsMask) {
        // Only bits 0x20, 0x40, 0x100, 0x200, 0x400 and 0x800 are read, and other bits are
        // ignored. Bit 0x400 makes queryInput default to rawInput rather than to null. For
        // example, mask 0x600 gives page 0 and queryInput equal to rawInput, and the page and
        // queryInput passed in are discarded.
        this(session, requestSequence, language, phase, rawInput,
                (defaultsMask & 0x20) != 0 ? null : contextToken,
                (defaultsMask & 0x40) != 0 ? null : previousCommittedToken,
                suggestionCapability,
                (defaultsMask & 0x100) != 0 ? false : exactOnly,
                (defaultsMask & 0x200) != 0 ? 0 : page,
                (defaultsMask & 0x400) != 0 ? rawInput : queryInput,
                (defaultsMask & 0x800) != 0 ? null : queryVariantField,
                inputMethod, touchEvidence, confirmedContext, null);
    }

    public TypingSuggestionRequest(TypingViewSessionLease session, long requestSequence, UiLanguage language,
            CompositionMode phase, String rawInput, String contextToken, String previousCommittedToken,
            LocalPredictionMode suggestionCapability, boolean exactOnly, int page, String queryInput,
            TypingQueryVariant queryVariantField, InputMethod inputMethod, List touchEvidence,
            ConfirmedContext confirmedContext, EditorContextSeed editorContextSeed) {
        // Fields are assigned before the checks because resolveQueryVariant() reads queryInput,
        // queryVariantField and inputMethod from the instance.
        this.session = session;
        this.requestSequence = requestSequence;
        this.language = language;
        this.phase = phase;
        this.rawInput = rawInput;
        this.contextToken = contextToken;
        this.previousCommittedToken = previousCommittedToken;
        this.suggestionCapability = suggestionCapability;
        this.exactOnly = exactOnly;
        this.page = page;
        this.queryInput = queryInput;
        this.queryVariantField = queryVariantField;
        this.inputMethod = inputMethod;
        this.touchEvidence = touchEvidence;
        this.confirmedContext = confirmedContext;
        this.editorContextSeed = editorContextSeed;
        // A seed is rejected unless all three conditions hold; for example, a Chinese FullLocal
        // request in any phase other than Composition throws.
        if (editorContextSeed != null && (phase != CompositionMode.Composition || language != UiLanguage.Chinese
                || suggestionCapability != LocalPredictionMode.FullLocal)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // The confirmed context must have an equal session and carry the token this request uses:
        // contextToken when set, otherwise previousCommittedToken. With contextToken null and
        // previousCommittedToken "ni", a confirmed token "hao" throws.
        if (confirmedContext != null && (!Objects.equals(confirmedContext.session, session)
                || !Objects.equals(confirmedContext.token,
                        contextToken == null ? previousCommittedToken : contextToken))) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (requestSequence <= 0L) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (page < 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Only FullLocal and BaseOnly pass. Any other value throws, and so does null, because null
        // compares unequal to both constants.
        if (suggestionCapability != LocalPredictionMode.FullLocal
                && suggestionCapability != LocalPredictionMode.BaseOnly) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // A stored variant must describe this exact query, with the same queryInput text and the
        // same input method.
        if (queryVariantField != null) {
            if (!Objects.equals(queryVariantField.queryInput, queryInput)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (queryVariantField.inputCode != inputMethod) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
        // Runs for every request. With no stored variant it uses the fallback built from
        // queryInput. A null inputMethod fails here with NullPointerException.
        if (!inputMethod.sameNormalized(resolveQueryVariant().derivationBaseQueryInput, rawInput)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Input methods other than Pinyin are accepted only for Chinese.
        if (inputMethod != InputMethod.Pinyin && language != UiLanguage.Chinese) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Empty raw input skips the digitPattern test, and an input method without a digitPattern
        // accepts any raw input.
        if (rawInput.length() > 0) {
            L3.n_2 digitPattern = inputMethod.digitPattern;
            if (digitPattern != null && !digitPattern.h(rawInput)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
        // Branches on ordinal, not on constant name, so reordering CompositionMode changes which
        // rules apply; any ordinal above 1 throws CancelException.
        int ordinal = phase.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new CancelException(0);
            }
            // The ordinal-1 phase carries no typed text. It needs empty raw and query input, no
            // context token, a non-empty previous committed token, exactOnly false and page zero.
            if (rawInput.length() != 0) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (!Objects.equals(queryInput, rawInput)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (contextToken != null) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (previousCommittedToken == null || previousCommittedToken.length() == 0) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (exactOnly) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (page != 0) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        } else {
            // The ordinal-0 phase needs typed text and forbids a previous committed token; a
            // context token, if given, must be non-empty.
            if (rawInput.length() <= 0) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (previousCommittedToken != null) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (contextToken != null && contextToken.length() <= 0) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
        // English requests have a single page and no rewritten query.
        if (language == UiLanguage.English && (page != 0 || !Objects.equals(queryInput, rawInput))) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        TypingQueryVariant variant = resolveQueryVariant();
        MatchKind exactVariant = MatchKind.Exact;
        L3.n_2 correctionPattern = inputMethod.letterPattern;
        // A query rewritten under an exact variant is allowed only for Chinese composition. It
        // must also satisfy the input method's letterPattern and normalize to the same text as
        // rawInput.
        if (variant.matchKind == exactVariant && !Objects.equals(queryInput, rawInput)) {
            if (language != UiLanguage.Chinese || phase != CompositionMode.Composition) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (!correctionPattern.h(queryInput)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (!inputMethod.sameNormalized(queryInput, rawInput)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        } else if (resolveQueryVariant().matchKind != exactVariant) {
            if (language != UiLanguage.Chinese || phase != CompositionMode.Composition) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (!correctionPattern.h(queryInput)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // The length of W2.D0_2.U(rawInput) must be between 1 and 32 inclusive, so both 0 and
            // 33 throw.
            int correctionLength = W2.D0_2.U(rawInput).length();
            if (1 > correctionLength || correctionLength >= 33) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
    }

    // Bit 0x2000 keeps the touch evidence, bit 0x8000 keeps the current editor context seed.
    public static TypingSuggestionRequest copy(TypingSuggestionRequest request, EditorContextSeed editorContextSeed,
            int mask) {
        // Without bit 0x2000 the copy gets null touch evidence, not the original list.
        List touchEvidence = (mask & 0x2000) != 0 ? request.touchEvidence : null;
        // Without bit 0x8000 the argument replaces the seed, so passing null with mask 0 clears
        // it.
        EditorContextSeed seed = (mask & 0x8000) != 0 ? request.editorContextSeed : editorContextSeed;
        // Goes through the validating constructor, so a new seed that breaks the seed rule throws
        // here.
        return new TypingSuggestionRequest(request.session, request.requestSequence, request.language, request.phase,
                request.rawInput, request.contextToken, request.previousCommittedToken, request.suggestionCapability,
                request.exactOnly, request.page, request.queryInput, request.queryVariantField, request.inputMethod,
                touchEvidence, request.confirmedContext, seed);
    }

    public final String getContextToken() {
        return contextToken;
    }

    public final EditorContextSeed getEditorContextSeed() {
        return editorContextSeed;
    }

    // Falls back to an exact variant of the query input when none was given.
    public final TypingQueryVariant resolveQueryVariant() {
        TypingQueryVariant variant = this.queryVariantField;
        if (variant == null) {
            // When no variant is stored, each call builds a new instance.
            variant = new TypingQueryVariant(queryInput, queryInput, MatchKind.Exact, 0, p3.x_2.d, inputMethod);
        }
        return variant;
    }

    public final InputMethod getInputCode() {
        return inputMethod;
    }

    /**
     * Compares every field, including touch evidence and the editor seed, so two requests that
     * differ only in those fields are unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TypingSuggestionRequest)) {
            return false;
        }
        TypingSuggestionRequest other = (TypingSuggestionRequest) o;
        if (!Objects.equals(session, other.session)) {
            return false;
        }
        if (requestSequence != other.requestSequence) {
            return false;
        }
        if (language != other.language) {
            return false;
        }
        if (phase != other.phase) {
            return false;
        }
        if (!Objects.equals(rawInput, other.rawInput)) {
            return false;
        }
        if (!Objects.equals(contextToken, other.contextToken)) {
            return false;
        }
        if (!Objects.equals(previousCommittedToken, other.previousCommittedToken)) {
            return false;
        }
        if (suggestionCapability != other.suggestionCapability) {
            return false;
        }
        if (exactOnly != other.exactOnly) {
            return false;
        }
        if (page != other.page) {
            return false;
        }
        if (!Objects.equals(queryInput, other.queryInput)) {
            return false;
        }
        if (!Objects.equals(queryVariantField, other.queryVariantField)) {
            return false;
        }
        if (inputMethod != other.inputMethod) {
            return false;
        }
        if (!Objects.equals(touchEvidence, other.touchEvidence)) {
            return false;
        }
        if (!Objects.equals(confirmedContext, other.confirmedContext)) {
            return false;
        }
        if (!Objects.equals(editorContextSeed, other.editorContextSeed)) {
            return false;
        }
        return true;
    }

    public final UiLanguage getLanguage() {
        return language;
    }

    public final int getPage() {
        return page;
    }

    public final String getQueryInput() {
        return queryInput;
    }

    @Override
    public final int hashCode() {
        // session, rawInput, queryInput, language, phase, suggestionCapability and inputMethod are
        // hashed without null guards, so they must be non-null to hash; the nullable fields hash
        // as 0 when null.
        int result = session.hashCode();
        result = result * 31 + Long.hashCode(requestSequence);
        result = result * 31 + language.hashCode();
        result = result * 31 + phase.hashCode();
        result = result * 31 + rawInput.hashCode();
        result = result * 31 + (contextToken == null ? 0 : contextToken.hashCode());
        result = result * 31 + (previousCommittedToken == null ? 0 : previousCommittedToken.hashCode());
        result = result * 31 + suggestionCapability.hashCode();
        result = result * 31 + Boolean.hashCode(exactOnly);
        result = result * 31 + Integer.hashCode(page);
        result = result * 31 + queryInput.hashCode();
        result = result * 31 + (queryVariantField == null ? 0 : queryVariantField.hashCode());
        result = result * 31 + inputMethod.hashCode();
        result = result * 31 + (touchEvidence == null ? 0 : touchEvidence.hashCode());
        result = result * 31 + (confirmedContext == null ? 0 : confirmedContext.hashCode());
        return result * 31 + (editorContextSeed != null ? editorContextSeed.hashCode() : 0);
    }

    public final TypingQueryVariant getQueryVariantField() {
        return queryVariantField;
    }

    public final String getRawInput() {
        return rawInput;
    }

    public final long getRequestSequence() {
        return requestSequence;
    }

    public final LocalPredictionMode getSuggestionCapability() {
        return suggestionCapability;
    }

    @Override
    public final String toString() {
        return "TypingSuggestionRequest(session=" + session + ", requestSequence=" + requestSequence + ", language="
                + language + ", phase=" + phase + ", rawInput=" + rawInput + ", contextToken=" + contextToken
                + ", previousCommittedToken=" + previousCommittedToken + ", suggestionCapability="
                + suggestionCapability + ", exactOnly=" + exactOnly + ", page=" + page + ", queryInput=" + queryInput
                + ", queryVariant=" + queryVariantField + ", inputCode=" + inputMethod + ", touchEvidence="
                + touchEvidence + ", confirmedContext=" + confirmedContext + ", editorContextSeed="
                + editorContextSeed + ")";
    }
}
