/*
 * Kinds of spelling mistake; RankComparator case 0 orders entries by their declaration order.
 */
package spelling.hints;

public enum MistakeKind {
    MissingLetter,
    ExtraLetter,
    WrongLetter,
    SwappedLetters,
}
