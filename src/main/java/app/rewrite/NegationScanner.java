/*
 * Finds negation and prohibition words in Chinese text so callers can tell whether a term sits in
 * a negated context. findSpans walks the text left to right, taking at each index the first listed
 * word that starts there. It either records the word's range as a span or marks its characters in
 * a per-character exempt array, then also marks every 不会 as exempt. isNegatedNearby and
 * hasTriggerInRange read that array to look for a non-exempt negation character or protected word
 * near a term, so they need the array findSpans built for the same text.
 */
package app.rewrite;

import collect.ArrayFactory;
import collect.CollectionUtils;
import collect.ListUtils;
import ranges.RangeOps;
import spelling.hints.RankComparator;
import text.StringMatchers;
import strings.StringUtils;
import util.Singletons;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class NegationScanner {
    // 否定词
    public static final List negationWords = CollectionUtils.sorted(ListUtils.listOf(new String[]{"千万不要", "千万别", "不需要", "不可以", "不要", "不用", "不必", "无需", "禁止", "不准", "不许", "不能", "别", "勿"}), new RankComparator(17));

    // 否定词与禁止类词
    public static final List prohibitionWords = CollectionUtils.sorted(CollectionUtils.plus(negationWords, ListUtils.listOf(new String[]{"避免", "不得", "不应", "不该", "不再", "切勿", "严禁", "防止", "杜绝", "不允许", "无须", "确保不会", "保证不会", "不宜"})), new RankComparator(18));

    public static final List degreeWords = CollectionUtils.sorted(ListUtils.listOf(new String[]{"那么", "过于", "直接", "继续", "这种", "这个", "这样", "去", "再", "太", "做", "把", "将", "给", "跟", "和", "让", "被", "对", "在", "往", "向"}), new RankComparator(19));

    // 后接“的”时不计为否定的词
    public static final Set shortNegationWords = ArrayFactory.setOf(new String[]{"不需要", "不用", "不要"});

    // 出现位置一律标为豁免的词
    public static final List willNotWords = Singletons.listOf("不会");

    // 在检查范围内出现即视为否定的词
    public static final List protectedWords = ListUtils.listOf(new String[]{"避免", "防止", "杜绝"});

    // “别”前为这些字时仍按否定处理
    public static final Set trailingParticles = StringUtils.toCharSet("你您就先可也都还且万");

    // “别”后为这些字时不按否定处理
    public static final Set particleAfterBie = StringUtils.toCharSet("人的处名墅致扭针样");

    // 单字即视为否定的字符
    public static final Set stopChars = StringUtils.toCharSet("不别勿没无未禁免莫非");

    /** 判断指定位置的词前 6 个字符或后 3 个字符内是否存在未豁免的否定词 */
    public static boolean isNegatedNearby(String text, int startIndex, int length, boolean[] exempt) {
        // The window is the 6 characters before the term, clipped at 0, plus the 3 after it,
        // clipped at the text end. For example, startIndex 2 and length 2 in a 10-character text
        // checks [0,2) and then [4,7).
        int before = startIndex - 6;
        return hasTriggerInRange(text, before < 0 ? 0 : before, startIndex, exempt) || hasTriggerInRange(text, startIndex + length, startIndex + length + 3 > text.length() ? text.length() : startIndex + length + 3, exempt);
    }

    /** 查找子串在文本中出现的所有位置 */
    public static ArrayList indexesOf(String text, String subString) {
        ArrayList indexList = new ArrayList();
        // The search restarts one past each hit, so overlapping occurrences are all reported: 不不
        // in 不不不 gives 0 and 1.
        int i2 = StringUtils.indexOfString(text, subString, 0, false, 6);
        while (i2 >= 0) {
            indexList.add(Integer.valueOf(i2));
            i2 = StringUtils.indexOfString(text, subString, i2 + 1, false, 4);
        }
        return indexList;
    }

    /** 查找文本中的否定词区间，并标记应豁免的位置 */
    public static NegationScan findSpans(String text, List words) {
        ArrayList spans = new ArrayList();
        // One flag per character. true means the character belongs to a match the rules below
        // ruled out as a negation, and hasTriggerInRange then skips it.
        boolean[] exempt = new boolean[text.length()];
        int i = 0;
        while (i < text.length()) {
            // The first listed word that matches wins, so the list order set by the sorting
            // comparators decides between overlapping words such as 不要 and 千万不要.
            Iterator iterator = words.iterator();
            Object next;
            // 取第一个在位置 i 处匹配的词
            do {
                if (!iterator.hasNext()) {
                    next = null;
                    break;
                }
                next = iterator.next();
            } while (!StringMatchers.startsWithAt(i, text, (String) next, false));
            String it = (String) next;
            // No word starts here, so advance by a single character.
            if (it == null) {
                i++;
            } else {
                // prev is null at index 0. firstChar is the character just after the match, or
                // null at the end of the text.
                Character prev = StringUtils.charAtOrNull(i - 1, text);
                Character firstChar = StringUtils.charAtOrNull(it.length() + i, text);
                // 处理“不得不”的情况
                boolean isDodgy = it.equals("不得") && firstChar != null && firstChar.charValue() == '不';
                // For 不得不, isDodgy also widens the exempt range by one below, so the trailing 不 is
                // exempt too and is not counted as a stop character.
                boolean exemptMatch = isDodgy;
                if (!exemptMatch) {
                    // 如“要不要”：前一个字与“不”后的字相同
                    int repeatIndex = StringUtils.indexOfChar(it, '不', 0, false, 6);
                    if (repeatIndex >= 0) {
                        repeatIndex++;
                        if (repeatIndex < it.length() && prev != null && prev.charValue() == it.charAt(repeatIndex)) {
                            exemptMatch = true;
                        }
                    }
                    if (!exemptMatch && it.equals("别")) {
                        if (prev != null) {
                            char prevChar = prev.charValue();
                            // A CJK ideograph (U+4E00 to U+9FFF) just before 别 exempts it unless
                            // that ideograph is in trailingParticles. So 区别 is exempt, while 你别,
                            // or 别 at the start of the text, still counts.
                            if ('\u4e00' <= prevChar && prevChar < '\ua000' && !trailingParticles.contains(prev)) {
                                exemptMatch = true;
                            }
                        }
                        // A following character such as 人 or 的 exempts 别, as in 别人 or 别的.
                        if (!exemptMatch && CollectionUtils.contains(particleAfterBie, firstChar)) {
                            exemptMatch = true;
                        }
                    }
                    // For example, 不要的 is exempt, while 不要 followed by any other character is
                    // still a span.
                    if (!exemptMatch && shortNegationWords.contains(it) && firstChar != null && firstChar.charValue() == '的') {
                        exemptMatch = true;
                    }
                }
                if (!exemptMatch) {
                    spans.add(RangeOps.until(i, it.length() + i));
                } else {
                    // Exempt matches mark their own characters, plus one more when isDodgy is set.
                    int end = it.length() + i + (isDodgy ? 1 : 0);
                    for (int i2 = i; i2 < end; i2++) {
                        exempt[i2] = true;
                    }
                }
                // Both outcomes skip the whole match, so matches never overlap and a 不 inside a
                // matched word is not scanned again.
                i += it.length();
            }
        }
        // Runs after the scan and only sets exempt flags. Spans already recorded, such as one for
        // 确保不会, stay in the list.
        Iterator it2 = willNotWords.iterator();
        while (it2.hasNext()) {
            String word = (String) it2.next();
            Iterator it3 = indexesOf(text, word).iterator();
            while (it3.hasNext()) {
                int i5 = ((Number) it3.next()).intValue();
                int end = word.length() + i5;
                for (int i4 = i5; i4 < end; i4++) {
                    exempt[i4] = true;
                }
            }
        }
        return new NegationScan(spans, exempt);
    }

    /** 在指定范围内检查是否存在未豁免的否定词 */
    public static boolean hasTriggerInRange(String text, int startIndex, int endIndex, boolean[] exempt) {
        // exempt must cover every index up to endIndex-1. A startIndex at or past endIndex returns
        // false.
        for (int i = startIndex; i < endIndex; i++) {
            if (!exempt[i]) {
                Character valueOf = Character.valueOf(text.charAt(i));
                // One stop character is enough. This is why 不会 would count here unless findSpans
                // had marked it exempt.
                if (stopChars.contains(valueOf)) {
                    return true;
                }
                List words = protectedWords;
                if (!words.isEmpty()) {
                    for (Object next : words) {
                        String word = (String) next;
                        // A protected word triggers only if it fits wholly before endIndex, so a
                        // window that ends right after 防 does not trigger on 防止.
                        if (word.length() + i <= endIndex && StringMatchers.startsWithAt(i, text, word, false)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
}
