/*
 * Continuation for DefaultServiceBootstrapper.bootstrap that holds the owner, the last resumed
 * result and the state label.
 */
package app.settings;

import app.keyboard.ui.DefaultServiceBootstrapper;

public final class BootstrapContinuation extends u3.c_2 {

   public final DefaultServiceBootstrapper this$0;
   public Object result;
   public int label;


   public BootstrapContinuation(DefaultServiceBootstrapper owner, s3.d_2 completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object o(Object result) {
      this.result = result;
      // Sets the sign bit on label, then re-enters bootstrap with this same object, so bootstrap
      // can read result and label back.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.bootstrap(null, this);
   }
}
