/*
 * Puts three callback shapes behind one no-argument b() call. Each constructor fixes a mode (2, 0
 * or 1), and b() uses that mode to decide how to cast action and context. Within modes 0 and 1,
 * the enabled flag chooses between two paths: calling the wrapped action's b(), or passing
 * onResult a value built from context. Every branch returns kotlin.Unit.INSTANCE.
 */
package app.keyboard.ui;

import app.actions.Action;
import kotlin.jvm.functions.Function1;

public final class ActionCallback implements C3.a_2 {
   /**
    * The constructor sets this and b() relies on it for its casts. The SurfaceActions/Action
    * constructor sets 2, the KeyboardUiState constructor sets 0, and the constructor whose context
    * is a SurfaceActions sets 1.
    */
   public final int mode;
   public final Function1 onResult;
   public final boolean enabled;
   public final Object action;
   public final Object context;

   public ActionCallback(Function1 onResult, boolean enabled, SurfaceActions action, Action context) {
      this.mode = 2;
      this.onResult = onResult;
      this.enabled = enabled;
      this.action = action;
      this.context = context;
   }

   public ActionCallback(boolean enabled, C3.a_2 action, Function1 onResult, KeyboardUiState context) {
      this.mode = 0;
      this.enabled = enabled;
      this.action = action;
      this.onResult = onResult;
      this.context = context;
   }

   public ActionCallback(boolean enabled, Function1 onResult, C3.a_2 action, SurfaceActions context) {
      this.mode = 1;
      this.enabled = enabled;
      this.onResult = onResult;
      this.action = action;
      this.context = context;
   }

   @Override
   public final Object b() {
      switch(this.mode) {
      case 0:
         if (this.enabled) {
            ((C3.a_2)this.action).b();
         } else {
            // onResult receives the inverse of the current candidateExplorerExpanded value. It
            // gets true when the explorer is collapsed and false when it is expanded, so each call
            // asks for a toggle.
            Boolean expanded = !((KeyboardUiState)this.context).candidateExplorerExpanded;
            this.onResult.invoke(expanded);
         }

         return kotlin.Unit.INSTANCE;
      case 1:
         if (this.enabled) {
            SurfaceActions surface = (SurfaceActions)this.context;
            // When enabled, this mode acts on nothing itself. It gives onResult a probe built
            // around the surface, and only the disabled path calls the wrapped action.
            KeyboardStateProbe probe = new KeyboardStateProbe(surface, 12);
            this.onResult.invoke(probe);
         } else {
            ((C3.a_2)this.action).b();
         }

         return kotlin.Unit.INSTANCE;
      default: {
         // Mode 2 has no enabled branch. It always wraps the flag, the surface and the pending
         // Action in a DeferredAction3 and hands that to onResult.
         Action pending = (Action)this.context;
         boolean enabled = this.enabled;
         SurfaceActions surface = (SurfaceActions)this.action;
         DeferredAction3 deferred = new DeferredAction3(enabled, surface, pending, 0);
         this.onResult.invoke(deferred);
         return kotlin.Unit.INSTANCE;
      }
      }
   }
}
