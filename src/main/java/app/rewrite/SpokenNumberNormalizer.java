package app.rewrite;

import java.util.Collections;

import kotlin.text.Regex;

/**
 * Spoken numbers that a clean rewrite turns into digits only in a clear context: the shopping day
 * 六一八 (618) beside a commerce word, and a long run of spoken digits (幺三八…) beside a phone word. The
 * patterns find them in the source and in the rewrite's output (app.candidates.MatchMappers makes the
 * occurrences); suppressed records why a candidate was left as it stands.
 */
public final class SpokenNumberNormalizer {
    private static final String NUMERALS = "零〇一二两三四五六七八九幺十百千万亿0-9";
    private static final String DIGITS = "零一二三四五六七八九幺";

    /** 六一八 or 六幺八 standing alone, not inside a longer number. */
    public static final Regex commercePattern = new Regex("(?<![" + NUMERALS + "])六[一幺]八(?![" + NUMERALS + "])");
    /** 618 already written in digits. */
    public static final Regex normalizedNumberPattern = new Regex("(?<![0-9.])618(?![0-9.])");
    /** 六一八 run together with a neighbouring numeral, where it is part of another number. */
    public static final Regex boundaryPattern = new Regex("[" + NUMERALS + "]六[一幺]八|六[一幺]八[" + NUMERALS + "]");
    /** Seven or more spoken digits, optionally grouped by spaces or hyphens. */
    public static final Regex phonePattern =
        new Regex("(?<![" + NUMERALS + "])[" + DIGITS + "](?:[ -]?[" + DIGITS + "]){6,}(?![" + NUMERALS + "])");
    /** Seven or more Arabic digits, optionally grouped by spaces or hyphens. */
    public static final Regex normalizedPhonePattern = new Regex("(?<![0-9])[0-9](?:[ -]?[0-9]){6,}(?![0-9])");
    /** The words that make 六一八 the shopping day; one within eight characters of it counts. */
    public static final Regex commerceCuePattern = new Regex("大促|促销|活动|购物节|狂欢|预售|优惠|打折|折扣|满减|秒杀|抢购|囤货|下单|电商|年中");
    /** The words that make a digit run a phone number; one within ten characters before it counts. */
    public static final Regex phoneCuePattern = new Regex("电话|手机|号码|手机号|联系方式|拨打|致电|打给|热线|座机|分机|微信号");

    private SpokenNumberNormalizer() {
    }

    /** The text unchanged, with a trace of the one candidate action that was not applied and why. */
    public static SpokenNumberCandidateResult suppressed(String text, String action, String reason) {
        SpokenNumberCandidate candidate = new SpokenNumberCandidate(action, reason, false);
        return new SpokenNumberCandidateResult(text, new SpokenNumberCandidateTrace(Collections.singletonList(candidate), false));
    }
}
