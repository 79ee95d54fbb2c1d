/*
 * Resume record for AsrSession.finish. o saves the incoming value, sets the sign bit of labelBits
 * and calls owner.finish with this object.
 */
package app.asr2;

public final class ResultContinuation extends u3.c_2 {

   public final AsrSession owner;
   public Object result;
   public AsrSession stage;
   public int labelBits;


   public ResultContinuation(AsrSession owner, u3.c_2 completion) {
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
