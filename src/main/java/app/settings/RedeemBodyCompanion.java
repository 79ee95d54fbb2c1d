/*
 * Returns the shared RedeemBodySerializer instance for RedeemBody.
 */
package app.settings;

public final class RedeemBodyCompanion {
   public final X3.a_2 serializer() {
      return RedeemBodySerializer.INSTANCE;
   }
}
