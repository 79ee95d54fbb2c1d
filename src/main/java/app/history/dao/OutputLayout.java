package app.history.dao;

/**
 * Stored by name() in three history columns; renaming changes all of them.
 */
public enum OutputLayout {
  SingleProse,
  MultiParagraph,
  OrderedList,
  UnorderedList,
  Checklist,
  Mixed,
  Unknown,
}
