/*
 * Holds seven shared a_2 instances, built once in the static initializer. Each pairs a fixed int
 * key with one singleton HistoryActionLambda or TextButtonLambda kind and false. HistoryScreen
 * passes clearAllPrompt and deleteAllWarning to its clear dialog.
 */
package history;

import Z.a_2;

public abstract class HistoryComposables {
    public static final a_2 backButton;
    public static final a_2 clearAllPrompt;
    public static final a_2 clearButtonLabel;
    public static final a_2 confirmButtonLabel;
    public static final a_2 deleteAllWarning;
    public static final a_2 historyTitle;
    public static final a_2 cancelButtonLabel;

    static {
        historyTitle = new a_2(1719998847, HistoryActionLambda.HISTORY_TITLE, false);
        backButton = new a_2(-990850880, HistoryActionLambda.BACK_LABEL, false);
        clearButtonLabel = new a_2(-1054008975, TextButtonLambda.CLEAR, false);
        confirmButtonLabel = new a_2(-1462308206, TextButtonLambda.CONFIRM, false);
        cancelButtonLabel = new a_2(1044789268, TextButtonLambda.CANCEL, false);
        clearAllPrompt = new a_2(-991022503, HistoryActionLambda.CLEAR_PROMPT, false);
        deleteAllWarning = new a_2(-1884957414, HistoryActionLambda.DELETE_WARNING, false);
    }
}
