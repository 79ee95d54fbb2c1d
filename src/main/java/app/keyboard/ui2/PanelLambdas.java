/*
 * Creates three Z.a_2 values once at class load with fixed keys and false: LAMBDA_CANDIDATE wraps
 * PreviewLambdas index 2, LAMBDA_SYMBOL wraps ActionButtonContent.LATER and LAMBDA_NUMERIC wraps
 * ActionButtonContent.RECONFIGURE.
 */
package app.keyboard.ui2;

public abstract class PanelLambdas {
   public static final Z.a_2 LAMBDA_CANDIDATE;
   public static final Z.a_2 LAMBDA_SYMBOL;
   public static final Z.a_2 LAMBDA_NUMERIC;

   static {
      PreviewLambdas candidate = PreviewLambdas.candidateLambda;
      LAMBDA_CANDIDATE = new Z.a_2(-543454322, candidate, false);
      ActionButtonContent later = ActionButtonContent.LATER;
      LAMBDA_SYMBOL = new Z.a_2(-1444086762, later, false);
      ActionButtonContent reconfigure = ActionButtonContent.RECONFIGURE;
      LAMBDA_NUMERIC = new Z.a_2(-106393783, reconfigure, false);
   }
}
