/*
 * Resume record for SpeechClient.sendRequest. o saves the incoming value, sets the sign bit of
 * labelBits and re-enters sendRequest with null, null, false and this.
 */
package app.asr2;

public final class SendContinuation extends u3.c_2 {

   public final SpeechClient owner;
   public Object result;
   public String text;
   public int labelBits;


   public SendContinuation(SpeechClient owner, u3.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object o(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.sendRequest(null, null, false, this);
   }
}
