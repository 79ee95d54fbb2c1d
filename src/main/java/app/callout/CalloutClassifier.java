/*
 * Classifies plain-text paragraphs and lists by keyword hits and regex matches. detectCallouts
 * tags one paragraph as key and/or caution. The list checks decide whether sibling items are all
 * bare numbers, all date/time-keyed entries, or a two-level nesting. parseNumericValue,
 * parseKeyValue and trimSeparators split text into number/unit or key/value parts and feed both
 * the list checks and their callers. All members are static and share only the constant patterns
 * and word lists.
 */
package app.callout;

import app.ui2.ComposeUtils;
import builders.CorrectionChanges;
import collections.CollectionMapper;
import collections.CollectionUtils;
import collections.ListUtils;
import ranges.IndexProgression;
import sequences.SequenceUtils;
import text.MatchGroup;
import text.MatchGroups;
import text.NumberParser;
import text.Regex;
import text.RegexMatch;
import text.StringMatchers;
import strings.StringUtils;
import textutil.Whitespace;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class CalloutClassifier {

    /**
     * Digits with at most one decimal part, where '.' or ',' can separate it, so "1.5" and "1,5"
     * each count as a single number.
     */
    public static final Regex numberPattern = new Regex("[0-9]+(?:[.,][0-9]+)?");
    /**
     * Group 1 is the number and group 2 the optional unit. Longer units come before their prefixes
     * because alternation takes the first one that fits, so "3万元" yields unit 万元 rather than 万.
     */
    public static final Regex numberWithUnitPattern = new Regex("([0-9]+(?:[.,][0-9]+)?)[\\t\\p{Zs}]*(%|％|万元|亿元|万|亿|千|百|元|块|个|人|次|天|小时|分钟|秒|公里|km|斤|kg|岁|年|月|周|倍|条|项|页|篇|字|张|单|份|台|件|家|位|名|本|场|轮|间|座|分)?");
    /**
     * Anchored at ^ and built only from optional parts, so it matches at the start of any text,
     * possibly as an empty string. Callers trim the match and treat an empty result as no
     * date/time prefix.
     */
    public static final Regex dateTimePattern = new Regex("^((?:(?:[0-9]{4}[\\t\\p{Zs}]*年[\\t\\p{Zs}]*)?[0-9]{1,2}[\\t\\p{Zs}]*月[\\t\\p{Zs}]*[0-9]{1,2}[\\t\\p{Zs}]*[日号]|[0-9]{4}[\\t\\p{Zs}]*年(?:[\\t\\p{Zs}]*[0-9]{1,2}[\\t\\p{Zs}]*月)?|[0-9]{1,2}[\\t\\p{Zs}]*月|[0-9]{1,2}[/-][0-9]{1,2}|周[一二三四五六日天]|星期[一二三四五六日天]|[今明昨后前]天|第[一二三四五六七八九十0-9]+[天周月年步轮期])?[\\t\\p{Zs}]*(?:[上下中]午|早上|晚上|凌晨|傍晚)?[\\t\\p{Zs}]*(?:[0-9]{1,2}[\\t\\p{Zs}]*[点:：][\\t\\p{Zs}]*(?:[0-9]{1,2}[\\t\\p{Zs}]*分?|半)?)?)");

    /**
     * Each entry contains a caution or conclusion word as a substring (注意力 holds 注意, 关键词 holds
     * 关键). They are blanked before scoring so those phrases raise no false hits.
     */
    public static final List<String> reassuranceWords = ListUtils.listOf(new String[]{"不要紧", "注意力", "小心翼翼", "关键词", "原则上"});
    public static final List<String> uncertainWords = ListUtils.listOf(new String[]{"待定", "未定", "待确认", "还没", "尚未", "需要确认", "不确定", "没确定", "未确定",
            "没决定", "未决定", "没定", "要不要", "是否", "不能确定", "无法确定", "难以确定", "确定不了", "决定不了",
            "定不下来", "不太确定", "没有确定", "不能决定", "没法确定", "没有决定", "无法决定", "难以决定", "没法决定"});
    public static final List<String> cautionWords = ListUtils.listOf(new String[]{"如果", "假如", "万一", "除非", "前提", "注意", "小心",
            "风险", "不要", "别忘", "务必", "必须", "一定要", "不能", "可能会"});
    public static final List<String> conclusionWords = ListUtils.listOf(new String[]{"结论", "决定", "确定", "定了", "共识", "最终",
            "总之", "因此", "建议", "记住", "关键", "原则", "最重要"});

    // Tags a paragraph as a key point and/or a caution based on keyword hits.
    public static CorrectionChanges detectCallouts(String plainText) {
        // Reassurance words are replaced with a space rather than removed, so the letters on
        // either side cannot join into a new keyword.
        String textForVerdict = plainText;
        Iterator<String> it = reassuranceWords.iterator();
        while (it.hasNext()) {
            textForVerdict = StringMatchers.replace(textForVerdict, it.next(), " ", false);
        }
        // Uncertainty is checked on the original text because no uncertain word is affected by the
        // blanking.
        boolean hasUncertainty = containsAny(plainText, uncertainWords);
        CorrectionChanges changes = ComposeUtils.createBuffer();
        // A key tag needs a conclusion word, no uncertainty and no full- or half-width question
        // mark. "结论：必须提前" is tagged key, and also caution through 必须.
        if (!hasUncertainty && containsAny(textForVerdict, conclusionWords)
                && !StringUtils.contains(plainText, '？') && !StringUtils.contains(plainText, '?')) {
            changes.add("callout key");
        }
        // Uncertainty alone is enough for a caution tag, so "是否延期" is caution but never key.
        if (hasUncertainty || containsAny(textForVerdict, cautionWords)) {
            changes.add("callout caution");
        }
        return ComposeUtils.finalizeCursor(changes);
    }

    /**
     * Returns at the first word found. An empty word list gives false.
     */
    private static boolean containsAny(String text, List<String> words) {
        for (String word : words) {
            if (StringUtils.contains(text, word, false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts 2 to 6 items. Every item must hold exactly one number, start with no date/time text,
     * parse as a metric, not be an ordinal, and, when it has no unit, be followed only by
     * punctuation. "共 12，" passes, while "12 apples" and "3月5日" fail.
     */
    public static boolean isNumericItemList(List<String> plainTexts) {
        int size = plainTexts.size();
        if (!(size >= 2) || !(size < 7)) {
            return false;
        }
        Iterator<String> it = plainTexts.iterator();
        while (it.hasNext()) {
            String text = it.next();
            String plainText = text;
            List<RegexMatch> numberMatches = SequenceUtils.toList(numberPattern.findAll(0, plainText));
            if (numberMatches.size() != 1) {
                return false;
            }
            String unitText = null;
            RegexMatch unitMatch = dateTimePattern.find(0, plainText);
            String unit;
            // A non-empty date/time prefix such as "3月" disqualifies the item, even though it also
            // holds a number.
            if (unitMatch == null) {
                unit = null;
            } else {
                String value = unitMatch.value();
                unitText = Whitespace.trim(value);
                if (unitText == null || !(unitText.length() > 0)) {
                    unitText = null;
                }
                unit = unitText;
            }
            if (unit != null) {
                return false;
            }
            NoteMetric metric = parseNumericValue(plainText);
            if (metric == null) {
                return false;
            }
            RegexMatch lastNumber = (RegexMatch) CollectionUtils.last(numberMatches);
            // An ordinal such as "第3" is not a plain number
            if (lastNumber.range().first > 0 && plainText.charAt(lastNumber.range().first - 1) == '第') {
                return false;
            }
            // Without a recognised unit, trailing words would make the number part of a sentence.
            // Leading whitespace is skipped, then only nothing or a closing punctuation mark may
            // follow.
            if (metric.unit.length() == 0) {
                String lastNumberText = plainText.substring(lastNumber.range().last + 1);
                int length = lastNumberText.length();
                int start = 0;
                while (start < length && Whitespace.isWhitespace(lastNumberText.charAt(start))) {
                    start++;
                }
                String remainder = lastNumberText.substring(start);
                if (remainder.length() > 0 && !StringUtils.contains("，,、：:；;。.！!？?）)", StringUtils.firstChar(remainder))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Accepts 2 to 10 items, each of which must start with a date/time key followed by non-empty
     * value text.
     */
    public static boolean isKeyValueList(List<String> plainTexts) {
        int size = plainTexts.size();
        if (!(size >= 2) || !(size < 11)) {
            return false;
        }
        Iterator<String> it = plainTexts.iterator();
        while (it.hasNext()) {
            String text = it.next();
            String plainText = text;
            if (!(parseKeyValue(plainText) != null)) {
                return false;
            }
        }
        return true;
    }

    // True when some item has children but none of those children has children of its own.
    public static boolean isNestedItemList(List<NotePageItem> children) {
        int size = children.size();
        if (!(size >= 1) || !(size < 5)) {
            return false;
        }
        boolean anyHasChildren = false;
        for (NotePageItem child : children) {
            if (!child.childItems().isEmpty()) {
                anyHasChildren = true;
                break;
            }
        }
        if (!anyHasChildren) {
            return false;
        }
        // A grandchild with its own children would make the tree three levels deep, which rejects
        // the list.
        for (NotePageItem child : children) {
            for (Object grandChild : child.childItems()) {
                if (!((NotePageItem) grandChild).childItems().isEmpty()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Uses the first number in the text together with any unit right after it. Returns null when
     * there is no number, the digits exceed 15 characters, or the value is not finite.
     */
    public static NoteMetric parseNumericValue(String plainText) {
        RegexMatch match = numberWithUnitPattern.find(0, plainText);
        if (match == null) {
            return null;
        }
        String numberText = (String) ((MatchGroups) match.groups()).get(1);
        if (numberText.length() > 15) {
            return null;
        }
        // Commas are removed before parsing, so "1,000" parses as 1000.0.
        Double parseDouble = NumberParser.toDoubleOrNull(StringMatchers.replace(numberText, ",", "", false));
        if (parseDouble == null) {
            return null;
        }
        double number = parseDouble.doubleValue();
        if (Double.isInfinite(number) || Double.isNaN(number)) {
            return null;
        }
        String unit = (String) ((MatchGroups) match.groups()).get(2);
        IndexProgression range = match.range();
        // The source text is the whole matched span with separators trimmed. For "增长 25% ，" the
        // span is "25%".
        String metricTunedFrom = trimSeparators(StringUtils.subSequence(plainText, range.first, range.last + 1).toString());
        MatchGroup numberGroup = match.indices.get(1);
        // Group 2 is absent when no unit matched, so the unit range is passed as null.
        MatchGroup unitGroup = match.indices.get(2);
        return new NoteMetric(numberText, unit, metricTunedFrom, numberGroup.range, unitGroup != null ? unitGroup.range : null);
    }

    /**
     * True only when every item parses and all units are equal. An empty list has zero distinct
     * units and so gives false.
     */
    public static boolean hasUniformUnit(List<String> plainTexts) {
        ArrayList<String> units = new ArrayList<>(CollectionMapper.capacityFor(plainTexts, 10));
        Iterator<String> it = plainTexts.iterator();
        while (it.hasNext()) {
            NoteMetric value = parseNumericValue(it.next());
            units.add(value.unit);
        }
        return CollectionUtils.distinct(units).size() == 1;
    }

    /**
     * "明天 上午9点：开会" gives key "明天 上午9点" and value "开会". Text with no date/time prefix gives an
     * empty key and returns null.
     */
    public static NoteTime parseKeyValue(String plainText) {
        RegexMatch match = dateTimePattern.find(0, plainText);
        if (match == null) {
            return null;
        }
        String value = match.value();
        String keyText = Whitespace.trim(value);
        String valueText = plainText.substring(match.range().last + 1);
        String cleanValueText = trimSeparators(valueText);
        if (!(keyText.length() > 0) || !(cleanValueText.length() > 0)) {
            return null;
        }
        String value2 = match.value();
        // Finds where the trimmed key starts inside the match. Because the pattern is anchored at
        // 0, that offset is also the key's position in plainText. The range end is inclusive.
        int keyStart = StringUtils.indexOf(value2, keyText, 0, false, 6);
        return new NoteTime(new app.text.range.CodePointRange(keyStart, keyStart + keyText.length() - 1), keyText, cleanValueText);
    }

    // Strips spaces and list separators from both ends.
    public static String trimSeparators(String s) {
        // First moves start forward past separators, then moves end backward. "：开会，" becomes "开会".
        // An empty or all-separator string gives "".
        int start = 0;
        int end = s.length() - 1;
        boolean startedTrimming = false;
        while (start <= end) {
            boolean match = StringUtils.contains(" ：:，,、", s.charAt(!startedTrimming ? start : end));
            if (!startedTrimming) {
                if (!match) {
                    startedTrimming = true;
                } else {
                    start++;
                }
            } else if (!match) {
                break;
            } else {
                end--;
            }
        }
        return s.subSequence(start, end + 1).toString();
    }
}
