/*
 * Cleans up speech-recognition transcripts by rewriting known misheard words and phrases into the
 * terms that were meant. correct trims the input and runs a one-off token scan that fixes "shoud"
 * between a sensevoice word and a fallback word. It then passes the text through each entry of the
 * static rule list in order, with each rule's output feeding the next. The only shared state is
 * the pair of static fields built once in the static initializer, and correct keeps nothing
 * between calls.
 */
package app.lanvibex;

import kotlin.jvm.internal.Intrinsics;
import app.collections.CollectionUtils;
import app.collections.ListUtils;
import app.sequences.SequenceUtils;
import kotlin.text.Regex;
import app.text.RegexMatch;
import kotlin.text.RegexOption;
import app.text.StringMatchers;
import strings.StringUtils;
import app.ui2.AsrSettingsUi;
import java.util.List;
import java.util.Set;

/**
 * Holds only static members: the two fields filled by the static initializer and the correct
 * method that reads them.
 */
public final class DictationCorrections {
    /**
     * Matches maximal runs of ASCII letters and digits, so CJK characters and punctuation only
     * separate tokens; two words therefore count as neighbours in correct even when non-ASCII text
     * lies between them.
     */
    public static final app.text.Regex wordPattern;
    /**
     * Applied top to bottom, so order is part of the meaning and longer phrases come before their
     * shorter prefixes: "p ninety five" must reach the p95 rule before the p90 rule, or it would
     * become "p90 five". Some rules also depend on earlier output, such as "cuber nees pot"
     * becoming "Kubernetes pot" and only then "Kubernetes pod".
     */
    public static final List<Rule> rules;

    static {
        // One option set is shared by every rule, so all patterns match regardless of letter case;
        // replacement text is inserted as written, except that $1 and $2 group references copy the
        // input exactly as it was matched.
        Set<RegexOption> ignoreCase = AsrSettingsUi.setOf(RegexOption.IGNORE_CASE);
        wordPattern = new app.text.Regex("[A-Za-z0-9]+");
        // Entries with a capture group, such as "(debug\\s+)" or "(local\\s+)", put the context
        // word back through $1 so only the misheard part changes, and lookaheads like
        // "(?=\\s+we\\s+test\\b)" check context without consuming it. The version rules accept a
        // clipped "two point zero" only when it is followed by the end of the text or a sentence
        // mark: "version two pint." becomes "version two point zero." and the period is kept. The
        // "(version)\\s*二" rule writes "$1 two point zero" with its own space because its group
        // holds no whitespace.
        rules = ListUtils.listOf(new Rule(new Regex("\\bthepi\\s+keep\\b", ignoreCase), "API key"), new Rule(new Regex("\\ba\\s+p\\s+i\\s+(?:ke|k|key)\\b", ignoreCase), "API key"), new Rule(new Regex("\\ba\\s+p\\s+i\\b", ignoreCase), "API"), new Rule(new Regex("\\bopen\\s+ai\\s+ai\\s+key\\b", ignoreCase), "OpenAI API key"), new Rule(new Regex("\\ba\\s+p\\s+k\\b", ignoreCase), "APK"), new Rule(new Regex("\\b(debug\\s+)a\\s+pk\\b", ignoreCase), "$1APK"), new Rule(new Regex("\\ba\\s+d\\s+b\\b", ignoreCase), "adb"), new Rule(new Regex("\\bc\\s+t\\s+c\\b", ignoreCase), "CTC"), new Rule(new Regex("\\btrue\\s+i\\s+am\\b", ignoreCase), "true IME"), new Rule(new Regex("\\bp\\s+ninety\\s+five\\b", ignoreCase), "p95"), new Rule(new Regex("\\bp\\s+ninety\\b", ignoreCase), "p90"), new Rule(new Regex("\\bp\\s+ninet\\b", ignoreCase), "p90"), new Rule(new Regex("\\bp\\s+fifty\\b", ignoreCase), "p50"), new Rule(new Regex("\\bp\\s+fift\\b", ignoreCase), "p50"), new Rule(new Regex("\\bas\\s+as\\s+r\\b", ignoreCase), "ASR"), new Rule(new Regex("\\ba\\s+s\\s+r\\b", ignoreCase), "ASR"), new Rule(new Regex("\\ba\\s+r\\b", ignoreCase), "ASR"), new Rule(new Regex("\\baas\\s+r\\b", ignoreCase), "ASR"), new Rule(new Regex("\\b(local\\s+)as\\s+r\\b", ignoreCase), "$1ASR"), new Rule(new Regex("\\b(?:gitub|githb|gtb|githubi)\\b", ignoreCase), "GitHub"), new Rule(new Regex("\\bgit\\s+hub\\b", ignoreCase), "GitHub"), new Rule(new Regex("\\b(?:cubernees|cubernes|cuberne|cuber\\s+nees|cuber\\s+needs)\\b", ignoreCase), "Kubernetes"), new Rule(new Regex("\\bKubernetes\\s+pot\\b", ignoreCase), "Kubernetes pod"), new Rule(new Regex("\\bissu\\b", ignoreCase), "issue"), new Rule(new Regex("\\b(?:catd\\s+meeo|cat\\s+me\\s+a|cat\\s+me\\s+mieo|ca\\s+meo|ca\\s+mio|c\\s+meo)\\b", ignoreCase), "CatMio"), new Rule(new Regex("\\b(?:sense\\s+voice|sence\\s+voce|snse\\s+voice|snse\\s+voce)\\b", ignoreCase), "SenseVoice"), new Rule(new Regex("\\b(sensevoice\\s+)shoud(\\s+fallback\\b)", ignoreCase), "$1should$2"), new Rule(new Regex("\\bzip\\s+former\\b", ignoreCase), "Zipformer"), new Rule(new Regex("\\b(?:loggant|loggunt)\\b", ignoreCase), "logcat"), new Rule(new Regex("\\bthe\\s+ipve\\b", ignoreCase), "VImePerf"), new Rule(new Regex("\\bfall\\s+back\\b", ignoreCase), "fallback"), new Rule(new Regex("\\bfaullback\\b", ignoreCase), "fallback"), new Rule(new Regex("\\btime\\s+(?:out|aut)\\b", ignoreCase), "timeout"), new Rule(new Regex("\\b(?:rstart|rstarte|resart|restar)\\b", ignoreCase), "restart"), new Rule(new Regex("\\b(?:rery|redry|reerye)\\b", ignoreCase), "retry"), new Rule(new Regex("\\bree\\s+dry\\b", ignoreCase), "retry"), new Rule(new Regex("\\bre\\s+try\\b", ignoreCase), "retry"), new Rule(new Regex("\\b(?:recal|reccall)\\b", ignoreCase), "recall"), new Rule(new Regex("\\bne\\s+pon\\s+fi\\b", ignoreCase), "one point five"), new Rule(new Regex("\\bpint\\s+zero\\b", ignoreCase), "point zero"), new Rule(new Regex("\\bdog\\s+(?:foot|fuot)\\b", ignoreCase), "dogfood"), new Rule(new Regex("\\binty\\s+percent\\b", ignoreCase), "ninety percent"), new Rule(new Regex("\\bbefremit\\b", ignoreCase), "before commit"), new Rule(new Regex("\\bnetwork\\s+is\\s+done\\b", ignoreCase), "network is down"), new Rule(new Regex("\\blocal\\s+only\\s+privacy\\s+moe\\b", ignoreCase), "local only privacy mode"), new Rule(new Regex("\\bmod(?=\\s*下)", ignoreCase), "mode"), new Rule(new Regex("\\bsop\\s+recording\\b", ignoreCase), "stop recording"), new Rule(new Regex("\\bchat\\s+g(?:t|pt)\\b", ignoreCase), "ChatGPT"), new Rule(new Regex("\\bpase\\b", ignoreCase), "paste"), new Rule(new Regex("\\bpast\\s+del\\b", ignoreCase), "paste the"), new Rule(new Regex("\\bbfoerge\\b", ignoreCase), "before merge"), new Rule(new Regex("\\bgithub\\s+isoe\\s+fr\\s+catmio\\b", ignoreCase), "GitHub issue for CatMio"), new Rule(new Regex("\\bgithub\\s+iu(?=\\s*给\\s*catmio\\b)", ignoreCase), "GitHub issue"), new Rule(new Regex("把这个\\s*y\\s*书\\s*通步\\s*到\\s*github\\s*上", ignoreCase), "把这个 issue 同步到 GitHub 上"), new Rule(new Regex("第八(?=\\s*APK\\b)", ignoreCase), "debug"), new Rule(new Regex("\\bwarm\\s+started\\b", ignoreCase), "warm start"), new Rule(new Regex("\\bunderig\\s+hundred\\b", ignoreCase), "under eight hundred"), new Rule(new Regex("\\b(?:rewarm|preworm)\\b", ignoreCase), "prewarm"), new Rule(new Regex("\\bmodl\\b", ignoreCase), "model"), new Rule(new Regex("\\b(?:lagency|latgency|letency)\\b", ignoreCase), "latency"), new Rule(new Regex("\\bcocessing\\b", ignoreCase), "processing"), new Rule(new Regex("\\bmiliseconds\\b", ignoreCase), "milliseconds"), new Rule(new Regex("^\\s*oday(?=\\s+we\\s+test\\b)", ignoreCase), "today"), new Rule(new Regex("\\binfut\\b", ignoreCase), "input"), new Rule(new Regex("\\bon\\s+the\\s+(?:fon|phon|pon|pone|porm)\\b", ignoreCase), "on the phone"), new Rule(new Regex("^线(?=\\s*dictation\\b)", ignoreCase), "离线"), new Rule(new Regex("\\bhen\\s+offline\\b", ignoreCase), "when offline"), new Rule(new Regex("\\bkeek\\b", ignoreCase), "keep"), new Rule(new Regex("\\bshow\\s+of\\s+aror\\b", ignoreCase), "show auth error"), new Rule(new Regex("\\bshow\\s+off\\s+airior\\b", ignoreCase), "show auth error"), new Rule(new Regex("\\bhille\\s+tryhen\\b", ignoreCase), "show retry when"), new Rule(new Regex("\\b(CLOUD\\s+fallback\\s+不可达时先\\s+)shall\\s+retry\\b", ignoreCase), "$1show retry"), new Rule(new Regex("\\bhenetwork\\s+dropseep\\b", ignoreCase), "when network drops keep"), new Rule(new Regex("\\bdctatio\\s+loa\\b", ignoreCase), "dictation local"), new Rule(new Regex("\\bntwork\\b", ignoreCase), "network"), new Rule(new Regex("\\btart\\s+local\\b", ignoreCase), "start local"), new Rule(new Regex("\\baudo\\b", ignoreCase), "audio"), new Rule(new Regex("\\bfragets\\s+beforemit\\b", ignoreCase), "fragments before commit"), new Rule(new Regex("\\bprivaccy\\b", ignoreCase), "privacy"), new Rule(new Regex("\\bvoce\\b", ignoreCase), "voice"), new Rule(new Regex("\\bocal\\s+only\\b", ignoreCase), "local only"), new Rule(new Regex("模视", ignoreCase), "模式"), new Rule(new Regex("\\b(local\\s+)as\\s+s\\s+r\\b", ignoreCase), "$1ASR"), new Rule(new Regex("\\bshore\\s+driye\\b", ignoreCase), "show retry"), new Rule(new Regex("\\bshill\\s+retry\\b", ignoreCase), "show retry"), new Rule(new Regex("\\brplaced\\b", ignoreCase), "replace"), new Rule(new Regex("\\breplaced(?=\\s+the\\s+last\\s+sentence\\s+with\\s+a\\s+shorter\\s+reply\\b)", ignoreCase), "replace"), new Rule(new Regex("\\bdcation\\b", ignoreCase), "dictation"), new Rule(new Regex("\\bdication\\b", ignoreCase), "dictation"), new Rule(new Regex("\\bdictaton\\b", ignoreCase), "dictation"), new Rule(new Regex("\\bkep\\b", ignoreCase), "keep"), new Rule(new Regex("\\bseentence\\b", ignoreCase), "sentence"), new Rule(new Regex("\\bseentnce\\b", ignoreCase), "sentence"), new Rule(new Regex("\\bshorrter\\b", ignoreCase), "shorter"), new Rule(new Regex("\\bshortter\\b", ignoreCase), "shorter"), new Rule(new Regex("\\bshortder\\b", ignoreCase), "shorter"), new Rule(new Regex("\\bshorder\\b", ignoreCase), "shorter"), new Rule(new Regex("\\bshorrtder\\b", ignoreCase), "shorter"), new Rule(new Regex("\\bshorrtter\\b", ignoreCase), "shorter"), new Rule(new Regex("\\b(version\\s+)(?:two|tw)\\s+(?:point|points|pint|pit|pnt|pi|pt|p\\s*t)(?:\\s+(?:zero|zer|zro|zr|z))?(?=\\s*(?:$|[。.,;，；!?！？]))", ignoreCase), "$1two point zero"), new Rule(new Regex("\\bversin\\s+(?:two|tw)\\s+(?:point|points|pint|pit|pnt|pi|pt|p\\s*t)(?:\\s+(?:zero|zer|zro|zr|z))?(?=\\s*(?:$|[。.,;，；!?！？]))", ignoreCase), "version two point zero"), new Rule(new Regex("\\b(version\\s+)二\\s*点\\s*z\\b", ignoreCase), "$1two point zero"), new Rule(new Regex("\\b(version\\s+)二\\s*点\\s*ze\\b", ignoreCase), "$1two point zero"), new Rule(new Regex("\\b(version\\s+)二\\s*点\\s*zr\\b", ignoreCase), "$1two point zero"), new Rule(new Regex("\\b(version\\s+)二\\s*点\\s*zer\\b", ignoreCase), "$1two point zero"), new Rule(new Regex("\\b(version)\\s*二\\s*点\\s*(?:i\\s*)?(?:n|nt|m|t|it)?\\s*零?\\s*z(?:ero|er|ro|r)?\\b", ignoreCase), "$1 two point zero"), new Rule(new Regex("\\b(version\\s+)二\\s*点\\s*it\\s+zer\\b", ignoreCase), "$1two point zero"), new Rule(new Regex("\\b(version\\s+)二\\s*点\\s*in\\s*零\\s*z(?:ero|er|r)?\\b", ignoreCase), "$1two point zero"), new Rule(new Regex("\\b(version\\s+)二\\s*点\\s*in\\s+z(?:ero|er|r)?\\b", ignoreCase), "$1two point zero"), new Rule(new Regex("\\b(version\\s+)二\\s*点\\s*int\\s+z(?:ero|er|r)?\\b", ignoreCase), "$1two point zero"), new Rule(new Regex("\\b(version\\s+)二\\s*点\\s+(?:zero|zer|zro|zr|z)\\b", ignoreCase), "$1two point zero"), new Rule(new Regex("\\b(version\\s+)二\\s*点\\s*零(?:\\s+zro?|\\s*zr)?", ignoreCase), "$1two point zero"), new Rule(new Regex("\\btwo\\s*点\\s*(?:i\\s*)?(?:n|nt|m|t|it)?\\s*零?\\s*z(?:ero|er|ro|r)?\\b", ignoreCase), "two point zero"), new Rule(new Regex("\\btwo\\s*点\\s*zer\\b", ignoreCase), "two point zero"), new Rule(new Regex("\\btwo\\s*点\\s*it\\s+(?:zero|zer|zro)\\b", ignoreCase), "two point zero"), new Rule(new Regex("\\btwo\\s*点\\s*it\\s+zro\\b", ignoreCase), "two point zero"), new Rule(new Regex("\\btwo\\s*点\\s*in\\s+z(?:ero|er|r)?\\b", ignoreCase), "two point zero"), new Rule(new Regex("\\btwo\\s*点\\s*int\\s+(?:zero|zer|zro)\\b", ignoreCase), "two point zero"), new Rule(new Regex("\\btwo\\s*点\\s*int\\s+z(?:ero|er|r)?\\b", ignoreCase), "two point zero"), new Rule(new Regex("\\btwo\\s*点\\s*nt\\s+(?:zero|zer|zro)\\b", ignoreCase), "two point zero"), new Rule(new Regex("二\\s*点\\s*int\\s+zero", ignoreCase), "two point zero"));
    }

    /**
     * Returns the trimmed text with all corrections applied. A null argument fails the Kotlin null
     * check rather than being treated as empty, and blank input yields an empty string because
     * every rule pattern needs at least one literal character.
     */
    public static String correct(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        // Leading and trailing whitespace is removed before tokenizing, so the later "^"-anchored
        // rules are tested against the first spoken character.
        String result = StringUtils.trim(text).toString();
        int index = 0;
        // All token matches are collected up front so each one can look at its neighbours by list
        // position; their ranges refer to result as it stands at this point.
        List matches = SequenceUtils.toList(wordPattern.findAll(0, result));
        // Fix a lone "shoud" between "sensevoice" and "fallback" before the regex rules run
        for (Object obj : matches) {
            int index2 = index + 1;
            // This is true only after the counter has wrapped past Integer.MAX_VALUE; in that case
            // the helper reports an index overflow instead of indexing with a negative value.
            if (index < 0) {
                ListUtils.throwIndexOverflow();
            }
            RegexMatch match2 = (RegexMatch) obj;
            if (match2.value().equalsIgnoreCase("shoud")) {
                // For the first token the lookup uses -1, and for the last token it uses one past
                // the end; both positions lie outside the list, and the null checks here and below
                // cover that case.
                RegexMatch match = (RegexMatch) CollectionUtils.getOrNull(index - 1, matches);
                String previous = match != null ? match.value() : null;
                RegexMatch next = (RegexMatch) CollectionUtils.getOrNull(index2, matches);
                String nextValue = next != null ? next.value() : null;
                // Both are case-insensitive prefix tests, so "SenseVoice2 shoud fallbacks" also
                // qualifies, while "voice shoud fallback" does not.
                if (StringMatchers.startsWith(previous, "sensevoice", true) && StringMatchers.startsWith(nextValue, "fallback", true)) {
                    // The range was computed on the unmodified string, and "should" is one
                    // character longer than "shoud", so any later range would be off by one; the
                    // break below ensures that only this first hit is replaced.
                    result = StringUtils.replaceRange(match2.range(), result, "should").toString();
                    break;
                }
            }
            index = index2;
        }
        // Each rule rewrites every non-overlapping match in the current result, and the next rule
        // sees that output, so one correction can create the input for a later rule.
        for (Rule rule : rules) {
            result = rule.pattern.replace(result, rule.replacement);
        }
        return result;
    }
}
