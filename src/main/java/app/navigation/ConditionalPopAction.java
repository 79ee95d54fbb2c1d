/*
 * Pops the NavController's back stack and runs the fallback callback when nothing was popped; both
 * caseIndex values behave the same way and return Unit.
 */
package app.navigation;

import app.action.ActionCallback;
import kotlin.Unit;
import app.nav.NavController;

public final class ConditionalPopAction implements C3.a_2 {
   public final int caseIndex;
   public final NavController navController;
   // Runs when the controller has no back stack entry left to pop.
   public final ActionCallback fallbackAction;

   public ConditionalPopAction(NavController navController, ActionCallback fallbackAction, int caseIndex) {
      this.caseIndex = caseIndex;
      this.navController = navController;
      this.fallbackAction = fallbackAction;
   }

   @Override
   public final Object b() {
      switch (caseIndex) {
         case 0:
            // A false result means no entry was removed, and that is the only time the fallback
            // runs.
            if (!navController.popBackStack()) {
               this.fallbackAction.invoke();
            }
            return Unit.INSTANCE;
         default:
            if (!navController.popBackStack()) {
               this.fallbackAction.invoke();
            }
            return Unit.INSTANCE;
      }
   }
}
