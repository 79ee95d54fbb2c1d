/*
 * Six block layouts: none, a soft paragraph, three list kinds, or a mix.
 */
package app.rewrite;

public enum BlockLayout {
    NONE,
    SOFT_PARAGRAPH,
    UNORDERED_LIST,
    ORDERED_LIST,
    CHECKLIST,
    MIXED
}
