package app.ime.state

import app.ime.*
import app.ime.CandidateOrigin2 as DeliveryKind
import app.ime.CommitBoundaryContext as BoundaryChar
import app.ime.EngineMessage as TypingEvent
import app.ime.ImeState as TypingState
import app.ime.LoadingState as SessionState
import app.ime.PostStatus as DeliveryStatus
import app.ime.SelectionFailure as DeliveryFailure
import app.ime.SessionState as SessionSnapshot
import app.ime.TypingDeliveryAction as TypingDelivery
import app.ime.UiLanguage as TypingLanguage
import app.ime.WarmUpContinuation as TypingEffect

// The typing reducer (reduceImeState) and its steps, over the app.ime records (the states,
// events, requests and deliveries under their Java names).
private const val MAX_CANDIDATES = 63

// The reducer names the fields of the ime states, events and requests as its Kotlin source did;
// these build the Java records (app.ime) from those names.
private fun reduction(
    state: TypingState,
    effects: List<TypingEffect> = emptyList(),
    rejection: RejectionReason? = null,
): TypingReduction = TypingReduction(state, effects, rejection, 0)

/**
 * Hands the request, the merged candidates and the filtering flag to CandidateRanker and casts its
 * untyped list back; every call in this file passes true for confidenceFiltering.
 */
@Suppress("UNCHECKED_CAST")
private fun rankCandidates(request: TypingSuggestionRequest, candidates: List<TypingCandidate>, confidenceFiltering: Boolean): List<TypingCandidate> =
    CandidateRanker.rankAndFilterCandidates(request, candidates, confidenceFiltering) as List<TypingCandidate>

/**
 * The defaults give a fresh session sequence 0 with no context and no confirmed boundary, which is
 * how Start builds it: the first InputChanged must then carry a sequence above 0, since a sequence
 * equal to or below the last one is refused as stale.
 */
private fun sessionState(
    lease: TypingViewSessionLease,
    language: TypingLanguage,
    policy: EditorPolicySnapshot,
    seq: Long = 0L,
    context: String? = null,
    boundary: ConfirmedContext? = null,
): SessionState = SessionState(lease, language, policy, seq, context, boundary)

/**
 * Arguments go positionally in the Java constructor's order; the normalized query falls back to
 * the raw input when none is given, and the editor context seed slot is always null here.
 */
private fun suggestionRequest(
    lease: TypingViewSessionLease,
    seq: Long,
    language: TypingLanguage,
    mode: CompositionMode,
    input: String,
    context: String? = null,
    associationKey: String? = null,
    predictionMode: LocalPredictionMode,
    englishExactOnly: Boolean = false,
    pageIndex: Int = 0,
    normalizedQuery: String? = null,
    queryHint: TypingQueryVariant? = null,
    inputMethod: InputMethod,
    queryVariants: List<*>? = null,
    boundary: ConfirmedContext? = null,
): TypingSuggestionRequest = TypingSuggestionRequest(
    lease, seq, language, mode, input, context, associationKey, predictionMode, englishExactOnly, pageIndex,
    normalizedQuery ?: input, queryHint, inputMethod, queryVariants, boundary, null as EditorContextSeed?,
)

/**
 * A new composition starts with no candidates, no pages, page 0, the highlight on the first entry,
 * pages not complete and the top-interpretation flag off; the engine result for requestSeq fills
 * them in later. normalizedQuery falls back to the raw input.
 */
private fun composingState(
    lease: TypingViewSessionLease,
    language: TypingLanguage,
    policy: EditorPolicySnapshot,
    mode: CompositionMode,
    input: String,
    preedit: String,
    requestSeq: Long,
    associationKey: String?,
    normalizedQuery: String?,
    context: String?,
    inputMethod: InputMethod,
    keepPreedit: Boolean,
    queryVariants: List<*>?,
    boundary: ConfirmedContext?,
    lastPreviewInput: String?,
): ComposingState = ComposingState(
    lease, language, policy, mode, input, preedit, emptyList<TypingCandidate>(), 0, 0, requestSeq, associationKey,
    false, emptyList<TypingCandidatePage>(), normalizedQuery ?: input, null, context, inputMethod, keepPreedit, false,
    queryVariants, boundary, lastPreviewInput,
)

/** The data-class copy the reducer calls; the highlight goes back to the first candidate, as ComposingState.copy does. */
private fun ComposingState.copy(
    preedit: String = this.preedit,
    candidates: List<TypingCandidate> = candidateList,
    pageIndex: Int = page,
    requestSeq: Long = requestSequence,
    pagesComplete: Boolean = isLastCandidatePage,
    pages: List<TypingCandidatePage> = pageList,
    normalizedQuery: String = queryInput,
    keepPreedit: Boolean = preeditIsProvisional,
    hasSpelling: Boolean = preeditIsTopInterpretation,
    lastPreviewInput: String? = hostComposingText,
): ComposingState = ComposingState(
    session, language, policy, phase, rawInput, preedit, candidates, 0, pageIndex, requestSeq, associationSeed,
    pagesComplete, pages, normalizedQuery, null, contextToken, inputCode, keepPreedit, hasSpelling, touchEvidence,
    confirmedContext, lastPreviewInput,
)

/**
 * Maps the reducer's names onto the delivery record: seq becomes the actionId, text the logical
 * payload, kind the source, committedText the confirmed-context token, associationContext the
 * association seed, remainingInput the continuation input and suggestLanguageSwitch the
 * boundary-space flag; the explicit trailing digit is always null and the caret offset from the
 * end defaults to 0.
 */
private fun typingDelivery(
    seq: Long,
    text: String,
    kind: DeliveryKind,
    committedText: String?,
    candidateId: String? = null,
    associationContext: String? = null,
    remainingInput: String? = null,
    suggestLanguageSwitch: Boolean = false,
    cursorOffset: Int = 0,
): TypingDelivery = TypingDelivery(
    seq, text, kind, committedText, candidateId, associationContext, remainingInput, suggestLanguageSwitch, null, cursorOffset,
)

/**
 * Rebuilds the delivery with every field kept except the explicit digit and the caret offset, the
 * only two fields the reducer stamps after buildDelivery.
 */
private fun TypingDelivery.copy(explicitDigit: Char? = explicitTrailingDigit, cursorOffset: Int = caretFromEnd): TypingDelivery =
    TypingDelivery(
        actionId, logicalPayload, source, confirmedContextToken, candidateId, associationSeed, continuationRawInput,
        boundarySpace, explicitDigit, cursorOffset,
    )

/**
 * Copies the candidate with only its logical rank replaced, as normalizePageRanks needs when it
 * renumbers.
 */
private fun TypingCandidate.copy(logicalRank: Int?): TypingCandidate =
    TypingCandidate(
        candidateId, candidateText, kind, source, score, matchKind, matchPenalty, logicalRank, prefixConsumption,
        producer, pinyinKey, fullPinyin, typedPinyinKey,
    )

/**
 * The Java records hold untyped lists; this getter and the three after it cast them, unchecked, to
 * the element types the reducer works with.
 */
@Suppress("UNCHECKED_CAST")
private val ComposingState.candidateList: List<TypingCandidate> get() = candidates as List<TypingCandidate>

@Suppress("UNCHECKED_CAST")
private val ComposingState.pageList: List<TypingCandidatePage> get() = candidateWindow as List<TypingCandidatePage>

@Suppress("UNCHECKED_CAST")
private val TypingCandidatePage.candidateList: List<TypingCandidate> get() = candidates as List<TypingCandidate>

@Suppress("UNCHECKED_CAST")
private val TypingEngineResult.candidateList: List<TypingCandidate> get() = candidates as List<TypingCandidate>

/** An association keeps its seed as the next context; a composition keeps the editor context. */
private fun ComposingState.associationContextOrContext(): String? =
    if (phase == CompositionMode.Association) associationSeed else contextToken

/** Touch evidence goes with the input only while it holds one entry for each typed key. */
fun queryVariantsFor(input: String, evidence: List<*>?): List<*>? =
    evidence?.takeIf { it.size == input.length }

/**
 * Both helpers return the state unchanged with no effects and only a rejection reason, so a
 * refused message never moves the machine.
 */
fun invalidTransition(state: TypingState): TypingReduction =
    reduction(state, rejection = RejectionReason.InvalidTransition)

fun staleLease(state: TypingState): TypingReduction =
    reduction(state, rejection = RejectionReason.StaleLease)

/**
 * Makes logical ranks consistent across the loaded pages. With no ranks at all, or with every
 * candidate ranked and the ranks strictly rising through the pages, the pages come back as they
 * were; otherwise each page must be wholly ranked or wholly unranked, and every candidate is
 * renumbered 0, 1, 2 and on in page order. Two fully ranked pages with ranks 0,1 and 0,1 fail the
 * rising test (1 then 0) and become 0,1,2,3.
 */
fun normalizePageRanks(pages: List<TypingCandidatePage>): List<TypingCandidatePage> {
    // Flattens all pages in order so the ranks are judged as one sequence.
    val candidates = ArrayList<TypingCandidate>()
    for (page in pages) {
        candidates.addAll(page.candidateList)
    }
    val rankedCount = candidates.count { candidate -> candidate.logicalRank != null }
    if (rankedCount == 0) return pages
    // zipWithNext compares neighbours across page boundaries too, so the ranks must rise over the
    // whole flattened list, not only within each page.
    if (rankedCount == candidates.size) {
        val ranksIncrease = candidates.asSequence()
            .map { candidate -> candidate.logicalRank!! }
            .zipWithNext()
            .all { (previous, next) -> previous < next }
        if (ranksIncrease) return pages
    }
    for (page in pages) {
        val rankCount = page.candidateList.count { candidate -> candidate.logicalRank != null }
        // A page mixing ranked and unranked candidates throws IllegalArgumentException here; the
        // check is reached only when neither fast path above returned.
        require(rankCount == 0 || rankCount == page.candidateList.size) {
            "candidate logical rank must be absent or present for each page"
        }
    }
    // The counter runs on across pages and also gives ranks to pages that had none, so afterwards
    // every candidate carries a rank.
    var logicalRank = 0
    return pages.map { page ->
        TypingCandidatePage(
            page.page,
            page.candidateList.map { candidate ->
                candidate.copy(logicalRank = logicalRank++)
            },
            page.isLastPage,
        )
    }
}


/** A delivery that contains digits is only allowed as an explicit nine-grid digit commit. */
fun isBlockedDelivery(composing: ComposingState, delivery: TypingDelivery): Boolean {
    // Only non-Pinyin methods with typed input are checked; a Pinyin delivery, or one made with
    // empty raw input, is never blocked.
    if (composing.inputCode != InputMethod.Pinyin && composing.rawInput.isNotEmpty()) {
        // For those methods a raw fallback is always blocked (the final true), while any other
        // source is blocked only when its payload holds an ASCII digit and isExplicitDigitCommit
        // refuses it.
        if (delivery.source != DeliveryKind.RawFallback) {
            for (ch in delivery.logicalPayload) {
                if (ch in '0'..'9') {
                    // The first digit found decides; a payload without digits falls through to
                    // false.
                    return !isExplicitDigitCommit(composing, delivery)
                }
            }
            return false
        }
        return true
    }
    return false
}

/**
 * Dispatches on the message type; every branch returns a reduction, and each rejecting branch
 * keeps the incoming state.
 */
fun reduceImeState(state: TypingState, event: TypingEvent): TypingReduction {
    return when (event) {
        is Start -> {
            // Start does not look at the current state: it replaces whatever is there, even a
            // composition or a pending delivery, without a CloseEngine effect.
            val policy = event.policy
            if (!policy.hasLocalSuggestions()) {
                reduction(IdleState, rejection = RejectionReason.SuggestionsDisabled)
            } else {
                // Chooses the session language by the typing mode's ordinal: ordinal 0 resumes the
                // event's language or falls back to Chinese, 1 and 2 start in English, 3 goes idle
                // as disabled, and any other ordinal throws.
                val language = when (policy.typingMode.ordinal) {
                    0 -> event.resumeLanguage ?: TypingLanguage.Chinese
                    1, 2 -> TypingLanguage.English
                    3 -> return reduction(IdleState, rejection = RejectionReason.SuggestionsDisabled)
                    else -> throw NoWhenBranchMatchedException()
                }
                reduction(sessionState(event.session, language, policy))
            }
        }

        is InputChanged -> {
            // The checks run in a fixed order: no live session (idle or failed) is an invalid
            // transition, another lease is stale, a sequence not above the last one is a stale
            // request, and only then does a pending delivery refuse the input as a duplicate
            // action. With last sequence 5, an event with 5 is stale and one with 6 goes on.
            val snapshot = sessionSnapshot(state)
            if (snapshot == null) {
                reduction(state, rejection = RejectionReason.InvalidTransition)
            } else if (snapshot.session != event.session) {
                reduction(state, rejection = RejectionReason.StaleLease)
            } else if (event.requestSequence <= snapshot.lastRequestSequence) {
                reduction(state, rejection = RejectionReason.StaleRequest)
            } else if (state is DeliveringState) {
                reduction(state, rejection = RejectionReason.DuplicateAction)
            } else {
                val language = snapshot.language
                val method = event.inputCode
                val previewSeq = event.provisionalSequence
                val input = event.rawInput
                // A provisional sequence must itself be newer than the last request, and is
                // accepted only with non-empty Chinese Pinyin input; any other input carrying one
                // is invalid.
                if (previewSeq != null) {
                    if (previewSeq <= snapshot.lastRequestSequence) {
                        return reduction(state, rejection = RejectionReason.StaleRequest)
                    }
                    if (input.isEmpty() || method != InputMethod.Pinyin || language != TypingLanguage.Chinese) {
                        return reduction(state, rejection = RejectionReason.InvalidTransition)
                    }
                }
                // Other input methods compose only in Chinese, and when the method has a letter
                // pattern the whole raw input must match it.
                if (input.isNotEmpty() && method != InputMethod.Pinyin) {
                    val pattern = method.letterPattern
                    if (language != TypingLanguage.Chinese || (pattern != null && !pattern.matches(input))) {
                        return reduction(state, rejection = RejectionReason.InvalidTransition)
                    }
                }
                // Clearing the input ends the composition: the state falls back to a session state
                // at the new sequence, keeping the context token and confirmed boundary. Only a
                // non-empty composition in the composition phase gets an empty composing-text
                // write; an association or a plain session state has no composing text of its own
                // to clear.
                if (input.isEmpty()) {
                    val effects: List<TypingEffect> =
                        if (state is ComposingState && state.phase == CompositionMode.Composition && state.rawInput.isNotEmpty()) {
                            listOf(ApplyProvisional(SetComposingRequest(event.requestSequence, "")))
                        } else {
                            emptyList()
                        }
                    reduction(
                        sessionState(snapshot.session, snapshot.language, snapshot.policy, event.requestSequence, snapshot.contextToken, snapshot.confirmedContext),
                        effects,
                    )
                } else {
                    val policy = snapshot.policy
                    val englishExactOnly = policy.typingMode == TypingMode.EnglishExactOnly
                    val hint = event.queryVariant
                    // A query variant's own query input replaces the raw input as the normalized
                    // query; without a variant the raw input is used.
                    val query = hint?.queryInput ?: input
                    // Touch evidence goes with the request only for Chinese Pinyin and only when
                    // it has one entry per typed key; otherwise the request and the composition
                    // carry none.
                    val variants = queryVariantsFor(
                        input,
                        if (method == InputMethod.Pinyin && language == TypingLanguage.Chinese) event.touchEvidence else null,
                    )
                    // The confirmed boundary from the last commit carries into the request only
                    // for Chinese with full local suggestions; otherwise the new composition
                    // starts with none.
                    val boundary = if (snapshot.language == TypingLanguage.Chinese && policy.suggestions == LocalPredictionMode.FullLocal) {
                        snapshot.confirmedContext
                    } else {
                        null
                    }
                    // A nine-grid syllable hint keeps the preedit that is already shown.
                    val keepPreedit = hint?.matchKind == MatchKind.SyllableHint && state is ComposingState &&
                        state.phase == CompositionMode.Composition && state.inputCode == InputMethod.NineGrid
                    // Without a kept preedit the raw input stands as preedit until an engine
                    // result supplies one.
                    val preedit = if (keepPreedit) (state as ComposingState).preedit else input
                    val request = suggestionRequest(
                        lease = snapshot.session,
                        seq = event.requestSequence,
                        language = snapshot.language,
                        mode = CompositionMode.Composition,
                        input = event.rawInput,
                        context = snapshot.contextToken,
                        predictionMode = policy.suggestions,
                        englishExactOnly = englishExactOnly,
                        normalizedQuery = query,
                        queryHint = hint,
                        inputMethod = event.inputCode,
                        queryVariants = variants,
                        boundary = boundary,
                    )
                    // Records the raw input as the host's composing text only when the provisional
                    // write below is emitted (which the checks above allow only for Chinese
                    // Pinyin); withProvisional later compares against it and skips writing the
                    // same text again.
                    val previewInput = if (previewSeq != null && snapshot.language == TypingLanguage.Chinese &&
                        event.inputCode == InputMethod.Pinyin
                    ) {
                        event.rawInput
                    } else {
                        null
                    }
                    val composing = composingState(
                        lease = snapshot.session,
                        language = snapshot.language,
                        policy = snapshot.policy,
                        mode = CompositionMode.Composition,
                        input = event.rawInput,
                        preedit = preedit,
                        requestSeq = event.requestSequence,
                        associationKey = null,
                        normalizedQuery = query,
                        context = snapshot.contextToken,
                        inputMethod = event.inputCode,
                        keepPreedit = keepPreedit,
                        queryVariants = variants,
                        boundary = boundary,
                        lastPreviewInput = previewInput,
                    )
                    // The provisional write comes first in the effect list, ahead of the
                    // suggestion request for the same input.
                    val effects = buildList<TypingEffect> {
                        if (previewSeq != null) {
                            add(ApplyProvisional(SetComposingRequest(previewSeq, input)))
                        }
                        add(RequestSuggestions(request))
                    }
                    reduction(composing, effects)
                }
            }
        }

        is EngineResultArrived -> {
            val result = event.result
            val snapshot = sessionSnapshot(state)
            // The lease is checked against any live session first, so a result for another view is
            // stale even while a delivery is pending; only after that must the state be composing.
            if (snapshot != null && snapshot.session != result.session) {
                return reduction(state, rejection = RejectionReason.StaleLease)
            }
            val composing = state as? ComposingState
            if (composing == null) {
                reduction(state, rejection = RejectionReason.InvalidTransition)
            } else if (composing.session != result.session) {
                reduction(state, rejection = RejectionReason.StaleLease)
            } else {
                val baseSeq = result.requestSequence
                // A result applies only when it echoes the current composition field by field:
                // sequence, phase, language, raw input, query, input method and association seed.
                // Any mismatch, such as a result for sequence 6 after the input moved on to 7,
                // ends as a stale request below.
                if (composing.requestSequence == baseSeq && composing.phase == result.phase &&
                    composing.language == result.language && composing.rawInput == result.rawInput &&
                    composing.queryInput == result.queryInput && composing.inputCode == result.inputCode &&
                    composing.associationSeed == result.associationSeed
                ) {
                    val input = composing.rawInput
                    val variants = queryVariantsFor(input, composing.touchEvidence)
                    val context = if (composing.phase == CompositionMode.Composition) composing.contextToken else null
                    val policy = composing.policy
                    // This request mirrors the current composition for the page just received and
                    // serves only as the ranking context; it is not emitted as an effect.
                    val request = suggestionRequest(
                        lease = composing.session,
                        seq = composing.requestSequence,
                        language = composing.language,
                        mode = composing.phase,
                        input = input,
                        context = context,
                        associationKey = composing.associationSeed,
                        predictionMode = policy.suggestions,
                        englishExactOnly = policy.typingMode == TypingMode.EnglishExactOnly,
                        pageIndex = result.page,
                        normalizedQuery = composing.queryInput,
                        inputMethod = composing.inputCode,
                        queryVariants = variants,
                        boundary = composing.confirmedContext,
                    )
                    val pageIndex = result.page
                    // Page 0 always starts over; a later page must be exactly the one after the
                    // current page, and only while more pages remain. With current page 2 not
                    // final, page 3 is taken and pages 2 or 4 are stale.
                    if (pageIndex > 0 && (pageIndex != composing.page + 1 || composing.isLastCandidatePage)) {
                        return reduction(state, rejection = RejectionReason.StaleRequest)
                    }
                    val candidates = result.candidateList
                    val isFinal = result.isLastPage
                    val pages = if (pageIndex == 0) {
                        listOf(TypingCandidatePage(pageIndex, candidates, isFinal))
                    } else {
                        // Appending a page can push past the 63-candidate cap, in which case whole
                        // pages are dropped from the front.
                        trimPages(composing.pageList + TypingCandidatePage(pageIndex, candidates, isFinal), emptyList(), true)
                    }
                    val normalizedPages = normalizePageRanks(pages)
                    val merged = ArrayList<TypingCandidate>()
                    for (page in normalizedPages) {
                        merged.addAll(page.candidateList)
                    }
                    // All kept pages are merged and ranked together, so the candidate list covers
                    // every loaded page, not only the new one.
                    val ranked = rankCandidates(request, merged, true)
                    // An association result that ranks to nothing ends the association: back to a
                    // session state whose context becomes the association seed, as
                    // associationContextOrContext gives in this phase.
                    if (ranked.isEmpty() && result.phase == CompositionMode.Association) {
                        return reduction(
                            sessionState(
                                composing.session,
                                composing.language,
                                composing.policy,
                                composing.requestSequence,
                                composing.associationContextOrContext(),
                                composing.confirmedContext,
                            ),
                        )
                    }
                    // Later pages keep the current preedit; page 0 takes the engine's preedit,
                    // except in English, where the raw input stays.
                    var preedit = input
                    if (pageIndex > 0) {
                        preedit = composing.preedit
                    } else if (composing.language != TypingLanguage.English) {
                        preedit = result.preedit
                    }
                    // The current page becomes the last page still kept after trimming, falling
                    // back to the result's page only when no page is left.
                    val lastPage = normalizedPages.lastOrNull()
                    val updated = composing.copy(
                        preedit = preedit,
                        candidates = ranked,
                        pageIndex = lastPage?.page ?: pageIndex,
                        pagesComplete = lastPage?.isLastPage ?: isFinal,
                        pages = normalizedPages,
                        keepPreedit = if (pageIndex > 0) composing.preeditIsProvisional else false,
                        hasSpelling = if (pageIndex > 0) composing.preeditIsTopInterpretation else result.preeditIsTopInterpretation,
                    )
                    // Only the first page of a composition updates the host's composing text;
                    // later pages and association results change candidates only.
                    return if (result.phase == CompositionMode.Composition && pageIndex == 0) {
                        withProvisional(updated, baseSeq, preedit)
                    } else {
                        reduction(updated)
                    }
                }
                reduction(state, rejection = RejectionReason.StaleRequest)
            }
        }

        is QueryVariantResultArrived -> {
            val composing = state as? ComposingState
            if (composing == null) {
                reduction(state, rejection = RejectionReason.InvalidTransition)
            } else {
                // A query-variant result replaces the candidates only when all of these hold:
                // Chinese composition phase, the composition still at the expected sequence, a
                // result sequence strictly above it for the same view, language and phase, the
                // same raw input and method, page 0, candidates present and, while the preedit is
                // provisional, a non-empty result preedit. Every other case ends as a stale
                // request at the bottom of this branch.
                val language = composing.language
                if (language == TypingLanguage.Chinese) {
                    val mode = composing.phase
                    if (mode == CompositionMode.Composition && composing.requestSequence == event.expectedRequestSequence) {
                        val result = event.result
                        val resultSeq = result.requestSequence
                        // The result carries its own, higher sequence; the composition adopts it
                        // below, so later results still naming the expected sequence fail the
                        // match checks.
                        if (resultSeq > event.expectedRequestSequence && result.session == composing.session &&
                            result.language == language && result.phase == mode
                        ) {
                            val input = composing.rawInput
                            if (result.rawInput == input && result.inputCode == composing.inputCode && result.page == 0) {
                                val resultCandidates = result.candidateList
                                if (resultCandidates.isNotEmpty()) {
                                    val resultPreedit = result.preedit
                                    if (!composing.preeditIsProvisional || resultPreedit.isNotEmpty()) {
                                        val variants = queryVariantsFor(input, composing.touchEvidence)
                                        val ranked = rankCandidates(
                                            suggestionRequest(
                                                lease = composing.session,
                                                seq = result.requestSequence,
                                                language = composing.language,
                                                mode = composing.phase,
                                                input = input,
                                                context = composing.contextToken,
                                                predictionMode = composing.policy.suggestions,
                                                normalizedQuery = result.queryInput,
                                                queryHint = result.queryVariant,
                                                inputMethod = composing.inputCode,
                                                queryVariants = variants,
                                                boundary = composing.confirmedContext,
                                            ),
                                            resultCandidates,
                                            true,
                                        )
                                        // When ranking leaves nothing, the result is refused as an
                                        // invalid transition rather than a stale request, and the
                                        // composition stays as it was.
                                        if (ranked.isEmpty()) {
                                            return reduction(state, rejection = RejectionReason.InvalidTransition)
                                        }
                                        val hint = result.queryVariant
                                        // An abbreviation expansion keeps the shown preedit and
                                        // the current query input; other variants take the
                                        // result's preedit when it is non-empty, and the result's
                                        // query input.
                                        val isAbbreviation = hint?.matchKind == MatchKind.AbbreviationExpansion
                                        var preedit = composing.preedit
                                        if (!isAbbreviation) {
                                            preedit = if (resultPreedit.isEmpty()) preedit else resultPreedit
                                        }
                                        // This single page 0 replaces every loaded page.
                                        val page = TypingCandidatePage(0, ranked, result.isLastPage)
                                        val query = if (isAbbreviation) composing.queryInput else result.queryInput
                                        // Like a first engine page, the update goes through
                                        // withProvisional, here at the result's sequence.
                                        return withProvisional(
                                            composing.copy(
                                                preedit = preedit,
                                                candidates = ranked,
                                                pageIndex = 0,
                                                requestSeq = result.requestSequence,
                                                pagesComplete = result.isLastPage,
                                                pages = listOf(page),
                                                normalizedQuery = query,
                                                keepPreedit = false,
                                                hasSpelling = result.preeditIsTopInterpretation,
                                            ),
                                            resultSeq,
                                            preedit,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                reduction(state, rejection = RejectionReason.StaleRequest)
            }
        }

        is CandidateWindowResultArrived -> {
            val composing = state as? ComposingState
            if (composing == null) {
                reduction(state, rejection = RejectionReason.InvalidTransition)
            } else {
                // Window moves go one page at a time: the target must be one before the first
                // loaded page or one after the current page. With pages 3 and 4 loaded and current
                // page 4, target 2 is a previous move and 5 a next move; anything else is stale.
                val pages = composing.pageList
                val firstPage = pages.firstOrNull()
                val currentPage = composing.page
                val firstIndex = firstPage?.page ?: currentPage
                val target = event.targetPage
                val isPrevious = target == firstIndex - 1
                val isNext = target == currentPage + 1
                // The event must have been issued for the page that is still current, so a move
                // overtaken by another page change is dropped as stale.
                if (currentPage == event.expectedCurrentPage) {
                    val result = event.result
                    if (result.page == target && (isPrevious || isNext) && composing.session == result.session &&
                        composing.requestSequence == result.requestSequence && composing.phase == result.phase &&
                        composing.language == result.language
                    ) {
                        val input = composing.rawInput
                        if (input == result.rawInput && composing.associationSeed == result.associationSeed &&
                            composing.queryInput == result.queryInput && composing.inputCode == result.inputCode
                        ) {
                            val mode = composing.phase
                            // Only the composition phase pages this way; an association result
                            // falls through to the stale request below.
                            if (mode == CompositionMode.Composition) {
                                val variants = queryVariantsFor(input, composing.touchEvidence)
                                val policy = composing.policy
                                val request = suggestionRequest(
                                    lease = composing.session,
                                    seq = composing.requestSequence,
                                    language = composing.language,
                                    mode = mode,
                                    input = input,
                                    context = composing.contextToken,
                                    predictionMode = policy.suggestions,
                                    englishExactOnly = policy.typingMode == TypingMode.EnglishExactOnly,
                                    pageIndex = target,
                                    normalizedQuery = composing.queryInput,
                                    inputMethod = composing.inputCode,
                                    queryVariants = variants,
                                    boundary = composing.confirmedContext,
                                )
                                val page = TypingCandidatePage(result.page, result.candidateList, result.isLastPage)
                                // A previous page goes in front and an overflow drops pages from
                                // the end; a next page goes behind and an overflow drops pages
                                // from the front. Ranks are then made consistent over the new set.
                                val newPages = normalizePageRanks(
                                    trimPages(if (isPrevious) listOf(page) + pages else pages + page, emptyList(), isNext),
                                )
                                val merged = ArrayList<TypingCandidate>()
                                for (loadedPage in newPages) {
                                    merged.addAll(loadedPage.candidateList)
                                }
                                val ranked = rankCandidates(request, merged, true)
                                // The current page becomes the last kept page: loading page 2 in
                                // front of pages 3 and 4 and trimming page 4 away leaves page 3
                                // current.
                                val lastPage = newPages.lastOrNull()
                                // The preedit stays and no provisional write is emitted; copy puts
                                // the highlight back on the first candidate.
                                val updated = composing.copy(
                                    preedit = composing.preedit,
                                    candidates = ranked,
                                    pageIndex = lastPage?.page ?: target,
                                    pagesComplete = lastPage?.isLastPage ?: result.isLastPage,
                                    pages = newPages,
                                )
                                return reduction(updated)
                            }
                        }
                    }
                }
                reduction(state, rejection = RejectionReason.StaleRequest)
            }
        }

        is AugmentedCandidatePageArrived -> {
            // Augmented pages are never applied: a composing state refuses them as stale and any
            // other state as an invalid transition.
            if ((state as? ComposingState) == null) {
                reduction(state, rejection = RejectionReason.InvalidTransition)
            } else {
                reduction(state, rejection = RejectionReason.StaleRequest)
            }
        }

        is SelectCandidate -> {
            val composing = state as? ComposingState
            if (composing == null) {
                reduction(state, rejection = RejectionReason.InvalidTransition)
            } else if (composing.session == event.session) {
                // The candidate is looked up by id among the current ranked candidates; one that
                // paging, trimming or ranking removed is refused as CandidateMissing.
                val candidate = composing.candidateList.firstOrNull { it.candidateId == event.candidateId }
                    ?: return reduction(state, rejection = RejectionReason.CandidateMissing)
                val cursor = event.caretFromEnd
                // The caret offset counts back from the end of the suffix and must lie within it:
                // with suffix "ab" the offsets 0, 1 and 2 are valid and 3 is refused.
                if (cursor >= 0 && cursor <= event.suffix.length) {
                    return commitCandidate(composing, candidate, event.actionId, event.suffix, event.precedingContext, cursor)
                }
                reduction(composing, rejection = RejectionReason.InvalidTransition)
            } else {
                reduction(state, rejection = RejectionReason.StaleLease)
            }
        }

        is CommitCandidateWithExplicitDigit -> {
            val composing = state as? ComposingState
            if (composing == null) {
                reduction(state, rejection = RejectionReason.InvalidTransition)
            } else if (composing.session == event.session) {
                val candidate = composing.candidateList.firstOrNull { it.candidateId == event.candidateId }
                    ?: return reduction(state, rejection = RejectionReason.CandidateMissing)
                val digit = event.digit
                // The digit travels as the suffix with partial commits allowed; since the suffix
                // is not empty, buildDelivery leaves no remaining input, and the association seed
                // is the candidate text only when the policy allows auto-commit.
                // isExplicitDigitCommit requires that seed to equal the text, so this commit is
                // refused whenever auto-commit is off.
                val delivery = buildDelivery(composing, candidate, event.actionId, digit.toString(), true, event.precedingContext)
                    .copy(explicitDigit = digit)
                if (!isExplicitDigitCommit(composing, delivery)) {
                    reduction(composing, rejection = RejectionReason.InvalidTransition)
                } else {
                    // beginDelivery runs isBlockedDelivery, which lets the digit through because
                    // the explicit-digit test has just passed.
                    beginDelivery(composing, delivery, null)
                }
            } else {
                reduction(state, rejection = RejectionReason.StaleLease)
            }
        }

        is CommitRawFallback -> commitRaw(state, event)

        is CommitDefault -> {
            // Works only in the composition phase with typed input. English commits the current
            // candidate, or an exact candidate made from the raw input when none is current, with
            // a trailing space; Chinese commits the current candidate with no suffix, or falls
            // back to the raw input through commitRaw when there is none.
            val composing = state as? ComposingState
            if (composing == null) {
                invalidTransition(state)
            } else if (composing.session != event.session) {
                staleLease(state)
            } else if (composing.phase != CompositionMode.Composition) {
                invalidTransition(state)
            } else {
                val input = composing.rawInput
                if (input.isEmpty()) {
                    invalidTransition(state)
                } else if (composing.language == TypingLanguage.English) {
                    val candidate = composing.currentCandidate() ?: CandidateRanker.createExactCandidate(composing.rawInput)
                    commitCandidate(composing, candidate, event.actionId, " ", event.precedingContext, 0)
                } else {
                    val candidate = composing.currentCandidate()
                    if (candidate != null) {
                        commitCandidate(composing, candidate, event.actionId, "", event.precedingContext, 0)
                    } else {
                        // The fallback keeps the action id and preceding character and uses an
                        // empty suffix and caret 0, so commitRaw's own rules (such as the spelling
                        // rule for non-Pinyin methods) still decide it.
                        commitRaw(state, CommitRawFallback(event.session, event.actionId, "", event.precedingContext, 0))
                    }
                }
            }
        }

        is DeliveryReceiptArrived -> {
            // A receipt applies only to a delivering state of the same lease, and one for another
            // action id is treated as a duplicate.
            val delivering = state as? DeliveringState
            if (delivering == null) {
                invalidTransition(state)
            } else {
                val lease = delivering.session
                if (lease != event.session) {
                    staleLease(state)
                } else if (delivering.actionId != event.actionId) {
                    reduction(state, rejection = RejectionReason.DuplicateAction)
                } else {
                    val delivery = delivering.action
                    val status = event.receipt.disposition
                    val method = delivering.inputCode
                    val remaining = delivery.continuationRawInput
                    val hint = event.queryVariant
                    // A syllable hint for leftover input is accepted only with a confirmed
                    // nine-grid delivery that left remaining input, and its derivation base must
                    // be exactly that remaining input; any other hint makes the whole receipt
                    // invalid.
                    if (hint != null) {
                        if (status != DeliveryStatus.Confirmed || method != InputMethod.NineGrid || remaining == null) {
                            return invalidTransition(state)
                        }
                        if (hint.matchKind != MatchKind.SyllableHint || hint.derivationBaseQueryInput != remaining) {
                            return invalidTransition(state)
                        }
                    }
                    when {
                        status == DeliveryStatus.Confirmed -> {
                            val effects = ArrayList<TypingEffect>()
                            val candidateId = delivery.candidateId
                            val committedText = delivery.confirmedContextToken
                            val pendingLanguage = delivering.pendingLanguageAfterDelivery
                            val policy = delivering.policy
                            // A confirmed boundary is built only for a candidate commit in Chinese
                            // with full local suggestions and no pending language switch; it then
                            // requires the confirmed-context text, and a null one throws
                            // IllegalArgumentException.
                            val boundary = if (candidateId != null) {
                                val boundaryCandidate = if (delivering.language == TypingLanguage.Chinese &&
                                    policy.suggestions == LocalPredictionMode.FullLocal && pendingLanguage == null
                                ) {
                                    candidateId
                                } else {
                                    null
                                }
                                if (boundaryCandidate != null) {
                                    requireNotNull(committedText)
                                    ConfirmedContext(delivering.session, delivering.actionId, boundaryCandidate, committedText)
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                            // Every confirmed candidate commit is reported for observation,
                            // whichever state follows.
                            if (candidateId != null) {
                                effects.add(ObserveConfirmedSelection(candidateId, delivery.source))
                            }
                            // A delivery made for a language switch ends in a session state of the
                            // new language at the unchanged sequence, with the committed text as
                            // context and no boundary; leftover input and association are not
                            // continued.
                            if (pendingLanguage != null) {
                                return reduction(
                                    sessionState(
                                        lease = delivering.session,
                                        language = pendingLanguage,
                                        policy = delivering.policy,
                                        seq = delivering.lastRequestSequence,
                                        context = committedText,
                                    ),
                                    effects,
                                )
                            }
                            val previousSeq = delivering.lastRequestSequence
                            // Leftover input continues as a new composition when the next sequence
                            // is above the delivery's last one (for last 7, next 8). It then also
                            // needs a provisional sequence above the last one, or the receipt is
                            // invalid; if the next sequence is not newer, the leftover is dropped
                            // and the session state at the end follows.
                            if (remaining != null && event.nextSeq > previousSeq) {
                                val previewSeq = event.provisionalSequence?.takeIf { it > previousSeq }
                                if (previewSeq != null) {
                                    val query = hint?.queryInput ?: remaining
                                    // The leftover's request and composition carry no touch
                                    // evidence; a syllable hint's query input, when present,
                                    // replaces the leftover as normalized query.
                                    val request = suggestionRequest(
                                        lease = delivering.session,
                                        seq = event.nextSeq,
                                        language = delivering.language,
                                        mode = CompositionMode.Composition,
                                        input = remaining,
                                        context = committedText,
                                        predictionMode = policy.suggestions,
                                        englishExactOnly = policy.typingMode == TypingMode.EnglishExactOnly,
                                        normalizedQuery = query,
                                        queryHint = hint,
                                        inputMethod = delivering.inputCode,
                                        queryVariants = null,
                                        boundary = boundary,
                                    )
                                    // The leftover is written as composing text under the
                                    // provisional sequence, ahead of its suggestion request.
                                    effects.add(ApplyProvisional(SetComposingRequest(previewSeq, remaining)))
                                    effects.add(RequestSuggestions(request))
                                    val previewInput = if (delivering.language == TypingLanguage.Chinese &&
                                        method == InputMethod.Pinyin
                                    ) {
                                        remaining
                                    } else {
                                        null
                                    }
                                    val composing = composingState(
                                        lease = delivering.session,
                                        language = delivering.language,
                                        policy = delivering.policy,
                                        mode = CompositionMode.Composition,
                                        input = remaining,
                                        preedit = remaining,
                                        requestSeq = event.nextSeq,
                                        associationKey = null,
                                        normalizedQuery = request.queryInput,
                                        context = committedText,
                                        inputMethod = delivering.inputCode,
                                        keepPreedit = false,
                                        queryVariants = null,
                                        boundary = boundary,
                                        lastPreviewInput = previewInput,
                                    )
                                    return reduction(composing, effects)
                                }
                                return invalidTransition(state)
                            }
                            // With no leftover, an association seed (set only when auto-commit was
                            // allowed) opens an association composition with empty input, provided
                            // the policy still allows auto-commit and the next sequence is newer;
                            // otherwise it is skipped without any rejection.
                            val associationContext = delivery.associationSeed
                            if (associationContext != null && policy.allowsAutoCommit()) {
                                val nextSeq = event.nextSeq
                                if (nextSeq > previousSeq) {
                                    val request = suggestionRequest(
                                        lease = delivering.session,
                                        seq = nextSeq,
                                        language = delivering.language,
                                        mode = CompositionMode.Association,
                                        input = "",
                                        associationKey = associationContext,
                                        predictionMode = policy.suggestions,
                                        inputMethod = delivering.inputCode,
                                        queryVariants = null,
                                        boundary = boundary,
                                    )
                                    effects.add(RequestSuggestions(request))
                                    val composing = composingState(
                                        lease = delivering.session,
                                        language = delivering.language,
                                        policy = delivering.policy,
                                        mode = CompositionMode.Association,
                                        input = "",
                                        preedit = "",
                                        requestSeq = nextSeq,
                                        associationKey = associationContext,
                                        normalizedQuery = null,
                                        context = committedText,
                                        inputMethod = delivering.inputCode,
                                        keepPreedit = false,
                                        queryVariants = null,
                                        boundary = boundary,
                                        lastPreviewInput = null,
                                    )
                                    return reduction(composing, effects)
                                }
                            }
                            // Otherwise the session rests at the delivery's last sequence, with
                            // the committed text as context and the boundary built above.
                            reduction(
                                sessionState(
                                    delivering.session,
                                    delivering.language,
                                    delivering.policy,
                                    delivering.lastRequestSequence,
                                    committedText,
                                    boundary,
                                ),
                                effects,
                            )
                        }

                        // Status ordinal 3 marks the host result as unverified, and ordinals 0, 1
                        // and 4 as rejected; both end in a failed state, which Retire with the
                        // same lease closes. Any other unconfirmed ordinal throws.
                        status.ordinal == 3 -> reduction(FailedState(lease, DeliveryFailure.HostResultUnverified))
                        status.ordinal == 0 || status.ordinal == 1 || status.ordinal == 4 ->
                            reduction(FailedState(lease, DeliveryFailure.HostRejected))

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
        }

        is SwitchLanguage -> {
            // Switching needs a live session of the same lease; idle and failed states are
            // invalid.
            val snapshot = sessionSnapshot(state)
            if (snapshot == null) {
                invalidTransition(state)
            } else if (snapshot.session != event.session) {
                staleLease(state)
            } else {
                val policy = snapshot.policy
                val language = event.language
                // An English exact-only policy refuses every language but English.
                if (policy.typingMode == TypingMode.EnglishExactOnly && language != TypingLanguage.English) {
                    reduction(state, rejection = RejectionReason.SuggestionsDisabled)
                } else if (state is ComposingState) {
                    if (state.phase != CompositionMode.Association) {
                        val input = state.rawInput
                        // A composition with typed input is committed before switching: a
                        // non-Pinyin method refuses, Chinese delivers the current candidate, and
                        // English or a Chinese composition without a current candidate delivers
                        // the raw input as a raw fallback. buildDelivery runs with partial commits
                        // off, so no leftover or association follows, and the new language waits
                        // as pending until the receipt.
                        if (input.isNotEmpty()) {
                            if (state.inputCode != InputMethod.Pinyin) {
                                return invalidTransition(state)
                            }
                            val candidate = state.currentCandidate()?.takeIf { state.language == TypingLanguage.Chinese }
                            val delivery = if (candidate != null) {
                                buildDelivery(state, candidate, event.actionId, "", false, event.precedingContext)
                            } else {
                                typingDelivery(
                                    seq = event.actionId,
                                    text = input,
                                    kind = DeliveryKind.RawFallback,
                                    committedText = input,
                                    suggestLanguageSwitch = shouldSuggestLanguageSwitch(state, input, event.precedingContext),
                                )
                            }
                            return beginDelivery(state, delivery, language)
                        }
                    }
                    // An association or an empty composition switches at once, keeping its
                    // sequence and context but dropping the confirmed boundary.
                    reduction(sessionState(snapshot.session, language, snapshot.policy, state.requestSequence, snapshot.contextToken, null))
                } else if (state is SessionState) {
                    reduction(sessionState(snapshot.session, language, policy, state.lastRequestSequence, snapshot.contextToken, null))
                } else if (state is DeliveringState) {
                    // While a delivery is pending the switch is refused as a duplicate action.
                    reduction(state, rejection = RejectionReason.DuplicateAction)
                } else {
                    invalidTransition(state)
                }
            }
        }

        is Retire -> {
            val lease = event.session
            // A failed state has no session snapshot, so its lease is compared directly; retiring
            // it, or any live session of the same lease, goes idle with one CloseEngine effect for
            // that lease.
            if (state is FailedState) {
                if (state.session != lease) {
                    staleLease(state)
                } else {
                    reduction(IdleState, listOf(CloseEngine(lease)))
                }
            } else {
                val snapshot = sessionSnapshot(state)
                if (snapshot == null) {
                    invalidTransition(state)
                } else if (snapshot.session != lease) {
                    staleLease(state)
                } else {
                    reduction(IdleState, listOf(CloseEngine(snapshot.session)))
                }
            }
        }

        // A message that is none of the reducer's events changes nothing.
        else -> invalidTransition(state)
    }
}

/**
 * Returns the shared session fields of a live state, a composing state's requestSequence standing
 * as the last request sequence; idle and failed states give null, and an unknown state type
 * throws.
 */
fun sessionSnapshot(state: TypingState): SessionSnapshot? {
    if (state == IdleState) {
        return null
    }
    return when (state) {
        is SessionState -> SessionSnapshot(state.session, state.language, state.policy, state.lastRequestSequence, state.contextToken, state.confirmedContext)
        is ComposingState -> SessionSnapshot(state.session, state.language, state.policy, state.requestSequence, state.contextToken, state.confirmedContext)
        is DeliveringState -> SessionSnapshot(state.session, state.language, state.policy, state.lastRequestSequence, state.contextToken, state.confirmedContext)
        is FailedState -> null
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Rejects a blocked delivery with the composition kept. Otherwise the delivering state keeps the
 * composition's lease, language, policy, request sequence, context token, method and confirmed
 * boundary, takes the delivery's action id as the id its receipt must match, and holds the pending
 * language of a switch; its one effect asks the host to deliver.
 */
fun beginDelivery(composing: ComposingState, delivery: TypingDelivery, pendingLanguage: TypingLanguage?): TypingReduction {
    if (isBlockedDelivery(composing, delivery)) {
        return reduction(composing, rejection = RejectionReason.InvalidTransition)
    }
    val delivering = DeliveringState(
        composing.session,
        composing.language,
        composing.policy,
        delivery.actionId,
        delivery,
        composing.requestSequence,
        pendingLanguage,
        composing.contextToken,
        composing.inputCode,
        composing.confirmedContext,
    )
    return reduction(delivering, listOf(Deliver(delivery)))
}

/** True for a nine-grid commit of the default conversion candidate followed by exactly one explicit digit. */
fun isExplicitDigitCommit(composing: ComposingState, delivery: TypingDelivery): Boolean {
    // Each test returns false at the first mismatch: the digit must be 0 to 9, the composition
    // Chinese nine-grid in the composition phase with typed input and a settled preedit, and the
    // delivery a Chinese candidate naming the current candidate, a conversion not produced from
    // exact input and holding no digit.
    val digit = delivery.explicitTrailingDigit ?: return false
    if (digit !in '0'..'9' || composing.language != TypingLanguage.Chinese) return false
    val method = composing.inputCode
    if (method != InputMethod.NineGrid || composing.phase != CompositionMode.Composition) return false
    val input = composing.rawInput
    if (input.isEmpty() || composing.preeditIsProvisional) return false
    if (delivery.source != DeliveryKind.ChineseCandidate) return false
    val candidateId = delivery.candidateId ?: return false
    val candidate = composing.candidateList.firstOrNull { it.candidateId == candidateId } ?: return false
    if (candidate.candidateId != composing.currentCandidate()?.candidateId) return false
    if (candidate.kind != CandidateKind.Conversion) return false
    val origin = candidate.source
    if (origin == CandidateOrigin.ExactInput || candidate.producer == CandidateSource.ExactInputCaseVariant) return false
    if (candidate.producer == CandidateSource.ExactInput) return false
    val text = candidate.candidateText
    if (text.any { it in '0'..'9' }) return false
    // The key length is taken from the method's normalized input, so a candidate whose stated
    // consumption ends before the last key is refused.
    val keyLength = method.normalize(input).length
    val consumption = candidate.prefixConsumption
    if (consumption != null && consumption.endExclusive != keyLength) return false
    // The payload must be the candidate text plus the single digit, with no leftover input and
    // with confirmed context and association seed both equal to the text: candidate 你好 with digit
    // 3 gives payload 你好3, context 你好 and seed 你好.
    val deliveredText = delivery.logicalPayload
    if (deliveredText != text + digit) return false
    if (deliveredText.lastOrNull() != digit) return false
    val digitCount = deliveredText.count { it in '0'..'9' }
    return digitCount == 1 && delivery.continuationRawInput == null &&
        delivery.confirmedContextToken == text && delivery.associationSeed == text
}

/** True when the text starts in another script than the character before the cursor. */
fun shouldSuggestLanguageSwitch(composing: ComposingState, text: String, boundary: BoundaryChar?): Boolean {
    // Only in Chinese-preferred mode outside structured text targets, and only when the preceding
    // character is known, is the text's first character compared with it: an ideograph before an
    // ASCII letter or digit, or the reverse, gives true. With 好 before the cursor, text abc gives
    // true and text 你 gives false.
    if (text.isNotEmpty()) {
        val first = text.first()
        val policy = composing.policy
        val mode = policy.typingMode
        if (mode == TypingMode.ChinesePreferred && !policy.structuredTextTarget) {
            if (boundary != null) {
                val head = BoundaryChar(first)
                if (boundary.isCjkIdeograph() && head.isAsciiAlphanumeric() || boundary.isAsciiAlphanumeric() && head.isCjkIdeograph()) {
                    return true
                }
            }
        }
    }
    return false
}

/**
 * For Chinese Pinyin the host shows the raw input rather than the preedit: when the recorded host
 * composing text already equals the raw input nothing is rewritten (KeepProvisional); otherwise
 * the raw input is recorded and written under seq. Other languages and methods always write the
 * given text.
 */
fun withProvisional(composing: ComposingState, seq: Long, text: String): TypingReduction {
    if (composing.language == TypingLanguage.Chinese && composing.inputCode == InputMethod.Pinyin) {
        val input = composing.rawInput
        if (composing.hostComposingText == input) {
            return reduction(composing, listOf(KeepProvisional))
        }
        return reduction(
            composing.copy(lastPreviewInput = composing.rawInput),
            listOf(ApplyProvisional(SetComposingRequest(seq, input))),
        )
    }
    return reduction(composing, listOf(ApplyProvisional(SetComposingRequest(seq, text))))
}

/**
 * Caps the loaded candidates at 63 distinct non-exact ids, pinned ones included. Whole pages are
 * dropped from the chosen end while more than one page is left and the cap is exceeded: three
 * pages of 30 give 90, so one goes, leaving 60. A single page still over the cap keeps its first
 * non-exact candidates up to the room the pinned ones leave, then its exact-input candidates,
 * which end up last. Every call here passes no pinned candidates, so the room is 63.
 */
fun trimPages(
    pages: List<TypingCandidatePage>,
    pinned: List<TypingCandidate>,
    dropFromStart: Boolean,
): List<TypingCandidatePage> {
    var kept = pages
    while (kept.size > 1 && countDistinctCandidates(pinned, kept) > MAX_CANDIDATES) {
        kept = if (dropFromStart) kept.drop(1) else kept.dropLast(1)
    }
    val distinctPinned = nonExactCandidates(pinned).distinctBy { it.candidateId }
    val remaining = (MAX_CANDIDATES - distinctPinned.size).coerceAtLeast(0)
    if (kept.size == 1 && countDistinctCandidates(pinned, kept) > MAX_CANDIDATES) {
        val page = kept.single()
        val exact = page.candidateList.filter { it.producer == CandidateSource.ExactInput }
        val trimmed = nonExactCandidates(page.candidateList).take(remaining) + exact
        kept = listOf(TypingCandidatePage(page.page, trimmed, page.isLastPage))
    }
    return kept
}

/**
 * Keeps, in order, every candidate not produced from exact input; exact-input candidates are
 * therefore neither counted nor cut by the cap.
 */
fun nonExactCandidates(candidates: List<TypingCandidate>): ArrayList<TypingCandidate> {
    val result = ArrayList<TypingCandidate>()
    for (candidate in candidates) {
        if (candidate.producer == CandidateSource.ExactInput) {
            continue
        }
        result.add(candidate)
    }
    return result
}

/**
 * Counts distinct non-exact ids over the pinned candidates and every page; the same id on two
 * pages counts once.
 */
fun countDistinctCandidates(pinned: List<TypingCandidate>, pages: List<TypingCandidatePage>): Int {
    val paged = ArrayList<TypingCandidate>()
    for (page in pages) {
        paged.addAll(page.candidateList)
    }
    return nonExactCandidates(pinned + paged).distinctBy { it.candidateId }.size
}

/**
 * The delivery kind is association in the association phase, else Chinese candidate in Chinese,
 * else English exact or completion by the candidate's kind. Leftover input is split off only in a
 * Chinese composition with partial commits allowed, no suffix, and a query that normalizes the
 * same as the raw input.
 */
fun buildDelivery(
    composing: ComposingState,
    candidate: TypingCandidate,
    seq: Long,
    suffix: String,
    allowPartial: Boolean,
    boundary: BoundaryChar?,
): TypingDelivery {
    val language = composing.language
    val kind = if (composing.phase == CompositionMode.Association) {
        DeliveryKind.Association
    } else if (language == TypingLanguage.Chinese) {
        DeliveryKind.ChineseCandidate
    } else if (candidate.kind == CandidateKind.Exact) {
        DeliveryKind.EnglishExact
    } else {
        DeliveryKind.EnglishCompletion
    }
    val method = composing.inputCode
    val input = composing.rawInput
    val keys = method.normalize(input)
    val matchKind = candidate.matchKind
    // Nine-grid syllable hints and dialect fuzzy matches count their consumption in normalized
    // keys, so their split is taken from the normalized keys.
    val nineGridHint = method == InputMethod.NineGrid &&
        (matchKind == MatchKind.SyllableHint || matchKind == MatchKind.DialectFuzzy)
    val consumption = candidate.prefixConsumption
    // The part of the input the candidate does not consume stays for the next composition.
    val remainingInput: String? = if (consumption != null) {
        val consumed = consumption.endExclusive
        val splitAt: Int? = if (language == TypingLanguage.Chinese && composing.phase == CompositionMode.Composition &&
            allowPartial && suffix.isEmpty() && method.sameNormalized(composing.queryInput, input)
        ) {
            // The nine-grid split must leave at least one key on each side: consumption from 1 up
            // to one less than the key count.
            if (nineGridHint) {
                if (consumed >= 1 && consumed < keys.length) consumed else null
            } else if (matchKind == MatchKind.Exact || matchKind == MatchKind.AbbreviationExpansion ||
                matchKind == MatchKind.DialectFuzzy
            ) {
                // Exact, abbreviation and, outside nine-grid, dialect fuzzy matches split the raw
                // input, never when it holds an apostrophe. For input nihao and a candidate
                // consuming 2 characters, hao remains; a consumption of 0 or 5 gives no split.
                if ('\'' !in input && consumed >= 1 && consumed < input.length) consumed else null
            } else {
                null
            }
        } else {
            null
        }
        if (splitAt != null) {
            if (nineGridHint) keys.substring(splitAt) else input.substring(splitAt)
        } else {
            null
        }
    } else {
        null
    }
    // The suffix joins the payload only; the committed text and association seed stay the bare
    // candidate text.
    val text = candidate.candidateText + suffix
    // An association seed is set only when nothing is left over, partial commits are allowed and
    // the policy allows auto-commit, so a language switch (partial off) and a leftover split never
    // start an association.
    val associationContext = if (remainingInput == null && allowPartial && composing.policy.allowsAutoCommit()) {
        candidate.candidateText
    } else {
        null
    }
    // The switch hint reads the payload's first character, so the suffix matters only when the
    // candidate text is empty.
    val suggestSwitch = shouldSuggestLanguageSwitch(composing, text, boundary)
    return typingDelivery(
        seq = seq,
        text = text,
        kind = kind,
        committedText = candidate.candidateText,
        candidateId = candidate.candidateId,
        associationContext = associationContext,
        remainingInput = remainingInput,
        suggestLanguageSwitch = suggestSwitch,
    )
}

/**
 * Commits the typed input itself, after checking that the caret offset lies within the suffix.
 * Pinyin delivers raw input plus suffix as a raw fallback. Other methods may only commit the
 * preedit as a top-interpretation spelling: it must be settled and marked top interpretation, and
 * with spaces removed be lowercase a to z only, so preedit ni hao becomes nihao; otherwise the
 * commit is refused.
 */
fun commitRaw(state: TypingState, event: CommitRawFallback): TypingReduction {
    val composing = state as? ComposingState ?: return invalidTransition(state)
    if (composing.session != event.session) {
        return staleLease(state)
    }
    val input = composing.rawInput
    if (input.isEmpty()) {
        return invalidTransition(state)
    }
    val text = event.suffix
    val cursor = event.caretFromEnd
    if (cursor < 0 || cursor > text.length) {
        return reduction(composing, rejection = RejectionReason.InvalidTransition)
    }
    val policy = composing.policy
    val boundary = event.precedingContext
    if (composing.inputCode != InputMethod.Pinyin) {
        if (!composing.preeditIsProvisional && composing.preeditIsTopInterpretation) {
            val spelling = composing.preedit.filter { it != ' ' }
            if (spelling.isNotEmpty() && spelling.all { it in 'a'..'z' }) {
                val delivered = spelling + text
                return beginDelivery(
                    composing,
                    typingDelivery(
                        seq = event.actionId,
                        text = delivered,
                        kind = DeliveryKind.TopInterpretationSpelling,
                        committedText = spelling,
                        associationContext = if (policy.allowsAutoCommit()) spelling else null,
                        suggestLanguageSwitch = shouldSuggestLanguageSwitch(composing, delivered, boundary),
                        cursorOffset = cursor,
                    ),
                    null,
                )
            }
            return reduction(composing, rejection = RejectionReason.InvalidTransition)
        }
        return reduction(composing, rejection = RejectionReason.InvalidTransition)
    }
    // When auto-commit is allowed the raw input becomes the association seed, so a confirmed raw
    // commit can open an association composition.
    val delivered = input + text
    return beginDelivery(
        composing,
        typingDelivery(
            seq = event.actionId,
            text = delivered,
            kind = DeliveryKind.RawFallback,
            committedText = composing.rawInput,
            associationContext = if (policy.allowsAutoCommit()) input else null,
            suggestLanguageSwitch = shouldSuggestLanguageSwitch(composing, delivered, boundary),
            cursorOffset = cursor,
        ),
        null,
    )
}

/**
 * Builds the delivery with partial commits allowed, stamps the caret offset, and starts it unless
 * it is blocked, in which case the composition stays as it was.
 */
fun commitCandidate(
    composing: ComposingState,
    candidate: TypingCandidate,
    seq: Long,
    suffix: String,
    boundary: BoundaryChar?,
    cursorOffset: Int,
): TypingReduction {
    val delivery = buildDelivery(composing, candidate, seq, suffix, true, boundary).copy(cursorOffset = cursorOffset)
    if (isBlockedDelivery(composing, delivery)) {
        return reduction(composing, rejection = RejectionReason.InvalidTransition)
    }
    return beginDelivery(composing, delivery, null)
}
