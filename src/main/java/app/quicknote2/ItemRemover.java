/*
 * Zero-argument actions bound to one item id. Case 0 drops and cancels the id's organize job and
 * clears focus on it, and any other case stores the id as the view model's lastMessage.
 */
package app.quicknote2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemRemover implements Function0 {
   public final int caseIndex;
   public final NoteSessionManager viewModel;
   public final String itemId;

   public ItemRemover(NoteSessionManager viewModel, String itemId, int caseIndex) {
      this.caseIndex = caseIndex;
      this.viewModel = viewModel;
      this.itemId = itemId;
   }

   @Override
   public final Object invoke() {
      switch (this.caseIndex) {
         case 0:
            NoteSessionManager viewModel = this.viewModel;
            // removeJob and the job's a(null) run only when a job is stored for the id.
            // clearFocusedIfMatch runs either way.
            O3.X_2 job = (O3.X_2)viewModel.organizeJobs.get(this.itemId);
            if (job != null) {
               viewModel.removeJob(this.itemId);
               job.a(null);
            }

            viewModel.clearFocusedIfMatch(this.itemId);
            return Unit.INSTANCE;
         default:
            this.viewModel.lastMessage = this.itemId;
            return Unit.INSTANCE;
      }
   }
}
