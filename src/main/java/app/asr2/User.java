/*
 * Value holder for a single uid string, equal and hashed by uid alone.
 */
package app.asr2;

public final class User {
   public static final UserCompanion Companion;
   public final String uid;

   public User(String uid) {
      D3.l_2.f(uid, "uid");
      this.uid = uid;
   }

   public final int hashCode() {
      return this.uid.hashCode();
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof User)) {
         return false;
      } else {
         return D3.l_2.a(this.uid, ((User) other).uid);
      }
   }

   public final String toString() {
      return "User(uid=" + this.uid + ")";
   }

   public User(final String uid, final int seen) {
      // Bit 1 of seen marks uid as present; without it the missing-field path runs and the throw
      // keeps the constructor from completing. Here uid comes before seen, unlike
      // ChatCompletionRequest.
      if ((seen & 0x1) == 0x1) {
         this.uid = uid;
         return;
      }
      b4.O_2.f(seen, 1, UserSerializer.instance.d());
      throw null;
   }

   static {
      Companion = new UserCompanion();
   }
}
