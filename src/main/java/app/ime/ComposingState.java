/*
 * Immutable snapshot of one in-progress composition: raw and query input, preedit text, a
 * candidate list with its highlight and page, and a window of loaded candidate pages, tied to a
 * session lease, language, editor policy and request sequence. The primary constructor assigns the
 * fields and then checks every cross-field rule, throwing on the first one broken. copy$default
 * and the defaults constructor both end in that constructor, so each instance they build has
 * passed the same checks. equals, hashCode and toString cover the stored fields in declaration
 * order.
 */
package app.ime;

import app.error.CancelException;
import strings.StringUtils;
import hashing.HashHelper;
import hashing.HashUtils;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class ComposingState implements ImeState {
    public final TypingViewSessionLease session;
    public final UiLanguage language;
    public final EditorPolicySnapshot policy;
    public final CompositionMode phase;
    public final String rawInput;
    public final String preedit;
    public final List candidates;
    /**
     * Index into candidates; it must lie in [0, size) whenever candidates is non-empty and is left
     * unchecked when the list is empty.
     */
    public final int highlightedIndex;
    /**
     * Never negative; when candidateWindow is non-empty it must match the page of the window
     * element that Q0 selects.
     */
    public final int page;
    /**
     * Must be greater than zero; the constructor rejects 0 and negatives.
     */
    public final long requestSequence;
    /**
     * Must be null in the phase with ordinal 0 and a non-empty string in the phase with ordinal 1.
     */
    public final String associationSeed;
    public final boolean isLastCandidatePage;
    /**
     * Loaded candidate pages whose page numbers must rise by exactly one from entry to entry, so
     * pages 2, 3, 4 pass while 2, 4 fails.
     */
    public final List candidateWindow;
    /**
     * Must match rawInput under inputCode.sameNormalized in the ordinal 0 phase, and must be
     * identical to rawInput in the ordinal 1 phase or when the language is English.
     */
    public final String queryInput;
    /**
     * Either null or non-empty; an empty string is rejected.
     */
    public final String contextToken;
    public final InputMethod inputCode;
    /**
     * May be true only in the Composition phase with NineGrid input, and never together with
     * preeditIsTopInterpretation.
     */
    public final boolean preeditIsProvisional;
    /**
     * May be true only in the Composition phase, with NineGrid input, in Chinese.
     */
    public final boolean preeditIsTopInterpretation;
    public final List touchEvidence;
    public final ConfirmedContext confirmedContext;
    public final String hostComposingText;

    /**
     * Each failed rule throws IllegalArgumentException with the message "Failed requirement.",
     * except an unexpected phase ordinal, which throws CancelException.
     */
    public ComposingState(TypingViewSessionLease session, UiLanguage language, EditorPolicySnapshot policy, CompositionMode phase, String rawInput, String preedit, List candidates, int highlightedIndex, int page, long requestSequence, String associationSeed, boolean isLastCandidatePage, List candidateWindow, String queryInput, CandidateSet acceptedGeneration, String contextToken, InputMethod inputCode, boolean preeditIsProvisional, boolean preeditIsTopInterpretation, List touchEvidence, ConfirmedContext confirmedContext, String hostComposingText) {
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(policy, "policy");
        Intrinsics.checkNotNullParameter(rawInput, "rawInput");
        Intrinsics.checkNotNullParameter(preedit, "preedit");
        Intrinsics.checkNotNullParameter(candidateWindow, "candidateWindow");
        Intrinsics.checkNotNullParameter(queryInput, "queryInput");
        Intrinsics.checkNotNullParameter(inputCode, "inputCode");
        this.session = session;
        this.language = language;
        this.policy = policy;
        this.phase = phase;
        this.rawInput = rawInput;
        this.preedit = preedit;
        this.candidates = candidates;
        this.highlightedIndex = highlightedIndex;
        this.page = page;
        this.requestSequence = requestSequence;
        this.associationSeed = associationSeed;
        this.isLastCandidatePage = isLastCandidatePage;
        this.candidateWindow = candidateWindow;
        this.queryInput = queryInput;
        this.contextToken = contextToken;
        this.inputCode = inputCode;
        this.preeditIsProvisional = preeditIsProvisional;
        this.preeditIsTopInterpretation = preeditIsTopInterpretation;
        this.touchEvidence = touchEvidence;
        this.confirmedContext = confirmedContext;
        this.hostComposingText = hostComposingText;
        int size = candidates.size();
        // With three candidates, index 3 or -1 throws; with no candidates any index, even -1,
        // passes.
        if ((highlightedIndex < 0 || highlightedIndex >= size) && !candidates.isEmpty()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (page < 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (requestSequence <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Pages in the candidate window must be consecutive.
        Iterator it = p3.n_2.q1(candidateWindow).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            o3.i_2 pair = (o3.i_2) it.next();
            if (((TypingCandidatePage) pair.e).page != ((TypingCandidatePage) pair.d).page + 1) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
        // An empty window skips this check, so a state with no loaded pages may carry any
        // non-negative page.
        if (!candidateWindow.isEmpty() && ((TypingCandidatePage) p3.n_2.Q0(candidateWindow)).page != page) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // A provisional preedit requires the Composition phase and NineGrid input and excludes the
        // top-interpretation flag, so the two flags are never true at once.
        if (preeditIsProvisional) {
            if (phase != CompositionMode.Composition) {
                throw new IllegalArgumentException("Failed requirement.");
            } else if (inputCode != InputMethod.NineGrid) {
                throw new IllegalArgumentException("Failed requirement.");
            } else if (preeditIsTopInterpretation) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
        // The top-interpretation flag has the same phase and input requirements, plus the Chinese
        // language.
        if (preeditIsTopInterpretation) {
            if (phase != CompositionMode.Composition) {
                throw new IllegalArgumentException("Failed requirement.");
            } else if (inputCode != InputMethod.NineGrid) {
                throw new IllegalArgumentException("Failed requirement.");
            } else if (language != UiLanguage.Chinese) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
        // Any input method other than Pinyin is allowed only with Chinese, so an English state
        // always has Pinyin input.
        if (inputCode != InputMethod.Pinyin && language != UiLanguage.Chinese) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Branches on the phase's ordinal rather than its name: ordinals 0 and 1 each have their
        // own rules, and any other ordinal throws CancelException(0).
        int ordinal = phase.ordinal();
        if (ordinal == 0) {
            if (associationSeed != null) {
                throw new IllegalArgumentException("Failed requirement.");
            } else if (!inputCode.sameNormalized(queryInput, rawInput)) {
                throw new IllegalArgumentException("Failed requirement.");
            } else if (inputCode != InputMethod.Pinyin && rawInput.length() > 0) {
                L3.n_2 digitPattern = inputCode.digitPattern;
                if (digitPattern != null && !digitPattern.h(rawInput)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                if (!inputCode.letterPattern.h(queryInput)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
            }
        } else if (ordinal != 1) {
            throw new CancelException(0);
        } else if (associationSeed == null || associationSeed.length() == 0) {
            throw new IllegalArgumentException("Failed requirement.");
        } else if (!Intrinsics.areEqual(queryInput, rawInput)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // These two checks run in both phases: English keeps queryInput identical to rawInput, and
        // contextToken may be null but not empty.
        if (language == UiLanguage.English && !Intrinsics.areEqual(queryInput, rawInput)) {
            throw new IllegalArgumentException("Failed requirement.");
        } else if (contextToken != null && contextToken.length() <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    /**
     * Builds a modified copy: bit 2^i of defaultsMask refers to the i-th parameter of the primary
     * constructor, and a set bit keeps the source's field while a clear bit takes the argument.
     * For example, a mask of 16|32 keeps rawInput and preedit and takes candidates, page and the
     * rest from the arguments. session, language, policy, phase, associationSeed and inputCode
     * always come from the source, and the result passes through the primary constructor, so every
     * invariant is checked again.
     */
    public static ComposingState copy$default(ComposingState composingState, String rawInput, String preedit, List candidates, int page, long requestSequence, boolean isLastCandidatePage, List candidateWindow, String queryInput, CandidateSet acceptedGeneration, String contextToken, boolean preeditIsProvisional, boolean preeditIsTopInterpretation, ConfirmedContext confirmedContext, String hostComposingText, int defaultsMask) {
        TypingViewSessionLease session = composingState.session;
        UiLanguage language = composingState.language;
        EditorPolicySnapshot policy = composingState.policy;
        CompositionMode phase = composingState.phase;
        String newRawInput = (defaultsMask & 16) != 0 ? composingState.rawInput : rawInput;
        String newPreedit = (defaultsMask & 32) != 0 ? composingState.preedit : preedit;
        List newCandidates = (defaultsMask & 64) != 0 ? composingState.candidates : candidates;
        // highlightedIndex has no argument: a clear bit 128 resets it to 0, which always passes
        // the range check whether the new list is empty or not.
        int newHighlightedIndex = (defaultsMask & 128) != 0 ? composingState.highlightedIndex : 0;
        int newPage = (defaultsMask & 256) != 0 ? composingState.page : page;
        long newRequestSequence = (defaultsMask & 512) != 0 ? composingState.requestSequence : requestSequence;
        String associationSeed = composingState.associationSeed;
        boolean newIsLastCandidatePage = (defaultsMask & 2048) != 0 ? composingState.isLastCandidatePage : isLastCandidatePage;
        List newCandidateWindow = (defaultsMask & 4096) != 0 ? composingState.candidateWindow : candidateWindow;
        String newQueryInput = (defaultsMask & 8192) != 0 ? composingState.queryInput : queryInput;
        // A set bit 16384 yields null for acceptedGeneration; a clear bit passes the argument on.
        CandidateSet newAcceptedGeneration = (defaultsMask & 16384) != 0 ? null : acceptedGeneration;
        String newContextToken = (defaultsMask & 32768) != 0 ? composingState.contextToken : contextToken;
        InputMethod inputMethod = composingState.inputCode;
        boolean newPreeditIsProvisional = (defaultsMask & 131072) != 0 ? composingState.preeditIsProvisional : preeditIsProvisional;
        boolean newPreeditIsTopInterpretation = (defaultsMask & 262144) != 0 ? composingState.preeditIsTopInterpretation : preeditIsTopInterpretation;
        // touchEvidence also has no argument: a clear bit 524288 sets it to null instead of
        // keeping the source's list.
        List newTouchEvidence = (defaultsMask & 524288) != 0 ? composingState.touchEvidence : null;
        ConfirmedContext newConfirmedContext = (defaultsMask & 1048576) != 0 ? composingState.confirmedContext : confirmedContext;
        String newHostComposingText = (defaultsMask & 2097152) != 0 ? composingState.hostComposingText : hostComposingText;
        // A null argument whose bit is clear fails here with the parameter's name, before the
        // constructor runs.
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(policy, "policy");
        Intrinsics.checkNotNullParameter(phase, "phase");
        Intrinsics.checkNotNullParameter(newRawInput, "rawInput");
        Intrinsics.checkNotNullParameter(newPreedit, "preedit");
        Intrinsics.checkNotNullParameter(newCandidates, "candidates");
        Intrinsics.checkNotNullParameter(newCandidateWindow, "candidateWindow");
        Intrinsics.checkNotNullParameter(newQueryInput, "queryInput");
        Intrinsics.checkNotNullParameter(inputMethod, "inputCode");
        return new ComposingState(session, language, policy, phase, newRawInput, newPreedit, newCandidates, newHighlightedIndex, newPage, newRequestSequence, associationSeed, newIsLastCandidatePage, newCandidateWindow, newQueryInput, newAcceptedGeneration, newContextToken, inputMethod, newPreeditIsProvisional, newPreeditIsTopInterpretation, newTouchEvidence, newConfirmedContext, newHostComposingText);
    }

    /**
     * Reads the highlighted entry through L0 with highlightedIndex and the candidate list; the
     * constructor keeps the index inside the list whenever the list is non-empty.
     */
    public final TypingCandidate currentCandidate() {
        return (TypingCandidate) p3.n_2.L0(this.highlightedIndex, this.candidates);
    }

    /**
     * Compares the stored fields one by one in declaration order and returns false at the first
     * difference; objects and nullable fields go through Intrinsics.areEqual, enums through
     * identity.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComposingState)) {
            return false;
        }
        ComposingState composingState = (ComposingState) obj;
        if (!Intrinsics.areEqual(this.session, composingState.session)) {
            return false;
        }
        if (this.language != composingState.language) {
            return false;
        }
        if (!Intrinsics.areEqual(this.policy, composingState.policy)) {
            return false;
        }
        if (this.phase != composingState.phase) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rawInput, composingState.rawInput)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.preedit, composingState.preedit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.candidates, composingState.candidates)) {
            return false;
        }
        if (this.highlightedIndex != composingState.highlightedIndex) {
            return false;
        }
        if (this.page != composingState.page) {
            return false;
        }
        if (this.requestSequence != composingState.requestSequence) {
            return false;
        }
        if (!Intrinsics.areEqual(this.associationSeed, composingState.associationSeed)) {
            return false;
        }
        if (this.isLastCandidatePage != composingState.isLastCandidatePage) {
            return false;
        }
        if (!Intrinsics.areEqual(this.candidateWindow, composingState.candidateWindow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.queryInput, composingState.queryInput)) {
            return false;
        }
        // This step compares null with null and so always passes; the accepted generation takes no
        // part in equality.
        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contextToken, composingState.contextToken)) {
            return false;
        }
        if (this.inputCode != composingState.inputCode) {
            return false;
        }
        if (this.preeditIsProvisional != composingState.preeditIsProvisional) {
            return false;
        }
        if (this.preeditIsTopInterpretation != composingState.preeditIsTopInterpretation) {
            return false;
        }
        if (!Intrinsics.areEqual(this.touchEvidence, composingState.touchEvidence)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.confirmedContext, composingState.confirmedContext)) {
            return false;
        }
        return Intrinsics.areEqual(this.hostComposingText, composingState.hostComposingText);
    }

    /**
     * Folds the fields that equals compares into one 31-based chain in declaration order, so equal
     * states yield equal hashes; each null nullable field adds 0.
     */
    public final int hashCode() {
        int sessionHash = this.session.hashCode();
        int languageHash = this.language.hashCode();
        int policyHash = this.policy.hashCode();
        int mixString = StringUtils.mixString(StringUtils.mixString((this.phase.hashCode() + ((policyHash + ((languageHash + (sessionHash * 31)) * 31)) * 31)) * 31, 31, this.rawInput), 31, this.preedit);
        int mixList = HashHelper.mixList(this.candidates, mixString, 31);
        int mixLong = HashHelper.mixLong(HashUtils.mixInt(this.page, HashUtils.mixInt(this.highlightedIndex, mixList, 31), 31), 31, this.requestSequence);
        String seed = this.associationSeed;
        int mixBoolean = HashHelper.mixBoolean((mixLong + (seed == null ? 0 : seed.hashCode())) * 31, 31, this.isLastCandidatePage);
        // The accepted generation is always null and contributes 0.
        int withQuery = (StringUtils.mixString(HashHelper.mixList(this.candidateWindow, mixBoolean, 31), 31, this.queryInput) + 0) * 31;
        String token = this.contextToken;
        int withToken = (withQuery + (token == null ? 0 : token.hashCode())) * 31;
        int mixFlags = HashHelper.mixBoolean(HashHelper.mixBoolean((this.inputCode.hashCode() + withToken) * 31, 31, this.preeditIsProvisional), 31, this.preeditIsTopInterpretation);
        List evidence = this.touchEvidence;
        int withEvidence = (mixFlags + (evidence == null ? 0 : evidence.hashCode())) * 31;
        ConfirmedContext context = this.confirmedContext;
        int withContext = (withEvidence + (context == null ? 0 : context.hashCode())) * 31;
        String hostText = this.hostComposingText;
        return withContext + (hostText != null ? hostText.hashCode() : 0);
    }

    /**
     * Renders every stored field under the name Composing, with acceptedGeneration always printed
     * as null.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("Composing(session=");
        sb.append(this.session);
        sb.append(", language=");
        sb.append(this.language);
        sb.append(", policy=");
        sb.append(this.policy);
        sb.append(", phase=");
        sb.append(this.phase);
        sb.append(", rawInput=");
        sb.append(this.rawInput);
        sb.append(", preedit=");
        sb.append(this.preedit);
        sb.append(", candidates=");
        sb.append(this.candidates);
        sb.append(", highlightedIndex=");
        sb.append(this.highlightedIndex);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", requestSequence=");
        sb.append(this.requestSequence);
        sb.append(", associationSeed=");
        sb.append(this.associationSeed);
        sb.append(", isLastCandidatePage=");
        sb.append(this.isLastCandidatePage);
        sb.append(", candidateWindow=");
        sb.append(this.candidateWindow);
        sb.append(", queryInput=");
        sb.append(this.queryInput);
        sb.append(", acceptedGeneration=");
        StringBuilder append = sb.append((Object) null);
        append.append(", contextToken=");
        append.append(this.contextToken);
        append.append(", inputCode=");
        append.append(this.inputCode);
        append.append(", preeditIsProvisional=");
        append.append(this.preeditIsProvisional);
        append.append(", preeditIsTopInterpretation=");
        append.append(this.preeditIsTopInterpretation);
        append.append(", touchEvidence=");
        append.append(this.touchEvidence);
        append.append(", confirmedContext=");
        append.append(this.confirmedContext);
        append.append(", hostComposingText=");
        return StringUtils.appendStringAndSuffix(append, this.hostComposingText, ")");
    }

    // Bits of defaultsMask select the default value for an omitted argument.
    public ComposingState(TypingViewSessionLease session, UiLanguage language, EditorPolicySnapshot policy, CompositionMode phase, String rawInput, String preedit, long requestSequence, String associationSeed, String queryInput, String contextToken, InputMethod inputCode, boolean preeditIsProvisional, List touchEvidence, ConfirmedContext confirmedContext, String hostComposingText, int defaultsMask) {
        // Starts a fresh composition with no candidates, an empty window, highlight and page 0,
        // isLastCandidatePage true, the top-interpretation flag false and no accepted generation.
        // Set bits 1024, 8192, 131072 and 2097152 default associationSeed to null, queryInput to
        // rawInput, preeditIsProvisional to false and hostComposingText to null; mask 8192 with
        // rawInput "ab" yields queryInput "ab".
        this(session, language, policy, phase, rawInput, preedit, EmptyList.INSTANCE, 0, 0, requestSequence, (defaultsMask & 1024) != 0 ? null : associationSeed, true, EmptyList.INSTANCE, (defaultsMask & 8192) != 0 ? rawInput : queryInput, null, contextToken, inputCode, (defaultsMask & 131072) != 0 ? false : preeditIsProvisional, false, touchEvidence, confirmedContext, (defaultsMask & 2097152) != 0 ? null : hostComposingText);
    }
}
