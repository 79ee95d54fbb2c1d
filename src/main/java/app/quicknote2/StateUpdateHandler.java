/*
 * One-argument callback that writes its argument into a pair of states, with switching_field
 * choosing how. Cases 0 to 2 store a String or Boolean in primaryState and clear secondaryState to
 * null. Cases 3 and 4 turn a Boolean into a PendingNoteAction that enables or disables a lock for
 * one LexiconMode, whose mode they store in secondaryState. Any other value stores the picked
 * string in both states. Every body returns Unit.
 */
package app.quicknote2;

import kotlin.jvm.functions.Function1;

public final class StateUpdateHandler implements Function1 {
   // Selects which of the bodies in l() runs.
   public final int switching_field;
   public final R.Z_2 primaryState;
   public final R.Z_2 secondaryState;

   public StateUpdateHandler(R.Z_2 primaryState, R.Z_2 secondaryState, int switchingField) {
      this.switching_field = switchingField;
      this.primaryState = primaryState;
      this.secondaryState = secondaryState;
   }

   @Override
   public final Object invoke(Object value) {
      R.Z_2 secondaryState;
      R.Z_2 primaryState;
      Boolean flag;
      UiAction action;
      LexiconMode mode;
      switch(this.switching_field) {
      case 0:
         // Cases 0 and 1 are identical: the text replaces primaryState, and secondaryState is
         // cleared to null.
         String firstText = (String)value;
         D3.l_2.f(firstText, "it");
         primaryState = this.primaryState;
         primaryState.setValue(firstText);
         secondaryState = this.secondaryState;
         secondaryState.setValue(null);
         return kotlin.Unit.INSTANCE;
      case 1:
         String secondText = (String)value;
         D3.l_2.f(secondText, "it");
         primaryState = this.primaryState;
         primaryState.setValue(secondText);
         secondaryState = this.secondaryState;
         secondaryState.setValue(null);
         return kotlin.Unit.INSTANCE;
      case 2:
         flag = (Boolean)value;
         // Unboxing here makes a null argument throw NullPointerException before either state
         // changes.
         flag.booleanValue();
         primaryState = this.primaryState;
         primaryState.setValue(flag);
         secondaryState = this.secondaryState;
         secondaryState.setValue(null);
         return kotlin.Unit.INSTANCE;
      case 3:
         boolean enableQuickNoteLock = (Boolean)value;
         mode = LexiconMode.QuickNote;
         primaryState = this.primaryState;
         secondaryState = this.secondaryState;
         if (enableQuickNoteLock) {
            action = UiAction.EnableLock;
         } else {
            action = UiAction.DisableLock;
         }

         // Only queue the lock change when nothing else is pending.
         if (primaryState.getValue() == null) {
            // The mode is stored first, so once primaryState holds the action, secondaryState
            // already names its mode. For example, true with primaryState null stores QuickNote
            // and then an EnableLock action. If an action is already pending, the toggle is
            // dropped.
            secondaryState.setValue(mode);
            primaryState.setValue(new PendingNoteAction(action, null, null, null, 14));
         }

         return kotlin.Unit.INSTANCE;
      case 4:
         boolean enableHistoryLock = (Boolean)value;
         mode = LexiconMode.HistoryAndLexicon;
         primaryState = this.primaryState;
         secondaryState = this.secondaryState;
         if (enableHistoryLock) {
            action = UiAction.EnableLock;
         } else {
            action = UiAction.DisableLock;
         }

         // Same guard as case 3, applied to HistoryAndLexicon: a toggle that arrives while an
         // action is pending leaves both states unchanged.
         if (primaryState.getValue() == null) {
            secondaryState.setValue(mode);
            primaryState.setValue(new PendingNoteAction(action, null, null, null, 14));
         }

         return kotlin.Unit.INSTANCE;
      default:
         String picked = (String)value;
         D3.l_2.f(picked, "picked");
         // Unlike the other cases, the picked string goes into both states rather than clearing
         // secondaryState.
         secondaryState = this.primaryState;
         secondaryState.setValue(picked);
         secondaryState = this.secondaryState;
         secondaryState.setValue(picked);
         return kotlin.Unit.INSTANCE;
      }
   }
}
