/*
 * Creates three Z.a_2 values once at class load, each pairing a fixed integer key with a shared
 * content object and false: ActionButtonContent.COPY_RESULT, PreviewLambdas index 0 and
 * PreviewLambdas index 1, the last of which draws nothing.
 */
package app.keyboard.ui2;

public abstract class ComposeLambdas {
   public static final Z.a_2 LAMBDA_DEFAULT;
   public static final Z.a_2 LAMBDA_UNDO_EDIT;
   public static final Z.a_2 LAMBDA_PER_KEY;

   static {
      ActionButtonContent copyResult = ActionButtonContent.COPY_RESULT;
      LAMBDA_DEFAULT = new Z.a_2(-1110878786, copyResult, false);
      PreviewLambdas undoEdit = PreviewLambdas.undoEditLambda;
      LAMBDA_UNDO_EDIT = new Z.a_2(-475195942, undoEdit, false);
      PreviewLambdas sortLayout = PreviewLambdas.sortLayoutLambda;
      LAMBDA_PER_KEY = new Z.a_2(-1518827232, sortLayout, false);
   }
}
