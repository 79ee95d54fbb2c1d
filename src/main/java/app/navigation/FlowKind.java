package app.navigation;

/**
 * Two-constant enum of flow kinds with no fields or behavior.
 */
public enum FlowKind {
   Onboarding,
   Settings;

   FlowKind() {
   }
}
