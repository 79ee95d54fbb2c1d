package app.rewrite;

/** What separates the rewrite from the text after the insertion point, the second name of the continuation header. */
public enum FollowingWhitespace {
    Direct,
    Space,
    Line,
    Paragraph
}
