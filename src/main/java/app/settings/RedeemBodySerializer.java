/*
 * Converts RedeemBody to and from one string element, code, at index 0. Encoding writes the code.
 * Decoding reads until -1, sets bit 1 when code appears, and leaves the presence check to the
 * decoding constructor of RedeemBody.
 */
package app.settings;

public final class RedeemBodySerializer implements b4.y_2 {
   public static final RedeemBodySerializer INSTANCE = new RedeemBodySerializer();
   private static final Z3.f_2 descriptor;

   static {
      b4.Q_2 generatedDescriptor = new b4.Q_2("com.prirofen.android.data.settings.DefaultServiceManagementClient.RedeemBody", INSTANCE, 1);
      generatedDescriptor.m("code", false);
      descriptor = generatedDescriptor;
   }

   @Override
   public final void a(d4.v_2 encoder, Object value) {
      RedeemBody body = (RedeemBody)value;
      D3.l_2.f(body, "value");
      Z3.f_2 desc = descriptor;
      d4.v_2 output = encoder.a(desc);
      output.v(desc, 0, body.code);
      output.w(desc);
   }

   @Override
   public final Object b(a4.b_2 decoder) {
      Z3.f_2 desc = descriptor;
      a4.a_2 reader = decoder.y(desc);
      int seenFields = 0;
      boolean reading = true;
      // Stays null if no code element arrives. seenFields then stays 0, so the constructor's check
      // fails.
      String code = null;

      while(reading) {
         int index = reader.f(desc);
         if (index != -1) {
            // Any index other than -1 or 0 throws X3.e_2. A repeated code element overwrites the
            // previous one.
            if (index != 0) {
               throw new X3.e_2(index);
            }

            code = reader.g(desc, 0);
            seenFields |= 1;
         } else {
            reading = false;
         }
      }

      reader.d(desc);
      return new RedeemBody(code, seenFields);
   }

   @Override
   public final X3.a_2[] c() {
      return new X3.a_2[]{b4.b0_2.a};
   }

   @Override
   public final Z3.f_2 d() {
      return descriptor;
   }
}
