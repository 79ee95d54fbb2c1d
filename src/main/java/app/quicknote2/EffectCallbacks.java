/*
 * One-argument effect callbacks around a NoteSessionManager, where the constructor overload picks
 * the branch. The (viewModel, primary, secondary) order gives case 0, and the (primary, secondary,
 * viewModel) order gives case 1. Case 0 marks the screen as started and returns a
 * LifecycleStopHandler, while case 1 returns a StateDisposeAction.
 */
package app.quicknote2;

import R.MutableState;
import app.common.StateDisposeAction;
import kotlin.jvm.functions.Function1;

public final class EffectCallbacks implements Function1 {
   public final int caseIndex;
   public final MutableState primaryState;
   public final MutableState secondaryState;
   public final NoteSessionManager viewModel;

   public EffectCallbacks(MutableState primaryState, MutableState secondaryState, NoteSessionManager viewModel) {
      this.caseIndex = 1;
      this.primaryState = primaryState;
      this.secondaryState = secondaryState;
      this.viewModel = viewModel;
   }

   public EffectCallbacks(NoteSessionManager viewModel, MutableState primaryState, MutableState secondaryState) {
      this.caseIndex = 0;
      this.viewModel = viewModel;
      this.primaryState = primaryState;
      this.secondaryState = secondaryState;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.caseIndex) {
         case 0: {
            NoteSessionManager viewModel = this.viewModel;
            MutableState primaryState = this.primaryState;
            MutableState secondaryState = this.secondaryState;
            J1.i_2 effectScope = (J1.i_2) value;
            // screenStarted and primaryState are set to true before the LifecycleStopHandler is
            // built from the effect scope, the view model and both states.
            viewModel.screenStarted = true;
            primaryState.setValue(Boolean.TRUE);
            return new LifecycleStopHandler(effectScope, viewModel, secondaryState, primaryState);
         }
         default: {
            String current = (String) this.primaryState.getValue();
            // The current string is passed on only while the route is ScreenRoute.Product. Any
            // other route, including null, passes null instead; for example, route Home with text
            // "abc" gives null.
            String productValue = (ScreenRoute) this.secondaryState.getValue() != ScreenRoute.Product ? null : current;
            return new StateDisposeAction(productValue, 9, this.viewModel);
         }
      }
   }
}
