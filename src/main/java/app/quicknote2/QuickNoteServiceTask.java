package app.quicknote2;

import app.asr.ActionLambda;
import com.prirofen.android.quicknote.QuickNoteService;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * caseIndex 0 builds a ScopedLoader. Any other value calls stopIfIdle and returns Unit.
 */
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
            final ActionLambda action = new ActionLambda(18, service);
            // The loader's last argument is a case-1 task on the same service, so invoking that
            // hook calls stopIfIdle.
            return new ScopedLoader(scope, controller.busyStateFlow, settingsCheckJob, action, new QuickNoteServiceTask(service, 1));
         default:
            int notificationId = QuickNoteService.DEFAULT_ID;
            service.stopIfIdle();
            return Unit.INSTANCE;
      }
   }
}
