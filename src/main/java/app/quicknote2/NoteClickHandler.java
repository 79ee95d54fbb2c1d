/*
 * Click action for a note row. While recording is active, it only shows a snackbar with a fixed
 * message. Otherwise, if preferResultState is true and the note already has result output, it
 * opens the note by storing its id in openedNoteIdState. In every other case it launches a
 * NoteLoadJob for the id in the view model's scope.
 */
package app.quicknote2;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import R.MutableState;
import kotlin.Unit;

public final class NoteClickHandler implements Function0 {
   /**
    * Captured when the handler is created, so a handler built before recording starts keeps false
    * until it is replaced.
    */
   public final boolean recordingActive;
   public final QuickNote note;
   public final NoteSessionManager viewModel;
   public final CoroutineScope scope;
   public final O.I2_2 snackbarHost;
   public final MutableState preferResultState;
   public final MutableState openedNoteIdState;

   public NoteClickHandler(boolean recordingActive, QuickNote note, NoteSessionManager viewModel, CoroutineScope scope, O.I2_2 snackbarHost, MutableState preferResultState, MutableState openedNoteIdState) {
      this.recordingActive = recordingActive;
      this.note = note;
      this.viewModel = viewModel;
      this.scope = scope;
      this.snackbarHost = snackbarHost;
      this.preferResultState = preferResultState;
      this.openedNoteIdState = openedNoteIdState;
   }

   @Override
   public final Object invoke() {
      if (this.recordingActive) {
         VoiceNoteScreens.showSnackbar(this.scope, this.snackbarHost, "\u8bf7\u5148\u5b8c\u6210\u5f53\u524d\u901f\u8bb0");
      } else {
         R.R0_2 recordingScope = VoiceNoteScreens.localRecordingScope;
         // Unboxing assumes the state holds a non-null Boolean; a null value throws.
         boolean preferResult = (Boolean) this.preferResultState.getValue();
         QuickNote note = this.note;
         if (preferResult) {
            NoteResult result = note.result;
            // A note with no result, or with a result whose output is null, falls through to
            // loading.
            if ((result != null ? result.output : null) != null) {
               String id = note.id;
               this.openedNoteIdState.setValue(id);
               return Unit.INSTANCE;
            }
         }
         String id = note.id;
         NoteSessionManager viewModel = this.viewModel;
         NoteLoadJob loadJob = new NoteLoadJob(viewModel, id, null);
         O3.w_2.u(viewModel.scope, null, null, loadJob, 3);
      }
      return Unit.INSTANCE;
   }
}
