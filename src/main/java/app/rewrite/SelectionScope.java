package app.rewrite;

/**
 * Nine ways to pick text by sentence, paragraph or line: from the start, from the end, or around
 * the cursor.
 */
public enum SelectionScope {
    SentenceFromStart,
    SentenceFromEnd,
    ParagraphFromStart,
    ParagraphFromEnd,
    LineFromStart,
    PreviousParagraph,
    NextParagraph,
    CursorParagraph,
    CursorSentence,
}
