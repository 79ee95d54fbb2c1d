/*
 * Holds the arguments of one QuickNoteEntry call and, when invoked with a Composer, calls
 * QuickNoteEntry again with the same arguments. It serves as a two-argument callback taking the
 * composer and a change value. The change value is used only for its cast, and the callback
 * returns Unit.
 */
package app.navigation;

import app.action.Action2;
import app.action.ActionCallback;
import androidx.compose.runtime.Composer;
import app.compose.runtime.ComposeHelpers;
import kotlin.Unit;
import app.nav.NavController;

public final class ScreenContentFactory implements Action2 {
   public final Boolean showTitle;
   public final ActionCallback onDismiss;
   public final String title;
   public final Long itemId;
   public final NavController navController;
   public final String content;
   public final ActionCallback onFinish;
   /**
    * Change mask captured from the original call; invoke ORs in 1 and passes the result through
    * updateChangedFlags before reusing it.
    */
   public final int changed;

   public ScreenContentFactory(Boolean showTitle, ActionCallback onDismiss, String title, Long itemId, NavController navController, String content, ActionCallback onFinish, int changed) {
      this.showTitle = showTitle;
      this.onDismiss = onDismiss;
      this.title = title;
      this.itemId = itemId;
      this.navController = navController;
      this.content = content;
      this.onFinish = onFinish;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object value, Object changedValue) {
      Composer composer = (Composer)value;
      ((Integer)changedValue).getClass();
      // Re-runs the entry composable with the recorded change flags
      int updatedChanged = ComposeHelpers.updateChangedFlags(this.changed | 1);
      NoteUiUtils.QuickNoteEntry(this.showTitle, this.onDismiss, this.title, this.itemId, this.navController, this.content, this.onFinish, composer, updatedChanged);
      return Unit.INSTANCE;
   }
}
