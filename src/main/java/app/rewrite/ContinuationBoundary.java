package app.rewrite;

/**
 * How a rewrite continues the text before the insertion point, as the model names it in its
 * [CONTINUATION:boundary,whitespace] header (ContinuationMarkers.markerPattern, case ignored).
 */
public enum ContinuationBoundary {
    Direct,
    Space,
    Comma,
    Sentence,
    Line,
    Paragraph
}
