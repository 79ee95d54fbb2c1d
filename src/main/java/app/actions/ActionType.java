package app.actions;

/**
 * The fixed editor actions; ComposingController performs NEWLINE as a committed "\n" and the others
 * as EditorInfo's IME_ACTION_SEND 4, SEARCH 3, GO 2, DONE 6, NEXT 5 and PREVIOUS 7.
 */
public enum ActionType implements Action {
    NEWLINE,
    SEND,
    SEARCH,
    GO,
    DONE,
    NEXT,
    PREVIOUS
}
