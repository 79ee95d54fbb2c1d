package app.navigation;

/**
 * Four-constant enum of navigation origins with no fields or behavior.
 */
public enum NavigationOrigin {
   Onboarding,
   Settings,
   ReentryOrigin,
   PopOrExit;

   NavigationOrigin() {
   }
}
