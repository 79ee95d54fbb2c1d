/*
 * Bundles several small no-argument actions selected by caseIndex; each action uses the captured
 * target and boolean in its own way. They open the import route with a reentry flag, check a
 * feature flag, pass an inverted boolean to a callback, update window state for a view's activity,
 * or set pending letters on an accent view. Case 1 returns a Boolean and the others return Unit.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

import kotlin.Unit;
import app.ime.ui2.AccentThemeComposeView;
import app.nav.NavController;
import app.quicknote2.FeatureFlag;
import app.quicknote2.NoteSessionManager;
import app.ui2.AppSupport;
import app.view.insets.AppSupportApi30;
import app.view.insets.AppSupportApi35;
import app.view.insets.AppSupportLegacy;
import app.view.insets.ViewHandle;

import kotlin.jvm.functions.Function1;

public final class NavigationSideEffect implements C3.a_2 {
   public final int caseIndex;
   /**
    * Its runtime type depends on caseIndex: NavController, NoteSessionManager, Function1, View or
    * AccentThemeComposeView, and b() casts it to match.
    */
   public final Object target;
   public final boolean enabled;

   public NavigationSideEffect(int caseIndex, Object target, boolean enabled) {
      this.caseIndex = caseIndex;
      this.target = target;
      this.enabled = enabled;
   }

   /**
    * Shortcut constructor for the feature-check case.
    */
   public NavigationSideEffect(boolean enabled, NoteSessionManager manager) {
      this.caseIndex = 1;
      this.enabled = enabled;
      this.target = manager;
   }

   @Override
   public final Object b() {
      switch(this.caseIndex) {
         case 0:
            // For example, enabled true gives onboarding/data/import?reentry=true, which matches
            // the reentry route registered by the nav graph.
            String route = "onboarding/data/import?reentry=" + this.enabled;
            NavController.navigateWithDefaults((NavController)this.target, route, null, 6);
            return Unit.INSTANCE;
         case 1:
            // True only when enabled is set and the manager reports FirstResult on. When enabled
            // is false, the short-circuit skips the flag query.
            return this.enabled && (Boolean)((NoteSessionManager)this.target).isFeatureEnabled.invoke(FeatureFlag.FirstResult);
         case 2:
            Boolean invert = !this.enabled;
            ((Function1)this.target).invoke(invert);
            return Unit.INSTANCE;
         case 3:
            View view = (View)this.target;
            Context context = view.getContext();
            // Any context that is not an Activity skips the window update entirely.
            Activity activity = context instanceof Activity ? (Activity)context : null;
            if (activity != null) {
               Window window = activity.getWindow();
               if (window != null) {
                  if(Build.VERSION.SDK_INT >= 30) {
                     new ViewHandle(20, view).view = view;
                  }
                  AppSupport appSupport;
                  // Picks the window helper for the running API level: one for 35 and up, one for
                  // 30 to 34, and one for older levels.
                  if (Build.VERSION.SDK_INT >= 35) {
                     appSupport = new AppSupportApi35(window);
                  } else if (Build.VERSION.SDK_INT >= 30) {
                     appSupport = new AppSupportApi30(window);
                  } else {
                     appSupport = new AppSupportLegacy(window);
                  }

                  // Both setters get the inverse of enabled, so enabled true passes false to each.
                  boolean visible = !this.enabled;
                  appSupport.setVisibleState(visible);
                  appSupport.setEnabledState(visible);
               }
            }

            return Unit.INSTANCE;
         default:
            ((AccentThemeComposeView)this.target).setRenderedPendingLetters(this.enabled);
            return Unit.INSTANCE;
      }
   }
}
