/*
 * Resume record for TranscribeCoroutine.runTransport. o saves the incoming value, sets the sign
 * bit of labelBits and calls runTransport with this object, passing null, false or 0 for every
 * other argument.
 */
package app.asr2;

import app.lexicon.UserTermDao;

public final class ThinkingCallContinuation extends u3.c_2 {

   public PagePlanClient owner;
   public UserTermDao request;
   public f4.v_2 session;
   public boolean flag;
   public Object result;
   public int labelBits;


   @Override
   public final Object o(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      return TranscribeCoroutine.runTransport(null, null, null, null, false, null, 0, this);
   }

   public ThinkingCallContinuation(s3.d_2 completion) {
      super(completion);
   }
}
