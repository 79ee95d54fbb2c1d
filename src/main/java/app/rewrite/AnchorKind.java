/*
 * Enumerates four anchor kinds: quoted, ordinal, paragraph at cursor, sentence at cursor.
 */
package app.rewrite;

public enum AnchorKind {
    QuotedAnchor,
    OrdinalAnchor,
    ParagraphAtCursor,
    SentenceAtCursor
}
