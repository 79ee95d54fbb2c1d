/*
 * Names the rendering profiles a rewrite can be produced under; no behavior is attached to the
 * constants.
 */
package app.rewrite;

public enum RenderingProfile {
    LegacyStable,
    CleanTidyV2,
    CleanTidyV3,
    LatencyV1;
}
