package app.rewrite;

import static org.junit.Assert.assertEquals;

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
}
