/*
 * Resume record for StreamingSession.finish. o saves the value it receives, sets the sign bit of
 * labelBits and calls owner.finish again with this object.
 */
package app.asr2;

public final class RecognitionStateContinuation extends u3.c_2 {

   public final StreamingSession owner;
   public StreamingSession session;
   public Object result;
   public int labelBits;


   public RecognitionStateContinuation(StreamingSession owner, u3.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object o(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.finish(this);
   }
}
