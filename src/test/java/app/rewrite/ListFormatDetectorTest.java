package app.rewrite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ListFormatDetectorTest {

    @Test
    public void parallelItemsAreReadAsAListAndShortChatStaysPlain() {
        AutoFormatClassification list = ListFormatDetector.classify("买苹果、香蕉、橘子");
        assertEquals(ListStyle2.EXPLICIT_LIST, list.need);
        assertEquals(Level2.HIGH, list.confidence);

        AutoFormatClassification chat = ListFormatDetector.classify("我马上到");
        assertEquals(ListStyle2.NONE, chat.need);
        assertEquals(Level2.LOW, chat.confidence);

        // With auto-format on, a Clean rewrite of the list asks for bullets; off, the format stays.
        assertEquals(OutputFormat.Bullets, ListFormatDetector.buildFormatHint("买苹果、香蕉、橘子", OutputMode.Clean, OutputFormat.Auto, RewriteMode.Normal, true, false).outputFormat);
        assertEquals(OutputFormat.Auto, ListFormatDetector.buildFormatHint("买苹果、香蕉、橘子", OutputMode.Clean, OutputFormat.Auto, RewriteMode.Normal, false, false).outputFormat);
    }

    /** A stated count ("两个要点") wins over a fixed phrase later on; a clock time is no count. */
    @Test
    public void statedListCountWinsOverFixedPhrases() {
        assertEquals(Integer.valueOf(2), NumberWords.parseCount("说两个要点，三件事都要做"));
        assertEquals(Integer.valueOf(4), NumberWords.parseCount("I have 4 points: a, b, c, d"));
        assertEquals(Integer.valueOf(3), NumberWords.parseCount("今天有三件事"));
        assertNull(NumberWords.parseCount("下午三点开会"));
    }
}
