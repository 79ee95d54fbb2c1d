/*
 * Resume frame for PreviewSession.awaitStreamingFinish: o stores the result, sets the sign bit of
 * label and calls that method again with itself.
 */
package app.asr;

public final class SessionSuspendContinuation extends u3.c_2 {
   public Object result;
   public int label;
   public final PreviewSession owner;

   public SessionSuspendContinuation(PreviewSession owner, u3.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object o(Object result) {
      this.result = result;
      this.label = this.label | Integer.MIN_VALUE;
      return this.owner.awaitStreamingFinish(this);
   }
}
