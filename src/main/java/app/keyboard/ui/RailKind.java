/*
 * Four kinds of rail entry: neutral reset, explicit segmentation, variant interpretation and
 * syllable hint.
 */
package app.keyboard.ui;

public enum RailKind {
   NeutralReset,
   ExplicitSegmentation,
   VariantInterpretation,
   SyllableHint;
}
