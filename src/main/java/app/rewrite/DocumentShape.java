/*
 * Seven document shape labels, from single prose through Mixed to Unknown.
 */
package app.rewrite;

public enum DocumentShape {
    SingleProse,
    MultiParagraph,
    OrderedList,
    UnorderedList,
    Checklist,
    Mixed,
    Unknown,
}
