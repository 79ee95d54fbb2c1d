/*
 * Resume record for NoteLlmClient.callLlm, with fields that can hold the purpose, control, flag
 * and elapsed time. o saves the incoming value, sets the sign bit of labelBits and re-enters
 * callLlm through owner, passing this object.
 */
package app.asr2;

public final class ThinkingRequestContinuation extends u3.c_2 {

   public final NoteLlmClient owner;
   public NoteLlmClient client;
   public ThinkingPurpose purpose;
   public Object result;
   public ProviderKind control;
   public boolean flag;
   public long elapsedMillis;
   public int labelBits;


   public ThinkingRequestContinuation(NoteLlmClient owner, u3.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object o(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.callLlm(null, null, null, null, false, false, null, this);
   }
}
