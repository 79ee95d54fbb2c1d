/*
 * Holds one immutable snapshot of engine output for a session and request. It carries the
 * language, phase, raw input and preedit, a page of candidates, an optional association seed, and
 * the query that produced them. The main constructor enforces the rules that tie these together
 * and throws on the first one broken, so every instance has passed them all. resolveQueryVariant
 * supplies an Exact default when no variant was given, and the constructor relies on it. The short
 * constructor fills defaults from a bit mask and delegates to the main one.
 */
package app.ime;

import D3.l_2;
import app.lexicon.staging.ChineseLexicon;
import hashing.HashHelper;
import strings.StringUtils;
import hashing.HashUtils;
import java.util.List;

public final class TypingEngineResult {
    public final TypingViewSessionLease session;
    public final long requestSequence;
    public final UiLanguage language;
    public final CompositionMode phase;
    public final String rawInput;
    public final String preedit;
    /**
     * Not checked by the constructor, but equals and hashCode include it.
     */
    public final List candidates;
    public final String associationSeed;
    /**
     * Never negative; the phase with ordinal 1 and English output both require 0.
     */
    public final int page;
    public final boolean isLastPage;
    public final String queryInput;
    /**
     * Nullable; when it is null, resolveQueryVariant builds an Exact variant from queryInput in
     * its place.
     */
    public final TypingQueryVariant queryVariant;
    public final InputMethod inputCode;
    public final boolean preeditIsTopInterpretation;

    public TypingEngineResult(TypingViewSessionLease session, long requestSequence, UiLanguage language, CompositionMode phase, String rawInput, String preedit, List candidates, String associationSeed, int page, boolean isLastPage, String queryInput, TypingQueryVariant queryVariant, InputMethod inputCode, boolean preeditIsTopInterpretation) {
        l_2.f(session, "session");
        l_2.f(language, "language");
        l_2.f(phase, "phase");
        l_2.f(rawInput, "rawInput");
        l_2.f(preedit, "preedit");
        l_2.f(queryInput, "queryInput");
        l_2.f(inputCode, "inputCode");
        this.session = session;
        this.requestSequence = requestSequence;
        this.language = language;
        this.phase = phase;
        this.rawInput = rawInput;
        this.preedit = preedit;
        this.candidates = candidates;
        this.associationSeed = associationSeed;
        this.page = page;
        this.isLastPage = isLastPage;
        this.queryInput = queryInput;
        this.queryVariant = queryVariant;
        this.inputCode = inputCode;
        this.preeditIsTopInterpretation = preeditIsTopInterpretation;
        if (page < 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // An explicit variant must describe the same query: its queryInput is checked against
        // queryInput with l_2.a, and its inputCode must be the same constant.
        if (queryVariant != null) {
            if (!l_2.a(queryVariant.queryInput, queryInput)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (queryVariant.inputCode != inputCode) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
        // inputCode.sameNormalized must accept the variant's derivationBaseQueryInput against
        // rawInput, whether the variant was given or defaulted.
        if (!inputCode.sameNormalized(resolveQueryVariant().derivationBaseQueryInput, rawInput)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Only Pinyin may be paired with a language other than Chinese. Example: English with
        // NineGrid throws.
        if (inputCode != InputMethod.Pinyin && language != UiLanguage.Chinese) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Marking the preedit as top interpretation is allowed only for NineGrid input, in
        // Chinese, in the Composition phase, with a non-empty preedit.
        if (preeditIsTopInterpretation) {
            if (inputCode != InputMethod.NineGrid) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (language != UiLanguage.Chinese) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (phase != CompositionMode.Composition) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (preedit.length() <= 0) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
        // An empty rawInput skips this check. Otherwise, when inputCode has a digitPattern,
        // rawInput must pass its h check.
        if (rawInput.length() > 0) {
            L3.n_2 digitPattern = inputCode.digitPattern;
            if (digitPattern != null && !digitPattern.h(rawInput)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
        // Branches on the phase constant's position. Ordinal 0 forbids an association seed.
        // Ordinal 1 requires a non-empty seed on a single last page 0, with queryInput equal to
        // rawInput. Any other ordinal throws F1.v_2.
        int ordinal = phase.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new F1.v_2(0);
            }
            if (associationSeed == null || associationSeed.length() == 0) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (page != 0 || !isLastPage) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (!queryInput.equals(rawInput)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        } else if (associationSeed != null) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // English output is always a single page: page 0, isLastPage true and queryInput equal to
        // rawInput. Example: English with page 1 throws.
        if (language == UiLanguage.English && (page != 0 || !isLastPage || !queryInput.equals(rawInput))) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        TypingQueryVariant queryVariant2 = resolveQueryVariant();
        MatchKind exact = MatchKind.Exact;
        L3.n_2 relation = inputCode.letterPattern;
        // Three cases follow. Exact with queryInput equal to rawInput returns at once. Any
        // non-Exact variant goes through the inner branch. Exact with a different queryInput falls
        // to the checks after the branch.
        if (queryVariant2.matchKind != exact || queryInput.equals(rawInput)) {
            if (resolveQueryVariant().matchKind == exact) {
                return;
            }
            // A non-Exact match is only allowed in Chinese composition, and queryInput must pass
            // letterPattern's h check.
            if (language != UiLanguage.Chinese || phase != CompositionMode.Composition) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (!relation.h(queryInput)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // The Pinyin key of rawInput must be 1 to 32 characters long. Example: 32 passes,
            // while 33 or an empty key throws.
            int length2 = ChineseLexicon.toPinyinKey(rawInput).length();
            if (1 > length2 || length2 >= 33) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            return;
        }
        // Exact but with queryInput differing from rawInput: it must still be Chinese composition
        // and pass letterPattern's h check. inputCode.sameNormalized must also accept queryInput
        // against rawInput.
        if (language != UiLanguage.Chinese || phase != CompositionMode.Composition) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!relation.h(queryInput)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (inputCode.sameNormalized(queryInput, rawInput)) {
            return;
        }
        throw new IllegalArgumentException("Failed requirement.");
    }

    // Each set bit in i replaces the matching argument with its default value.
    public TypingEngineResult(TypingViewSessionLease typingViewSessionLease, long observedConfiguration, UiLanguage uiLanguage, CompositionMode compositionMode, String str, String candidates, List list, String str2, int i2, boolean z, String str3, TypingQueryVariant typingQueryVariant, InputMethod presentation, boolean pageCommitAnywhereSupportedForCurrentProgram, int i) {
        // Bits 128, 256, 512, 1024, 2048 and 8192 select, in turn, associationSeed null, page 0,
        // isLastPage true, queryInput taken from the rawInput argument, no queryVariant and
        // preeditIsTopInterpretation false. Example: i = 1536 keeps seed, page and variant as
        // passed but forces isLastPage true and copies rawInput into queryInput. All other
        // arguments, including requestSequence and candidates, pass through unchanged.
        this(typingViewSessionLease, observedConfiguration, uiLanguage, compositionMode, str, candidates, list, (i & 128) != 0 ? null : str2, (i & 256) != 0 ? 0 : i2, (i & 512) != 0 ? true : z, (i & 1024) != 0 ? str : str3, (i & 2048) != 0 ? null : typingQueryVariant, presentation, (i & 8192) != 0 ? false : pageCommitAnywhereSupportedForCurrentProgram);
    }

    /**
     * Returns the stored variant, or a new Exact variant built from queryInput and inputCode on
     * each call when none is stored. The constructor calls it twice, so no cached default is
     * shared.
     */
    public final TypingQueryVariant resolveQueryVariant() {
        TypingQueryVariant it;
        TypingQueryVariant typingQueryVariant = this.queryVariant;
        if (typingQueryVariant != null) {
            it = typingQueryVariant;
        } else {
            it = new TypingQueryVariant(this.queryInput, this.queryInput, MatchKind.Exact, 0, p3.x_2.d, this.inputCode);
        }
        return it;
    }

    /**
     * Compares all fourteen fields. queryVariant is compared as stored, not through
     * resolveQueryVariant.
     */
    @Override
    public final boolean equals(Object directPreeditSafe) {
        if (this == directPreeditSafe) {
            return true;
        }
        if (!(directPreeditSafe instanceof TypingEngineResult)) {
            return false;
        }
        TypingEngineResult cjkGlyphSupported = (TypingEngineResult) directPreeditSafe;
        TypingViewSessionLease otFeatures = cjkGlyphSupported.session;
        if (!l_2.a(this.session, otFeatures)) {
            return false;
        }
        if (this.requestSequence != cjkGlyphSupported.requestSequence) {
            return false;
        }
        if (this.language != cjkGlyphSupported.language) {
            return false;
        }
        if (this.phase != cjkGlyphSupported.phase) {
            return false;
        }
        if (!l_2.a(this.rawInput, cjkGlyphSupported.rawInput)) {
            return false;
        }
        if (!l_2.a(this.preedit, cjkGlyphSupported.preedit)) {
            return false;
        }
        if (!l_2.a(this.candidates, cjkGlyphSupported.candidates)) {
            return false;
        }
        if (!l_2.a(this.associationSeed, cjkGlyphSupported.associationSeed)) {
            return false;
        }
        if (this.page != cjkGlyphSupported.page) {
            return false;
        }
        if (this.isLastPage != cjkGlyphSupported.isLastPage) {
            return false;
        }
        if (!l_2.a(this.queryInput, cjkGlyphSupported.queryInput)) {
            return false;
        }
        if (!l_2.a(this.queryVariant, cjkGlyphSupported.queryVariant)) {
            return false;
        }
        if (this.inputCode != cjkGlyphSupported.inputCode) {
            return false;
        }
        return this.preeditIsTopInterpretation == cjkGlyphSupported.preeditIsTopInterpretation;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with factor 31 in the same order that equals compares them; a null
        // associationSeed or queryVariant adds 0.
        int localEditText = (this.language.hashCode() + HashHelper.hashLong(this.session.hashCode() * 31, 31, this.requestSequence)) * 31;
        int cjkCodepoint = StringUtils.hashString(StringUtils.hashString((this.phase.hashCode() + localEditText) * 31, 31, this.rawInput), 31, this.preedit);
        int indices = HashHelper.hashList(this.candidates, cjkCodepoint, 31);
        String ranges = this.associationSeed;
        int otSequences = HashHelper.hashBoolean(HashUtils.hashInt(this.page, (indices + (ranges == null ? 0 : ranges.hashCode())) * 31, 31), 31, this.isLastPage);
        int first = StringUtils.hashString(otSequences, 31, this.queryInput);
        TypingQueryVariant typingQueryVariant = this.queryVariant;
        int ideographVariationSelectors = typingQueryVariant != null ? typingQueryVariant.hashCode() : 0;
        return Boolean.hashCode(this.preeditIsTopInterpretation) + ((this.inputCode.hashCode() + ((first + ideographVariationSelectors) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder errorMessage = new StringBuilder("TypingEngineResult(session=");
        errorMessage.append(this.session);
        errorMessage.append(", requestSequence=");
        errorMessage.append(this.requestSequence);
        errorMessage.append(", language=");
        errorMessage.append(this.language);
        errorMessage.append(", phase=");
        errorMessage.append(this.phase);
        errorMessage.append(", rawInput=");
        errorMessage.append(this.rawInput);
        errorMessage.append(", preedit=");
        errorMessage.append(this.preedit);
        errorMessage.append(", candidates=");
        errorMessage.append(this.candidates);
        errorMessage.append(", associationSeed=");
        errorMessage.append(this.associationSeed);
        errorMessage.append(", page=");
        errorMessage.append(this.page);
        errorMessage.append(", isLastPage=");
        errorMessage.append(this.isLastPage);
        errorMessage.append(", queryInput=");
        errorMessage.append(this.queryInput);
        errorMessage.append(", queryVariant=");
        errorMessage.append(this.queryVariant);
        errorMessage.append(", inputCode=");
        errorMessage.append(this.inputCode);
        errorMessage.append(", preeditIsTopInterpretation=");
        errorMessage.append(this.preeditIsTopInterpretation);
        errorMessage.append(")");
        return errorMessage.toString();
    }
}
