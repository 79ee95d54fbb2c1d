/*
 * One-argument callbacks over three states, chosen by caseIndex. Case 0 ignores its argument, sets
 * firstState to true, clears the second state and then calls the Function0 held in lastState. Case
 * 1 and every higher case read a ProviderId from firstState. Only when the registry check passes
 * do they clear the second state and store the Boolean argument in lastState.
 */
package app.quicknote2;

import kotlin.jvm.functions.Function0;
import R.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class StateSetter implements Function1 {
   public final int caseIndex;
   public final MutableState firstState;
   public final MutableState clearedState;
   public final MutableState lastState;

   public StateSetter(MutableState firstState, MutableState clearedState, MutableState lastState, int caseIndex) {
      this.caseIndex = caseIndex;
      this.firstState = firstState;
      this.clearedState = clearedState;
      this.lastState = lastState;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.caseIndex) {
         case 0: {
            Boolean flag = Boolean.TRUE;
            // The stored function runs only after the flag is set and the second state is cleared.
            // lastState must hold a non-null Function0 here, or the cast or call fails.
            this.firstState.setValue(flag);
            this.clearedState.setValue(null);
            ((Function0) this.lastState.getValue()).invoke();
            return Unit.INSTANCE;
         }
         case 1: {
            Boolean flag = (Boolean) value;
            app.settings.ProviderId current = (app.settings.ProviderId) this.firstState.getValue();
            // Cases 1 and 2 differ only in the guard (the provider serves speech recognition, or an
            // LLM). When firstState is null, nothing changes.
            if (current != null && app.settings.ProviderRegistry.supportsAsr(current)) {
               this.clearedState.setValue(null);
               this.lastState.setValue(flag);
            }
            return Unit.INSTANCE;
         }
         default: {
            Boolean flag = (Boolean) value;
            app.settings.ProviderId current = (app.settings.ProviderId) this.firstState.getValue();
            if (current != null && app.settings.ProviderRegistry.isConfigured(current)) {
               this.clearedState.setValue(null);
               this.lastState.setValue(flag);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
