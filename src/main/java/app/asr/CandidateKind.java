package app.asr;

/** The ways a voice result is landed: in the field, refused by a password field, or on the clipboard. */
public enum CandidateKind implements Constraint {
    Completed,
    BlockedPassword,
    Clipboard
}
