/*
 * Starts organizing a note's transcript, either directly (case 0) or through recordCorrection (any
 * other case, which wraps a case-0 instance). Case 0 refuses while the recording state holds a
 * noteId. It also skips when a stored organize job's b() is true or the id is in busyIds. It then
 * finds the current copy of the note in the notes flow and continues only if that copy exists, is
 * ready for transcription and L3.q_2.I0 is false for its transcript. Finally it prepares, launches
 * a NoteOrganizeJob under the id and may move the screen to ScreenRoute.Generating.
 */
package app.quicknote2;

import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import D3.Intrinsics;
import R.MutableState;
import kotlin.Unit;

public final class NoteGenerationStarter implements Function0 {
   public final int caseIndex;
   public final NoteSessionManager viewModel;
   public final QuickNote note;
   public final MutableState noteState;
   public final MutableState statusState;
   public final MutableState contentState;
   public final MutableState languageState;

   public NoteGenerationStarter(NoteSessionManager viewModel, QuickNote note, MutableState noteState, MutableState statusState, MutableState contentState, MutableState languageState, int caseIndex) {
      this.caseIndex = caseIndex;
      this.viewModel = viewModel;
      this.note = note;
      this.noteState = noteState;
      this.statusState = statusState;
      this.contentState = contentState;
      this.languageState = languageState;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      switch (this.caseIndex) {
         case 0: {
            QuickNote note = this.note;
            String id = note.id;
            NoteSessionManager viewModel = this.viewModel;
            // A non-null noteId in the recording state is treated as a recording in progress: the
            // user gets a fixed message and nothing starts.
            if (((QuickNoteRecordingState)((R3.e0_2)viewModel.uiStateFlow.d).getValue()).noteId != null) {
               viewModel.showMessage("\u8bf7\u5148\u5b8c\u6210\u5f53\u524d\u901f\u8bb0");
            } else {
               O3.X_2 job = (O3.X_2)viewModel.organizeJobs.get(id);
               // Either guard alone blocks the start: a stored job whose b() returns true, or the
               // id being in busyIds. A stored job whose b() is false does not block.
               if ((job == null || !job.b()) && !((Set)((R3.e0_2)viewModel.busyIds.d).getValue()).contains(id)) {
                  // Look up the latest copy of this note in the current list
                  Iterator iterator = ((Iterable)((R3.e0_2)viewModel.notesFlow.d).getValue()).iterator();
                  Object found;
                  // Stops at the first note whose id equals the target, or leaves found null when
                  // none matches. With duplicate ids, the first one wins.
                  do {
                     if (!iterator.hasNext()) {
                        found = null;
                        break;
                     }
                     found = iterator.next();
                  } while (!Intrinsics.areEqual(((QuickNote)found).id, id));
                  QuickNote current = (QuickNote)found;
                  if (current == null || !current.isReadyForTranscription() || L3.q_2.I0(current.getTranscript())) {
                     return unit;
                  }
                  // prepareOrganize runs before the job is launched under the id, with true passed
                  // to launchNoteJob.
                  viewModel.prepareOrganize();
                  viewModel.launchNoteJob(id, true, new NoteOrganizeJob(viewModel, id, null, 0));
                  // The navigation check reads the captured note's body, not the refreshed
                  // copy.
                  if (L3.q_2.I0(note.body)) {
                     ScreenRoute route = ScreenRoute.Generating;
                     MutableState noteState = this.noteState;
                     MutableState statusState = this.statusState;
                     MutableState languageState = this.languageState;
                     R.R0_2 recordingScope = VoiceNoteScreens.localRecordingScope;
                     String value = (String)noteState.getValue();
                     // updateSelection receives the Generating route and the current text of
                     // noteState along with all four states.
                     VoiceNoteScreens.updateSelection(viewModel, noteState, statusState, this.contentState, languageState, route, value);
                  }
                  return unit;
               }
            }
            return unit;
         }
         default: {
            QuickNote note = this.note;
            String id = note.id;
            NoteSessionManager viewModel = this.viewModel;
            // Defers the start: recordCorrection gets a case-0 starter with the same note and
            // states, so all the checks above run only when that starter is invoked.
            viewModel.recordCorrection(id, new NoteGenerationStarter(viewModel, note, this.noteState, this.statusState, this.contentState, this.languageState, 0));
            return unit;
         }
      }
   }
}
