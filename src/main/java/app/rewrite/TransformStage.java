/*
 * Nine stage names; the RiskProfile constant here is separate from the RiskProfile enum.
 */
package app.rewrite;

public enum TransformStage {
    Passthrough,
    ModeContract,
    RequestedLayout,
    MarkdownCapability,
    UserTerms,
    CleanV3Policy,
    RuntimeProfile,
    RiskProfile,
    InputBucket;

    private TransformStage() {
    }
}
