/*
 * Shared constants for reading Chinese numerals: a map from each single digit character to its
 * integer value, and a pattern that finds a lone digit followed by 千万.
 */
package app.rewrite;

import collect.MapFactory;
import pairs.ValuePair;
import text.TextPattern;

public abstract class ChineseNumerals {
    /**
     * Keys are one-character strings, and 两 also maps to 2. The keys are exactly the characters in
     * amountPattern's capture group, so any group-1 match from that pattern has an entry here.
     */
    public static final Object numeralValues = MapFactory.mapOf(new ValuePair[]{
            new ValuePair("一", 1),
            new ValuePair("二", 2),
            new ValuePair("两", 2),
            new ValuePair("三", 3),
            new ValuePair("四", 4),
            new ValuePair("五", 5),
            new ValuePair("六", 6),
            new ValuePair("七", 7),
            new ValuePair("八", 8),
            new ValuePair("九", 9)});

    /**
     * 匹配单个中文数字（一至九）后接“千万”，且前面不与其他数字单位相连；
     * 后面须为非数字字符、文本结尾，或数字加“是、：:.．”等序号标点。
     */
    public static final TextPattern amountPattern = new TextPattern(
            "(?<![" + "一二两三四五六七八九" + "十百千万" + "])([" + "一二两三四五六七八九" + "])千万(?=(?:[" + "一二两三四五六七八九十" + "](?:是|、|：|:|\\.|．))|[^" + "一二两三四五六七八九" + "十百千万" + "亿]|$)"
    );
}
