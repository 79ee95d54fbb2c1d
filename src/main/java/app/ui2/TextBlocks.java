package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScreenTree;

/**
 * The small text blocks of the settings pages that ComposeActionLambda redraws: a caption above a
 * group of rows and a note under one (recorded as texts; nothing is drawn).
 */
public final class TextBlocks {
    private TextBlocks() {
    }

    /** A group's caption. */
    public static void CaptionText(String text, Composer composer, int changed) {
        ScreenTree.add("text", text);
    }

    /** A note under a row. */
    public static void NoteText(String text, Composer composer, int changed) {
        ScreenTree.add("text", text);
    }
}
