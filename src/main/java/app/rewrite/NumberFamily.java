/*
 * The five number families an Extraction may record, such as Arabic or ChineseOrdinal.
 */
package app.rewrite;

public enum NumberFamily {
    Arabic,
    ChineseOrdinal,
    ChineseIs,
    Transition,
    StepSequence,
}
