/*
 * Turns a kind code and a captured list into one of several single-argument functions. kind
 * selects the branch in invoke, and items is read as indexed content, a syllable list to compare,
 * ranges to test for overlap, or candidate ranges to pick from. Most kinds return a Boolean, kind
 * 0 returns a decoration, and kinds 8 and 9 return one range or null. The same list serves every
 * call, and the instance keeps no state beyond its two constructor arguments.
 */
package app.quicknote2;

import app.lexicon.staging.DictionaryEntry;
import app.rewrite.ChineseNumeralNormalizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MatchPredicate implements Function1 {
    /**
     * Chooses the branch in invoke. Values 0 to 10 have their own cases, and any other value falls
     * to the default, which runs the same overlap test as kinds 2, 3, 5, 6, 7 and 10.
     */
    public final int kind;
    /**
     * The element type depends on kind: NodeContent for 0, I3.g_2 ranges for the overlap kinds and
     * for 8 and 9, and objects of the match type for 4. For kind 1 the list is compared as a
     * whole.
     */
    public final List items;


    public MatchPredicate(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // The argument is an Integer index into items; an index outside the list makes
                // List.get throw instead of returning null.
                return ((NodeContent) items.get((Integer) obj)).decoration;
            case 1: {
                DictionaryEntry dictionaryEntry = (DictionaryEntry) obj;
                D3.l_2.f(dictionaryEntry, "entry");
                // True only when the entry's pronunciationSyllables equals the whole captured
                // list.
                return Boolean.valueOf(dictionaryEntry.pronunciationSyllables.equals(items));
            }
            case 2: {
                L3.k_2 match = (L3.k_2) obj;
                D3.l_2.f(match, "match");
                // An empty list can overlap nothing, so false comes back before the loop starts.
                if (items.isEmpty()) {
                    return Boolean.FALSE;
                }
                // Returns true at the first range that overlaps the argument's b() range; later
                // ranges are not examined.
                for (Object range : items) {
                    ChineseNumeralNormalizer normalizer = ChineseNumeralNormalizer.INSTANCE;
                    if (ChineseNumeralNormalizer.overlaps((I3.g_2) range, match.b())) {
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            }
            // Kinds 3, 5, 6, 7, 10 and the default repeat the kind 2 test unchanged.
            case 3: {
                L3.k_2 match = (L3.k_2) obj;
                D3.l_2.f(match, "match");
                if (items.isEmpty()) {
                    return Boolean.FALSE;
                }
                for (Object range : items) {
                    ChineseNumeralNormalizer normalizer = ChineseNumeralNormalizer.INSTANCE;
                    if (ChineseNumeralNormalizer.overlaps((I3.g_2) range, match.b())) {
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            }
            case 4: {
                L3.k_2 match = (L3.k_2) obj;
                D3.l_2.f(match, "match");
                // When match.c.d(2) yields null there is nothing to test, so the argument is
                // accepted with true.
                L3.h_2 group = match.c.d(2);
                if (group == null) {
                    return Boolean.TRUE;
                }
                // Unlike the other overlap kinds, each item here is itself of the match type. Each
                // item's b() range is tested against this b field, so an empty items list gives
                // false.
                I3.g_2 range = group.b;
                for (Object other : items) {
                    ChineseNumeralNormalizer normalizer = ChineseNumeralNormalizer.INSTANCE;
                    if (ChineseNumeralNormalizer.overlaps(((L3.k_2) other).b(), range)) {
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            }
            case 5: {
                L3.k_2 match = (L3.k_2) obj;
                D3.l_2.f(match, "match");
                if (items.isEmpty()) {
                    return Boolean.FALSE;
                }
                for (Object range : items) {
                    ChineseNumeralNormalizer normalizer = ChineseNumeralNormalizer.INSTANCE;
                    if (ChineseNumeralNormalizer.overlaps((I3.g_2) range, match.b())) {
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            }
            case 6: {
                L3.k_2 match = (L3.k_2) obj;
                D3.l_2.f(match, "match");
                if (items.isEmpty()) {
                    return Boolean.FALSE;
                }
                for (Object range : items) {
                    ChineseNumeralNormalizer normalizer = ChineseNumeralNormalizer.INSTANCE;
                    if (ChineseNumeralNormalizer.overlaps((I3.g_2) range, match.b())) {
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            }
            case 7: {
                L3.k_2 match = (L3.k_2) obj;
                D3.l_2.f(match, "match");
                if (items.isEmpty()) {
                    return Boolean.FALSE;
                }
                for (Object range : items) {
                    ChineseNumeralNormalizer normalizer = ChineseNumeralNormalizer.INSTANCE;
                    if (ChineseNumeralNormalizer.overlaps((I3.g_2) range, match.b())) {
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            }
            case 8: {
                L3.k_2 directive = (L3.k_2) obj;
                D3.l_2.f(directive, "directive");
                // Picks the range with the smallest gap d - e among ranges whose d is strictly
                // greater than the directive's e. Example: with e = 10 and items whose d are 15
                // and 12, the gap is 2 and the d = 12 range is returned. Adding a second range
                // with d = 12 makes a tie and returns null. A range with d = 10 is never a
                // candidate.
                int end = directive.b().e;
                ArrayList candidates = new ArrayList();
                for (Object next : items) {
                    if (((I3.g_2) next).d > end) {
                        candidates.add(next);
                    }
                }
                Iterator it = candidates.iterator();
                Object nearest;
                if (!it.hasNext()) {
                    nearest = null;
                } else {
                    Object best = it.next();
                    int bestDistance = ((I3.g_2) best).d - end;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int distance = ((I3.g_2) next).d - end;
                        // The strict comparison keeps the earliest of equally close ranges, but
                        // the tie check below still rejects any tie.
                        if (bestDistance > distance) {
                            best = next;
                            bestDistance = distance;
                        }
                    }
                    nearest = best;
                }
                // No range lies beyond the directive's e, so there is nothing to return.
                if (nearest == null) {
                    return null;
                }
                int minDistance = ((I3.g_2) nearest).d - end;
                // Only a single closest range counts; a tie yields null
                Iterator it2 = candidates.iterator();
                Object single = null;
                boolean found = false;
                while (it2.hasNext()) {
                    Object next = it2.next();
                    if (((I3.g_2) next).d - end == minDistance) {
                        if (found) {
                            return null;
                        }
                        found = true;
                        single = next;
                    }
                }
                return (I3.g_2) single;
            }
            case 9: {
                L3.k_2 directive = (L3.k_2) obj;
                D3.l_2.f(directive, "directive");
                // Mirrors kind 8 on the other side: it keeps ranges whose e is strictly less than
                // the directive's d and picks the smallest gap d - e. Example: with d = 20 and
                // items whose e are 5, 18 and 20, it keeps 5 and 18 with gaps 15 and 2 and returns
                // the e = 18 range.
                int start = directive.b().d;
                ArrayList candidates = new ArrayList();
                for (Object next : items) {
                    if (((I3.g_2) next).e < start) {
                        candidates.add(next);
                    }
                }
                Iterator it = candidates.iterator();
                Object nearest;
                if (!it.hasNext()) {
                    nearest = null;
                } else {
                    Object best = it.next();
                    int bestDistance = start - ((I3.g_2) best).e;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int distance = start - ((I3.g_2) next).e;
                        if (bestDistance > distance) {
                            best = next;
                            bestDistance = distance;
                        }
                    }
                    nearest = best;
                }
                // Null when no item's e is below the directive's d.
                if (nearest == null) {
                    return null;
                }
                int minDistance = start - ((I3.g_2) nearest).e;
                // Only a single closest range counts; a tie yields null
                Iterator it2 = candidates.iterator();
                Object single = null;
                boolean found = false;
                while (it2.hasNext()) {
                    Object next = it2.next();
                    if (start - ((I3.g_2) next).e == minDistance) {
                        if (found) {
                            return null;
                        }
                        found = true;
                        single = next;
                    }
                }
                return (I3.g_2) single;
            }
            case 10: {
                L3.k_2 match = (L3.k_2) obj;
                D3.l_2.f(match, "match");
                if (items.isEmpty()) {
                    return Boolean.FALSE;
                }
                for (Object range : items) {
                    ChineseNumeralNormalizer normalizer = ChineseNumeralNormalizer.INSTANCE;
                    if (ChineseNumeralNormalizer.overlaps((I3.g_2) range, match.b())) {
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            }
            default: {
                L3.k_2 match = (L3.k_2) obj;
                D3.l_2.f(match, "match");
                if (items.isEmpty()) {
                    return Boolean.FALSE;
                }
                for (Object range : items) {
                    ChineseNumeralNormalizer normalizer = ChineseNumeralNormalizer.INSTANCE;
                    if (ChineseNumeralNormalizer.overlaps((I3.g_2) range, match.b())) {
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            }
        }
    }
}
