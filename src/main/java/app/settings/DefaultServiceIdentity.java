/*
 * Stateless identity value: every instance equals every other, all share one constant hash code,
 * and toString always returns the same fixed environment, audience and gateway origin text.
 */
package app.settings;

public final class DefaultServiceIdentity {

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof DefaultServiceIdentity)) {
         return false;
      } else {
         ((DefaultServiceIdentity)other).getClass();
         return true;
      }
   }

   @Override
   public int hashCode() {
      return 1441954401;
   }

   @Override
   public String toString() {
      return "DefaultServiceIdentity(environment=production, audience=vime.default-service.prod.v1, gatewayOriginId=vime-qwen-proxy)";
   }
}
