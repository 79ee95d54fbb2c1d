package app.asr;

/** How a voice result was landed in the editor (the kinds are CandidateKind's). */
public interface Constraint {
}
