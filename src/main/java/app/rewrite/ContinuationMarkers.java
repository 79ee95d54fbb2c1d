package app.rewrite;

import L3.Regex;

/**
 * markerPrefixPattern also accepts malformed marker lines that markerPattern rejects. Comma and
 * sentence are valid only as scope.
 */
public abstract class ContinuationMarkers {
   /**
    * Matches `[CONTINUATION:scope,boundary]` optionally followed by a newline.
    * Scope:    direct | space | comma | sentence | line | paragraph
    * Boundary: direct | space | line | paragraph
    */
    public static final Regex markerPattern = new Regex("^\\[CONTINUATION:(direct|space|comma|sentence|line|paragraph),(direct|space|line|paragraph)](?:\\r?\\n|$)", 0);

   /**
    * Matches any leading `[CONTINUATION:` line, well-formed or not.
    */
    public static final Regex markerPrefixPattern = new Regex("^\\[CONTINUATION:[^\\r\\n]*(?:\\r?\\n|$)", 0);
}
