/*
 * Continuation for a suspend emit call on a SettingsMapper. On resumption it saves the result,
 * sets the sign bit of label and calls emit again with itself, so emit can tell a resumed call
 * from a first call.
 */
package app.quicknote2;

import app.asr.SettingsMapper;
import s3.Continuation;
import u3.ContinuationImpl;

public final class SuspendInvokeContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final SettingsMapper owner;

   public SuspendInvokeContinuation(SettingsMapper owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Mark the call as a resumption
      this.label |= Integer.MIN_VALUE;
      // emit receives null as its value; the saved result and the label carry the state across the
      // call.
      return this.owner.emit(null, this);
   }
}
