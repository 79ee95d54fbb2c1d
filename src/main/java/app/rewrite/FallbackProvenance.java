package app.rewrite;

/** Why a rewrite fell back to the source text (None when it did not); kept by name in the history table. */
public enum FallbackProvenance {
    None,
    Unknown,
    ProviderFailure,
    EmptyProviderOutput,
    EmptyPostprocessOutput,
    OutputPolicyRejected,
    SanityRejected,
    MetaGuardRejected,
    PrecedingContextLeak,
    FollowingContextLeak,
    RuntimeCandidateRejected
}
