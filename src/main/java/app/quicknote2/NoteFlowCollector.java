/*
 * Handles each value passed to g by discarding it and calling NoteSyncRunner.syncNotes with the
 * five captured fields and the given continuation, so every value triggers the same sync.
 */
package app.quicknote2;

public final class NoteFlowCollector implements R3.g_2 {
   public final O3.m_2 logger;
   public final O3.A_2 settings;
   public final boolean enabled;
   public final Capture capture;
   public final NoteSessionManager sessionManager;

   public NoteFlowCollector(O3.m_2 logger, O3.A_2 settings, boolean enabled, Capture capture, NoteSessionManager sessionManager) {
      this.logger = logger;
      this.settings = settings;
      this.enabled = enabled;
      this.capture = capture;
      this.sessionManager = sessionManager;
   }

   @Override
   public final Object g(Object value, s3.d_2 continuation) {
      O3.m_2 logger = this.logger;
      O3.A_2 settings = this.settings;
      boolean enabled = this.enabled;
      Capture capture = this.capture;
      Object result = NoteSyncRunner.syncNotes(logger, settings, enabled, capture, this.sessionManager, continuation);
      // A COROUTINE_SUSPENDED result is returned unchanged so that the caller suspends; any other
      // result is replaced by Unit.
      return result == t3.a_2.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
   }
}
