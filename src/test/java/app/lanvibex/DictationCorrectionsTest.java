package app.lanvibex;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The on-device transcript's fixed corrections: the word fix first, then the rules in order. */
public class DictationCorrectionsTest {
    @Test
    public void misheardTermsBecomeTheIntendedOnes() {
        assertEquals("GitHub issue", DictationCorrections.correct("  git hub issu  "));
        assertEquals("the API key and p95 latency", DictationCorrections.correct("the a p i ke and p ninety five lagency"));
    }

    @Test
    public void aLoneShoudBetweenSensevoiceAndFallbackIsFixed() {
        assertEquals("sensevoice should fallback", DictationCorrections.correct("sensevoice shoud fallback"));
        // Elsewhere the word is left alone.
        assertEquals("we shoud go", DictationCorrections.correct("we shoud go"));
    }
}
