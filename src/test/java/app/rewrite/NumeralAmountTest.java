/*
 * Checks the path that lets a spoken Chinese amount be found again in rewritten text.
 * ChineseNumeralNormalizer turns numerals into Arabic digit strings, classifies a unit and builds
 * an amount from the digits. A RewriteCandidate carries that amount into a RuleMatcher, whose
 * result is a sequence of items tried one by one against sample rewrites. A separate test sorts
 * transcripts of different shapes into FillerClassifier's verdicts.
 */
package app.rewrite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NumeralAmountTest {

    /**
     * The sequence is copied into a list and each item is asked through its a method about the
     * text. The first true answer ends the loop, and an empty sequence gives false.
     */
    private static boolean anyMatches(kotlin.sequences.Sequence regexes, String text) {
        for (Object regex : kotlin.sequences.SequencesKt.toList(regexes)) {
            if (((L3.n_2) regex).a(text)) {
                return true;
            }
        }
        return false;
    }

    /** A spoken 五万块 becomes a money amount that a rewrite may write as 5万块 or 50,000元, never as 150000元. */
    @Test
    public void spokenMoneyAmountIsFoundAgainInItsArabicSpellings() {
        // The second argument is false here. The 一二〇 case below passes true and gets the
        // digit-by-digit reading 120.
        String digits = ChineseNumeralNormalizer.toArabicDigits("五万", false);
        assertEquals("50000", digits);
        // 块 classifies as MoneyAmount. The asserts below depend on this when 元 and 块钱 count as the
        // same unit as 块.
        MeasurementKind kind = ChineseNumeralNormalizer.classifyUnit("块");
        assertEquals(MeasurementKind.MoneyAmount, kind);
        RangedValue amount = ChineseNumeralNormalizer.buildAmount(kind, digits, "块");
        // The rendering is joinUnit of 50000 and 块, and both n_2 arguments are built from the
        // spoken 五万块.
        RewriteCandidate candidate = new RewriteCandidate(kind, ChineseNumeralNormalizer.joinUnit(digits, "块"),
                new L3.n_2("五万块"), new L3.n_2("五万块"), ContextLeakVerdict.SourceChineseRenderingCorrection,
                PostprocessAction.CorrectSourceRendering, false, null, amount, null, 0);

        kotlin.sequences.Sequence regexes = (kotlin.sequences.Sequence) new RuleMatcher(7).invoke(candidate);

        // 5万块 and 50,000元 show that both the 万-grouped and the comma-grouped spellings of 50000
        // match.
        assertTrue(anyMatches(regexes, "一共5万块"));
        assertTrue(anyMatches(regexes, "一共50,000元"));
        assertTrue(anyMatches(regexes, "一共50000 块钱"));
        // In 150000元 the digits 50000 sit inside a longer number, so there is no match; in 50000美元
        // the currency differs.
        assertFalse(anyMatches(regexes, "一共150000元"));
        assertFalse(anyMatches(regexes, "一共50000美元"));
    }

    /** A money range keeps both bounds and finds "3-5元" and "3元到5元" but not a bound inside a longer number. */
    @Test
    public void moneyRangeMatchesBothSpellingsOfTheRange() {
        // The range is built from two separate AmountValue bounds, 3 and 5, both in yuan, rather
        // than from one value.
        AmountRange range = new AmountRange(new AmountValue("3", "yuan"), new AmountValue("5", "yuan"));
        RewriteCandidate candidate = new RewriteCandidate(MeasurementKind.MoneyAmount, "3-5元",
                new L3.n_2("三到五元"), new L3.n_2("三到五元"), ContextLeakVerdict.SourceChineseRenderingCorrection,
                PostprocessAction.CorrectSourceRendering, false, null, range, null, 0);

        kotlin.sequences.Sequence regexes = (kotlin.sequences.Sequence) new RuleMatcher(7).invoke(candidate);

        assertTrue(anyMatches(regexes, "大概3-5元"));
        assertTrue(anyMatches(regexes, "大概3元到5元"));
        // 13-5元 contains 3-5元, but the lower bound 3 is part of 13, so it must not match.
        assertFalse(anyMatches(regexes, "大概13-5元"));
    }

    @Test
    public void numeralsReadAsArabicDigits() {
        // 三百五十 is 3×100 + 5×10 = 350, and 三点五 reads 点 as the decimal point, giving 3.5. Arabic
        // input passes through unchanged, and 点五 has no integer part, so it gives null.
        assertEquals("350", ChineseNumeralNormalizer.toArabicDigits("三百五十", false));
        assertEquals("3.5", ChineseNumeralNormalizer.toArabicDigits("三点五", false));
        assertEquals("120", ChineseNumeralNormalizer.toArabicDigits("一二〇", true));
        assertEquals("12", ChineseNumeralNormalizer.toArabicDigits("12", false));
        assertNull(ChineseNumeralNormalizer.toArabicDigits("点五", false));
        // DecimalMeasurement with 公斤 yields no amount, unlike the money case above.
        assertNull(ChineseNumeralNormalizer.buildAmount(MeasurementKind.DecimalMeasurement, "3", "公斤"));
    }

    /** The filler verdict: short text is skipped, a spoken self-correction is heavy, plain text gets its length bucket. */
    @Test
    public void fillerVerdictBuckets() {
        assertEquals(FillerProfiles.SKIP, FillerClassifier.classify("好的谢谢"));
        // The 不对 self-correction decides the verdict even though the rest of the sentence has no
        // filler.
        assertEquals(FillerProfiles.SELF_CORRECTION_HEAVY, FillerClassifier.classify("我们明天上午十点开会，不对，是下午三点开会"));
        String plain = "今天下午三点在三楼会议室开项目周会";
        FillerProfiles bucket = FillerClassifier.classify(plain);
        // Plain text of this size lands in LowFillerShort, which records the transcript's
        // character count as asrLength.
        assertTrue(bucket instanceof LowFillerShort);
        assertEquals(plain.length(), ((LowFillerShort) bucket).asrLength);
        assertEquals(FillerProfiles.FILLER_HEAVY, FillerClassifier.classify("那个我觉得就是这个方案然后其实还可以再改一改吧我们下周再看看"));
    }
}
