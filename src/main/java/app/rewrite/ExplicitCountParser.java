package app.rewrite;

/**
 * The count a speaker states outright before a list: a number, in digits or Chinese numerals, with
 * a counter ("三个要点", "两个方面", "3 points"). NumberWords.parseCount takes it before its fixed
 * phrases. A bare "三点" is not a count here, as it may be a time of day.
 */
public abstract class ExplicitCountParser {
    public static final L3.n_2 countPattern = new L3.n_2("(?<![0-9零一二两三四五六七八九十百千万第几])([0-9]{1,2}|[一二两三四五六七八九十]{1,3})\\s*个\\s*(?:要点|方面|部分|问题|原因|建议|步骤)|(?i)\\b([0-9]{1,2})\\s+(?:things|items|points|steps|reasons)\\b");

    /** The first stated count in text, or null when there is none or it is below one. */
    public static ParsedCount parse(String text) {
        L3.k_2 match = countPattern.b(0, text);
        if (match == null) {
            return null;
        }
        L3.i_2 groups = (L3.i_2) match.a();
        String number = (String) groups.get(1);
        if (number == null || number.length() == 0) {
            number = (String) groups.get(2);
        }
        Long value = Character.isDigit(number.charAt(0)) ? Long.valueOf(number) : ChineseNumerals3.parseChineseInteger(number);
        return value == null || value < 1 ? null : new ParsedCount(value.intValue());
    }
}
