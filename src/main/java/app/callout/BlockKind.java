/*
 * Kinds of note page block; NotePageBlock.render picks its output by ordinal, so their order
 * matters.
 */
package app.callout;

public enum BlockKind {
    heading,
    paragraph,
    list,
    quote,
    code,
    table,
    rule,
}
