/*
 * Four origins a candidate can carry, as plain constants with no behavior.
 */
package app.ime;

public enum CandidateOrigin {
    ExactInput,
    EngineBase,
    AuthorizedOfficialFixture,
    AuthorizedUserFixture
}
