/*
 * Builds lowercase syllable tables from a set of pinyin syllables and uses them in two ways: to
 * split typed letters into syllable paths, and to suggest syllables for nine-grid digit input. The
 * constructor builds two filtered lowercase sets, sorts the first into ordered edges for
 * SegmentSearch, and registers lazily derived values through DerivedValue. segment searches each
 * apostrophe-separated part with SegmentSearch, combines the paths of all parts while capping
 * their number, and reports a status together with the distinct segmentation strings.
 * findCandidates matches digit input against the key sequences of syllables, initials and
 * vowel-less syllables and returns at most 24 sorted hints. putEdge fills a size-bounded
 * interpretation map.
 */
package app.lexicon.staging;

import app.ime.FuzzyPair;
import app.ime.InputMethod;
import app.ime.NineGridKeys;
import app.keyboard.ComparatorAdapter;
import app.ui2.ComposeUtils;
import app.ui2.UiStateLambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.CharProgression;
import kotlin.ranges.CharRange;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class PinyinSpellingEngine {
    /**
     * Lowercase input syllables that pass the first filter, kept in encounter order because
     * Sequence.toSet preserves iteration order.
     */
    public final Set syllables;
    public final Set vowelLessSyllables;
    /**
     * Holds one edge per syllable, in the order set by the comparator in the constructor; segment
     * hands this list to SegmentSearch.
     */
    public final ArrayList orderedEdges;
    /**
     * These Lazy values are computed by DerivedValue kinds 0, 1 and 2 respectively, each on its
     * first getValue.
     */
    public final Lazy nineGrids;
    public final Lazy maxFullLength;
    public final Lazy maxSyllableLength;

    /**
     * Built once in the static block; because it is typed as Object, readers must cast it to a
     * map.
     */
    public static final Object correctionMap;

    /**
     * Matches a run of one or more lowercase letters from a to z.
     */
    public static final Regex SEGMENT_PATTERN;

    /**
     * The six letters treated as vowels, v among them.
     */
    public static final Set VOWELS;

    static {
        // each initial group maps to its two-way substitutions
        Pair[] groupEntries = new Pair[4];
        FuzzyPair zhGroup = FuzzyPair.Z_ZH;
        List zhPairs = CollectionsKt.listOf(new Pair[]{new Pair("zh", "z"), new Pair("z", "zh")});
        groupEntries[0] = new Pair(zhGroup, zhPairs);
        FuzzyPair chGroup = FuzzyPair.C_CH;
        List chPairs = CollectionsKt.listOf(new Pair[]{new Pair("ch", "c"), new Pair("c", "ch")});
        groupEntries[1] = new Pair(chGroup, chPairs);
        FuzzyPair shGroup = FuzzyPair.S_SH;
        List shPairs = CollectionsKt.listOf(new Pair[]{new Pair("sh", "s"), new Pair("s", "sh")});
        groupEntries[2] = new Pair(shGroup, shPairs);
        FuzzyPair nlGroup = FuzzyPair.N_L;
        List nlPairs = CollectionsKt.listOf(new Pair[]{new Pair("n", "l"), new Pair("l", "n")});
        groupEntries[3] = new Pair(nlGroup, nlPairs);
        // mapOf keeps the Z_ZH, C_CH, S_SH, N_L insertion order when the map is iterated.
        correctionMap = MapsKt.mapOf(groupEntries);
        SEGMENT_PATTERN = new Regex("[a-z]+");
        VOWELS = SetsKt.setOf(new Character[]{'a', 'e', 'i', 'o', 'u', 'v'});
    }

    /**
     * Reads the given set twice, once for each derived set, and both passes are consumed eagerly
     * by toSet, so the set must not change during construction.
     */
    public PinyinSpellingEngine(LinkedHashSet syllables) {
        // Lowercasing happens before filtering, so the filter only sees lowercase text, and
        // spellings that differ only in case collapse into one entry.
        Sequence lowercaseSeq = SequencesKt.map(CollectionsKt.asSequence((Iterable) syllables), LowercaseReference.LOWERCASE);
        UiStateLambda filterNotEmpty = new UiStateLambda(18);
        FilteringSequence filtered = new FilteringSequence(lowercaseSeq, true, filterNotEmpty);
        this.syllables = SequencesKt.toSet(filtered);

        // Built again from the original input rather than from this.syllables, with its own
        // filter, so the two sets are independent lowercase subsets of the input.
        Sequence vowelLessSeq = SequencesKt.map(CollectionsKt.asSequence((Iterable) syllables), LowercaseAdapter.LOWERCASE_ADAPTER);
        UiStateLambda filterVowelLess = new UiStateLambda(19);
        FilteringSequence filteredVowelLess = new FilteringSequence(vowelLessSeq, true, filterVowelLess);
        this.vowelLessSyllables = SequencesKt.toSet(filteredVowelLess);

        // The comparator fixes the order of orderedEdges, and so the order in which SegmentSearch
        // receives the edges.
        Iterable sortedSyllables = CollectionsKt.sortedWith(
                (Iterable) this.syllables,
                new ComparatorAdapter(13, new OrderingComparator(5))
        );

        // The initial capacity is the collection's size, or 10 when that size is unknown.
        ArrayList orderedList = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedSyllables, 10));

        Iterator it = sortedSyllables.iterator();
        while (it.hasNext()) {
            String name = (String) it.next();
            // Each syllable becomes an edge whose first two strings are both the syllable and
            // whose third argument is null.
            orderedList.add(new BoundedSyllableEdge(name, name, null));
        }

        this.orderedEdges = orderedList;
        // Each Lazy gets its own DerivedValue kind. Nothing is computed until first access, and
        // reading maxFullLength also forces nineGrids.
        this.nineGrids = LazyKt.lazy(new DerivedValue(this, 0));
        this.maxFullLength = LazyKt.lazy(new DerivedValue(this, 1));
        this.maxSyllableLength = LazyKt.lazy(new DerivedValue(this, 2));
    }

    /**
     * Returns Unavailable for input that is empty, longer than 32 characters, made only of
     * apostrophes, rejected by SegmentSearch.syllablePattern, or has a part with no paths. Returns
     * OverLimit when the search sets its limit flag or more than 16 combined paths appear.
     * Otherwise it returns Ambiguous for two or more distinct segmentations and Unambiguous for
     * exactly one.
     */
    public final SyllableFacetResolution segment(String rawInput) {
        Intrinsics.checkNotNullParameter(rawInput, "rawInput");

        // The length bound counts apostrophes too; a 40-character input returns Unavailable with a
        // state count of 0 and no search.
        if (rawInput.length() > 0 && rawInput.length() < 33) {
            Regex pattern = SegmentSearch.syllablePattern;
            ArrayList orderedEdges = this.orderedEdges;
            Intrinsics.checkNotNullParameter(orderedEdges, "orderedEdges");

            StringBuilder sb = new StringBuilder();
            // Apostrophes are stripped only to count letters; the search below still works on
            // rawInput split at the apostrophes.
            for (int i = 0; i < rawInput.length(); i++) {
                char c = rawInput.charAt(i);
                if (c != '\'') {
                    sb.append(c);
                }
            }
            String cleanedInput = sb.toString();
            Intrinsics.checkNotNullExpressionValue(cleanedInput, "toString(...)");

            int cleanedLength = cleanedInput.length();
            TraversalStatus status;
            BoundedSyllableTraversalResult traverseResult;

            // every early exit sets traverseResult before leaving the search
            search:
            {
                // Input such as two apostrophes alone has a cleaned length of 0 and is reported
                // Unavailable, and the whole raw string, apostrophes included, must match the
                // pattern.
                if (1 <= cleanedLength && cleanedLength <= 32 && pattern.matches(rawInput)) {
                    // The same two refs go to every part's search, so one count and one limit flag
                    // span all parts, and the final count is reported whatever the outcome.
                    Ref.IntRef stateCount = new Ref.IntRef();
                    Ref.BooleanRef limitExceeded = new Ref.BooleanRef();
                    // Starting from a single empty path lets the first part's results become the
                    // initial paths unchanged.
                    List paths = ComposeUtils.singletonListOf(
                            new BoundedSyllablePath(EmptyList.INSTANCE)
                    );

                    // Kotlin split keeps empty pieces, so a leading, trailing or doubled
                    // apostrophe hands an empty word to SegmentSearch.
                    Iterator parts = StringsKt.split(rawInput, new char[]{'\''}, false, 0).iterator();
                    int partIndex = 0;

                    while (parts.hasNext()) {
                        String word = (String) parts.next();
                        // A fresh map for each part keeps prefix matches from one part out of the
                        // next.
                        LinkedHashMap matchedPrefix = new LinkedHashMap();
                        List segmentResults = SegmentSearch.searchPaths(
                                matchedPrefix, stateCount, limitExceeded, word, orderedEdges, 0
                        );

                        // The limit flag is checked before the results, so a search that sets the
                        // flag reports OverLimit even if it also returned paths.
                        if (limitExceeded.element) {
                            traverseResult = new BoundedSyllableTraversalResult(
                                    TraversalStatus.OverLimit, EmptyList.INSTANCE, stateCount.element
                            );
                            break search;
                        }
                        if (segmentResults.isEmpty()) {
                            traverseResult = new BoundedSyllableTraversalResult(
                                    TraversalStatus.Unavailable, EmptyList.INSTANCE, stateCount.element
                            );
                            break search;
                        }

                        // Forms the cross product: each existing path is extended by each path for
                        // this part, so 2 paths times 3 results give 6.
                        ArrayList newPaths = new ArrayList();

                        for (Object pathObj : paths) {
                            BoundedSyllablePath path = (BoundedSyllablePath) pathObj;
                            for (Object segmentResult : segmentResults) {
                                BoundedSyllablePath segmentPath = (BoundedSyllablePath) segmentResult;

                                Collection pathEdges = (Collection) path.edges;
                                // parts after the first are joined with an explicit separator edge
                                List separatorEdges = (partIndex == 0) ?
                                        EmptyList.INSTANCE :
                                        ComposeUtils.singletonListOf(new BoundedSyllableEdge("'", "'", null));

                                List combinedEdges = CollectionsKt.plus(
                                        CollectionsKt.plus(pathEdges, separatorEdges),
                                        (Iterable) segmentPath.edges
                                );

                                newPaths.add(new BoundedSyllablePath(combinedEdges));

                                // The 17th combined path within a part aborts with OverLimit, so
                                // at most 16 paths ever carry over to the next part.
                                if (newPaths.size() > 16) {
                                    traverseResult = new BoundedSyllableTraversalResult(
                                            TraversalStatus.OverLimit, EmptyList.INSTANCE, stateCount.element
                                    );
                                    break search;
                                }
                            }
                        }
                        paths = newPaths;
                        partIndex++;
                    }

                    traverseResult = new BoundedSyllableTraversalResult(TraversalStatus.Ready, paths, stateCount.element);
                } else {
                    traverseResult = new BoundedSyllableTraversalResult(
                            TraversalStatus.Unavailable, EmptyList.INSTANCE, 0
                    );
                }
            }

            status = traverseResult.status;
            int resultStateCount = traverseResult.stateCount;
            ResolutionStatus resultStatus;

            // Any status that is neither Ready nor OverLimit maps to Unavailable, and the state
            // count is passed along unchanged.
            if (status != TraversalStatus.Ready) {
                if (status == TraversalStatus.OverLimit) {
                    resultStatus = ResolutionStatus.OverLimit;
                } else {
                    resultStatus = ResolutionStatus.Unavailable;
                }
                return new SyllableFacetResolution(resultStatus, EmptyList.INSTANCE, resultStateCount);
            }

            // Paths are reduced to their segmentation strings and deduplicated in first-seen
            // order, so edge paths that spell the same segmentation count only once.
            List segmentedInputs = SequencesKt.toList(
                    SequencesKt.distinct(
                            SequencesKt.map(CollectionsKt.asSequence((Iterable) traverseResult.paths), SegmentationInputRef.SEGMENTATION_INPUT)
                    )
            );

            // Every part that reaches this point added at least one path, so the list is never
            // empty here.
            resultStatus = (segmentedInputs.size() >= 2) ?
                    ResolutionStatus.Ambiguous :
                    ResolutionStatus.Unambiguous;

            return new SyllableFacetResolution(resultStatus, segmentedInputs, resultStateCount);
        } else {
            return new SyllableFacetResolution(ResolutionStatus.Unavailable, EmptyList.INSTANCE, 0);
        }
    }

    /**
     * Static helper over an engine's syllable sets. It returns an empty list unless every
     * character of rawInput lies in DIGIT_KEY_RANGE; otherwise it gathers hints keyed by spelling
     * and returns the first 24 in sorted order.
     */
    public static List findCandidates(PinyinSpellingEngine engine, String rawInput) {
        I3.c_2 digitKeyRange = InitialConstants.DIGIT_KEY_RANGE;
        Set syllables = engine.syllables;
        Intrinsics.checkNotNullParameter(syllables, "syllables");
        Set vowelLessSyllables = engine.vowelLessSyllables;
        Intrinsics.checkNotNullParameter(vowelLessSyllables, "vowelLessSyllables");

        if (rawInput.length() == 0) {
            return EmptyList.INSTANCE;
        } else {
            // One character outside the digit range, such as a letter, rejects the whole input.
            for (int idx = 0; idx < rawInput.length(); idx++) {
                char c = rawInput.charAt(idx);
                CharProgression range = InitialConstants.DIGIT_KEY_RANGE;
                int cInt = c;
                int start = range.getFirst();
                int end = range.getLast();
                if (cInt > end || start > cInt) {
                    return EmptyList.INSTANCE;
                }
            }

            // Entries are added with putIfAbsent, so the first hint for a spelling wins; full
            // syllables go in first and keep their kind over any abbreviation with the same
            // spelling.
            LinkedHashMap candidates = new LinkedHashMap();

            for (Object syllableObj : (Iterable) syllables) {
                String syllable = (String) syllableObj;
                if (syllable.length() > 0) {
                    String normalizedSyllable = InputMethod.NineGrid.normalize(syllable);
                    // A syllable qualifies when its key sequence is a prefix of the input, so
                    // extra digits after it do not prevent a match.
                    boolean startsWith = StringsKt.startsWith(rawInput, normalizedSyllable, false);
                    if (startsWith) {
                        candidates.putIfAbsent(
                                syllable,
                                new NineGridHint(syllable, syllable.length(), SyllableKind.FullSyllable)
                        );
                    }
                }
            }

            // single letters on the first key that begin some syllable
            Set possibleInitials = new LinkedHashSet();
            // Only the first digit is used, and a digit with no entry in lettersByDigit yields no
            // single-letter initials.
            String digitKeys = (String) NineGridKeys.lettersByDigit.get(StringsKt.first(rawInput));
            if (digitKeys == null) {
                digitKeys = "";
            }

            for (int i = 0; i < digitKeys.length(); i++) {
                char digitChar = digitKeys.charAt(i);
                for (String syllable : (Iterable<String>) syllables) {
                    Character firstChar = StringsKt.firstOrNull(syllable);
                    // The break stops at the first syllable that starts with the letter, so each
                    // letter is added at most once and only when some syllable begins with it.
                    if (firstChar != null && firstChar == digitChar) {
                        possibleInitials.add(String.valueOf(digitChar));
                        break;
                    }
                }
            }

            // A multi-letter initial is offered when its key sequence starts the input and some
            // strictly longer syllable begins with it; the set ignores repeats and keeps insertion
            // order.
            for (String initial : (List<String>) InitialConstants.RETROFLEX_INITIALS) {
                String normalizedInitial = InputMethod.NineGrid.normalize(initial);
                if (StringsKt.startsWith(rawInput, normalizedInitial, false)) {
                    boolean isPrefixOfSyllable = false;
                    for (String syllable : (Iterable<String>) syllables) {
                        if (syllable.length() > initial.length()) {
                            boolean startsWithInitial = StringsKt.startsWith(syllable, initial, false);
                            if (startsWithInitial) {
                                isPrefixOfSyllable = true;
                                break;
                            }
                        }
                    }
                    if (isPrefixOfSyllable) {
                        possibleInitials.add(initial);
                    }
                }
            }

            for (String initial : (Set<String>) possibleInitials) {
                candidates.putIfAbsent(
                        initial,
                        new NineGridHint(initial, initial.length(), SyllableKind.Abbreviation)
                );
            }

            // Unlike full syllables, these must match the whole input exactly, not just a prefix
            // of it.
            for (String vowelLess : (Set<String>) vowelLessSyllables) {
                if (vowelLess.length() > 0) {
                    String normalizedVowelLess = InputMethod.NineGrid.normalize(vowelLess);
                    boolean equalsInput = normalizedVowelLess.equals(rawInput);
                    if (equalsInput) {
                        candidates.putIfAbsent(
                                vowelLess,
                                new NineGridHint(vowelLess, vowelLess.length(), SyllableKind.Abbreviation)
                        );
                    }
                }
            }

            Collection candidateValues = candidates.values();
            Intrinsics.checkNotNullExpressionValue(candidateValues, "<get-values>(...)");

            // Each comparator wraps the previous one, with possibleInitials feeding the innermost;
            // the kind 19 wrapper built below is the one handed to sortedWith.
            ComparatorAdapter initialOrder = new ComparatorAdapter(17, possibleInitials);
            ComparatorAdapter secondOrder = new ComparatorAdapter(20, initialOrder);
            ComparatorAdapter thirdOrder = new ComparatorAdapter(18, secondOrder);

            // take(24) applies after sorting, so the hints kept are the first 24 in sort order.
            return CollectionsKt.take(
                    CollectionsKt.sortedWith((Iterable) candidateValues, new ComparatorAdapter(19, thirdOrder)),
                    24
            );
        }
    }

    /**
     * Adds an interpretation keyed by token only while the map holds fewer than maxEdgesPerLevel
     * entries and only if the token is new. With a limit of 2 and two entries already present,
     * nothing is added. The map is updated in place.
     */
    public static final void putEdge(
            LinkedHashMap interpretationsMap,
            int maxEdgesPerLevel,
            String token,
            String converted,
            InterpretationKind interpretationKind,
            int convertedLength
    ) {
        if (interpretationsMap.size() < maxEdgesPerLevel) {
            interpretationsMap.putIfAbsent(
                    token,
                    new SpellingInterpretation(token, converted, interpretationKind, convertedLength)
            );
        }
    }

    /**
     * Same as putEdge, with the consumed length taken from converted.length(), so converted must
     * be non-null.
     */
    public static void putEdgeDefault(LinkedHashMap interpretationsMap, int maxEdgesPerLevel,
                                      String token, String converted, InterpretationKind interpretationKind) {
        putEdge(interpretationsMap, maxEdgesPerLevel, token, converted, interpretationKind, converted.length());
    }
}
