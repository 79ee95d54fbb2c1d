package app.rewrite;

/**
 * Text layout categories, from single prose to checklist, plus Unknown.
 */
public enum ListShape {
    SingleProse,
    MultiParagraph,
    OrderedList,
    UnorderedList,
    Checklist,
    Mixed,
    Unknown;

    ListShape() {
    }
}
