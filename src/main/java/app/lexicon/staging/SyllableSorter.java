/*
 * Lowercases a set of syllable spellings into a sorted, deduplicated set, then derives edges from
 * spellings to the syllables they map to. Every all-letter syllable reaches itself, and each
 * FuzzyRule whose pattern rewrites its ending adds an edge from the rewritten spelling. buildEdges
 * reads the sorted field and returns a flat read-only list of BoundedSyllableEdge, grouped by
 * spelling in the order OrderingComparator(4) gives. The constructor assigns sorted before passing
 * a call to buildEdges to o3.a_2.d, so that field is filled when buildEdges reads it.
 */
package app.lexicon.staging;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

import app.common.CancelException;
import app.keyboard.ComparatorAdapter;
import app.util.collections.CollectionMapper;
import app.util.collections.CollectionUtils;
import app.util.collections.MutableCollectionHelper;
import app.util.sequences.SequenceUtils;
import kotlin.Pair;
import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import app.ime.FuzzyRule;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import app.ui2.ComposeHelpers;
import app.ui2.UiStateLambda;
import java.util.Comparator;

public final class SyllableSorter {
    /**
     * Accepts only strings of one or more a-z letters; buildEdges files an edge only under a key
     * that matches it in full.
     */
    public static final L3.n_2 LETTERS = new L3.n_2("[a-z]+");
    public static final Set<Character> VOWELS = p3.D_2.D0(new Character[]{'a', 'e', 'i', 'o', 'u', 'v'});
    /**
     * Compares by three keys in turn, later keys breaking ties left by earlier ones.
     */
    public static final Comparator KEY_ORDER = kotlin.comparisons.ComparisonsKt.compareBy(new UiStateLambda(14), new UiStateLambda(15), new UiStateLambda(16));
    /**
     * Lowercased entries the constructor kept, in natural string order without duplicates, e.g.
     * {"Hao", "hao"} leaves one "hao".
     */
    public final TreeSet sorted;

    static {
        // The compiled pattern is not kept.
        Pattern.compile("[a-z]+(?:'[a-z]+)*");
    }

    public SyllableSorter(LinkedHashSet linkedHashSet) {
        // Lowercase the entries, keep those the filter accepts, and collect them sorted.
        K3.y_2 lowered = K3.o_2.h0(p3.n_2.A0(linkedHashSet), LowercaseMapper.LOWERCASE);
        K3.i_2 filteredSequence = new K3.i_2(lowered, true, new UiStateLambda(13));
        // A TreeSet sorts and deduplicates in one step, which fixes the order buildEdges visits
        // tokens in.
        TreeSet treeSet = new TreeSet();
        K3.o_2.m0(filteredSequence, treeSet);
        this.sorted = treeSet;
        // sorted is assigned above, so a buildEdges call made through this lambda sees the full
        // set.
        o3.a_2.d(() -> buildEdges());
    }

    /**
     * The edges from each spelling to the syllables that lead to it: the exact syllable, and its
     * fuzzy rewrites, one per matching rule.
     */
    public final List buildEdges() {
        // Maps each spelling to its edges; insertion order matters only until the entries are
        // sorted below.
        LinkedHashMap lookup = new LinkedHashMap();
        TreeSet treeSet = this.sorted;
        for (Object element : treeSet) {
            String token = (String) element;
            Intrinsics.checkNotNull(token);
            CandidateEdge exactEdge = new CandidateEdge(token, null);
            // The exact edge carries no rule and is filed under the token only when the token is
            // all a-z letters.
            if (SyllableSorter.LETTERS.matches(token)) {
                Object bucket = (List) lookup.get(token);
                if (bucket == null) {
                    bucket = new ArrayList();
                    lookup.put(token, bucket);
                }
                ((List) bucket).add(exactEdge);
            }
            // Collect the fuzzy spellings of the token, one per matching rule.
            EnumEntries rules = FuzzyRule.entries;
            ArrayList variants = new ArrayList();
            for (Object ruleElement : rules) {
                FuzzyRule rule = (FuzzyRule) ruleElement;
                String string;
                // Each rule rewrites only the token's ending, or gives null when its pattern does
                // not match; e.g. "tong" gives "togn", "to" and "ton" under rules 0, 1 and 2, and
                // nothing under 3 and 4.
                switch (rule.ordinal()) {
                    case 0:
                    {
                        // A final "ng" after a vowel becomes "gn", e.g. "tang" becomes "tagn".
                        Pattern compile = Pattern.compile("([aeiou])ng$");
                        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                        if (compile.matcher(token).find()) {
                            string = compile.matcher(token).replaceAll("$1gn");
                            Intrinsics.checkNotNullExpressionValue(string, "replaceAll(...)");
                        } else {
                            string = null;
                        }
                        break;
                    }
                    case 1:
                    {
                        // A final "u" or "ng" after 'o' is dropped when a listed consonant
                        // precedes the 'o', e.g. "dou" becomes "do".
                        Pattern compile2 = Pattern.compile("([dtngkhrzcs])o(u|ng)$");
                        Intrinsics.checkNotNullExpressionValue(compile2, "compile(...)");
                        if (compile2.matcher(token).find()) {
                            string = compile2.matcher(token).replaceAll("$1o");
                            Intrinsics.checkNotNullExpressionValue(string, "replaceAll(...)");
                        } else {
                            string = null;
                        }
                        break;
                    }
                    case 2:
                    {
                        // A final "ong" becomes "on", e.g. "long" becomes "lon".
                        Pattern compile3 = Pattern.compile("ong$");
                        Intrinsics.checkNotNullExpressionValue(compile3, "compile(...)");
                        if (compile3.matcher(token).find()) {
                            string = compile3.matcher(token).replaceAll("on");
                            Intrinsics.checkNotNullExpressionValue(string, "replaceAll(...)");
                        } else {
                            string = null;
                        }
                        break;
                    }
                    case 3:
                    {
                        // A final "ao" becomes "oa", e.g. "hao" becomes "hoa".
                        Pattern compile4 = Pattern.compile("ao$");
                        Intrinsics.checkNotNullExpressionValue(compile4, "compile(...)");
                        if (compile4.matcher(token).find()) {
                            string = compile4.matcher(token).replaceAll("oa");
                            Intrinsics.checkNotNullExpressionValue(string, "replaceAll(...)");
                        } else {
                            string = null;
                        }
                        break;
                    }
                    case 4:
                    {
                        // The 'a' moves ahead of the preceding 'i' or 'u', e.g. "xiao" becomes
                        // "xaio" and "huan" becomes "haun".
                        Pattern compile5 = Pattern.compile("([iu])a(o|ng?)$");
                        Intrinsics.checkNotNullExpressionValue(compile5, "compile(...)");
                        if (compile5.matcher(token).find()) {
                            string = compile5.matcher(token).replaceAll("a$1$2");
                            Intrinsics.checkNotNullExpressionValue(string, "replaceAll(...)");
                        } else {
                            string = null;
                        }
                        break;
                    }
                    default:
                        // Any FuzzyRule ordinal past 4 throws CancelException during buildEdges.
                        throw new CancelException(0);
                }
                Pair pair = string != null ? new Pair(rule, string) : null;
                if (pair != null) {
                    variants.add(pair);
                }
            }
            for (Object variantElement : variants) {
                Pair pair2 = (Pair) variantElement;
                FuzzyRule rule2 = (FuzzyRule) pair2.getFirst();
                String secondary = (String) pair2.getSecond();
                // A rewrite equal to the token adds no edge, so no spelling points to itself
                // through a rule.
                if (!Intrinsics.areEqual(secondary, token)) {
                    // The edge keeps the token and the rule and is filed under the rewritten
                    // spelling, so different syllables can share a bucket, e.g. "dou" and "dong"
                    // both land under "do".
                    CandidateEdge it = new CandidateEdge(token, rule2);
                    if (SyllableSorter.LETTERS.matches(secondary)) {
                        Object variantBucket = (List) lookup.get(secondary);
                        if (variantBucket == null) {
                            variantBucket = new ArrayList();
                            lookup.put(secondary, variantBucket);
                        }
                        ((List) variantBucket).add(it);
                    }
                }
            }
        }
        Set set = lookup.entrySet();
        Intrinsics.checkNotNullExpressionValue(set, "<get-entries>(...)");
        Sequence entrySequence = CollectionUtils.asSequence((Iterable) set);
        OrderingComparator ordering = new OrderingComparator(4);
        // Entries are ordered with OrderingComparator(4) wrapped in ComparatorAdapter(12), then
        // turned into spelling-and-edges pairs by UiStateLambda(17).
        Iterable groups = SequenceUtils.asIterable(SequenceUtils.mapPairs(SequenceUtils.sortedWith(entrySequence, new ComparatorAdapter(12, ordering)), new UiStateLambda(17)));
        ArrayList edges = new ArrayList();
        for (Object group : groups) {
            Pair pair3 = (Pair) group;
            String component1 = (String) pair3.getFirst();
            List groupEdges = (List) pair3.getSecond();
            ArrayList boundedEdges = new ArrayList(CollectionMapper.sizeOrDefault(groupEdges, 10));
            for (Object edgeElement : groupEdges) {
                CandidateEdge edge = (CandidateEdge) edgeElement;
                // Each edge becomes a BoundedSyllableEdge carrying the spelling, the canonical
                // syllable and the rule, which is null for an exact edge.
                boundedEdges.add(new BoundedSyllableEdge(component1, edge.canonical, edge.change));
            }
            MutableCollectionHelper.addAllInto(edges, boundedEdges);
        }
        // The list is returned read-only, and a new one is built on every call.
        return CollectionUtils.toUnmodifiableList(edges);
    }
}
