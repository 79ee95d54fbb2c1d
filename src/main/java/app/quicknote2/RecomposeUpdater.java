/*
 * Restart callback that re-invokes QuickNoteUiKt.StatusBadge with the captured ReviewStatus. Both
 * caseIndex branches do the same work, so the index does not change the outcome.
 */
package app.quicknote2;

import kotlin.jvm.functions.Function2;
import app.voiceinput.QuickNoteUiKt;
import kotlin.Unit;

public final class RecomposeUpdater implements Function2 {
   public final int caseIndex;
   public final ReviewStatus owner;
   public final int changedFlags;

   public RecomposeUpdater(ReviewStatus owner, int changedFlags, int caseIndex) {
      this.caseIndex = caseIndex;
      this.owner = owner;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int caseIndex = this.caseIndex;
      R.p_2 composer = (R.p_2)composerArg;
      switch (caseIndex) {
         case 0: {
            // changedArg is ignored. The captured flags with bit 1 set, passed through R.d_2.e0,
            // are used instead.
            int changed = R.d_2.e0(this.changedFlags | 1);
            QuickNoteUiKt.StatusBadge(this.owner, composer, changed);
            return Unit.INSTANCE;
         }
         default: {
            int changed = R.d_2.e0(this.changedFlags | 1);
            QuickNoteUiKt.StatusBadge(this.owner, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }
}
