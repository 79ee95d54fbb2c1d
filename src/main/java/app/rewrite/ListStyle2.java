/*
 * Enumerates five list styles, from none through mixed.
 */
package app.rewrite;

public enum ListStyle2 {
    NONE,
    SOFT_PARAGRAPH,
    EXPLICIT_LIST,
    EXPLICIT_CHECKLIST,
    MIXED
}
