/*
 * Supplies a shared no-argument callback whose invoke always returns null, used as a default value
 * factory.
 */
package app.compose.locals;

import app.action.ActionCallback;
import app.collect.LambdaBase;

public final class NullSupplier extends LambdaBase implements ActionCallback {
   public static final NullSupplier INSTANCE = new NullSupplier(0);

   @Override
   public final Object invoke() {
      return null;
   }

   public NullSupplier(int arity) {
      super(arity);
   }
}
