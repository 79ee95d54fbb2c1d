/*
 * Maps each caseIndex to one navigation action on the captured NavController, so a single class
 * can back many no-argument click handlers. Most cases push a fixed route through
 * navigateWithDefaults with null options. Case 10 instead returns to an existing settings entry
 * when one exists. Every branch returns Unit.
 */
package app.navigation;

import app.action.ActionCallback;
import kotlin.Unit;
import app.lanvibex.ResultLambda;
import app.nav.NavController;

public final class NavigateActions implements C3.a_2 {
   /**
    * Selects the destination in b(); values outside 0 to 19 fall through to the try-and-validate
    * route. Some indices share a route: 9 and 14 lead to voice-experience, 11 and 13 to services,
    * and 12 and 19 to local-asr.
    */
   public final int caseIndex;
   public final NavController navController;

   /**
    * caseIndex is fixed at construction, so one instance always performs the same navigation.
    */
   public NavigateActions(NavController navController, int caseIndex) {
      this.caseIndex = caseIndex;
      this.navController = navController;
   }

   @Override
   public final Object b() {
      switch(this.caseIndex) {
         case 0:
            // Each plain case passes null options and the same trailing argument; only the route
            // string differs between them.
            NavController.navigateWithDefaults(this.navController, "history", null, 6);
            return Unit.INSTANCE;
         case 1:
            NavController.navigateWithDefaults(this.navController, "settings/terms", null, 6);
            return Unit.INSTANCE;
         case 2:
            NavController.navigateWithDefaults(this.navController, "settings/builtin-lexicon", null, 6);
            return Unit.INSTANCE;
         case 3:
            NavController.navigateWithDefaults(this.navController, "settings/proper-noun", null, 6);
            return Unit.INSTANCE;
         case 4:
            NavController.navigateWithDefaults(this.navController, "settings/data/export", null, 6);
            return Unit.INSTANCE;
         case 5:
            NavController.navigateWithDefaults(this.navController, "settings/data/import", null, 6);
            return Unit.INSTANCE;
         case 6:
            NavController.navigateWithDefaults(this.navController, "onboarding", null, 6);
            return Unit.INSTANCE;
         case 7:
            NavController.navigateWithDefaults(this.navController, "settings/devtools", null, 6);
            return Unit.INSTANCE;
         case 8:
            NavController.navigateWithDefaults(this.navController, "settings/about-update/version", null, 6);
            return Unit.INSTANCE;
         case 9:
            NavController.navigateWithDefaults(this.navController, "settings/voice-experience", null, 6);
            return Unit.INSTANCE;
         case 10:
            NavController navController = this.navController;
            // Go back to settings if it is on the back stack, otherwise open it
            if (!NavController.popBackStackTo(navController, "settings", false)) {
               // Reached when popBackStackTo finds no settings entry. A fresh settings destination
               // is then pushed, with options supplied by the ResultLambda.
               navController.navigate("settings", new ResultLambda(25));
            }
            return Unit.INSTANCE;
         case 11:
            NavController.navigateWithDefaults(this.navController, "settings/services", null, 6);
            return Unit.INSTANCE;
         case 12:
            NavController.navigateWithDefaults(this.navController, "settings/local-asr", null, 6);
            return Unit.INSTANCE;
         case 13:
            NavController.navigateWithDefaults(this.navController, "settings/services", null, 6);
            return Unit.INSTANCE;
         case 14:
            NavController.navigateWithDefaults(this.navController, "settings/voice-experience", null, 6);
            return Unit.INSTANCE;
         case 15:
            NavController.navigateWithDefaults(this.navController, "settings/keyboard-input", null, 6);
            return Unit.INSTANCE;
         case 16:
            NavController.navigateWithDefaults(this.navController, "settings/data-privacy", null, 6);
            return Unit.INSTANCE;
         case 17:
            NavController.navigateWithDefaults(this.navController, "settings/experimental", null, 6);
            return Unit.INSTANCE;
         case 18:
            NavController.navigateWithDefaults(this.navController, "settings/about-update", null, 6);
            return Unit.INSTANCE;
         case 19:
            NavController.navigateWithDefaults(this.navController, "settings/local-asr", null, 6);
            return Unit.INSTANCE;
         default:
            // The default branch also catches any unexpected index, so a bad caseIndex opens the
            // try-and-validate screen instead of failing.
            NavController.navigateWithDefaults(this.navController, "settings/keyboard-input/try-and-validate", null, 6);
            return Unit.INSTANCE;
      }
   }
}
