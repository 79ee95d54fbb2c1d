/*
 * Two zero-argument actions bound to a QuickNoteService. Case 0 builds a ScopedLoader from the
 * service scope, the controller's busyFlag, a SettingsCheckJob, a callback that cancels the
 * notification for a given note id, and a case-1 task. Any other case calls the service's
 * stopIfIdle.
 */
package app.quicknote2;

import com.prirofen.android.quicknote.QuickNoteService;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class QuickNoteServiceTask implements Function0 {
   public final int caseIndex;
   public final QuickNoteService service;

   public QuickNoteServiceTask(QuickNoteService service, int caseIndex) {
      this.caseIndex = caseIndex;
      this.service = service;
   }

   @Override
   public final Object invoke() {
      QuickNoteService service = this.service;
      switch (this.caseIndex) {
         case 0:
            T3.c_2 scope = service.scope;
            NoteSessionManager controller = service.getController();
            SettingsCheckJob settingsCheckJob = new SettingsCheckJob(service, null);
            // ActionLambda kind 18 (app.asr, out with the keyboard's loop): the note's result
            // notification is taken down.
            final kotlin.jvm.functions.Function1<String, Object> action = noteId -> {
                app.voiceinput.QuickNoteUiKt.cancelNotification(service, noteId);
                return Unit.INSTANCE;
            };
            // The nested case-1 task gives the loader a way to call stopIfIdle on the same
            // service.
            return new ScopedLoader(scope, controller.busyFlag, settingsCheckJob, action, new QuickNoteServiceTask(service, 1));
         default:
            service.stopIfIdle();
            return Unit.INSTANCE;
      }
   }
}
