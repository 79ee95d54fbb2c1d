package app.rewrite;

/**
 * How a lexicon surface is bounded when matched (SurfaceMatching.buildSurfacePattern switches on
 * the ordinal): Word gives word-boundary matching for ASCII word aliases and a quoted literal
 * otherwise; Token guards each end that is a token character (TermPatterns.buildTermPattern).
 */
public enum BoundaryPolicy {
    Word,
    Token
}
