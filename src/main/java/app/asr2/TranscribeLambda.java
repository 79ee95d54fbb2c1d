/*
 * Function1 whose invoke builds a fresh instance with the same arity value, runs its o with Unit
 * and returns Unit.
 */
package app.asr2;

import kotlin.jvm.functions.Function1;

public final class TranscribeLambda extends u3.i_2 implements Function1 {

   public final int arity;


   public TranscribeLambda(int lambdaArity, s3.d_2 completion, int arity) {
      super(lambdaArity, completion);
      this.arity = arity;
   }

   @Override
   public final Object invoke(Object completion) {
      int arity = this.arity;
      s3.d_2 continuation = s3.d_2.of(completion);
      // Any arity other than 0 goes to default; the two branches build the new instance the same
      // way, except for the arity they copy in.
      switch(arity) {
      case 0: {
         TranscribeLambda lambda = new TranscribeLambda(1, continuation, 0);
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         lambda.o(unit);
         return unit;
      }
      default: {
         TranscribeLambda lambda = new TranscribeLambda(1, continuation, 1);
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         lambda.o(unit);
         return unit;
      }
      }
   }

   @Override
   public final Object o(Object result) {
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      // For every arity, o passes the result to o3.a_2.e and returns Unit.
      switch(this.arity) {
      case 0:
         o3.a_2.e(result);
         return unit;
      default:
         o3.a_2.e(result);
         return unit;
      }
   }
}
