/*
 * Two-argument callback that re-invokes one of two UI functions with arguments captured at
 * construction. switching_field 0, set by the all-String constructor, calls
 * QuickNoteUiKt.NoteSummaryCard; 1, set by the other constructor, calls
 * VoiceNoteScreens.WebViewHost. The value fields are declared as Object or Serializable so that
 * both shapes fit, and k() casts each one back to the type its constructor stored. The first
 * argument is forwarded as the composer, while the forwarded change value is rebuilt from the
 * stored changed field.
 */
package app.quicknote2;

import java.io.Serializable;

import app.voiceinput.QuickNoteUiKt;
import kotlin.jvm.functions.Function1;

public final class ScreenContent implements C3.d_2 {
   // Selects which composable k() calls.
   public final int switching_field;
   public final String title;
   public final Object secondValue;
   public final Object thirdValue;
   public final Object fourthValue;
   public final Serializable fifthValue;
   public final C3.a_2 firstAction;
   public final C3.a_2 secondAction;
   public final kotlin.Function content;
   public final int changed;
   public final int defaults;

   /**
    * Stores a d0.q_2, a Function1, a Boolean and an o3.i_2 in the value fields and a C3.a_2 as
    * content. Only the WebViewHost body reads them back, with exactly these casts.
    */
   public ScreenContent(String title, d0.q_2 secondValue, Function1 thirdValue, Boolean fourthValue, o3.i_2 fifthValue, C3.a_2 firstAction, C3.a_2 secondAction, C3.a_2 content, int changed, int defaults) {
      this.switching_field = 1;
      this.title = title;
      this.secondValue = secondValue;
      this.thirdValue = thirdValue;
      this.fourthValue = fourthValue;
      this.fifthValue = fifthValue;
      this.firstAction = firstAction;
      this.secondAction = secondAction;
      this.content = content;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * The parameter order, with firstAction before fifthValue, follows NoteSummaryCard's argument
    * order; content here is a C3.d_2.
    */
   public ScreenContent(String title, String secondValue, String thirdValue, String fourthValue, C3.a_2 firstAction, String fifthValue, C3.a_2 secondAction, C3.d_2 content, int changed, int defaults) {
      this.switching_field = 0;
      this.title = title;
      this.secondValue = secondValue;
      this.thirdValue = thirdValue;
      this.fourthValue = fourthValue;
      this.firstAction = firstAction;
      this.fifthValue = fifthValue;
      this.secondAction = secondAction;
      this.content = content;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object k(Object composerArg, Object changedArg) {
      switch(this.switching_field) {
      case 0: {
         R.p_2 composer = (R.p_2)composerArg;
         ((Integer)changedArg).getClass();
         // Bit 0 of the stored changed value is forced on before R.d_2.e0 receives it: a stored 6
         // becomes 7, and 7 stays 7.
         int updatedChanged = R.d_2.e0(this.changed | 1);
         String fourthValue = (String)this.fourthValue;
         C3.d_2 content = (C3.d_2)this.content;
         int defaults = this.defaults;
         QuickNoteUiKt.NoteSummaryCard(this.title, (String)this.secondValue, (String)this.thirdValue, fourthValue, this.firstAction, (String)this.fifthValue, this.secondAction, content, composer, updatedChanged, defaults);
         return kotlin.Unit.INSTANCE;
      }
      default: {
         R.p_2 composer = (R.p_2)composerArg;
         ((Integer)changedArg).getClass();
         int updatedChanged = R.d_2.e0(this.changed | 1);
         C3.a_2 content = (C3.a_2)this.content;
         int defaults = this.defaults;
         VoiceNoteScreens.WebViewHost(this.title, (d0.q_2)this.secondValue, (Function1)this.thirdValue, (Boolean)this.fourthValue, (o3.i_2)this.fifthValue, this.firstAction, this.secondAction, content, composer, updatedChanged, defaults);
         return kotlin.Unit.INSTANCE;
      }
      }
   }
}
