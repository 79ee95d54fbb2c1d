/*
 * Request body holding a single code string. The decoding constructor takes the code before the
 * presence bits and requires bit 1; the other constructor takes only the code.
 */
package app.settings;

public final class RedeemBody {
   public static final RedeemBodyCompanion Companion = new RedeemBodyCompanion();
   public final String code;

   public RedeemBody(String code, int seenFields) {
      // The code element is required when decoding.
      if (1 != (seenFields & 1)) {
         b4.O_2.f(seenFields, 1, RedeemBodySerializer.INSTANCE.d());
         throw null;
      } else {
         this.code = code;
      }
   }

   public RedeemBody(String code) {
      D3.l_2.f(code, "code");
      this.code = code;
   }
}
