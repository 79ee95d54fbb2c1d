/*
 * Runs a no-argument callback tied to one QuickNote. It clears the flag held in dismissState,
 * builds a coroutine object for the note's id, and passes that object with the view model's scope
 * to O3.w_2.u. The kind field picks which coroutine is built: LaunchLoadCoroutine or
 * SaveDraftCoroutine.
 */
package app.quicknote2;

public final class ActionLauncher implements C3.a_2 {
   public final int kind;
   public final NoteSessionManager viewModel;
   public final QuickNote note;
   public final R.Z_2 dismissState;

   public ActionLauncher(NoteSessionManager viewModel, QuickNote note, R.Z_2 dismissState, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.note = note;
      this.dismissState = dismissState;
   }

   @Override
   public final Object b() {
      // Only kind 0 takes the LaunchLoadCoroutine path. Every other value, negatives included,
      // falls to the SaveDraftCoroutine branch, so a new kind needs its own case here.
      switch (this.kind) {
         case 0:
            {
               // Both branches clear the flag before the work is handed off.
               VoiceNoteScreens.setStateFlag(this.dismissState, false);
               String id = this.note.id;
               NoteSessionManager viewModel = this.viewModel;
               viewModel.getClass();
               D3.l_2.f(id, "id");
               LaunchLoadCoroutine launchLoad = new LaunchLoadCoroutine(viewModel, id, null);
               O3.w_2.u(viewModel.scope, null, null, launchLoad, 3);
               return kotlin.Unit.INSTANCE;
            }
         default:
            {
               VoiceNoteScreens.setStateFlag(this.dismissState, false);
               String id = this.note.id;
               NoteSessionManager viewModel = this.viewModel;
               viewModel.getClass();
               D3.l_2.f(id, "id");
               SaveDraftCoroutine saveDraft = new SaveDraftCoroutine(viewModel, id, null);
               O3.w_2.u(viewModel.scope, null, null, saveDraft, 3);
               return kotlin.Unit.INSTANCE;
            }
      }
   }
}
