/*
 * Sixteen named prompt sections; SignalSource.kind returns one, and UserTermsSignal always returns
 * UserTerms.
 */
package app.rewrite;

public enum PromptSection {
    RouterPrecedence,
    InvariantCommonRules,
    CleanupPermissions,
    Policy,
    Risk,
    RequestedLayout,
    TargetCapability,
    ProviderDelta,
    UserTerms,
    AdaptiveCandidate,
    AutoFormatIntent,
    InputBucket,
    TidyLayoutSignal,
    FinalInputEnvelope,
    UserPayload,
    SceneDelta
}
