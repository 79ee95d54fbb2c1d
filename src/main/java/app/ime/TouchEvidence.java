/*
 * Immutable value pairing a key identity character with x and y offsets, with value equality and
 * hashing over all three.
 */
package app.ime;

public final class TouchEvidence {
   public final float xOffset;
   public final float yOffset;
   public final char keyIdentity;

   public TouchEvidence(char keyIdentity, float xOffset, float yOffset) {
      this.keyIdentity = keyIdentity;
      this.xOffset = xOffset;
      this.yOffset = yOffset;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TouchEvidence)) {
         return false;
      } else {
         TouchEvidence evidence = (TouchEvidence)other;
         if (this.keyIdentity != evidence.keyIdentity) {
            return false;
         } else if (Float.compare(this.xOffset, evidence.xOffset) != 0) {
            return false;
         } else {
            return Float.compare(this.yOffset, evidence.yOffset) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Equivalent to (keyHash * 31 + xHash) * 31 + yHash.
      return Float.hashCode(this.yOffset)
         + (Character.hashCode(this.keyIdentity) * 31 + Float.hashCode(this.xOffset)) * 31;
   }

   @Override
   public final String toString() {
      return "TouchEvidence(keyIdentity=" + this.keyIdentity + "" + this.xOffset + "" + this.yOffset + ")";
   }
}
