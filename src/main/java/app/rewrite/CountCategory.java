/*
 * Count categories Zero, One, TwoToFour and FiveOrMore; there is no unknown constant.
 */
package app.rewrite;

public enum CountCategory {
    Zero,
    One,
    TwoToFour,
    FiveOrMore;
}
