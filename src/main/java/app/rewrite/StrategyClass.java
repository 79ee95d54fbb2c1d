/*
 * Five strategy labels ending in Unknown; the constants carry no state.
 */
package app.rewrite;

public enum StrategyClass {
    LegacyStable,
    CleanTidyV2,
    CleanTidyV3,
    LatencyV1,
    Unknown;

    private StrategyClass() {
    }
}
