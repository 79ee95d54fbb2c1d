/*
 * Answers pinyin typing queries from a user lexicon by turning each entry whose pronunciations or
 * aliases match the typed input into a scored typing candidate. The constructor wraps every entry
 * with its list position and its nine-grid pronunciation sources. findAssociations sends nine-grid
 * requests through ListEditHandler. It sends unchanged non-hint input to findSentences, which
 * matches through matchSentence, and all other Chinese input to matchAssociation. Both match paths
 * convert pronunciations with PronunciationMapper and build results with buildFixture, whose score
 * base ranks exact matches above prefix matches. Several interface methods only check their
 * arguments or delegate to RimeSupport.
 */
package app.lexicon.staging;

import kotlin.jvm.internal.Intrinsics;
import app.collections.CollectionMapper;
import app.collections.CollectionUtils;
import app.collections.ListUtils;
import app.ime.CandidateKind;
import app.ime.CandidateOrigin;
import app.ime.CandidateSource;
import app.ime.InputMethod;
import app.ime.MatchKind;
import app.ime.TypingCandidate;
import app.ime.TypingCandidatePinyinKey;
import app.ime.TypingQueryVariant;
import app.ime.TypingSuggestionRequest;
import app.ime.UiLanguage;
import app.ime.UserLexiconEntry;
import app.sequences.FilteredSequence;
import app.sequences.SequenceUtils;
import app.ui2.AsrSettingsUi;
import app.ui2.ComposeUtils;
import app.ui2.ListEditHandler;
import app.ui2.UiStateLambda;
import hashing.HashHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ChineseLexicon implements SuggestionSource {
    /**
     * Compiled once and shared. splitWords tests each syllable against it.
     */
    public static final L3.n_2 LATIN_WORD_PATTERN = new L3.n_2("[a-z]+");
    /**
     * Holds one IndexedEntry per constructor list element, in list order. It is built once, never
     * reassigned, and read by both match paths.
     */
    public final ArrayList entries;

    public ChineseLexicon(List list) {
        ArrayList indexed = new ArrayList(CollectionMapper.collectionSizeOrDefault(list, 10));
        int i = 0;
        for (Object item : list) {
            int i2 = i + 1;
            // The index only turns negative after wrapping past Integer.MAX_VALUE elements. That
            // branch always ends in an exception before any entry gets a wrong index.
            if (i < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            UserLexiconEntry entry = (UserLexiconEntry) item;
            // The nine-grid list keeps only the pronunciations that pass UiStateLambda(23) and
            // that PronunciationMapper variant 0 maps to a non-null NineGridPronunciationSource. A
            // pronunciation that splitWords rejects is dropped, not kept as null.
            indexed.add(
                    new IndexedEntry(
                            i,
                            entry,
                            SequenceUtils.toList(
                                    SequenceUtils.mapNotNull(
                                            new FilteredSequence(
                                                    CollectionUtils.asSequence(entry.pronunciations),
                                                    true,
                                                    new UiStateLambda(23)),
                                            new PronunciationMapper(this, 0)))));
            i = i2;
        }
        this.entries = indexed;
    }

    // Splits a pronunciation into lowercase syllables; null unless every syllable is plain latin letters.
    public static ArrayList splitWords(String str) {
        List list;
        String lower = str.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
        String charSequence = L3.q_2.s1(lower).toString();
        // The separator is any run of whitespace and apostrophes. Example: ni'hao ma gives ni, hao
        // and ma. A separator at either end of the string gives an empty piece, which is dropped
        // below.
        Pattern compile = Pattern.compile("[\\s']+");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        final String str2 = charSequence;
        Intrinsics.checkNotNullParameter(str2, "input");
        final String input = str2;
        L3.q_2.X0(0);
        final Matcher nativePattern = compile.matcher(str2);
        // When no separator occurs the whole string is one segment, so nihao stays a single piece
        // and is not split into syllables.
        if (!nativePattern.find()) {
            list = ComposeUtils.singletonListOf(str2.toString());
        } else {
            ArrayList result = new ArrayList(10);
            int i = 0;
            do {
                // Each piece is the text between the end of the previous separator run and the
                // start of this one. The text after the last run is added after the loop.
                result.add(input.subSequence(i, nativePattern.start()).toString());
                i = nativePattern.end();
            } while (nativePattern.find());
            result.add(input.subSequence(i, input.length()).toString());
            list = result;
        }
        List segments = list;
        ArrayList queryKey = new ArrayList();
        // Empty pieces come only from separators at the ends of the string, and they are dropped
        // here.
        for (Object segment : segments) {
            if (((String) segment).length() > 0) {
                queryKey.add(segment);
            }
        }
        // A string made only of separators, or an empty one, leaves no pieces and also yields
        // null.
        if (!queryKey.isEmpty()) {
            Iterator<String> iterator = queryKey.iterator();
            while (iterator.hasNext()) {
                if (!LATIN_WORD_PATTERN.h(iterator.next())) {
                    return null;
                }
            }
            return queryKey;
        }
        return null;
    }

    // Returns the spelling shared by every pronunciation, or null if they differ.
    public static String sharedPinyinKey(ArrayList pronunciations) {
        // The first candidate's spelling is the reference, and an empty list or a first candidate
        // without a spelling gives null at once. Example: spellings ni hao and ni hao give the key
        // for ni hao. Spellings ni hao and nihao give null, as does any candidate with a null
        // spelling, such as one built from an alias.
        PinyinCandidate candidate = (PinyinCandidate) CollectionUtils.firstOrNull(pronunciations);
        String spelling = candidate != null ? candidate.spelling : null;
        if (spelling == null) return null;
        TypingCandidatePinyinKey key = new TypingCandidatePinyinKey(spelling);
        boolean all = pronunciations.isEmpty();
        if (!all) {
            all = true;
            Iterator<PinyinCandidate> it = pronunciations.iterator();
            while (it.hasNext()) {
                PinyinCandidate p = it.next();
                String s = p.spelling;
                boolean same = s == null ? false : s.equals(spelling);
                if (!same) {
                    all = false;
                    break;
                }
            }
        }
        return all ? key.value : null;
    }

    // Returns the key shared by every element, or null if they differ.
    public static String sharedSyllable(ArrayList pronunciations) {
        // Applies the same rule as sharedPinyinKey, but to keys directly: a null element anywhere,
        // including first, gives null. matchAssociation passes null for families that have no
        // normalized ASCII key.
        TypingCandidatePinyinKey key = (TypingCandidatePinyinKey) CollectionUtils.firstOrNull(pronunciations);
        String value = key != null ? key.value : null;
        if (value == null) return null;
        TypingCandidatePinyinKey k2 = new TypingCandidatePinyinKey(value);
        boolean all = pronunciations.isEmpty();
        if (!all) {
            all = true;
            Iterator<TypingCandidatePinyinKey> it = pronunciations.iterator();
            while (it.hasNext()) {
                TypingCandidatePinyinKey p = it.next();
                String s = p != null ? p.value : null;
                boolean same = s == null ? false : s.equals(value);
                if (!same) {
                    all = false;
                    break;
                }
            }
        }
        return all ? k2.value : null;
    }

    /**
     * Builds the compact key that matchSentence compares. The input is lowercased, each v becomes
     * char 252 (ü, which counts as a letter), and every character that is not a letter or digit is
     * removed. Example: Lv Xing'2 becomes lü xing'2 and then lüxing2. Unlike splitWords, this
     * keeps digits, so tone numbers stay in the key.
     */
    public static String toPinyinKey(String str) {
        String lower = str.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
        ArrayList mapped = new ArrayList(lower.length());
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            if (c == 'v') {
                c = (char) 252;
            }
            mapped.add(c);
        }
        ArrayList filtered = new ArrayList();
        for (Object element : mapped) {
            char ch = ((Character) element).charValue();
            if (Character.isLetterOrDigit(ch)) {
                filtered.add(element);
            }
        }
        return CollectionUtils.joinToString(filtered, "", null, null, null, 62);
    }

    /**
     * Turns a matched entry into a Conversion candidate, with an id that joins a fixed prefix and
     * the entry index. The score base is 800000 when hasConfirmed is true and 1100000 otherwise,
     * plus the use count capped at 100000. Example: an unconfirmed entry with count 250000 scores
     * 1200000, and a confirmed one with count 42 scores 800042. With non-negative counts every
     * unconfirmed score is above every confirmed one.
     */
    public static TypingCandidate buildFixture(
            IndexedEntry indexedEntry, boolean hasConfirmed, String pinyinKey) {
        TypingCandidate typingCandidate = new TypingCandidate(
                HashHelper.concat("product-user-fixture:zh:", indexedEntry.index),
                indexedEntry.entry.canonical,
                CandidateKind.Conversion,
                CandidateOrigin.AuthorizedUserFixture,
                (hasConfirmed ? 800000 : 1100000)
                        + Math.min(indexedEntry.entry.typingUseCount, 100000),
                null,
                0,
                null,
                null,
                CandidateSource.ProductUserFixture,
                pinyinKey,
                null,
                null,
                6624);
        return typingCandidate;
    }

    @Override
    public final List findCandidates(TypingSuggestionRequest request) {
        // Delegates entirely to RimeSupport.queryCandidates, passing this lexicon.
        return RimeSupport.queryCandidates(this, request);
    }

    @Override
    public final List findPhrases(UiLanguage language, String confirmedToken) {
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(confirmedToken, "confirmedToken");
        // Neither argument affects the result: after the null checks every call returns the same
        // p3.v_2.d value.
        return p3.v_2.d;
    }

    @Override
    public final int countEntries(UiLanguage language, String str) {
        // Counting is left to RimeSupport.countCandidates, which receives this lexicon.
        return RimeSupport.countCandidates(this, language, str);
    }

    @Override
    public final int countMatches(UiLanguage language, String str) {
        RimeSupport.checkLanguageInput(language, str);
        // RimeSupport checks the arguments, but the count is always 0.
        return 0;
    }

    @Override
    public final int countSyllables(String str) {
        RimeSupport.checkDigits(str);
        // Always 0 once RimeSupport.checkDigits has run on the input.
        return 0;
    }

    @Override
    public final List findAssociations(TypingSuggestionRequest request) {
        ArrayList list = this.entries;
        List list2 = p3.v_2.d;
        UiLanguage uiLanguage = UiLanguage.Chinese;
        Intrinsics.checkNotNullParameter(request, "request");
        // Nine-grid requests never reach the pinyin paths below. They get matches only when the
        // language is Chinese and the match kind has ordinal 0 or 4.
        if (request.inputMethod == InputMethod.NineGrid) {
            if (request.language != uiLanguage) {
                return list2;
            }
            int ordinal = request.resolveQueryVariant().matchKind.ordinal();
            if (ordinal != 0 && ordinal != 4) {
                return list2;
            }
            // ListEditHandler does the per-entry matching, given this lexicon, the length of the
            // nine-grid normalized query and the request. Entries it maps to null are left out.
            int length =
                    InputMethod.NineGrid.normalize(request.queryInput).length();
            List matches =
                    SequenceUtils.toList(
                            SequenceUtils.mapNotNull(
                                    CollectionUtils.asSequence(list),
                                            new ListEditHandler(
                                            this, length, request)));
            return AsrSettingsUi.mergeEvidence(matches, matches);
        }
        String str = request.queryInput;
        String rawInput = request.rawInput;
        // Input that the query step left unchanged, unless it is flagged as a syllable hint, is
        // matched as a whole sentence. This branch runs before the language check, and
        // findSentences repeats that check itself.
        if (Intrinsics.areEqual(str, rawInput)) {
            TypingQueryVariant variant = request.resolveQueryVariant();
            if (variant.matchKind != MatchKind.SyllableHint) {
                return findSentences(request.language, rawInput);
            }
        }
        UiLanguage uiLanguage2 = request.language;
        if (uiLanguage2 != uiLanguage) {
            return list2;
        }
        // Each piece from L3.q_2.c1 over the apostrophe is later compared with an entry's syllable
        // families. An empty piece list, or any empty piece, yields no matches.
        List splitInput =
                L3.q_2.c1(str, new char[]{'\''});
        if (splitInput.isEmpty()) {
            return list2;
        }
        Iterator it = splitInput.iterator();
        while (it.hasNext()) {
            if (((String) it.next()).length() == 0) {
                return list2;
            }
        }
        // Entries are tested in lexicon order, and those for which matchAssociation returns null
        // are dropped.
        List matches2 =
                SequenceUtils.toList(
                        SequenceUtils.mapNotNull(
                                CollectionUtils.asSequence(list),
                                        // DispatchLambda kind 13 (its bag is out of the build) over the same match.
                                        indexed -> matchAssociation((IndexedEntry) indexed, splitInput)));
        return AsrSettingsUi.mergeEvidence(matches2, matches2);
    }

    @Override
    public final List findSentences(UiLanguage language, String input) {
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(input, "rawInput");
        List result = p3.v_2.d;
        // The assignment inside the condition replaces input with its pinyin key, so later code
        // sees only the key. Example: Ni Hao becomes nihao and goes on. Input made only of spaces
        // and apostrophes has an empty key and returns early.
        if (language != UiLanguage.Chinese
                || input.length() == 0
                || (input = toPinyinKey(input)).length() == 0) {
            return result;
        }
        final String pinyinKey = input;
        List matches =
                SequenceUtils.toList(
                        SequenceUtils.mapNotNull(
                                CollectionUtils.asSequence(this.entries),
                                        // DispatchLambda kind 14 (likewise).
                                        indexed -> matchSentence((IndexedEntry) indexed, pinyinKey)));
        return AsrSettingsUi.mergeEvidence(matches, matches);
    }

    @Override
    public final Set findUniqueWords(UiLanguage language, String str) {
        RimeSupport.checkTextInput(language, str);
        return p3.x_2.d;
    }

    /**
     * An entry whose pinyin pronunciation families have key lists equal to the typed syllables
     * becomes one fixture over all such families; otherwise null.
     */
    public final TypingCandidate matchAssociation(IndexedEntry indexed2, List payload) {
        D3.l_2.f(indexed2, "indexed");
        // Only pronunciations that pass UiStateLambda(24) are mapped. PronunciationMapper variant
        // 1 drops those that splitWords rejects and turns the rest into families built from the
        // syllables and an optional ASCII key.
        K3.i_2 pronunciations = new K3.i_2(p3.n_2.A0(indexed2.entry.pronunciations), true, new UiStateLambda(24));
        ChineseLexicon lexicon = this;
        List matchedFamilies = K3.o_2.n0(K3.o_2.i0(pronunciations, new PronunciationMapper(lexicon, 1)));
        if (!matchedFamilies.isEmpty()) {
            List list = (List) payload;
            Iterator it3 = matchedFamilies.iterator();
            while (it3.hasNext()) {
                // The first loop only asks whether any family passes D3.l_2.a against the typed
                // pieces. On the first hit the families are filtered again from the start, so
                // every passing family is kept, not just the first.
                if (D3.l_2.a((List) ((o3.i_2) it3.next()).d, list)) {
                    ArrayList matchingFamilies = new ArrayList();
                    for (Object family : matchedFamilies) {
                        if (D3.l_2.a((List) ((o3.i_2) family).d, list)) {
                            matchingFamilies.add(family);
                        }
                    }
                    int defaultCapacity = p3.p_2.q0(matchingFamilies, 10);
                    ArrayList sourceTokens = new ArrayList(defaultCapacity);
                    Iterator it5 = matchingFamilies.iterator();
                    while (it5.hasNext()) {
                        // Each kept family contributes its key value wrapped again, or null when
                        // the pronunciation had no normalized ASCII key.
                        TypingCandidatePinyinKey pinyinKey = (TypingCandidatePinyinKey) ((o3.i_2) it5.next()).e;
                        String sourceValue = pinyinKey != null ? pinyinKey.value : null;
                        sourceTokens.add(sourceValue != null ? new TypingCandidatePinyinKey(sourceValue) : null);
                    }
                    lexicon.getClass();
                    // The candidate is built even when the families disagree on the key, and then
                    // its pinyin key is null. hasConfirmed is false here, so the score base is
                    // 1100000.
                    return ChineseLexicon.buildFixture(indexed2, false, ChineseLexicon.sharedSyllable(sourceTokens));
                }
            }
        }
        return null;
    }

    /**
     * An entry matching the pinyin key: an exact key match, else (for keys of two or more
     * characters) a match on its leading whole syllables or a longer spelling; otherwise null.
     */
    public final TypingCandidate matchSentence(IndexedEntry indexed3, String payload) {
        D3.l_2.f(indexed3, "indexed");
        ChineseLexicon chineseLexicon = this;
        chineseLexicon.getClass();
        UserLexiconEntry entry3 = indexed3.entry;
        // Pronunciations that pass UiStateLambda(25) become PinyinCandidates through mapper
        // variant 2. Aliases go through the default variant, which gives them no spelling and no
        // syllables. K3.o_2.j0 combines the two, and UiStateLambda(22) filters the result.
        K3.j families = K3.o_2.j0(
                K3.o_2.h0(new K3.i_2(p3.n_2.A0(entry3.pronunciations), true, new UiStateLambda(25)), new PronunciationMapper(chineseLexicon, 2)),
                K3.o_2.h0(p3.n_2.A0(entry3.aliases), new PronunciationMapper(chineseLexicon, 3)));
        List candidates = K3.o_2.n0(new K3.i_2(families, true, new UiStateLambda(22)));
        String pinyinKey2 = (String) payload;
        ArrayList exactMatches = new ArrayList();
        for (Object element : candidates) {
            // Both sides are compact keys from toPinyinKey, so spacing, apostrophes and case in
            // the entry do not matter. Example: a pronunciation ni'hao equals typed nihao.
            if (((PinyinCandidate) element).normalizedKey.equals(pinyinKey2)) {
                exactMatches.add(element);
            }
        }
        ChineseMatch match = null;
        if (!exactMatches.isEmpty()) {
            match = new ChineseMatch(ChineseMatchKind.Exact, ChineseLexicon.sharedPinyinKey(exactMatches));
        } else if (pinyinKey2.length() >= 2) {
            ArrayList prefixMatches = new ArrayList();
            for (Object element2 : candidates) {
                PinyinCandidate candidate = (PinyinCandidate) element2;
                ArrayList syllables = candidate.syllables;
                boolean matched = false;
                // Only pronunciations of two or more latin syllables carry a syllable list, so
                // only they take this branch.
                if (syllables != null) {
                    List candidateSyllables = p3.n_2.F0(syllables);
                    if (!candidateSyllables.isEmpty()) {
                        // the key must equal a concatenation of the leading syllables
                        String prefixBuilder = "";
                        Iterator it6 = candidateSyllables.iterator();
                        while (it6.hasNext()) {
                            String token = (String) it6.next();
                            // Example: with syllables ni, hao, ma and key nihao, ni does not match
                            // but nihao does, so the candidate matches. The key nih matches at no
                            // syllable boundary and fails.
                            prefixBuilder = prefixBuilder + token;
                            if (D3.l_2.a(prefixBuilder, pinyinKey2)) {
                                matched = true;
                                break;
                            }
                        }
                    }
                } else {
                    // Candidates without syllables match here if their compact key is strictly
                    // longer than the typed key and L3.x_2.o0 accepts the pair. These are aliases
                    // and single-syllable or unsplittable pronunciations. An equal-length key was
                    // already handled as an exact match.
                    String spelling = candidate.normalizedKey;
                    if (spelling.length() > pinyinKey2.length() && L3.x_2.o0(spelling, pinyinKey2, false)) {
                        matched = true;
                    }
                }
                if (matched) {
                    prefixMatches.add(element2);
                }
            }
            if (!prefixMatches.isEmpty()) {
                // The shared key comes only from the spellings of the prefix candidates, so any
                // alias among them makes it null.
                match = new ChineseMatch(ChineseMatchKind.Prefix, ChineseLexicon.sharedPinyinKey(prefixMatches));
            }
        }
        ChineseMatch chineseMatch = match;
        if (chineseMatch != null) {
            // Passing Prefix as hasConfirmed gives prefix matches the lower 800000 base and exact
            // matches the 1100000 base.
            return ChineseLexicon.buildFixture(indexed3, chineseMatch.kind == ChineseMatchKind.Prefix, chineseMatch.pinyinKey);
        }
        return null;
    }
}
