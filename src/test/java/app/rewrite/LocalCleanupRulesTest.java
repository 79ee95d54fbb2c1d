package app.rewrite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import org.junit.Test;

public class LocalCleanupRulesTest {

    /** A spoken "点" before a known file extension becomes the dot, and the correction is named. */
    @Test
    public void spokenExtensionDotBecomesADot() {
        CorrectionResult result = ExtensionDotNormalizer.stripExtensionDot("打开 config 点 yaml 和 build点gradle");
        assertEquals("打开 config.yaml 和 build.gradle", result.text);
        assertTrue(result.getCorrectionIds().contains("extension-dot"));

        CorrectionResult untouched = ExtensionDotNormalizer.stripExtensionDot("三点开会，带上 notes 点子");
        assertEquals("三点开会，带上 notes 点子", untouched.text);
        assertFalse(untouched.hasCorrections());
    }

    /** A rewrite that only re-punctuates keeps the content; a changed word or link does not. */
    @Test
    public void sameContentIgnoresPunctuationButNotWords() {
        assertTrue(TextNormalizer.sameContent("今天 发布 v2 版本 see https://a.example/x", "今天发布v2版本，see https://a.example/x。"));
        assertFalse(TextNormalizer.sameContent("今天发布v2版本", "今天发布v3版本"));
    }

    /** A line's closing period inside a protected term stays; outside one it is dropped. */
    @Test
    public void sceneCleanupKeepsAPeriodInsideAProtectedTerm() {
        String text = "我们公司叫 Acme Inc.";
        assertEquals(text, TextCleaner.stripSceneDirections(text, "好的", Collections.singletonList(new I3.g_2(11, 14))));
        assertEquals("我们公司叫 Acme Inc", TextCleaner.stripSceneDirections(text, "好的", Collections.emptyList()));
    }
}
