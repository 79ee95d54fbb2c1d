/*
 * Continuation state for NoteSessionManager.shouldTranscribe, holding the resumed result and the
 * label.
 */
package app.quicknote2;

public final class SuspendCallContinuation extends u3.c_2 {
   public NoteSessionManager owner;
   public Object result;
   public int label;
   public final NoteSessionManager service;

   public SuspendCallContinuation(NoteSessionManager service, u3.c_2 completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object o(Object result) {
      this.result = result;
      // The sign bit is ORed into label before this object, carrying the stored result, is passed
      // back into shouldTranscribe.
      this.label |= Integer.MIN_VALUE;
      return this.service.shouldTranscribe(this);
   }
}
