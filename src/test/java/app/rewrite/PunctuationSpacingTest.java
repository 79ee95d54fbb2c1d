package app.rewrite;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class PunctuationSpacingTest {

    @Test
    public void spacesAfterChinesePunctuationGoOnlyBeforeAnIdeographOutsideProtectedRanges() {
        List none = Collections.emptyList();
        assertEquals("好。你来了，我们走", PunctuationSpacing.collapseSpacesAfterPunctuation("好。  你来了， 我们走", none));
        // Latin after the mark, or spaces that end the text, stay.
        assertEquals("好。 ok", PunctuationSpacing.collapseSpacesAfterPunctuation("好。 ok", none));
        assertEquals("好。  ", PunctuationSpacing.collapseSpacesAfterPunctuation("好。  ", none));
        // A mark inside a protected range keeps its spaces.
        assertEquals("好。 你", PunctuationSpacing.collapseSpacesAfterPunctuation("好。 你", List.of(new I3.g_2(1, 1))));
    }
}
