/*
 * Four strip behaviours; declaration order fixes each constant's ordinal.
 */
package app.rewrite;

public enum SceneStripMode {
    StripForScene,
    StripUnambiguousSingleSentence,
    Preserve,
    UseExistingHeuristics
}
