/*
 * Answers suggestion queries from a fixed list of dictionary entries. The constructor fills the
 * lookup tables from that list: entries grouped by normalized pronunciation, per-term
 * pronunciation sets, per-term maximum weights, and entry groups keyed by L3.q_2.y0 of the term,
 * plus two holders for nine-grid entries and digit counts. The query methods look these tables up
 * and return counts, stored sets, or TypingCandidate lists built by compositionCandidate,
 * associationCandidate or CompositionMapper, some of them trimmed by preferHanFirst. Every lookup
 * here except countSyllables and findCandidates answers only for Chinese and otherwise returns a
 * default value.
 */
package app.lexicon.staging;

import app.ime.InputMethod;
import app.ime.MatchKind;
import app.ime.TypingCandidate;
import app.ime.TypingSuggestionRequest;
import app.ime.UiLanguage;
import app.keyboard.ComparatorAdapter;
import app.keyboard.ui.ConfigLambda;
import app.ime.CandidateKind;
import app.ime.CandidateOrigin;
import app.ime.CandidateSource;
import app.quicknote2.MatchPredicate;
import app.ui2.AsrSettingsUi;
import app.ui2.UiStateLambda;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RimeCandidateProvider implements SuggestionSource {

    /**
     * Prefix of the ids that compositionCandidate and associationCandidate build.
     */
    public final String rimeCode;
    /**
     * All entries as given, including those with an empty normalized pronunciation; the segmented
     * path of findAssociations scans this list directly.
     */
    public final List entries;
    /**
     * Normalized pronunciation to its entries, rebuilt with SORT_ORDER; it never has an
     * empty-string key because entries with an empty pronunciation are filtered out first.
     */
    public final LinkedHashMap candidatesByCode;
    /**
     * Despite the name, maps each term to the set of normalized pronunciations it appears with;
     * findUniqueWords hands these sets out.
     */
    public final LinkedHashMap completionsByText;
    /**
     * Term to its highest weight, floored at 0; read by countMatches.
     */
    public final LinkedHashMap weightsByText;
    /**
     * Entry groups keyed by L3.q_2.y0 of the term; findPhrases computes the same key from the
     * confirmed token.
     */
    public final LinkedHashMap codesByInitial;
    /**
     * Holder whose getValue yields the nine-grid entries that findAssociations works through, from
     * CandidateProvider kind 0.
     */
    public final Object lazyEntries;
    /**
     * Holder whose getValue yields a HashMap from digit strings to counts for countSyllables, from
     * CandidateProvider kind 1.
     */
    public final Object digitCounts;
    /**
     * Ordering shared by the pronunciation and initial groups and the segmented association path;
     * the nine-grid path wraps it once more.
     */
    public static final ComparatorAdapter SORT_ORDER = new ComparatorAdapter(11, new ComparatorAdapter(10, new OrderingComparator(3)));
    public static final L3.n_2 NAME_PATTERN = new L3.n_2("name:\\s*['\\\"]?([A-Za-z0-9_.-]+)['\\\"]?");
    public static final L3.n_2 WHITESPACE = new L3.n_2("\\s+");

    public RimeCandidateProvider(String rimeCode, List entries) {
        super();
        this.rimeCode = rimeCode;
        this.entries = entries;
        ArrayList withCode = new ArrayList();

        // Empty pronunciations stay out of the code groups only; the term tables below still take
        // every entry.
        for (Object next : entries) {
            if (!((DictionaryEntry) next).normalizedPronunciation.isEmpty()) {
                withCode.add(next);
            }
        }

        // LinkedHashMap keeps codes in the order they first appear in the entry list.
        LinkedHashMap<String, List<DictionaryEntry>> byCode = new LinkedHashMap<>();

        for (Object next : withCode) {
            DictionaryEntry dictionaryEntry = (DictionaryEntry) next;
            String normalizedCode = dictionaryEntry.normalizedPronunciation;
            List<DictionaryEntry> mutableList = byCode.get(normalizedCode);
            if (mutableList == null) {
                mutableList = new ArrayList<>();
                byCode.put(normalizedCode, mutableList);
            }
            mutableList.add(dictionaryEntry);
        }

        LinkedHashMap sortedByCode = new LinkedHashMap(p3.B_2.W(byCode.size()));

        for (Map.Entry entry : byCode.entrySet()) {
            sortedByCode.put(entry.getKey(), p3.n_2.d1((List) entry.getValue(), SORT_ORDER));
        }
        this.candidatesByCode = sortedByCode;

        // Start value for a term's first occurrence; later entries of that term fold their
        // pronunciation into the set already stored.
        Set emptySet = p3.x_2.d;

        LinkedHashMap<String, Set> codesByTerm = new LinkedHashMap<>();

        for (DictionaryEntry entry : (List<DictionaryEntry>) entries) {
            String term = entry.term;
            Set set = codesByTerm.get(term);
            if (set == null && !codesByTerm.containsKey(term)) {
                set = emptySet;
            }
            codesByTerm.put(term, p3.D_2.C0(set, entry.normalizedPronunciation));
        }
        this.completionsByText = codesByTerm;

        // The max starts at 0, so a term seen only with negative weights ends at 0; weights -5,
        // 30, 12 give max(0,-5)=0, then 30, then max(30,12)=30.
        int initialWeight = 0;

        LinkedHashMap<String, Integer> weightByTerm = new LinkedHashMap<>();

        for (DictionaryEntry entry : (List<DictionaryEntry>) entries) {
            String term = entry.term;
            Integer weight = weightByTerm.get(term);
            if (weight == null && !weightByTerm.containsKey(term)) {
                weight = initialWeight;
            }
            weightByTerm.put(term, Math.max(weight.intValue(), entry.weight));
        }
        this.weightsByText = weightByTerm;

        // Every entry is grouped here, with no pronunciation filter.
        LinkedHashMap<Character, List<DictionaryEntry>> byInitial = new LinkedHashMap<>();

        for (Object next : entries) {
            Character ch = L3.q_2.y0(((DictionaryEntry) next).term);
            List<DictionaryEntry> mutableList = byInitial.get(ch);
            if (mutableList == null) {
                mutableList = new ArrayList<>();
                byInitial.put(ch, mutableList);
            }
            mutableList.add((DictionaryEntry) next);
        }

        LinkedHashMap sortedByInitial = new LinkedHashMap(p3.B_2.W(byInitial.size()));

        for (Map.Entry entry : byInitial.entrySet()) {
            sortedByInitial.put(entry.getKey(), p3.n_2.d1((List) entry.getValue(), SORT_ORDER));
        }
        this.codesByInitial = sortedByInitial;
        this.lazyEntries = o3.a_2.c(o3.g_2.SYNCHRONIZED, new CandidateProvider(this, 0));
        this.digitCounts = o3.a_2.c(o3.g_2.SYNCHRONIZED, new CandidateProvider(this, 1));
    }

    @Override
    public final List findAssociations(TypingSuggestionRequest request) {
        ComparatorAdapter comparator = SORT_ORDER;
        // Default answer for each early exit below.
        List list = p3.v_2.d;
        UiLanguage uiLanguage = UiLanguage.Chinese;
        D3.l_2.f(request, "request");
        InputMethod inputMethod = InputMethod.NineGrid;
        // Nine-grid requests are answered entirely in this branch and never reach the sentence or
        // segmented paths.
        if (request.inputMethod == inputMethod) {
            if (request.language == uiLanguage) {
                int ordinal = request.resolveQueryVariant().matchKind.ordinal();
                if (ordinal != 0 && ordinal != 4) {
                    return list;
                }

                // ConfigLambda kind 23 is given the query already normalized for nine-grid input,
                // and the step uses SORT_ORDER wrapped as ComparatorAdapter kind 9.
                K3.q_2 sorted = K3.o_2.k0(new K3.i_2(p3.n_2.A0((List) ((o3.f_2) this.lazyEntries).getValue()), true, new ConfigLambda(InputMethod.NineGrid.normalize(request.queryInput), 23)), new ComparatorAdapter(9, comparator));

                // DispatchLambda kind 10 (its bag is out of the build) over the same step.
                List list3 = K3.o_2.n0(K3.o_2.i0(sorted, indexed -> compositionCandidate((NineGridEntry) indexed, request)));

                // mergeEvidence receives the candidate list as both arguments before the step
                // keyed on candidate text.
                K3.c_2 textSequence = new K3.c_2(p3.n_2.A0(AsrSettingsUi.mergeEvidence(list3, list3)), CandidateTextPropertyRef.TEXT, 0);

                list = K3.o_2.n0(textSequence);
                // Syllable hints take the same first-eight cut that preferHanFirst starts from,
                // but never gain a lone Han character from further down.
                return request.resolveQueryVariant().matchKind == MatchKind.SyllableHint ? p3.n_2.e1(list, 8) : preferHanFirst(list);
            }
            return list;
        }
        // This runs before the language check; findSentences makes its own Chinese check and
        // returns the default otherwise.
        if (D3.l_2.a(request.queryInput, request.rawInput)) {
            return findSentences(request.language, request.rawInput);
        }
        if (request.language != uiLanguage) {
            return list;
        }
        // Segments come from splitting the query on apostrophes; MatchPredicate kind 1 tests
        // entries against all of them.
        List split = L3.q_2.c1(request.queryInput, new char[]{'\''});
        if (split.isEmpty()) {
            return list;
        }
        // A query with an empty segment between separators yields nothing.
        if (!split.isEmpty()) {
            Iterator iterator = split.iterator();
            while (iterator.hasNext()) {
                if (((String) iterator.next()).isEmpty()) {
                    return list;
                }
            }
        }

        // Unlike the nine-grid branch, this scans the full entries list, including entries without
        // a normalized pronunciation, and uses SORT_ORDER unwrapped.
        List matches = K3.o_2.n0(K3.o_2.h0(K3.o_2.k0(new K3.i_2(p3.n_2.A0((List) this.entries), true, new MatchPredicate(1, split)), comparator), new CompositionMapper(this, 1)));

        K3.c_2 textSequence = new K3.c_2(p3.n_2.A0(AsrSettingsUi.mergeEvidence(matches, matches)), CandidateTextAccessor.TEXT, 0);

        // This path has no preferHanFirst step, unlike the sentence path and most nine-grid
        // requests.
        return K3.o_2.n0(K3.o_2.l0(textSequence, 8));
    }

    @Override
    public final List findCandidates(TypingSuggestionRequest request) {
        return RimeSupport.queryCandidates(this, request);
    }

    @Override
    public final int countEntries(UiLanguage language, String rawInput) {
        D3.l_2.f(language, "language");
        D3.l_2.f(rawInput, "rawInput");
        if (language == UiLanguage.Chinese && !rawInput.isEmpty()) {
            // An input that normalizes to nothing returns 0; candidatesByCode holds no empty key,
            // so the lookup would give 0 as well.
            String normalizeKey = UserLexiconStaging.normalizeKey(rawInput);
            if (normalizeKey.isEmpty()) {
                return 0;
            }
            // The count is the group size, so duplicate terms under one code each count.
            List codes = (List) candidatesByCode.get(normalizeKey);
            return codes != null ? codes.size() : 0;
        }
        return 0;
    }

    @Override
    public final int countMatches(UiLanguage language, String text) {
        D3.l_2.f(language, "language");
        D3.l_2.f(text, "text");
        if (language == UiLanguage.Chinese && !text.isEmpty()) {
            // Lookup is by exact term text; 0 comes back both for unknown text and for terms whose
            // weights were all 0 or below.
            Integer result = (Integer) weightsByText.get(text);
            return result != null ? result.intValue() : 0;
        }
        return 0;
    }

    @Override
    public final int countSyllables(String digits) {
        D3.l_2.f(digits, "digits");
        // No language check here; a digit string absent from the map counts as 0.
        Integer num = (Integer) ((HashMap) ((o3.f_2) this.digitCounts).getValue()).get(digits);
        return num != null ? num.intValue() : 0;
    }

    @Override
    public final List findPhrases(UiLanguage language, String confirmedToken) {
        D3.l_2.f(language, "language");
        D3.l_2.f(confirmedToken, "confirmedToken");

        List list = p3.v_2.d;
        if (language != UiLanguage.Chinese || confirmedToken.isEmpty()) {
            return list;
        }

        // Only the group sharing the token's key is scanned, not the whole entry list.
        List codes = (List) codesByInitial.get(L3.q_2.y0(confirmedToken));

        if (codes == null) {
            return list;
        }

        // ConfigLambda kind 24 receives the whole token for the per-entry test; entries that pass
        // become association candidates and go through UiStateLambda kind 12.
        K3.i_2 filtered = new K3.i_2(p3.n_2.A0(codes), true, new ConfigLambda(confirmedToken, 24));
        // DispatchLambda kind 11 (likewise).
        K3.y_2 mapped = K3.o_2.h0(filtered, entry -> associationCandidate((DictionaryEntry) entry, confirmedToken));
        K3.q_2 taken = K3.o_2.l0(new K3.c_2(mapped, new UiStateLambda(12), 0), 8);

        return K3.o_2.n0(taken);
    }

    @Override
    public final List findSentences(UiLanguage language, String rawInput) {
        D3.l_2.f(language, "language");
        D3.l_2.f(rawInput, "rawInput");
        List list = p3.v_2.d;
        if (language != UiLanguage.Chinese || rawInput.isEmpty()) {
            return list;
        }
        // Same normalization as countEntries, so both methods read the same pronunciation group
        // for a given raw input.
        String normalizeKey = UserLexiconStaging.normalizeKey(rawInput);

        if (normalizeKey.isEmpty()) {
            return list;
        }

        List codes = (List) candidatesByCode.get(normalizeKey);
        // An unknown code runs the default list through the same pipeline instead of returning
        // early.
        if (codes == null) {
            codes = list;
        }

        // CompositionMapper kind 0 maps entries to candidates here; kind 1 serves the segmented
        // path of findAssociations.
        K3.y_2 mapped = K3.o_2.h0(p3.n_2.A0(codes), new CompositionMapper(this, 0));
        List texts = K3.o_2.n0(mapped);

        K3.c_2 textsSeq = new K3.c_2(p3.n_2.A0(AsrSettingsUi.mergeEvidence(texts, texts)), new UiStateLambda(11), 0);

        List preferHan = preferHanFirst(K3.o_2.n0(textsSeq));

        return preferHan;
    }

    @Override
    public final Set findUniqueWords(UiLanguage language, String text) {
        D3.l_2.f(language, "language");
        D3.l_2.f(text, "text");
        if (language == UiLanguage.Chinese && !text.isEmpty()) {
            // The stored set itself is returned, the same object on each call for a term; unknown
            // text gets p3.x_2.d, the start value the constructor used.
            Set codes = (Set) completionsByText.get(text);
            return codes != null ? codes : p3.x_2.d;
        }
        return p3.x_2.d;
    }

    /**
     * Keeps the first eight candidates; if none of them is a single Han character,
     * appends the first such candidate found among the remaining ones.
     */
    public static List preferHanFirst(List list) {
        // Starting from the first eight, a lone Han character among them means this cut list is
        // returned as is.
        List list2 = p3.n_2.e1(list, 8);
        if (!list2.isEmpty()) {
            Iterator it = list2.iterator();
            while (it.hasNext()) {
                String text = ((TypingCandidate) it.next()).candidateText;
                // Counting code points instead of chars lets a Han character outside the Basic
                // Multilingual Plane, stored as two chars, still count as single.
                if (text.codePointCount(0, text.length()) == 1) {
                    if (Character.UnicodeScript.of(text.codePointAt(0)) == Character.UnicodeScript.HAN) {
                        return list2;
                    }
                }
            }
        }
        // Only items past the eighth are searched for the first lone Han character.
        Iterator it2 = p3.n_2.E0(list, 8).iterator();
        TypingCandidate candidate;
        while (true) {
            if (!it2.hasNext()) {
                candidate = null;
                break;
            }
            candidate = (TypingCandidate) it2.next();
            String candidateText = candidate.candidateText;
            if (candidateText.codePointCount(0, candidateText.length()) == 1
                    && Character.UnicodeScript.of(candidateText.codePointAt(0)) == Character.UnicodeScript.HAN) {
                break;
            }
        }
        TypingCandidate han = candidate;
        // When none is found, the first eight come back unchanged.
        if (han == null) {
            return list2;
        }
        // Example: ten candidates where only the tenth is a lone Han character give the first
        // eight plus that tenth, nine in all.
        return p3.n_2.X0(p3.n_2.F0(list2), han);
    }

    /**
     * A nine-grid entry whose syllables parse and match the query becomes a composition candidate;
     * otherwise null. Weight is clamped to 0..49999 and offset by 1050000, so scores fall in
     * 1050000..1099999, above the association range.
     */
    public final TypingCandidate compositionCandidate(NineGridEntry indexed, TypingSuggestionRequest request) {
        D3.l_2.f(indexed, "indexed");
        DictionaryEntry entry = indexed.entry;
        // Syllables that yield no QueryMatcher drop the entry, just as a null classification of
        // the query does.
        QueryMatcher matcher = RimeSupport.toInputCode(entry.pronunciationSyllables);
        if (matcher == null || matcher.classify(request.queryInput, false) == null) {
            return null;
        }
        // The id joins rimeCode, :composition: and the entry ordinal, and the nine-grid pinyin
        // travels along; for example, weight 70000 clamps to 49999 and scores 1099999.
        return new TypingCandidate(this.rimeCode + ":composition:" + entry.ordinal, entry.term, CandidateKind.Conversion, CandidateOrigin.EngineBase, F3.a_2.t(entry.weight, 0, 49999) + 1050000, null, 0, null, null, CandidateSource.LockedDictionaryComposition, indexed.pinyin, null, null, 6624);
    }

    /**
     * An entry that continues the confirmed input, as an association candidate of the text after
     * it. Weight is clamped to 0..99999 and offset by 900000. For example, weight 120000 scores
     * 999999 and weight -5 scores 900000.
     */
    public final TypingCandidate associationCandidate(DictionaryEntry entry, String input) {
        D3.l_2.f(entry, "entry");
        // The id rimeCode:ordinal differs from the same entry's composition id, which carries the
        // extra composition segment; the text comes from L3.q_2.S0 applied to the input and the
        // term.
        return new TypingCandidate(this.rimeCode + ":" + entry.ordinal, L3.q_2.S0(input, entry.term), CandidateKind.Association, CandidateOrigin.EngineBase, F3.a_2.t(entry.weight, 0, 99999) + 900000, null, 0, null, null, CandidateSource.LockedDictionaryAssociation, null, null, null, 7648);
    }
}
