/*
 * Wraps PreviewLambdas.spaceLambda, which draws the "space" label, in one Z.a_2 with a fixed key
 * and false, built once at class load.
 */
package app.keyboard.ui2;

public abstract class SpaceLambdas {
   public static final Z.a_2 spaceLambda;

   static {
      PreviewLambdas space = PreviewLambdas.spaceLambda;
      spaceLambda = new Z.a_2(-1786454923, space, false);
   }
}
