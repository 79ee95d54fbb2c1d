/*
 * Turns lexicon entries into Slot surfaces, finds case-folded surface keys shared by different
 * canonicals, and builds one regex per slot. collectSurfaces produces a HashSet of Slot of the
 * kind findAmbiguousKeys groups by normalizeCase(alias), and buildSurfacePattern picks a pattern
 * builder from a slot's boundary policy. The comparator chain and two phrase patterns are static
 * constants set once at class load, and normalizeCase is the lowercase rule both key comparisons
 * here go through.
 */
package app.rewrite;

import app.errors.CancelException;
import app.propernoun.ChainedComparator;
import app.ui2.ComposeUtils;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;
import spelling.hints.RankComparator;

public abstract class SurfaceMatching {

    /**
     * Eight ChainedComparator layers, with arguments 3 through 10, wrap a RankComparator(20).
     */
    public static final ChainedComparator transformChain;
    
    public static final L3.n_2 protectedTermPattern;
    
    public static final L3.n_2 chatOpenPhrasePattern;

    static {
        ChainedComparator c10 = new ChainedComparator(new ChainedComparator(new ChainedComparator(new ChainedComparator(new ChainedComparator(new ChainedComparator(new ChainedComparator(new ChainedComparator(new RankComparator(20), 3), 4), 5), 6), 7), 8), 9), 10);
        transformChain = c10;
        // The last alternative is guarded by lookbehind and lookahead for [A-Za-z0-9_], so it
        // matches only as a standalone token; every other alternative can match inside longer
        // text.
        protectedTermPattern = new L3.n_2("(澄川|产品名|客户端|桌面版|网页版|机器人|规划|迭代|功能|上线|用户场景|核心能力|版本|release|dogfood|default|PRD|路线|方案|多端|多客户端|VIME|(?<![A-Za-z0-9_])ZEPA(?![A-Za-z0-9_]))", 0);
        // \\s+ lets each English phrase span any whitespace run, so two spaces between words still
        // match.
        chatOpenPhrasePattern = new L3.n_2("((?:open|opened|start|started|begin|began|create|created)\\s+a\\s+new\\s+chat|new\\s+chat\\s+(?:window|tab|conversation|session|room|thread)|with\\s+support|这个词|这个短语|英文短语|识别问题|错识别|应为|应该是|原文|引号)", 0);
    }

    /**
     * Lowercases with Locale.ROOT so keys don't vary with the device locale, as with the Turkish
     * dotted and dotless i.
     */
    public static String normalizeCase(String str) {
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        String lowerCase = str.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        return lowerCase;
    }

    public static HashSet collectSurfaces(List entries, boolean userCanonicalMode) {
        Set set;

        // In user-canonical mode, set is derived from entries through RuleMapper steps 1 to 3;
        // otherwise it is p3.x_2.d. Either way it is queried below with normalizeCase(canonical).
        if (userCanonicalMode) {
            K3.q_2 mapSequence = p3.n_2.A0(entries);
            RuleMapper rule1 = new RuleMapper(1);
            K3.i_2 filtered = new K3.i_2(mapSequence, true, rule1);
            RuleMapper rule2 = new RuleMapper(2);
            K3.u_2 iteratorFunction = K3.u_2.l;
            K3.j flattened = new K3.j(filtered, rule2, iteratorFunction);
            RuleMapper rule3 = new RuleMapper(3);
            set = K3.o_2.o0(K3.o_2.h0(flattened, rule3));
        } else {
            set = p3.x_2.d;
        }
        HashSet result = new HashSet<>();
        Iterator entryIterator = entries.iterator();
        while (entryIterator.hasNext()) {
            LexiconEntry entry = (LexiconEntry) entryIterator.next();
            // An entry for which L3.q_2.I0 holds on its canonical contributes no Slot.
            if (L3.q_2.I0(entry.canonical)) continue;
            // Canonical-based handling applies only to User entries in user-canonical mode; every
            // other entry uses its aliases.
            boolean isUserOnly = userCanonicalMode && entry.source == EntrySource.User;
            String canonical = entry.canonical;
            // A User entry whose canonical is ASCII and whose lowercase form is in set is dropped,
            // adding no Slot.
            boolean skipAsciiCanonical = isUserOnly && isAscii(canonical) && set.contains(normalizeCase(canonical));
            if (skipAsciiCanonical) continue;
            // User entries contribute their canonical form instead of their aliases.
            List surfaceSequence = isUserOnly ? ComposeUtils.singletonListOf(canonical) : entry.aliases;
            for (Iterator sIter = surfaceSequence.iterator(); sIter.hasNext(); ) {
                String raw = (String) sIter.next();
                String alias = L3.q_2.s1(raw).toString();
                // Surfaces shorter than 2 characters after L3.q_2.s1 are ignored, so a one-letter
                // alias never becomes a slot.
                if (alias.length() >= 2) {
                    // A non-user alias exactly equal to its canonical, compared case-sensitively,
                    // is skipped; e.g. canonical Foo with raw aliases Foo, foo and f, which s1
                    // returns unchanged, yields only a Slot for foo.
                    boolean isCanonicalAuto = alias.equals(canonical) && !isUserOnly;
                    if (!isCanonicalAuto) {
                        EntrySource source = entry.source;
                        BoundaryPolicy boundary = entry.boundaryPolicy;
                        String canonical2 = entry.canonical;
                        String entryId = entry.id;
                        // The Slot keeps the processed surface as its alias plus the entry's own
                        // canonical, id, source and boundary policy; the HashSet merges Slots that
                        // compare equal.
                        result.add(new Slot(alias, canonical2, entryId, source, boundary));
                    }
                }
            }
        }
        return result;
    }

    public static Set findAmbiguousKeys(HashSet surfaces) {
        K3.q_2 mapSequence = p3.n_2.A0(surfaces);
        RuleMapper rule4 = new RuleMapper(4);
        // Only slots that pass RuleMapper(4) are grouped.
        K3.i_2 filtered = new K3.i_2(mapSequence, true, rule4);
        LinkedHashMap byKey = new LinkedHashMap();
        K3.h_2 iterator = new K3.h_2(filtered);
        Object currentValue = null;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            Slot slot = (Slot) element;
            // The grouping key is the lowercased alias, so Apple and apple share one group.
            String key = normalizeCase(slot.alias);
            
            Object groupElem = byKey.get(key);
            List group;
            if (groupElem == null) {
                group = new ArrayList();
                byKey.put(key, group);
            } else {
                group = (List) groupElem;
            }
            group.add(element);
        }
        // Keep only keys whose surfaces point to more than one canonical form.
        LinkedHashMap ambiguous = new LinkedHashMap();
        Iterator entrySetIter = byKey.entrySet().iterator();
        while (entrySetIter.hasNext()) {
            Map.Entry entry = (Map.Entry) entrySetIter.next();
            List items = (List) entry.getValue();
            Set canonicals = new HashSet();
            Iterator itemIter = items.iterator();
            while (itemIter.hasNext()) {
                currentValue = (Slot) itemIter.next();
                canonicals.add(((Slot) currentValue).canonical);
            }
            // A key counts as ambiguous when its group names two or more distinct canonicals:
            // Apple→X with apple→Y is ambiguous, but Apple→X with apple→X is not, however many
            // slots share it.
            if (canonicals.size() > 1) {
                String k = (String) entry.getKey();
                List v = (List) entry.getValue();
                ambiguous.put(k, v);
            }
        }
        // Keys come back in first-seen order while iterating the input HashSet, which has no
        // defined order of its own.
        return ambiguous.keySet();
    }

    /**
     * Stops at the first char of 128 or more; an empty string returns true.
     */
    public static boolean isAscii(String str) {
        boolean asciiOnly = true;
        for (int i = 0; i < str.length(); ++i) {
            asciiOnly = str.charAt(i) < 128;
            if (!asciiOnly) break;
        }
        return asciiOnly;
    }

    public static L3.n_2 buildSurfacePattern(Slot slot, boolean ignoreCase) {
        L3.n_2 pattern;
        String alias = slot.alias;
        // Dispatch is by BoundaryPolicy ordinal: 0 takes the default path, 1 calls
        // TermPatterns.buildTermPattern, and any other ordinal throws CancelException, so
        // reordering that enum changes which path each policy takes.
        int policy = slot.boundaryPolicy.ordinal();
        if (policy != 0) {
            if (policy == 1) {
                pattern = TermPatterns.buildTermPattern(alias, ignoreCase);
            } else {
                throw new CancelException(0);
            }
        } else {
            // ASCII aliases that start and end with word characters get word-boundary matching.
            boolean simpleLatin = false;
            // Word-boundary matching needs a non-empty, all-ASCII alias whose first and last chars
            // are letters, digits or '_'; e.g. release qualifies, while C++ fails on its last
            // char.
            if (alias.length() != 0) {
                simpleLatin = true;
                for (int i = 0; i < alias.length(); ++i) {
                    boolean notLatin = alias.charAt(i) >= 128;
                    if (notLatin) {
                        simpleLatin = false;
                        break;
                    }
                }
                if (simpleLatin) {
                    char first = L3.q_2.y0(alias);
                    simpleLatin = !Character.isLetterOrDigit(first) && first != '_' ? false : true;
                    if (simpleLatin) {
                        char last = L3.q_2.J0(alias);
                        simpleLatin = !Character.isLetterOrDigit(last) && last != '_' ? false : true;
                        if (simpleLatin) {
                            return TermPatterns.buildPattern(alias, true, true, ignoreCase);
                        }
                    }
                }
            }
            // Every other alias, including the empty string, is matched literally through
            // Pattern.quote, so characters such as '+' or '.' carry no regex meaning.
            if (ignoreCase) {
                String regexPattern = Pattern.quote(alias);
                Intrinsics.checkNotNullExpressionValue(regexPattern, "quote(...)");
                pattern = new L3.n_2(regexPattern, 0);
            } else {
                String regexPattern = Pattern.quote(alias);
                Intrinsics.checkNotNullExpressionValue(regexPattern, "quote(...)");
                pattern = new L3.n_2(regexPattern);
            }
        }
        return pattern;
    }

    /**
     * True only for User slots whose alias is all ASCII and holds at least one ASCII letter; e.g.
     * A1 passes, 123 fails, and any non-ASCII alias fails.
     */
    public static boolean isLatinUserTerm(Slot slot) {
        boolean isUser = slot.source == EntrySource.User;
        if (!isUser) {
            return false;
        }
        String alias = slot.alias;
        boolean onlyAscii = isAscii(alias);
        if (!onlyAscii) {
            return false;
        }
        boolean hasLetter = false;
        for (int i = 0; i < alias.length(); ++i) {
            char ch = alias.charAt(i);
            // '[' follows 'Z' and '{' follows 'z', so these ranges are exactly A–Z and a–z.
            hasLetter = 'A' <= ch && ch < '[' || 'a' <= ch && ch < '{';
            if (hasLetter) break;
        }
        return hasLetter;
    }
}
