/*
 * Resume record for SpeechClient.recognize. o saves the incoming value, sets the sign bit of
 * labelBits and re-enters recognize with owner, null and this.
 */
package app.asr2;

public final class RequestContinuation2 extends u3.c_2 {

   public final SpeechClient owner;
   public Object result;
   public int labelBits;


   public RequestContinuation2(SpeechClient owner, u3.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object o(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      return SpeechClient.recognize(this.owner, null, this);
   }
}
