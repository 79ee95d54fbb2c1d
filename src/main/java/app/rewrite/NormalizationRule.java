package app.rewrite;

/** Local punctuation and spacing rules. */
public enum NormalizationRule {
    /** Domain guard for punctuation. */
    PunctuationDomainGuard,
    /** Spacing between CJK and Latin text. */
    CjkLatinSpacingNormalizer;

}
