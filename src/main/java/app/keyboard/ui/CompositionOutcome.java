/*
 * Four results of handling a composition: invalidated, kept, recovered from the baseline, or
 * dropped.
 */
package app.keyboard.ui;

public enum CompositionOutcome {
   Invalidated,
   KeptComposition,
   RecoveredBaseline,
   Dropped;
}
