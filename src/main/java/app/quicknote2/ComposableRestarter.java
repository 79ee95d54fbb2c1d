/*
 * Re-runs one of two composables with the arguments captured at the first call. Case 0 calls
 * QuickNoteUiKt.NoteCard, and any other caseIndex calls VoiceNoteScreens.ConfirmDialog. The four
 * argument slots are untyped and cast back per case, so a caller must fill them in the order that
 * invoke's casts expect.
 */
package app.quicknote2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.voiceinput.QuickNoteUiKt;
import kotlin.Unit;

public final class ComposableRestarter implements Function2 {
   public final int caseIndex;
   public final Object firstArg;
   public final Object secondArg;
   public final Object thirdArg;
   public final Object fourthArg;
   public final int changed;
   public final int defaults;

   public ComposableRestarter(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int changed, int defaults, int caseIndex) {
      this.caseIndex = caseIndex;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
      this.fourthArg = fourthArg;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.caseIndex) {
         case 0: {
            R.p_2 composer = (R.p_2) composerArg;
            // changedArg is ignored. The update flags come from the stored changed value with its
            // lowest bit set, passed through R.d_2.e0, so every restart reuses the captured flags.
            int updated = R.d_2.e0(this.changed | 1);
            d0.q_2 modifier = (d0.q_2) this.fourthArg;
            int defaults = this.defaults;
            QuickNoteUiKt.NoteCard((QuickNoteRecordingState) this.firstArg, (R3.K_2) this.secondArg, (QuickNote) this.thirdArg, modifier, composer, updated, defaults);
            return Unit.INSTANCE;
         }
         default: {
            R.p_2 composer = (R.p_2) composerArg;
            int updated = R.d_2.e0(this.changed | 1);
            // For the dialog, firstArg and secondArg are the two strings, thirdArg is the first
            // callback and fourthArg is passed as the dismiss action.
            String title = (String) this.firstArg;
            Function0 onDismiss = (Function0) this.fourthArg;
            int defaults = this.defaults;
            VoiceNoteScreens.ConfirmDialog(title, (String) this.secondArg, (Function0) this.thirdArg, onDismiss, composer, updated, defaults);
            return Unit.INSTANCE;
         }
      }
   }
}
