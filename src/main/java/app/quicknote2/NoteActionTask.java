/*
 * Zero-argument actions for one note within a coroutine scope, driven by caseIndex. Cases 0, 1 and
 * any value above 2 launch a GenerateProduct block in the captured scope with the note and the
 * four UI states. Case 2, built by the seven-argument constructor, launches nothing itself. It
 * passes recordCorrection the note id and a new case-0 task holding the same fields, so a launch
 * happens only if that task is invoked.
 */
package app.quicknote2;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import R.MutableState;
import kotlin.Unit;

public final class NoteActionTask implements Function0 {
   public final int caseIndex;
   public final NoteSessionManager viewModel;
   public final QuickNote note;
   public final CoroutineScope scope;
   public final MutableState noteState;
   public final MutableState statusState;
   public final MutableState contentState;
   public final MutableState languageState;

   public NoteActionTask(QuickNote note, CoroutineScope scope, NoteSessionManager viewModel, MutableState noteState, MutableState statusState, MutableState contentState, MutableState languageState, int caseIndex) {
      this.caseIndex = caseIndex;
      this.note = note;
      this.scope = scope;
      this.viewModel = viewModel;
      this.noteState = noteState;
      this.statusState = statusState;
      this.contentState = contentState;
      this.languageState = languageState;
   }

   public NoteActionTask(NoteSessionManager viewModel, QuickNote note, CoroutineScope scope, MutableState noteState, MutableState statusState, MutableState contentState, MutableState languageState) {
      // The seven-argument constructor always yields case 2, while the eight-argument one takes
      // the case from the caller.
      this.caseIndex = 2;
      this.viewModel = viewModel;
      this.note = note;
      this.scope = scope;
      this.noteState = noteState;
      this.statusState = statusState;
      this.contentState = contentState;
      this.languageState = languageState;
   }

   @Override
   public final Object invoke() {
      CoroutineScope scope = this.scope;
      Unit unit = Unit.INSTANCE;
      switch (this.caseIndex) {
         case 0: {
            // The scope value read here is not used afterwards.
            R.R0_2 recordingScope = VoiceNoteScreens.localRecordingScope;
            // This launch is identical in cases 0, 1 and the default, so a change to one branch
            // should be made in all three.
            O3.w_2.u(
               scope,
               null,
               null,
               new GenerateProduct(this.viewModel, this.note, this.noteState, this.statusState, this.contentState, this.languageState, null),
               3
            );
            return unit;
         }
         case 1: {
            R.R0_2 recordingScope = VoiceNoteScreens.localRecordingScope;
            O3.w_2.u(
               scope,
               null,
               null,
               new GenerateProduct(this.viewModel, this.note, this.noteState, this.statusState, this.contentState, this.languageState, null),
               3
            );
            return unit;
         }
         case 2:
            QuickNote note = this.note;
            String id = note.id;
            // The wrapped task reuses this task's scope and states, so a deferred launch still
            // targets the same scope and UI states.
            this.viewModel.recordCorrection(id, new NoteActionTask(note, scope, this.viewModel, this.noteState, this.statusState, this.contentState, this.languageState, 0));
            return unit;
         default: {
            R.R0_2 recordingScope = VoiceNoteScreens.localRecordingScope;
            O3.w_2.u(
               scope,
               null,
               null,
               new GenerateProduct(this.viewModel, this.note, this.noteState, this.statusState, this.contentState, this.languageState, null),
               3
            );
            return unit;
         }
      }
   }
}
