/*
 * No-argument callback with three bodies chosen by switching_field. Cases 0 and 1 run the same
 * pause toggle on the QuickNoteRecordingState held in recordingState. When it is paused, they
 * relaunch VoiceNoteScreens.launchRecordingFlow for its noteId with the flag true; otherwise they
 * call sessionManager.pauseRecording. The default body, reached through the QuickNote constructor,
 * continues that note by launching the flow with the flag false. It does so only when
 * VoiceNoteScreens.checkNoteAllowed accepts the note for QuickNoteAction.Continue. b() only reads
 * the states and passes them on; it writes none of them.
 */
package app.quicknote2;

import android.content.Context;
import app.progress.ConfigFileSaver;
import app.ui.NoteSettings;

public final class NoteSyncAction implements C3.a_2 {
   // Selects which of the three bodies in b() runs.
   public final int switching_field;
   public final NoteSessionManager sessionManager;
   public final R.Z_2 recordingState;
   public final O3.u_2 scope;
   public final boolean enabled;
   public final C3.a_2 firstAction;
   public final C3.a_2 secondAction;
   public final Context context;
   public final NoteSettings settings;
   public final R.Z_2 firstState;
   public final R.Z_2 secondState;
   public final R.Z_2 thirdState;
   public final R.Z_2 fourthState;
   public final ConfigFileSaver fileSaver;
   public final R.Z_2 fifthState;
   public final R.Z_2 sixthState;
   public final R.Z_2 seventhState;
   public final R.Z_2 eighthState;
   // A QuickNote for the default body, a state holder otherwise.
   public final Object payload;

   /**
    * Fixes switching_field to 2, so this instance always takes the default body. Its arguments
    * come in a different order from the other constructor, with the QuickNote first and
    * recordingState after context, so callers must follow this parameter list, not the field
    * order.
    */
   public NoteSyncAction(QuickNote payload, O3.u_2 scope, NoteSettings settings, boolean enabled, NoteSessionManager sessionManager, C3.a_2 firstAction, C3.a_2 secondAction, Context context, R.Z_2 recordingState, R.Z_2 firstState, R.Z_2 secondState, R.Z_2 thirdState, ConfigFileSaver fileSaver, R.Z_2 fourthState, R.Z_2 fifthState, R.Z_2 sixthState, R.Z_2 seventhState, R.Z_2 eighthState) {
      this.switching_field = 2;
      this.payload = payload;
      this.scope = scope;
      this.settings = settings;
      this.enabled = enabled;
      this.sessionManager = sessionManager;
      this.firstAction = firstAction;
      this.secondAction = secondAction;
      this.context = context;
      this.recordingState = recordingState;
      this.firstState = firstState;
      this.secondState = secondState;
      this.thirdState = thirdState;
      this.fileSaver = fileSaver;
      this.fourthState = fourthState;
      this.fifthState = fifthState;
      this.sixthState = sixthState;
      this.seventhState = seventhState;
      this.eighthState = eighthState;
   }

   /**
    * Meant for the toggle bodies, so switchingField should be 0 or 1. Any other value reaches the
    * default body, which casts payload, here a state holder, to QuickNote and throws
    * ClassCastException.
    */
   public NoteSyncAction(NoteSessionManager sessionManager, R.Z_2 recordingState, O3.u_2 scope, boolean enabled, C3.a_2 firstAction, C3.a_2 secondAction, Context context, NoteSettings settings, R.Z_2 firstState, R.Z_2 secondState, R.Z_2 thirdState, R.Z_2 fourthState, ConfigFileSaver fileSaver, R.Z_2 fifthState, R.Z_2 sixthState, R.Z_2 seventhState, R.Z_2 eighthState, R.Z_2 payload, int switchingField) {
      this.switching_field = switchingField;
      this.sessionManager = sessionManager;
      this.recordingState = recordingState;
      this.scope = scope;
      this.enabled = enabled;
      this.firstAction = firstAction;
      this.secondAction = secondAction;
      this.context = context;
      this.settings = settings;
      this.firstState = firstState;
      this.secondState = secondState;
      this.thirdState = thirdState;
      this.fourthState = fourthState;
      this.fileSaver = fileSaver;
      this.fifthState = fifthState;
      this.sixthState = sixthState;
      this.seventhState = seventhState;
      this.eighthState = eighthState;
      this.payload = payload;
   }

   @Override
   public final Object b() {
      R.Q0_2 recordingState = this.recordingState;
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      Object payload = this.payload;
      switch(this.switching_field) {
      case 0: {
         R.R0_2 recordingScope = VoiceNoteScreens.localRecordingScope;
         boolean paused = ((QuickNoteRecordingState)recordingState.getValue()).paused;
         NoteSessionManager sessionManager = this.sessionManager;
         // When paused, the recording flow is relaunched for the noteId held in recordingState,
         // with the last flag true. Otherwise the running recording pauses. The state
         // value must be a QuickNoteRecordingState, or the cast throws.
         if (paused) {
            String noteId = ((QuickNoteRecordingState)recordingState.getValue()).noteId;
            VoiceNoteScreens.launchRecordingFlow(this.scope, this.enabled, sessionManager, this.firstAction, this.secondAction, this.context, this.settings, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fileSaver, this.fifthState, this.sixthState, this.seventhState, this.eighthState, (R.Z_2)payload, noteId, true);
         } else {
            sessionManager.pauseRecording();
         }

         return unit;
      }
      case 1: {
         // Identical to case 0, including the requirement that recordingState hold a
         // QuickNoteRecordingState.
         R.R0_2 recordingScope = VoiceNoteScreens.localRecordingScope;
         boolean paused = ((QuickNoteRecordingState)recordingState.getValue()).paused;
         NoteSessionManager sessionManager = this.sessionManager;
         if (paused) {
            String noteId = ((QuickNoteRecordingState)recordingState.getValue()).noteId;
            VoiceNoteScreens.launchRecordingFlow(this.scope, this.enabled, sessionManager, this.firstAction, this.secondAction, this.context, this.settings, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fileSaver, this.fifthState, this.sixthState, this.seventhState, this.eighthState, (R.Z_2)payload, noteId, true);
         } else {
            sessionManager.pauseRecording();
         }

         return unit;
      }
      // Uses payload as a QuickNote and ignores the value of recordingState. If checkNoteAllowed
      // returns false, nothing is launched and Unit is returned.
      default: {
         QuickNoteAction action = QuickNoteAction.Continue;
         O3.u_2 scope = this.scope;
         NoteSettings settings = this.settings;
         QuickNote note = (QuickNote)payload;
         if (VoiceNoteScreens.checkNoteAllowed(scope, settings, note, action)) {
            // In this call recordingState comes first among the states, and fileSaver follows
            // thirdState rather than fourthState. eighthState takes the slot where cases 0 and 1
            // pass payload. The last two arguments are note.id and false, instead of the recorded
            // noteId and true. Keep each call's argument order as written when changing either
            // call.
            VoiceNoteScreens.launchRecordingFlow(scope, this.enabled, this.sessionManager, this.firstAction, this.secondAction, this.context, settings, this.recordingState, this.firstState, this.secondState, this.thirdState, this.fileSaver, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, note.id, false);
         }

         return unit;
      }
      }
   }
}
