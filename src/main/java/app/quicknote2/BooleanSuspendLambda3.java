/*
 * Suspend lambda that hands back the boolean it is called with. k unboxes the argument, m copies
 * it into a fresh instance built with arity 2, and o returns it boxed, so k(true, c) ends with
 * Boolean.TRUE.
 */
package app.quicknote2;

public final class BooleanSuspendLambda3 extends u3.i_2 implements C3.d_2 {
   public boolean flag;

   @Override
   public final Object k(Object flagArg, Object continuation) {
      // A null argument fails here when unboxed, before m runs.
      Boolean flagValue = (Boolean)flagArg;
      flagValue.booleanValue();
      return ((BooleanSuspendLambda3)this.m(flagValue, (s3.d_2)continuation)).o(kotlin.Unit.INSTANCE);
   }

   @Override
   public final s3.d_2 m(Object flagArg, s3.d_2 completion) {
      BooleanSuspendLambda3 restart = new BooleanSuspendLambda3(2, completion);
      restart.flag = ((Boolean)flagArg).booleanValue();
      return restart;
   }

   @Override
   public final Object o(Object result) {
      o3.a_2.e(result);
      return Boolean.valueOf(this.flag);
   }

   public BooleanSuspendLambda3(int arity, s3.d_2 completion) {
      super(arity, completion);
   }
}
