package app.rewrite;

/** Result of resolving the rewrite context: AcceptedOutcome with the effective context, or Invalid2 with its reason. */
public interface Outcome {
}
