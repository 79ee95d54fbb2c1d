/*
 * Four statuses a candidate can hold, from shared production use to rejection.
 */
package app.rewrite;

public enum CandidateStatus2 {
    SharedProduction,
    SpecializedShadowOnly, CandidateFixtureOnly, Rejected
}
