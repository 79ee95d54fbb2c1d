package app.rewrite;

/** The plan's fixed candidate state: RewritePlanIdentity and RewritePlanObservability print and hash None as "candidate". */
public enum AuthorizationState {
    None
}
