/*
 * Turns the raw candidates of one typing request into the list to show. The request's language,
 * phase, input method, page and capability decide each filter: fixture candidates need full local
 * prediction, digit-bearing text needs pinyin input, and each candidate's kind must fit the phase.
 * Logical ranks are checked, and the survivors are ordered through a CandidateComparator and
 * reduced to one per text. English composition combines a one-penalty spelling correction and the
 * exact raw input with the rest, while Chinese pinyin composition with confidence filtering adds
 * the exact input plus exact-input recoveries numbered past the highest logical rank.
 */
package app.ime;

import hashing.HashHelper;
import app.keyboard.ComparatorAdapter;
import app.ui2.AsrSettingsUi;
import app.ui2.ComposeUtils;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class CandidateRanker {

    /**
     * Every variant built here uses Pinyin as its input code and MatchKind.AbbreviationExpansion
     * with the single abbreviation-expansion facet; only the two query strings come from the
     * caller.
     */
    public static TypingQueryVariant createAbbreviationQuery(String baseQueryInput, String queryInput) {
        InputMethod inputCode = InputMethod.Pinyin;
        D3.l_2.f(baseQueryInput, "baseQueryInput");
        D3.l_2.f(queryInput, "queryInput");
        D3.l_2.f(inputCode, "inputCode");
        return new TypingQueryVariant(baseQueryInput, queryInput, MatchKind.AbbreviationExpansion, 1,
                AsrSettingsUi.singletonSet("facet:abbreviation-expansion"), inputCode);
    }

    /**
     * Builds a one-character exact candidate whose id is "exact-case:" plus the character;
     * rankAndFilterCandidates passes Integer.MAX_VALUE - 1 as orderIndex for the uppercase variant
     * and Integer.MAX_VALUE - 2 for the lowercase one.
     */
    public static TypingCandidate createExactCaseVariantCandidate(char exactCaseVariant, int orderIndex) {
        CandidateSource source = CandidateSource.ExactInputCaseVariant;
        String candidateText = String.valueOf(exactCaseVariant);
        return new TypingCandidate("exact-case:" + exactCaseVariant, candidateText, CandidateKind.Exact,
                CandidateOrigin.ExactInput, orderIndex, null, 0, null, null, source, null, null, null, 7648);
    }

    /**
     * Builds the candidate for the raw input as typed, with id "exact:" plus rawInput and
     * Integer.MAX_VALUE in the orderIndex slot, one above the case variants' values; the ranker
     * calls it afresh each time it needs the exact entry.
     */
    public static TypingCandidate createExactCandidate(String rawInput) {
        CandidateSource source = CandidateSource.ExactInput;
        return new TypingCandidate(HashHelper.concat("exact:", rawInput), rawInput, CandidateKind.Exact,
                CandidateOrigin.ExactInput, Integer.MAX_VALUE, null, 0, null, null, source, null,
                null, null, 7648);
    }

    public static List rankAndFilterCandidates(TypingSuggestionRequest request,
            List candidates, boolean confidenceFilteringEnabled) {
        D3.l_2.f(request, "request");
        D3.l_2.f(candidates, "candidates");
        List emptyList = p3.v_2.d;
        // English exact-only requests skip all filtering: in the Composition phase the result is
        // just the exact candidate for rawInput, in any other phase it is emptyList, and the given
        // candidates are ignored.
        boolean exactOnly = request.exactOnly;
        CompositionMode compositionMode = CompositionMode.Composition;
        UiLanguage uiLanguage = UiLanguage.English;
        CompositionMode phase = request.phase;
        UiLanguage language = request.language;
        String rawInput = request.rawInput;
        if (exactOnly && language == uiLanguage) {
            return phase == compositionMode ? ComposeUtils.singletonListOf(createExactCandidate(rawInput)) : emptyList;
        }
        // mergeEvidence is read again after filtering, for the exact-match check on later pages
        // and as the source of exact-input recoveries, so those steps also see candidates that the
        // fixture, digit and phase filters removed.
        List mergeEvidence = AsrSettingsUi.mergeEvidence(candidates, candidates);
        // Authorized-user fixture candidates only apply under full local prediction
        ArrayList permittedCandidates = new ArrayList();
        Iterator mergedIterator = mergeEvidence.iterator();
        while (mergedIterator.hasNext()) {
            Object candidate = mergedIterator.next();
            if (((TypingCandidate) candidate).source == CandidateOrigin.AuthorizedUserFixture) {
                if (request.suggestionCapability != LocalPredictionMode.FullLocal) {
                    continue;
                }
            }
            permittedCandidates.add(candidate);
        }
        // Outside pinyin input, candidates containing digits are dropped
        ArrayList arbitratedPredictions = new ArrayList();
        Iterator permittedIterator = permittedCandidates.iterator();
        InputMethod inputCode;
        nextCandidate:
        while (true) {
            boolean hasNext = permittedIterator.hasNext();
            // inputCode is refreshed before the exit test so it still holds request.inputMethod
            // after the loop even when no candidate is left; the later pinyin check reads it.
            inputCode = request.inputMethod;
            if (!hasNext) {
                break;
            }
            Object candidate = permittedIterator.next();
            if (inputCode != InputMethod.Pinyin) {
                String text = ((TypingCandidate) candidate).candidateText;
                for (int i = 0; i < text.length(); i++) {
                    char ch = text.charAt(i);
                    // The half-open range '0' to ':' is the ASCII digits 0 to 9; one digit
                    // anywhere rejects the candidate, so "abc1" is dropped and "abc" kept.
                    if ('0' <= ch && ch < ':') {
                        continue nextCandidate;
                    }
                }
            }
            arbitratedPredictions.add(candidate);
        }
        MatchKind spellingCorrection = MatchKind.SpellingCorrection;
        ArrayList candidatesForPhase = new ArrayList();
        for (Object obj : arbitratedPredictions) {
            TypingCandidate candidate = (TypingCandidate) obj;
            CompositionMode association = CompositionMode.Association;
            boolean matchesPhase;
            // Each phase and language pair admits one kind: English association keeps NextWord,
            // other association keeps Association, English composition keeps Completion when it is
            // a spelling correction or L3.x_2.o0 accepts it against rawInput, and every other case
            // keeps Conversion.
            if (phase == association && language == uiLanguage) {
                matchesPhase = candidate.kind == CandidateKind.NextWord;
            } else if (phase == association) {
                matchesPhase = candidate.kind == CandidateKind.Association;
            } else if (language == uiLanguage) {
                matchesPhase = candidate.kind == CandidateKind.Completion
                        && (candidate.matchKind == spellingCorrection
                                || L3.x_2.o0(candidate.candidateText, rawInput, true));
            } else {
                matchesPhase = candidate.kind == CandidateKind.Conversion;
            }
            if (matchesPhase) {
                candidatesForPhase.add(obj);
            }
        }
        int count = 0;
        for (Object obj : candidatesForPhase) {
            // count is the number of candidates carrying a logical rank; the ++count < 0 branch
            // can only be reached if the count wraps past Integer.MAX_VALUE.
            if (((TypingCandidate) obj).logicalRank != null && ++count < 0) {
                p3.o_2.o0();
                throw null;
            }
        }
        // Ranks are all or nothing: with five candidates, a count of 0 or 5 passes while 2 throws.
        if (count != 0 && count != candidatesForPhase.size()) {
            throw new IllegalArgumentException("candidate logical rank must be absent or present for the entire result");
        }
        if (count > 0) {
            ArrayList logicalRanks = new ArrayList(p3.p_2.q0(candidatesForPhase, 10));
            for (Object obj : candidatesForPhase) {
                Number logicalRank = ((TypingCandidate) obj).logicalRank;
                if (logicalRank == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                logicalRanks.add(Integer.valueOf(logicalRank.intValue()));
            }
            // With ranks present, p3.n_2.n1 of the rank list must keep the candidate count,
            // otherwise the ranks count as repeated and the call throws.
            if (p3.n_2.n1(logicalRanks).size() != candidatesForPhase.size()) {
                throw new IllegalArgumentException("candidate logical ranks must be unique");
            }
        }
        Comparator comparator;
        // Ranked results use CandidateComparator(0); unranked ones use CandidateComparator(1)
        // wrapped by ComparatorAdapter with 6. The chosen comparator and candidatesForPhase go to
        // p3.n_2.d1, whose order the dedup loop below follows.
        if (count > 0) {
            comparator = new CandidateComparator(0);
        } else {
            CandidateComparator cmp = new CandidateComparator(1);
            comparator = new ComparatorAdapter(6, cmp);
        }
        Iterable sortedCandidates = p3.n_2.d1(candidatesForPhase, comparator);
        HashSet seenCandidateTexts = new HashSet();
        List uniqueCandidates = new ArrayList();
        for (Object obj : sortedCandidates) {
            String candidateText = ((TypingCandidate) obj).candidateText;
            // HashSet.add returns false for a text already seen, so only the first candidate per
            // text in that order survives; two candidates with text "ni" leave one.
            if (seenCandidateTexts.add(candidateText)) {
                uniqueCandidates.add(obj);
            }
        }
        CandidateOrigin exactInput = CandidateOrigin.ExactInput;
        // On later pages the exact pinyin menu is kept only if the sources offered an exact match
        boolean preserveExactPinyinMenu = false;
        // Only Chinese pinyin composition with non-empty rawInput and confidence filtering on can
        // preserve the menu. Page 0 always does; a later page does only if mergeEvidence holds an
        // Exact-kind candidate with ExactInput source for which D3.l_2.a pairs its text with
        // rawInput.
        if (confidenceFilteringEnabled && inputCode == InputMethod.Pinyin && language == UiLanguage.Chinese
                && phase == compositionMode && rawInput.length() > 0) {
            if (request.page == 0) {
                preserveExactPinyinMenu = true;
            } else {
                for (Object obj : mergeEvidence) {
                    TypingCandidate candidate = (TypingCandidate) obj;
                    if (D3.l_2.a(candidate.candidateText, rawInput) && candidate.kind == CandidateKind.Exact
                            && candidate.source == exactInput) {
                        preserveExactPinyinMenu = true;
                        break;
                    }
                }
            }
        }
        // English composition returns here, so the preserve branch below never runs for it; its
        // result joins firstResults, built from the correction and a fresh exact candidate, with
        // the remaining candidates through p3.n_2.W0.
        if (language == uiLanguage && phase == compositionMode) {
            Iterator it = uniqueCandidates.iterator();
            Object candidate;
            while (true) {
                if (!it.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = it.next();
                // The loop stops at the first candidate whose matchKind is SpellingCorrection and
                // whose matchPenalty is exactly 1; with none, candidate ends as null and that null
                // reaches p3.o_2.k0.
                if (((TypingCandidate) candidate).matchKind == spellingCorrection
                        && ((TypingCandidate) candidate).matchPenalty == 1) {
                    break;
                }
            }
            TypingCandidate correctedCandidate = (TypingCandidate) candidate;
            List firstResults = p3.n_2.X0(p3.o_2.k0(correctedCandidate), createExactCandidate(rawInput));
            ArrayList remainingCandidates = new ArrayList();
            for (Object obj : uniqueCandidates) {
                TypingCandidate other = (TypingCandidate) obj;
                // The correction is excluded by reference, and any candidate for which D3.l_2.a
                // pairs its text with rawInput is dropped because a fresh exact candidate already
                // stands in firstResults.
                if (other != correctedCandidate && !D3.l_2.a(other.candidateText, rawInput)) {
                    remainingCandidates.add(obj);
                }
            }
            return p3.n_2.W0(firstResults, remainingCandidates);
        }
        // Joins the retained candidates and a copy of the exact candidate through p3.n_2.X0, then
        // the copied recoveries through p3.n_2.W0; the exact copy is made with
        // recoveryLogicalRank, which is null when no ranks are present.
        if (preserveExactPinyinMenu) {
            Integer recoveryLogicalRank;
            if (count > 0) {
                Iterator it = uniqueCandidates.iterator();
                if (!it.hasNext()) {
                    throw new NoSuchElementException();
                }
                Number number = ((TypingCandidate) it.next()).logicalRank;
                if (number == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                int maxLogicalRank = number.intValue();
                while (it.hasNext()) {
                    number = ((TypingCandidate) it.next()).logicalRank;
                    if (number == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    int rank = number.intValue();
                    if (maxLogicalRank < rank) {
                        maxLogicalRank = rank;
                    }
                }
                // The guard keeps maxLogicalRank + 1 from overflowing. Example: ranks 0, 1 and 4
                // give recoveryLogicalRank 5.
                if (maxLogicalRank >= Integer.MAX_VALUE) {
                    throw new IllegalArgumentException("candidate logical rank exhausted");
                }
                recoveryLogicalRank = Integer.valueOf(maxLogicalRank + 1);
            } else {
                recoveryLogicalRank = null;
            }
            ArrayList sourceTextRecoveries = new ArrayList();
            for (Object obj : mergeEvidence) {
                TypingCandidate candidate = (TypingCandidate) obj;
                // Recoveries come from mergeEvidence, not the filtered list: any ExactInput-origin
                // candidate whose text D3.l_2.a does not pair with rawInput, kept once per text
                // with the first seen winning.
                if (candidate.source == exactInput && !D3.l_2.a(candidate.candidateText, rawInput)) {
                    sourceTextRecoveries.add(obj);
                }
            }
            HashSet seenRecoveryTexts = new HashSet();
            ArrayList distinctRecoveries = new ArrayList();
            for (Object obj : sourceTextRecoveries) {
                if (seenRecoveryTexts.add(((TypingCandidate) obj).candidateText)) {
                    distinctRecoveries.add(obj);
                }
            }
            List firstExactRecoveries = emptyList;
            // Recoveries are added only when filtering left no candidate; otherwise
            // firstExactRecoveries stays emptyList. Source recoveries go through p3.n_2.d1 with
            // CandidateComparator(2), then p3.n_2.e1 with 2.
            if (uniqueCandidates.isEmpty()) {
                if (!distinctRecoveries.isEmpty()) {
                    firstExactRecoveries = p3.n_2.e1(p3.n_2.d1(distinctRecoveries, new CandidateComparator(2)), 2);
                } else {
                    char firstChar = L3.q_2.y0(rawInput);
                    // 'a' to '{' is lowercase ASCII a to z; with no source recovery, such a start
                    // yields uppercase and lowercase one-letter variants, minus any that D3.l_2.a
                    // pairs with rawInput. Any other start leaves emptyList.
                    if ('a' <= firstChar && firstChar < '{') {
                        Iterable caseVariants = p3.o_2.j0(new TypingCandidate[]{
                            createExactCaseVariantCandidate(Character.toUpperCase(firstChar), 2147483646),
                            createExactCaseVariantCandidate(firstChar, 2147483645)
                        });
                        ArrayList filteredVariants = new ArrayList();
                        firstExactRecoveries = filteredVariants;
                        for (Object obj : caseVariants) {
                            if (!D3.l_2.a(((TypingCandidate) obj).candidateText, rawInput)) {
                                filteredVariants.add(obj);
                            }
                        }
                    }
                }
            }
            ArrayList sourceRecoveryLogicalRanks;
            if (recoveryLogicalRank != null) {
                // Recoveries are ranked after the exact candidate, which takes recoveryLogicalRank
                I3.e_2 indices = p3.o_2.h0(firstExactRecoveries);
                sourceRecoveryLogicalRanks = new ArrayList(p3.p_2.q0(indices, 10));
                I3.f_2 indexIterator = indices.iterator();
                while (indexIterator.f) {
                    int offset = indexIterator.b();
                    // With recoveryLogicalRank 5, offsets 0 and 1 give recovery ranks 6 and 7.
                    sourceRecoveryLogicalRanks.add(Integer.valueOf(recoveryLogicalRank.intValue() + 1 + offset));
                }
            } else {
                // Without ranks, each recovery gets a null entry so the copy loop below indexes
                // the list the same way in both cases.
                int size = firstExactRecoveries.size();
                sourceRecoveryLogicalRanks = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    sourceRecoveryLogicalRanks.add(null);
                }
            }
            ArrayList retainedCandidates = new ArrayList();
            for (Object obj : uniqueCandidates) {
                // Dropping texts that D3.l_2.a pairs with rawInput keeps the appended exact copy
                // from appearing twice.
                if (!D3.l_2.a(((TypingCandidate) obj).candidateText, rawInput)) {
                    retainedCandidates.add(obj);
                }
            }
            List acceptedCandidates = p3.n_2.X0(retainedCandidates, TypingCandidate.copy(
                    createExactCandidate(rawInput), 0, null, 0,
                    recoveryLogicalRank, null, null, null, 8063));
            ArrayList rankedRecoveries = new ArrayList(p3.p_2.q0(firstExactRecoveries, 10));
            Iterator recoveryIterator = firstExactRecoveries.iterator();
            int index = 0;
            while (recoveryIterator.hasNext()) {
                Object item = recoveryIterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    p3.o_2.p0();
                    throw null;
                }
                TypingCandidate recoveredCandidate = (TypingCandidate) item;
                rankedRecoveries.add(TypingCandidate.copy(
                        recoveredCandidate, 0, null, 0,
                        (Integer) sourceRecoveryLogicalRanks.get(index), null, null, null, 8063));
                index = nextIndex;
            }
            uniqueCandidates = p3.n_2.W0(acceptedCandidates, rankedRecoveries);
        }
        return uniqueCandidates;
    }

    public static List rankCandidates(TypingSuggestionRequest request, ArrayList candidates) {
        // Same as rankAndFilterCandidates with confidence filtering enabled, so Chinese pinyin
        // composition may keep the exact menu.
        return rankAndFilterCandidates(request, candidates, true);
    }
}
