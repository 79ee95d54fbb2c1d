/*
 * A RedeemRequest carrying a code and an idempotency key, compared by value. equals and hashCode
 * use both fields, so the same code with different keys counts as two distinct requests.
 */
package app.settings;

public final class RedeemCode implements RedeemRequest {
   public final String code;
   public final String idempotencyKey;

   public RedeemCode(String code, String idempotencyKey) {
      D3.l_2.f(code, "code");
      this.code = code;
      this.idempotencyKey = idempotencyKey;
   }

   public int hashCode() {
      // Computed as 31 times the code's hash plus the key's hash, over the two fields equals
      // compares.
      return this.code.hashCode() * 31 + this.idempotencyKey.hashCode();
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof RedeemCode)) {
            return false;
         }

         RedeemCode redeemCode = (RedeemCode)other;
         if (!D3.l_2.a(this.code, redeemCode.code)) {
            return false;
         }

         if (!D3.l_2.a(this.idempotencyKey, redeemCode.idempotencyKey)) {
            return false;
         }
      }

      return true;
   }

   public String toString() {
      return "RedeemCode(code=" + this.code + ", idempotencyKey=" + this.idempotencyKey + ")";
   }
}
