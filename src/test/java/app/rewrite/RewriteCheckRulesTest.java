package app.rewrite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;

/** The rules that check a rewrite against its source and find the user's terms in it. */
public class RewriteCheckRulesTest {

    /** A translation request whose output stays Chinese is rejected; an English one passes. */
    @Test
    public void untranslatedOutputIsRejected() {
        String source = "今天下午我们开会讨论一下项目的进度";
        CheckResult stayed = RewriteValidator.validate(source, source, OutputMode.Tidy, RewriteMode.Translation,
                Collections.emptySet(), CleanMode.Normal);
        assertFalse(stayed.ok);
        assertTrue(stayed.reason, stayed.reason.startsWith("translation expected English output"));

        CheckResult translated = RewriteValidator.validate(source,
                "We will meet this afternoon to discuss the progress of the project.", OutputMode.Tidy,
                RewriteMode.Translation, Collections.emptySet(), CleanMode.Normal);
        assertEquals(CheckResult.SUCCESS, translated);
        // Verbatim output is never checked.
        assertTrue(RewriteValidator.validate(source, "x", OutputMode.Verbatim, RewriteMode.Normal,
                Collections.emptySet(), CleanMode.Normal).ok);
    }

    /** Negation words are found; 要不要, 不得不 and 不会 do not count as negation. */
    @Test
    public void negationSpansSkipQuestionsAndDoubleNegatives() {
        NegationScan scan = NegationScanner.findSpans("不要删除日志", NegationScanner.negationWords);
        assertEquals(1, scan.ranges.size());
        assertTrue(NegationScanner.isNegatedNearby("不要删除日志", 2, 2, scan.mask));

        NegationScan question = NegationScanner.findSpans("要不要删除日志", NegationScanner.negationWords);
        assertTrue(question.ranges.isEmpty());
        assertFalse(NegationScanner.isNegatedNearby("要不要删除日志", 3, 2, question.mask));

        NegationScan must = NegationScanner.findSpans("我不得不删除日志", NegationScanner.prohibitionWords);
        assertTrue(must.ranges.isEmpty());
    }

    /** A spoken self-correction blanks the word it replaces and keeps the text's length. */
    @Test
    public void selfCorrectionBlanksTheReplacedWord() {
        String source = "我们周一开会，不对，周二开会";
        String cleaned = SpokenTextCleaner.clean(source);
        assertEquals(source.length(), cleaned.length());
        assertFalse(cleaned, cleaned.contains("周一"));
        assertTrue(cleaned.contains("周二开会"));
        // A space after the previous sentence's break does not shift what is blanked.
        assertEquals("好的， " + cleaned, SpokenTextCleaner.clean("好的， " + source));
        assertEquals("我们周一开会，周二出差", SpokenTextCleaner.clean("我们周一开会，周二出差"));
    }

    /**
     * A user's term matches its misheard alias; in the canonical clean pass the user's Latin term
     * stands for itself and is also found in another letter case.
     */
    @Test
    public void userTermsAreFoundByAliasAndByCase() {
        LexiconEntry entry = new LexiconEntry("user:1", "Kubernetes", Arrays.asList("酷伯内提斯"),
                EntrySource.User, BoundaryPolicy.Word);
        List entries = Collections.singletonList(entry);

        HashSet surfaces = SurfaceMatching.collectSurfaces(entries, false);
        assertEquals(1, surfaces.size());
        Slot alias = (Slot) surfaces.iterator().next();
        assertEquals("酷伯内提斯", alias.alias);
        assertEquals("Kubernetes", alias.canonical);
        assertNotNull(SurfaceMatching.buildSurfacePattern(alias, false).b(0, "把服务部署到酷伯内提斯集群"));

        Slot canonical = (Slot) SurfaceMatching.collectSurfaces(entries, true).iterator().next();
        assertEquals("Kubernetes", canonical.alias);
        assertTrue(SurfaceMatching.isLatinUserTerm(canonical));
        assertTrue(SurfaceMatching.findAmbiguousKeys(SurfaceMatching.collectSurfaces(entries, true)).isEmpty());
        assertNotNull(SurfaceMatching.buildSurfacePattern(canonical, true).b(0, "deploy to kubernetes today"));
        // Word boundaries: the term inside a longer word is not a match.
        assertEquals(null, SurfaceMatching.buildSurfacePattern(canonical, true).b(0, "kubernetesish"));
    }

    /**
     * A label written as a letter and a digit is found in both spellings, the digit or its Chinese
     * numeral; after "API" the same token counts only where the caller asks for the API form.
     */
    @Test
    public void labelDigitsAreFoundInBothSpellingsAndApiContextDecides() {
        assertEquals(Arrays.asList("M1"), NumeralRewriteRules.findLiteralAndSuffixMatches("上线 M1 之后再看", "M", "1", false));
        assertEquals(Arrays.asList("M 一"), NumeralRewriteRules.findLiteralAndSuffixMatches("再看 M 一 的范围", "M", "1", false));
        assertTrue(NumeralRewriteRules.findLiteralAndSuffixMatches("XM1 和 M10", "M", "1", false).isEmpty());

        String text = "调用 API v2 和版本 v两";
        assertEquals(Arrays.asList("v两"), NumeralRewriteRules.findLiteralAndSuffixMatches(text, "v", "2", false));
        assertEquals(Arrays.asList("v2"), NumeralRewriteRules.findLiteralAndSuffixMatches(text, "v", "2", true));
    }

    /**
     * 首先 opening the text, then 其次 and 最后 after it, are kept as an ordered run of three markers;
     * the same words later in a sentence are not.
     */
    @Test
    public void firstSecondLastOpeningTheTextAreAnOrderedRun() {
        MarkerExtraction steps = SegmentPlanner.plan("首先打开设置，其次选择语言，最后保存");
        assertEquals(3, ((List) steps.ambiguousObservedMarkers).size());
        assertEquals(null, steps.expectedSequence);

        MarkerExtraction inline = SegmentPlanner.plan("我想说的是首先这件事，其次那件事，最后再谈");
        assertTrue(((List) inline.ambiguousObservedMarkers).isEmpty());
        assertTrue(inline.markers.isEmpty());
    }
}
