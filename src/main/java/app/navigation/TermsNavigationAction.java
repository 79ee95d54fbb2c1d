/*
 * Serves as a one-argument lambda for two navigation jobs, picked by caseIndex. Case 0 configures
 * a NavOptionsBuilder to pop up to the graph's id and launch single-top. Any other index treats
 * the argument as a source string and navigates to the terms route carrying it. Throwables
 * propagate unchanged.
 */
package app.navigation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.nav.NavController;
import app.nav.NavOptionsBuilder;
import app.nav.NavOptionsDefaults;
import app.nav.PopUpToBuilder;
import kotlin.text.Charsets;
import hashing.HashHelper;

import java.net.URLEncoder;

import kotlin.jvm.functions.Function1;

public final class TermsNavigationAction implements Function1 {
   public final int caseIndex;
   public final NavController navController;

   public TermsNavigationAction(NavController navController, int caseIndex) {
      this.caseIndex = caseIndex;
      this.navController = navController;
   }

   @Override
   public final Object invoke(Object value) {
      try {
         switch (caseIndex) {
            case 0:
               {
                  NavOptionsBuilder builder = (NavOptionsBuilder) value;
                  Intrinsics.checkNotNullParameter(builder, "$this$navigate");
                  int id = navController.getGraph().id;
                  NavOptionsDefaults defaults = NavOptionsDefaults.POP_UP_TO;
                  // popUpToInclusive is reset here and then replaced by whatever the POP_UP_TO
                  // defaults set on a fresh PopUpToBuilder, so those defaults decide both the
                  // inclusive and saveState values.
                  builder.popUpToId = id;
                  builder.popUpToInclusive = false;
                  PopUpToBuilder popUpTo = new PopUpToBuilder();
                  defaults.invoke(popUpTo);
                  builder.popUpToInclusive = popUpTo.inclusive;
                  builder.popUpToSaveState = popUpTo.saveState;
                  builder.launchSingleTop = true;
                  return Unit.INSTANCE;
               }
            default:
               {
                  String source = (String) value;
                  Intrinsics.checkNotNullParameter(source, "source");
                  // The source is URL-encoded as UTF-8, so "in app" becomes
                  // settings/terms?source=in+app, filling the source argument the nav graph
                  // declares.
                  String route = HashHelper.concat("settings/terms?source=", URLEncoder.encode(source, Charsets.UTF_8.name()));
                  NavController.navigateWithDefaults(navController, route, null, 6);
                  return Unit.INSTANCE;
               }
         }
      } catch (Throwable throwable) {
         // This also covers the checked exception that URLEncoder.encode declares, which is
         // rethrown unwrapped.
         throw rethrow(throwable);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
